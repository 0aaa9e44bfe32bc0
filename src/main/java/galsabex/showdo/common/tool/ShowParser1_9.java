/*
 * Turns JSON response strings from the server into the app's message beans, one public parse
 * method per response kind, all reached through the single instance returned by getInstance. Every
 * parse method follows one shape: create an empty result bean, return it untouched when the input
 * is null or empty, otherwise parse it with fastjson and branch on the integer "code" field. Code
 * 0 fills the bean's data fields, and in list responses each array item becomes a model object.
 * Any other code copies only "code" and "message" into the bean. Field reads go through the shared
 * checkNull helper, and loadmoreComment reuses parseNormalCommentMsg1_9 to append a further page
 * to an existing result.
 */
package galsabex.showdo.common.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.my.bean.FavCount;
import galsabex.showdo.my.bean.MainPageAllModel;
import galsabex.showdo.my.bean.MainPageAllMsg;
import galsabex.showdo.my.bean.MyLoginMsg;
import galsabex.showdo.normal.bean.AddNormalMsg;
import galsabex.showdo.normal.bean.NormalCommentModel1_9;
import galsabex.showdo.normal.bean.NormalCommentMsg1_9;
import galsabex.showdo.normal.bean.NormalCommentUser;
import galsabex.showdo.normal.bean.NormalSonCommentModel1_9;
import galsabex.showdo.normal.bean.NormalSonCommentMsg1_9;
import galsabex.showdo.normal.bean.ZanCount;
import galsabex.showdo.square.bean.DiscoverHotestDouModel;
import galsabex.showdo.square.bean.DiscoverHotestDouMsg;
import galsabex.showdo.square.bean.DiscoverHotestDouUser;
import galsabex.showdo.square.bean.DiscoverNormalRecommendModel;
import galsabex.showdo.square.bean.DiscoverNormalRecommendMsg;
import galsabex.showdo.square.bean.DiscoverTodayXiukeModel;
import galsabex.showdo.square.bean.DiscoverTodayXiukeMsg;

/**
 * 描述: 解析工具
 */
public class ShowParser1_9 {

    /**
     * One static FastJsonWithNull is shared by every parse method; nearly all field reads go
     * through its getString, getIntValue and getLong instead of calling the JSONObject getters
     * directly, the exception being getUnionidJSON.
     */
    private static FastJsonWithNull checkNull = new FastJsonWithNull();

    /**
     * Private so the class can only be obtained through getInstance and its holder.
     */
    private ShowParser1_9() {
    }

    //判断字符串是否为空
    public boolean isStrEmpty(String json) {
        // A string of only spaces counts as non-empty here and is passed on to the JSON parser;
        // only null and the zero-length string take the empty path.
        return json == null || "".equals(json);
    }


    //*****************************************饭拍自定义函数*************************************//
    /**
     * 秀豆子推荐列表
     */
    public DiscoverNormalRecommendMsg parseNormalVideoRecommend(String json) {
        // The bean is built before any check, so an empty input still returns a non-null object
        // with none of its fields set by this method.
        DiscoverNormalRecommendMsg result = new DiscoverNormalRecommendMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            // The code is read again in the default branch rather than stored in a variable; both
            // reads use the same key on the same object, so they give the same value.
            switch (checkNull.getIntValue(object,"code")) {
                case 0://Json解析成功
                    result.setCode(0);
                    JSONArray list = object.getJSONArray("list");
                    List<DiscoverNormalRecommendModel> discoverNormalRecommendModels = new ArrayList<>();
                    // The list is attached to the result before it is filled, so items added in
                    // the loop below are seen through the result; if "list" is absent, the caller
                    // gets an empty list rather than no list.
                    result.setDiscoverNormalRecommendModels(discoverNormalRecommendModels);
                    // This is the only list parser here that checks the array for null before
                    // looping.
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject object2 = list.getJSONObject(i);
                            DiscoverNormalRecommendModel recommendModel = new DiscoverNormalRecommendModel();
                            discoverNormalRecommendModels.add(recommendModel);
                            // Each item sets only id, image and an integer recommend_type; the
                            // type is stored as given and not used to choose which fields to read.
                            recommendModel.setRecommend_id(checkNull.getString(object2, "recommend_id"));
                            recommendModel.setRecommend_image(checkNull.getString(object2, "recommend_image"));
                            recommendModel.setRecommend_type(checkNull.getIntValue(object2, "recommend_type"));
                        }
                    }
                    break;
                default:
                    // For a non-zero code the model list is never created, so callers should check
                    // the code before reading the list.
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(checkNull.getString(object,"message"));
                    break;
            }
        }
        return result;
    }

    /**
     * 今日秀客
     */
    public DiscoverTodayXiukeMsg parseTodeyXiuke(String json) {
        // Same request shape as the recommend parser: code 0 fills a list of avatar and user id
        // pairs, and any other code carries only code and message.
        DiscoverTodayXiukeMsg result = new DiscoverTodayXiukeMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")) {
                case 0://Json解析成功
                    result.setCode(0);
                    List<DiscoverTodayXiukeModel> todayXiukeModels = new ArrayList<>();
                    result.setDiscoverTodayXiukeModels(todayXiukeModels);
                    JSONArray list = object.getJSONArray("list");
                    // The array is read with no null check, so a success response is expected to
                    // include a "list" key.
                    for (int i = 0; i < list.size(); i++) {
                        DiscoverTodayXiukeModel todayXiukeModel = new DiscoverTodayXiukeModel();
                        // The model is added before its fields are set; because the list holds the
                        // reference, setting them afterwards fills the stored item.
                        todayXiukeModels.add(todayXiukeModel);
                        JSONObject object2 = list.getJSONObject(i);
                        todayXiukeModel.setAvatar(checkNull.getString(object2, "avatar"));
                        todayXiukeModel.setUser_id(checkNull.getString(object2,"user_id"));
                    }

                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(checkNull.getString(object,"message"));
                    break;
            }
        }
        return result;
    }

    /**
     * 发现列表
     */
    public DiscoverHotestDouMsg parseHotestDouProduct(String json) {
        // Each item in the hot list is either a single-video entry or a multi-video entry, chosen
        // by the integer "type" field of that item.
        DiscoverHotestDouMsg result = new DiscoverHotestDouMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")) {
                case 0://Json解析成功
                    result.setCode(0);
                    List<DiscoverHotestDouModel> discoverHotestDouModels = new ArrayList<>();
                    result.setDiscoverHotestDouModels(discoverHotestDouModels);
                    JSONArray list = object.getJSONArray("list");
                    for (int i = 0; i < list.size(); i++) {
                        DiscoverHotestDouModel douModel = new DiscoverHotestDouModel();
                        discoverHotestDouModels.add(douModel);
                        JSONObject object2 = list.getJSONObject(i);
                        // The type is stored on every model, so even items of an unknown type
                        // appear in the list with only their type set.
                        int type = checkNull.getIntValue(object2, "type");
                        douModel.setType(type);
                        // For example, an item {"type":0,"product_id":"7",...} takes the first
                        // branch and fills product fields, {"type":1,"users":[a,b]} takes the
                        // second and yields two DiscoverHotestDouUser entries, and {"type":5}
                        // falls to default and keeps only type 5.
                        switch (type) {
                            case 0://单视频
                                douModel.setMin_price(checkNull.getString(object2, "min_price"));
                                douModel.setProduct_id(checkNull.getString(object2, "product_id"));
                                douModel.setProduct_name(checkNull.getString(object2, "product_name"));
                                douModel.setProduct_head_image(checkNull.getString(object2, "product_head_image"));
                                douModel.setProduct_total(checkNull.getIntValue(object2, "product_total"));
                                // The server key is video_play_count but it is stored as the
                                // model's play_count, the same setter name that the multi-video
                                // users use.
                                douModel.setPlay_count(checkNull.getIntValue(object2, "video_play_count"));
                                JSONObject userModel = object2.getJSONObject("user");
                                // The uploader is nested under "user"; when it is missing, avatar,
                                // user id and the VIP flags are all left unset rather than
                                // defaulted.
                                if (userModel != null) {
                                    douModel.setUser_image(checkNull.getString(userModel, "avatar"));
                                    douModel.setUser_id(checkNull.getString(userModel, "user_id"));
                                    JSONObject certification = userModel.getJSONObject("certification");
                                    // The three VIP flags are read only when the nested
                                    // certification object is present, so an uncertified user
                                    // leaves them at the model's defaults.
                                    if (certification != null) {
                                        douModel.setIf_vip(checkNull.getIntValue(certification, "if_vip"));
                                        douModel.setIf_official_vip(checkNull.getIntValue(certification, "if_official_vip"));
                                        douModel.setIf_celebrity_vip(checkNull.getIntValue(certification, "if_celebrity_vip"));
                                    }
                                }

                                break;
                            case 1://多视频
                                // The multi-video branch reads the "users" array without a null
                                // check, so a type 1 item is expected to carry it.
                                JSONArray detialList = object2.getJSONArray("users");
                                List<DiscoverHotestDouUser> douUsers = new ArrayList<>();
                                douModel.setUsers(douUsers);
                                // Each user gets its own play count, unlike the single-video
                                // branch, where the count sits on the item itself.
                                for (int j = 0; j < detialList.size(); j++) {
                                    JSONObject userJson = detialList.getJSONObject(j);
                                    DiscoverHotestDouUser douUser = new DiscoverHotestDouUser();
                                    douUsers.add(douUser);
                                    douUser.setUser_id(checkNull.getString(userJson, "user_id"));
                                    douUser.setAvatar(checkNull.getString(userJson, "avatar"));
                                    douUser.setNick_name(checkNull.getString(userJson, "nick_name"));
                                    douUser.setPlay_count(checkNull.getIntValue(userJson, "play_count"));
                                }
                                break;
                            default:

                                break;
                        }
                    }
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(checkNull.getString(object,"message"));
                    break;
            }
        }
        return result;
    }

    /**
     * 首页
     */
    public MainPageAllMsg parseMainPageAllMsg(String json) {
        // The home page feed mixes products and fan videos in one list, telling them apart by each
        // item's integer "type".
        MainPageAllMsg result = new MainPageAllMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")) {
                case 0://Json解析成功
                    result.setCode(0);
                    List<MainPageAllModel> pageAllModels = new ArrayList<>();
                    result.setModels(pageAllModels);
                    JSONArray list = object.getJSONArray("list");
                    for (int i = 0; i < list.size(); i++) {
                        MainPageAllModel model = new MainPageAllModel();
                        pageAllModels.add(model);
                        JSONObject object2 = list.getJSONObject(i);
                        // Publish date, type, status and play count are common to both kinds and
                        // are set before the branch, so they are present even for unknown types.
                        model.setPublish_date(checkNull.getString(object2, "publish_date"));
                        model.setType(checkNull.getIntValue(object2, "type"));
                        model.setStatus(checkNull.getIntValue(object2, "status"));
                        model.setVideo_play_count(checkNull.getIntValue(object2, "video_play_count"));
                        // Both kinds write into the same id, name, head image and video slots with
                        // different source keys, so a reader must look at getType to know what the
                        // id refers to; for example type 1 takes product_id, type 2 takes
                        // normal_video_id.
                        switch (checkNull.getIntValue(object2, "type")) {
                            case 1: //产品
                                // product_id is read as an int here, while the discover parser
                                // reads the same key as a string.
                                model.setId(checkNull.getIntValue(object2, "product_id"));
                                model.setName(checkNull.getString(object2, "product_name"));
                                model.setHead_img(checkNull.getString(object2, "product_head_image"));
                                model.setVideo(checkNull.getString(object2, "product_video"));
                                model.setMin_price(checkNull.getString(object2, "min_price"));
                                // Price, category and product total are only filled for type 1,
                                // and comment count only for type 2, so each kind leaves the
                                // other's extra fields unset.
                                model.setProduct_category(checkNull.getString(object2, "product_category"));
                                model.setProduct_total(checkNull.getIntValue(object2, "product_total"));
                                break;
                            case 2: //饭拍
                                model.setId(checkNull.getIntValue(object2, "normal_video_id"));
                                model.setName(checkNull.getString(object2, "normal_video_title"));
                                model.setVideo(checkNull.getString(object2, "normal_video"));
                                model.setHead_img(checkNull.getString(object2, "normal_video_head_image"));
                                model.setComment_count(checkNull.getIntValue(object2, "comment_count"));
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(checkNull.getString(object,"message"));
                    break;
            }
        }
        return result;
    }

    /**
     * 驴片评论
     */
    public NormalCommentMsg1_9 parseNormalCommentMsg1_9(String json) {
        // Parses a page of top-level comments, each optionally carrying an embedded preview of its
        // replies, plus the overall comment total.
        NormalCommentMsg1_9 result = new NormalCommentMsg1_9();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")) {
                case 0://Json解析成功
                    result.setCode(0);
                    List<NormalCommentModel1_9> commentModels = new ArrayList<>();
                    result.setCommentModel1_9s(commentModels);
                    // total is read from the root object, not counted from the list, so it can be
                    // larger than the page size.
                    result.setTotal(checkNull.getIntValue(object,"total"));
                    JSONArray list = object.getJSONArray("list");
                    for (int i = 0; i < list.size(); i++) {
                        NormalCommentModel1_9 model = new NormalCommentModel1_9();
                        commentModels.add(model);
                        JSONObject object2 = list.getJSONObject(i);
                        // The top-level add_time is read as a long, while reply add_time values
                        // below are read as strings; the two model classes store them in different
                        // types.
                        model.setAdd_time(checkNull.getLong(object2, "add_time"));
                        // The server's sub_comments_count is stored as the comment's
                        // comment_count, giving the full reply count even when only some replies
                        // are embedded.
                        model.setComment_count(checkNull.getIntValue(object2, "sub_comments_count"));
                        model.setContent(checkNull.getString(object2, "content"));
                        model.setDeep(checkNull.getIntValue(object2, "deep"));
                        model.setId(checkNull.getString(object2, "id"));
                        model.setPid(checkNull.getString(object2, "pid"));
                        model.setRoot_id(checkNull.getString(object2, "root_id"));
                        model.setZan_count(checkNull.getIntValue(object2, "zan_count"));
                        model.setIsCommented(checkNull.getIntValue(object2, "isCommented"));
                        // A user object is created and attached for every comment, and its three
                        // fields are read from user_info even when that key is absent, so a
                        // missing user_info is handed to the checkNull helper.
                        JSONObject userJson = object2.getJSONObject("user_info");
                        NormalCommentUser user_info = new NormalCommentUser();
                        model.setUser_info(user_info);
                        user_info.setAvatar(checkNull.getString(userJson, "avatar"));
                        user_info.setNick_name(checkNull.getString(userJson, "nick_name"));
                        user_info.setUser_id(checkNull.getString(userJson, "user_id"));

                        // Reply previews are optional; when "sub_comments" is missing, no reply
                        // list is set on the model, so readers of the replies must handle an unset
                        // list.
                        JSONArray sonCommentList = object2.getJSONArray("sub_comments");
                        if (sonCommentList != null) {
                            List<NormalSonCommentModel1_9> normalSonCommentModel1_9s = new ArrayList<>();
                            model.setSonCommentModel1_9s(normalSonCommentModel1_9s);
                            for (int j = 0; j < sonCommentList.size(); j++) {
                                JSONObject sonModelJson = sonCommentList.getJSONObject(j);
                                NormalSonCommentModel1_9 sonCommentModel1_9 = new NormalSonCommentModel1_9();
                                normalSonCommentModel1_9s.add(sonCommentModel1_9);
                                // Embedded replies always get a user object in the same way as
                                // their parent, whereas parseNormalSonCommentMsg1_9 attaches one
                                // only when user_info exists.
                                JSONObject userJson_son = sonModelJson.getJSONObject("user_info");
                                NormalCommentUser user_info_son = new NormalCommentUser();
                                sonCommentModel1_9.setUser_info(user_info_son);
                                user_info_son.setAvatar(checkNull.getString(userJson_son, "avatar"));
                                user_info_son.setNick_name(checkNull.getString(userJson_son, "nick_name"));
                                user_info_son.setUser_id(checkNull.getString(userJson_son, "user_id"));
                                JSONObject target_user_info_json = sonModelJson.getJSONObject("target_user_info");
                                // target_user_info names the user a reply answers; it is attached
                                // only when present, so a reply with no target keeps that field
                                // unset.
                                if (target_user_info_json != null) {
                                    NormalCommentUser target_user_info = new NormalCommentUser();
                                    sonCommentModel1_9.setTarget_user_info(target_user_info);
                                    target_user_info.setAvatar(checkNull.getString(target_user_info_json, "avatar"));
                                    target_user_info.setNick_name(checkNull.getString(target_user_info_json, "nick_name"));
                                    target_user_info.setUser_id(checkNull.getString(target_user_info_json, "user_id"));
                                }
                                sonCommentModel1_9.setAdd_time(checkNull.getString(sonModelJson, "add_time"));
                                sonCommentModel1_9.setContent(checkNull.getString(sonModelJson, "content"));
                                sonCommentModel1_9.setDeep(checkNull.getIntValue(sonModelJson, "deep"));
                                sonCommentModel1_9.setId(checkNull.getString(sonModelJson, "id"));
                                sonCommentModel1_9.setPid(checkNull.getString(sonModelJson, "pid"));
                                sonCommentModel1_9.setRoot_id(checkNull.getString(sonModelJson, "root_id"));
                            }

                        }
                    }
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(checkNull.getString(object,"message"));
                    break;
            }
        }
        return result;
    }

    /**
     * 驴片评论加载更多
     */
    public NormalCommentMsg1_9 loadmoreComment(NormalCommentMsg1_9 commentMsg, String json) {
        // The passed message is changed in place and also returned, so the caller's reference and
        // the return value are the same object.
        NormalCommentMsg1_9 result = commentMsg;
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")) {
                case 0://Json解析成功
                    result.setCode(0);
                    // The whole string is parsed a second time through parseNormalCommentMsg1_9 to
                    // build the models; the code was already checked as 0 here, so that call
                    // returns a filled list, which is never null.
                    List<NormalCommentModel1_9> commentModels = parseNormalCommentMsg1_9(json).getCommentModel1_9s();
                    // Appends to the existing list, so the passed message must already hold a
                    // non-null comment list, normally from an earlier parseNormalCommentMsg1_9
                    // call; the total from the new page is not copied over.
                    result.getCommentModel1_9s().addAll(commentModels);
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    // Unlike the other parsers, the error message here is passed through
                    // ShowDoTools.decode before being stored.
                    result.setMessage(ShowDoTools.decode(checkNull.getString(object,"message")));
                    break;
            }
        } else {
            // Empty input is reported as code 2 with a fixed parse-error message, instead of
            // leaving the bean's fields unset as the other comment parsers do.
            result.setCode(2);
            result.setMessage("解析错误");
        }
        return result;
    }

    /**
     * 发表评论结果
     */
    public AddNormalMsg parseAddNormalMsg(String json) {
        // The result of posting a comment: on success it carries the new comment id from "cid" and
        // any server message.
        AddNormalMsg result = new AddNormalMsg();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")) {
                case 0:
                    result.setCode(0);
                    result.setCid(checkNull.getString(object,"cid"));
                    // The message is read on success as well as on failure, so a caller can show
                    // server text either way.
                    result.setMessage(checkNull.getString(object,"message"));
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(checkNull.getString(object,"message"));
                    break;
            }
        }
        return result;
    }

    /**
     * 饭拍点赞
     */
    public ZanCount parseZanCount(String json) {
        // Returns the like count after a like request; zan_count is kept as a string here,
        // although comment models read the same key as an int.
        ZanCount result = new ZanCount();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")) {
                case 0:
                    result.setCode(0);
                    result.setZan_count(checkNull.getString(object,"zan_count"));
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(checkNull.getString(object,"message"));
                    break;
            }
        }
        return result;
    }

    /**
     * 驴片二级评论
     */
    public NormalSonCommentMsg1_9 parseNormalSonCommentMsg1_9(String json) {
        // Parses one page of replies under a comment; each reply has the same fields as the
        // previews embedded in parseNormalCommentMsg1_9.
        NormalSonCommentMsg1_9 result = new NormalSonCommentMsg1_9();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")) {
                case 0:
                    result.setCode(0);
                    List<NormalSonCommentModel1_9> sonCommentModel1_9s = new ArrayList<>();
                    result.setSonCommentModel1_9s(sonCommentModel1_9s);
                    // The "list" array is read without a null check, so a code 0 response is
                    // expected to include it.
                    JSONArray list = object.getJSONArray("list");
                    for (int j = 0; j < list.size(); j++) {
                        JSONObject sonModelJson = list.getJSONObject(j);
                        NormalSonCommentModel1_9 sonCommentModel1_9 = new NormalSonCommentModel1_9();
                        sonCommentModel1_9s.add(sonCommentModel1_9);
                        JSONObject userJson_son = sonModelJson.getJSONObject("user_info");
                        // The author is attached only when user_info is present, so a reply with
                        // no author has no user object rather than an empty one.
                        if (userJson_son != null) {
                            NormalCommentUser user_info_son = new NormalCommentUser();
                            sonCommentModel1_9.setUser_info(user_info_son);
                            user_info_son.setAvatar(checkNull.getString(userJson_son, "avatar"));
                            user_info_son.setNick_name(checkNull.getString(userJson_son, "nick_name"));
                            user_info_son.setUser_id(checkNull.getString(userJson_son, "user_id"));
                        }
                        JSONObject target_user_info_json = sonModelJson.getJSONObject("target_user_info");
                        if (target_user_info_json != null) {
                            NormalCommentUser target_user_info = new NormalCommentUser();
                            sonCommentModel1_9.setTarget_user_info(target_user_info);
                            target_user_info.setAvatar(checkNull.getString(target_user_info_json, "avatar"));
                            target_user_info.setNick_name(checkNull.getString(target_user_info_json, "nick_name"));
                            target_user_info.setUser_id(checkNull.getString(target_user_info_json, "user_id"));
                        }
                        // add_time, id, pid and root_id are all read as strings; deep is the only
                        // integer field on a reply.
                        sonCommentModel1_9.setAdd_time(checkNull.getString(sonModelJson, "add_time"));
                        sonCommentModel1_9.setContent(checkNull.getString(sonModelJson, "content"));
                        sonCommentModel1_9.setDeep(checkNull.getIntValue(sonModelJson, "deep"));
                        sonCommentModel1_9.setId(checkNull.getString(sonModelJson, "id"));
                        sonCommentModel1_9.setPid(checkNull.getString(sonModelJson, "pid"));
                        sonCommentModel1_9.setRoot_id(checkNull.getString(sonModelJson, "root_id"));
                    }
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(checkNull.getString(object,"message"));
                    break;
            }

        }
        return result;
    }

    /**
     * 收藏数量
     */
    public FavCount parseFavcount(String json) {
        // Returns two separate counts, favourite videos and favourite products, from the root of
        // the response, not from a list.
        FavCount result = new FavCount();
        if (!isStrEmpty(json)) {
            JSONObject object = JSON.parseObject(json);
            switch (checkNull.getIntValue(object,"code")) {
                case 0://Json解析成功
                    result.setCode(0);
                    result.setFavorite_normal(checkNull.getIntValue(object,"favorite_normal"));
                    result.setFavorite_product(checkNull.getIntValue(object,"favorite_product"));
                    break;
                default:
                    result.setCode(checkNull.getIntValue(object,"code"));
                    result.setMessage(checkNull.getString(object,"message"));
                    break;
            }
        }
        return result;
    }


    //*****************************************第三方登录处理函数*************************************//
    /**
     * 第三方登录
     */
    public MyLoginMsg third_login(String json) {
        // Both code 0 and code 1 count as logged in and fill the same profile, level and token
        // fields; they differ only in the code stored, which callers use to tell the two cases
        // apart.
        MyLoginMsg result = new MyLoginMsg();
        if (!isStrEmpty(json)) {
            JSONObject jobj = JSON.parseObject(json);
            switch (checkNull.getIntValue(jobj,"code")) {
                case 0:
                    result.setCode(0);
                    result.setUser_id(checkNull.getString(jobj,"user_id"));
                    result.setAvatar(checkNull.getString(jobj,"avatar"));
                    result.setNick_name(checkNull.getString(jobj,"nick_name"));
                    // The three VIP flags are integers, while the seller and consumer levels and
                    // the two transaction flags are kept as strings exactly as sent.
                    result.setIf_vip(checkNull.getIntValue(jobj,"if_vip"));
                    result.setIf_official_vip(checkNull.getIntValue(jobj,"if_official_vip"));
                    result.setIf_celebrity_vip(checkNull.getIntValue(jobj,"if_celebrity_vip"));
                    result.setSeller_level(checkNull.getString(jobj,"seller_level"));
                    result.setConsumer_level(checkNull.getString(jobj,"consumer_level"));
                    result.setIs_seven_day_refund(checkNull.getString(jobj,"is_seven_day_refund"));
                    result.setIs_securied_transaction(checkNull.getString(jobj,"is_securied_transaction"));
                    // auth_token and chat_token are only set for codes 0 and 1; any other code
                    // leaves them unset, so callers must check the code before using them.
                    result.setAuth_token(checkNull.getString(jobj,"auth_token"));
                    result.setChat_token(checkNull.getString(jobj,"chat_token"));
                    result.setPhone_number(checkNull.getString(jobj,"phone_number"));
                    break;
                case 1:
                    result.setCode(1);
                    result.setUser_id(checkNull.getString(jobj,"user_id"));
                    result.setAvatar(checkNull.getString(jobj,"avatar"));
                    result.setNick_name(checkNull.getString(jobj,"nick_name"));
                    result.setIf_vip(checkNull.getIntValue(jobj,"if_vip"));
                    result.setIf_official_vip(checkNull.getIntValue(jobj,"if_official_vip"));
                    result.setIf_celebrity_vip(checkNull.getIntValue(jobj,"if_celebrity_vip"));
                    result.setSeller_level(checkNull.getString(jobj,"seller_level"));
                    result.setConsumer_level(checkNull.getString(jobj,"consumer_level"));
                    result.setIs_seven_day_refund(checkNull.getString(jobj,"is_seven_day_refund"));
                    result.setIs_securied_transaction(checkNull.getString(jobj,"is_securied_transaction"));
                    result.setAuth_token(checkNull.getString(jobj,"auth_token"));
                    result.setChat_token(checkNull.getString(jobj,"chat_token"));
                    result.setPhone_number(checkNull.getString(jobj,"phone_number"));
                    break;
                // Any code other than 0 or 1 keeps only code and message; profile fields stay
                // unset.
                default:
                    result.setCode(checkNull.getIntValue(jobj,"code"));
                    result.setMessage(checkNull.getString(jobj,"message"));
                    break;
            }
        } else {
            // Empty input is given code 2 with a fixed parse-error text, so callers can tell it
            // apart from a server reply.
            result.setCode(2);
            result.setMessage("解析错误");
        }
        return result;
    }

    /**
     * 查询unionid
     */
    public String getUnionidJSON(String json) {
        // Returns null when the input is empty; the key is read straight off the JSONObject rather
        // than through checkNull.
        String unionid = null;
        if (!isStrEmpty(json)) {
            JSONObject jobj = JSON.parseObject(json);
            unionid = jobj.getString("unionid");
        }
        return unionid;
    }

    /**
     * 取出 user_array 字段
     */
    public String get_follow_list(String json) {
        // There is no empty check before parsing, unlike the other methods, so a null or empty
        // string goes straight into the parser.
        JSONObject jobj = JSONObject.parseObject(json);
        // Returns the user_array field as a string for the caller to parse further, rather than
        // turning it into a list here.
        return checkNull.getString(jobj, "user_array");
    }

    /**
     * Holder idiom: the nested class is loaded, and the instance built, only on the first
     * getInstance call, and the JVM's class initialisation ensures one instance even with
     * concurrent callers.
     */
    private static class ShowParser1_9Holder {
        private static final ShowParser1_9 instance = new ShowParser1_9();
    }

    /**
     * Every caller gets the same instance; it has no per-call state, so sharing it across threads
     * only depends on the shared checkNull helper.
     */
    public static ShowParser1_9 getInstance() {
        return ShowParser1_9Holder.instance;
    }
}
