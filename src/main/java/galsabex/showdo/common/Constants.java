/*
 * Holds mutable static fields that many screens read and write as shared state, with no locking
 * and no saving. The values last only while the process lives and return to these defaults after a
 * restart. Some strings here are preference keys rather than values, and some flags start true so
 * that an action happens once and is then switched off.
 */
package galsabex.showdo.common;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.media.bean.SaveVideoInfo;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.normal.bean.NormalMsg;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareMsg;

/**
 * App-wide shared state: the signed-in user, screen size, share and payment state, list positions
 * and preference keys. Every field is static and written by the screens that use it.
 */
public class Constants {

    /** 当前登录用户，未登录为 null */
    public static MyLoginMsg loginMsg;
    /**
     * These start as empty strings rather than null, so string calls on them do not fail before
     * anything is assigned.
     */
    public static String USER_ID = "";
    public static String USER_CHAT_TOKEN = "";
    public static String AVATAR_IMG = "";
    /** 屏幕宽高（px），启动页写入 */
    public static int WIDTH = 720;
    public static int HEIGHT = 1280;
    /** 两次点击的最小间隔（毫秒） */
    public static long button_jiange = 1000;
    /** 待上传的文件（头像等） */
    public static File UP_FILE;
    /** 美图手机裁剪后的图片路径 */
    public static String MEITU_JIETU_PATH = android.os.Environment.getExternalStorageDirectory()
            + File.separator + "showdo" + File.separator + "meitu_jietu.jpg";
    /**
     * One shared list instance, so a screen that clears or refills it changes what every other
     * reader sees.
     */
    public static List<String> SELECT_IMG_LIST = new ArrayList<>();

    // 分享
    public static ShareMsg shareMsg;
    /**
     * Created eagerly, unlike shareMsg, so these two are never null unless a screen assigns null.
     */
    public static ForwardOtherMsg forwardOtherMsg = new ForwardOtherMsg();
    public static ForwardCallbackRequestMsg forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
    public static String forward_charge_uid = "";
    public static boolean JUST_SHARE = false;
    public static boolean share_status = false;
    public static String ITEM_ID = "";
    public static String PRODUCT_ID = "";

    // 购物车
    public static String CART_COUNT_NUM = "0";
    /**
     * Counts are kept as text, starting at "0", so callers must parse them before doing
     * arithmetic.
     */
    public static String CART_COUNT = "0";

    // 推送
    public static int push_sys_count = 0;
    public static int push_comment_count = 0;

    // 列表位置（超过 8 显示返回顶部）
    public static int around_current_page = 1;
    public static int FOUND_POSITION = 0;
    public static int FRIEND_POSITION = 0;
    public static int RECOMMEND_POSITION = 0;
    public static int DAILY_POSITION = 0;
    public static int SHOWSHOP_POSITION = 0;

    /** 订单自动收货倒计时的起点（毫秒） */
    public static long COUNT_DOWN = 0;

    // 一网通支付，偏好设置的键
    public static String AgrNo = "AgrNo";
    /**
     * Like AgrNo, the value equals the field name, so each string serves as its own preference
     * key.
     */
    public static String MerchantSerialNo = "MerchantSerialNo";
    /** 支付验签密钥（占位，由服务端分配） */
    public static String miyao = "YOUR_PAYMENT_SECRET_KEY";
    public static boolean PIAODAN_PAY_FLAG = false;
    public static String PIAOFAN_ORDERID = "";
    /**
     * Ends with a question mark, so query parameters are appended directly after it.
     */
    public static String PIAOFAN_ORDER = "https://m.movies.example/order/createOrder.html?";

    /** 有新版本时为 true，提示一次后置为 false */
    public static boolean updateFlag = true;
    /** 首页活动弹窗：为 true 时请求 index/open_action，弹出后置为 false */
    public static boolean IS_ALREADY_ACTION = true;
    public static Context MAINACTIVITY_CONTEXT;

    /** 录制完成的视频 */
    public static SaveVideoInfo info;
    /**
     * labels and serializableList are shared lists created eagerly, so they are never null unless
     * reassigned.
     */
    public static List<Integer> labels = new ArrayList<>();
    public static List<NormalMsg.InternalProductsBean> serializableList = new ArrayList<>();

    // 推荐页每天一次的提示
    public static String day = "";
    public static boolean day_if = false;

    public static boolean longClickFlag = true;
    public static boolean wx_flag = false;
    public static String wx_code = "";
    public static boolean user_enter = false;
    public static String father_tag = "";

    /** 非 WiFi 下自动播放的偏好设置键 */
    public static String NO_WIFI_PLAY_FLAG = "no_wifi_play_flag";
    /** 发布协议页 */
    public static String NETDEALSERVERLAW_NEW = "https://m.app.example/user/register_protocol.html";
}
