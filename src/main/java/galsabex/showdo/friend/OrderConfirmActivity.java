/*
 * Runs the checkout screen. On start it requests payment info for either one product or the
 * shopping cart, then shows the address, the items and the total, and lets the user pick an
 * address, a voucher and a payment way. Picking a way returns through onActivityResult, which
 * calls jieSuan to validate and post the order with tag "ORDER_2_3". successData forwards the
 * reply to handler as what 60, which checks the reply's sign and then starts the flow for the
 * chosen way. payMsg, payWay, voucher_sn, remarks, total_price and data are written by these
 * callbacks and read later, so payMsg must have arrived before any click or jieSuan uses it.
 */
package galsabex.showdo.friend;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import galsabex.showdo.R;
import galsabex.showdo.address.AddressListActivity;
import galsabex.showdo.address.bean.OrderInfo;
import galsabex.showdo.alipay.PayDemoActivity;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.DoubleUtil;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.sensorsData.SensorsDataUtils;
import galsabex.showdo.common.sensorsData.bean.ClickButton;
import galsabex.showdo.common.sensorsData.value.ButtonEnum;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.PreferencesUtils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_3;
import galsabex.showdo.friend.adapter.OrderConfirmAdatper;
import galsabex.showdo.friend.bean.PayMsg;
import galsabex.showdo.friend.bean.PaylistMsg;
import galsabex.showdo.friend.util.MD5;
import galsabex.showdo.my.voucher.bean.VoucherModel;
import galsabex.showdo.pay.PayResultActivity;
import galsabex.showdo.pay.bean.WeChatMsg;
import galsabex.showdo.pay.cmb.CmbWebView;
import galsabex.showdo.pay.cmb.GetAgrNoMsg;
import galsabex.showdo.pay.cmb.RequestBean;
import galsabex.showdo.pay.common.PayConstants;
import galsabex.showdo.pay.common.PayUtils;
import galsabex.showdo.product.ProductDetailNewActivity;

/**
 * The type arguments fix what the presenter delivers: successData receives the reply as a String
 * plus the request tag, and errorData receives an EBean.
 */
public class OrderConfirmActivity extends BaseActivity<String,EBean> {

    @InjectView(R.id.order_list)
    ListView order_list;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.tel)
    TextView tel;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.order_total)
    TextView order_total;
    @InjectView(R.id.choose_receive_address_zhanshi)
    RelativeLayout choose_receive_address_zhanshi;//选择收货地址未选择前，下面的提示按钮
    @InjectView(R.id.pay_address)
    RelativeLayout pay_address;//选择收货地址后，上面的地址相关信息，点击跳转
    @InjectView(R.id.pay_way_text)
    TextView pay_way_text;//选择支付方式
    @InjectView(R.id.pay_way_img)
    ImageView pay_way_img;//显示支付方式图标
    @InjectView(R.id.order_confirm_pay)
    Button order_confirm_pay;//确认支付
    private Context context;
    /**
     * Replaced on every what 20 or 30 reply and changed in place when an address is chosen;
     * jieSuan and handler cases 10, 50, 60 and 90 read it.
     */
    private PayMsg payMsg;
    /**
     * Set in jieSuan from the text of order_total, so it carries any voucher deduction shown at
     * that moment; it becomes the amount for the pay_zhifubao, pay_yiwangtong and pay_yinlian
     * flows and for PayConstants.
     */
    private String total_price;//总价
    private OrderInfo orderInfo;
    private WeChatMsg WXResult;//平台下单获得的信息
    private ReturnMsgModel tnResult;//银联下单获得的信息
    /**
     * Maps a seller's user_id to that seller's remark; with duplicate user_ids the last put wins.
     * It is sent along with the order list.
     */
    private Map<String,String> remarks;
    /**
     * Read from the "pay_flag" extra; a value other than 0 or 1 starts no payment-info request at
     * all.
     */
    private int flag = 0;//0查看Interface，1购物车清算
    /**
     * 100 is the "nothing chosen" value: jieSuan posts no order while payWay holds it, and the
     * what 60 branch resets it to 100 when the Wx API check fails.
     */
    private int payWay = 100;//0weixin 1zhifubao 2yiwangtong 3yinlian
    /**
     * Empty means no voucher; it is filled by what 90 and is sent only when non-empty.
     */
    private String voucher_sn = "";
    /**
     * These four codes are compared both with the resultCode coming back from SelectPayWayActivity
     * and with payWay when the order reply is dispatched.
     */
    private final int pay_weixin = 0;
    private final int pay_zhifubao = 1;
    private final int pay_yiwangtong = 2;
    private final int pay_yinlian = 3;
    private String trade_id;//支付宝支付用的订单号
    private String product_name;
    /**
     * Filled only in the single-product path (flag 0) and added to the order params only when
     * non-empty.
     */
    private String activity_id = "";
    /**
     * Created in the pay_yiwangtong branch of what 60; initRequest reads it and must not run
     * before that branch.
     */
    RequestBean.RequestData data;//一网通下单请求商户

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        // Views must be injected before anything touches them. The handler below sets these fields
        // as soon as payment info arrives.
        ButterKnife.inject(this);
        context = this;
        // Created before any request starts, because handler case 10 and jieSuan write into it.
        remarks = new HashMap<String,String>();
        // The default of 0 means a missing extra is treated as the single-product path.
        // Constants.loginMsg is dereferenced in both branches, so a login must already exist.
        flag = getIntent().getIntExtra("pay_flag",0);
        switch (flag){
            case 0:
                Bundle bundle = getIntent().getExtras();
                String productInfo = bundle.getString("productInfo","");
                activity_id = bundle.getString("activity_id","");
                // The handler is passed along so the reply comes back as a message and is
                // processed on the handler's thread.
                ShowHttpHelper.getInstance().GetPaymentInfo(this, handler,
                        Constants.loginMsg.getAuth_token(),productInfo);
                break;
            case 1:
                ShowHttpHelper.getInstance().Get_Payment_Info_Shopping_Cart(
                        this, handler, Constants.loginMsg.getAuth_token());
                break;
        }

    }

    /**
     * Left empty, so the presenter's loading callbacks show nothing on this screen; the
     * pay_yiwangtong path uses ShowDoTools' progress dialog instead.
     */
    @Override
    public void showLoading(String str) {
    }

    @Override
    public void hideLoading() {
    }

    @OnClick({R.id.get_psd_back})
    void clickBack(){
        // Records a ClickButton event with this page's name and the back button's name, then
        // closes without setting a result.
        JSONObject jsonObject = new ClickButton.Builder().PageName(ViewSourceEnum.ZHIFUDINGDANYE.getStr())
                .ButtonName(ButtonEnum.FANHUI.getStr()).build_json();
        SensorsDataUtils.track(context, jsonObject, "ClickButton");
        finish();

    }

    /**
     * Shares request code 11 with submitPay. Because onActivityResult calls jieSuan for every
     * request-11 result, choosing a way from here also goes on to place the order if validation
     * passes.
     */
    @OnClick({R.id.choose_pay_way})
    void choosePayWay(){
        JSONObject jsonObject = new ClickButton.Builder().PageName(ViewSourceEnum.ZHIFUDINGDANYE.getStr())
                .ButtonName(ButtonEnum.XUANZEZHIFUFANGSHI.getStr()).build_json();
        SensorsDataUtils.track(context, jsonObject, "ClickButton");
        Intent intent = new Intent(OrderConfirmActivity.this, SelectPayWayActivity.class);
        startActivityForResult(intent, 11);
    }

    /**
     * Request code 20 comes back to onActivityResult, where result code 10 carries the chosen
     * address. payMsg.getInfoId() preselects the current address, so payMsg must be loaded first.
     */
    @OnClick({R.id.pay_address})//选择收货地址后，上面的地址相关信息，点击跳转
    void clickAddress(){
        JSONObject jsonObject = new ClickButton.Builder().PageName(ViewSourceEnum.ZHIFUDINGDANYE.getStr())
                .ButtonName(ButtonEnum.XUANZESHOUHUODIZHI.getStr()).build_json();
        SensorsDataUtils.track(context, jsonObject, "ClickButton");
        Intent intent = new Intent(OrderConfirmActivity.this,
                AddressListActivity.class);
        intent.putExtra("order_flag",true);
        intent.putExtra("address_id",payMsg.getInfoId());
        startActivityForResult(intent, 20);
    }

    @OnClick({R.id.choose_receive_address_zhanshi})//选择收货地址未选择前，下面的提示按钮
    void clickAddressZhanshi(){
        JSONObject jsonObject = new ClickButton.Builder().PageName(ViewSourceEnum.ZHIFUDINGDANYE.getStr())
                .ButtonName(ButtonEnum.XUANZESHOUHUODIZHI.getStr()).build_json();
        SensorsDataUtils.track(context, jsonObject, "ClickButton");
        Intent intent = new Intent(OrderConfirmActivity.this,
                AddressListActivity.class);
        intent.putExtra("order_flag",true);
        Log.i("...............","" + payMsg.getInfoId());
        intent.putExtra("address_id",payMsg.getInfoId());
        startActivityForResult(intent, 20);
    }

    @OnClick({R.id.order_confirm_pay})
    void submitPay(){
        JSONObject jsonObject = new ClickButton.Builder().PageName(ViewSourceEnum.ZHIFUDINGDANYE.getStr())
                .ButtonName(ButtonEnum.FUKUANG.getStr()).build_json();
        SensorsDataUtils.track(context, jsonObject, "ClickButton");
        Intent intent = new Intent(OrderConfirmActivity.this, SelectPayWayActivity.class);
        startActivityForResult(intent, 11);
        order_confirm_pay.setEnabled(false);
    }

    /**
     * Validates the order and posts it. It first collects remarks, then blocks on a missing
     * address, an off-market item or too little stock, and finally builds the "user/order" params
     * for the chosen payWay. The reply arrives in successData with tag "ORDER_2_3". It requires
     * orderConfirmAdatper, which UserInfo creates, and payMsg.
     */
    public void jieSuan(){
        // Copies each row's current remark into remarks, keyed by the row's user_id, so edits made
        // in the list reach the order.
        if (orderConfirmAdatper.getList() != null
                && orderConfirmAdatper.getList().size() > 0) {
            List<PaylistMsg> list = orderConfirmAdatper
                    .getList();
            for (int i = 0; i < list.size(); i++) {
                PaylistMsg paylistMsg = list.get(i);
                remarks.put(paylistMsg.getUser_id(),
                        paylistMsg.getRemark());
            }
        }
        if (payMsg != null) {
            // reserve_info 0 means no address is set: a dialog is shown, the button is re-enabled
            // and nothing is posted.
            if (payMsg.getReserve_info() == 0) {
                new AlertDialog.Builder(this).setTitle("您尚未设置收货地址")
                        .setPositiveButton("确认", null).show();
                order_confirm_pay.setEnabled(true);
            }else {

                // An item fails when it is off the market, when its count exceeds its stock, or
                // when reserve_info is not 1. Only is_on_market == 0 or count > stock shows a
                // dialog and returns; for example count 3 with stock 2 returns with the stock
                // dialog. Passing items copy the total and the first item's name.
                for(int i=0;i<payMsg.getPaylistMsgs().size();i++) {
                    if (payMsg.getPaylistMsgs().get(i).getIs_on_market() != 1
                            || payMsg.getPaylistMsgs().get(i).getProduct_count() > payMsg
                            .getPaylistMsgs().get(i).getProduct_stock()
                            || payMsg.getReserve_info() != 1) {
                        if (payMsg.getPaylistMsgs().get(i).getIs_on_market() == 0) {
                            new AlertDialog.Builder(this).setTitle("商品已下架")
                                    .setPositiveButton("确认", null).show();
                            order_confirm_pay.setEnabled(true);
                            return;
                        } else if (payMsg.getPaylistMsgs().get(i)
                                .getProduct_count() > payMsg.getPaylistMsgs()
                                .get(i).getProduct_stock()) {
                            new AlertDialog.Builder(this).setTitle("商品库存不足")
                                    .setPositiveButton("确认", null).show();
                            order_confirm_pay.setEnabled(true);
                            return;
                        }
                    } else {
                        // Taken from the displayed text rather than recomputed, so it matches
                        // whatever what 90 last wrote into order_total.
                        total_price = order_total.getText().toString();
                        product_name = payMsg.getPaylistMsgs().get(0).getProduct_name();
                    }
                }

                // Nothing is posted while payWay is still 100, even after every check above has
                // passed.
                if (payWay != 100) {
                    String list = "";
                    int order_entrance = 0;
                    // flag decides both the uid passed to parseProductContent
                    // (Constants.forward_charge_uid for a single product, "" for the cart) and the
                    // order_entrance value sent.
                    if (flag == 0) {
                        list = ShowParser.getInstance()
                                .parseProductContent(payMsg, remarks,Constants.forward_charge_uid);
                        order_entrance = 0;
                    } else if (flag == 1) {
                        list = ShowParser.getInstance()
                                .parseProductContent(payMsg, remarks,"");
                        order_entrance = 1;
                    }
                    Map<String, Object> map_parma;
                    Map<String, Object> params = new HashMap<>();
                    params.put("auth_token", Constants.loginMsg.getAuth_token());
                    params.put("address_id", payMsg.getInfoId());// 地址ID
                    params.put("order_source", 1);
                    params.put("order_entrance", order_entrance);// 0查看interface1购物车清算
                    params.put("list", list);
                    params.put("h5", false);
                    params.put("total_delivery_charge", payMsg.getTotal_delivery_charge());
                    params.put("can_pay", 1);
                    // Optional keys are added only when non-empty, so the server never receives
                    // blank activity_id or voucher_sn values.
                    if(activity_id != null && !"".equals(activity_id)) {
                        params.put("activity_id", activity_id);
                    }
                    if(voucher_sn != null && !"".equals(voucher_sn)) {
                        params.put("voucher_sn", voucher_sn);
                    }

                    // For pay_weixin the Wx API level is compared with the fixed threshold
                    // 570425345 before an order is created. Below it, no order is posted and the
                    // button is re-enabled.
                    if(payWay == 0) {
                        boolean isPaySupported = ShowDoApplication.getInstance().getWxApi().getWXAppSupportAPI() >= 570425345;
                        if(isPaySupported) {
                            // The request map is built from version "2.3.0", path "user/order" and
                            // params. The tag "ORDER_2_3" is what successData switches on to route
                            // the reply.
                            map_parma = ShowDoApplication.getInstance().getParamMap("2.3.0", "user/order", params);
                            mPresenter.startRequest(map_parma, ERetrofitType.POST, "ORDER_2_3");
                        } else {
                            ShowDoTools.showTextToast(OrderConfirmActivity.this, "微信未安装或者版本不支持");
                            order_confirm_pay.setEnabled(true);
                        }
                    } else {
                        map_parma = ShowDoApplication.getInstance().getParamMap("2.3.0", "user/order",  params);
                        mPresenter.startRequest(map_parma, ERetrofitType.POST, "ORDER_2_3");
                    }
                }
            }
        }
    }

    /**
     * Rebuilt by UserInfo on each successful payment-info reply. It is handed the handler so rows
     * can post messages back to this activity.
     */
    private OrderConfirmAdatper orderConfirmAdatper;

    private void UserInfo(List<PaylistMsg> payItem,List<VoucherModel> models) {
        // The adapter gets both the items and the voucher list; what 90's position indexes into
        // that same voucher list.
        orderConfirmAdatper = new OrderConfirmAdatper(this, payItem,handler,models);
        order_list.setAdapter(orderConfirmAdatper);

    }

    //将json信息转为发送的weixin要的信息
    private void sendPayReq(WeChatMsg result) {
        // Turns the unified-order reply into a PayReq. mch_id becomes partnerId, prepay_id becomes
        // prepayId and is also used in package as "prepay_id=" + id, and a fresh nonce and
        // timestamp are generated for each call.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = result.getMch_id();
        req.prepayId = result.getPrepay_id();
        req.nonceStr = genNonceStr();
        req.timeStamp = String.valueOf(genTimeStamp());

        req.packageValue = "prepay_id="
                + result.getPrepay_id();

        // genAppSign joins the pairs in list order, so these six entries must keep this order;
        // reordering them produces a different sign.
        List<NameValuePair> signParams = new LinkedList<>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package",
                req.packageValue));
        signParams
                .add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams
                .add(new BasicNameValuePair("timestamp", req.timeStamp));
        req.sign = genAppSign(signParams);
        // The app id literal is registered just before sending. The screen finishes only when
        // sendReq returns true and stays open otherwise.
        ShowDoApplication.getInstance().getWxApi().registerApp("YOUR_WECHAT_APP_ID");
        if (ShowDoApplication.getInstance().getWxApi().sendReq(req) ) {
            finish();
        }
    }

    /**
     * Joins each pair as name=value&, then appends "key=" and the API key literal, and returns the
     * uppercase MD5 hex. For example [appid=A, noncestr=N] is signed over
     * "appid=A&noncestr=N&key=" followed by the key.
     */
    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_API_KEY");
        String appSign = MD5.getMessageDigest(sb.toString().getBytes())
                .toUpperCase();
        return appSign;
    }
    // 作用:产生随机字符串
    private String genNonceStr() {
        // Hashes a random int from 0 to 9999 written in decimal, so 42 gives the MD5 of "42"; only
        // 10000 distinct nonces are possible.
        String result = MD5.getMessageDigest(String.valueOf(
                new Random().nextInt(10000)).getBytes());
        return result;
    }
    // 作用:产生时间戳
    private long genTimeStamp() {
        // Integer division truncates milliseconds to whole seconds, so 12345678 ms gives 12345.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there and can update
     * views. The what codes are 10 remark, 20 single-product info, 30 cart info, 40 tn reply, 50
     * open product, 60 order reply, 70 unified-order reply, 90 voucher choice and 100 plain toast.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 10:
                    // arg1 is the item's index in payMsg's list, and obj is the new remark text,
                    // stored under that item's user_id.
                    remarks.put(payMsg.getPaylistMsgs().get(msg.arg1)
                            .getUser_id(), msg.obj.toString());

                    break;
                case 20:
                    // Reply to the single-product request. Code 0 shows the address block when
                    // reserve_info is 1, otherwise the prompt row, and then renders the total and
                    // the list. Code 2 shows the message only when it is non-empty; codes 4, 5 and
                    // 6 are ignored.
                    payMsg = ShowParser.getInstance().parsePayMsg(
                            msg.obj.toString());
                    switch (payMsg.getCode()) {
                        case 0:
                            if (payMsg.getReserve_info() == 1) {
                                pay_address.setVisibility(View.VISIBLE);
                                choose_receive_address_zhanshi.setVisibility(View.GONE);
                                name.setText(payMsg
                                        .getInfoName());
                                tel.setText(payMsg.getInfoTel());
                                address.setText(payMsg.getInfoLocation() + payMsg.getInfoAddress());
                            } else {
                                pay_address.setVisibility(View.GONE);
                                choose_receive_address_zhanshi.setVisibility(View.VISIBLE);
                            }
                            Log.i("购物数据", payMsg.getTotal_price()
                                    + "。。。。" + payMsg.getTotal_delivery_charge());
                            // Total = product price + delivery charge, both parsed from strings
                            // and added with DoubleUtil.add; for example "99.5" and "10" give
                            // 109.5, which Utils.jiequ formats for display.
                            double zhekou = DoubleUtil.add(
                                    Double.parseDouble(payMsg.getTotal_price()),
                                    Double.parseDouble(payMsg.getTotal_delivery_charge()));

                            String zhekou_str = Utils.jiequ(zhekou);
                            order_total.setText("" + zhekou_str);

                            UserInfo(payMsg.getPaylistMsgs(),payMsg.getVoucherModels());
                            break;
                        case 2:
                            if (payMsg != null && payMsg.getMsg() != null && !"".equals(payMsg.getMsg())) {
                                ShowDoTools.showTextToast(context, payMsg.getMsg());
                            }
                            break;
                        case 4:
                        case 5:
                        case 6:
                            break;
                    }
                    break;
                case 30:
                    // Reply to the cart request. It renders like what 20, but codes 2 and 5 show
                    // the message, set result 0 and close the screen.
                    payMsg = ShowParser.getInstance().parsePayMsg(
                            msg.obj.toString());
                    Log.i("app_log", "" + payMsg.getCode() + "购物车结算页code");
                    switch (payMsg.getCode()) {
                        case 0:
                            if (payMsg.getReserve_info() == 1) {
                                pay_address.setVisibility(View.VISIBLE);
                                choose_receive_address_zhanshi.setVisibility(View.GONE);
                                name.setText(payMsg
                                        .getInfoName());
                                tel.setText(payMsg.getInfoTel());
                                address.setText(payMsg.getInfoLocation() + payMsg.getInfoAddress());
                            } else {
                                pay_address.setVisibility(View.GONE);
                                choose_receive_address_zhanshi.setVisibility(View.VISIBLE);
                            }
                            double zhekou = DoubleUtil.add(
                                    Double.parseDouble(payMsg.getTotal_price()),
                                    Double.parseDouble(payMsg.getTotal_delivery_charge()));
                            order_total.setText(Utils.jiequ(zhekou));
                            UserInfo(payMsg.getPaylistMsgs(),payMsg.getVoucherModels());
                            break;
                        case 2:
                            ShowDoTools.showTextToast(context, payMsg.getMsg());
                            setResult(0);
                            finish();
                            break;
                        case 5:
                            ShowDoTools.showTextToast(context, payMsg.getMsg());
                            setResult(0);
                            finish();
                            break;
                        case 4:
                        case 6:
                            break;

                    }
                    break;
                case 40:
                    //银联下单
                    tnResult = ShowParser.getInstance().parseUnionpayTN(
                            msg.obj.toString());
                    // On code 0 the reply's message is passed as the tn to UPPayAssistEx.startPay
                    // with mode "00". The outcome returns through onActivityResult's "pay_result"
                    // extra.
                    switch (tnResult.getCode()) {
                        case 0:
                            UPPayAssistEx.startPay(
                                    OrderConfirmActivity.this, null, null,
                                    tnResult.getMessage(), "00");
                            break;
                        case 2:
                            ShowDoTools.showTextToast(OrderConfirmActivity.this,
                                    tnResult.getMessage());
                            break;

                        default:
                    }
                    break;
                case 50:
                    /** 点击跳转商品详情 */
                    int spike_or_normal = payMsg.getPaylistMsgs()
                            .get(msg.arg1).getSpike_or_normal();
                    payMsg.getPaylistMsgs()
                            .get(msg.arg1).getSpike_price();
                    // arg1 indexes payMsg's list. isScekill is true only when spike_or_normal is
                    // 1; any other value opens the product as a normal one.
                    Intent intent = new Intent(context,
                            ProductDetailNewActivity.class);
                    intent.putExtra("product_id", payMsg
                            .getPaylistMsgs().get(msg.arg1)
                            .getProduct_id());
                    if (spike_or_normal == 1) {
                        intent.putExtra("isScekill", true);
                    } else {
                        intent.putExtra("isScekill", false);
                    }

                    startActivity(intent);
                    break;
                case 60:
                    //2.3版本下单
                    PreferencesUtils.putBoolean(OrderConfirmActivity.this, "order_done", true);
                    order_confirm_pay.setEnabled(true);
                    try {
                        // Any exception from here down, including Integer.parseInt on a
                        // non-numeric order_id, lands in the catch below and shows a generic
                        // toast.
                        orderInfo = ShowParser2_3.getInstance().parseOrder2_3(
                                msg.obj.toString());
                        PayConstants.pay_way = payWay;
                        if (orderInfo.getOrder_id() != null){
                            PayConstants.order_id = Integer.parseInt(orderInfo.getOrder_id());
                        }
                        switch (orderInfo.getCode()) {
                            case 0:
                                //校验签名
                                String my_str = orderInfo.getNeed_pay() + Constants.loginMsg.getAuth_token()
                                        + Constants.miyao;
                                String md5 = MD5.md5(my_str);
                                String shop_sign = orderInfo.getSign();
                                if(shop_sign == null || "".equals(shop_sign) || !shop_sign.equals(md5)){
                                    ShowDoTools.showTextToast(OrderConfirmActivity.this,"下单失败");
                                }else {
                                    String need_pay_flag = orderInfo.getNeed_pay();
                                    double need_pay_yan = Double.parseDouble(need_pay_flag);
                                    // need_pay of zero or less, for example "0.00", means nothing
                                    // is charged: the result-page data is stored and
                                    // PayResultActivity opens directly with flag 0.
                                    if (need_pay_yan<0 || need_pay_yan==0) {
                                        PayConstants.address = payMsg.getInfoLocation() + payMsg.getInfoAddress();
                                        PayConstants.phone_number = payMsg.getInfoTel();
                                        PayConstants.recipients = payMsg.getInfoName();
                                        PayConstants.total_price = total_price;
                                        PayConstants.kuaidi_price = payMsg.getTotal_delivery_charge();
                                        PayConstants.product_price = payMsg.getTotal_price();
                                        Intent intent1 = new Intent(OrderConfirmActivity.this, PayResultActivity.class);
                                        intent1.putExtra("flag",0);
                                        startActivity(intent1);
                                        finish();
                                    }else {

                                        // PayConstants are filled before the chosen flow starts so
                                        // the result page can show address, recipient and prices
                                        // afterwards.
                                        PayConstants.address = payMsg.getInfoLocation() + payMsg.getInfoAddress();
                                        PayConstants.phone_number = payMsg.getInfoTel();
                                        PayConstants.recipients = payMsg.getInfoName();
                                        PayConstants.total_price = total_price;
                                        PayConstants.kuaidi_price = payMsg.getTotal_delivery_charge();
                                        PayConstants.product_price = payMsg.getTotal_price();
                                        switch (payWay) {
                                            case pay_weixin:
                                                // The Wx API level is checked again here; if it is
                                                // too low, payWay falls back to 100 so the next
                                                // jieSuan posts nothing until a way is chosen again.
                                                boolean isPaySupported = ShowDoApplication.getInstance().getWxApi().getWXAppSupportAPI() >= 570425345;
                                                if (isPaySupported) {
                                                    // The handler receives the reply, which leads to
                                                    // sendPayReq on code 0.
                                                    ShowHttpHelper.getInstance().unifiedorder(
                                                            OrderConfirmActivity.this, handler,
                                                            orderInfo.getTrade_id());
                                                    Log.i("订单号", orderInfo.getTrade_id());
                                                } else {
                                                    payWay = 100;
                                                    ShowDoTools.showTextToast(OrderConfirmActivity.this, "微信未安装或者版本不支持");
                                                }
                                                break;
                                            case pay_zhifubao:
                                                trade_id = orderInfo.getTrade_id();
                                                // Hands total_price, product_name and trade_id to
                                                // PayDemoActivity and closes this screen.
                                                Intent intent1 = new Intent(OrderConfirmActivity.this, PayDemoActivity.class);
                                                intent1.putExtra("total_price", total_price);
                                                intent1.putExtra("product_name", product_name);
                                                intent1.putExtra("trade_id", trade_id);
                                                startActivityForResult(intent1, 0);
                                                finish();
                                                break;
                                            case pay_yiwangtong:
                                                // trade_id serves as both orderNo and payNoticePara.
                                                // If AgrNo or MerchantSerialNo is missing from
                                                // preferences, both are fetched first via
                                                // "ywt/ywtSignNumber" with a progress dialog, and
                                                // successData then stores them and calls
                                                // initRequest. Otherwise initRequest runs right
                                                // away.
                                                data = new RequestBean.RequestData();
                                                data.setAmount(total_price);
                                                data.setOrderNo(orderInfo.getTrade_id());
                                                data.setPayNoticePara(orderInfo.getTrade_id());
                                                ShowDoSharedpreferences showDoSharedpreferences = ShowDoApplication.getPreferences();
                                                String agr_no = showDoSharedpreferences.getStringValue(Constants.AgrNo, "");
                                                String mer_no = showDoSharedpreferences.getStringValue(Constants.MerchantSerialNo, "");
                                                if (agr_no == null || "".equals(agr_no) || mer_no == null || "".equals(mer_no)) {
                                                    Map<String, Object> map_param = new HashMap<>();
                                                    map_param.put("auth_token", Constants.loginMsg.getAuth_token());
                                                    Map<String, Object> map_parma = ShowDoApplication.getInstance().getParamMap("1.0.0", "ywt/ywtSignNumber", map_param);
                                                    ShowDoTools.showProgressDialog(context, "");
                                                    mPresenter.startRequest(map_parma, ERetrofitType.POST, "YWTSIGNNUMBER");
                                                } else {
                                                    initRequest();
                                                }
                                                break;
                                            case pay_yinlian:
                                                // Requests a tn for trade_id and total_price; the
                                                // reply comes back to the handler, where code 0
                                                // starts UPPayAssistEx.
                                                ShowHttpHelper.getInstance().unionpay(OrderConfirmActivity.this, handler,
                                                        Constants.loginMsg.getAuth_token(), orderInfo.getTrade_id(), total_price);
                                                break;
                                        }
                                    }
                                    // Runs after both the zero-pay and the paid branch; only the
                                    // pay_weixin case does anything there.
                                    pay();
                                }
                                break;
                            // Code 3 skips payment altogether and opens the result page exactly
                            // like the zero-pay branch.
                            case 3:
                                PayConstants.address = payMsg.getInfoLocation() + payMsg.getInfoAddress();
                                PayConstants.phone_number = payMsg.getInfoTel();
                                PayConstants.recipients = payMsg.getInfoName();
                                PayConstants.total_price = total_price;
                                PayConstants.kuaidi_price = payMsg.getTotal_delivery_charge();
                                PayConstants.product_price = payMsg.getTotal_price();
                                Intent intent_cash = new Intent(OrderConfirmActivity.this, PayResultActivity.class);
                                intent_cash.putExtra("flag",0);
                                startActivity(intent_cash);
                                finish();
                                break;
                            default:// 订单出错
                                ShowDoTools.showTextToast(OrderConfirmActivity.this, orderInfo.getMessage());
                                break;
                        }
                    } catch (Exception e) {
                        ShowDoTools.showTextToast(OrderConfirmActivity.this, "下单出错");
                        e.printStackTrace();
                    }

                    break;
                case 70:
                    //平台微信下单的请求
                    WXResult = ShowParser.getInstance().unifiedorder(
                            msg.obj.toString());
                    // On code 0, Constants.PIAODAN_PAY_FLAG is cleared before the payment request
                    // is sent; on code 2 the message is shown; other codes are ignored.
                    switch (WXResult.getCode()) {
                        case 0:
                            Constants.PIAODAN_PAY_FLAG = false;
                            sendPayReq(WXResult);
                            break;
                        case 2:
                            ShowDoTools.showTextToast(OrderConfirmActivity.this,
                                    WXResult.getMessage());
                            break;
                    }
                    break;
                case 90:
                    int position = msg.arg1;
                    // arg1 of 1000 means no voucher: voucher_sn is cleared and the plain price +
                    // delivery total is restored.
                    if(position == 1000) {
                        voucher_sn = "";
                        double zhekou2 = DoubleUtil.add(
                                Double.parseDouble(payMsg.getTotal_price()),
                                Double.parseDouble(payMsg.getTotal_delivery_charge()));
                        order_total.setText(Utils.jiequ(zhekou2));
                    }else {
                        double zhekou = 0;
                        // Otherwise arg1 indexes the voucher list the adapter received.
                        VoucherModel voucherModel = payMsg.getVoucherModels().get(position);
                        voucher_sn = voucherModel.getVoucher_sn();
                        // A voucher only reduces the price part. Price 100, delivery 10 and
                        // voucher 30 give (100 + 10) - 30 = 80. When the voucher is not strictly
                        // smaller than the price (for example 30 against 30, or 120 against 100),
                        // only the delivery charge of 10 remains.
                        if(Double.parseDouble(payMsg.getTotal_price()) > Double.parseDouble(voucherModel.getVoucher_amount())) {
                            zhekou = DoubleUtil.sub(
                                    DoubleUtil.add(Double.parseDouble(payMsg.getTotal_price()),
                                            Double.parseDouble(payMsg.getTotal_delivery_charge())),
                                    Double.parseDouble(voucherModel.getVoucher_amount()));
                        }else {
                            zhekou = Double.parseDouble(payMsg.getTotal_delivery_charge());
                        }

                        order_total.setText(Utils.jiequ(zhekou));
                    }

                    break;
                case 100:
                    // obj is shown as it is; its toString() is the text.
                    ShowDoTools.showTextToast(OrderConfirmActivity.this, msg.obj.toString());
                    break;

            }
        }
    };

    /**
     * Called after the order reply has been dispatched. Only pay_weixin does anything: it shows a
     * toast when the Wx API level is below the same threshold used elsewhere.
     */
    private void pay() {

        switch (payWay) {
            case pay_weixin:
                boolean isPaySupported = ShowDoApplication.getInstance().getWxApi().getWXAppSupportAPI() >= 570425345;
                if(!isPaySupported) {
                    ShowDoTools.showTextToast(OrderConfirmActivity.this, "微信版本不支持");
                }
                break;
            case pay_zhifubao:
                break;
            case pay_yiwangtong:
                break;
            case pay_yinlian:
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*
     * 银联支付返回
     */
        if (data != null) {
            // Any result carrying data is first checked for a "pay_result" extra from the tn flow.
            // "success" calls PayUtils.paySuccess, while "fail" and "cancel" both call
            // PayUtils.payFail.
            String str = data.getExtras().getString("pay_result");
            System.out.println("银联支付返回值===\nstr===" + str);
            if (str.equalsIgnoreCase("success")) {
                ShowDoTools.showTextToast(OrderConfirmActivity.this, "支付成功");
                PayUtils.paySuccess(OrderConfirmActivity.this);
            } else if (str.equalsIgnoreCase("fail")) {
                ShowDoTools.showTextToast(OrderConfirmActivity.this, "支付失败");
                PayUtils.payFail(OrderConfirmActivity.this);
            } else if (str.equalsIgnoreCase("cancel")) {
                ShowDoTools.showTextToast(OrderConfirmActivity.this, "取消支付");
                PayUtils.payFail(OrderConfirmActivity.this);
            }
        }
        switch (requestCode) {
            case 11:
                // Result codes 0 to 3 set payWay and the icon and label for that way. Any other
                // code, such as -1, leaves payWay unchanged and only re-enables the pay button.
                switch (resultCode) {
                    case pay_weixin:
                        Log.i("app_log", "微信");
                        payWay = pay_weixin;
                        pay_way_img.setImageResource(R.drawable.pay_wechat);
                        pay_way_text.setText(getString(R.string.wx_pay));
                        break;
                    case pay_zhifubao:
                        Log.i("app_log","支付宝");
                        payWay = pay_zhifubao;
                        pay_way_img.setImageResource(R.drawable.pay_zhifubao);
                        pay_way_text.setText(getString(R.string.zhifubao_pay));
                        break;
                    case pay_yiwangtong:
                        Log.i("app_log","一网通支付");
                        payWay = pay_yiwangtong;
                        pay_way_img.setImageResource(R.drawable.pay_cmb);
                        pay_way_text.setText(getString(R.string.yiwangtong_pay));
                        break;
                    case pay_yinlian:
                        Log.i("app_log","银联支付");
                        payWay = pay_yinlian;
                        pay_way_img.setImageResource(R.drawable.pay_yinlian);
                        pay_way_text.setText(getString(R.string.yinlian_pay));
                        break;
                    default:
                        order_confirm_pay.setEnabled(true);
                        break;
                }

                // Called for every request-11 result; if payWay still holds an earlier choice, the
                // order is posted with that choice.
                jieSuan();
                break;
            case 20:
                switch (resultCode){
                    // Copies the chosen address into payMsg and sets reserve_info to 1, so
                    // jieSuan's address check passes without reloading payment info. Other result
                    // codes are ignored.
                    case 10://选择收货地址
                        Bundle bundle = data.getExtras();
                        payMsg.setInfoId(bundle.getInt("address_id"));
                        payMsg.setInfoName(bundle.getString("address_name"));
                        payMsg.setInfoTel(bundle.getString("address_tel"));
                        payMsg.setInfoLocation(bundle.getString("address_location"));
                        payMsg.setInfoAddress(bundle.getString("address_detail"));
                        payMsg.setReserve_info(1);
                        name.setText(payMsg.getInfoName());
                        tel.setText(payMsg.getInfoTel());
                        address.setText(payMsg.getInfoLocation() + payMsg.getInfoAddress());
                        // The block is switched only when it was hidden, which happens when the
                        // first address is picked from the prompt row.
                        if(pay_address.getVisibility() == View.GONE) {
                            pay_address.setVisibility(View.VISIBLE);
                            choose_receive_address_zhanshi.setVisibility(View.GONE);
                        }
                        break;

                }
                break;
        }
    }

    @Override
    public void successData(String json_str, Object o) {
        // o is the tag that was given to startRequest, so each reply is routed by the request that
        // produced it.
        String tag = (String) o;
        switch (tag) {
            case "ORDER_2_3":
                if(json_str != null && !"".equals(json_str)){
                    Log.i("app_log", "5.0-2.3 下单 ==\n" + json_str);
                    // The order reply is re-posted as what 60 so parsing and view updates happen
                    // in handleMessage. An empty reply is dropped.
                    Message message = new Message();
                    message.what = 60;
                    message.obj = json_str;
                    handler.sendMessage(message);
                }
                break;
            case "YWTSIGNNUMBER":
                // Closes the progress dialog opened by the pay_yiwangtong branch before the reply
                // is examined.
                ShowDoTools.dismissprogressDialog();
                if(json_str != null && !"".equals(json_str)){
                    GetAgrNoMsg getAgrNoMsg = JSON.parseObject(json_str, GetAgrNoMsg.class);
                    switch (getAgrNoMsg.getCode()){
                        case 0:
                            // On code 0 both values are stored in preferences and initRequest
                            // follows. initRequest reads them back from preferences, so the two
                            // steps must stay in this order.
                            if(getAgrNoMsg != null && getAgrNoMsg.getList() != null){
                                ShowDoSharedpreferences showDoSharedpreferences = ShowDoApplication.getPreferences();
                                showDoSharedpreferences.saveString(Constants.AgrNo,getAgrNoMsg.getList().getAgrNo());
                                showDoSharedpreferences.saveString(Constants.MerchantSerialNo, String.valueOf(getAgrNoMsg.getList().getMerchantSerialNo()));
                                initRequest();
                            }
                            break;

                    }
                }
                break;
        }
    }

    @Override
    public void errorData(EBean eBean) {
        // Errors get only the base class handling; the pay button's state is left as it is.
        super.errorData(eBean);
    }

    /**
     * Signs the request in data and opens CmbWebView with it, then finishes. data must already
     * have been created by the pay_yiwangtong branch of what 60. The values are read from
     * preferences, so this works whether they were just saved in successData or were already
     * stored.
     */
    private void initRequest() {
        ShowDoSharedpreferences showDoSharedpreferences = ShowDoApplication.getPreferences();
        String agr_no = showDoSharedpreferences.getStringValue(Constants.AgrNo, "");
        String mer_no = showDoSharedpreferences.getStringValue(Constants.MerchantSerialNo, "");
        data.setAgrNo(agr_no);
        data.setMerchantSerialNo(mer_no);
        // UserID is set only while a login exists; without one the field is left unset.
        if(Constants.loginMsg != null) {
            data.setUserID(Constants.loginMsg.getUser_id());
        }
        String reqData_str = JSON.toJSONString(data);
        // Serialising data and parsing it back gives a key/value view of its fields to build the
        // string that gets signed.
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(reqData_str);
        Set<String> set = jsonObject.keySet();
        String my_str = "";
        // Each field becomes key=value&; for example amount "10" and orderNo "T1" give
        // "amount=10&orderNo=T1&", and the substring below drops the final '&'.
        for (String key : set) {
            my_str = my_str + key + "=" + jsonObject.get(key) + "&";
        }
        String str_1 = my_str.substring(0, my_str.length() - 1);
        // The joined string goes through Utils.sortString before "&" and the key literal are
        // appended, and the result is hashed with SHA-256 by Utils.sign.
        String str_2 = Utils.sortString(str_1);
        StringBuilder stringBuilder = new StringBuilder(str_2);
        String key_cmb = "YOUR_CMB_SIGN_KEY";
        stringBuilder.append("&").append(key_cmb);
        String sign = Utils.sign(stringBuilder.toString(), "SHA-256");
        // The sign travels next to the unsigned data in one JSON string, passed to CmbWebView as
        // the "json_str" extra.
        RequestBean requestBean = new RequestBean();
        requestBean.setSign(sign);
        requestBean.setReqData(data);
        String Json_str = JSON.toJSONString(requestBean);
        Intent intent = new Intent(OrderConfirmActivity.this, CmbWebView.class);
        intent.putExtra("json_str",Json_str);
        startActivity(intent);
        finish();
    }
}
