/*
 * Parses JSON responses for the topic list, share details, share ranking and order submission into
 * beans. The three list parsers branch on the top-level code: 0 sets code 0 and fills the list,
 * while any other code copies code and message. The order parser maps the whole text in one call
 * to FastJsonUtil.getBean. Null or empty input returns a default-constructed bean.
 */
package galsabex.showdo.common.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.address.bean.OrderInfo;
import galsabex.showdo.my.bean.CommissionRankingModel;
import galsabex.showdo.my.bean.CommissionRankingMsg;
import galsabex.showdo.my.bean.ShareDetailModel;
import galsabex.showdo.my.bean.ShareDetailMsg;
import galsabex.showdo.normal.bean.TopicModel2_3;
import galsabex.showdo.normal.bean.TopicMsg2_3;

/**
 * 2.3.0版本解析类
 */
public class ShowParser2_3 {
    //校验json值，防止json出现null，但又没有返回值时，解析json会抛出异常的问题
    private static FastJsonWithNull checkNull = new FastJsonWithNull();


    /**
     * Private, so getInstance is the only way to get a parser.
     */
    private ShowParser2_3() {
    }

    /**
     * Returns the single instance created when ShowParser2_3Holder is first initialised.
     */
    public static ShowParser2_3 getInstance() {
        return ShowParser2_3Holder.instance;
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
     * 解析获取秀同款的话题列表数据
     *
     * @param result 请求结果集
     * @return 返回一个TopicMsg2_3对象，从中可以拿到相关数据
     */
    public TopicMsg2_3 get_topic_list(String result) {

        TopicMsg2_3 msg = new TopicMsg2_3();
        if (!isStrEmpty(result)) {
            JSONObject object = JSON.parseObject(result);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    msg.setCode(0);

                    List<TopicModel2_3> models = new ArrayList<>();

                    JSONArray array = object.getJSONArray("list");
                    // A missing or empty list leaves the topic list unset, though code is already
                    // 0.
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            TopicModel2_3 model = new TopicModel2_3();
                            JSONObject obj = array.getJSONObject(i);
                            model.setTopic_id(checkNull.getIntValue(obj,"topic_id"));
                            model.setTopic_name(checkNull.getString(obj,"topic_name"));
                            model.setAvatar(checkNull.getString(obj,"avatar"));
                            // is_partake is kept as text, not converted to a number.
                            model.setIs_partake(checkNull.getString(obj,"is_partake"));

                            models.add(model);

                        }
                        msg.setTopicModel2_3List(models);
                    }
                    break;
                default:
                    msg.setCode(checkNull.getIntValue(object, "code"));
                    msg.setMessage(checkNull.getString(object, "message"));

            }
        }
        return msg;
    }

    /**
     * 获取我的分享详情
     *
     * @param result 请求结果集
     * @return 返回一个ShareDetailMsg对象，从中可以拿到相关数据
     */
    public ShareDetailMsg get_forward_list_2_3(String result) {

        ShareDetailMsg msg = new ShareDetailMsg();
        if (!isStrEmpty(result)) {
            JSONObject object = JSON.parseObject(result);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    msg.setCode(0);

                    // This empty list is discarded, because the getBeans result replaces it on the
                    // next line.
                    List<ShareDetailModel> models = new ArrayList<>();

                    // list is read as raw text and mapped in one step; a missing key passes null
                    // to getBeans.
                    String array = object.getString("list");
                    models = FastJsonUtil.getBeans(array, ShareDetailModel.class);
                    msg.setDetailModelList(models);
                    break;
                default:
                    msg.setCode(checkNull.getIntValue(object, "code"));
                    msg.setMessage(checkNull.getString(object, "message"));

            }
        }
        return msg;
    }

    /**
     * 分享排行
     *
     * @param result 请求结果集
     * @return 返回一个CommissionRankingMsg对象，从中可以拿到相关数据
     */
    public CommissionRankingMsg forward_ranking_list(String result) {

        CommissionRankingMsg msg = new CommissionRankingMsg();
        if (!isStrEmpty(result)) {
            JSONObject object = JSON.parseObject(result);
            switch (checkNull.getIntValue(object, "code")) {
                case 0:
                    msg.setCode(0);

                    List<CommissionRankingModel> models = new ArrayList<>();

                    JSONArray array = object.getJSONArray("list");
                    // With no entries, models is never set and stays at the bean's default.
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            CommissionRankingModel model = new CommissionRankingModel();
                            JSONObject obj = array.getJSONObject(i);
                            // The ranking user id is taken from forward_charge_uid; there is no
                            // user_id key read here.
                            model.setUser_id(checkNull.getString(obj,"forward_charge_uid"));
                            model.setUser_name(checkNull.getString(obj,"user_name"));
                            model.setAvatar(checkNull.getString(obj,"avatar"));
                            model.setForward_count(checkNull.getIntValue(obj,"forward_count"));
                            model.setForward_total_amount(checkNull.getString(obj,"forward_total_amount"));

                            models.add(model);

                        }
                        msg.setModels(models);
                    }
                    break;
                default:
                    msg.setCode(checkNull.getIntValue(object, "code"));
                    msg.setMessage(checkNull.getString(object, "message"));

            }
        }
        return msg;
    }



    /**
     * 解析提交订单的参数数据
     *
     * @param result 请求结果集
     * @return 该方法只是返回了一个OrderInfo对象，从中可以拿到相关数据
     */
    public OrderInfo parseOrder2_3(String result) {
        OrderInfo msg = new OrderInfo();
        if (!isStrEmpty(result)) {
            // The whole response maps straight to OrderInfo, with no code check.
            msg = FastJsonUtil.getBean(result, OrderInfo.class);

        }
        return msg;
    }



    /**
     * Lazy holder: its instance is created only when getInstance first touches this class.
     */
    private static class ShowParser2_3Holder {
        private static final ShowParser2_3 instance = new ShowParser2_3();
    }
}
