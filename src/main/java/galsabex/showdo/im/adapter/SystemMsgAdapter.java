/*
 * Shows system notification messages in a RecyclerView list and sends each tapped message to the
 * screen its numeric type names. onBindViewHolder fills a recycled row from the SystemMsgModel at
 * that position and sets the row's layout. It also attaches a click listener that switches on the
 * same type to build an Intent, and a long-press listener that posts the message id and position
 * to the supplied Handler. The caller owns the backing list: setDatas, addDatas and removeItem
 * change it and then notify the adapter, and getList returns the same live list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ToastUtils;
import galsabex.showdo.im.bean.SystemMsgModel;
import galsabex.showdo.my.BuyerOrderDetailActivity;
import galsabex.showdo.my.MyWalletActivity;
import galsabex.showdo.my.SellerOrderDetailActivity;
import galsabex.showdo.my.ShareDetailActivity;
import galsabex.showdo.my.auth_agree.MyAuthAgreeActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.sharemanage.view.ShareManageActivity;
import galsabex.showdo.shop.ProductManageActivity;
import galsabex.showdo.square.Html5LinkActivity;
import galsabex.showdo.topic.TopicListActivity;

/**
 * The row type is the inner holder class, so each created holder keeps its view lookups for reuse.
 */
public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.NewSystemMsgHodler> {
    private Context context;
    private List<SystemMsgModel> list;
    private LayoutInflater mInflater;
    private Handler handler;
    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up only after a
     * notify call.
     */
    public List<SystemMsgModel> getList() {
        return list;
    }
    /**
     * The handler must be non-null, because every long press calls sendMessage on it. The context
     * is later cast to Activity for several launches.
     */
    public SystemMsgAdapter(Context context, List<SystemMsgModel> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
        // The inflater is created once here and reused for every row in onCreateViewHolder.
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public NewSystemMsgHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the view to RecyclerView.
        View view = mInflater.inflate(R.layout.item_system_message, parent, false);
        NewSystemMsgHodler hodler = new NewSystemMsgHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(NewSystemMsgHodler holder, int position) {
        // item and position are captured by the listeners below, so each row's listeners act on
        // the data it was bound with. After a removal they are refreshed only because removeItem
        // rebinds the rows that follow.
        SystemMsgModel item = list.get(position);
        holder.content.setText(item.getContent());
        holder.content_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The message carries what 2, the message id in obj and the bound position in
                // arg1. The receiver can use arg1 with removeItem once it has handled the id.
                Message message = new Message();
                message.what = 2;
                message.obj = item.getMsg_id();
                message.arg1 = position;
                handler.sendMessage(message);
                // Returning true consumes the long press, so no click follows on release.
                return true;
            }
        });
        // Holders are recycled, so both views are reset first. Without this, a row that had shown
        // a type 63 feedback item would keep its question and reply block visible and its content
        // hidden.
        holder.feedBackLL.setVisibility(View.GONE);
        holder.content.setVisibility(View.VISIBLE);
        // Every branch makes next_step visible, the default included. Only type 63 differs,
        // because it shows the feedback question and reply in place of the plain content.
        switch (item.getType()) {
            case 102:
            case 104:
            case 107:
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 103:
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 105:
            case 106:
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 25://上架
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 26:
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 32://包车下架通知
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 33://系统上下架通知
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 40://您有待处理的定制包车订单
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 41://您有待处理的拼车订单
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 42://提现成功
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 43://提现失败
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 62:
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            case 63://意见反馈回复
                holder.feedBackLL.setVisibility(View.VISIBLE);
                holder.content.setVisibility(View.GONE);
                holder.next_step.setVisibility(View.VISIBLE);
                holder.questionTv.setText(item.getFeedback_content());
                holder.replyTv.setText(item.getAnswer_content());
                break;
            case 64://平台消息
            case 65://平台消息
            case 66://平台消息
                holder.next_step.setVisibility(View.VISIBLE);
                break;
            default:
                holder.next_step.setVisibility(View.VISIBLE);
                break;
        }
        // The click switch is separate from the display switch and covers different types. Types
        // 52, 53, 59, 60 and 61 are handled here but use the default display, while any type not
        // listed here, such as 1, shows the arrow but gets only a toast.
        holder.content_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (item.getType()) {
                    case 102:
                    case 104:
                    case 107://卖家订单详情
                        // Seller order types pass the referenced id as order_id together with the
                        // order status. The cast requires the adapter's context to be an Activity.
                        Intent intent = new Intent(context, SellerOrderDetailActivity.class);
                        intent.putExtra("order_id", item.getRefer_id());
                        intent.putExtra("status", item.getOrder_status());
                        ((Activity) context).startActivity(intent);
                        break;
                    case 103://买家订单详情
                        Intent intent2 = new Intent(context, BuyerOrderDetailActivity.class);
                        intent2.putExtra("order_id", item.getRefer_id());
                        intent2.putExtra("status", item.getOrder_status());
                        ((Activity) context).startActivity(intent2);
                        break;
                    case 105:
                    case 106://买家订单详情
                        Intent intent1 = new Intent(context, BuyerOrderDetailActivity.class);
                        intent1.putExtra("order_id", item.getRefer_id());
                        intent1.putExtra("status", item.getOrder_status());
                        ((Activity) context).startActivity(intent1);
                        break;

                    // All seven agreement flow types open the same agreement screen with no
                    // extras.
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17://代表A1阅读协议的消息以及B1，A2，B2，中见的任意一种流程消息
                        Utils.startMyIntent(context, MyAuthAgreeActivity.class);
                        break;

                    case 25://商品上架
                        Intent product_intent = new Intent(context, ProductManageActivity.class);
                        // Listing notices set is_system_message to 1, and type 26 does the same
                        // for the share management screen.
                        product_intent.putExtra("is_system_message", 1);
                        Utils.startMyIntent(context, product_intent);
                        break;
                    case 26://拼车上架
                        Intent order_intent = new Intent(context, ShareManageActivity.class);
                        order_intent.putExtra("is_system_message", 1);
                        Utils.startMyIntent(context, order_intent);
                        break;

                    case 32://商品下架
                        // refer_id is parsed as an int to pick the screen. For example "100000001"
                        // opens product management and "100000000" opens share management. A
                        // refer_id that is not a decimal int makes parseInt throw, so the tap does
                        // not navigate.
                        if (Integer.parseInt(item.getRefer_id()) > 100000000) {
                            Intent product_failed_intent = new Intent(context, ProductManageActivity.class);
                            // Type 32 passes is_system_message 0, while type 33 below passes 1 to
                            // the same two screens.
                            product_failed_intent.putExtra("is_system_message", 0);
                            Utils.startMyIntent(context, product_failed_intent);
                        } else {
                            Intent order_failed_intent = new Intent(context, ShareManageActivity.class);
                            order_failed_intent.putExtra("is_system_message", 0);
                            Utils.startMyIntent(context, order_failed_intent);
                        }
                        break;

                    case 33://系统下架
                        if (Integer.parseInt(item.getRefer_id()) > 100000000) {
                            Intent product_failed_intent = new Intent(context, ProductManageActivity.class);
                            product_failed_intent.putExtra("is_system_message", 1);
                            Utils.startMyIntent(context, product_failed_intent);
                        } else {
                            Intent order_failed_intent = new Intent(context, ShareManageActivity.class);
                            order_failed_intent.putExtra("is_system_message", 1);
                            Utils.startMyIntent(context, order_failed_intent);
                        }
                        break;
                    case 40://您有待处理的定制包车订单
                    case 41://您有待处理的拼车订单
                        // Pending custom and share orders both open the seller order detail with
                        // the referenced id and status.
                        Intent intent3 = new Intent(context, SellerOrderDetailActivity.class);
                        intent3.putExtra("order_id", item.getRefer_id());
                        intent3.putExtra("status", item.getOrder_status());
                        Activity activity3 = (Activity) context;
                        activity3.startActivity(intent3);
                        break;
                    case 42://提现成功
                        // A successful withdrawal opens the share detail screen, while a failed
                        // one opens the wallet.
                        Utils.startMyIntent(context, ShareDetailActivity.class);
                        break;
                    case 43://提现失败
                        Utils.startMyIntent(context, MyWalletActivity.class);
                        break;
                    case 52://买家评分提醒
                    case 53://后台审核订单提醒
                        // Buyer rating reminders and review reminders open the buyer order detail,
                        // using the same extras as type 103.
                        Intent intent4 = new Intent(context, BuyerOrderDetailActivity.class);
                        intent4.putExtra("order_id", item.getRefer_id());
                        intent4.putExtra("status", item.getOrder_status());
                        Activity activity4 = (Activity) context;
                        activity4.startActivity(intent4);
                        break;
                    case 63:
                        Intent intent8 = new Intent(context, FeedBackActivity.class);
                        // The feedback screen gets the question and reply text directly from the
                        // model, so it does not need an id.
                        intent8.putExtra("request_text", item.getFeedback_content());
                        intent8.putExtra("reply_text", item.getAnswer_content());
                        context.startActivity(intent8);
                        break;
                    case 64:
                        Intent intent9 = new Intent(context, Html5LinkActivity.class);
                        intent9.putExtra("linkTag", true);
                        String recommend_id = item.getRefer_id();
                        // client=android is added as a new query string or appended to an existing
                        // one. For example "page" becomes "page?client=android" and "page?id=5"
                        // becomes "page?id=5&client=android".
                        if (recommend_id.contains("?")) {
                            recommend_id = recommend_id + "&client=android";
                        } else {
                            recommend_id = recommend_id + "?client=android";
                        }
                        intent9.putExtra("normal_video_id", recommend_id);
                        context.startActivity(intent9);
                        break;
                    case 65:
                        String str = item.getRefer_id();//获取参数
                        // The first and last characters are dropped whenever the string starts
                        // with '#'. For example "#trip#" becomes "trip", and "#trip" becomes
                        // "tri".
                        if (str.startsWith("#")) {
                            str = str.substring(1, str.length() - 1);//去掉首尾字符
                        }
                        Intent intent10 = new Intent(context, TopicListActivity.class);//打开话题列表
                        intent10.putExtra("type_name", str);
                        intent10.putExtra("flag", 2);
                        // This is the only launch in the list that waits for a result, using
                        // request code 20.
                        Utils.startMyIntentForResult(context, intent10, 20);
                        break;
                    case 66:
                        Intent intent11 = new Intent(context, Html5LinkActivity.class);
                        intent11.putExtra("linkTag", false);
                        intent11.putExtra("intent8", true);
                        String url10 = item.getRefer_id();
                        // Unlike type 64, this always appends "?client=android", even if the id
                        // already has a query string.
                        url10 = url10 + "?client=android";
                        intent11.putExtra("normal_video_id", url10);
                        intent11.putExtra("share_type", 5);//利用此参数分享类型
                        context.startActivity(intent11);
                        break;
                    case 59://转跳到普通包车详情页
                        // Types 59 and 61 open the same product detail screen and differ only in
                        // the isScekill flag, false here and true below.
                        Intent intent12 = new Intent(context, ProductDetailNewActivity.class);
                        intent12.putExtra("product_id", item.getRefer_id());
                        intent12.putExtra("isScekill", false);
                        context.startActivity(intent12);
                        break;
                    case 60://转到普通视频页
                        Intent intent13 = new Intent(context, NormalDetailActivity_2_8_0.class);
                        intent13.putExtra("normal_video_id", item.getRefer_id());
                        context.startActivity(intent13);
                        break;

                    case 61://转到秒杀详情的
                        Intent intent7 = new Intent(context, ProductDetailNewActivity.class);
                        intent7.putExtra("product_id", item.getRefer_id());
                        intent7.putExtra("isScekill", true);
                        context.startActivity(intent7);
                        break;
                    case 62://收货&通知订单详情
                        // Unlike the other buyer order launches, this one passes only order_id and
                        // no status extra.
                        Intent intent14=new Intent(context, BuyerOrderDetailActivity.class);
                        intent14.putExtra("order_id",item.getRefer_id());
                        context.startActivity(intent14);
                        break;

                    default:
                        // Any type without a case here shows a toast and does not navigate.
                        ToastUtils.show("页面不存在");
                        break;

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the backing list, so changes made to it elsewhere must be
        // followed by a notify call.
        return list.size();
    }

    public void removeItem(int position) {
        // The list is changed first, so the removal notice matches the new list size.
        list.remove(position);
        notifyItemRemoved(position);
        // This rebinds every row from the removed position on, so their listeners capture their
        // new positions. Without it, a later long press would send the old, shifted position in
        // arg1.
        notifyItemRangeChanged(position, list.size());//防止数据不同步
    }

    /**
     * The child views are found once when the holder is created, and onBindViewHolder only sets
     * their text and visibility.
     */
    public class NewSystemMsgHodler extends RecyclerView.ViewHolder {
        public LinearLayout content_layout;
        public TextView content;
        public ImageView next_step;
        LinearLayout feedBackLL;
        TextView questionTv, replyTv;

        public NewSystemMsgHodler(View itemView) {
            super(itemView);
            content_layout = itemView.findViewById(R.id.content_layout);
            content = itemView.findViewById(R.id.content);
            next_step = itemView.findViewById(R.id.next_step);
            feedBackLL = itemView.findViewById(R.id.feedback_ll);
            questionTv = itemView.findViewById(R.id.question_tv);
            replyTv = itemView.findViewById(R.id.reply_tv);
        }
    }

    //设置数据
    public void setDatas(List<SystemMsgModel> datas) {
        // A non-null list replaces the backing reference, so the adapter then shares the caller's
        // list. A null list empties the current list instead.
        if (datas != null) {
            list = datas;
        } else {
            list.clear();
        }
        notifyDataSetChanged();
    }

    //添加数据
    public void addDatas(List<SystemMsgModel> datas) {
        // A null list is ignored, but the full notify still runs, so all rows are rebound either
        // way.
        if (datas != null) {
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

}
