/*
 * Binds a buyer's orders to list rows for MyOrderListActivity. getView fills each recycled row
 * with the order's avatar, nickname, status label, amount payable and one nested view per product,
 * which addItemContent builds. Tapping a row opens BuyerOrderDetailActivity. Long-pressing an
 * order with status 4, 9 or 10 stores its id and position in two fields, then drives
 * adapterHandler through three messages: 0 shows a one-option dialog, 1 sends the delete request,
 * and 2 reads the reply, removing the row and refreshing the activity when the code is 0.
 */
package galsabex.showdo.my.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.FloatUtil;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.BuyerOrderDetailActivity;
import galsabex.showdo.my.MyOrderListActivity;
import galsabex.showdo.my.bean.MyOrderModel;
import galsabex.showdo.my.bean.MyOrderModelProduct;
import galsabex.showdo.my.bean.ProductInfoBean;

public class MyOrderAdapter extends BaseAdapter {
    /**
     * Held as MyOrderListActivity so it can call startActivityForResult and refresh. Both
     * constructors cast the given Context, so passing any other Context throws ClassCastException.
     */
    private MyOrderListActivity context;
    private List<MyOrderModel> list;
    private Handler handler;
    /**
     * When true, every order status gets a label. When false, only statuses 1, 2, 3 and 5 are
     * labelled and all others show an empty status.
     */
    private boolean isAll = false;
    /**
     * Only the second constructor sets this. It decides whether status 6 shows a label.
     */
    private boolean isDone = false;
    /**
     * Passed unchanged to BuyerOrderDetailActivity as the "fragment_status" extra when a row's
     * product area is tapped.
     */
    private int fragment_status = 100;
    /**
     * Shared between the long-press listener, which writes it, and adapterHandler cases 1 and 2,
     * which read it. Case 1 sends no request while it is empty.
     */
    private String now_delete_order_id = "";
    /**
     * Index into list that case 2 of adapterHandler removes once the server reports code 0.
     */
    private int delete_position = 0;
    public MyOrderAdapter(Context context, List<MyOrderModel> list,
                          Handler handler,boolean isAll,int fragment_status) {
        super();
        this.context = (MyOrderListActivity) context;
        this.list = list;
        this.handler = handler;
        this.isAll= isAll;
        this.fragment_status=fragment_status;
    }
    public MyOrderAdapter(Context context, List<MyOrderModel> list,
                          Handler handler,boolean isAll,boolean isDone,int fragment_status) {
        super();
        this.context = (MyOrderListActivity) context;
        this.list = list;
        this.handler = handler;
        this.isAll= isAll;
        this.isDone= isDone;
        this.fragment_status=fragment_status;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_order_list, null);
            holder.nickname = (TextView) convertView
                    .findViewById(R.id.item_my_order_nickname);
            holder.status = (TextView) convertView
                    .findViewById(R.id.item_my_order_status);
            holder.total_price = (TextView) convertView
                    .findViewById(R.id.item_my_order_total_price);
            holder.item_layout = (LinearLayout) convertView
                    .findViewById(R.id.item_my_order_content_layout);
            holder.item_my_order_order_content=(RelativeLayout) convertView.findViewById(R.id.item_my_order_order_content);
            holder.order_time=(TextView) convertView.findViewById(R.id.order_time);
            holder.item_my_order_avatar=(RoundImageViewByXfermode)convertView.findViewById(R.id.item_my_order_avatar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyOrderModel item = list.get(position);
        ImageLoader.getInstance().displayImage(item.getAvatar(),holder.item_my_order_avatar);
        // Cleared first so a recycled row shows no stale label when the filter or a switch case
        // below sets no text, for example status 6 with isDone false.
        holder.status.setText("");
        // With isAll false, statuses such as 4, 9 or 10 skip the switch and keep the empty label.
        if(isAll|| item.getOrder_status()==3 || item.getOrder_status()==2
                || item.getOrder_status()==5|| item.getOrder_status()==1
                ) {
            switch (item.getOrder_status()) {
                case 1:
                    holder.status.setText("未付款");
                    break;
                case 2:
                    // Return status 0 or 4 is treated like no return. Status 6 shows the
                    // awaiting-receipt text. Any other return status shows the return text.
                    if (item.getReturn_order_status() == 0
                            ||item.getReturn_order_status()==4) {
                        if(item.getOrder_status()==2) {

                            holder.status.setText("待发货");
                        }else
                            holder.status.setText("待收货");
                    } else {

                        if (item.getReturn_order_status() == 6) {
                            holder.status.setText("待收货");
                        } else {

                            holder.status.setText("退货");
                        }
                    }
                    break;
                case 3:
                    if (item.getReturn_order_status() == 0
                            || item.getReturn_order_status() == 4){
                        // Inside case 3 the order status is 3, so this test is false and the else
                        // branch sets the awaiting-receipt text.
                        if(item.getOrder_status()==2) {

                            holder.status.setText("待发货");
                        }else
                            holder.status.setText("待收货");
                    } else {
                        if (item.getReturn_order_status() == 6) {
                            holder.status.setText("待收货");
                        } else {
                            holder.status.setText("退货");
                        }
                    }
                    break;
                case 4:
                    holder.status.setText("已完成");
                    break;
                case 5:
                    holder.status.setText("支付中");
                    break;
                case 6:
                    if (isDone)
                        holder.status.setText("已关闭");
                    break;
                case 9:
                    holder.status.setText("已关闭");
                    break;
                case 10:
                    // A cancelled order (10) whose return status is 2 is labelled closed instead
                    // of cancelled.
                    if(item.getReturn_order_status()==2)
                        holder.status.setText("已关闭");
                    else
                        holder.status.setText("已取消");
                    break;
                case 11:
                    holder.status.setText("订单异常");
                    break;
                default:
                    holder.status.setText("");
                    break;
            }
        }

        holder.nickname.setText(item.getNick_name());
        // The amount shown is FloatUtil.sub of the total price and the voucher amount, floored at
        // 0. For example, if the result is -10, the row shows the currency sign followed by 0.
        float zhifujine = FloatUtil.sub(item.getTotal_price(), item.getVoucher_amount());
        if (zhifujine < 0)
            zhifujine = 0;
        holder.total_price.setText(context.getString(R.string.renminbi) +zhifujine);
        holder.item_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BuyerOrderDetailActivity.class);
                intent.putExtra("order_id", item.getOrder_id());
                intent.putExtra("status", item.getOrder_status());
                intent.putExtra("fragment_status", fragment_status);
                // Request code 11 lets MyOrderListActivity see this detail screen's result in
                // onActivityResult.
                context.startActivityForResult(intent, 11);
            }
        });
        holder.item_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only these three statuses offer deletion. The id and position are saved before
                // the message is sent, because adapterHandler reads them later.
                if (item.getOrder_status() == 4 || item.getOrder_status() == 9 || item.getOrder_status() == 10) {
                    now_delete_order_id = item.getOrder_id();
                    delete_position = position;
                    adapterHandler.sendEmptyMessage(0);
                    return true;
                }
                // For other statuses, returning false leaves the long press unconsumed, so the
                // click listener on this layout also fires when the finger is lifted.
                return false;
            }
        });
        // Opens the same detail screen with startActivity, without fragment_status or a request
        // code, so no result comes back to the list.
        holder.item_my_order_order_content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,BuyerOrderDetailActivity.class);
                intent.putExtra("order_id", item.getOrder_id());
                intent.putExtra("status", item.getOrder_status());
                context.startActivity(intent);
            }
        });
        // Removes the product views that a recycled row kept from the order it showed before, so
        // products are not repeated.
        holder.item_layout.removeAllViews();
        double money = 0;
        int sum = 0;
        // Builds one child view per product, in list order, inside item_layout.
        for (int i = 0; i < item.getProducts().size(); i++) {
            ProductInfoBean productInfoBean = addItemContent(
                    holder.item_layout, item.getProducts().get(i),
                    item.getOrder_status(), item.getOrder_id());
            money += productInfoBean.getMoney()
                    * productInfoBean.getSum();
            sum += productInfoBean.getSum();
        }
        Double chajia = item.getTotal_price()-money;
        DecimalFormat df = new DecimalFormat("#0.00");
        df.format(chajia);
        return convertView;
    }

    private ProductInfoBean addItemContent(LinearLayout layout,
                                           final MyOrderModelProduct item, int status, final String order_id) {
        ProductInfoBean ret = new ProductInfoBean();
        View itemLayout = LayoutInflater.from(context).inflate(
                R.layout.item_my_order_content, null);
        layout.addView(itemLayout);
        ImageView headerImg = (ImageView) itemLayout
                .findViewById(R.id.item_my_order_content_header);
        TextView product_name = (TextView) itemLayout
                .findViewById(R.id.item_my_order_content_product_name);
        final TextView product_count = (TextView) itemLayout
                .findViewById(R.id.item_my_order_content_product_count);
        TextView product_price = (TextView) itemLayout
                .findViewById(R.id.item_my_order_content_product_price);
        TextView product_xinghao = (TextView) itemLayout
                .findViewById(R.id.item_my_order_content_product_xinghao);

        ImageLoader.getInstance().displayImage(item.getProduct_head_image(),
                headerImg);
        product_name.setText(item.getProduct_name());
        product_count.setText("数量：" + item.getTotal_count());
        product_price.setText("价格：" + context.getString(R.string.renminbi)
                + item.getProduct_price());
        // A non-empty product type is passed with its prefix through Utils.jiequStr with 12. An
        // empty type shows the default-specification text instead.
        if(!"".equals(item.getProduct_type())){
            String product_type= Utils.jiequStr("规格：" + item.getProduct_type(),12);
            product_xinghao.setText(product_type);
        }else{
            product_xinghao.setText("规格：默认");
        }
        ret.setMoney(item.getProduct_price());
        ret.setSum(item.getTotal_count());

        return ret;
    }



    private class ViewHolder {
        TextView nickname, status, total_price, order_time;
        RoundImageViewByXfermode item_my_order_avatar;
        LinearLayout item_layout;
        RelativeLayout item_my_order_order_content;
    }

    /**
     * Swaps in a new list reference and redraws. Later getCount, getView and deletions work on
     * this list.
     */
    public void updateData(List<MyOrderModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Runs on the thread whose Looper was current when the adapter was created. The long-press,
     * dialog and delete-response steps all post to it.
     */
    private Handler adapterHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0://弹出选项框
                    // The dialog factory is a shared singleton, so its builder, handler, options
                    // and messages are overwritten here before each dialog is built.
                    OptionAlertDialogFactory.getInstance().builder=new AlertDialog.Builder(context);
                    OptionAlertDialogFactory.getInstance().handler=MyOrderAdapter.this.adapterHandler;
                    List<Message> msgList=new ArrayList<Message>();
                    OptionAlertDialogFactory.getInstance().options=new String[]{"删除订单"};
                    // Paired with the single option. Its what of 1 matches the case below that
                    // sends the delete request.
                    Message handmsg= new Message();
                    handmsg.what=1;//删除订单
                    msgList.add(handmsg);
                    OptionAlertDialogFactory.getInstance().msgList=msgList;
                    OptionAlertDialogFactory.getInstance().title="操作";
                    AlertDialog alertDialog=OptionAlertDialogFactory.getInstance().getAlertDailog();
                    alertDialog.show();
                    break;

                case 1:
                    // The request is sent only when a login exists with a non-empty auth token and
                    // an order id was stored by a long press.
                    if(Constants.loginMsg!=null&&!"".equals(Constants.loginMsg.getAuth_token())){
                        if(!"".equals(now_delete_order_id))
                            ShowHttpHelper2_5.getInstance().delete_order(context,adapterHandler,Constants.loginMsg.getAuth_token(),now_delete_order_id,2,2);
                    }
                    break;
                case 2:
                    // msg.obj is parsed as JSON into ReturnMsgModel. Code 0 removes the stored
                    // position from the list and refreshes both the adapter and the activity. The
                    // server message is shown as a toast for every code.
                    ReturnMsgModel model= FastJsonUtil.getBean(msg.obj.toString(),ReturnMsgModel.class);
                    switch (model.getCode()){
                        case 0:
                            list.remove(delete_position);
                            notifyDataSetChanged();
                            context.refresh();
                            break;

                    }
                    ShowDoTools.showTextToast(context,model.getMessage());
                    break;
            }
        }
    };
}
