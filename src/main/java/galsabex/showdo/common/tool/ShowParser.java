/*
 * Turns JSON replies from the server into the app's bean objects, and builds a few JSON request
 * strings in the other direction. Most parse methods follow one path: test the text with
 * isStrEmpty, parse it with fastjson, switch on the integer "code" field, fill a new bean for the
 * codes they know, and return it. Unknown codes usually leave the bean at its defaults. Every
 * field read goes through the one shared FastJsonWithNull helper. Some methods also write shared
 * static state: the login parsers set Constants, parsePayMsg rebuilds PayConstants.user_id and
 * keeps the raw list that parseProductContent later turns into an order body, and the load-more
 * methods append to a bean the caller passes in.
 */
package galsabex.showdo.common.tool;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.address.AssetsDatabaseManager;
import galsabex.showdo.address.bean.AddMsg;
import galsabex.showdo.address.bean.AddressDBMsg;
import galsabex.showdo.address.bean.AddressListMsg;
import galsabex.showdo.address.bean.DMsg;
import galsabex.showdo.cart.bean.ProductCartInfo;
import galsabex.showdo.cart.bean.SelectMsg;
import galsabex.showdo.cart.bean.ShoppingCartMsg;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.friend.bean.AddShoppingCartMsg;
import galsabex.showdo.friend.bean.CircleListMsg;
import galsabex.showdo.friend.bean.CircleMsg;
import galsabex.showdo.friend.bean.ForwardList;
import galsabex.showdo.friend.bean.ForwardMsg;
import galsabex.showdo.friend.bean.ForwardUserMsg;
import galsabex.showdo.friend.bean.PayMsg;
import galsabex.showdo.friend.bean.PaylistMsg;
import galsabex.showdo.friend.bean.SettleAccountsMsg;
import galsabex.showdo.friend.bean.UnionpayMsg;
import galsabex.showdo.im.bean.IMMsgBean;
import galsabex.showdo.im.bean.IMMsgCustomBean;
import galsabex.showdo.im.bean.IMMsgModel;
import galsabex.showdo.my.bean.AuthenticationModel;
import galsabex.showdo.my.bean.BindMsg;
import galsabex.showdo.my.bean.Fans;
import galsabex.showdo.my.bean.FansMsg;
import galsabex.showdo.my.bean.ModifyMsg;
import galsabex.showdo.my.bean.MyForwardMsg;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.my.bean.MyOrderDetailModel;
import galsabex.showdo.my.bean.MyOrderDetailMsg;
import galsabex.showdo.my.bean.MyOrderMsg;
import galsabex.showdo.my.bean.MyPageFavoriteProductModel;
import galsabex.showdo.my.bean.MyPageFavoriteProductMsg;
import galsabex.showdo.my.bean.MyPageFavoriteUserModel;
import galsabex.showdo.my.bean.MyPageFavoriteUserMsg;
import galsabex.showdo.my.bean.MyPageMsg;
import galsabex.showdo.my.bean.MyPageVideoMsg;
import galsabex.showdo.my.bean.MyRegisterInfoModel;
import galsabex.showdo.my.bean.MyRegisterInfoMsg;
import galsabex.showdo.my.bean.MyRegisterMsg;
import galsabex.showdo.my.bean.MyGalsabexMsg;
import galsabex.showdo.my.bean.NotificationSetting;
import galsabex.showdo.my.bean.OtherPageMsg;
import galsabex.showdo.my.bean.OtherPageShareModel;
import galsabex.showdo.my.bean.OtherPageShareMsg;
import galsabex.showdo.my.bean.OtherPageVideoModel;
import galsabex.showdo.my.bean.OtherPageVideoMsg;
import galsabex.showdo.my.bean.Setting;
import galsabex.showdo.my.voucher.bean.VoucherModel;
import galsabex.showdo.pay.bean.BankListMsg;
import galsabex.showdo.pay.bean.CurrentCardMsg;
import galsabex.showdo.pay.bean.MoneyInfoMsg;
import galsabex.showdo.pay.bean.WeChatMsg;
import galsabex.showdo.pay.common.PayConstants;
import galsabex.showdo.product.bean.AddStandardModel;
import galsabex.showdo.product.bean.ForwardProductBean;
import galsabex.showdo.product.bean.TypeModel;
import galsabex.showdo.product.bean.TypeMsg;
import galsabex.showdo.shop.bean.AuthenticationMsg;
import galsabex.showdo.shop.bean.CommonMsg;
import galsabex.showdo.shop.bean.DeleteMsg;
import galsabex.showdo.shop.bean.ForwardChargeInfoModel;
import galsabex.showdo.shop.bean.ForwardChargeInfoMsg;
import galsabex.showdo.shop.bean.GetLogisticsCompany;
import galsabex.showdo.shop.bean.GetLogisticsListMsg;
import galsabex.showdo.shop.bean.GetUserProductGroupModel;
import galsabex.showdo.shop.bean.GetUserProductGroupMsg;
import galsabex.showdo.shop.bean.GroupOfProductModel;
import galsabex.showdo.shop.bean.GroupOfProductMsg;
import galsabex.showdo.shop.bean.OrderDetailModel;
import galsabex.showdo.shop.bean.OrderDetailMsg;
import galsabex.showdo.shop.bean.PostLogisticsInfo;
import galsabex.showdo.shop.bean.PostRemarkMsg;
import galsabex.showdo.shop.bean.ProductManageModel;
import galsabex.showdo.shop.bean.ProductManageMsg;
import galsabex.showdo.shop.bean.ShareListModel;
import galsabex.showdo.shop.bean.ShareListMsg;
import galsabex.showdo.shop.bean.ShareUserProductListModel;
import galsabex.showdo.shop.bean.ShopManageMsg;
import galsabex.showdo.square.bean.BannerImgs;
import galsabex.showdo.square.bean.HotGroupImgs;

/**
 * Holds no per-call state of its own; besides the shared checkNull helper, the only state it
 * touches is static fields in Constants and PayConstants. One instance can therefore serve every
 * caller. The private constructor means code outside the class reaches it through getInstance.
 */
public class ShowParser {

    /**
     * The single field reader used by every parser here. Its getString result is passed straight
     * to isEmpty, equals and contains with no null check, so the parsers rely on it returning a
     * string even for keys the reply lacks. Changing that helper changes the empty-field behaviour
     * of every method in this class.
     */
    private static FastJsonWithNull checkNull = new FastJsonWithNull();

    /**
     * Private so that other classes cannot build their own instances and must go through the
     * holder below.
     */
    private ShowParser() {
    }

    /**
     * Initialization-on-demand holder: the JVM loads this nested class, and so builds the
     * instance, only when getInstance first reads the field. Class initialization is thread-safe
     * under the Java memory model, so no locking or volatile field is needed.
     */
    private static class ShowParserHolder {
        private final static ShowParser instance = new ShowParser();
    }

    /**
     * Returns the same instance on every call, built lazily on the first call through the holder
     * class.
     */
    public static ShowParser getInstance() {
        return ShowParserHolder.instance;
    }

    /**
     * Only null and the zero-length string count as empty. A string of spaces returns false and is
     * handed on to JSON.parseObject by every caller, so its handling is left to fastjson.
     */
    public boolean isStrEmpty(String json) {
        if (json == null || "".equals(json)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads an object whose values are keyed by one-based number strings rather than an array. For
     * an object of size 3 it fetches keys "1", "2" and "3" in that order. The keys must run from 1
     * without gaps, because the loop is bounded by the key count: with keys "1", "2" and "4" the
     * key "4" is never read and the lookup of "3" finds nothing.
     */
    private List<HotGroupImgs> parseGroupContent(JSONObject obj) {
        List<HotGroupImgs> result = new ArrayList<HotGroupImgs>();
        for (int i = 0; i < obj.size(); i++) {
            JSONObject temp = obj.getJSONObject(Integer.toString(i + 1));
            result.add(new HotGroupImgs(checkNull.getString(temp, "image"), checkNull.getString(temp, "group_item_id")));
        }
        return result;
    }

    /**
     * 解析顶部图片
     *
     * @param json
     * @return
     */
    public List<BannerImgs> square_header(String json) {
        // Returns an empty list for empty input. Otherwise every entry in the "list" array becomes
        // one BannerImgs, in array order, with no check of any "code" field.
        List<BannerImgs> result = new ArrayList<BannerImgs>();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            // The reply must contain a "list" array, because size() is called on it straight away
            // with no null check.
            JSONArray array = object.getJSONArray("list");
            for (int i = 0; i < array.size(); i++) {
                JSONObject temp = array.getJSONObject(i);
                // recommend_type is read as a string and converted with Integer.parseInt. A
                // non-numeric or empty value throws NumberFormatException and aborts the whole
                // parse, not just this entry: "2" gives 2, but "" throws.
                result.add(new BannerImgs(checkNull.getString(temp, "recommend_id"),
                        Integer.parseInt(checkNull.getString(temp, "recommend_type")),
                        checkNull.getString(temp, "recommend_image"),
                        checkNull.getString(temp, "recommend_title"),
                        checkNull.getString(temp, "recommend_content")));
            }
        }
        return result;
    }

    /**
     * 解析登录
     *
     * @param json
     * @return
     */
    public MyLoginMsg parseLogin(String json) {
        // Empty input returns a bean that has not been filled. Code 0 fills the profile, the
        // settings and the session globals. Every other code copies only the code and the server
        // message, passed through ShowDoTools.decode.
        MyLoginMsg result = new MyLoginMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0: {
                    result.setCode(0);
                    result.setUser_id(checkNull.getString(obj, "user_id"));
                    result.setAvatar(checkNull.getString(obj, "avatar"));
                    result.setNick_name(checkNull.getString(obj, "nick_name"));
                    result.setSeller_level(checkNull.getString(obj, "seller_level"));
                    result.setConsumer_level(checkNull.getString(obj, "consumer_level"));
                    result.setAuth_token(checkNull.getString(obj, "auth_token"));
                    result.setChat_token(checkNull.getString(obj, "chat_token"));
                    result.setIs_securied_transaction(checkNull.getString(obj, "is_securied_transaction"));
                    result.setIs_seven_day_refund(checkNull.getString(obj, "is_seven_day_refund"));
                    result.setPhone_number(checkNull.getString(obj, "phone_number"));
                    result.setShopping_package_count(checkNull.getString(obj, "shopping_package_count"));
                    result.setForward_rewards(checkNull.getString(obj, "forward_rewards"));
                    result.setIf_vip(checkNull.getIntValue(obj, "if_vip"));
                    result.setIf_official_vip(checkNull.getIntValue(obj, "if_official_vip"));
                    result.setIf_celebrity_vip(checkNull.getIntValue(obj, "if_celebrity_vip"));
                    // The nested "setting" value is read back as a string and parsed again, and
                    // its "notification_setting" is then read as a string and parsed a third time.
                    // Each nested level is rebuilt from its string form rather than taken as an
                    // object.
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(checkNull.getString(obj, "setting"));
                    Setting setting = new Setting();
                    // The Setting and NotificationSetting objects are attached to the result
                    // before they are filled. The setter calls below therefore fill the same
                    // objects the result already holds.
                    result.setSetting(setting);
                    NotificationSetting notificationSetting = new NotificationSetting();
                    setting.setNotificationSetting(notificationSetting);
                    JSONObject notification_setting = JSON.parseObject(
                            checkNull.getString(object, "notification_setting"));
                    // Each notification switch is stored as an int read from the nested object.
                    // The eight keys map one-to-one onto setters of the same name.
                    notificationSetting.setNotification_detail(checkNull.getIntValue(notification_setting, "notification_detail"));
                    notificationSetting.setNotification_immediate(checkNull.getIntValue(notification_setting, "notification_immediate"));
                    notificationSetting.setNotification_order(checkNull.getIntValue(notification_setting, "notification_order"));
                    notificationSetting.setNotification_system(checkNull.getIntValue(notification_setting, "notification_system"));
                    notificationSetting.setNotification_comment(checkNull.getIntValue(notification_setting, "notification_comment"));
                    notificationSetting.setNotification_commission(checkNull.getIntValue(notification_setting, "notification_commission"));
                    notificationSetting.setNotification_wifi_auto_play_video(checkNull.getIntValue(notification_setting, "notification_wifi_auto_play_video"));
                    notificationSetting.setNotification_wifi_auto_cache_video(checkNull.getIntValue(notification_setting, "notification_wifi_auto_cache_video"));
                    // On success, login also overwrites the app-wide static user id and chat token
                    // in Constants, which other code reads after this call. parseThirdlogin does
                    // the same on its success path. parseRegister does not.
                    Constants.USER_ID = checkNull.getString(obj, "user_id");
                    Constants.USER_CHAT_TOKEN = checkNull.getString(obj, "chat_token");
                    break;
                }
                default: {
                    // Any code other than 0 keeps the server's code and its decoded message; none
                    // of the profile fields or Constants are touched.
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 解析注册
     *
     * @param json
     * @return
     */
    public MyRegisterMsg parseRegister(String json) {
        // Codes 1, 2 and 3 get fixed local messages. Only unknown codes use the server's message,
        // passed through ShowDoTools.decode. On code 0 only the auth token and user id are kept,
        // and Constants is left as it was.
        MyRegisterMsg result = new MyRegisterMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setAuth_token(checkNull.getString(obj, "auth_token"));
                    result.setUser_id(checkNull.getString(obj, "user_id"));
                    break;
                }
                case 1: {
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    // Fixed text for code 1, saying the user name is already registered. The break
                    // sits just after the closing brace but still ends this case.
                    result.setMsg("用户名已注册");
                }
                break;
                case 2: {
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setMsg("手机号已经注册过！");
                    break;
                }
                case 3: {
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setMsg("非法手机号");
                    break;
                }
                default: {
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setMsg(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 解析圈
     *
     * @param json
     * @return
     */
    public CircleMsg parseCircle(String json) {
        // Code 0 builds a mixed feed of product and video posts. Code 2 marks the end of paging
        // with a fixed message. Any other code leaves the bean at its defaults.
        CircleMsg result = new CircleMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    // The list is parsed only when its string form is neither empty nor the
                    // literal "false". In either of those cases the method returns code 0 with an
                    // empty feed, so the caller cannot tell that apart from an empty page by code
                    // alone.
                    if (!checkNull.getString(obj, "list").isEmpty() && !checkNull.getString(obj, "list").equals("false")) {
                        JSONArray array = JSON.parseArray(checkNull.getString(obj, "list"));
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject temp = array.getJSONObject(i);
                            // Entry type 0 is a product post and type 1 a plain video post. Any
                            // other type falls into default and is skipped, so the feed can be
                            // shorter than the input array.
                            switch (checkNull.getIntValue(temp, "type")) {
                                case 0: {
                                    CircleListMsg msg = new CircleListMsg();
                                    msg.setType(0);
                                    msg.setUser_id(checkNull.getString(temp, "user_id"));
                                    msg.setNick_name(checkNull.getString(temp, "nick_name"));
                                    msg.setProduct_description(checkNull.getString(temp, "product_description"));
                                    msg.setProduct_id(checkNull.getString(temp, "product_id"));
                                    msg.setProduct_name(checkNull.getString(temp, "product_name"));
                                    msg.setHeader_image(checkNull.getString(temp, "product_head_image"));
                                    msg.setProduct_video(checkNull.getString(temp, "product_video"));
                                    msg.setAvatar(checkNull.getString(temp, "avatar"));
                                    msg.setMin_price(checkNull.getString(temp, "min_price"));
                                    msg.setMax_price(checkNull.getString(temp, "max_price"));
                                    // forward_count is read as an int, while prices and the
                                    // publish date stay strings as sent.
                                    msg.setForward_count(checkNull.getIntValue(temp, "forward_count"));
                                    msg.setPublish_date(checkNull.getString(temp, "publish_date"));
                                    msg.setForward_charge(checkNull.getString(temp, "forward_charge"));
                                    msg.setIs_faved(checkNull.getBoolean(temp, "is_faved"));
                                    // A forward_user_list of "0" means there are no forwarders.
                                    // Any other value is read as an array of user id and avatar
                                    // pairs and appended in order to this post's forward list.
                                    if (!checkNull.getString(temp, "forward_user_list").equals("0")) {
                                        JSONArray array1 = temp.getJSONArray("forward_user_list");
                                        for (int j = 0; j < array1.size(); j++) {
                                            JSONObject tmp = array1.getJSONObject(j);
                                            msg.getForwardLists().add(new ForwardList(checkNull.getIntValue(tmp,
                                                    "user_id"),
                                                    checkNull.getString(tmp, "avatar")));
                                        }
                                    }
                                    result.getListMsgs().add(msg);
                                    break;
                                }
                                case 1: {
                                    CircleListMsg msg = new CircleListMsg();
                                    msg.setType(1);
                                    msg.setUser_id(checkNull.getString(temp, "user_id"));
                                    msg.setNick_name(checkNull.getString(temp, "nick_name"));
                                    msg.setAvatar(checkNull.getString(temp, "avatar"));
                                    // Video posts reuse the product fields. The video id, title,
                                    // video URL and head image go into product_id, product_name,
                                    // product_video and header_image, so code reading those fields
                                    // gets video data when type is 1.
                                    msg.setProduct_id(checkNull.getString(temp, "normal_video_id"));
                                    msg.setProduct_name(checkNull.getString(temp, "normal_video_title"));
                                    msg.setProduct_video(checkNull.getString(temp, "normal_video"));
                                    msg.setHeader_image(checkNull.getString(temp, "normal_head_image"));
                                    msg.setForward_count(checkNull.getIntValue(temp, "forward_count"));
                                    msg.setVideo_play_count(checkNull.getIntValue(temp, "video_play_count"));
                                    result.getListMsgs().add(msg);
                                    break;
                                }
                                default:
                                    break;
                            }

                        }
                    }
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setMsg("列表已到头！");
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析加入購物車
     *
     * @param json
     * @return
     */
    public AddShoppingCartMsg parseAddShoppingCart(String json) {
        // Codes 0, 1 and 2 map to fixed local texts for: added, cart item limit reached, and
        // product missing. Any other code leaves the default code and message, so callers should
        // test for the known codes rather than for non-zero.
        AddShoppingCartMsg result = new AddShoppingCartMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0: {
                    result.setCode(0);
                    result.setMsg("加入成功");
                    break;
                }
                case 1: {
                    result.setCode(1);
                    result.setMsg("购物车内商品数已达到上限");
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMsg("该商品不存在");
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析生成商品的ID
     */
    public String parseCreateProductId(String json) {
        // Returns "" for empty input. Otherwise it returns whatever checkNull gives for "id",
        // without looking at any code field.
        String result = "";
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            result = checkNull.getString(obj, "id");
        }
        return result;
    }

    /**
     * 创建或者编辑商品返回的商品ID
     */
    public ReturnMsgModel getReturnMsg(String json) {
        // Copies the code, both ids and the decoded message without branching. The caller decides
        // from the code which of normal_id and product_id is meaningful.
        ReturnMsgModel result = new ReturnMsgModel();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            result.setCode(checkNull.getIntValue(obj, "code"));
            result.setNormal_id(checkNull.getString(obj, "normal_id"));
            result.setProduct_id(checkNull.getString(obj, "product_id"));
            result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
        }
        return result;
    }

    /**
     * 拼凑发布商品的规格
     */
    public String codePublishProduct(List<AddStandardModel> content) {
        // Each spec becomes one object in the output array, in list order. An empty list gives
        // "[]", and a null list throws NullPointerException in the enhanced for loop.
        JSONArray array = new JSONArray();
        for (AddStandardModel tmp : content) {
            JSONObject temp = new JSONObject();
            // type_id is written only when it is set. A spec with a null id is sent without the
            // key at all, rather than with a null value.
            if (tmp.getType_id() != null) {
                temp.put("type_id", tmp.getType_id());
            }
            // On the wire the spec's type and count are renamed type_name and stock; price keeps
            // its name.
            temp.put("type_name", tmp.getType());
            temp.put("price", tmp.getPrice());
            temp.put("stock", tmp.getCount());
            array.add(temp);
        }
        return array.toString();
    }

    /**
     * 单一产品的规格
     */
    public String codePublishSingle(String price, String count, String type_name) {
        // Produces the same shape as codePublishProduct for one spec that has no type_id: a
        // one-element array whose object holds type_name, price and stock, taken from the given
        // strings as they are.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("type_name", type_name);
        object.put("price", price);
        object.put("stock", count);
        array.add(object);
        return array.toString();
    }

    /**
     * 解析购物车商品列表
     */

    public ShoppingCartMsg parseShoppingCart(String json) {
        // Flattens the cart's nesting of shops and their products into one flat list of
        // ProductCartInfo. Each row also copies its shop's fields. For each shop it records where
        // that shop's rows start and how many there are.
        ShoppingCartMsg result = new ShoppingCartMsg();
        // 当前店铺第一件商品在列表中的位置，同一店铺的后续商品沿用
        int first = 0;
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0: {
                    result.setCode(0);
                    result.setTotal_count(checkNull.getIntValue(obj, "total_count"));
                    result.setTotal_price(checkNull.getString(obj, "total_price"));
                    // The selected-all flag is read from the key spelled "toatl_selected"; this
                    // spelling decides which key is looked up.
                    result.setTotal_selected(checkNull.getBoolean(obj, "toatl_selected"));
                    // The list is parsed only when its string form is neither empty nor "false".
                    // Otherwise the method returns code 0 with no rows and an empty size map.
                    if (!checkNull.getString(obj, "list").isEmpty() && !checkNull.getString(obj, "list").equals("false")) {
                        JSONArray array = obj.getJSONArray("list");

                        // lastUserSize is the running number of rows added by earlier shops. It
                        // becomes the start offset recorded for the next shop.
                        int lastUserSize = 0;
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp1 = array.getJSONObject(i);
                            // Each list entry wraps its shop in a "user" value, which is reparsed
                            // here from its string form. The shop's products sit in that object's
                            // "product" array.
                            tmp1 = JSON.parseObject(checkNull.getString(tmp1, "user"));
                            JSONArray arr = tmp1.getJSONArray("product");
                            // A shop without a product array is skipped entirely. It adds no rows,
                            // no entry in the size map and nothing to lastUserSize.
                            if (arr != null) {
                                for (int j = 0; j < arr.size(); j++) {
                                    // At a shop's first product, first takes the current list
                                    // size, which is that shop's starting row. For example, after
                                    // a first shop with 3 products, every row of the second shop
                                    // gets firstPosition 3.
                                    if (j == 0) {
                                        first = result.getProductCartInfos().size();
                                    }
                                    JSONObject tmp2 = arr.getJSONObject(j);
                                    ProductCartInfo item = new ProductCartInfo();
                                    item.setUser_id(checkNull.getString(tmp1, "user_id"));
                                    item.setNick_name(checkNull.getString(tmp1, "nick_name"));
                                    item.setAvatar(checkNull.getString(tmp1, "avatar"));
                                    // Shop-level totals, selection and identity are copied into
                                    // every row of that shop, so each row carries enough context
                                    // for the list to show its shop header.
                                    item.setShop_total_count(checkNull.getIntValue(tmp1, "shop_total_count"));
                                    item.setShop_total_price(checkNull.getString(tmp1, "shop_total_price"));
                                    item.setUser_is_selected(checkNull.getBoolean(tmp1, "is_selected"));
                                    // The shop's whole raw product array string is stored on every
                                    // one of its rows.
                                    item.setProduct(checkNull.getString(tmp1, "product"));
                                    item.setProduct_id(checkNull.getString(tmp2, "product_id"));
                                    item.setProduct_name(checkNull.getString(tmp2, "product_name"));
                                    item.setProduct_image(checkNull.getString(tmp2, "product_image"));
                                    item.setProduct_price(checkNull.getString(tmp2, "product_price"));
                                    item.setProduct_type(checkNull.getString(tmp2, "product_type"));
                                    item.setProduct_type_id(checkNull.getIntValue(tmp2, "product_type_id"));
                                    item.setProduct_status(checkNull.getIntValue(tmp2, "product_status"));
                                    item.setProduct_stock(checkNull.getIntValue(tmp2, "product_stock"));
                                    item.setProduct_user_id(checkNull.getString(tmp2, "product_user_id"));
                                    item.setProduct_count(checkNull.getIntValue(tmp2, "product_count"));
                                    item.setProduct_is_selected(checkNull.getBoolean(tmp2, "is_select"));
                                    // Firstlist marks the row that begins a shop group, and
                                    // FirstPosition lets any row in the group jump back to that
                                    // row.
                                    item.setFirstlist(j == 0);
                                    item.setFirstPosition(first);
                                    item.setSid(checkNull.getString(tmp2, "sid"));
                                    // Spike price is read as a double, and the market and spike
                                    // states as ints. The log call below prints the same three
                                    // values for each row.
                                    item.setSpike_price(checkNull.getDouble(tmp2, "spike_price"));
                                    item.setIs_on_market(checkNull.getIntValue(tmp2, "is_on_market"));
                                    item.setIs_spike(checkNull.getIntValue(tmp2, "is_spike"));
                                    Log.i("app_log", "正常商品下架状态：" + checkNull.getIntValue(tmp2, "is_on_market") +
                                            "秒杀商品下架状态：" + checkNull.getIntValue(tmp2, "is_spike") +
                                            "秒杀价格：" + checkNull.getDouble(tmp2, "spike_price"));

                                    result.getProductCartInfos().add(item);
                                }

                                // Each shop's size-map value has the form "start,count". Example:
                                // shops with 3 and 2 products give "0,3" and "3,2", and
                                // lastUserSize goes from 3 to 5.
                                String secondString;
                                // The first shop writes i, which is 0, and sets lastUserSize
                                // outright. If that first shop was skipped for having no product
                                // array, lastUserSize is still 0 when the next shop is reached, so
                                // its start is still correct.
                                if (i == 0) {
                                    secondString = i + "," + arr.size();
                                    lastUserSize = arr.size();
                                } else {
                                    secondString = lastUserSize + "," + arr.size();
                                    lastUserSize = lastUserSize + arr.size();
                                }
                                // The map is keyed by the shop's user id. If a shop appears twice
                                // in the list, its later start and count replace the earlier ones,
                                // while all its rows stay in the flat list.
                                result.getUserSizeList().put(checkNull.getString(tmp1, "user_id"), secondString);
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    result.setCode(2);
                    // Code 2 carries no rows, only the code and the decoded server message.
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析结算商品信息
     */

    public PayMsg parsePayMsg(String json) {
        // Builds the checkout summary: totals, an optional delivery address, flattened product
        // rows for each shop, and optional vouchers. As side effects it stores the raw list JSON
        // for parseProductContent and rebuilds PayConstants.user_id.
        PayMsg result = new PayMsg();
        // 当前店铺第一件商品在列表中的位置，同一店铺的后续商品沿用
        int first = 0;
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    result.setTotal_count(checkNull.getIntValue(obj, "total_count"));
                    result.setTotal_price(checkNull.getString(obj, "total_price"));
                    result.setTotal_delivery_charge(checkNull.getString(obj, "total_delivery_charge"));
                    result.setShop_type(checkNull.getString(obj, "shop_type"));
                    // The address counts as present only when its string form contains "{". In
                    // that case Reserve_info is 1 and the five address fields are read. Otherwise
                    // Reserve_info is 0 and those fields stay unset.
                    if (checkNull.getString(obj, "reserver_info").contains("{")) {
                        JSONObject obj1 = JSON.parseObject(checkNull.getString(obj, "reserver_info"));
                        result.setReserve_info(1);
                        result.setInfoId(checkNull.getIntValue(obj1, "id"));
                        result.setInfoName(checkNull.getString(obj1, "name"));
                        result.setInfoTel(checkNull.getString(obj1, "phone_number"));
                        result.setInfoAddress(checkNull.getString(obj1, "address"));
                        result.setInfoLocation(checkNull.getString(obj1, "location"));
                    } else {
                        result.setReserve_info(0);
                    }
                    // The list, the stored raw string and the shop id string are handled only when
                    // "list" is neither empty nor "false".
                    if (!checkNull.getString(obj, "list").isEmpty() && !checkNull.getString(obj, "list").equals("false")) {
                        JSONArray array = obj.getJSONArray("list");
                        // The unmodified list string is kept on the result because
                        // parseProductContent parses it again to build the order request. Editing
                        // the rows built below does not change that string.
                        result.setList(checkNull.getString(obj, "list"));
                        // PayConstants.user_id is a shared static string. It is cleared here and
                        // then extended with each shop's id followed by a comma, so shops 7 and 9
                        // give "7,9,". It is cleared only when a list is present, so a reply
                        // without a list leaves the previous value in place.
                        PayConstants.user_id = "";
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp1 = array.getJSONObject(i);
                            // Shop data is reparsed from the "user" value's string form, as in
                            // parseShoppingCart. Shop-level fields come from tmp3 and
                            // product-level fields from tmp2.
                            JSONObject tmp3 = JSON.parseObject(checkNull.getString(tmp1, "user"));
                            PayConstants.user_id += checkNull.getString(tmp3, "user_id") + ",";

                            // The product array is read only when its string form is non-empty. A
                            // shop whose product value is empty still adds its id to
                            // PayConstants.user_id but contributes no rows.
                            if (!checkNull.getString(tmp3, "product").isEmpty()) {
                                JSONArray arr = tmp3.getJSONArray("product");
                                for (int j = 0; j < arr.size(); j++) {
                                    // first holds the row index where the current shop's rows
                                    // begin, and is passed into every PaylistMsg of that shop.
                                    if (j == 0) {
                                        first = result.getPaylistMsgs().size();
                                    }
                                    JSONObject tmp2 = arr.getJSONObject(j);
                                    // The two booleans mark the shop's first and last product. For
                                    // 3 products they are (true,false), (false,false) and
                                    // (false,true); for a single product both are true. The final
                                    // argument is 1 when spike_price is above 0 and 0 otherwise,
                                    // so 9.9 gives 1 and 0 gives 0.
                                    result.getPaylistMsgs().add(new PaylistMsg(
                                            checkNull.getString(tmp3, "user_id"),
                                            checkNull.getString(tmp2, "product_id"),
                                            checkNull.getString(tmp3, "nick_name"),
                                            checkNull.getString(tmp3, "avatar"),
                                            checkNull.getString(tmp3, "shop_total_price"),
                                            checkNull.getIntValue(tmp3, "shop_total_count"),
                                            checkNull.getString(tmp3, "shop_delivery_charge"),
                                            checkNull.getIntValue(tmp2, "id"),
                                            checkNull.getString(tmp2, "product_name"),
                                            checkNull.getString(tmp2, "product_image"),
                                            checkNull.getIntValue(tmp2, "type_id"),
                                            checkNull.getString(tmp2, "product_type"),
                                            checkNull.getIntValue(tmp2, "product_status"),
                                            checkNull.getIntValue(tmp2, "product_stock"),
                                            checkNull.getIntValue(tmp2, "product_count"),
                                            checkNull.getString(tmp2, "product_delivery_price"),
                                            checkNull.getString(tmp2, "product_price"),
                                            checkNull.getFloat(tmp2, "forward_charge"),
                                            checkNull.getString(tmp3, "shop_type"),
                                            checkNull.getIntValue(tmp2, "is_on_market"),
                                            j == 0, j == arr.size() - 1, first,
                                            checkNull.getDouble(tmp2, "spike_price"),
                                            checkNull.getDouble(tmp2, "spike_price") > 0 ? 1 : 0
                                    ));
                                }
                            }
                        }
                    }
                    // Vouchers are optional. When the key is empty or "false", setVoucherModels is
                    // not called and the result keeps whatever voucher list it started with.
                    if (!checkNull.getString(obj, "vouchers").isEmpty() && !checkNull.getString(obj, "vouchers").equals("false")) {
                        JSONArray voucherList = obj.getJSONArray("vouchers");
                        List<VoucherModel> models = new ArrayList<>();
                        // The list is attached before it is filled, so the result ends up holding
                        // every voucher added in the loop below, in reply order.
                        result.setVoucherModels(models);
                        for (int i = 0; i < voucherList.size(); i++) {
                            VoucherModel model = new VoucherModel();
                            JSONObject modelJson = voucherList.getJSONObject(i);
                            model.setVoucher_sn(checkNull.getString(modelJson, "voucher_sn"));
                            model.setVoucher_amount(checkNull.getString(modelJson, "voucher_amount"));
                            model.setVoucher_description(checkNull.getString(modelJson, "voucher_description"));
                            models.add(model);
                        }
                    }
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    // Code 2 gets a fixed text saying the product does not exist; the server
                    // message is not read.
                    result.setMsg("商品不存在");
                    break;
                }
                case 5: {
                    result.setCode(checkNull.getIntValue(obj, "code"));
                    // Code 5's message is stored exactly as received, without the
                    // ShowDoTools.decode step that other branches use.
                    result.setMsg(checkNull.getString(obj, "message"));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }


    /**
     * Builds the order request for one product: an array holding a single object with product_id,
     * product_count, product_type_id and spike_or_normal. spike_or_normal is 1 when isScekill is
     * true and 0 otherwise. For example, ("12", 2, 5, true) gives one object with those three
     * values and spike_or_normal 1.
     */
    public String PaymentProductInfo(String id, int count, int type_id, boolean isScekill) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("product_id", id);
        object.put("product_count", count);
        object.put("product_type_id", type_id);
        if (!isScekill) {
            object.put("spike_or_normal", 0);
        } else {
            object.put("spike_or_normal", 1);
        }
        array.add(object);
        return array.toString();
    }

    /**
     * 我的模块解析
     */

    /**
     * 解析用户信息
     *
     * @param json
     * @return
     */
    public MyPageMsg parseProfile(String json) {
        // Code 0 fills the user's own profile and counters. Every other code copies only the code
        // and the decoded message.
        MyPageMsg result = new MyPageMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);
                    result.setNick_name(checkNull.getString(object, "nick_name"));
                    result.setGender(checkNull.getString(object, "gender"));
                    result.setAvatar(checkNull.getString(object, "avatar"));
                    result.setIf_vip(checkNull.getIntValue(object, "if_vip"));
                    result.setIf_official_vip(checkNull.getIntValue(object, "if_official_vip"));
                    result.setIf_celebrity_vip(checkNull.getIntValue(object, "if_celebrity_vip"));
                    result.setIf_authentication(checkNull.getIntValue(object, "if_authentication"));
                    result.setShop_header(checkNull.getString(object, "shop_header"));
                    result.setOpen_date(checkNull.getString(object, "open_date"));
                    result.setProvince(checkNull.getString(object, "province"));
                    result.setHeader_video(checkNull.getString(object, "header_video"));
                    result.setIf_wechat(checkNull.getIntValue(object, "if_wechat"));
                    result.setIf_weibo(checkNull.getIntValue(object, "if_weibo"));
                    result.setSignature(checkNull.getString(object, "signature"));
                    result.setFavorite_product_count(checkNull.getIntValue(object, "favorite_product_count"));
                    result.setFriend_shop_count(checkNull.getIntValue(object, "friend_shop_count"));
                    result.setShare_count(checkNull.getIntValue(object, "share_count"));
                    result.setVideo_count(checkNull.getIntValue(object, "video_count"));
                    result.setFans_count(checkNull.getIntValue(object, "fans_count"));
                    result.setNormal_count(checkNull.getIntValue(object, "normal_count"));
                    result.setHeader_video_id(checkNull.getString(object, "header_video_id"));
                    // shop_agreement is read with the plain fastjson getter rather than checkNull,
                    // and is kept as a raw JSONArray instead of being converted into beans.
                    result.setShop_agreement(object.getJSONArray("shop_agreement"));
                    result.setShop_coupon(checkNull.getIntValue(object, "shop_coupon"));
                    break;
                }
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return result;
    }

    /**
     * 发现-解析用户视频列表
     *
     * @param json
     * @return
     */
    public MyPageVideoMsg parseUserVideo(String json) {
        // Code 0 records only the code, and code 2 records the code and the decoded message. Any
        // other code leaves the bean at its defaults.
        MyPageVideoMsg result = new MyPageVideoMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    if (!checkNull.getString(object, "list").isEmpty()) {
                        JSONArray array = object.getJSONArray("list");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                        }
                    }
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 我的模块-解析我的收藏
     *
     * @param json
     * @return
     */
    public MyPageFavoriteProductMsg parseFavoriteProducts(String json) {
        // Builds the favourites list, in which product rows and video rows share one model type.
        MyPageFavoriteProductMsg result = new MyPageFavoriteProductMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            // A code of -1 is filtered out before the switch and leaves the bean at its defaults,
            // the same outcome as any other code the switch does not handle.
            if (checkNull.getIntValue(object, "code") != -1) {
                switch (checkNull.getIntValue(object, "code")) {
                    case 0: {
                        result.setCode(checkNull.getIntValue(object, "code"));
                        // On code 0, "list" is used without a null check, so a success reply has
                        // to include the array.
                        JSONArray array = object.getJSONArray("list");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            MyPageFavoriteProductModel item = new MyPageFavoriteProductModel();
                            // Type 1 rows read product keys and type 2 rows read normal-video keys
                            // into the same model fields. Any other type still adds an item,
                            // carrying only its default values.
                            switch (checkNull.getIntValue(tmp, "type")) {
                                case 1: {
                                    item.setType(1);
                                    item.setId(checkNull.getString(tmp, "product_id"));
                                    item.setHeader_image(checkNull.getString(tmp, "product_head_image"));
                                    item.setProduct_name(checkNull.getString(tmp, "product_name"));
                                    // The minimum price is read as a float and the publish date as
                                    // a long, unlike the string forms used for these values in the
                                    // feed parsers.
                                    item.setProduct_min_price(checkNull.getFloat(tmp, "min_price"));
                                    item.setPublish_date(checkNull.getLong(tmp, "publish_date"));
                                    item.setProduct_video(checkNull.getString(tmp, "product_video"));
                                    item.setVideo_play_count(checkNull.getIntValue(tmp, "video_play_count"));
                                    break;
                                }
                                case 2: {
                                    item.setType(2);
                                    item.setId(checkNull.getString(tmp, "normal_video_id"));
                                    item.setProduct_name(checkNull.getString(tmp, "normal_video_title"));
                                    item.setHeader_image(checkNull.getString(tmp, "normal_video_head_image"));
                                    item.setPublish_date(checkNull.getLong(tmp, "publish_date"));
                                    item.setProduct_video(checkNull.getString(tmp, "normal_video"));
                                    item.setVideo_play_count(checkNull.getIntValue(tmp, "video_play_count"));
                                    break;
                                }
                                default:
                                    break;
                            }
                            result.getList().add(item);
                        }
                        break;
                    }
                    case 2:
                        result.setCode(checkNull.getIntValue(object, "code"));
                        result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                        break;
                    default:
                        break;
                }
            }
        }
        return result;
    }

    /**
     * 我的模块-解析我的关注
     *
     * @param json
     * @return
     */
    public MyPageFavoriteUserMsg parseFavoriteUsers(String json) {
        // Each "list" entry becomes one MyPageFavoriteUserModel, built from ten values in
        // constructor order. The flags are read as ints, while the fans and friend-shop counts
        // stay strings. The array is not null-checked on code 0.
        MyPageFavoriteUserMsg result = new MyPageFavoriteUserMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    JSONArray array = object.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject tmp = array.getJSONObject(i);
                        result.getList().add(
                                new MyPageFavoriteUserModel(checkNull.getString(tmp, "user_id"),
                                        checkNull.getString(tmp, "avatar"), checkNull.getString(tmp, "nick_name"),
                                        checkNull.getIntValue(tmp, "if_vip"), checkNull.getIntValue(tmp, "is_faved"),
                                        checkNull.getString(tmp, "signature"), checkNull.getIntValue(tmp, "if_official_vip"),
                                        checkNull.getIntValue(tmp, "if_celebrity_vip"), checkNull.getString(tmp, "fans_count"),
                                        checkNull.getString(tmp, "friend_shop_count")));
                    }
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 我的模块-加载更多关注
     *
     * @param json
     * @return
     */
    public MyPageFavoriteUserMsg loadMoreFavoriteUsers(MyPageFavoriteUserMsg input, String json) {
        // Appends the next page onto the caller's bean and returns that same bean. The json is
        // parsed once here to read the code, and again inside parseFavoriteUsers to build the new
        // rows.
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    input.setCode(0);
                    // Only the rows of the fresh parse are taken; the caller's earlier rows stay
                    // in front, in their original order.
                    input.getList().addAll(parseFavoriteUsers(json).getList());
                    break;
                }
                case 2: {
                    // Code 2 updates the code and message but keeps every row already loaded, so
                    // the list shown so far survives the end of paging.
                    input.setCode(2);
                    input.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return input;
    }

    /**
     * 解析修改会员信息
     *
     * @param json
     * @return
     */
    public ModifyMsg parseModifyInfo(String json) {
        // Copies the code and the raw message with no branching. The message is not passed through
        // decode, unlike most parsers here.
        ModifyMsg result = new ModifyMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            result.setCode(checkNull.getIntValue(object, "code"));
            result.setMessage(checkNull.getString(object, "message"));
        }
        return result;
    }

    /**
     * 解析秀豆个人信息
     *
     * @param json
     * @return
     */
    public MyGalsabexMsg paseInfo(String json) {
        // Copies the account summary and order counters without reading or branching on any code
        // field, so an error reply produces a bean filled with whatever checkNull returns.
        MyGalsabexMsg result = new MyGalsabexMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            result.setUser_id(checkNull.getString(object, "user_id"));
            result.setAvatar(checkNull.getString(object, "avatar"));
            result.setNick_name(checkNull.getString(object, "nick_name"));
            result.setIf_vip(checkNull.getIntValue(object, "if_vip"));
            // if_wechat and if_weibo become booleans by string comparison: only "1" gives true, so
            // "0", "" or "true" all give false.
            result.setIf_wechat(checkNull.getString(object, "if_wechat").equals("1") ? true : false);
            result.setIf_weibo(checkNull.getString(object, "if_weibo").equals("1") ? true : false);
            result.setMobile(checkNull.getString(object, "mobile"));
            result.setAddress(checkNull.getString(object, "address"));
            result.setAge(checkNull.getString(object, "age"));
            result.setGender(checkNull.getString(object, "gender"));
            result.setAll_count(checkNull.getIntValue(object, "all_count"));
            result.setUnpay_count(checkNull.getIntValue(object, "unpay_count"));
            result.setUnreceive_count(checkNull.getIntValue(object, "unreceive_count"));
            result.setComplete_count(checkNull.getIntValue(object, "complete_count"));
            result.setIf_celebrity_vip(checkNull.getIntValue(object, "if_celebrity_vip"));
            result.setIf_official_vip(checkNull.getIntValue(object, "if_official_vip"));
            result.setOrder_payment_wait_count(checkNull.getString(object, "order_payment_wait_count"));
        }
        return result;
    }

    public MyGalsabexMsg paseInfo2(String json) {
        // A wider form of paseInfo for a different reply shape. It reads province instead of
        // address, takes all_count from "all_order_count", and adds the signature, withdrawable
        // money, agreement, order counters and shipping address.
        MyGalsabexMsg result = new MyGalsabexMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            result.setUser_id(checkNull.getString(object, "user_id"));
            result.setAvatar(checkNull.getString(object, "avatar"));
            result.setNick_name(checkNull.getString(object, "nick_name"));
            result.setIf_vip(checkNull.getIntValue(object, "if_vip"));
            result.setIf_official_vip(checkNull.getIntValue(object, "if_official_vip"));
            result.setIf_celebrity_vip(checkNull.getIntValue(object, "if_celebrity_vip"));
            result.setIf_wechat(checkNull.getString(object, "if_wechat").equals("1") ? true : false);
            result.setIf_weibo(checkNull.getString(object, "if_weibo").equals("1") ? true : false);
            result.setMobile(checkNull.getString(object, "mobile"));
            result.setProvince(checkNull.getString(object, "province"));
            result.setGender(checkNull.getString(object, "gender"));
            result.setAll_count(checkNull.getIntValue(object, "all_order_count"));
            result.setUnpay_count(checkNull.getIntValue(object, "unpay_count"));
            result.setUnreceive_count(checkNull.getIntValue(object, "unreceive_count"));
            result.setComplete_count(checkNull.getIntValue(object, "complete_count"));
            result.setSignature(checkNull.getString(object, "signature"));
            result.setOrder_payment_wait_count(checkNull.getString(object, "order_payment_wait_count"));
            result.setCan_withdrawals_money(checkNull.getString(object, "can_withdrawals_money"));
            // The agreement array is read with the plain getter and kept raw, in the same way as
            // in parseProfile.
            result.setShop_agreement(object.getJSONArray("shop_agreement"));
            result.setBuyer_order_count(checkNull.getIntValue(object, "buyer_order_count"));
            result.setSeller_order_count(checkNull.getIntValue(object, "seller_order_count"));
            result.setShare_manageView_count(checkNull.getIntValue(object, "share_manageView_count"));
            result.setProduct_manageView_count(checkNull.getIntValue(object, "product_manageView_count"));
            result.setShipping_address(checkNull.getString(object, "shipping_address"));
        }
        return result;
    }

    /**
     * 解析认证显示
     *
     * @param json
     * @return
     */
    public AuthenticationModel authenticationPerview(String json, int type) {
        // type chooses which sections of "data" are read. Type 1 adds the ID card images. Type 2
        // adds the card images and the celebrity fields. Type 3 adds the official certificate
        // images. Any other value reads only the basic and bank info.
        AuthenticationModel model = new AuthenticationModel();
        if (!isStrEmpty(json)) {
            JSONObject root = JSON.parseObject(json);
            // data is fetched before the switch but is used only in the code 0 branch; other codes
            // read just the root code and message.
            JSONObject data = root.getJSONObject("data");
            switch (checkNull.getIntValue(root, "code")) {
                case 0: {
                    model.setCode(0);
                    JSONObject basicObject = data.getJSONObject("basic_info");
                    JSONObject bankObject = data.getJSONObject("bank_info");
                    JSONObject cardObject = data.getJSONObject("card_info");
                    JSONObject celebrityObject = data.getJSONObject("celebrity_info");
                    JSONObject officialObject = data.getJSONObject("official_info");
                    model.setNickname(checkNull.getString(basicObject, "nickname"));
                    model.setReal_name(checkNull.getString(basicObject, "real_name"));
                    model.setCard_number(checkNull.getString(basicObject, "card_number"));
                    model.setPhone_number(checkNull.getString(basicObject, "phone_number"));
                    model.setQq_or_wechat_number(checkNull.getString(basicObject, "qq_or_wechat_number"));
                    model.setBank_type(checkNull.getString(bankObject, "bank_type"));
                    model.setBank_card_number(checkNull.getString(bankObject, "bank_card_number"));
                    model.setBank_open_area(checkNull.getString(bankObject, "bank_open_area"));
                    model.setBank_name(checkNull.getString(bankObject, "bank_name"));
                    model.setBank_branch(checkNull.getString(bankObject, "bank_branch"));
                    if (type == 1) {
                        model.setCard_front_image(checkNull.getString(cardObject, "card_front_image"));
                        model.setCard_back_image(checkNull.getString(cardObject, "card_back_image"));
                    } else if (type == 2) {
                        model.setCard_front_image(checkNull.getString(cardObject, "card_front_image"));
                        model.setCard_back_image(checkNull.getString(cardObject, "card_back_image"));
                        model.setBaidu_link(checkNull.getString(celebrityObject, "baidu_link"));
                        model.setNews_link(checkNull.getString(celebrityObject, "news_link"));
                        model.setWeibo_link(checkNull.getString(celebrityObject, "weibo_link"));
                        model.setOther(checkNull.getString(celebrityObject, "other"));
                        model.setIdentity_image_qn(checkNull.getString(celebrityObject, "identity_image_qn"));
                        model.setWeibo_weixin_nick_name(checkNull.getString(celebrityObject, "weibo_weixin_nick_name"));
                    } else if (type == 3) {
                        model.setEnterprise_business_license_qn(checkNull.getString(officialObject,
                                "enterprise_business_license_qn"));
                        model.setEnterprise_tax_registration_certificate_qn(checkNull.getString(officialObject,
                                "enterprise_tax_registration_certificate_qn"));
                        model.setOrganization_code_certificate_qn(
                                checkNull.getString(officialObject, "organization_code_certificate_qn"));
                        model.setBank_account_permits_qn(checkNull.getString(officialObject, "bank_account_permits_qn"));
                        model.setTrademark_registration_qn(checkNull.getString(officialObject, "trademark_registration_qn"));
                        model.setProduct_test_report_qn(checkNull.getString(officialObject, "product_test_report_qn"));
                        model.setCorporate_identity_qn(checkNull.getString(officialObject, "corporate_identity_qn"));
                    }

                    break;
                }
                default: {
                    model.setCode(checkNull.getIntValue(root, "code"));
                    // The error message is stored as received, without decode.
                    model.setMessage(checkNull.getString(root, "message"));
                    break;
                }
            }
        }
        return model;
    }

    /**
     * 解析他人信息
     *
     * @param json
     * @return
     */
    public OtherPageMsg parseOtherProfile(String json) {
        // Parses another user's public profile. Unlike the user's own profile, it decides between
        // error and success by whether the key exists, not by its value.
        OtherPageMsg result = new OtherPageMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            // A "code" key marks an error reply, whatever its value; a success reply carries none.
            // That is why code 0 is set by hand in the else branch.
            if (object.containsKey("code")) {
                result.setCode(checkNull.getIntValue(object, "code"));
                result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
            } else {
                result.setCode(0);
                result.setNick_name(checkNull.getString(object, "nick_name"));
                result.setAvatar(checkNull.getString(object, "avatar"));
                result.setIf_vip(checkNull.getIntValue(object, "if_vip"));
                result.setIf_celebrity_vip(checkNull.getIntValue(object, "if_celebrity_vip"));
                result.setIf_official_vip(checkNull.getIntValue(object, "if_official_vip"));
                result.setIf_authentication(checkNull.getIntValue(object, "if_authentication"));
                result.setOpen_date(checkNull.getString(object, "open_date"));
                result.setProvince(checkNull.getString(object, "province"));
                result.setHeader_video(checkNull.getString(object, "header_video"));
                result.setIf_wechat(checkNull.getIntValue(object, "if_wechat"));
                result.setIf_weibo(checkNull.getIntValue(object, "if_weibo"));
                result.setSignature(checkNull.getString(object, "signature"));
                result.setShare_count(checkNull.getIntValue(object, "share_count"));
                result.setVideo_count(checkNull.getIntValue(object, "video_count"));
                result.setShop_header(checkNull.getString(object, "shop_header"));
                result.setFans_count(checkNull.getIntValue(object, "fans_count"));
                // is_faved is read as a boolean here, while the other flags on this profile are
                // ints.
                result.setIs_faved(checkNull.getBoolean(object, "is_faved"));
                result.setNormal_count(checkNull.getIntValue(object, "normal_count"));
                result.setFav_count(checkNull.getIntValue(object, "fav_count"));
                result.setHeader_video_id(checkNull.getString(object, "header_video_id"));
                result.setShop_coupon(checkNull.getIntValue(object, "shop_coupon"));
            }
        }
        return result;
    }

    /**
     * 解析其他商品列表
     *
     * @param json
     * @return
     */
    public OtherPageVideoMsg parseOtherProductList(String json) {
        // Code -1 is filtered out first. On code 0, "list" is read only when its string form is
        // non-empty, and each row becomes one OtherPageVideoModel made from the product id, name,
        // image, the publish date as a long, the forward count and total sales.
        OtherPageVideoMsg result = new OtherPageVideoMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            if (checkNull.getIntValue(object, "code") != -1) {
                switch (checkNull.getIntValue(object, "code")) {
                    case 0: {
                        result.setCode(checkNull.getIntValue(object, "code"));
                        if (!checkNull.getString(object, "list").isEmpty()) {
                            JSONArray array = object.getJSONArray("list");
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject tmp = array.getJSONObject(i);
                                result.getList()
                                        .add(new OtherPageVideoModel(checkNull.getString(tmp, "product_id"),
                                                checkNull.getString(tmp, "product_name"),
                                                checkNull.getString(tmp, "product_head_image"),
                                                checkNull.getLong(tmp, "publish_date"),
                                                checkNull.getIntValue(tmp, "forward_count"),
                                                checkNull.getIntValue(tmp, "total_sale_count")));
                            }
                        }
                        break;
                    }
                    case 2: {
                        result.setCode(checkNull.getIntValue(object, "code"));
                        // Code 2 stores the message as received, without decode.
                        result.setMessage(checkNull.getString(object, "message"));
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        return result;
    }

    /**
     * 解析他人分享列表
     *
     * @param json
     * @return
     */
    public OtherPageShareMsg parseOtherShareList(String json) {
        // Each "list" entry becomes one OtherPageShareModel. The array is not null-checked on code
        // 0, so a success reply has to include it.
        OtherPageShareMsg result = new OtherPageShareMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    JSONArray array = object.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject tmp = array.getJSONObject(i);
                        OtherPageShareModel item = new OtherPageShareModel();
                        item.setProduct_id(checkNull.getString(tmp, "product_id"));
                        item.setProduct_name(checkNull.getString(tmp, "product_name"));
                        item.setProduct_head_image(checkNull.getString(tmp, "product_head_image"));
                        item.setPublish_date(checkNull.getLong(tmp, "publish_date"));
                        // forward_count is checked as a string first. Any value containing "false"
                        // becomes 0; otherwise it is read as an int. So false gives 0 and 12 gives
                        // 12.
                        item.setForward_count(checkNull.getString(tmp, "forward_count").contains("false") ? 0
                                : checkNull.getIntValue(tmp, "forward_count"));
                        result.getList().add(item);
                    }
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析收货人信息
     */

    public List<AddressListMsg> parseAddressList(String json) {
        // Returns an empty list for empty input, for any code other than 0, or when "list" is
        // missing. Otherwise it returns one AddressListMsg for each entry, in reply order.
        List<AddressListMsg> result = new ArrayList<AddressListMsg>();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    if (object.get("list") != null) {
                        JSONArray array = object.getJSONArray("list");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            // The constructor takes, in order: id, name, phone, the default flag
                            // as a boolean, post code, location, address, and address_array kept
                            // as a string.
                            result.add(new AddressListMsg(checkNull.getIntValue(tmp, "id"), checkNull.getString(tmp, "name"),
                                    checkNull.getString(tmp, "phone_number"), checkNull.getBoolean(tmp, "is_default"),
                                    checkNull.getString(tmp, "post_code"), checkNull.getString(tmp, "location"),
                                    checkNull.getString(tmp, "address"), checkNull.getString(tmp, "address_array")));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Recognises only codes 0 and 2. Code 2 adds a fixed failure text, then falls through to
     * default, which only breaks, so nothing else changes. Any other code leaves the bean at its
     * defaults.
     */
    public AddMsg parseAddMsg(String json) {
        AddMsg result = new AddMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    break;
                case 2:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("添加失败");
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Unlike parseAddMsg, any non-zero code keeps the code and the server's message, undecoded.
     */
    public AddMsg parseEditMsg(String json) {
        AddMsg result = new AddMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg(checkNull.getString(object, "message"));
                    break;
            }
        }
        return result;
    }

    /**
     * Writes the four region ids as a JSON array string in province, city, district and street
     * order; for example (1, 2, 3, 4) gives "[1,2,3,4]".
     */
    public String AddressArray(int provinceId, int cityId, int districtId, int streetId) {
        JSONArray array = new JSONArray();

        array.add(provinceId);
        array.add(cityId);
        array.add(districtId);
        array.add(streetId);

        return array.toString();

    }

    /**
     * Same as AddressArray without the street level; for example (1, 2, 3) gives "[1,2,3]".
     */
    public String AddressArray3(int provinceId, int cityId, int districtId) {
        JSONArray array = new JSONArray();

        array.add(provinceId);
        array.add(cityId);
        array.add(districtId);
        return array.toString();
    }

    /**
     * Code 0 sets a fixed success text and fills the address list from the reply's "list", but
     * only when that array is present and non-empty. Code 2 sets a fixed not-found text and then
     * falls through to default, which changes nothing.
     */
    public DMsg parseDelAddress(String json) {
        DMsg result = new DMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("删除成功");
                    JSONArray array = object.getJSONArray("list");
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            result.getAddressListMsgs().add(new AddressListMsg(checkNull.getIntValue(tmp, "id"),
                                    checkNull.getString(tmp, "name"), checkNull.getString(tmp, "phone_number"),
                                    checkNull.getBoolean(tmp, "is_default"), checkNull.getString(tmp, "post_code"),
                                    checkNull.getString(tmp, "location"), checkNull.getString(tmp, "address"),
                                    checkNull.getString(tmp, "address_array")));
                        }
                    }
                    break;
                }
                case 2:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("收货地址不存在");

                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Reads the bundled location.db through AssetsDatabaseManager rather than JSON. It returns
     * every row of the locations table whose upid is 1, each as name, loid and upid.
     */
    public List<AddressDBMsg> parseADBMsg() {
        List<AddressDBMsg> result = new ArrayList<AddressDBMsg>();
        SQLiteDatabase db = AssetsDatabaseManager.getManager().getDatabase("location.db");
        Cursor cursor = db.rawQuery("select * from locations where upid=?", new String[]{"1"});
        // Rows are added in cursor order, and each column index is looked up again for every row.
        while (cursor.moveToNext()) {

            result.add(new AddressDBMsg(cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getInt(cursor.getColumnIndex("loid")), cursor.getInt(cursor.getColumnIndex("upid"))));
        }
        return result;
    }

    /**
     * Returns the raw uptoken on code 0 and "" in every other case. getUpToken reads the same key
     * but decodes it and also reports the code.
     */
    public String parseUpToken(String json) {
        String result = "";
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result = checkNull.getString(object, "uptoken");
                    break;

                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Code 0 gives a fixed success text and code 2 a fixed failure text. Any other code leaves the
     * bean at its defaults.
     */
    public SelectMsg parseSelectUserMsg(String json) {
        SelectMsg result = new SelectMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("成功");
                    break;
                }
                case 2:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("失败");
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Same logic and texts as parseSelectUserMsg, kept as a separate entry point for the
     * product-level selection reply.
     */
    public SelectMsg parseSelectProductMsg(String json) {
        SelectMsg result = new SelectMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("成功");
                    break;
                }
                case 2:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("失败");
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析我的关注
     *
     * @param json
     * @return
     */
    public MyRegisterInfoMsg parseMyRegisterInfo(String json) {
        // Code 0 returns a user list read from "user_array", each row holding an int user id, an
        // avatar and a nickname. Codes 2 and 3 get fixed texts, and other codes leave the
        // defaults.
        MyRegisterInfoMsg result = new MyRegisterInfoMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            // Logs the whole parsed reply at debug level before the switch.
            Log.d("object", object.toString());
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);
                    List<MyRegisterInfoModel> models = new ArrayList<>();
                    JSONArray array = object.getJSONArray("user_array");
                    // A missing user_array still returns code 0 with an empty, non-null list,
                    // because setList is called either way.
                    if (array != null) {
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            MyRegisterInfoModel item = new MyRegisterInfoModel();
                            item.setUser_id(checkNull.getIntValue(tmp, "user_id"));
                            item.setAvatar(checkNull.getString(tmp, "avatar"));
                            item.setNick_name(checkNull.getString(tmp, "nick_name"));
                            models.add(item);
                        }
                    }
                    result.setList(models);
                    // Logs each nickname after the list is set. This has no effect on the result.
                    for (int i = 0; i < result.getList().size(); i++) {
                        Log.d("关注数据", "" + result.getList().get(i).getNick_name());
                    }
                    break;
                }
                case 2:
                    result.setCode(2);
                    result.setMsg("用户名已注册");
                    break;
                case 3:
                    result.setCode(3);
                    result.setMsg("图片格式不正确");
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析添加进来的商品，然后重新拼装list
     *
     * @param payMsg         购物车/立即购物解析出来的信息
     * @param remarks        备注
     * @param forward_charge 转发ID
     * @return
     */
    public String parseProductContent(PayMsg payMsg, Map<String, String> remarks, String forward_charge) {
        // Builds the order request body from the list string kept by parsePayMsg. Each shop's user
        // object gets its remark, each product gets forward_charge_uid, and the edited shop
        // objects are collected into a new array.
        JSONArray resultArr = new JSONArray();
        // payMsg has to be one that parsePayMsg filled with a list. The raw string is parsed again
        // here, so the edits below change only this new copy and not the PayMsg rows.
        JSONArray array = JSON.parseArray(payMsg.getList());
        for (int i = 0; i < array.size(); i++) {
            JSONObject tmp = array.getJSONObject(i).getJSONObject("user");
            // The remark is looked up by the shop's user_id. A shop with no entry in remarks gets
            // a null shop_remark.
            tmp.put("shop_remark", remarks.get(checkNull.getString(tmp, "user_id")));
            // A non-empty forward_charge stamps every product with that forward id and adds no
            // spike flag.
            if (forward_charge != null && !"".equals(forward_charge)) {
                JSONArray products = tmp.getJSONArray("product");
                for (int j = 0; j < products.size(); j++) {
                    JSONObject product = products.getJSONObject(j);
                    product.put("forward_charge_uid", forward_charge);
                    // set puts the same object back at index j; the put above has already changed
                    // it in place.
                    products.set(j, product);
                }

            } else {
                // With no forward id, forward_charge_uid is still written with the null or empty
                // value given. spike_or_normal is set per product: 1 when spike_price is above 0,
                // else 0. So 15.5 gives 1 and 0 gives 0.
                JSONArray products = tmp.getJSONArray("product");
                for (int j = 0; j < products.size(); j++) {
                    JSONObject product = products.getJSONObject(j);
                    product.put("forward_charge_uid", forward_charge);
                    if (checkNull.getDouble(product, "spike_price") > 0) {
                        product.put("spike_or_normal", 1);
                    } else {
                        product.put("spike_or_normal", 0);
                    }
                    products.set(j, product);
                }
            }
            // The shop object is added without its outer "user" wrapper, so the result is a flat
            // array of shop objects.
            resultArr.add(tmp);
        }

        String result = resultArr.toString();
        // Logs the finished body at info level before returning it.
        Log.i("app_log", "list内容=====\n" + result);
        return result;
    }

    /**
     * 解析已转发列表
     *
     * @param json
     * @return
     */
    public ForwardMsg parseForwardMsg(String json) {
        // Code 0 builds the list of users who forwarded, each with an int id, avatar, nickname,
        // favourite flag and sales. Code 2 sets a fixed error text, and other codes leave the
        // defaults.
        ForwardMsg result = new ForwardMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    JSONArray array = object.getJSONArray("list");
                    if (array != null) {
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            result.getList().add(new ForwardUserMsg(checkNull.getIntValue(tmp, "user_id"),
                                    checkNull.getString(tmp, "avatar"), checkNull.getString(tmp, "nick_name"),
                                    checkNull.getIntValue(tmp, "is_faved"), checkNull.getIntValue(tmp, "sales")));
                        }
                    }
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("获取转发列表错误");
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析粉丝列表
     *
     * @param json
     * @return
     */
    public FansMsg parseFansMsg(String json) {
        // Code 0 builds the fans list from eleven values per entry, with counts kept as strings.
        // Code 2 keeps the server message undecoded, and other codes leave the defaults.
        FansMsg result = new FansMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    JSONArray array = object.getJSONArray("list");
                    if (array != null) {
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            result.getList()
                                    .add(new Fans(checkNull.getString(tmp, "user_id"), checkNull.getString(tmp, "avatar"),
                                            checkNull.getString(tmp, "nick_name"), checkNull.getIntValue(tmp, "is_faved"),
                                            checkNull.getString(tmp, "gender"), checkNull.getString(tmp, "signature"),
                                            checkNull.getIntValue(tmp, "if_vip"), checkNull.getIntValue(tmp, "if_official_vip"),
                                            checkNull.getIntValue(tmp, "if_celebrity_vip"),
                                            checkNull.getString(tmp, "fans_count"),
                                            checkNull.getString(tmp, "friend_shop_count")));
                        }
                    }
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(checkNull.getString(object, "message"));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析商品管理
     *
     * @param json
     * @return
     */
    public ProductManageMsg parseProductManageMsg(String json) {
        // Parses a page of the seller's products, filling each model field by field. Code 2 sets
        // only the code.
        ProductManageMsg result = new ProductManageMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    // The list is skipped when its string form contains "false" anywhere, which
                    // covers the literal false. A missing array is caught by the null check below
                    // instead.
                    if (!checkNull.getString(object, "list").contains("false")) {
                        JSONArray array = object.getJSONArray("list");
                        if (array != null) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject tmp = array.getJSONObject(i);
                                // publish_date is kept as the string sent, not converted to a
                                // number as the favourites parser does.
                                String publish_date = checkNull.getString(tmp, "publish_date");
                                ProductManageModel item = new ProductManageModel();
                                item.setProduct_head_image(checkNull.getString(tmp, "product_head_image"));
                                item.setProduct_name(checkNull.getString(tmp, "product_name"));
                                item.setProduct_id(checkNull.getIntValue(tmp, "product_id"));
                                item.setPublish_date(publish_date);
                                item.setMin_price(checkNull.getString(tmp, "min_price"));
                                item.setSales(checkNull.getIntValue(tmp, "sales"));
                                item.setStock(checkNull.getIntValue(tmp, "stock"));
                                item.setForward_charge(checkNull.getString(tmp, "forward_charge"));
                                item.setHtml5_url(checkNull.getString(tmp, "html5_url"));
                                item.setProduct_description(checkNull.getString(tmp, "product_description"));
                                item.setIs_locking(checkNull.getIntValue(tmp, "is_locking"));
                                item.setStatus(checkNull.getIntValue(tmp, "status"));
                                // The forward price is read as a float, while min_price and
                                // forward_charge stay strings.
                                item.setProduct_forward_price(checkNull.getFloat(tmp,"product_forward_price"));
                                result.getList().add(item);
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    break;
                }
                default:
                    break;
            }

        }
        return result;
    }

    /**
     * 解析商品管理-加载更多
     *
     * @param json
     * @return
     */
    public ProductManageMsg LoadMoreProductManageMsg(ProductManageMsg result, String json) {
        // Appends the next page to the caller's bean. It builds each row with the eleven-argument
        // constructor and then sets status and forward price, so each row gets the same fields
        // that parseProductManageMsg sets one by one.
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);
                    if (!checkNull.getString(object, "list").contains("false")) {
                        JSONArray array = object.getJSONArray("list");
                        if (array != null) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject tmp = array.getJSONObject(i);
                                String publish_date = checkNull.getString(tmp, "publish_date");
                                ProductManageModel item = new ProductManageModel(checkNull.getString(tmp, "product_head_image"),
                                                checkNull.getString(tmp, "product_name"),
                                                checkNull.getIntValue(tmp, "product_id"), publish_date,
                                                checkNull.getString(tmp, "min_price"), checkNull.getIntValue(tmp, "sales"),
                                                checkNull.getIntValue(tmp, "stock"),
                                                checkNull.getString(tmp, "forward_charge"),
                                                checkNull.getString(tmp, "html5_url"),
                                                checkNull.getString(tmp, "product_description"),
                                                checkNull.getIntValue(tmp, "is_locking"));
                                item.setStatus(checkNull.getIntValue(tmp, "status"));
                                item.setProduct_forward_price(checkNull.getFloat(tmp, "product_forward_price"));
                                result.getList().add(item);

                            }
                        }
                    }
                    break;
                }
                case 2: {
                    // Code 2 updates only the code and keeps the rows already loaded.
                    result.setCode(2);
                    break;
                }
                default:
                    break;
            }

        }
        return result;
    }

    /**
     * 解析商品下架
     *
     * @param json
     * @return
     */
    public DeleteMsg parseDeleteMsg(String json) {
        // Codes 0, 2 and 3 map to fixed texts for: taken off sale, failed, and product missing.
        // Any other code leaves the defaults.
        DeleteMsg result = new DeleteMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("下架成功");
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("下架失败");
                    break;
                }
                case 3: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("商品不存在");
                    break;
                }
                default:
                    break;
            }

        }
        return result;
    }

    /**
     * 解析删除分组
     *
     * @param json
     * @return
     */
    public DeleteMsg parseDeleteGroupMsg(String json) {
        // Codes 0, 2 and 3 map to fixed texts for: group deleted, delete failed, and group
        // missing. Any other code leaves the defaults.
        DeleteMsg result = new DeleteMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("删除分组成功");
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("删除分组失败");
                    break;
                }
                case 3: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("分组不存在");
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析商品分组列表
     *
     * @param json
     * @return
     */
    public GetUserProductGroupMsg parseGetUserProductGroupMsg(String json) {
        // Code 0 lists the seller's product groups as id, name and item count, and skips the loop
        // when "list" is missing. Code 2 sets only the code.
        GetUserProductGroupMsg result = new GetUserProductGroupMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    JSONArray array = object.getJSONArray("list");
                    if (array != null) {
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            result.getList().add(
                                    new GetUserProductGroupModel(checkNull.getString(tmp, "group_id"),
                                            checkNull.getString(tmp, "group_name"),
                                            checkNull.getIntValue(tmp, "group_content_count")));
                        }
                    }
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析卖家订单数量
     *
     * @param json
     * @return
     */
    public Map<Integer, Integer> SellerOrder(String json) {
        // On code 0 the map gets exactly five entries, keyed 0 to 4, taken from the reply keys "0"
        // to "4". On any other code, or on empty input, the map is empty, so a lookup returns
        // null.
        Map<Integer, Integer> result = new HashMap<Integer, Integer>();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.put(0, checkNull.getIntValue(object, "0"));
                    result.put(1, checkNull.getIntValue(object, "1"));
                    result.put(2, checkNull.getIntValue(object, "2"));
                    result.put(3, checkNull.getIntValue(object, "3"));
                    result.put(4, checkNull.getIntValue(object, "4"));
                    break;
                }
                default:
                    break;
            }

        }
        return result;
    }

    /**
     * 解析我的订单列表
     *
     * @param json
     * @return
     */
    public MyOrderMsg parseMyOrderList(String json) {
        // Code 0 sets only the code, and code 2 sets the code and the message as received. The
        // list on the bean is left as constructed.
        MyOrderMsg result = new MyOrderMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMessage(checkNull.getString(object, "message"));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * On code 0 it appends the list from parseMyOrderList to the caller's bean. On code 2 it
     * stores the decoded message, whereas parseMyOrderList keeps it raw.
     */
    public MyOrderMsg loadMoreMyOrderList(MyOrderMsg input, String json) {
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    input.setCode(0);
                    input.getList().addAll(parseMyOrderList(json).getList());
                    break;
                }
                case 2: {
                    input.setCode(2);
                    input.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return input;
    }

    /**
     * 解析订单详情
     *
     * @param json
     * @return
     */
    public OrderDetailMsg parseOrderDetailMsg(String json) {
        // Each of reserver_info, payment_info and product_info is parsed only when its string form
        // contains "{". A section sent as false or empty leaves its fields unset, while the other
        // sections are still read.
        OrderDetailMsg result = new OrderDetailMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);
                    if (checkNull.getString(object, "reserver_info").contains("{")) {
                        JSONObject obj1 = JSON.parseObject(checkNull.getString(object, "reserver_info"));
                        result.setAddress_id(checkNull.getString(obj1, "id"));
                        result.setName(checkNull.getString(obj1, "name"));
                        result.setPhone_number(checkNull.getString(obj1, "phone_number"));
                        result.setAddress(checkNull.getString(obj1, "address"));
                        result.setLocation(checkNull.getString(obj1, "location"));
                        result.setCustomer_remark(checkNull.getString(obj1, "customer_remark"));
                        result.setAvatar(checkNull.getString(obj1, "avatar"));
                    }
                    if (checkNull.getString(object, "payment_info").contains("{")) {
                        JSONObject obj2 = JSON.parseObject(checkNull.getString(object, "payment_info"));
                        result.setOrder_id(checkNull.getIntValue(obj2, "order_id"));
                        result.setUser_name(checkNull.getString(obj2, "user_name"));
                        result.setShop_type(checkNull.getString(obj2, "shop_type"));
                        result.setOrder_status(checkNull.getIntValue(obj2, "order_status"));
                        result.setRemark(checkNull.getString(obj2, "remark"));
                        result.setOrder_time(checkNull.getString(obj2, "order_time"));
                        result.setPay_time(checkNull.getString(obj2, "pay_time"));
                        result.setDelivery_time(checkNull.getString(obj2, "delivery_time"));
                        result.setHours_closed(checkNull.getString(obj2, "hours_closed"));
                        result.setMins_closed(checkNull.getString(obj2, "mins_closed"));
                        result.setLogistics_name(checkNull.getString(obj2, "logistics_name"));
                        result.setLogistics_number(checkNull.getString(obj2, "logistics_number"));
                        result.setPay_method(checkNull.getIntValue(obj2, "pay_method"));
                        result.setReturn_order_status(checkNull.getIntValue(obj2, "return_order_status"));
                    }
                    if (checkNull.getString(object, "product_info").contains("{")) {
                        JSONObject obj3 = JSON.parseObject(checkNull.getString(object, "product_info"));
                        result.setDelivery_price(checkNull.getString(obj3, "delivery_price"));
                        result.setTotal_price(checkNull.getString(obj3, "total_price"));
                        result.setTotal_forward_charge(checkNull.getString(obj3, "total_forward_charge"));
                        result.setPayments_name(checkNull.getString(obj3, "name"));
                        // The order-level total_count is stored as the shop total count, and
                        // "name" becomes the payments name.
                        result.setShop_total_count(checkNull.getIntValue(obj3, "total_count"));
                        // Product rows are read only when product_list is neither empty nor
                        // "false", and are added in reply order.
                        if (!checkNull.getString(obj3, "product_list").isEmpty()
                                && !checkNull.getString(obj3, "product_list").equals("false")) {
                            JSONArray array = obj3.getJSONArray("product_list");
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject tmp = array.getJSONObject(i);
                                OrderDetailModel item = new OrderDetailModel();
                                item.setProduct_id(checkNull.getString(tmp, "product_id"));
                                item.setProduct_head_image(checkNull.getString(tmp, "product_head_image"));
                                item.setProduct_name(checkNull.getString(tmp, "product_name"));
                                item.setTotal_count(checkNull.getIntValue(tmp, "total_count"));
                                item.setForward_charge(checkNull.getString(tmp, "forward_charge"));
                                item.setProduct_price(checkNull.getString(tmp, "product_price"));
                                item.setProduct_type(checkNull.getString(tmp, "product_type"));
                                item.setIs_on_market(checkNull.getIntValue(tmp, "is_on_market"));
                                item.setStock_enough(checkNull.getIntValue(tmp, "stock_enough"));
                                result.getList().add(item);

                            }
                        }
                    }
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析我的订单数量
     *
     * @param json
     * @return
     */
    public Map<Integer, Integer> myOrder(String json) {
        // Same shape as SellerOrder: five entries keyed 0 to 4 on code 0, and an empty map
        // otherwise.
        Map<Integer, Integer> result = new HashMap<Integer, Integer>();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.put(0, checkNull.getIntValue(object, "0"));
                    result.put(1, checkNull.getIntValue(object, "1"));
                    result.put(2, checkNull.getIntValue(object, "2"));
                    result.put(3, checkNull.getIntValue(object, "3"));
                    result.put(4, checkNull.getIntValue(object, "4"));
                    break;
                }
                default:
                    break;
            }

        }
        return result;
    }

    /**
     * 获取快递公司列表
     *
     * @param json
     * @return
     */
    public GetLogisticsListMsg parseGetLogisticsListMsg(String json) {
        // Code 0 lists courier companies as id and name, but only when "list" is neither empty nor
        // "false" and the array exists. Code 2 sets only the code.
        GetLogisticsListMsg result = new GetLogisticsListMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);
                    if (!checkNull.getString(object, "list").isEmpty()
                            && !checkNull.getString(object, "list").equals("false")) {
                        JSONArray array = object.getJSONArray("list");
                        if (array != null) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject tmp = array.getJSONObject(i);
                                result.getList().add(
                                        new GetLogisticsCompany(checkNull.getIntValue(tmp, "logistics_id"),
                                                checkNull.getString(tmp, "logistics_name")));
                            }
                        }
                    }

                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 获取快递信息
     *
     * @param json
     * @return
     */
    public PostLogisticsInfo parsePostLogisticsInfo(String json) {
        // Code 0 sets only the code. Every other code keeps the code and the decoded message.
        PostLogisticsInfo result = new PostLogisticsInfo();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);

                    break;
                }
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return result;
    }

    /**
     * 再次编辑备注
     *
     * @param json
     * @return
     */
    public PostRemarkMsg parsePostRemarkMsg(String json) {
        // Records only the code for every reply; no message is read, even on failure.
        PostRemarkMsg result = new PostRemarkMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);

                    break;
                }
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    break;
            }
        }
        return result;
    }

    /**
     * 商品管理WebView
     *
     * @param json
     * @return
     */
    public ShopManageMsg parseShopManageMsg(String json) {
        // Copies html5_url without reading any code field, so an error reply gives whatever
        // checkNull returns for that key.
        ShopManageMsg result = new ShopManageMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            result.setHtml5_url(checkNull.getString(object, "html5_url"));
        }
        return result;
    }


    /**
     * 解析银联支付
     *
     * @param json
     * @return
     */
    public UnionpayMsg parseUnionpayMsg(String json) {
        // Code 0 reads the delivery address and a price summary. Each is read only when its string
        // form contains "{", and here "list" is a single object rather than an array.
        UnionpayMsg result = new UnionpayMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    if (checkNull.getString(object, "reserver_info").contains("{")) {
                        JSONObject obj1 = JSON.parseObject(checkNull.getString(object, "reserver_info"));
                        result.setName(checkNull.getString(obj1, "name"));
                        result.setPhone_number(checkNull.getString(obj1, "phone_number"));
                        result.setAddress(checkNull.getString(obj1, "address"));
                        result.setLocation(checkNull.getString(obj1, "location"));
                    }
                    if (checkNull.getString(object, "list").contains("{")) {
                        JSONObject obj2 = JSON.parseObject(checkNull.getString(object, "list"));
                        result.setDelivery_charge(checkNull.getString(obj2, "delivery_charge"));
                        // The total price is read from the key spelled "totoal_price"; this
                        // spelling decides which key is looked up.
                        result.setTotal_price(checkNull.getString(obj2, "totoal_price"));
                    }
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析私信列表即撰写私信
     */
    public IMMsgBean parseIMList(String json) {
        // Code 0 turns "list" into conversation rows of avatar, nickname, content and target user
        // id. The array is not null-checked, so a success reply has to include it.
        IMMsgBean result = new IMMsgBean();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);
                    JSONArray array = object.getJSONArray("list");

                    for (int i = 0; i < array.size(); i++) {
                        JSONObject tmp = array.getJSONObject(i);
                        result.getList().add(new IMMsgModel(checkNull.getString(tmp, "avatar"),
                                checkNull.getString(tmp, "nick_name"), checkNull.getString(tmp, "content"),
                                checkNull.getString(tmp, "target_user_id")));
                    }
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析私信中type=4用户信息
     *
     * @param json
     * @return
     */
    public IMMsgCustomBean parseIMsgCustom(String json) {
        // Code 0 copies one user's avatar, nickname and id from the "info" array. Code 2 keeps the
        // decoded message.
        IMMsgCustomBean result = new IMMsgCustomBean();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);
                    JSONArray jsonObject = object.getJSONArray("info");
                    // Every element of info overwrites the same three fields. With several entries
                    // the last one wins, and with none the fields stay unset.
                    for (int i = 0; i < jsonObject.size(); i++) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject(i);

                        result.setAvatar(checkNull.getString(jsonObject1, "avatar"));
                        result.setNick_name(checkNull.getString(jsonObject1, "nick_name"));
                        result.setUser_id(checkNull.getString(jsonObject1, "user_id"));
                    }
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析我的订单详情
     *
     * @param json
     * @return
     */
    public MyOrderDetailMsg parseMyOrderDetailMsg(String json) {
        // Code 0 reads the buyer's order detail. Every other code keeps the code and the decoded
        // message.
        MyOrderDetailMsg result = new MyOrderDetailMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);
                    if (checkNull.getString(object, "reserver_info").contains("{")) {
                        JSONObject obj1 = JSON.parseObject(checkNull.getString(object, "reserver_info"));
                        result.setAddress_id(checkNull.getString(obj1, "id"));
                        result.setName(checkNull.getString(obj1, "name"));
                        result.setPhone_number(checkNull.getString(obj1, "phone_number"));
                        result.setAddress(checkNull.getString(obj1, "address"));
                        result.setLocation(checkNull.getString(obj1, "location"));
                    }
                    // In this reply, product_info carries the order status, times, logistics, shop
                    // totals and voucher fields as well as the product list.
                    if (checkNull.getString(object, "product_info").contains("{")) {
                        JSONObject obj2 = JSON.parseObject(checkNull.getString(object, "product_info"));
                        result.setOrder_id(checkNull.getIntValue(obj2, "order_id"));
                        result.setOrder_status(checkNull.getIntValue(obj2, "order_status"));
                        result.setRemark(checkNull.getString(obj2, "remark"));
                        result.setOrder_time(checkNull.getString(obj2, "order_time"));
                        result.setPay_time(checkNull.getString(obj2, "pay_time"));
                        result.setDelivery_time(checkNull.getString(obj2, "delivery_time"));
                        result.setLogistics_name(checkNull.getString(obj2, "logistics_name"));
                        result.setLogistics_number(checkNull.getString(obj2, "logistics_number"));
                        result.setRemark(checkNull.getString(obj2, "remark"));
                        result.setShop_total_count(checkNull.getIntValue(obj2, "shop_total_count"));
                        result.setShop_delivery_charge(checkNull.getString(obj2, "shop_delivery_charge"));
                        result.setShop_total_price(checkNull.getString(obj2, "shop_total_price"));
                        result.setTotal_price(checkNull.getString(obj2, "total_price"));
                        result.setAvatar(checkNull.getString(obj2, "avatar"));
                        result.setNick_name(checkNull.getString(obj2, "nick_name"));
                        result.setUser_id(checkNull.getString(obj2, "user_id"));
                        result.setFinish_time(checkNull.getString(obj2, "finish_time"));
                        result.setReturn_order_status(checkNull.getIntValue(obj2, "return_order_status"));
                        result.setPay_method(checkNull.getIntValue(obj2, "pay_method"));
                        result.setExtend_delivery_time(checkNull.getIntValue(obj2, "extend_delivery_time"));
                        result.setReuturn_range(checkNull.getString(obj2, "reuturn_range"));
                        result.setVoucher_description(checkNull.getString(obj2,"voucher_description"));
                        // The voucher amount and price are read as doubles, while the other money
                        // fields of the order stay strings.
                        result.setVoucher_amount(checkNull.getDouble(obj2, "voucher_amount"));
                        result.setVoucher_price(checkNull.getDouble(obj2, "voucher_price"));
                        result.setVoucher_description(checkNull.getString(obj2, "voucher_description"));
                        // Product rows are read only when product_list is neither empty nor
                        // "false".
                        if (!checkNull.getString(obj2, "product_list").isEmpty()
                                && !checkNull.getString(obj2, "product_list").equals("false")) {
                            JSONArray array = obj2.getJSONArray("product_list");
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject tmp = array.getJSONObject(i);
                                // Each row takes eleven constructor values: the product id as an
                                // int, the spike price as a double, and is_spike passed on as a
                                // string.
                                result.getMyOrderDetaillist().add(new MyOrderDetailModel(
                                        checkNull.getIntValue(tmp, "product_id"),
                                        checkNull.getString(tmp, "product_head_image"),
                                        checkNull.getString(tmp, "product_name"),
                                        checkNull.getIntValue(tmp, "total_count"),
                                        checkNull.getString(tmp, "product_type"),
                                        checkNull.getString(tmp, "product_price"),
                                        checkNull.getIntValue(tmp, "is_on_market"),
                                        checkNull.getIntValue(tmp, "stock_enough"),
                                        checkNull.getIntValue(tmp, "is_comment"),
                                        checkNull.getDouble(tmp, "spike_price"),
                                        checkNull.getString(tmp, "is_spike")
                                ));
                            }
                        }

                    }

                    break;
                }
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return result;
    }

    /**
     * 发布商品列表
     *
     * @param json
     * @return
     */
    public GroupOfProductMsg parseGroupOfProductMsg(String json) {
        // Code 0 lists groups as id and name, and skips the loop when "list" is missing. Code 2
        // sets a fixed text saying there are no groups.
        GroupOfProductMsg result = new GroupOfProductMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    JSONArray array = object.getJSONArray("list");
                    if (array != null) {
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            result.getList().add(
                                    new GroupOfProductModel(checkNull.getString(tmp, "group_id"),
                                            checkNull.getString(tmp, "group_name")));
                        }
                    }
                    break;
                }
                case 2: {
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg("暂无分组");
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 类别信息
     *
     * @param json
     * @return
     */
    public TypeMsg parseTypeMsg(String json) {
        // Parses category entries of id, name, image, user id and avatar. A reply with no "code"
        // key is reported as code 2 with a fixed request-error text.
        TypeMsg result = new TypeMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            if (object.containsKey("code")) {
                switch (checkNull.getIntValue(object, "code")) {
                    case 0: {
                        result.setCode(0);
                        JSONArray array = object.getJSONArray("list");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject temp = array.getJSONObject(i);
                            result.getList().add(new TypeModel(checkNull.getString(temp, "id"),
                                    checkNull.getString(temp, "name"), checkNull.getString(temp, "image"),
                                    checkNull.getString(temp, "user_id"), checkNull.getString(temp, "avatar")));
                        }
                        break;
                    }
                    case 2: {
                        result.setCode(2);
                        result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                        break;
                    }
                    default:
                        break;
                }
            } else {
                result.setCode(2);
                result.setMessage("请求错误");
            }
        }
        return result;
    }

    /**
     * im用户id
     *
     * @param user_id
     * @param json
     * @return
     */
    public UserInfo parseUserInfo(String user_id, String json) {
        // The result stays null for empty input and for any code other than 0 and 2, so callers
        // have to handle a null UserInfo.
        UserInfo result = null;
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    // On code 0, "list" is a single object, not an array. The nickname is decoded
                    // and the avatar string is turned into a Uri with Uri.parse.
                    JSONObject tmp = object.getJSONObject("list");
                    result = new UserInfo(user_id, ShowDoTools.decode(checkNull.getString(tmp, "nick_name")),
                            Uri.parse(checkNull.getString(tmp, "avatar")));
                    break;
                }
                case 2: {
                    // Code 2 still returns a UserInfo for the given id, with a fixed text saying
                    // the user does not exist and a null portrait.
                    result = new UserInfo(user_id, "用户不存在", null);
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 获取银联的tn
     *
     * @param json
     * @return
     */
    public ReturnMsgModel parseUnionpayTN(String json) {
        // On code 0 the payment tn is returned in the message field, unchanged. Code 2 puts the
        // decoded error there instead, so the code tells the caller which one it has.
        ReturnMsgModel result = new ReturnMsgModel();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);
                    result.setMessage(checkNull.getString(object, "tn"));
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 我的转发收益
     */
    public ForwardChargeInfoMsg parseForwardChargeInfoMsg(String json) {
        // Code 0 reads the total forward earnings and one row per product, and skips the rows when
        // "list" is missing. Code 2 keeps the decoded message.
        ForwardChargeInfoMsg result = new ForwardChargeInfoMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);
                    result.setTotal_forward_charge(checkNull.getString(object, "total_forward_charge"));
                    if (object.get("list") != null) {
                        JSONArray array = object.getJSONArray("list");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject tmp = array.getJSONObject(i);
                            result.getList()
                                    .add(new ForwardChargeInfoModel(checkNull.getString(tmp, "product_id"),
                                            checkNull.getString(tmp, "product_head_image"),
                                            checkNull.getString(tmp, "product_name"),
                                            checkNull.getString(tmp, "product_type"), checkNull.getString(tmp, "price"),
                                            checkNull.getIntValue(tmp, "sales_count"),
                                            checkNull.getString(tmp, "forward_charge"),
                                            checkNull.getString(tmp, "sales_total"),
                                            checkNull.getString(tmp, "forward_total")));
                        }
                    }
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 我的转发收益加载更多
     */
    public ForwardChargeInfoMsg parseLoadForwardCharge(ForwardChargeInfoMsg result, String json) {
        // On code 0 it appends the rows from parseForwardChargeInfoMsg, which parses the json
        // again. The caller's total_forward_charge is not updated. Code 2 uses a fixed end-of-list
        // text rather than the server message.
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0: {
                    result.setCode(0);
                    result.getList().addAll(parseForwardChargeInfoMsg(json).getList());
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMsg("列表已到头");
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }


    /**
     * 发现取消收藏这两个的数据解析
     *
     * @param json
     * @return
     */
    public CommonMsg parseCommonMsg(String json) {
        // The whole parse is inside try/catch. Any exception, such as malformed JSON, is printed
        // and the bean is returned holding whatever had been set before the failure.
        CommonMsg result = new CommonMsg();
        try {
            if (!isStrEmpty(json)) {
                JSONObject object = JSON.parseObject(json);

                // Codes 0, 2, 3, 4 and 5 all copy their code and the decoded message. Code 1 and
                // any other code leave the bean at its defaults.
                switch (checkNull.getIntValue(object, "code")) {
                    case 0: {
                        result.setCode(0);
                        result.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));
                        break;
                    }
                    case 2: {
                        result.setCode(2);
                        result.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));
                        break;
                    }
                    case 3: {
                        result.setCode(3);
                        result.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));
                        break;
                    }
                    case 4: {
                        result.setCode(4);
                        result.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));
                        break;
                    }
                    case 5: {
                        result.setCode(5);
                        result.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 评论的解析
     *
     * @param json
     * @return
     */
    public CommonMsg parseCommonMsg1(String json) {
        // Copies any code and the decoded message without a switch, so callers see codes that
        // parseCommonMsg would drop.
        CommonMsg result = new CommonMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            result.setCode(checkNull.getIntValue(object, "code"));
            result.setMsg(ShowDoTools.decode(checkNull.getString(object, "message")));
        }
        return result;
    }

    /**
     * 解析结算信息
     */
    public SettleAccountsMsg parseSettleAccountsMsg(String json) {
        // Code 0 returns the trade id, the amount to pay and the sign. Every other code, listed or
        // not, ends with that code and the decoded message, so cases 2 to 5 behave like default.
        SettleAccountsMsg result = new SettleAccountsMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(0);
                    result.setTrade_id(checkNull.getString(object, "trade_id"));
                    result.setNeed_pay(checkNull.getString(object, "need_pay"));
                    result.setSign(checkNull.getString(object, "sign"));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                case 3:
                    result.setCode(3);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                case 4:
                    result.setCode(4);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                case 5:
                    result.setCode(5);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return result;
    }

    /**
     * 解析绑定信息
     */

    public BindMsg parseBindMsg(String json) {
        // Code 0 reads the WeChat, Weibo and QQ binding flags as ints. Every other code keeps the
        // code and the decoded message.
        BindMsg result = new BindMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(0);
                    result.setIf_wechat(checkNull.getIntValue(object, "if_wechat"));
                    result.setIf_weibo(checkNull.getIntValue(object, "if_weibo"));
                    result.setIf_qq(checkNull.getIntValue(object, "if_qq"));
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return result;
    }

    /**
     * 解析第三方登录
     */
    public MyLoginMsg parseThirdlogin(String json) {
        // Like parseLogin but with fewer fields and no settings or phone. Code 3 returns only a
        // user id, with no token, and leaves Constants unchanged.
        MyLoginMsg result = new MyLoginMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0: {
                    result.setCode(0);
                    result.setUser_id(checkNull.getString(obj, "user_id"));
                    result.setAvatar(checkNull.getString(obj, "avatar"));
                    result.setNick_name(checkNull.getString(obj, "nick_name"));
                    result.setSeller_level(checkNull.getString(obj, "seller_level"));
                    result.setConsumer_level(checkNull.getString(obj, "consumer_level"));
                    result.setAuth_token(checkNull.getString(obj, "auth_token"));
                    result.setChat_token(checkNull.getString(obj, "chat_token"));
                    result.setIs_securied_transaction(checkNull.getString(obj, "is_securied_transaction"));
                    result.setIs_seven_day_refund(checkNull.getString(obj, "is_seven_day_refund"));
                    result.setIf_vip(checkNull.getIntValue(obj, "if_vip"));
                    result.setIf_celebrity_vip(checkNull.getIntValue(obj, "if_celebrity_vip"));
                    result.setIf_official_vip(checkNull.getIntValue(obj, "if_official_vip"));
                    // Only the code 0 path updates the static user id and chat token that other
                    // code reads.
                    Constants.USER_ID = checkNull.getString(obj, "user_id");
                    Constants.USER_CHAT_TOKEN = checkNull.getString(obj, "chat_token");
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                }
                case 3: {
                    result.setCode(3);
                    result.setUser_id(checkNull.getString(obj, "user_id"));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 个人中心认证按钮点击之后事件的跳转
     */
    public AuthenticationMsg parseAuthenticationMsg(String json) {
        // On code 0 the flags come from a nested "list" object. The keys seven_day_refund,
        // securied_transaction and is_consumer_protection map onto setters with different names.
        AuthenticationMsg result = new AuthenticationMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0:
                    result.setCode(0);
                    if (obj.get("list") != null) {
                        JSONObject tmp = obj.getJSONObject("list");
                        result.setIf_vip(checkNull.getIntValue(tmp, "if_vip"));
                        result.setIs_seven_day_refund(checkNull.getIntValue(tmp, "seven_day_refund"));
                        result.setIs_securied_transaction(checkNull.getIntValue(tmp, "securied_transaction"));
                        result.setIs_customer_guarantee(checkNull.getIntValue(tmp, "is_consumer_protection"));
                    }
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析我的模块的三个信息条目
     */
    public MoneyInfoMsg parseMoneyInfoMsg(String json) {
        // Code 0 reads balance, total and transfer money as strings. Code 2 keeps the decoded
        // message.
        MoneyInfoMsg result = new MoneyInfoMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0: {
                    result.setCode(0);
                    result.setBalance(checkNull.getString(obj, "balance"));
                    result.setTotal(checkNull.getString(obj, "total"));
                    result.setTransfer_money(checkNull.getString(obj, "transfer_money"));
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析当前银行卡
     */
    public CurrentCardMsg parseCurrentCardMsg(String json) {
        // Code 0 returns the current card. Codes 2 to 5 return the decoded message, and code 3
        // also keeps true_name. Other codes leave the defaults.
        CurrentCardMsg result = new CurrentCardMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0: {
                    result.setCode(0);
                    result.setBank_name(checkNull.getString(obj, "bank_name"));
                    result.setTrue_name(checkNull.getString(obj, "true_name"));
                    result.setCard_number(checkNull.getString(obj, "card_number"));
                    result.setBank_image(checkNull.getString(obj, "bank_image"));
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                }
                case 3: {
                    result.setCode(3);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    result.setTrue_name(checkNull.getString(obj, "true_name"));
                    break;
                }
                case 4: {
                    result.setCode(4);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                }
                case 5: {
                    result.setCode(5);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析银行卡列表
     */
    public List<BankListMsg> parseBankListMsg(String json) {
        // Reads "list" without checking any code and returns one BankListMsg of id and name per
        // entry. The list is empty when the key is missing.
        List<BankListMsg> result = new ArrayList<BankListMsg>();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            if (obj.get("list") != null) {
                JSONArray array = obj.getJSONArray("list");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject tmp = array.getJSONObject(i);
                    result.add(
                            new BankListMsg(checkNull.getIntValue(tmp, "bank_id"), checkNull.getString(tmp, "bank_name")));
                }
            }
        }
        return result;
    }

    /**
     * 解析分享收益列表
     */
    public ShareListMsg parseShareListMsg(String json) {
        // Code 0 fills share_list with user id, avatar, nickname and the forward money as a
        // double. The array is not null-checked.
        ShareListMsg result = new ShareListMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);

            switch (checkNull.getIntValue(obj, "code")) {
                case 0: {
                    result.setCode(0);
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        result.getShare_list().add(new ShareListModel(checkNull.getString(item, "user_id"),
                                checkNull.getString(item, "avatar"), checkNull.getString(item, "nick_name"),
                                checkNull.getDouble(item, "forward_money")));
                    }
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMessge(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 加载更多分享收益列表
     */
    public ShareListMsg parseLoadShareListMsg(ShareListMsg result, String json) {
        // Repeats the row-building of parseShareListMsg directly into the caller's bean rather
        // than going through that method, so earlier rows stay first.
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0: {
                    result.setCode(0);
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        result.getShare_list().add(new ShareListModel(checkNull.getString(item, "user_id"),
                                checkNull.getString(item, "avatar"), checkNull.getString(item, "nick_name"),
                                checkNull.getDouble(item, "forward_money")));
                    }
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMessge(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析用户分享的商品列表
     */
    public ShareListMsg parseShareUserProductListMsg(String json) {
        // Uses the same ShareListMsg type but fills share_detail_list instead of share_list, with
        // prices and forward amounts as doubles.
        ShareListMsg result = new ShareListMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            switch (checkNull.getIntValue(obj, "code")) {
                case 0: {
                    result.setCode(0);
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        result.getShare_detail_list()
                                .add(new ShareUserProductListModel(checkNull.getString(item, "product_id"),
                                        checkNull.getString(item, "product_head_image"),
                                        checkNull.getString(item, "product_name"),
                                        checkNull.getDouble(item, "min_price"),
                                        checkNull.getDouble(item, "forward_money"),
                                        checkNull.getDouble(item, "forward_charge"),
                                        checkNull.getString(item, "order_data")));
                    }
                    break;
                }
                case 2: {
                    result.setCode(2);
                    result.setMessge(ShowDoTools.decode(checkNull.getString(obj, "message")));
                    break;
                }
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 获取微信支付参数
     */
    public WeChatMsg unifiedorder(String json) {
        // Code 0 copies the prepay id, sign, merchant id, nonce, app id and timestamp, all as
        // strings. A reply with no "code" key is reported as code 2 with a fixed request-error
        // text.
        WeChatMsg result = new WeChatMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            if (obj.containsKey("code")) {
                switch (checkNull.getIntValue(obj, "code")) {
                    case 0: {
                        result.setCode(0);
                        result.setPrepay_id(checkNull.getString(obj, "prepay_id"));
                        result.setSign(checkNull.getString(obj, "sign"));
                        result.setMch_id(checkNull.getString(obj, "mch_id"));
                        result.setNonce_str(checkNull.getString(obj, "nonce_str"));
                        result.setAppid(checkNull.getString(obj, "appid"));
                        result.setTimestamp(checkNull.getString(obj, "timestamp"));
                        break;
                    }
                    case 2: {
                        result.setCode(2);
                        result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                        break;
                    }
                    default:
                        break;
                }
            } else {
                result.setCode(2);
                result.setMessage("请求错误");
            }
        }
        return result;
    }

    /**
     * 解析我得转发收益
     */
    public MyForwardMsg parseMyForwardMsg(String json) {
        // Code 0 reads the frozen, pooled and transfer amounts as doubles and the binding and
        // authentication flags as ints. A reply with no "code" key is reported as code 2.
        MyForwardMsg result = new MyForwardMsg();
        if (!isStrEmpty(json)) {
            JSONObject obj = JSON.parseObject(json);
            if (obj.containsKey("code")) {
                switch (checkNull.getIntValue(obj, "code")) {
                    case 0: {
                        result.setCode(0);
                        result.setFreeze_money(checkNull.getDouble(obj, "freeze_money"));
                        result.setMoney_in_pool(checkNull.getDouble(obj, "money_in_pool"));
                        result.setMoney_out_pool(checkNull.getDouble(obj, "money_out_pool"));
                        result.setUser_binding_info(checkNull.getIntValue(obj, "user_binding_info"));
                        result.setIf_authentication(checkNull.getIntValue(obj, "if_authentication"));
                        result.setTransfer_money(checkNull.getDouble(obj, "transfer_money"));
                        break;
                    }
                    case 2: {
                        result.setCode(2);
                        result.setMessage(ShowDoTools.decode(checkNull.getString(obj, "message")));
                        break;
                    }
                    default:
                        break;
                }
            } else {
                result.setCode(2);
                result.setMessage("请求错误");
            }
        }
        return result;
    }

    /**
     * 获取商品转发Url和打开WebView的Url
     */
    public ReturnMsgModel getForWardProductUrl(String json) {
        // On code 0 the URL is returned in the message field. Code 2 puts the decoded error there
        // instead.
        ReturnMsgModel result = new ReturnMsgModel();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(0);
                    result.setMessage(checkNull.getString(object, "url"));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 获取转发url
     */
    public ReturnMsgModel getForWardUrl(String json) {
        // Same logic as getForWardProductUrl: the URL goes in the message field on code 0, and the
        // decoded error on code 2.
        ReturnMsgModel result = new ReturnMsgModel();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(0);
                    result.setMessage(checkNull.getString(object, "url"));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 解析转发ID
     */
    public ForwardProductBean forwardProduct(String json) {
        // Returns null when parsing throws, but a bean at its defaults for empty input. Callers
        // can therefore get null, an unfilled bean, or a filled one.
        ForwardProductBean result = new ForwardProductBean();
        if (!isStrEmpty(json)) {
            JSONObject object;
            try {
                object = JSON.parseObject(json);
            } catch (Exception e) {
                return null;
            }
            // Every code copies the message as received. Only code 0 also reads the forward id and
            // forward item id as ints.
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(0);
                    result.setMsg(checkNull.getString(object, "message"));
                    result.setForward_id(checkNull.getIntValue(object, "forward_id"));
                    result.setForward_item_id(checkNull.getIntValue(object, "forward_item_id"));
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object, "code"));
                    result.setMsg(checkNull.getString(object, "message"));
                    break;
            }
        }
        return result;
    }

    /**
     * 获取uptoken
     */
    public ReturnMsgModel getUpToken(String json) {
        // Code 0 returns the uptoken, decoded, in the message field. Code 2 puts the decoded error
        // there, and other codes leave the defaults.
        ReturnMsgModel result = new ReturnMsgModel();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    result.setCode(0);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "uptoken")));
                    break;
                case 2:
                    result.setCode(2);
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
