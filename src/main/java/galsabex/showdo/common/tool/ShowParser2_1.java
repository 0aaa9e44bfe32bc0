/*
 * Parses JSON responses into beans for square recommendations, vouchers, voucher exchange,
 * categories and recommended applications. For null or empty input each method returns a freshly
 * built bean; otherwise it parses the text once with JSON.parseObject and branches on the
 * top-level code. On code 0 the list parsers copy each entry of list into a model field by field
 * through checkNull. Other codes copy the code and a message. The voucher and category parsers
 * pass that message through ShowDoTools.decode, and the voucher parser falls back to the app's
 * no_data string when the message is empty. One shared instance comes from a lazily initialised
 * holder.
 */
package galsabex.showdo.common.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.group.bean.SortModel;
import galsabex.showdo.group.bean.SortMsg;
import galsabex.showdo.my.bean.RecommendApplicationModel;
import galsabex.showdo.my.bean.RecommendApplicationMsg;
import galsabex.showdo.my.bean.VoucherBean;
import galsabex.showdo.my.voucher.bean.VoucherModel;
import galsabex.showdo.my.voucher.bean.VoucherMsg;
import galsabex.showdo.square.bean.RecommendHotestProductMsg;
import galsabex.showdo.square.bean.SquareRecommendModel;

/**
 * 2.1.0版本解析类
 */
public class ShowParser2_1 {
    //校验json值，防止json出现null，但又没有返回值时，解析json会抛出异常的问题
    private static FastJsonWithNull checkNull = new FastJsonWithNull();


    /**
     * Private, so getInstance is the only way to get a parser.
     */
    private ShowParser2_1() {
    }

    /**
     * Returns the single instance created when ShowParser2_1Holder is first initialised.
     */
    public static ShowParser2_1 getInstance() {
        return ShowParser2_1Holder.instance;
    }

    /**
     * Only null and "" count as empty; whitespace-only text is still parsed.
     */
    public boolean isStrEmpty(String str) {

        if (str == null || "".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 解析广场推荐模型
     *
     * @param result 请求结果集
     * @return 该方法只是返回了一个RecommendHotestProductMsg对象，从中可以拿到相关数据
     */
    public RecommendHotestProductMsg parseRecommendProduct(String result) {
        RecommendHotestProductMsg data = new RecommendHotestProductMsg();
        if (!isStrEmpty(result)) {
            //去掉最外层的{},将JSON转换为JSONObject对象
            JSONObject object = JSON.parseObject(result);
            // Code 0 fills recommendations; any other code copies code and message.
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    data.setCode(0);
                    // Reuses the list the bean was built with rather than a new one, so entries
                    // are appended to it; setSquareRecommendModels below puts back that same list.
                    List<SquareRecommendModel> list = data.getSquareRecommendModels();
                    JSONArray array = object.getJSONArray("list");

                    // A missing or empty list leaves code 0 and the bean's own list unchanged.
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            SquareRecommendModel model = new SquareRecommendModel();
                            JSONObject obj = array.getJSONObject(i);
                            model.setRecommend_id(checkNull.getString(obj, "recommend_id"));
                            model.setType(checkNull.getIntValue(obj, "item_type"));//广场推荐类型
                            model.setHeader_image(checkNull.getString(obj, "header_image"));
                            model.setRecommend_title(checkNull.getString(obj, "recommend_title"));
                            model.setRecommend_play_count(checkNull.getString(obj, "recommend_play_count"));
                            model.setAvatar(checkNull.getString(obj, "avatar"));
                            model.setUser_id(checkNull.getString(obj, "user_id"));
                            model.setNick_name(checkNull.getString(obj, "nick_name"));
                            model.setMin_price(checkNull.getString(obj, "min_price"));
                            model.setProduct_total(checkNull.getString(obj, "product_total"));
                            // certification is optional per entry; when it is absent the three vip
                            // flags keep the model's defaults.
                            JSONObject object1 = obj.getJSONObject("certification");
                            if (object1 != null) {
                                model.setIf_vip(checkNull.getIntValue(object1, "if_vip"));
                                model.setIf_official_vip(checkNull.getIntValue(object1, "if_official_vip"));
                                model.setIf_celebrity_vip(checkNull.getIntValue(object1, "if_celebrity_vip"));
                            }
                            list.add(model);

                        }

                        data.setSquareRecommendModels(list);

                    }
                    break;
                default:
                    // Failure path: code and raw message, with no decoding here.
                    data.setCode(checkNull.getIntValue(object, "code"));
                    data.setMessage(checkNull.getString(object, "message"));
                    break;

            }
        }
        return data;
    }

    /**
     * 解析优惠券数据
     *
     * @param result 请求结果集
     * @return 该方法只是返回了一个VoucherMsg对象，从中可以拿到相关数据
     */
    public VoucherMsg parseVoucherMsg(String result) {
        VoucherMsg msg = new VoucherMsg();
        if (!isStrEmpty(result)) {
            //去掉最外层的{},将JSON转换为JSONObject对象
            JSONObject object = JSON.parseObject(result);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    // Always 0 in this branch.
                    msg.setCode(checkNull.getIntValue(object, "code"));
                    JSONArray array = object.getJSONArray("list");
                    List<VoucherModel> list = new ArrayList<>();
                    // Attached before the loop, so even a missing list leaves an empty list on the
                    // bean rather than its default.
                    msg.setModels(list);
                    // The null check sits in the loop condition, so a missing list just means zero
                    // iterations.
                    for (int i = 0; array != null && i < array.size(); i++) {
                        VoucherModel model = new VoucherModel();
                        list.add(model);
                        JSONObject obj = array.getJSONObject(i);
                        model.setVoucher_amount(checkNull.getString(obj, "voucher_amount"));
                        model.setVoucher_description(checkNull.getString(obj, "voucher_description"));
                        model.setVoucher_sn(checkNull.getString(obj, "voucher_sn"));
                        model.setType(checkNull.getIntValue(obj, "type"));
                        model.setStart_time(checkNull.getString(obj, "start_time"));
                        model.setEnd_time(checkNull.getString(obj, "end_time"));
                        model.setVoucher_apply(checkNull.getString(obj, "voucher_apply"));
                        model.setVoucher_apply_type(checkNull.getIntValue(obj, "voucher_apply_type"));

                    }
                    break;

                default:
                    msg.setCode(checkNull.getIntValue(object, "code"));
                    // An empty message is replaced by the localised no_data resource, read through
                    // the application instance's context; a non-empty one is decoded first.
                    if(!"".equals(checkNull.getString(object, "message"))) {
                        msg.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    }else {
                        msg.setMessage(ShowDoApplication.getInstance().getApplicationContext().getString(R.string.no_data));
                    }
                    break;
            }
        }
        return msg;
    }

    /**
     * 解析兑换优惠券
     *
     * @param result 请求结果集
     * @return 返回一个VoucherBean对象，从中可以拿到相关数据
     */
    public VoucherBean parseExchangeVoucher(String result) {
        VoucherBean msg = new VoucherBean();
        if (!isStrEmpty(result)) {
            JSONObject object = JSON.parseObject(result);
            // The code is stored before the switch so both branches keep it; both copy message,
            // and only code 0 also copies voucher_description.
            msg.setCode(checkNull.getIntValue(object, "code"));
            switch (msg.getCode()) {
                case 0:
                    msg.setMessage(checkNull.getString(object, "message"));
                    msg.setVoucher_description(checkNull.getString(object, "voucher_description"));
                    break;


                default:
                    msg.setMessage(checkNull.getString(object, "message"));
                    break;
            }
        }

        return msg;
    }

    /**
     * 解析获取分类数据
     *
     * @param result 请求结果集
     * @return 该方法只是返回了一个SortMsg对象，从中可以拿到相关数据
     */
    public SortMsg parseSortMsg(String result, int type) {
        // type selects which JSON key supplies each entry's name.
        SortMsg msg = new SortMsg();
        if (!isStrEmpty(result)) {
            JSONObject object = JSON.parseObject(result);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    msg.setCode(checkNull.getIntValue(object, "code"));
                    JSONArray array = object.getJSONArray("list");
                    // With no entries, models is never set and stays at the bean's default.
                    if (array != null && array.size() > 0) {
                        List<SortModel> list = new ArrayList<>();
                        msg.setModels(list);
                        for (int i = 0; i < array.size(); i++) {
                            SortModel model = new SortModel();
                            list.add(model);
                            JSONObject obj = array.getJSONObject(i);
                            model.setId(checkNull.getString(obj, "id"));
                            model.setImage(checkNull.getString(obj, "images"));
                            // type 0 reads name; any other value reads type_name, so type 1 takes
                            // each entry's type_name.
                            if (type == 0) {
                                model.setName(checkNull.getString(obj, "name"));
                            } else {
                                model.setName(checkNull.getString(obj, "type_name"));
                            }
                        }
                    }
                    break;

                default:
                    msg.setCode(checkNull.getIntValue(object, "code"));
                    // Unlike parseVoucherMsg, an empty message gets no fallback text.
                    msg.setMessage(ShowDoTools.decode(checkNull.getString(object, "message")));
                    break;
            }
        }
        return msg;
    }

    /**
     * 解析推荐应用列表数据
     *
     * @param result 请求结果集
     * @return 返回一个RecommendApplicationMsg对象，从中可以拿到相关数据
     */
    public RecommendApplicationMsg parseRcommendApplicationUser(String result) {

        RecommendApplicationMsg msg = new RecommendApplicationMsg();
        if (!isStrEmpty(result)) {
            JSONObject object = JSON.parseObject(result);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    msg.setCode(0);

                    // Attached only when the array has entries; otherwise list keeps the bean's
                    // default.
                    List<RecommendApplicationModel> models = new ArrayList<>();

                    JSONArray array = object.getJSONArray("list");
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            RecommendApplicationModel model = new RecommendApplicationModel();
                            JSONObject obj = array.getJSONObject(i);
                            model.setApplication_id(checkNull.getIntValue(obj, "application_id"));
                            model.setApplication_icon(checkNull.getString(obj, "application_icon"));
                            model.setApplication_name(checkNull.getString(obj, "application_name"));
                            model.setApplication_content(checkNull.getString(obj, "application_content"));
                            model.setDownload_link(checkNull.getString(obj, "download_link"));

                            models.add(model);

                        }
                        msg.setList(models);
                    }
                    break;
                default:
                    msg.setCode(checkNull.getIntValue(object, "code"));
                    msg.setMessage(checkNull.getString(object, "message"));

            }
        }
        return msg;
    }

    private static class ShowParser2_1Holder {
        private static final ShowParser2_1 instance = new ShowParser2_1();
    }
}
