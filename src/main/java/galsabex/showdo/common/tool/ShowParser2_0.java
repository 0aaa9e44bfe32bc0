/*
 * Turns JSON response strings into result beans for return and refund details and progress, phone
 * binding, return reasons, return shipping, order details and sign-up details. Each parse method
 * starts from a freshly constructed bean, so null or empty input returns that default object
 * without parsing anything. Some methods map the whole string with FastJsonUtil.getBean and then
 * parse it a second time with JSON.parseObject to pull out a nested value and set it as a list.
 * Others read the top-level code and copy fields one at a time through the shared checkNull
 * helper. The parser keeps no per-call state, and callers get one shared instance through
 * getInstance.
 */
package galsabex.showdo.common.tool;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.my.bean.BindMsg;
import galsabex.showdo.my.bean.MySignUpInfo;
import galsabex.showdo.my.bean.MySignUpUser;
import galsabex.showdo.my.bean.NotificationSetting;
import galsabex.showdo.my.bean.Setting;
import galsabex.showdo.my.bean.order.BackDetailMsg;
import galsabex.showdo.my.bean.order.BackProgressModel;
import galsabex.showdo.my.bean.order.BackProgressMsg;
import galsabex.showdo.my.bean.order.ReturnReasonModel;
import galsabex.showdo.my.bean.order.ReturnReasonMsg;
import galsabex.showdo.my.order.bean.ExpressBackModel;
import galsabex.showdo.my.order.bean.ExpressBackMsg;
import galsabex.showdo.shop.bean.OrderDetailModel;
import galsabex.showdo.shop.bean.OrderDetailMsg;

/**
 * 2.0.0版本解析类
 */
public class ShowParser2_0 {
    //校验json值，防止json出现null，但又没有返回值时，解析json会抛出异常的问题
    private static FastJsonWithNull checkNull = new FastJsonWithNull();


    /**
     * Private, so getInstance is the only way to obtain a parser.
     */
    private ShowParser2_0() {
    }

    /**
     * Returns the instance built when ShowParser2_0Holder is first initialised, which the JVM does
     * once, on the first call here.
     */
    public static ShowParser2_0 getInstance() {
        return ShowParser2_0Holder.instance;
    }

    /**
     * Only null and the zero-length string count as empty; a whitespace-only string such as " " is
     * treated as content and goes on to be parsed.
     */
    public boolean isStrEmpty(String str) {
        if (str == null || "".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 解析退货退款单详情模型
     * @param result 请求结果集
     * @return 该方法只是返回了一个BackDetailMsg对象，从中可以拿到相关数据
     */
    public BackDetailMsg parseBackDetailMsg(String result){
        // Default returned for empty input; for real input it is replaced whole by the getBean
        // result.
        BackDetailMsg msg = new BackDetailMsg();
        if (!isStrEmpty(result)) {
            msg = FastJsonUtil.getBean(result,BackDetailMsg.class);

        }
        return msg;
    }

    /**
     * 解析退货退款 单号模型
     * @param result 请求结果集
     * @return 该方法只是返回了一个BackProgressMsg对象，从中可以拿到相关数据
     */
    public BackProgressMsg parseBackProgressMsg(String result){
        // The same text is read twice below: once mapped straight to the bean, and once as a
        // JSONObject to reach the nested list.
        BackProgressMsg msg = new BackProgressMsg();
        if (!isStrEmpty(result)) {
            //去掉最外层的{},将JSON转换为JSONObject对象
            JSONObject data = JSON.parseObject(result);
            // msg must be non-null after this mapping, because setModels is called on it below.
            msg = FastJsonUtil.getBean(result,BackProgressMsg.class);
            // The list value is taken back as raw JSON text so it can be mapped element by element
            // to BackProgressModel; a missing key gives null, and the list then stays empty.
            String json = data.getString("list");
            List<BackProgressModel> list = new ArrayList<>();

            if (!isStrEmpty(json)) {
                list = FastJsonUtil.getBeans(json,BackProgressModel.class);

            }
            // Set last, so this list is what callers see in models; it is empty when the list key
            // was missing or empty.
            msg.setModels(list);
        }
        return msg;
    }

    /**
     * 解析绑定手机
     * @param result 请求结果集
     * @return 返回一个BindMsg对象，从中可以拿到相关数据
     */
    public BindMsg bind(String result){
        // Same pattern as parseBackDetailMsg, with no nested list to fill.
        BindMsg msg = new BindMsg();
        if (!isStrEmpty(result)) {
            msg = FastJsonUtil.getBean(result,BindMsg.class);
        }
        return msg;
    }

    /**
     * 解析退货原因的格式化数据
     * @param result 退货原因请求结果集
     * @return 该方法只是返回了一个ReturnReasonMsg对象，从中可以拿到相关数据
     */
    public ReturnReasonMsg parseReturnReasonMsg(String result){
        ReturnReasonMsg msg = new ReturnReasonMsg();
        if (!isStrEmpty(result)) {
            // 去掉最外层的{},将JSON转换为JSONObject对象
            JSONObject data = JSON.parseObject(result);
            // Only code 0 builds the reason list; any other code copies code and message so the
            // caller can show the server's reply, while on success msg keeps its default code.
            switch (checkNull.getIntValue(data, "code")) {
                case 0:
                    // 返回成功
                    JSONObject list = data.getJSONObject("data");
                    // 使用List列表来存放ReasonModel对象
                    List<ReturnReasonModel> models = new ArrayList<>();
                    // Attached before filling; the loop adds to this same list object, so the bean
                    // sees every entry.
                    msg.setModels(models);
                    // 解析data内容，拼接含有九组数据的List列表，每组数据对应相关的原因编号(1-9)和原因名，
                    // Result --> Code -->Msg --> List [{reason_id:1,reason_name:"",...}, {},...]
                    for (int i = 1; i < 10; i++) {
                        ReturnReasonModel model = new ReturnReasonModel();
                        models.add(model);
                        model.setReason_id(i);
                        model.setReason_name(checkNull.getString(list, String.valueOf(i)));

                    }
                    break;
                default:
                    msg.setCode(checkNull.getIntValue(data, "code"));
                    msg.setMessage(checkNull.getString(data, "message"));
                    break;
            }
        }

        return msg;
    }

    /**
     * 退货物流
     * @param result 请求结果集
     * @return 该方法只是返回了一个ExpressBackMsg对象，从中可以拿到相关数据
     */
    public ExpressBackMsg parseExpressBackMsg(String result){
        ExpressBackMsg msg = new ExpressBackMsg();
        if (!isStrEmpty(result)) {
            //去掉最外层的{},将JSON转换为JSONObject对象
            JSONObject data = JSON.parseObject(result);
            msg = FastJsonUtil.getBean(result,ExpressBackMsg.class);
            // Same two-pass pattern as parseBackProgressMsg, but the nested entries sit under data
            // instead of list.
            String json = data.getString("data");
            List<ExpressBackModel> list = new ArrayList<>();

            if (!isStrEmpty(json)) {
                list = FastJsonUtil.getBeans(json,ExpressBackModel.class);

            }
            msg.setModels(list);
        }
        return msg;
    }

    /**
     * 解析订单详情数据
     * @param result 请求结果集
     * @return 该方法只是返回了一个OrderDetailMsg对象，从中可以拿到相关数据
     */
    public OrderDetailMsg parseOrderDetailMsg(String result) {

        // Left with its defaults for empty input and for any code other than 0 or 2.
        OrderDetailMsg msg = new OrderDetailMsg(); // 订单实体类
        if (!isStrEmpty(result)) {
            // 去掉最外层的{},将JSON转换为JSONObject对象
            JSONObject data = JSON.parseObject(result);
            // Code 0 fills the detail from three nested sections; code 2 records only the code;
            // any other code returns msg without copying code or message.
            switch (checkNull.getIntValue(data, "code")) {
                case 0:
                    msg.setCode(0);
                    // A section is parsed only if its text contains "{", so an empty string or a
                    // scalar is skipped. checkNull.getString must return non-null here, since
                    // contains is called on its result directly.
                    if(checkNull.getString(data, "reserver_info").contains("{")) {
                        JSONObject object = JSON.parseObject(checkNull.getString(data, "reserver_info"));
                        // The bean's address_id is filled from the reserver's user_id key.
                        msg.setAddress_id(checkNull.getString(object, "user_id"));
                        msg.setName(checkNull.getString(object, "name"));
                        msg.setPhone_number(checkNull.getString(object, "phone_number"));
                        msg.setAddress(checkNull.getString(object, "address"));
                        msg.setLocation(checkNull.getString(object, "location"));
                        msg.setCustomer_remark(checkNull.getString(object, "customer_remark"));
                        msg.setAvatar(checkNull.getString(object, "avatar"));
                    }

                    // Payment section: order id, status, timing, logistics and payment method
                    // fields, read with the same contains("{") guard.
                    if(checkNull.getString(data, "payment_info").contains("{")) {
                        JSONObject object1 = JSON.parseObject(checkNull.getString(data, "payment_info"));
                        msg.setOrder_id(checkNull.getIntValue(object1, "order_id"));
                        msg.setUser_name(checkNull.getString(object1, "user_name"));
                        msg.setShop_type(checkNull.getString(object1, "shop_type"));
                        msg.setOrder_status(checkNull.getIntValue(object1, "order_status"));
                        msg.setRemark(checkNull.getString(object1, "remark"));
                        msg.setOrder_time(checkNull.getString(object1, "order_time"));
                        msg.setPay_time(checkNull.getString(object1, "pay_time"));
                        msg.setDelivery_time(checkNull.getString(object1, "delivery_time"));
                        msg.setHours_closed(checkNull.getString(object1, "hours_closed"));
                        msg.setMins_closed(checkNull.getString(object1, "mins_closed"));
                        msg.setLogistics_name(checkNull.getString(object1, "logistics_name"));
                        msg.setLogistics_number(checkNull.getString(object1, "logistics_number"));
                        msg.setPay_method(checkNull.getIntValue(object1, "pay_method"));
                        msg.setPurchase_way(checkNull.getIntValue(object1, "purchase_way"));
                        msg.setReturn_order_status(checkNull.getIntValue(object1, "return_order_status"));
                    }

                    // Product section: price totals, voucher data and the item list.
                    if(checkNull.getString(data, "product_info").contains("{")) {
                        JSONObject object2 = JSON.parseObject(checkNull.getString(data, "product_info"));
                        msg.setDelivery_price(checkNull.getString(object2, "delivery_price"));
                        msg.setTotal_price(checkNull.getString(object2, "total_price"));
                        msg.setPayment(checkNull.getString(object2, "payment"));
                        msg.setVoucher_price(checkNull.getString(object2, "voucher_price"));
                        msg.setTotal_forward_charge(checkNull.getString(object2, "total_forward_charge"));
                        // payments_name comes from this section's plain name key.
                        msg.setPayments_name(checkNull.getString(object2, "name"));
                        msg.setShop_total_count(checkNull.getIntValue(object2, "shop_total_count"));
                        msg.setVoucher_amount(checkNull.getDouble(object2, "voucher_amount"));
                        msg.setVoucher_description(checkNull.getString(object2, "voucher_description"));
                        // The item list is read only when the field is neither empty nor the
                        // literal text "false".
                        if(!(checkNull.getString(object2, "product_list").isEmpty()) && !(checkNull.getString(object2, "product_list").equals("false"))) {
                            //商品列表
                            JSONArray array = object2.getJSONArray("product_list");
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                OrderDetailModel model = new OrderDetailModel();
                                model.setProduct_id(checkNull.getString(obj, "product_id"));
                                model.setProduct_head_image(checkNull.getString(obj, "product_head_image"));
                                model.setProduct_name(checkNull.getString(obj, "product_name"));
                                // product_total_count is read here as an int into total_count.
                                model.setTotal_count(checkNull.getIntValue(obj, "product_total_count"));
                                model.setForward_charge(checkNull.getString(obj, "forward_charge"));
                                model.setProduct_price(checkNull.getString(obj, "product_price"));
                                model.setProduct_type(checkNull.getString(obj, "product_type"));

                                model.setIs_on_market(checkNull.getIntValue(obj, "is_on_market"));
                                model.setStock_enough(checkNull.getIntValue(obj, "stock_enough"));
                                model.setSpike_price(checkNull.getDouble(obj, "spike_price"));
                                model.setIs_spike(checkNull.getString(obj, "is_spike"));
                                // The same product_total_count key again, this time stored as text
                                // in a second field.
                                model.setProduct_total_count(checkNull.getString(obj, "product_total_count"));
                                // Appends to the list msg already owns; getList must return a
                                // non-null, mutable list.
                                msg.getList().add(model);
                            }
                        }
                    }

                    break;
                case 2:
                    // Only the code is kept for code 2; message and detail fields stay at their
                    // defaults.
                    msg.setCode(checkNull.getIntValue(data, "code"));
                    break;
                default:
                    break;
            }
        }

        return msg;

    }


    /**
     * 解析参加的签到详情
     * @param result 请求结果集
     * @return 该方法只是返回了一个MySignUpInfo对象，从中可以拿到相关数据
     */
    public MySignUpInfo parseMySignUpInfo(String result){
        // Result bean, named damage here; replaced by the getBean result when input is present.
        MySignUpInfo damage = new MySignUpInfo();
        if (!isStrEmpty(result)) {
            //去掉最外层的{},将JSON转换为JSONObject对象
            JSONObject data = JSON.parseObject(result);
            //将JSON转换为Java Bean对象
            damage = FastJsonUtil.getBean(result, MySignUpInfo.class);
            // Participants sit under user_array as raw JSON text; a missing key leaves the empty
            // list.
            String json = data.getString("user_array");
            List<MySignUpUser> users = new ArrayList<>();
            if (!isStrEmpty(json)) {
                users = FastJsonUtil.getBeans(json, MySignUpUser.class);
            }
            damage.setUsers(users);
            // setting is parsed as an object and only its notification_setting member is mapped.
            // The Setting wrapper is attached only when the setting key has content, so otherwise
            // it keeps the bean's default.
            String settingData = data.getString("setting");
            if(!isStrEmpty(settingData)){
                JSONObject object = JSON.parseObject(settingData);
                String setting = object.getString("notification_setting");
                Setting s = new Setting();
                NotificationSetting setting1 = FastJsonUtil.getBean(setting,NotificationSetting.class);
                s.setNotificationSetting(setting1);
                damage.setSetting(s);
            }
            // Logs the full parsed response under the tag "object" each time input is non-empty.
            Log.d("object",data.toString());


        }
        return damage;
    }

    /**
     * Lazy holder: its static field is created only when getInstance first touches this class.
     */
    private static class ShowParser2_0Holder {
        private static final ShowParser2_0 instance = new ShowParser2_0();
    }
}
