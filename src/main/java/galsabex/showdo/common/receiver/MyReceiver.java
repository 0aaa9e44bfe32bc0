/*
 * Reacts to JPush broadcasts in two ways: incoming custom messages and delivered notifications set
 * unread-comment or unread-system flags in Constants, and a notification the user opened leads to
 * a screen. For an opened notification, extras holding n_push_id start a signed push_content
 * request, and the server's reply picks the screen later, on the callback. Without n_push_id, the
 * extras' own push_type and refer_id pick the screen at once. With neither, the alert text and
 * whether the app is running or in front decide between the main and welcome screens.
 */
package galsabex.showdo.common.receiver;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import io.rong.common.SystemUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galsabex.showdo.WelcomeActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.receiver.bean.PushInfo;
import galsabex.showdo.common.receiver.bean.PushMsg;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.group.GroupContentListActivity;
import galsabex.showdo.im.CommentMsgActivity;
import galsabex.showdo.im.adapter.FeedBackActivity;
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
import galsabex.showdo.square.Html5SpecialActivity;
import galsabex.showdo.view.main.MainActivityNew;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    /**
     * Fetched on the first broadcast and kept for the life of this receiver instance.
     */
    private NotificationManager nm;
    @Override
    public void onReceive(Context context, Intent intent) {
        if(nm == null){
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // Extras may be absent; new JSONObject(null) then throws, the catch below swallows it, and
        // push_type stays "", so the system-message flag is chosen.
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.i(TAG , "extras : " + extras);
        //push_type 5-推送评论 其他-推送系统通知
        String push_type = "";
        // Parsed before the action is checked, so every action, registration included, goes
        // through this parse.
        try {
            JSONObject json = new JSONObject(extras);
            push_type = json.optString("push_type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.i(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.i(TAG, "接受到推送下来的自定义消息");

            // The badge is set directly only when the delivered context is that activity itself;
            // otherwise only the Constants flags below record the message.
            if (context instanceof MainActivityNew) {
                MainActivityNew mainActivity = (MainActivityNew) context;
                mainActivity.setMessageLabel(true);
            }
            //判断  如果评论有内容的时候
            if (push_type.equals("5")) {
                // The flags are set to 1, not incremented, so they mark only whether something is
                // unread, not how many. For example, push_type "5" sets the comment flag, and "3"
                // or "" sets the system flag.
                Constants.push_comment_count = 1;
            } else {
                Constants.push_sys_count = 1;
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.i(TAG, "接受到推送下来的通知");

            if (context instanceof MainActivityNew) {
                MainActivityNew mainActivity = (MainActivityNew) context;
                mainActivity.setMessageLabel(true);
            }
            //判断  如果评论有内容的时候
            if (push_type.equals("5")) {
                Constants.push_comment_count = 1;
            } else {
                Constants.push_sys_count = 1;
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.i(TAG, "用户点击打开了通知");
            // Only the opened-notification action navigates anywhere; the other actions just log
            // or set flags.
            receivingNotification(context,bundle);
        } else {
            Log.i(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
    /**
     * Chooses where to go in priority order: server-resolved content by n_push_id, then a local
     * push_type switch, then a fallback based on the alert text. Any exception raised in this
     * synchronous part, such as bad JSON, a non-numeric push_type or refer_id, or an empty task
     * list, is logged by the outer catch and starts nothing.
     */
    private void receivingNotification(Context context, Bundle bundle){
        // Only notifies RxBus subscribers that the main screen is showing; navigation below still
        // runs either way.
        if(isForeground(context,MainActivityNew.class.getName())){
            Log.i(TAG,"MainActivityNew");
            RxBus.getInstance().post("c测试");
        }
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.i(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.i(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.i(TAG, "extras : " + extras);
        try {
            JSONObject extrasJson = new JSONObject(extras);
            String n_push_id = extrasJson.optString("n_push_id");
            // optString returns "" for a missing key, so the empty check is what actually sends
            // pushes without n_push_id to the local switch.
            if(n_push_id!=null && !"".equals(n_push_id)){
                // The shared parameter map gets this request's fields and is then passed through
                // Utils.getSignFromMap, so signing must come after every put.
                Map<String,Object> map = ShowDoApplication.getInstance().getParamMap();
                map.put("version","2.5.8");
                map.put("request_url","index/push_content");
                map.put("push_id",n_push_id);
                map = Utils.getSignFromMap(map);
                ShowdoService showdoService = ShowDoApplication.getInstance().getRetrofit().create(ShowdoService.class);
                Call<PushMsg> call = showdoService.push_content(map);
                // Runs after receivingNotification has returned, so the outer try/catch does not
                // cover exceptions here. A null body or an unmatched push type starts nothing.
                call.enqueue(new Callback<PushMsg>() {
                    @Override
                    public void onResponse(Call<PushMsg> call, Response<PushMsg> response) {
                        if(response.body()!=null){
                            PushMsg pushMsg = response.body();
                            PushInfo item = pushMsg.getList();
                            switch (item.getPush_type()){
                                case 1:
                                    // Every start uses FLAG_ACTIVITY_NEW_TASK because a receiver's
                                    // context is not an activity and Android requires a new task
                                    // for such starts.
                                    Intent intent = new Intent(context, ProductDetailNewActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("product_id", item.getPush_product_id());
                                    context.startActivity(intent);
                                    break;
                                case 2:
                                    Intent intent2 = new Intent(context, NormalDetailActivity_2_8_0.class);
                                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent2.putExtra("normal_video_id", item.getPush_product_id());
                                    context.startActivity(intent2);
                                    break;
                                case 3:
                                    // Here the id field holds a URL; checkLink appends
                                    // "?phoneClient" unless the URL already ends with
                                    // "phoneClient". The URL goes out under the key
                                    // "normal_video_id", as in case 10.
                                    Intent intent3 = new Intent(context, Html5LinkActivity.class);
                                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent3.putExtra("linkTag", true);
                                    intent3.putExtra("normal_video_id", checkLink(item.getPush_product_id()));
                                    context.startActivity(intent3);
                                    break;
                                // Cases 6 and 7 send identical topic extras and differ only in
                                // share_type, 5 versus 6.
                                case 6:
                                    Intent intent6 = new Intent(context, Html5SpecialActivity.class);
                                    intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent6.putExtra("specialTopic_url", item.getPush_product_id());
                                    intent6.putExtra("special_name", item.getPush_title());
                                    intent6.putExtra("head_img", item.getPush_images());
                                    intent6.putExtra("head_img_32", item.getPush_images_32());
                                    intent6.putExtra("special_content", item.getPush_content());
                                    intent6.putExtra("share_type", 5);
                                    context.startActivity(intent6);
                                    break;
                                case 7:
                                    Intent intent7 = new Intent(context, Html5SpecialActivity.class);
                                    intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent7.putExtra("specialTopic_url", item.getPush_product_id());
                                    intent7.putExtra("special_name", item.getPush_title());
                                    intent7.putExtra("head_img", item.getPush_images());
                                    intent7.putExtra("head_img_32", item.getPush_images_32());
                                    intent7.putExtra("special_content", item.getPush_content());
                                    intent7.putExtra("share_type", 6);
                                    context.startActivity(intent7);
                                    break;
                                case 8:
                                    // Opens the group list by the push title, with flag 2, instead
                                    // of by an id.
                                    Intent intent8 = new Intent(context, GroupContentListActivity.class);
                                    intent8.putExtra("type_name", item.getPush_title());
                                    intent8.putExtra("flag", 2);
                                    intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent8);
                                    break;
                                // Same screen as case 1, with isScekill set; local type 61 does
                                // the same.
                                case 9:
                                    Intent intent9 = new Intent(context, ProductDetailNewActivity.class);
                                    intent9.putExtra("product_id", item.getPush_product_id());
                                    intent9.putExtra("isScekill", true);
                                    intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent9);
                                    break;
                                case 10:
                                    Intent intent10 = new Intent(context, Html5LinkActivity.class);
                                    intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent10.putExtra("linkTag", true);
                                    intent10.putExtra("normal_video_id", checkLink(item.getPush_product_id()));
                                    context.startActivity(intent10);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PushMsg> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }else{
                // From here the ids come straight from the notification extras rather than from a
                // server lookup, so refer_id is passed on exactly as received.
                String push_type = extrasJson.optString("push_type");
                if(push_type!=null && !"".equals(push_type)){
                    // A push_type that is not an integer, for example "abc", throws here and
                    // reaches the outer catch, which logs it as invalid JSON.
                    int type = Integer.parseInt(push_type);
                    String refer_id = extrasJson.optString("refer_id");
                    switch (type){
                        // All seven certification and merchant outcomes share one screen and pass
                        // no extra.
                        case 11://您的认证申请已成功通过
                        case 12://您的认证申请未通过
                        case 13://您的认证不满足申请商家入住的要求
                        case 14://您的商家申请已通过
                        case 15://商家已在后台删除您申请的商品，您已被禁止申请商家权限
                        case 16://不允许申请商家权限，联系后台开通
                        case 17://您申请的行业认证信息有误，请重新填写。
                            Intent intent = new Intent(context, MyAuthAgreeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        case 25://您被数据管理员取消了精品推荐
                            Intent product_intent = new Intent(context, ProductManageActivity.class);
                            product_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            product_intent.putExtra("is_system_message", 1);
                            context.startActivity(product_intent);
                            break;
                        case 26://您被数据管理员取消了精品推荐
                            Intent order_intent = new Intent(context, ShareManageActivity.class);
                            order_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            order_intent.putExtra("is_system_message", 1);
                            context.startActivity(order_intent);
                            break;
                        case 32://商品上架失败
                            // refer_id 大于 100000000 时为商品，否则为分享
                            int refer_id_int_1 = 0;
                            if(refer_id!=null && !"".equals(refer_id)){
                                refer_id_int_1 = Integer.parseInt(refer_id);
                            }
                            // The threshold separates products from shares. For example, refer_id
                            // "100000001" opens product management, while "99" or an empty
                            // refer_id (left at 0) opens share management. Type 32 passes
                            // is_system_message 0, whereas 33 passes 1.
                            if(refer_id_int_1 > 100000000) {
                                Intent product_failed_intent = new Intent(context, ProductManageActivity.class);
                                product_failed_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                product_failed_intent.putExtra("is_system_message", 0);
                                context.startActivity(product_failed_intent);
                            }else{
                                Intent order_failed_intent = new Intent(context, ShareManageActivity.class);
                                order_failed_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                order_failed_intent.putExtra("is_system_message", 0);
                                context.startActivity(order_failed_intent);
                            }
                            break;
                        case 33://商品后台取消精品推荐
                            // refer_id 大于 100000000 时为商品，否则为分享
                            int refer_id_int = 0;
                            if(refer_id!=null && !"".equals(refer_id)){
                                refer_id_int = Integer.parseInt(refer_id);
                            }
                            // Same split as type 32; a refer_id too large for int makes parseInt
                            // throw, and the outer catch logs it.
                            if(refer_id_int > 100000000) {
                                Intent product_failed_intent = new Intent(context, ProductManageActivity.class);
                                product_failed_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                product_failed_intent.putExtra("is_system_message", 1);
                                context.startActivity(product_failed_intent);
                            }else{
                                Intent order_failed_intent = new Intent(context, ShareManageActivity.class);
                                order_failed_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                order_failed_intent.putExtra("is_system_message", 1);
                                context.startActivity(order_failed_intent);
                            }
                            break;
                        case 40://用户下单
                        case 41://撤销申请
                            // refer_id is forwarded as the order id string; the seller and buyer
                            // groups below do the same with their own detail screens.
                            Intent intent3 = new Intent(context, SellerOrderDetailActivity.class);
                            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent3.putExtra("order_id", refer_id);
                            context.startActivity(intent3);
                            break;
                        case 42:
                            // Opens the share detail screen without refer_id.
                            Intent share_intent = new Intent(context, ShareDetailActivity.class);
                            share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(share_intent);
                            break;
                        case 43://我的钱包
                            Intent my_wallet_intent = new Intent(context, MyWalletActivity.class);
                            my_wallet_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(my_wallet_intent);
                            break;
                        case 52://买家订单详情 [带退款]
                        case 53://买家订单详情 [不带退款]
                            Intent intent4 = new Intent(context, BuyerOrderDetailActivity.class);
                            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent4.putExtra("order_id", refer_id);
                            context.startActivity(intent4);
                            break;
                        case 57:
                        case 58:
                            // Both comment types open the comment message list without an id.
                            Intent intent8 = new Intent(context, CommentMsgActivity.class);
                            intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent8);
                            break;
                        case 59://商品id
                            Intent intent5 = new Intent(context, ProductDetailNewActivity.class);
                            intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent5.putExtra("product_id", refer_id);
                            context.startActivity(intent5);
                            break;
                        case 60://视频id
                            Intent intent6 = new Intent(context, NormalDetailActivity_2_8_0.class);
                            intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent6.putExtra("normal_video_id", refer_id);
                            context.startActivity(intent6);
                            break;
                        case 61://秒杀商品id
                            Intent intent7 = new Intent(context, ProductDetailNewActivity.class);
                            intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent7.putExtra("product_id", refer_id);
                            intent7.putExtra("isScekill", true);
                            context.startActivity(intent7);
                            break;
                        case 63://feed_back_id   "反馈表id"  支持反馈消息
                            Intent intent9 = new Intent(context, FeedBackActivity.class);
                            intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent9.putExtra("feed_back_id", refer_id);
                            context.startActivity(intent9);
                            break;
                        case 102://卖家取消订单
                        case 104://卖家撤消退货申请
                        case 107://卖家清空已取消订单
                            Intent intent1 = new Intent(context, SellerOrderDetailActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.putExtra("order_id", refer_id);
                            context.startActivity(intent1);
                            break;
                        case 103://买家申请退货/退款
                            Intent intent2 = new Intent(context, BuyerOrderDetailActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.putExtra("order_id", refer_id);
                            context.startActivity(intent2);
                            break;
                        case 105://获取购物车礼品消息
                        case 106://获取购物车免单消息
                            Intent intent1_1 = new Intent(context, BuyerOrderDetailActivity.class);
                            intent1_1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1_1.putExtra("order_id", refer_id);
                            context.startActivity(intent1_1);
                            break;
                    }

                }else{
                    // Reached only when there is neither n_push_id nor push_type; with an empty
                    // alert text nothing is opened.
                    if(message!=null && !"".equals(message)){
                        // flag1 asks whether the package is running at all; flag2 asks whether its
                        // task is on top. If the app is running, MainActivityNew opens when it is
                        // in the background and WelcomeActivity when it is on top. If it is not
                        // running, WelcomeActivity opens through an explicit ComponentName. Not
                        // running yet on top matches no branch and opens nothing.
                        boolean flag1 = io.rong.common.SystemUtils.isAppRunning(context,"galsabex.showdo");
                        boolean flag2 = isAppRunningOnTop(context,"galsabex.showdo");
                        if(flag1 && !flag2){
                            Intent intentMain = new Intent(context, MainActivityNew.class);
                            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentMain);
                        }else if(!flag1 && !flag2){
                            Intent intent4 = new Intent();
                            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ComponentName com = new ComponentName("galsabex.showdo","galsabex.showdo.WelcomeActivity");
                            intent4.setComponent(com);
                            context.startActivity(intent4);
                        }else if(flag1 && flag2){
                            Intent intentMain = new Intent(context, WelcomeActivity.class);
                            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentMain);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Reached for any exception in the synchronous path, not just malformed JSON, so the
            // message can be misleading when reading logs.
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
        }
    }
    public String checkLink(String link){
        String html5Link = link;
        // Compares the last 11 characters, which is the length of "phoneClient", so the link must
        // have at least 11 characters or substring throws.
        String str = link.substring(link.length()-11);
        if(!"phoneClient".equals(str)){
            html5Link = link + "?phoneClient";
        }
        return html5Link;
    }

    // 以 Toast 显示 extras 中 myKey 的值
    private void openNotification(Context context, Bundle bundle){
        // A missing myKey yields "" from optString, so an empty toast is shown instead of an
        // error; only unparsable extras reach the catch.
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String myValue = "";
        try {
            JSONObject extrasJson = new JSONObject(extras);
            myValue = extrasJson.optString("myKey");
            ShowDoTools.showTextToast(context,myValue);
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }

    }
    /**
     * Looks only at the most recent task and checks whether its top activity is exactly this
     * class. A null context or empty class name gives false.
     */
    private boolean isForeground(Context context,String className) {
        if (context == null || TextUtils.isEmpty(className)) return false;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most one entry, and that entry is the one compared.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Compares package names rather than class names, so any activity of the package on top counts
     * as true.
     */
    public boolean isAppRunningOnTop(Context context, String appPackageName ) {
            ActivityManager manager = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE );
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks( 1 );
            // Unlike isForeground, there is no guard, so an empty task list throws here; the
            // caller's catch absorbs it.
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get( 0);
            ComponentName componentName = runningTaskInfo.topActivity;
            String packageName = componentName.getPackageName();
            return TextUtils.equals( appPackageName, packageName );

    }
}
