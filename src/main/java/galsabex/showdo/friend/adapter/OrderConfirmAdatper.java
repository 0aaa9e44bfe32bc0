/*
 * Binds confirm-order rows, one per PaylistMsg, into a list view, showing product details, shop
 * totals, a per-row remark field and, on the last row only, a voucher picker. Events go out
 * through the Handler passed to the constructor: what 10 carries remark text, what 50 a
 * product-image tap and what 90 the voucher choice. For a voucher choice, onClick fills
 * OptionAlertDialogFactory's shared builder, options, messages and title, installs chooseHandler
 * as its handler and shows the dialog. chooseHandler handles the prepared what 4 and 5 messages,
 * updates the row and forwards what 90. Contact-seller taps open MyRongFragmentActivity for that
 * row's user.
 */
package galsabex.showdo.friend.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.DoubleUtil;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.friend.bean.PaylistMsg;
import galsabex.showdo.im.fragment.MyRongFragmentActivity;
import galsabex.showdo.my.voucher.bean.VoucherModel;

/**
 * @类描述 确认订单适配器
 */
public class OrderConfirmAdatper extends BaseAdapter implements OnClickListener {
    /**
     * Rows shown, one per PaylistMsg. getCount reads its size, so it must be non-null. Item 0 also
     * supplies the shop totals used when a voucher is chosen.
     */
    private List<PaylistMsg> list;
    private Context context;
    LayoutInflater inflater;
    /**
     * Outward channel to the owner. It receives what 10 for remark edits, what 50 for image taps
     * and what 90 for the voucher choice.
     */
    private Handler handler;//过来的数据
    /**
     * Vouchers offered. Their indexes match the dialog option positions and arg1 of what 4
     * messages. When null or empty, the voucher area stays hidden.
     */
    private List<VoucherModel> models;

    /**
     * msg.obj is always the ViewHolder of the tapped voucher row, set when onClick builds the
     * messages.
     */
    private Handler chooseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ViewHolder holder = (ViewHolder) msg.obj;
            switch (msg.what) {
                case 4:
                    int position = msg.arg1;
                    VoucherModel model = models.get(position);
                    holder.voucher.setText(model.getVoucher_description());
                    // Sums price × count over every row, parsing each price as a double. For
                    // example, rows 12.5×2 and 5×1 give 30.0.
                    double totalPrice = 0;
                    for (PaylistMsg paylistMsg : list) {
                        totalPrice += Double.parseDouble(paylistMsg.getProduct_price()) * paylistMsg.getProduct_count();
                    }
                    String show_voucher_price;
                    // The shown discount is the voucher amount capped at the order total. A 50
                    // voucher on a 30.0 total shows 30.0, and a 20 voucher shows 20.
                    if (totalPrice > Double.parseDouble(model.getVoucher_amount())){
                        show_voucher_price = model.getVoucher_amount();
                    }else{
                        show_voucher_price = String.valueOf(totalPrice);
                    }
                    holder.voucher.setText("-" + context.getString(R.string.renminbi) + show_voucher_price);

                    holder.voucher_amount.setText(model.getVoucher_description());

                    double shopTotalPrice = Double.parseDouble(list.get(0).getShop_total_price());
                    if (shopTotalPrice > Double.parseDouble(model.getVoucher_amount())) {
                        DoubleUtil.sub(DoubleUtil.add(Double.parseDouble(list.get(0).getShop_total_price()), Double.parseDouble(list.get(0).getShop_delivery_charge())),
                                Double.parseDouble(model.getVoucher_amount()));
                    } else {
                        Double.parseDouble(list.get(0).getShop_delivery_charge());
                    }

                    // Passes the chosen voucher index to the owner so it can apply the discount.
                    Message msg1 = new Message();
                    msg1.arg1 = position;
                    msg1.what = 90;
                    handler.sendMessage(msg1);
                    break;
                case 5:
                    // Case 5 is the last, no-voucher option. It clears the discount text, and the
                    // owner receives arg1 1000 instead of a voucher index.
                    holder.voucher.setText("");
                    holder.voucher_amount.setText("不使用优惠券");
                    Message msg2 = new Message();
                    msg2.arg1 = 1000;
                    msg2.what = 90;
                    handler.sendMessage(msg2);
                    break;
            }
        }


    };


    /**
     * 返回订单列表
     */
    public List<PaylistMsg> getList() {
        return list;
    }

    public void setList(List<PaylistMsg> list) {
        this.list = list;
    }


    public OrderConfirmAdatper(Context context, List<PaylistMsg> cartlist,
                               Handler handler, List<VoucherModel> models) {
        this.list = cartlist;
        this.context = context;
        this.handler = handler;
        this.models = models;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Each element of list is one row.
        return list.size();// 列表长度
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the PaylistMsg. Callers needing row data use
        // getList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches view lookups for a recycled row view. remarkWatcher is kept so the previous listener
     * can be removed on rebind.
     */
    private class ViewHolder {
        TextView cart_product_name;
        TextView cart_size;
        TextView cart_price;
        TextView cart_count;
        ImageView cart_product_header;
        TextView total_delivery_charge;
        TextView total_price;
        RelativeLayout voucher_rel;
        TextView voucher;
        TextView voucher_amount;
        ImageView order_my_shop_avatar;
        TextView storename;
        EditText remark;
        LinearLayout voucher_lin;
        LinearLayout my_main_layout;
        RelativeLayout contact_seller_rel_order_confirm;
        TextView total_product_count;
        View my_layout;
        TextWatcher remarkWatcher;

        LinearLayout layout01;
        LinearLayout layout02;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup mParent) {
        final ViewHolder holder;
        // 获取到holder
        if (convertView == null) {
            // Lookups and the voucher click wiring happen only here, when a row view is first
            // inflated. Recycled views reuse them through the tag.
            convertView = inflater.inflate(R.layout.item_order_list, null);
            holder = new ViewHolder();
            holder.cart_product_name = (TextView) convertView.findViewById(R.id.cart_product_name);
            holder.cart_size = (TextView) convertView.findViewById(R.id.cart_size);
            holder.cart_price = (TextView) convertView.findViewById(R.id.cart_price);
            holder.cart_count = (TextView) convertView.findViewById(R.id.cart_count);
            holder.cart_product_header = (ImageView) convertView.findViewById(R.id.cart_product_header);
            holder.total_delivery_charge = (TextView) convertView.findViewById(R.id.total_delivery_charge);
            holder.total_price = (TextView) convertView.findViewById(R.id.total_price);
            holder.order_my_shop_avatar = (ImageView) convertView.findViewById(R.id.order_my_shop_avatar);//头像
            holder.storename = (TextView) convertView.findViewById(R.id.storename);//昵称
            holder.remark = (EditText) convertView.findViewById(R.id.item_order_list_remark);//备注
            holder.remark.setTag(position);
            holder.layout01 = (LinearLayout) convertView.findViewById(R.id.layout01);
            holder.layout02 = (LinearLayout) convertView.findViewById(R.id.layout02);
            holder.total_product_count = (TextView) convertView.findViewById(R.id.total_product_count);
            holder.voucher = (TextView) convertView.findViewById(R.id.voucher);
            holder.voucher_amount = (TextView) convertView.findViewById(R.id.voucher_amount);
            holder.voucher_lin = (LinearLayout) convertView.findViewById(R.id.voucher_lin);
            holder.voucher_rel = (RelativeLayout) convertView.findViewById(R.id.voucher_rel);
            // The tag is the holder itself. It travels with the recycled view, so onClick always
            // gets the holder of the row that was tapped.
            holder.voucher_rel.setOnClickListener(this);
            holder.voucher_rel.setTag(holder);
            holder.contact_seller_rel_order_confirm = (RelativeLayout) convertView.findViewById(R.id.contact_seller_rel_order_confirm);
            holder.my_layout = (View) convertView.findViewById(R.id.my_layout);
            holder.my_main_layout = (LinearLayout) convertView.findViewById(R.id.my_main_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        PaylistMsg cartItem = list.get(position);  //每个店铺下面所有商品
        // The voucher area appears only on the final row, and only when vouchers exist. Every
        // other row hides it, since a recycled view may carry the previous visibility.
        if (list != null && position == list.size() - 1) {
            if (models != null && models.size() > 0) {
                holder.voucher_lin.setVisibility(View.VISIBLE);
            } else {
                holder.voucher_lin.setVisibility(View.GONE);
            }
        } else {
            holder.voucher_lin.setVisibility(View.GONE);
        }
        holder.total_product_count.setText("共" + cartItem.getShop_total_count() + "件商品");
        holder.cart_product_name.setText(cartItem.getProduct_name());
        ImageLoader.getInstance().displayImage(cartItem.getProduct_image(), holder.cart_product_header);
        holder.cart_price.setText(cartItem.getProduct_price());
        holder.cart_size.setText(cartItem.getProduct_type());
        holder.total_delivery_charge.setText(cartItem.getShop_delivery_charge());
        holder.cart_count.setText(Integer.toString(cartItem.getProduct_count()));

        /** 运费与购物车总和 **/
        double price = DoubleUtil.add(Double.parseDouble(cartItem.getShop_total_price()), Double.parseDouble(cartItem.getShop_delivery_charge()));
        // The shown total is the shop total plus the delivery charge, added through DoubleUtil.
        // For example, 30 plus 6 gives 36, then formatted by Utils.jiequ.
        holder.total_price.setText(Utils.jiequ(price));
        ImageLoader.getInstance().displayImage(cartItem.getAvatar(), holder.order_my_shop_avatar);
        // The nickname is passed through Utils.jiequStr with a limit of 15.
        holder.storename.setText(Utils.jiequStr(cartItem.getNick_name(), 15));


        // Both branches set the background and visibility, because recycled views keep state from
        // their previous row. The first-list flag picks the border drawable and shows the header
        // layouts.
        if (list.get(position).isFirstlist()) {// 第一个店铺背景
            holder.my_main_layout.setBackgroundResource(R.drawable.order_layout_boder);
            holder.layout01.setVisibility(View.VISIBLE);
            holder.my_layout.setVisibility(View.VISIBLE);
        } else {// 第二个店铺背景
            holder.my_main_layout.setBackgroundResource(R.drawable.order_layout_boder_1);
            holder.layout01.setVisibility(View.GONE);
            holder.my_layout.setVisibility(View.GONE);
        }

        // The last-list flag shows layout02 only on rows marked as the end of a list.
        if (list.get(position).isLastlist()) {
            holder.layout02.setVisibility(View.VISIBLE);
        } else {
            holder.layout02.setVisibility(View.GONE);
        }


        // 联系卖家点击
        holder.contact_seller_rel_order_confirm.setTag(position);
        // The tag is reset to the current position on every bind, and onClick reads it as an index
        // into list.
        holder.contact_seller_rel_order_confirm.setOnClickListener(OrderConfirmAdatper.this);


        // A new listener is made on each bind, so it captures this bind's position for arg1.
        holder.cart_product_header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 50;
                msg.arg1 = position;
                handler.sendMessage(msg);
                Log.i("app_log", position + "---" + list.get(position).getSpike_price() + "---" + list.get(position).getSpike_or_normal());
            }
        });


        // Replaces the position tag set at inflation with the bound PaylistMsg. The watcher reads
        // the tag when text changes, so edits land on the item currently bound.
        holder.remark.setTag(cartItem);
        holder.remark.clearFocus();
        // Without this removal, a recycled EditText would keep the old watcher too. Edits would
        // then also reach the previous bind's position.
        if (holder.remarkWatcher != null) {
            holder.remark.removeTextChangedListener(holder.remarkWatcher);
        }
        holder.remarkWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the remark on the item first, so it survives scrolling, then reports it
                // to the owner with the row position.
                PaylistMsg bean = (PaylistMsg) holder.remark.getTag();
                bean.setRemark(s.toString());
                Message msg = new Message();
                msg.what = 10;
                msg.arg1 = position;
                msg.obj = s;
                handler.sendMessage(msg);
            }

            public void afterTextChanged(Editable s) {
            }
        };
        // The watcher is attached before setText below. Restoring the remark therefore fires
        // onTextChanged, writes the same text back and sends a what 10 message on every bind.
        holder.remark.addTextChangedListener(holder.remarkWatcher);

        if (list.get(position) != null) {
            // Restores the remark saved by the watcher, or shows empty when the item has none.
            holder.remark.setText(cartItem.getRemark());
        } else {
            holder.remark.setText("");
        }


        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_seller_rel_order_confirm:// 联系卖家点击事件
                // The tag is the row index set in getView, unboxed from Integer.
                int sellerID = (int) v.getTag();
                String userID = list.get(sellerID).getUser_id();// 融云id
                String nickname = list.get(sellerID).getNick_name();//昵称
                String header_img = list.get(sellerID).getAvatar();// 头像
                Intent intent = new Intent(context, MyRongFragmentActivity.class);
                intent.putExtra("target_id", userID);// 融云id
                intent.putExtra("nickname", nickname);// 昵称
                intent.putExtra("avatar", header_img);// 头像
                // The chat activity receives flag 1 alongside the seller's id, nickname and
                // avatar.
                intent.putExtra("flag", 1);
                context.startActivity(intent);
                break;
            case R.id.voucher_rel:
                final ViewHolder holder2 = (ViewHolder) v.getTag();
                // These are fields on a shared factory instance, overwritten on each tap. All of
                // them must be set before getAlertDailog is called.
                OptionAlertDialogFactory.getInstance().builder = new AlertDialog.Builder(context);
                OptionAlertDialogFactory.getInstance().handler = chooseHandler;
                // There is one option per voucher plus a final no-voucher entry. With two vouchers
                // there are three options, whose messages are what 4 with arg1 0, what 4 with arg1
                // 1, and what 5.
                String[] options = new String[models.size() + 1];
                for (int j = 0; j < models.size(); j++) {
                    options[j] = models.get(j).getVoucher_description();
                }
                options[models.size()] = "不使用优惠券";
                ArrayList<Message> msgList = new ArrayList<Message>();
                OptionAlertDialogFactory.getInstance().options = options;
                for (int j = 0; j < models.size() + 1; j++) {
                    Message handmsg = new Message();
                    if (j == models.size()) {// 最后一个位置标记
                        handmsg.obj = holder2;// 对象
                        handmsg.what = 5;// 标志
                    } else {
                        handmsg.obj = holder2;
                        handmsg.what = 4;
                        handmsg.arg1 = j;
                    }
                    msgList.add(handmsg);
                }

                // msgList and title are static on the factory, so they are shared by every user of
                // it.
                OptionAlertDialogFactory.msgList = msgList;
                OptionAlertDialogFactory.title = "选择优惠券";
                AlertDialog pickDialog = OptionAlertDialogFactory.getInstance().getAlertDailog();
                pickDialog.show();
                break;
        }
    }
}
