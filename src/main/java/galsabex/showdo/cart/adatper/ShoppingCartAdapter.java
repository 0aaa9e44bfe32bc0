/*
 * Shows one shopping-cart row per ProductCartInfo, with a store header only on rows flagged as the
 * first of their store, and turns the row's taps into work for the screen that owns the list.
 * Selection toggles and the delete confirmation are not applied here: they are posted to the
 * caller's Handler mHandle, with arg1 holding the row position (what 0 delete, 150 product
 * checkbox, 151 store checkbox). Quantity changes are applied in place on the shared list items,
 * written to the count text, and followed by timer.productCountStart(position), whose timer also
 * reports to mHandle. Holding the plus or minus button drives the internal handler, which repeats
 * the step every 200 ms until the finger lifts or strays. userSizeList maps a user id to a
 * comma-separated string whose first field is the row index that carries that store's selection
 * flag.
 */
package galsabex.showdo.cart.adatper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cart.bean.ProductCartInfo;
import galsabex.showdo.common.tool.ShowCountDownTimer;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.product.ProductDetailNewActivity;

public class ShoppingCartAdapter extends BaseAdapter {

    // 长按加减按钮时连续修改商品数量
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Runs the press-and-hold repeat: what 1 adds one and what 2 removes one, within 1 to 999.
        // Each step reposts itself, so the loop stops only when a limit is reached or a touch
        // listener removes the pending message.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    int position = msg.arg1;
                    System.out.println("handler:" + position);
                    int count = list.get(position).getProduct_count();
                    Log.d("count", count + "");
                    if (count < 999) {
                        count++;
                        list.get(position).setProduct_count(count);
                        // The row view is found among the visible children with a one-child
                        // offset, e.g. position 3 with first visible position 2 reads child
                        // (3+1)-2 = 2.
                        View view1 = carelist.getChildAt((position+1) - carelist.getFirstVisiblePosition());
                        TextView tv=(TextView)view1.findViewById(R.id.cart_count);
                        tv.setText(count + "");
                        // Called after every step, as a single tap does, so a held button is
                        // handled like many quick taps.
                        timer.productCountStart(position);
                        // Removing before reposting leaves at most one pending repeat of this
                        // kind, so a second touch-down cannot double the rate.
                        handler.removeMessages(1);
                        Message msg1 = new Message();
                        msg1.arg1 = position;
                        msg1.what = 1;
                        handler.sendMessageDelayed(msg1, 200);
                    }
                    break;
                }
                // Mirror of case 1 with a floor of 1 instead of a cap of 999, so the count never
                // drops to zero by this path.
                case 2: {
                    int position = msg.arg1;
                    int count = list.get(position).getProduct_count();
                    if (count > 1) {
                        count--;
                        list.get(position).setProduct_count(count);
                        View view1 = carelist.getChildAt((position+1) - carelist.getFirstVisiblePosition());
                        TextView tv=(TextView)view1.findViewById(R.id.cart_count);
                        tv.setText(count + "");
                        timer.productCountStart(position);
                        handler.removeMessages(2);
                        Message msg1 = new Message();
                        msg1.arg1 = position;
                        msg1.what = 2;
                        handler.sendMessageDelayed(msg1, 200);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Forwards messages with what 0 to the caller's handler mHandle.
     */
    @SuppressLint("HandlerLeak")
    private Handler actionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Message actionMsg = new Message();
                    actionMsg.what = 0;
                    actionMsg.arg1 = msg.arg1;
                    mHandle.sendMessage(msg);
                    break;
            }
        }
    };

    private Context context;
    /**
     * Held by reference, so count changes made by the listeners and the repeat handler are visible
     * to whoever passed the list in.
     */
    private List<ProductCartInfo> list;
    /**
     * Keyed by user id; the first comma-separated field of each value must parse as an index into
     * list.
     */
    private HashMap<String, String> userSizeList;
    /**
     * Receives every row action this adapter does not handle itself, and the timer's notifications
     * too.
     */
    private Handler mHandle;
    /**
     * One timer serves all rows; each quantity change passes its row position to it.
     */
    private ShowCountDownTimer timer;
    /**
     * Used only to locate a row's live view while a button is held.
     */
    private XListView carelist;

    public ShoppingCartAdapter(Context context, List<ProductCartInfo> list,
                               HashMap<String, String> userSizeList, Handler mHandle, XListView carelist) {
        this.list = list;
        this.context = context;
        this.mHandle = mHandle;
        this.userSizeList = userSizeList;
        // Built with the same handler as the row actions, so its notifications arrive where
        // deletes and selections do.
        timer = new ShowCountDownTimer(500, 500, mHandle);
        this.carelist = carelist;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across updateData.
        return position;
    }

    /**
     * Views are recycled, so every bind sets text, checked state, visibility and clickability for
     * both outcomes, and attaches fresh listeners that capture this call's position and item;
     * skipping any of these would leave values from the row the view showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_view, null);
            holder.storename = (TextView) convertView.findViewById(R.id.storename);
            holder.cart_product_name = (TextView) convertView.findViewById(R.id.cart_product_name);
            holder.cart_size = (TextView) convertView.findViewById(R.id.cart_size);
            holder.cart_price = (TextView) convertView.findViewById(R.id.cart_price);
            holder.cart_count = (TextView) convertView.findViewById(R.id.cart_count);
            holder.cart_product_header = (ImageView) convertView.findViewById(R.id.cart_product_header);
            holder.layout01 = (LinearLayout) convertView.findViewById(R.id.layout01);
            holder.layout02 = (RelativeLayout) convertView.findViewById(R.id.layout02);
            holder.cart_radio02_layout = (RelativeLayout) convertView.findViewById(R.id.cart_radio02_layout);
            holder.cart_radio02 = (CheckBox) convertView.findViewById(R.id.cart_radio02);
            holder.cart_radio03 = (CheckBox) convertView.findViewById(R.id.cart_radio03);
            holder.cart_shop_radio01 = (CheckBox) convertView.findViewById(R.id.cart_shop_radio01);
            holder.cart_shop_radio01_layout = (RelativeLayout) convertView.findViewById(R.id.cart_shop_radio01_layout);
            holder.layout_shop = (LinearLayout) convertView.findViewById(R.id.layout_shop);
            holder.shop_detail = (LinearLayout) convertView.findViewById(R.id.shop_detail);
            holder.product_detail = (RelativeLayout) convertView.findViewById(R.id.product_detail);
            holder.delete = (ImageView) convertView.findViewById(R.id.delete);
            holder.text_increase = (TextView) convertView.findViewById(R.id.cart_count_increase);
            holder.text_increase.setTag(position);
            holder.text_decrease = (TextView) convertView.findViewById(R.id.cart_count_decrease);
            holder.add_delete = (LinearLayout) convertView.findViewById(R.id.add_delete);
            holder.yixiajia_zhezhao = (RelativeLayout) convertView.findViewById(R.id.yixiajia_zhezhao);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ProductCartInfo item = list.get(position);
        holder.cart_product_name.setText(item.getProduct_name());
        ImageLoader.getInstance().displayImage(item.getProduct_image(), holder.cart_product_header);
        holder.cart_count.setText(Integer.toString(item.getProduct_count()));
        holder.cart_price.setText(context.getString(R.string.renminbi) + " " + item.getProduct_price());
        holder.storename.setText(item.getNick_name());
        // An empty product type is shown as "默认".
        holder.cart_size.setText(item.getProduct_type().isEmpty() ? "默认" : item.getProduct_type());
        // Only the first row of a store group shows the store header, so products of one store
        // appear under a single header.
        if (item.isFirstlist()) {
            holder.layout01.setVisibility(View.VISIBLE);
        } else {
            holder.layout01.setVisibility(View.GONE);
        }

        // The store checkbox reflects the flag on the row named by userSizeList, e.g. a value
        // "4,2" for this user id makes row 4's user flag decide the check. A missing key or a
        // non-numeric first field throws here.
        int userPosition = Integer.parseInt(userSizeList.get(item.getUser_id()).split(",")[0]);
        boolean userSelected = list.get(userPosition).getUser_is_selected();
        if (userSelected) {
            holder.cart_shop_radio01.setChecked(true);
        } else {
            holder.cart_shop_radio01.setChecked(false);
        }

        boolean productSelected = item.getProduct_is_selected();
        if (productSelected) {
            holder.cart_radio02.setChecked(true);
        } else {
            holder.cart_radio02.setChecked(false);
        }

        // Long press opens a confirm dialog; confirming posts what 0 with the position to mHandle.
        // Returning true consumes the press so the click listener does not also open the detail
        // page.
        holder.product_detail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                // Content is set after show(), because AlertDialog installs its own content when
                // it is first shown and would replace a view set earlier.
                dialog.show();
                dialog.getWindow().setContentView(R.layout.cart_delete_dialog_view);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg);
                dialog.findViewById(R.id.delete_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Message msg = new Message();
                        msg.what = 0;
                        msg.arg1 = position;
                        mHandle.sendMessage(msg);
                    }
                });
                dialog.findViewById(R.id.cancel_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                return true;
            }
        });
        // Opens the product page; isScekill is true exactly when the item has a spike price above
        // zero.
        holder.product_detail.setOnClickListener(new View.OnClickListener() {//查看商品详情
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailNewActivity.class);
                intent.putExtra("product_id", item.getProduct_id());
                if (item.getSpike_price() > 0.0D) {
                    intent.putExtra("isScekill", true);
                } else {
                    intent.putExtra("isScekill", false);
                }
                context.startActivity(intent);
            }
        });

        holder.cart_product_header.setOnClickListener(new View.OnClickListener() {// 点击头像查看商品详情
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailNewActivity.class);
                intent.putExtra("product_id", item.getProduct_id());
                if (item.getSpike_price() > 0.0D) {
                    intent.putExtra("isScekill", true);
                } else {
                    intent.putExtra("isScekill", false);
                }
                context.startActivity(intent);
            }
        });

        // Opens the store's page with flag 1 and the item's user id as a string.
        holder.storename.setOnClickListener(new View.OnClickListener() {// 查看店铺详情
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyMainPageActivity.class);
                intent.putExtra("flag",1);
                intent.putExtra("user_id", String.valueOf(list.get(position).getUser_id()));
                context.startActivity(intent);
            }
        });
        // The anonymous listeners below need a final reference to this bind's holder.
        final ViewHolder finalHolder1 = holder;

        // Taps on the surrounding layout toggle the checkbox themselves before posting 151, since
        // the checkbox's own click handling does not run for them.
        holder.cart_shop_radio01_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalHolder1.cart_shop_radio01.isChecked()) {
                    finalHolder1.cart_shop_radio01.setChecked(false);
                } else {
                    finalHolder1.cart_shop_radio01.setChecked(true);
                }

                Message msg = new Message();
                msg.what = 151;
                msg.arg1 = position;
                mHandle.sendMessage(msg);
            }
        });

        // The checkbox has already toggled itself on a direct tap, so only the message is sent.
        holder.cart_shop_radio01.setOnClickListener(new View.OnClickListener() { // 点击店铺全选按钮
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 151;
                msg.arg1 = position;
                mHandle.sendMessage(msg);
            }
        });

        // Same pattern as the store checkbox: toggle, then post 150 with the position.
        holder.cart_radio02_layout.setOnClickListener(new View.OnClickListener() {// 点击店铺某商品的全选按钮的时候将整个布局的点击事件拦截下来，让点击事件作用于checkbox上（提升用户体验）
            @Override
            public void onClick(View view) {
                if (finalHolder1.cart_radio02.isChecked()) {
                    finalHolder1.cart_radio02.setChecked(false);
                } else {
                    finalHolder1.cart_radio02.setChecked(true);
                }
                Message msg = new Message();
                msg.what = 150;
                msg.arg1 = position;
                mHandle.sendMessage(msg);
            }
        });
        // Direct taps on the product checkbox toggle it natively, so only 150 is posted.
        holder.cart_radio02.setOnClickListener(new View.OnClickListener() {// 点击店铺某商品的全选按钮
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 150;
                msg.arg1 = position;
                mHandle.sendMessage(msg);
            }
        });
        holder.shop_detail.setOnClickListener(new View.OnClickListener() {// 查看店铺详情
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyMainPageActivity.class);
                intent.putExtra("flag",1);
                intent.putExtra("user_id", String.valueOf(list.get(position).getUser_id()));
                context.startActivity(intent);
            }
        });

        // Items with a spike price are judged by is_spike, others by is_on_market; a value of 1
        // keeps the row active, anything else shows the overlay and cart_radio03, hides the
        // quantity controls, and makes the header, shop detail and both checkboxes unclickable.
        // These calls come after the listeners are attached because setOnClickListener makes a
        // view clickable again.
        if (item.getSpike_price() > 0D) {// 秒杀商品
            if (item.getIs_spike() == 1) {// 秒杀中
                holder.add_delete.setVisibility(View.VISIBLE);
                holder.yixiajia_zhezhao.setVisibility(View.GONE);
                holder.cart_radio03.setVisibility(View.GONE);
                holder.cart_product_header.setClickable(true);
                holder.shop_detail.setClickable(true);
                holder.cart_shop_radio01.setClickable(true);
                holder.cart_radio02.setClickable(true);
                holder.cart_radio02_layout.setClickable(true);
            } else {// 不在秒杀中
                holder.add_delete.setVisibility(View.GONE);
                holder.yixiajia_zhezhao.setVisibility(View.VISIBLE);
                holder.cart_radio03.setVisibility(View.VISIBLE);
                holder.cart_product_header.setClickable(false);
                holder.shop_detail.setClickable(false);
                holder.cart_shop_radio01.setClickable(false);
                holder.cart_radio02.setClickable(false);
                holder.cart_radio02_layout.setClickable(false);
            }
        } else {
            if (item.getIs_on_market() == 1) {// 在售中
                holder.add_delete.setVisibility(View.VISIBLE);
                holder.yixiajia_zhezhao.setVisibility(View.GONE);
                holder.cart_radio03.setVisibility(View.GONE);
                holder.cart_product_header.setClickable(true);
                holder.shop_detail.setClickable(true);
                holder.cart_shop_radio01.setClickable(true);
                holder.cart_radio02.setClickable(true);
                holder.cart_radio02_layout.setClickable(true);
            } else {// 已下架
                holder.add_delete.setVisibility(View.GONE);
                holder.yixiajia_zhezhao.setVisibility(View.VISIBLE);
                holder.cart_radio03.setVisibility(View.VISIBLE);
                holder.cart_product_header.setClickable(false);
                holder.shop_detail.setClickable(false);
                holder.cart_shop_radio01.setClickable(false);
                holder.cart_radio02.setClickable(false);
                holder.cart_radio02_layout.setClickable(false);
            }
        }

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // A single tap adds one up to the same 999 cap the repeat handler uses, writing straight
        // to the bound item and the count text.
        holder.text_increase.setOnClickListener(new View.OnClickListener() {// 增加商品数量
            @Override
            public void onClick(View view) {
                int count = item.getProduct_count();
                if (count < 999) {
                    count++;
                    item.setProduct_count(count);
                    finalHolder1.cart_count.setText(count + "");
                    timer.productCountStart(position);
                }
            }
        });

        // A single tap removes one down to 1, the same floor the repeat handler keeps.
        holder.text_decrease.setOnClickListener(new View.OnClickListener() {// 减少商品数量
            @Override
            public void onClick(View view) {
                int count = item.getProduct_count();
                if (count > 1) {
                    count--;
                    item.setProduct_count(count);
                    finalHolder1.cart_count.setText(count + "");
                    timer.productCountStart(position);
                }
            }
        });

        // Touch-down schedules the first repeat 200 ms ahead, so only a press held that long
        // starts the loop.
        holder.text_increase.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, MotionEvent motionEvent) {
                final Message msg = new Message();
                msg.arg2 = position;
                // These locals are 0 on every event, so the move test compares the touch point's
                // coordinates within the view against 70, e.g. x = 80 cancels the repeat while x =
                // 40 does not.
                float moveX = 0, moveY = 0, moveX1 = 0, moveY1 = 0;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        System.out.println("ACTION_DOWN:" + position);
                        msg.arg1 = position;
                        msg.what = 1;
                        handler.sendMessageDelayed(msg, 200);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        System.out.println("ACTION_MOVE" + motionEvent.getAction());
                        moveX1 = motionEvent.getX();
                        moveY1 = motionEvent.getY();
                        System.out.println("moveX" + moveX);
                        System.out.println("moveY" + moveY);
                        System.out.println("moveX1" + moveX1);
                        System.out.println("moveY1" + moveY1);
                        System.out.println("Math.abs(moveX1 - moveX)" + Math.abs(moveX1 - moveX));
                        System.out.println("Math.abs(moveY1-moveY)" + Math.abs(moveY1 - moveY));
                        if (Math.abs(moveX1 - moveX) > 70 || Math.abs(moveY1 - moveY) > 70) {
                            handler.removeMessages(1);

                        }
                        break;
                    // Up, cancel and every other action end the hold by dropping any pending
                    // repeat.
                    default:
                        System.out.println("event.getAction():" + motionEvent.getAction());
                        System.out.println("ACTION_UP:" + position);
                        handler.removeMessages(1);
                        break;
                }
                // Returning false lets the view's own click handling run, so a short tap still
                // reaches the click listener.
                return false;
            }
        });

        // Same hold logic as the plus button, driving case 2 of the repeat handler.
        holder.text_decrease.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, MotionEvent motionEvent) {
                Message msg = new Message();
                msg.arg2 = position;
                float moveX = 0, moveY = 0, moveX1 = 0, moveY1 = 0;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        System.out.println("ACTION_DOWN:" + position);
                        msg.arg1 = position;
                        msg.what = 2;
                        handler.sendMessageDelayed(msg, 200);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        System.out.println("ACTION_MOVE" + motionEvent.getAction());
                        moveX1 = motionEvent.getX();
                        moveY1 = motionEvent.getY();
                        System.out.println("moveX" + moveX);
                        System.out.println("moveY" + moveY);
                        System.out.println("moveX1" + moveX1);
                        System.out.println("moveY1" + moveY1);
                        System.out.println("Math.abs(moveX1 - moveX)" + Math.abs(moveX1 - moveX));
                        System.out.println("Math.abs(moveY1-moveY)" + Math.abs(moveY1 - moveY));
                        if (Math.abs(moveX1 - moveX) > 70 || Math.abs(moveY1 - moveY) > 70) {
                            handler.removeMessages(2);
                        }
                        break;
                    default:
                        System.out.println("ACTION_UP:" + position);
                        handler.removeMessages(2);
                        break;
                }
                return false;
            }
        });
        return convertView;
    }

    /**
     * Only the list is replaced; userSizeList is kept, so its stored row indexes must still match
     * the new list.
     */
    public void updateData(List<ProductCartInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 列表项控件缓存
     */
    private class ViewHolder {
        RelativeLayout cart_shop_radio01_layout;
        TextView text_decrease;
        TextView text_increase;
        RelativeLayout yixiajia_zhezhao;
        LinearLayout add_delete;
        RelativeLayout layout02;
        LinearLayout layout01;
        RelativeLayout cart_radio02_layout;
        TextView storename;
        TextView cart_product_name;
        TextView cart_size;
        TextView cart_price;
        TextView cart_count;
        ImageView cart_product_header;
        CheckBox cart_radio02;
        CheckBox cart_radio03;
        CheckBox cart_shop_radio01;
        LinearLayout layout_shop;
        LinearLayout shop_detail;
        ImageView delete;
        RelativeLayout product_detail;
    }

}
