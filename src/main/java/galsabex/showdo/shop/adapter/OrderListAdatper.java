/*
 * Lists a seller's orders and lets the seller open or delete them. getView binds each
 * OrderListModel to a recycled row and turns the order status and return status codes into a
 * label. A tap starts SellerOrderDetailActivity for a result. A long press on a deletable order
 * records its id and row, then drives adapterHandler through three steps: show an options dialog,
 * send the delete request, and on a success reply remove the row and ask the activity to refresh.
 * The context must be an OrderListActivity, since the constructor casts it.
 */
package galsabex.showdo.shop.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.my.SellerOrderDetailActivity;
import galsabex.showdo.shop.OrderListActivity;
import galsabex.showdo.shop.bean.OrderListModel;

public class OrderListAdatper extends BaseAdapter {

    private List<OrderListModel> list;
    /**
     * Typed as OrderListActivity rather than Context because the adapter calls its
     * startActivityForResult and refresh.
     */
    private OrderListActivity context;
    private Handler mHandle;
    /**
     * Not read here except to be forwarded to the detail screen as the fragment_status extra.
     */
    private int fragment_status;

    public OrderListAdatper(Context context, List<OrderListModel> list, Handler mHandle, int fragment_status) {
        this.list = list;
        // A ClassCastException is thrown here if any other kind of Context is passed.
        this.context = (OrderListActivity) context;
        this.mHandle = mHandle;
        this.fragment_status = fragment_status;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_order_list, null);
            holder.header_image = (ImageView) convertView.findViewById(R.id.order_list_header_image);
            holder.order_id = (TextView) convertView.findViewById(R.id.order_list_order_id);
            holder.rec_name = (TextView) convertView.findViewById(R.id.order_list_name);
            holder.submit_date = (TextView) convertView.findViewById(R.id.order_list_date);
            holder.order_status = (TextView) convertView.findViewById(R.id.order_list_status);
            holder.pay_price = (TextView) convertView.findViewById(R.id.order_list_price);
            holder.layout_order_list = (RelativeLayout) convertView.findViewById(R.id.layout_order_list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Read once into a final local so the listeners below capture this row's model.
        final OrderListModel item = list.get(position);
        ImageLoader.getInstance().displayImage(item.getHeader_image(), holder.header_image);
        holder.order_id.setText("订单号：" + item.getOrder_id());
        holder.rec_name.setText("收货人姓名：" + item.getNick_name());
        holder.submit_date.setText(ShowDoTools.getTimeFormat(item.getOrder_date()));
        // A status code with no case below leaves the label text as it already was.
        switch (item.getOrder_status()) {
            case 1:
                holder.order_status.setText("未付款");
                break;
            case 2:
            case 3:
                // For statuses 2 and 3, return status 0 or 4 keeps the normal label (2 gives 待发货,
                // 3 gives 待收货), return status 6 gives 待收货, and any other return status gives 退货.
                // Example: status 2 with return status 6 reads 待收货, not 待发货.
                if (item.getReturn_order_status() == 0 || item.getReturn_order_status() == 4) {
                    if (item.getOrder_status() == 2) {
                        holder.order_status.setText("待发货");
                    } else {
                        holder.order_status.setText("待收货");
                    }
                } else {
                    if (item.getReturn_order_status() == 6) {
                        holder.order_status.setText("待收货");
                    } else {
                        holder.order_status.setText("退货");
                    }
                }
                break;
            case 4:
                holder.order_status.setText("已完成");
                break;
            case 9:
                holder.order_status.setText("已关闭");
                break;
            case 10:
                // Status 10 reads 已关闭 only when the return status is 2, and 已取消 otherwise.
                if (item.getReturn_order_status() == 2) {
                    holder.order_status.setText("已关闭");
                }else {
                    holder.order_status.setText("已取消");
                }
                break;
            case 11:
                holder.order_status.setText("订单异常");
                break;
        }
        // The amount gets the renminbi string resource as its prefix, and getPay_money is appended
        // as returned.
        holder.pay_price.setText("支付金额：" + context.getString(R.string.renminbi) + item.getPay_money());

        holder.layout_order_list.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, SellerOrderDetailActivity.class);
                intent.putExtra("order_id", item.getOrder_id());
                intent.putExtra("status", item.getOrder_status());
                intent.putExtra("fragment_status", fragment_status);
                // Request code 11 marks this launch when the result comes back to
                // OrderListActivity.
                context.startActivityForResult(intent, 11);
            }
        });
        holder.layout_order_list.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                // Only statuses 4, 9 and 10 can be deleted; for others false is returned and the
                // long press is left unconsumed.
                if (item.getOrder_status() == 4 || item.getOrder_status() == 9||item.getOrder_status()==10) {
                    // The id and position go into fields because the handler steps that use them
                    // run later; a second long press before the request finishes overwrites them.
                    now_delete_order_id = item.getOrder_id();
                    delete_position = position;
                    adapterHandler.sendEmptyMessage(0);
                    return true;
                }
                return false;
            }
        });
        return convertView;
    }

    public void updateList(List<OrderListModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Shared by the long-press listener and adapterHandler; while it is empty, step 1 sends no
     * request.
     */
    private String now_delete_order_id = "";
    private int delete_position = 0;
    // 0: show the options dialog, 1: send the delete request, 2: handle the delete result
    private Handler adapterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Step 0 fills the shared OptionAlertDialogFactory singleton: one option, and
                    // a msgList in matching order holding a what 1 message, with this handler as
                    // its target.
                    OptionAlertDialogFactory.getInstance().builder = new AlertDialog.Builder(context);
                    OptionAlertDialogFactory.getInstance().handler = adapterHandler;
                    List<Message> msgList = new ArrayList<Message>();
                    OptionAlertDialogFactory.getInstance().options = new String[]{"删除订单"};
                    Message handmsg = new Message();
                    handmsg.what = 1;
                    msgList.add(handmsg);
                    OptionAlertDialogFactory.getInstance().msgList = msgList;
                    OptionAlertDialogFactory.getInstance().title = "操作";
                    AlertDialog alertDialog = OptionAlertDialogFactory.getInstance().getAlertDailog();
                    alertDialog.show();
                    break;
                case 1:
                    // The request is sent only for a logged-in user with a non-empty token and a
                    // recorded order id; adapterHandler is passed to delete_order, and case 2
                    // below handles the reply.
                    if (Constants.loginMsg != null && !"".equals(Constants.loginMsg.getAuth_token()) && !"".equals(now_delete_order_id)) {
                        ShowHttpHelper2_5.getInstance().delete_order(context, adapterHandler, Constants.loginMsg.getAuth_token(), now_delete_order_id, 1, 2);
                    }
                    break;
                case 2:
                    // msg.obj holds the response text, which is parsed as JSON into
                    // ReturnMsgModel.
                    ReturnMsgModel model = FastJsonUtil.getBean(msg.obj.toString(), ReturnMsgModel.class);
                    // Code 0 removes the row; any other code leaves the list unchanged. In both
                    // cases the server's message is shown as a toast.
                    switch (model.getCode()) {
                        case 0:
                            // The index is the one recorded at long press, so it assumes the list
                            // has not been reordered or replaced since.
                            list.remove(delete_position);
                            notifyDataSetChanged();
                            // Besides the local removal, the activity's refresh is also called.
                            context.refresh();
                            break;
                    }
                    ShowDoTools.showTextToast(context, model.getMessage());
                    break;
            }
        }
    };

    private class ViewHolder {
        private ImageView header_image;
        private TextView order_id;
        private TextView rec_name;
        private TextView submit_date;
        private TextView order_status;
        private TextView pay_price;
        private RelativeLayout layout_order_list;
    }
}
