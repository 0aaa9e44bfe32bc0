/*
 * Turns JSON response strings from the server into the app's message beans, with one parser method
 * per response shape. Each parser first checks for null or empty input, parses the text with
 * fastjson, then branches on the integer "code" field. Code 0 fills the bean, usually by looping
 * over a "list" array and building one model object per entry; other codes copy the code and a
 * message into the bean. Each "_loadmore" method takes the bean built from an earlier page, checks
 * the new page's code, runs the matching first-page parser on the same string, and appends only
 * that parser's list, so items build up across pages. All methods share one static field reader
 * and keep no state between calls, so the single instance from getInstance can serve every
 * response.
 */
package galsabex.showdo.common.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.friend.bean.CartNumberMsg;
import galsabex.showdo.im.bean.SystemMsg;
import galsabex.showdo.im.bean.SystemMsgModel;
import galsabex.showdo.my.bean.Fans;
import galsabex.showdo.my.bean.FansMsg;
import galsabex.showdo.my.bean.IWantShareModel;
import galsabex.showdo.my.bean.IWantShareMsg;
import galsabex.showdo.my.bean.MyCollectionModel;
import galsabex.showdo.my.bean.MyCollectionMsg;
import galsabex.showdo.my.bean.MyForwardMsg;
import galsabex.showdo.my.bean.MyOrderModel;
import galsabex.showdo.my.bean.MyOrderModelProduct;
import galsabex.showdo.my.bean.MyOrderMsg;
import galsabex.showdo.my.bean.MyPageFavoriteProductModel;
import galsabex.showdo.my.bean.MyPageFavoriteProductMsg;
import galsabex.showdo.my.bean.MyPageNormalModel;
import galsabex.showdo.my.bean.MyPageNormalMsg;
import galsabex.showdo.my.bean.MyPageShareModel;
import galsabex.showdo.my.bean.MyPageShareMsg;
import galsabex.showdo.my.bean.MyPageVideoModel;
import galsabex.showdo.my.bean.MyPageVideoMsg;
import galsabex.showdo.my.bean.OtherPageShareModel;
import galsabex.showdo.my.bean.OtherPageShareMsg;
import galsabex.showdo.my.bean.OtherPageVideoModel;
import galsabex.showdo.my.bean.OtherPageVideoMsg;
import galsabex.showdo.my.bean.SharePeopleModel;
import galsabex.showdo.my.bean.SharePeopleMsg;
import galsabex.showdo.normal.bean.NormalCommentModel;
import galsabex.showdo.normal.bean.NormalCommentMsg;
import galsabex.showdo.pay.bean.MoneyInfoMsg;
import galsabex.showdo.search.bean.SearchMsg;
import galsabex.showdo.search.bean.SearchNormalModel;
import galsabex.showdo.search.bean.SearchProductModel;
import galsabex.showdo.search.bean.SearchUserModel;
import galsabex.showdo.shop.bean.AuthenticationMsg;
import galsabex.showdo.shop.bean.OrderListModel;
import galsabex.showdo.shop.bean.OrderListMsg;
import galsabex.showdo.square.bean.SquareNormalModel;
import galsabex.showdo.square.bean.SquareNormalMsg;

public class ShowParserNew {
    /**
     * Private, so the only instance is the one created by the nested holder class.
     */
    private ShowParserNew() {
    }
    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the instance, only on
     * the first getInstance call. Class initialization runs once even when several threads call
     * getInstance at the same time, so no locking is needed here.
     */
    private static class ShowParserNewHolder {
        private static final ShowParserNew instance = new ShowParserNew();
    }
    public static ShowParserNew getInstance() {
        return ShowParserNewHolder.instance;
    }
    /**
     * Every parser reads typed values from JSON objects through this reader. Being static, it is
     * created when ShowParserNew itself is initialized, before the holder creates the instance.
     * What a missing or null key turns into is decided inside this reader, not in the parsers
     * below.
     */
    private static FastJsonWithNull checkNull = new FastJsonWithNull();

    /**
     * Guards every parser. Only null and the zero-length string count as empty, so a string of
     * spaces passes this check and goes straight to JSON.parseObject.
     */
    public boolean isStrEmpty(String str) {
        if (str == null || "".equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh FansMsg from one page of fan users. Code 0 adds one Fans per list entry. Code
     * 2 copies the code and the message exactly as received, without decoding it. Any other code,
     * and empty input, return the bean with its defaults untouched.
     */
    public FansMsg parseOtherFanUsers(String jsonStr) {
        FansMsg fansMsg = new FansMsg();
        if (!isStrEmpty(jsonStr)) {
            // Text that is not valid JSON makes fastjson throw here, so callers get an exception
            // rather than an error bean; this holds for every parser in the class.
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    fansMsg.setCode(checkNull.getIntValue(json, "code"));
                    // Unlike most list parsers in this class, a missing "list" is tolerated: the
                    // null check leaves the list empty while the code stays 0.
                    JSONArray array = json.getJSONArray("list");
                    if (array != null){
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            // Argument order must match the Fans constructor: user id, avatar,
                            // nick name, is_faved, gender, signature, the three VIP flags, then
                            // the fan count and shop count, both kept as strings.
                            fansMsg.getList().add(new Fans(checkNull.getString(obj, "user_id"), checkNull.getString(obj, "avatar"), checkNull.getString(obj, "nick_name"),
                                    checkNull.getIntValue(obj, "is_faved"), checkNull.getString(obj, "gender"), checkNull.getString(obj, "signature"),checkNull.getIntValue(obj,"if_vip") ,checkNull.getIntValue(obj,"if_official_vip"),checkNull.getIntValue(obj,"if_celebrity_vip"),checkNull.getString(obj,"fans_count"),checkNull.getString(obj,"friend_shop_count")));
                        }
                    }
                    break;
                case 2:
                    fansMsg.setCode(checkNull.getIntValue(json, "code"));
                    fansMsg.setMessage(checkNull.getString(json, "message"));
                    break;
            }
        }
        return fansMsg;
    }

    /**
     * Appends the next page of fans to an existing FansMsg. The string is parsed twice, once here
     * for the code and once inside parseOtherFanUsers, whose own code and message are dropped so
     * that only its list is kept. Only codes 0 and 2 change the bean. Other codes and empty input
     * return it unchanged, whereas most other load-more methods set code 2 on empty input.
     */
    public FansMsg loadMoreFansUsers(FansMsg fansMsg, String jsonStr) {
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    fansMsg.setCode(0);
                    // Earlier items stay in place and the new page is added after them. For
                    // example, 20 items already held plus a 20-item page gives 40.
                    fansMsg.getList().addAll(parseOtherFanUsers(jsonStr).getList());
                    break;
                case 2:
                    fansMsg.setCode(2);
                    // Here the message passes through ShowDoTools.decode, while the first-page
                    // parser stores it as received.
                    fansMsg.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
                    break;
            }
        }
        return fansMsg;
    }

    /**
     * Parses the first page of comments. Code 0 fills the list and the total. Any non-zero code
     * copies the code and the decoded message. Empty input yields code 2 with a fixed parse-error
     * text, so callers can always branch on the code.
     */
    public NormalCommentMsg commentGet(String jsonStr) {
        NormalCommentMsg normalCommentMsg = new NormalCommentMsg();
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    normalCommentMsg.setCode(0);
                    // With code 0, the response must carry a "list" array. There is no null check,
                    // so array.size() would throw if the key were absent.
                    JSONArray array = json.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        NormalCommentModel normalCommentModel = new NormalCommentModel();
                        normalCommentModel.setId(checkNull.getString(obj, "id"));
                        normalCommentModel.setPid(checkNull.getString(obj, "pid"));
                        // add_time is read as a long, while ids and the parent id are kept as
                        // strings.
                        normalCommentModel.setAdd_time(checkNull.getLong(obj, "add_time"));
                        normalCommentModel.setContent(checkNull.getString(obj, "content"));
                        normalCommentModel.setUser_id(checkNull.getString(obj, "user_id"));
                        normalCommentModel.setAvatar(checkNull.getString(obj, "avatar"));
                        normalCommentModel.setNick_name(checkNull.getString(obj, "nick_name"));
                        normalCommentMsg.getList().add(normalCommentModel);
                    }
                    // total comes from the top level, not from the list length, so it can be
                    // larger than the page. For example, total 57 may arrive with only 20 items.
                    normalCommentMsg.setTotal(checkNull.getIntValue(json, "total"));
                    break;
                default:
                    normalCommentMsg.setCode(checkNull.getIntValue(json, "code"));
                    normalCommentMsg.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
                    break;
            }
        } else {
            normalCommentMsg.setCode(2);
            normalCommentMsg.setMessage("解析错误");
        }
        return normalCommentMsg;
    }

    /**
     * Reads only the cart item count on success. Empty input returns a bean with nothing set
     * rather than an error code, so the caller sees the bean's defaults.
     */
    public CartNumberMsg parseShoppingCartNumber(String jsonStr) {
        CartNumberMsg cartMsg = new CartNumberMsg();
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    cartMsg.setCode(checkNull.getIntValue(json, "code"));
                    cartMsg.setNumber(checkNull.getIntValue(json, "number"));
                    break;
                default:
                    cartMsg.setCode(checkNull.getIntValue(json, "code"));
                    cartMsg.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
                    break;
            }
        }
        return cartMsg;
    }

    /**
     * Appends comments to commentMsg. The total from the new page is not copied, because only the
     * list of the inner commentGet result is used, so commentMsg keeps the total from its first
     * page.
     */
    public NormalCommentMsg loadmoreCommentGet(NormalCommentMsg commentMsg, String jsonStr) {
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    commentMsg.setCode(0);
                    // Existing entries are kept. If a later page fails, the default branch
                    // overwrites only the code and message, so earlier items remain and can still
                    // be shown alongside the error.
                    commentMsg.getList().addAll(commentGet(jsonStr).getList());
                    break;
                default:
                    commentMsg.setCode(checkNull.getIntValue(json, "code"));
                    commentMsg.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
                    break;
            }
        } else {
            commentMsg.setCode(2);
            commentMsg.setMessage("解析错误");
        }
        return commentMsg;
    }

    /**
     * Parses the current user's normal-video list. Empty input returns the bean with its default
     * code, while its load-more partner sets code 2 for the same input.
     */
    public MyPageNormalMsg normal_list(String jsonStr) {
        MyPageNormalMsg myPageNormalMsg = new MyPageNormalMsg();
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    myPageNormalMsg.setCode(0);
                    // The list is required on code 0; size() is called on it without a null check.
                    JSONArray array = json.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        MyPageNormalModel myPageNormalModel = new MyPageNormalModel();
                        myPageNormalModel.setNormal_video_title(checkNull.getString(obj, "normal_video_title"));
                        myPageNormalModel.setNormal_video_head_image(checkNull.getString(obj, "normal_video_head_image"));
                        myPageNormalModel.setVideo_play_count(checkNull.getIntValue(obj, "video_play_count"));
                        // publish_date is read as a long. play_time and normal_views_count are
                        // kept as strings as they arrive, and play and forward counts as ints.
                        myPageNormalModel.setPublish_date(checkNull.getLong(obj, "publish_date"));
                        myPageNormalModel.setForward_count(checkNull.getIntValue(obj, "forward_count"));
                        myPageNormalModel.setNormal_video_id(checkNull.getString(obj, "normal_video_id"));
                        myPageNormalModel.setPlay_time(checkNull.getString(obj, "play_time"));
                        myPageNormalModel.setNormal_views_count(checkNull.getString(obj,"normal_views_count"));
                        myPageNormalMsg.getList().add(myPageNormalModel);
                    }
                    break;
                default:
                    myPageNormalMsg.setCode(checkNull.getIntValue(json, "code"));
                    myPageNormalMsg.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
                    break;
            }
        }
        return myPageNormalMsg;
    }

    /**
     * Same append-only pattern as the other load-more methods. The inner normal_list call repeats
     * the code check and returns a bean whose code is discarded here.
     */
    public MyPageNormalMsg normal_list_loadmore(MyPageNormalMsg myPageNormalMsg, String jsonStr) {
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    myPageNormalMsg.setCode(0);
                    myPageNormalMsg.getList().addAll(normal_list(jsonStr).getList());
                    break;
                default:
                    myPageNormalMsg.setCode(checkNull.getIntValue(json, "code"));
                    myPageNormalMsg.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
                    break;
            }
        } else {
            myPageNormalMsg.setCode(2);
            myPageNormalMsg.setMessage("解析错误");
        }
        return myPageNormalMsg;
    }
    /**
     * Parses search results. search_type picks which of the three lists receives the entries. An
     * unrecognised type still yields code 0 but leaves all three lists empty, because the default
     * branch skips every entry.
     */
    public SearchMsg search_1_6(String jsonStr, int search_type) {
        SearchMsg searchMsg = new SearchMsg();
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    searchMsg.setCode(0);
                    JSONArray array = json.getJSONArray("list");

                    for (int i = 0; i < array.size(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        // search_type: 1 product, 2 normal video, 3 user
                        switch (search_type) {
                            case 1:
                                SearchProductModel searchProductModel = new SearchProductModel();
                                // The product id comes from "id" and the image from
                                // "header_image", not from product_id or product_head_image as in
                                // other parsers.
                                searchProductModel.setProduct_id(checkNull.getString(obj, "id"));
                                searchProductModel.setProduct_name(checkNull.getString(obj, "product_name"));
                                searchProductModel.setProduct_image(checkNull.getString(obj, "header_image"));
                                // The price is read as a float; play and message counts are read
                                // as ints.
                                searchProductModel.setPrice(checkNull.getFloat(obj, "product_price"));
                                searchProductModel.setProduct_play_count(checkNull.getIntValue(obj, "product_play_count"));
                                searchProductModel.setProduct_message_count(checkNull.getIntValue(obj, "product_message_count"));
                                searchMsg.getListProduct().add(searchProductModel);
                                break;
                            case 3:
                                SearchUserModel searchUserModel = new SearchUserModel();
                                searchUserModel.setUser_id(checkNull.getString(obj, "user_id"));
                                searchUserModel.setNick_name(checkNull.getString(obj, "nick_name"));
                                searchUserModel.setAvatar(checkNull.getString(obj, "avatar"));
                                // Here the fan and shop counts are ints, while the Fans model
                                // above receives the same keys as strings.
                                searchUserModel.setIf_vip(checkNull.getIntValue(obj, "if_vip"));
                                searchUserModel.setIs_faved(checkNull.getIntValue(obj, "is_faved"));
                                searchUserModel.setFans_count(checkNull.getIntValue(obj, "fans_count"));
                                searchUserModel.setFriend_shop_count(checkNull.getIntValue(obj, "friend_shop_count"));
                                searchMsg.getListUser().add(searchUserModel);
                                break;
                            case 2:
                                SearchNormalModel normalModel = new SearchNormalModel();
                                normalModel.setNormal_video_id(checkNull.getString(obj, "normal_video_id"));
                                normalModel.setNormal_video_title(checkNull.getString(obj, "normal_video_title"));
                                normalModel.setNormal_name(checkNull.getString(obj, "normal_name"));
                                normalModel.setNormal_play_count(checkNull.getIntValue(obj, "normal_play_count"));
                                // The server's comment_count becomes the normal video's message
                                // count.
                                normalModel.setNormal_message_count(checkNull.getIntValue(obj, "comment_count"));
                                normalModel.setNormal_image(checkNull.getString(obj, "normal_video_head_image"));
                                searchMsg.getListNormal().add(normalModel);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    searchMsg.setCode(checkNull.getIntValue(json, "code"));
                    searchMsg.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
                    break;
            }
        } else {
            searchMsg.setCode(2);
            searchMsg.setMessage("解析错误");
        }
        return searchMsg;
    }

    /**
     * Load-more for search. search_type must be the one used for the first page. The inner call
     * fills only the list for that type, so type 3 appends users only. With a different type, new
     * items would go into a list other than the one already on screen.
     */
    public  SearchMsg search_1_6_loadmore(SearchMsg searchMsg, String jsonStr, int search_type) {
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    searchMsg.setCode(0);
                    // Each branch calls search_1_6 exactly once, so the string is parsed twice per
                    // page: here and inside that call.
                    switch (search_type) {
                        case 1:
                            searchMsg.getListProduct().addAll(search_1_6(jsonStr, search_type).getListProduct());
                            break;
                        case 3:
                            searchMsg.getListUser().addAll(search_1_6(jsonStr, search_type).getListUser());
                            break;
                        case 2:
                            searchMsg.getListNormal().addAll(search_1_6(jsonStr, search_type).getListNormal());
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    searchMsg.setCode(checkNull.getIntValue(json, "code"));
                    searchMsg.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
                    break;
            }
        } else {
            searchMsg.setCode(2);
            searchMsg.setMessage("解析错误");
        }
        return searchMsg;
    }

    /**
     * Copies whatever code arrives, including 0, together with the decoded message, with no
     * branching. Empty input leaves the bean's defaults.
     */
    public ReturnMsgModel parseSignOut(String jsonStr) {
        ReturnMsgModel returnMsgModel = new ReturnMsgModel();
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            returnMsgModel.setCode(checkNull.getIntValue(json, "code"));
            returnMsgModel.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
        }
        return returnMsgModel;
    }

    /**
     * Reads the same two fields as parseSignOut and serves any response that carries only a code
     * and a message. Empty input leaves the bean's defaults.
     */
    public ReturnMsgModel parseCodeAndMessageOnly(String jsonStr) {
        ReturnMsgModel returnMsgModel = new ReturnMsgModel();
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            returnMsgModel.setCode(checkNull.getIntValue(json, "code"));
            returnMsgModel.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
        }
        return returnMsgModel;
    }

    /**
     * Parses the buyer's order list. Each order carries a nested user object and a nested products
     * array, and each needs its own loop. Non-zero codes copy the decoded message; empty input
     * gives code 2 with the fixed parse-error text.
     */
    public MyOrderMsg my_order_list(String jsonStr) {
        MyOrderMsg myOrderMsg = new MyOrderMsg();
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    myOrderMsg.setCode(0);
                    JSONArray array = json.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        MyOrderModel myOrderModel = new MyOrderModel();
                        myOrderModel.setOrder_id(checkNull.getString(obj, "order_id"));
                        myOrderModel.setOrder_status(checkNull.getIntValue(obj, "order_status"));
                        myOrderModel.setTotal_price(checkNull.getFloat(obj, "total_price"));
                        // Buyer identity comes from the nested "user" object, while status, prices
                        // and times come from the order object itself.
                        JSONObject user = obj.getJSONObject("user");
                        myOrderModel.setUser_id(checkNull.getString(user, "user_id"));
                        myOrderModel.setNick_name(checkNull.getString(user, "nick_name"));
                        myOrderModel.setAvatar(checkNull.getString(user, "avatar"));
                        myOrderModel.setReturn_order_status(checkNull.getIntValue(obj, "return_order_status"));
                        myOrderModel.setVoucher_amount(checkNull.getFloat(obj, "voucher_amount"));
                        myOrderModel.setOrder_time(checkNull.getLong(obj,"order_time"));
                        // Every order must contain a "products" array. The inner loop builds the
                        // full product sub-list before the order is added, so each order in the
                        // result already holds all its products.
                        JSONArray products = obj.getJSONArray("products");
                        for (int j = 0; j < products.size(); j++) {
                            JSONObject product = products.getJSONObject(j);
                            MyOrderModelProduct myOrderModelProduct = new MyOrderModelProduct();
                            myOrderModelProduct.setProduct_id(checkNull.getString(product, "product_id"));
                            myOrderModelProduct.setProduct_head_image(checkNull.getString(product, "product_head_image"));
                            myOrderModelProduct.setProduct_name(checkNull.getString(product, "product_name"));
                            // The server's product_specification is stored as the product type.
                            myOrderModelProduct.setProduct_type(checkNull.getString(product,"product_specification"));
                            myOrderModelProduct.setTotal_count(checkNull.getIntValue(product, "total_count"));
                            myOrderModelProduct.setProduct_price(checkNull.getFloat(product, "product_price"));
                            myOrderModelProduct.setIs_on_market(checkNull.getIntValue(product, "is_on_market"));
                            myOrderModelProduct.setIs_comment(checkNull.getIntValue(product, "is_comment"));
                            // Three flags are read per product: whether it is on the market,
                            // whether it is already commented, and whether stock is enough. All
                            // are stored as ints exactly as received.
                            myOrderModelProduct.setProduct_stock_enough(checkNull.getIntValue(product,"product_stock_enough"));
                            myOrderModel.getProducts().add(myOrderModelProduct);
                        }
                        myOrderMsg.getList().add(myOrderModel);
                    }
                    break;
                default:
                    myOrderMsg.setCode(checkNull.getIntValue(json, "code"));
                    myOrderMsg.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
                    break;
            }
        } else {
            myOrderMsg.setCode(2);
            myOrderMsg.setMessage("解析错误");
        }

        return myOrderMsg;
    }

    /**
     * Appends orders from the next page. Each appended order keeps the nested products built by
     * my_order_list.
     */
    public MyOrderMsg my_order_list_loadmore(MyOrderMsg myOrderMsg, String jsonStr) {
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    myOrderMsg.setCode(0);
                    myOrderMsg.getList().addAll(my_order_list(jsonStr).getList());
                    break;
                default:
                    myOrderMsg.setCode(checkNull.getIntValue(json, "code"));
                    myOrderMsg.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
                    break;
            }
        } else {
            myOrderMsg.setCode(2);
            myOrderMsg.setMessage("解析错误");
        }
        return myOrderMsg;
    }

    /**
     * Returns per-status order counts. On code 0 the map always gets all five keys, 0 to 4, read
     * from the JSON keys "0" to "4". A non-zero code or empty input gives an empty map, where get
     * returns null and unboxing that null to int would throw. Callers must check size or
     * containsKey first.
     */
    public Map<Integer, Integer> my_order(String jsonStr) {
        Map<Integer, Integer> map = new HashMap<>();
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    map.put(0, checkNull.getIntValue(json, "0"));
                    map.put(1, checkNull.getIntValue(json, "1"));
                    map.put(2, checkNull.getIntValue(json, "2"));
                    map.put(3, checkNull.getIntValue(json, "3"));
                    map.put(4, checkNull.getIntValue(json, "4"));
                    break;
            }
        }
        return map;
    }

    /**
     * Reads the merchant's authentication flags. On code 0, "list" is a single object, not an
     * array. Its presence is checked with get != null, so a missing list leaves code 0 with
     * default flags. Codes other than 0 and 2 leave the bean untouched.
     */
    public AuthenticationMsg parseAuthenticationMsgOnePointFive(String jsonStr) {
        AuthenticationMsg authenticationMsg = new AuthenticationMsg();
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    authenticationMsg.setCode(0);
                    if (obj.get("list") != null){
                        JSONObject list = obj.getJSONObject("list");

                        authenticationMsg.setIf_vip(checkNull.getIntValue(list,"if_vip"));
                        authenticationMsg.setIs_seven_day_refund(checkNull.getIntValue(list,"is_seven_day_refund"));
                        authenticationMsg.setIs_securied_transaction(checkNull.getIntValue(list,"is_securied_transaction"));
                        // The server key is_consumer_protection is stored in the
                        // customer-guarantee field.
                        authenticationMsg.setIs_customer_guarantee(checkNull.getIntValue(list,"is_consumer_protection"));
                    }
                    break;
                case 2:
                    authenticationMsg.setCode(2);
                    authenticationMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }
        return authenticationMsg;
    }

    /**
     * Parses the square's normal-video feed. Besides the usual code handling, a success response
     * whose list is empty in the sense below is turned into code 2 with a fixed no-more text,
     * which lets a caller stop paging.
     */
    public SquareNormalMsg square_normal_video_list(String jsonStr) {
        SquareNormalMsg squareNormalMsg = new SquareNormalMsg();
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    squareNormalMsg.setCode(0);
                    // When the "list" field reads as the text "null", the code is set to 2 even
                    // though the server sent 0. Any real array goes through the loop.
                    if (!checkNull.getString(json,"list").equals("null")) {
                        JSONArray array = json.getJSONArray("list");
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            SquareNormalModel model = new SquareNormalModel();
                            model.setNormal_video_id(checkNull.getString(obj, "normal_video_id"));
                            // Uploader fields come from a nested "user" object inside each entry,
                            // so every entry must carry one.
                            JSONObject user = obj.getJSONObject("user");
                            model.setUser_id(checkNull.getString(user, "user_id"));
                            model.setAvatar(checkNull.getString(user, "avatar"));
                            model.setNick_name(checkNull.getString(user, "nick_name"));
                            // The title passes through ShowDoTools.decode here, while title fields
                            // in the other parsers are stored as received.
                            model.setNormal_video_titel(ShowDoTools.decode(checkNull.getString(obj, "normal_video_title")));
                            model.setNormal_video(checkNull.getString(obj, "normal_video"));
                            model.setNormal_video_header_image(checkNull.getString(obj, "normal_video_head_image"));
                            model.setPlay_count(checkNull.getIntValue(obj, "play_count"));
                            squareNormalMsg.getList().add(model);
                        }
                    }else {
                        squareNormalMsg.setCode(2);
                        squareNormalMsg.setMessage("没有更多了");
                    }
                    break;
                default:
                    squareNormalMsg.setCode(checkNull.getIntValue(json, "code"));
                    squareNormalMsg.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
                    break;
            }
        } else {
            squareNormalMsg.setCode(2);
            squareNormalMsg.setMessage("解析错误");
        }
        return squareNormalMsg;
    }


    /**
     * Reads the wallet figures. All six amounts are kept as strings exactly as sent, with no
     * numeric conversion. Codes other than 0 and 2, and empty input, leave defaults.
     */
    public MoneyInfoMsg parseMoneyInfoMsg(String jsonStr){
        MoneyInfoMsg moneyInfoMsg = new MoneyInfoMsg();
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    moneyInfoMsg.setCode(0);

                    moneyInfoMsg.setCan_withdrawals_money(checkNull.getString(obj,"can_withdrawals_money"));
                    moneyInfoMsg.setTotal_withdrawals_money(checkNull.getString(obj,"total_withdrawals_money"));
                    moneyInfoMsg.setWait_withdrawals_money(checkNull.getString(obj,"wait_withdrawals_money"));
                    moneyInfoMsg.setCumulative_arrival(checkNull.getString(obj,"cumulative_arrival"));
                    moneyInfoMsg.setTotal(checkNull.getString(obj,"total"));
                    moneyInfoMsg.setTransfer_money(checkNull.getString(obj,"transfer_money"));

                    break;
                case 2:
                    moneyInfoMsg.setCode(2);
                    moneyInfoMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }
        return moneyInfoMsg;
    }


    /**
     * Load-more for the square feed. Only the inner list is used, so if the next page's list reads
     * as "null", the inner code 2 and its no-more text are lost. squareNormalMsg keeps code 0 and
     * simply gains no items.
     */
    public SquareNormalMsg square_normal_video_list_loadmore(SquareNormalMsg squareNormalMsg, String jsonStr) {
        if (!isStrEmpty(jsonStr)) {
            JSONObject json = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(json, "code")) {
                case 0:
                    squareNormalMsg.setCode(0);
                    squareNormalMsg.getList().addAll(square_normal_video_list(jsonStr).getList());
                    break;
                default:
                    squareNormalMsg.setCode(checkNull.getIntValue(json, "code"));
                    squareNormalMsg.setMessage(ShowDoTools.decode(checkNull.getString(json, "message")));
                    break;
            }
        } else {
            squareNormalMsg.setCode(2);
            squareNormalMsg.setMessage("解析错误");
        }
        return squareNormalMsg;
    }



    /**
     * Reads the withdrawal and forwarding account data. This is the only parser here that first
     * checks that a "code" key exists. Without one, the result is code 2 with a fixed
     * request-error text. A code other than 0 or 2 leaves defaults, and so does empty input.
     */
    public MyForwardMsg parseMyForwardMsg(String jsonStr){
        MyForwardMsg myForwardMsg = new MyForwardMsg();
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            if (obj.containsKey("code")){
                switch (checkNull.getIntValue(obj,"code")){
                    case 0:
                        myForwardMsg.setCode(0);
                        // money_out_pool and transfer_money are read as doubles, while the three
                        // withdrawal amounts below stay strings.
                        myForwardMsg.setMoney_out_pool(checkNull.getDouble(obj,"money_out_pool"));
                        myForwardMsg.setUser_binding_info(checkNull.getIntValue(obj,"user_binding_info"));
                        // The authentication flag is taken from the server's if_vip key.
                        myForwardMsg.setIf_authentication(checkNull.getIntValue(obj,"if_vip"));
                        myForwardMsg.setTransfer_money(checkNull.getDouble(obj,"transfer_money"));
                        myForwardMsg.setTotal_withdrawals_money(checkNull.getString(obj,"total_withdrawals_money"));
                        myForwardMsg.setCan_withdrawals_money(checkNull.getString(obj,"can_withdrawals_money"));
                        myForwardMsg.setWait_withdrawals_money(checkNull.getString(obj,"wait_withdrawals_money"));
                        break;
                    case 2:
                        myForwardMsg.setCode(2);
                        myForwardMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                        break;
                }
            }else {
                myForwardMsg.setCode(2);
                myForwardMsg.setMessage("请求错误");
            }
        }
        return myForwardMsg;
    }

    /**
     * Hands the whole string to GsonUtils.changeGsonToBean with no empty check here. How null or
     * empty input and the code/message fields are handled depends entirely on that helper, and it
     * uses Gson rather than fastjson.
     */
    public ReturnMsgModel my_product_comment(String jsonStr){
        return GsonUtils.changeGsonToBean(jsonStr,ReturnMsgModel.class);
    }

    /**
     * Parses the hot products available to share. This bean stores its message through setMsg
     * rather than setMessage and keeps its items in getiWantShareModelList. Empty input gives code
     * 2 with the parse-error text.
     */
    public IWantShareMsg share_hot_list(String jsonStr){
        IWantShareMsg iWantShareMsg = new IWantShareMsg();
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    iWantShareMsg.setCode(0);
                    // With code 0, "list" must be present, because its size is read without a null
                    // check.
                    JSONArray iWantShareList = obj.getJSONArray("list");
                    for (int i = 0; i < iWantShareList.size();i++){
                        JSONObject iWantShareModel =iWantShareList.getJSONObject(i);
                        IWantShareModel iWantShare = new IWantShareModel();

                        iWantShare.setForward_charge(checkNull.getString(iWantShareModel,"forward_charge"));
                        iWantShare.setForward_count(checkNull.getIntValue(iWantShareModel,"forward_count"));
                        iWantShare.setMin_price(checkNull.getString(iWantShareModel,"min_price"));
                        iWantShare.setProduct_head_image(checkNull.getString(iWantShareModel,"product_head_image"));
                        iWantShare.setProduct_id(checkNull.getString(iWantShareModel,"product_id"));
                        iWantShare.setProduct_name(checkNull.getString(iWantShareModel,"product_name"));
                        iWantShare.setHeader_image_32(checkNull.getString(iWantShareModel,"header_image_32"));
                        iWantShare.setTotal_sale_count(checkNull.getString(iWantShareModel,"total_sale_count"));
                        iWantShare.setVideo_play_count(checkNull.getString(iWantShareModel,"video_play_count"));
                        // Only product_latest_date is converted to a number. Price, charge, sale
                        // and play counts stay strings; forward_count is the one int.
                        iWantShare.setProduct_latest_date(checkNull.getLong(iWantShareModel,"product_latest_date"));
                        iWantShareMsg.getiWantShareModelList().add(iWantShare);
                    }
                    // key_page is read from the top level and decoded only after every entry has
                    // been built, so it is set only when the whole list parsed.
                    iWantShareMsg.setKey_page(ShowDoTools.decode(checkNull.getString(obj,"key_page")));
                    break;
                default:
                    iWantShareMsg.setCode(checkNull.getIntValue(obj,"code"));
                    iWantShareMsg.setMsg(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            iWantShareMsg.setCode(2);
            iWantShareMsg.setMsg("解析错误");
        }
        return iWantShareMsg;
    }

    /**
     * Load-more for hot shares. On code 0, key_page is overwritten with this page's value before
     * the items are appended, so the accumulated bean always holds the key from the most recent
     * page.
     */
    public IWantShareMsg share_hot_list_loadmore(IWantShareMsg iWantShareMsg,String jsonStr){
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    iWantShareMsg.setCode(0);
                    iWantShareMsg.setKey_page(ShowDoTools.decode(checkNull.getString(obj,"key_page")));
                    iWantShareMsg.getiWantShareModelList().addAll(share_hot_list(jsonStr).getiWantShareModelList());
                    break;
                // Code 3 stores the code and this page's key_page and then, having no break,
                // continues into the default branch. That branch sets the code again from the
                // JSON, which is still 3, and stores the decoded message. The result is code 3,
                // the new key_page, a message, and no appended items.
                case 3:
                    iWantShareMsg.setCode(3);
                    iWantShareMsg.setKey_page(ShowDoTools.decode(checkNull.getString(obj,"key_page")));
                default:
                    iWantShareMsg.setCode(checkNull.getIntValue(obj,"code"));
                    iWantShareMsg.setMsg(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            iWantShareMsg.setCode(2);
            iWantShareMsg.setMsg("解析错误");
        }
        return iWantShareMsg;
    }

    /**
     * Parses the people who shared a product. A non-zero code copies the decoded message; empty
     * input gives code 2 with the parse-error text.
     */
    public SharePeopleMsg share_people_list(String jsonStr){
        SharePeopleMsg sharePeopleMsg = new SharePeopleMsg();
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    sharePeopleMsg.setCode(0);
                    JSONArray sharePeopleList = obj.getJSONArray("list");
                    for (int i = 0; i < sharePeopleList.size();i ++){
                        JSONObject sharePeopleModel = sharePeopleList.getJSONObject(i);
                        SharePeopleModel sharePeople = new SharePeopleModel();

                        // forward_charge is a float in this model, while the hot-share model keeps
                        // the same key as a string.
                        sharePeople.setForward_charge(checkNull.getFloat(sharePeopleModel,"forward_charge"));
                        sharePeople.setForward_count(checkNull.getIntValue(sharePeopleModel,"forward_count"));
                        sharePeople.setAvatar(checkNull.getString(sharePeopleModel,"avatar"));
                        sharePeople.setNick_name(checkNull.getString(sharePeopleModel,"nick_name"));
                        sharePeople.setUser_id(checkNull.getString(sharePeopleModel,"user_id"));

                        sharePeopleMsg.getSharePeopleModelList().add(sharePeople);
                    }
                    break;
                default:
                    sharePeopleMsg.setCode(checkNull.getIntValue(obj,"code"));
                    sharePeopleMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            sharePeopleMsg.setCode(2);
            sharePeopleMsg.setMessage("解析错误");
        }
        return sharePeopleMsg;
    }

    /**
     * Appends people from the next page; earlier entries in getSharePeopleModelList are kept.
     */
    public SharePeopleMsg share_people_list_loadmore(SharePeopleMsg sharePeopleMsg,String jsonStr){
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    sharePeopleMsg.setCode(0);
                    sharePeopleMsg.getSharePeopleModelList().addAll(share_people_list(jsonStr).getSharePeopleModelList());
                    break;
                default:
                    sharePeopleMsg.setCode(checkNull.getIntValue(obj,"code"));
                    sharePeopleMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            sharePeopleMsg.setCode(2);
            sharePeopleMsg.setMessage("解析错误");
        }
        return sharePeopleMsg;
    }


    /**
     * Parses the current user's product videos. Numeric types vary by field: commission is a
     * float, product_total and forward_price are doubles, counts and status are ints, and price,
     * play time and view count stay strings.
     */
    public MyPageVideoMsg user_video(String jsonStr){
        MyPageVideoMsg myPageVideoMsg = new MyPageVideoMsg();
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    myPageVideoMsg.setCode(0);
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++){
                        JSONObject videoObject = array.getJSONObject(i);
                        MyPageVideoModel model = new MyPageVideoModel();
                        model.setPublish_date(checkNull.getLong(videoObject,"publish_date"));
                        model.setProduct_id(checkNull.getString(videoObject,"product_id"));
                        model.setProduct_head_image(checkNull.getString(videoObject,"product_head_image"));
                        model.setProduct_name(checkNull.getString(videoObject,"product_name"));
                        model.setProduct_price(checkNull.getString(videoObject,"product_price"));
                        model.setForward_count(checkNull.getIntValue(videoObject,"forward_count"));
                        model.setTotal_sale_count(checkNull.getIntValue(videoObject,"total_sale_count"));
                        model.setVideo_play_count(checkNull.getIntValue(videoObject,"video_play_count"));
                        model.setProduct_commission(checkNull.getFloat(videoObject,"product_commission"));
                        model.setStatus(checkNull.getIntValue(videoObject,"status"));
                        model.setProduct_total(checkNull.getDouble(videoObject,"product_total"));
                        model.setPlay_time(checkNull.getString(videoObject,"play_time"));
                        model.setForward_price(checkNull.getDouble(videoObject,"forward_price"));
                        model.setProduct_views_count(checkNull.getString(videoObject,"product_views_count"));
                        myPageVideoMsg.getList().add(model);
                    }
                    break;
                default:
                    myPageVideoMsg.setCode(checkNull.getIntValue(obj,"code"));
                    myPageVideoMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            myPageVideoMsg.setCode(2);
            myPageVideoMsg.setMessage("解析错误");
        }
        return myPageVideoMsg;
    }

    /**
     * Same append-only pattern. Only the list from user_video is kept, and on failure earlier
     * items remain while the code and message are replaced.
     */
    public MyPageVideoMsg user_video_loadmore(MyPageVideoMsg myPageVideoMsg,String jsonStr){
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    myPageVideoMsg.setCode(0);
                    myPageVideoMsg.getList().addAll(user_video(jsonStr).getList());
                    break;
                default:
                    myPageVideoMsg.setCode(checkNull.getIntValue(obj,"code"));
                    myPageVideoMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            myPageVideoMsg.setCode(2);
            myPageVideoMsg.setMessage("解析错误");
        }
        return myPageVideoMsg;
    }

    /**
     * Parses the current user's shares, where each entry is either a product or a normal video.
     * Both kinds go into the same model type and list.
     */
    public MyPageShareMsg share_list(String jsonStr){
        MyPageShareMsg myPageShareMsg = new MyPageShareMsg();
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    myPageShareMsg.setCode(0);
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.size();i++){
                        JSONObject shareObject = array.getJSONObject(i);
                        MyPageShareModel model = new MyPageShareModel();
                        // Type 1 is a product and type 2 a normal video. Any other type value
                        // still adds a model with only its defaults set, because the add after
                        // this switch runs for every entry.
                        switch (checkNull.getIntValue(shareObject,"type")){
                            case 1:
                                model.setType(1);
                                // Both kinds use share_date as their publish date.
                                model.setPublish_date(checkNull.getLong(shareObject, "share_date"));
                                model.setId(checkNull.getString(shareObject, "product_id"));
                                model.setProduct_video(checkNull.getString(shareObject, "product_video"));
                                model.setProduct_head_image(checkNull.getString(shareObject, "product_head_image"));
                                model.setProduct_name(checkNull.getString(shareObject, "product_name"));
                                model.setTotal_share_count(checkNull.getIntValue(shareObject, "total_share_count"));
                                model.setTotal_sale_count(checkNull.getIntValue(shareObject, "total_sale_count"));
                                model.setVideo_play_count(checkNull.getIntValue(shareObject, "video_play_count"));
                                model.setMin_price(checkNull.getFloat(shareObject, "min_price"));
                                break;
                            case 2:
                                model.setType(2);
                                model.setPublish_date(checkNull.getLong(shareObject, "share_date"));
                                // For a normal video, the video id is stored in the id field and
                                // the title in the product-name field, so the list reads both
                                // kinds through the same getters.
                                model.setId(checkNull.getString(shareObject, "normal_video_id"));
                                model.setProduct_name(checkNull.getString(shareObject, "normal_video_title"));
                                model.setProduct_video(checkNull.getString(shareObject, "normal_video"));
                                model.setProduct_head_image(checkNull.getString(shareObject, "normal_video_head_image"));
                                model.setVideo_play_count(checkNull.getIntValue(shareObject, "video_play_count"));
                                break;
                        }
                        myPageShareMsg.getList().add(model);
                    }
                    break;
                default:
                    myPageShareMsg.setCode(checkNull.getIntValue(obj,"code"));
                    myPageShareMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            myPageShareMsg.setCode(2);
            myPageShareMsg.setMessage("解析错误");
        }
        return myPageShareMsg;
    }


    /**
     * Appends shares from the next page. Mixed product and video entries keep the order in which
     * the server sent them.
     */
    public MyPageShareMsg share_list_loadmore(MyPageShareMsg myPageShareMsg,String jsonStr){
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    myPageShareMsg.setCode(0);
                    myPageShareMsg.getList().addAll(share_list(jsonStr).getList());
                    break;
                default:
                    myPageShareMsg.setCode(checkNull.getIntValue(obj,"code"));
                    myPageShareMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            myPageShareMsg.setCode(2);
            myPageShareMsg.setMessage("解析错误");
        }
        return myPageShareMsg;
    }



    /**
     * Parses favourites, mixing products and normal videos in one list with the same type switch
     * as share_list. An unknown type adds a model with defaults only.
     */
    public MyPageFavoriteProductMsg favorite_products(String jsonStr){
        MyPageFavoriteProductMsg myPageFavoriteProductMsg = new MyPageFavoriteProductMsg();
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    myPageFavoriteProductMsg.setCode(0);
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++){
                        JSONObject favObject = array.getJSONObject(i);
                        MyPageFavoriteProductModel model = new MyPageFavoriteProductModel();
                        switch (checkNull.getIntValue(favObject,"type")){
                            case 1:
                                model.setType(1);

                                model.setId(checkNull.getString(favObject, "product_id"));
                                model.setHeader_image(checkNull.getString(favObject, "product_head_image"));
                                model.setProduct_name(checkNull.getString(favObject, "product_name"));
                                // Only products carry a minimum price. Video entries leave it at
                                // the model's default.
                                model.setProduct_min_price(checkNull.getFloat(favObject, "min_price"));
                                model.setPublish_date(checkNull.getLong(favObject, "publish_date"));
                                model.setProduct_video(checkNull.getString(favObject, "product_video"));
                                model.setVideo_play_count(checkNull.getIntValue(favObject, "video_play_count"));
                                model.setFav_date(checkNull.getLong(favObject, "fav_date"));

                                break;
                            case 2:
                                model.setType(2);

                                // For videos, the video id, title and head image go into the id,
                                // name and header-image fields used by products.
                                model.setId(checkNull.getString(favObject, "normal_video_id"));
                                model.setProduct_name(checkNull.getString(favObject, "normal_video_title"));
                                model.setHeader_image(checkNull.getString(favObject, "normal_video_head_image"));
                                model.setPublish_date(checkNull.getLong(favObject, "publish_date"));
                                model.setProduct_video(checkNull.getString(favObject, "normal_video"));
                                model.setVideo_play_count(checkNull.getIntValue(favObject, "video_play_count"));
                                model.setFav_date(checkNull.getLong(favObject, "fav_date"));
                                break;
                        }
                        myPageFavoriteProductMsg.getList().add(model);
                    }
                    break;
                default:
                    myPageFavoriteProductMsg.setCode(checkNull.getIntValue(obj,"code"));
                    myPageFavoriteProductMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            myPageFavoriteProductMsg.setCode(2);
            myPageFavoriteProductMsg.setMessage("解析错误");
        }
        return myPageFavoriteProductMsg;
    }

    /**
     * Appends favourites from the next page to the existing list.
     */
    public MyPageFavoriteProductMsg favorite_products_loadmore(MyPageFavoriteProductMsg myPageFavoriteProductMsg,String jsonStr){
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    myPageFavoriteProductMsg.setCode(0);
                    myPageFavoriteProductMsg.getList().addAll(favorite_products(jsonStr).getList());
                    break;
                default:
                    myPageFavoriteProductMsg.setCode(checkNull.getIntValue(obj,"code"));
                    myPageFavoriteProductMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            myPageFavoriteProductMsg.setCode(2);
            myPageFavoriteProductMsg.setMessage("解析错误");
        }
        return myPageFavoriteProductMsg;
    }



    /**
     * Parses another user's product list. Several keys are renamed on the way in:
     * product_head_image becomes the head image and publish_date the create date.
     */
    public OtherPageVideoMsg other_product_list(String jsonStr){
        OtherPageVideoMsg otherPageVideoMsg = new OtherPageVideoMsg();
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    otherPageVideoMsg.setCode(0);
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.size();i ++){
                        JSONObject model = array.getJSONObject(i);
                        OtherPageVideoModel videoModel = new OtherPageVideoModel();

                        videoModel.setProduct_id(checkNull.getString(model,"product_id"));
                        videoModel.setProduct_name(checkNull.getString(model,"product_name"));
                        videoModel.setHead_image(checkNull.getString(model,"product_head_image"));
                        videoModel.setForward_count(checkNull.getIntValue(model,"forward_count"));
                        videoModel.setCreate_date(checkNull.getLong(model,"publish_date"));
                        videoModel.setTotal_sale_count(checkNull.getIntValue(model,"total_sale_count"));
                        videoModel.setVideo_play_count(checkNull.getIntValue(model,"video_play_count"));
                        // Here the price is a float, while the current user's own video list keeps
                        // product_price as a string.
                        videoModel.setProduct_price(checkNull.getFloat(model,"product_price"));

                       otherPageVideoMsg.getList().add(videoModel);
                    }
                    break;
                default:
                    otherPageVideoMsg.setCode(checkNull.getIntValue(obj,"code"));
                    otherPageVideoMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            otherPageVideoMsg.setCode(2);
            otherPageVideoMsg.setMessage("解析错误");
        }
        return otherPageVideoMsg;
    }

    /**
     * Appends another user's products from the next page.
     */
    public OtherPageVideoMsg other_product_list_loadmore(OtherPageVideoMsg otherPageVideoMsg,String jsonStr){
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    otherPageVideoMsg.setCode(0);
                    otherPageVideoMsg.getList().addAll(other_product_list(jsonStr).getList());
                    break;
                default:
                    otherPageVideoMsg.setCode(checkNull.getIntValue(obj,"code"));
                    otherPageVideoMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            otherPageVideoMsg.setCode(2);
            otherPageVideoMsg.setMessage("解析错误");
        }
        return otherPageVideoMsg;
    }


    /**
     * Parses another user's shares. Both kinds share one model type, and an entry with an unknown
     * type is still added with defaults only.
     */
    public OtherPageShareMsg other_share_list(String jsonStr){
        OtherPageShareMsg otherPageShareMsg = new OtherPageShareMsg();
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    otherPageShareMsg.setCode(0);
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.size();i++){
                        JSONObject model = array.getJSONObject(i);
                        OtherPageShareModel shareModel = new OtherPageShareModel();

                        switch (checkNull.getIntValue(model,"type")){
                            case 1:
                                shareModel.setType(1);
                                // Both branches take the publish date from share_date and also
                                // read fav_date from the same entry.
                                shareModel.setPublish_date(checkNull.getLong(model, "share_date"));
                                shareModel.setProduct_id(checkNull.getString(model, "product_id"));
                                shareModel.setProduct_name(checkNull.getString(model, "product_name"));
                                shareModel.setProduct_video(checkNull.getString(model, "product_video"));
                                shareModel.setProduct_head_image(checkNull.getString(model, "product_head_image"));
                                shareModel.setForward_count(checkNull.getIntValue(model, "forward_count"));
                                shareModel.setVideo_play_count(checkNull.getIntValue(model, "video_play_count"));
                                shareModel.setFav_date(checkNull.getLong(model, "fav_date"));
                                break;
                            case 2:
                                shareModel.setType(2);
                                shareModel.setPublish_date(checkNull.getLong(model, "share_date"));
                                // For videos, product_id holds the normal video id, so the id
                                // field alone does not tell the two kinds apart; type does.
                                shareModel.setProduct_id(checkNull.getString(model, "normal_video_id"));
                                shareModel.setProduct_name(checkNull.getString(model, "normal_video_title"));
                                shareModel.setProduct_video(checkNull.getString(model, "normal_video"));
                                shareModel.setProduct_head_image(checkNull.getString(model, "normal_video_head_image"));
                                shareModel.setVideo_play_count(checkNull.getIntValue(model, "video_play_count"));
                                shareModel.setFav_date(checkNull.getLong(model, "fav_date"));
                                break;
                        }
                        otherPageShareMsg.getList().add(shareModel);
                    }
                    break;
                default:
                    otherPageShareMsg.setCode(checkNull.getIntValue(obj,"code"));
                    otherPageShareMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            otherPageShareMsg.setCode(2);
            otherPageShareMsg.setMessage("解析错误");
        }
        return otherPageShareMsg;
    }


    /**
     * Appends another user's shares from the next page.
     */
    public OtherPageShareMsg other_share_list_loadmore(OtherPageShareMsg otherPageShareMsg,String jsonStr){
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    otherPageShareMsg.setCode(0);
                    otherPageShareMsg.getList().addAll(other_share_list(jsonStr).getList());
                    break;
                default:
                    otherPageShareMsg.setCode(checkNull.getIntValue(obj,"code"));
                    otherPageShareMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            otherPageShareMsg.setCode(2);
            otherPageShareMsg.setMessage("解析错误");
        }
        return otherPageShareMsg;
    }



    /**
     * Parses the shop's order list. Each entry is flat, with the buyer's name and image on the
     * order itself and no nested user or products, unlike my_order_list.
     */
    public OrderListMsg order_list(String jsonStr){
        OrderListMsg orderListMsg = new OrderListMsg();
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    orderListMsg.setCode(0);
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++){
                        JSONObject orderObj = array.getJSONObject(i);
                        OrderListModel model = new OrderListModel();

                        model.setOrder_id(checkNull.getString(orderObj,"order_id"));
                        model.setOrder_status(checkNull.getIntValue(orderObj,"order_status"));
                        model.setHeader_image(checkNull.getString(orderObj,"header_image"));
                        model.setNick_name(checkNull.getString(orderObj,"nick_name"));
                        model.setOrder_date(checkNull.getLong(orderObj,"order_date"));
                        // pay_money is read as a float and order_date as a long.
                        model.setPay_money(checkNull.getFloat(orderObj,"pay_money"));
                        model.setReturn_order_status(checkNull.getIntValue(orderObj,"return_order_status"));

                        orderListMsg.getList().add(model);
                    }
                    break;
                default:
                    orderListMsg.setCode(checkNull.getIntValue(obj,"code"));
                    orderListMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            orderListMsg.setCode(2);
            orderListMsg.setMessage("解析错误");
        }
        return orderListMsg;
    }


    /**
     * Appends shop orders from the next page.
     */
    public OrderListMsg order_list_loadmore(OrderListMsg orderListMsg,String jsonStr){
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    orderListMsg.setCode(0);
                    orderListMsg.getList().addAll(order_list(jsonStr).getList());
                    break;
                default:
                    orderListMsg.setCode(checkNull.getIntValue(obj,"code"));
                    orderListMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            orderListMsg.setCode(2);
            orderListMsg.setMessage("解析错误");
        }
        return orderListMsg;
    }



    /**
     * Parses system messages. Every entry fills the same model and every field is read regardless
     * of the entry's type, so which fields are meaningful is left to whoever reads type.
     */
    public SystemMsg sys_message(String jsonStr){
        SystemMsg systemMsg = new SystemMsg();
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    systemMsg.setCode(0);
                    JSONArray array = obj.getJSONArray("list");
                    // With code 0, "list" must be present, because its size is read without a null
                    // check.
                    for (int i = 0;i < array.size();i++){
                        JSONObject messageObj = array.getJSONObject(i);
                        SystemMsgModel model = new SystemMsgModel();

                        model.setType(checkNull.getIntValue(messageObj,"type"));
                        model.setId(checkNull.getString(messageObj,"id"));
                        model.setContent(checkNull.getString(messageObj,"content"));
                        model.setMsg_id(checkNull.getString(messageObj,"msg_id"));
                        model.setOther_uid(checkNull.getString(messageObj,"other_uid"));
                        model.setRefer_id(checkNull.getString(messageObj,"refer_id"));
                        model.setAdd_time(checkNull.getLong(messageObj,"add_time"));
                        model.setHeader_image(checkNull.getString(messageObj,"header_image"));
                        model.setProduct_id(checkNull.getString(messageObj,"product_id"));
                        model.setNick_name(checkNull.getString(messageObj,"nick_name"));
                        model.setAvatar(checkNull.getString(messageObj,"avatar"));
                        model.setIs_faved(checkNull.getIntValue(messageObj,"is_faved"));
                        model.setOrder_status(checkNull.getIntValue(messageObj,"order_status"));
                        model.setFeedback_content(checkNull.getString(messageObj,"feedback_content"));
                        model.setAnswer_content(checkNull.getString(messageObj,"answer_content"));

                        systemMsg.getList().add(model);
                    }
                    break;
                default:
                    systemMsg.setCode(checkNull.getIntValue(obj,"code"));
                    systemMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            systemMsg.setCode(2);
            systemMsg.setMessage("解析错误");
        }
        return systemMsg;
    }


    /**
     * Appends system messages from the next page. A failed page replaces only the code and message
     * and keeps the messages already held.
     */
    public SystemMsg sys_message_loadmore(SystemMsg systemMsg,String jsonStr){
        if (!isStrEmpty(jsonStr)){
            JSONObject obj = JSON.parseObject(jsonStr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    systemMsg.setCode(0);
                   systemMsg.getList().addAll(sys_message(jsonStr).getList());
                    break;
                default:
                    systemMsg.setCode(checkNull.getIntValue(obj,"code"));
                    systemMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            systemMsg.setCode(2);
            systemMsg.setMessage("解析错误");
        }
        return systemMsg;
    }


    /**
     * Parses the collection list. Unlike the other mixed lists, only types 1 and 2 are added and
     * entries of any other type are skipped, because the add happens inside each case. Every added
     * item is marked collected. Empty input gives code 2 with the parse-error text.
     */
    public  MyCollectionMsg favorite_products_1_9(String jsonstr,int flag){
        MyCollectionMsg myCollectionMsg = new MyCollectionMsg();
        if (!isStrEmpty(jsonstr)){
            JSONObject obj = JSON.parseObject(jsonstr);
            switch (checkNull.getIntValue(obj,"code")){
                case 0:
                    myCollectionMsg.setCode(0);
                    JSONArray array = obj.getJSONArray("list");
                    for (int i = 0; i < array.size(); i++){
                        JSONObject favObject = array.getJSONObject(i);
                        MyCollectionModel model = new MyCollectionModel();
                        switch (checkNull.getIntValue(favObject,"type")){
                            case 1:
                                int status = checkNull.getIntValue(favObject,"status");

                                model.setType(1);
                                model.setPublish_date(checkNull.getLong(favObject, "publish_date"));
                                // The id is read with getIntValue for both kinds, so this model
                                // holds numeric ids while the other parsers keep ids as strings.
                                model.setProduct_id(checkNull.getIntValue(favObject, "product_id"));
                                model.setProduct_video(checkNull.getString(favObject, "product_video"));
                                model.setProduct_head_image(checkNull.getString(favObject, "product_head_image"));
                                model.setProduct_name(checkNull.getString(favObject, "product_name"));
                                model.setMin_price(checkNull.getString(favObject, "min_price"));
                                model.setVideo_play_count(checkNull.getIntValue(favObject, "video_play_count"));
                                model.setFav_date(checkNull.getLong(favObject, "fav_date"));
                                model.setFav_type(checkNull.getIntValue(favObject,"fav_type"));
                                model.setStatus(checkNull.getIntValue(favObject,"status"));
                                model.setProduct_total(checkNull.getIntValue(favObject,"product_total"));

                                // Every entry in this list is marked collected with 1, since the
                                // response only contains collected items.
                                model.setIs_collect(1);

                                model.setStatus(status);

                                myCollectionMsg.getList().add(model);
                                break;
                            case 2:
                                model.setType(2);
                                model.setPublish_date(checkNull.getLong(favObject, "publish_date"));
                                // For videos, the normal video id becomes the product id, and the
                                // video's fields fill the product-named setters.
                                model.setProduct_id(checkNull.getIntValue(favObject, "normal_video_id"));
                                model.setProduct_video(checkNull.getString(favObject, "normal_video"));
                                model.setProduct_head_image(checkNull.getString(favObject, "normal_video_head_image"));
                                model.setProduct_name(checkNull.getString(favObject, "normal_video_title"));
                                // Video play counts come from normal_video_play_count, while
                                // products use video_play_count.
                                model.setVideo_play_count(checkNull.getIntValue(favObject, "normal_video_play_count"));
                                model.setFav_date(checkNull.getLong(favObject, "fav_date"));
                                model.setFav_type(checkNull.getIntValue(favObject,"fav_type"));
                                model.setStatus(checkNull.getIntValue(favObject,"status"));

                                model.setIs_collect(1);

                                model.setStatus(checkNull.getIntValue(favObject,"status"));
                                myCollectionMsg.getList().add(model);
                                break;
                        }
                    }
                    break;
                default:
                    // Any non-zero code, not only 2, copies the code and the decoded message, and
                    // the list stays empty.
                    myCollectionMsg.setCode(checkNull.getIntValue(obj,"code"));
                    myCollectionMsg.setMessage(ShowDoTools.decode(checkNull.getString(obj,"message")));
                    break;
            }
        }else {
            myCollectionMsg.setCode(2);
            myCollectionMsg.setMessage("解析错误");
        }
        return myCollectionMsg;
    }

}
