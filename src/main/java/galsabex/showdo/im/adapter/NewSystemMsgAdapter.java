/*
 * Shows system messages in a RecyclerView, one text row each, and turns a tap into navigation
 * chosen by the message's type. The message list is held by reference, and setDatas and addDatas
 * replace or extend it, each redrawing the whole list. A long press does nothing locally: it posts
 * a message to the owner's Handler with the message id and row position, so the owner decides what
 * happens. A tap maps the type, and for some types refer_id, to a target screen plus extras; types
 * that are not listed do nothing.
 */
package galsabex.showdo.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.im.bean.SystemMsgModel;
import galsabex.showdo.my.MyOrderDetailActivity;
import galsabex.showdo.my.MyWalletActivity;
import galsabex.showdo.my.ShareDetailActivity;
import galsabex.showdo.my.auth_agree.MyAuthAgreeActivity;
import galsabex.showdo.sharemanage.view.ShareManageActivity;
import galsabex.showdo.shop.ProductManageActivity;

public class NewSystemMsgAdapter extends RecyclerView.Adapter<NewSystemMsgAdapter.NewSystemMsgHodler> {

    /**
     * Used both to inflate rows and to start screens; the order-type branches cast it to Activity,
     * so it must be an Activity when those rows are tapped.
     */
    private Context context;
    /**
     * Not copied: addDatas appends to this same object, so a list passed to the constructor or to
     * setDatas is changed as well.
     */
    private List<SystemMsgModel> list;
    private LayoutInflater mInflater;

    /**
     * Required for long presses; each long press sends one message here, and a null handler would
     * throw when a row is long-pressed.
     */
    private Handler handler;

    public NewSystemMsgAdapter(Context context, List<SystemMsgModel> list, Handler handler){
        this.context = context;
        this.list = list;
        this.handler = handler;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public NewSystemMsgHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.item_system_message,parent,false);
        NewSystemMsgHodler hodler = new NewSystemMsgHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(final NewSystemMsgHodler holder,final int position) {
        // Both listeners are set again on every bind, so a recycled holder always acts on the item
        // it currently shows.
        final SystemMsgModel item = list.get(position);
        holder.content.setText(item.getContent());
        holder.content_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // what 2 marks a long press for the owner; obj carries the message id and arg1 the
                // position at bind time.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = item.getMsg_id();
                msg.arg1 = position;
                handler.sendMessage(msg);
                // Returning true consumes the long press, so lifting the finger does not run
                // the click handler below.
                return true;
            }
        });
        // 点击跳转
        holder.content_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is parsed only for types 32 and 33. A null or non-numeric refer_id, or one
                // above 2147483647, throws NumberFormatException for those types.
                int refer_id;
                // Types 11 to 17 open the auth-agreement screen; 25 opens product management and
                // 26 opens share management, both with is_system_message 1.
                switch (item.getType()) {
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        Utils.startMyIntent(context, MyAuthAgreeActivity.class);
                        break;
                    case 25:
                        Intent product_intent = new Intent(context,
                                ProductManageActivity.class);
                        product_intent.putExtra("is_system_message", 1);
                        Utils.startMyIntent(context, product_intent);
                        break;
                    case 26:
                        Intent order_intent = new Intent(context, ShareManageActivity.class);
                        order_intent.putExtra("is_system_message", 1);
                        Utils.startMyIntent(context, order_intent);
                        break;
                    // refer_id 大于 100000000 时跳转商品管理，否则跳转分享管理
                    case 32:
                        // Example: refer_id "100000001" gives 100000001 > 100000000, which opens
                        // ProductManageActivity; "100000000" itself opens ShareManageActivity
                        // because the comparison is strict.
                        refer_id = Integer.parseInt(item.getRefer_id());
                        if (refer_id > 100000000) {
                            Intent product_failed_intent = new Intent(
                                    context, ProductManageActivity.class);
                            // Type 32 passes is_system_message 0; type 33 splits on the same
                            // threshold but passes 1.
                            product_failed_intent.putExtra("is_system_message",
                                    0);
                            Utils.startMyIntent(context, product_failed_intent);
                        }
                        else {
                            Intent order_failed_intent = new Intent(context,
                                    ShareManageActivity.class);
                            order_failed_intent.putExtra("is_system_message", 0);
                            Utils.startMyIntent(context, order_failed_intent);
                        }
                        break;
                    case 33:
                        refer_id = Integer.parseInt(item.getRefer_id());
                        if (refer_id > 100000000) {
                            Intent product_failed_intent = new Intent(
                                    context, ProductManageActivity.class);
                            product_failed_intent.putExtra("is_system_message",
                                    1);
                            Utils.startMyIntent(context, product_failed_intent);
                        }
                        else {
                            Intent order_failed_intent = new Intent(context,
                                    ShareManageActivity.class);
                            order_failed_intent.putExtra("is_system_message", 1);
                            Utils.startMyIntent(context, order_failed_intent);
                        }
                        break;
                    case 102:
                    case 104:
                    case 107:
                        // Order types pass refer_id unchanged as the order_id string, and a
                        // status/flag pair: 102/104/107 → 1/1, 103 → 3/0, 105/106 → 4/0, 40 → 4/1,
                        // 41 → 4/0.
                        Intent intent = new Intent(context, MyOrderDetailActivity.class);
                        intent.putExtra("order_id", item.getRefer_id());
                        intent.putExtra("status", 1);
                        intent.putExtra("flag", 1);
                        ((Activity)context).startActivity(intent);
                        break;
                    case 103:
                        Intent intent2 = new Intent(context, MyOrderDetailActivity.class);
                        intent2.putExtra("order_id", item.getRefer_id());
                        intent2.putExtra("status", 3);
                        intent2.putExtra("flag", 0);
                        ((Activity)context).startActivity(intent2);
                        break;
                    case 105:
                    case 106:
                        Intent intent1 = new Intent(context, MyOrderDetailActivity.class);
                        intent1.putExtra("order_id", item.getRefer_id());
                        intent1.putExtra("status", 4);
                        intent1.putExtra("flag", 0);
                        ((Activity)context).startActivity(intent1);
                        break;
                    case 40:
                        Intent intent3 = new Intent(context, MyOrderDetailActivity.class);
                        intent3.putExtra("order_id", item.getRefer_id());
                        intent3.putExtra("status", 4);
                        intent3.putExtra("flag", 1);
                        ((Activity)context).startActivity(intent3);
                        break;
                    case 41:
                        Intent intent4 = new Intent(context, MyOrderDetailActivity.class);
                        intent4.putExtra("order_id", item.getRefer_id());
                        intent4.putExtra("status", 4);
                        intent4.putExtra("flag", 0);
                        ((Activity)context).startActivity(intent4);
                        break;
                    case 42:
                        // Types 42 and 43 open their screens without extras.
                        Utils.startMyIntent(context, ShareDetailActivity.class);
                        break;
                    case 43:
                        Utils.startMyIntent(context, MyWalletActivity.class);
                        break;
                    // For any other type, a tap does nothing.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Looks up both views once per holder, so binding only sets the text and the listeners.
     */
    public class NewSystemMsgHodler extends RecyclerView.ViewHolder{

        public TextView content;
        public LinearLayout content_layout;

        public NewSystemMsgHodler(View itemView) {
            super(itemView);
            content_layout = (LinearLayout) itemView.findViewById(R.id.content_layout);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-null list replaces the reference, and the adapter then shares the caller's list; null
     * clears the current list instead, so the list field never becomes null.
     */
    public void setDatas(List<SystemMsgModel> datas){
        if (datas!=null){
            list = datas;
        }else{
            list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument adds nothing but still triggers a full redraw.
     */
    public void addDatas(List<SystemMsgModel> datas){
        if (datas!=null){
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
