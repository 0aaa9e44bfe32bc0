/*
 * Shows one of the buyer's orders and handles every action the buyer can take on it: paying,
 * cancelling, confirming receipt, extending the receipt period, opening a return, reviewing and
 * tracking the parcel. prepareContent sends the detail request through mPresenter. successData
 * parses the reply into myOrderDetailMsg, chooses the visible views and bottom buttons from
 * order_status and return_order_status, and copies address and price values into the static
 * PayConstants. Payment runs in steps: onActivityResult sets payWay, pay() requests settlement,
 * and the Handler checks the returned sign before starting the chosen channel. A one-minute
 * runnable refreshes the receipt countdown until onDestroy removes it.
 */
package galsabex.showdo.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import galsabex.showdo.R;
import galsabex.showdo.alipay.PayDemoActivity;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.DoubleUtil;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.db.DBManager;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_0;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.friend.SelectPayWayActivity;
import galsabex.showdo.friend.bean.SettleAccountsMsg;
import galsabex.showdo.friend.util.MD5;
import galsabex.showdo.im.fragment.MyRongFragmentActivity;
import galsabex.showdo.my.adapter.MyOrderDetailAdapter;
import galsabex.showdo.my.bean.MyOrderDetailModel;
import galsabex.showdo.my.bean.MyOrderDetailMsg;
import galsabex.showdo.my.order.ApplyReturnActivity;
import galsabex.showdo.my.order.BackDetailActivity;
import galsabex.showdo.my.order.bean.ExpressBackModel;
import galsabex.showdo.my.order.bean.ExpressBackMsg;
import galsabex.showdo.my.person_info_center.ContactCustomerServiceActivity;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.pay.bean.WeChatMsg;
import galsabex.showdo.pay.cmb.CmbWebView;
import galsabex.showdo.pay.cmb.GetAgrNoMsg;
import galsabex.showdo.pay.cmb.RequestBean;
import galsabex.showdo.pay.common.PayConstants;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.shop.bean.PostRemarkMsg;

/**
 * 买家订单查看
 */
public class BuyerOrderDetailActivity extends ShowBaseActivity implements View.OnClickListener {
    /**
     * These views are bound by ButterKnife.inject in onCreate. They are null until that call, so
     * no code may touch them earlier.
     */
    @InjectView(R.id.my_order_detail_receive_name)
    TextView my_order_detail_receive_name;
    @InjectView(R.id.my_order_detail_receive_phone)
    TextView my_order_detail_receive_phone;
    @InjectView(R.id.my_order_detail_receive_location)
    TextView my_order_detail_receive_location;
    @InjectView(R.id.my_order_detail_user_avatar)
    RoundImageViewByXfermode my_order_detail_user_avatar;
    @InjectView(R.id.my_order_detail_user_nickname)
    TextView my_order_detail_user_nickname;
    @InjectView(R.id.my_order_detail_total_price)
    TextView my_order_detail_total_price;
    @InjectView(R.id.order_detail_voucher_price)
    TextView order_detail_voucher_price;
    @InjectView(R.id.order_detail_actually_paid)
    TextView order_detail_actually_paid;
    @InjectView(R.id.my_order_detail_delivery_price)
    TextView my_order_detail_delivery_price;
    @InjectView(R.id.my_order_detail_listview)
    ListView my_order_detail_listview;
    @InjectView(R.id.order_id)
    TextView order_id_text;
    @InjectView(R.id.order_time)
    TextView order_time;
    @InjectView(R.id.total_product_count)
    TextView total_product_count;
    @InjectView(R.id.my_order_detail_total_price_text)
    TextView my_order_detail_total_price_text;
    @InjectView(R.id.remark)
    TextView remark;
    @InjectView(R.id.logistics_no)
    TextView logistics_no;
    @InjectView(R.id.logistics_company)
    TextView logistics_company;
    @InjectView(R.id.delivery_time)
    TextView delivery_time;
    @InjectView(R.id.pay_time)
    TextView pay_time;
    @InjectView(R.id.pay_info)
    RelativeLayout pay_info;
    @InjectView(R.id.youhuiquan_tv)
    TextView youhuiquan_tv;
    @InjectView(R.id.voucher_des)
    TextView voucher_des;
    @InjectView(R.id.order_pay_way)
    TextView order_pay_way;
    @InjectView(R.id.order_status)
    TextView order_status;
    @InjectView(R.id.contact_seller_rel)
    RelativeLayout contact_seller_rel;
    @InjectView(R.id.detail_back)
    LinearLayout detail_back;
    /**
     * detail_back_detail_6, detail_option and detail_back_1 are ViewStubs. Making one visible, or
     * calling inflate(), replaces the stub with its layout. Only after that can findViewById reach
     * the buttons inside it. A stub leaves the view tree once it is inflated.
     */
    @InjectView(R.id.detail_back_detail_6)
    ViewStub detail_back_detail_6;
    @InjectView(R.id.my_order_detail_seller_rel)
    RelativeLayout my_order_detail_seller_rel;
    @InjectView(R.id.detail_option)
    ViewStub detail_option;
    @InjectView(R.id.detail_back_1)
    ViewStub detail_back_1;
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.detail_back_detail)
    LinearLayout detail_back_detail;
    @InjectView(R.id.choose_pay_way)
    RelativeLayout choose_pay_way;
    @InjectView(R.id.buy_way_rel)
    RelativeLayout buy_way_rel;
    @InjectView(R.id.buy_way)
    TextView buy_way;
    @InjectView(R.id.pay_way_text)
    TextView pay_way_text;
    @InjectView(R.id.pay_way_img)
    ImageView pay_way_img;
    @InjectView(R.id.detail_back_2)
    LinearLayout detail_back_2;
    @InjectView(R.id.order_info)
    LinearLayout order_info;
    @InjectView(R.id.order_detail_scroll)
    ScrollView order_detail_scroll;
    @InjectView(R.id.order_detail_actually_paid_layout)
    RelativeLayout order_detail_actually_paid_layout;
    @InjectView(R.id.delivery_info)
    RelativeLayout delivery_info;
    /**
     * count_down holds count_down_tx. runnable rewrites that text every 60 seconds while a receipt
     * countdown is running.
     */
    @InjectView(R.id.count_down)
    RelativeLayout count_down;
    @InjectView(R.id.count_down_tx)
    TextView count_down_tx;
    @InjectView(R.id.logistics_info)
    LinearLayout logistics_info;
    @InjectView(R.id.logistics_detail)
    LinearLayout logistics_detail;
    @InjectView(R.id.logistics_pingjia)
    TextView logistics_pingjia;
    /**
     * Read from the launching intent, defaulting to 0. clickBack returns it unchanged in its
     * result, so the caller gets back the value it passed.
     */
    private int fragment_status;
    /**
     * 是否已评价
     */
    private int commit = -1;
    /**
     * 点击与"给我留言评分"的跳转事件
     */
    private MyOrderDetailMsg myOrderDetailMsgMethod;

    /**
     * Passed as is to SettleAccounts. No code in this class assigns it, so it stays 2. That is why
     * the request-20 branch in onActivityResult takes the GetPaymentInfo path and not the
     * shopping-cart one.
     */
    private int flag = 2;
    private LayoutInflater inflater;
    private Context context;
    private MyOrderDetailAdapter myOrderDetailAdapter;
    /**
     * Holds the parsed GET_ORDER_DETAIL2 reply. Most click handlers and the Handler read it
     * without a null check, so they assume a successful detail reply has already arrived.
     */
    private MyOrderDetailMsg myOrderDetailMsg;
    private DBManager dbManager;
    /**
     * Filled from the "order_id" extra only while it is still empty, so a reload through
     * prepareContent keeps the same id. The cancel, extend, confirm and return requests all send
     * this value.
     */
    private String order_id;
    private String total_price;
    private String product_name;
    /**
     * The order_status of the last loaded detail. The labels in successData give its meaning: 1
     * awaiting payment, 2 awaiting shipment, 3 awaiting receipt, 4 awaiting review, 9 closed, 10
     * cancelled, 11 abnormal.
     */
    private int status = 0;
    /**
     * 100代表用户没点到选择支付方式.1代表支付宝.0代表微信.2代表一网通,3代表银联
     */
    private int payWay = 100;
    /**
     * Each field holds the parsed reply of one Handler message (70, 40, 15 and 50). Each is
     * overwritten on the next message of the same kind.
     */
    private WeChatMsg WXResult;
    private ReturnMsgModel tnResult;
    private PostRemarkMsg confirmOrder;
    private SettleAccountsMsg settleAccountsMsg;
    /**
     * The extend button the user tapped, saved in onClick so that a successful
     * EXTEND_DELIVERY_TIME reply can hide it. It stays null until an extend button is clicked.
     */
    TextView extend_text = null;
    /**
     * Set once an extension succeeds. From then on runnable passes 10 to getCountDown instead of
     * extend_delivery_time + 7, so the refreshed countdown matches the value written in the EXTEND
     * reply.
     */
    private boolean deliveryExtended = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject so the bound ids exist. dbManager
        // must exist before prepareContent, because the detail reply handler calls queryExpress on
        // it.
        setContentView(R.layout.activity_buyer_order_detail);
        ButterKnife.inject(this);
        context = this;
        inflater = LayoutInflater.from(context);
        dbManager = new DBManager(this);
        prepareContent();
    }

    /**
     * 选择支付方式
     */
    @OnClick(R.id.choose_pay_way)
    void choosePayWay() {
    }

    /**
     * 联系卖家
     */
    @OnClick(R.id.contact_seller_rel)
    void clickSeller() {
        // Opens the chat screen with the seller. The seller's user_id goes as a String target_id,
        // plus flag 1. This reads myOrderDetailMsg, so it relies on the detail having loaded.
        Intent intent = new Intent(context, MyRongFragmentActivity.class);
        intent.putExtra("nickname", myOrderDetailMsg.getNick_name());
        String target_id = String.valueOf(myOrderDetailMsg.getUser_id());
        intent.putExtra("target_id", target_id);
        intent.putExtra("avatar", myOrderDetailMsg.getAvatar());
        intent.putExtra("flag", 1);
        Utils.startMyIntent(context, intent);
    }

    @OnClick(R.id.custom_phone)
    void customPhone() {
        // Needs no order data, so unlike the seller and avatar clicks it works before the detail
        // reply arrives.
        Intent intent = new Intent(context, ContactCustomerServiceActivity.class);
        Utils.startMyIntent(context, intent);
    }

    /**
     * 根据出货状态调整底部高度
     */
    public void scrollBottom() {
        // Edits the scroll view's existing LayoutParams object in place, setting a 44dp bottom
        // margin converted to pixels by Utils.dip2px. Every branch that shows a bottom button bar
        // calls this.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) order_detail_scroll.getLayoutParams();
        params.bottomMargin = Utils.dip2px(BuyerOrderDetailActivity.this, 44);
    }

    private void prepareContent() {
        // Runs again when request codes 40 or 60 return result 1, reloading the same order. The
        // tag "GET_ORDER_DETAIL2" routes the reply to the matching case in successData.
        head_name.setText("订单详情");
        if (order_id == null || order_id.equals("")) {
            order_id = getIntent().getStringExtra("order_id");
        }
        // Defaults to 0 when the launching intent carries no such extra.
        fragment_status = getIntent().getIntExtra("fragment_status", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", Constants.loginMsg.getAuth_token());
        params.put("order_id", order_id);
        // getParamMap wraps the auth token and order id with API version "1.0.0" and the method
        // path. The cancel and extend requests use "2.0.0" instead.
        Map<String, Object> map = getParamMap("1.0.0", "order/get_customer_order_detail", params);
        mPresenter.startRequest(map, ERetrofitType.POST, "GET_ORDER_DETAIL2");
    }

    @Override
    public void successData(String data, Object tagObj) {
        // Each request's tag string selects the branch below. A new request must use a tag that is
        // matched here, or its reply is ignored after the base class handles it.
        super.successData(data, tagObj);
        String tag = (String) tagObj;
        switch (tag) {
            case "GET_ORDER_DETAIL2":
                // Code 0 fills the screen. Code 2 shows the server message and closes the screen.
                // Any other code leaves the screen as it was.
                myOrderDetailMsg = ShowParser.getInstance().parseMyOrderDetailMsg(data);
                switch (myOrderDetailMsg.getCode()) {
                    case 0:
                        status = myOrderDetailMsg.getOrder_status();
                        // PayConstants values are static and shared with the payment screens, so
                        // they are refreshed on every successful load.
                        PayConstants.order_id = myOrderDetailMsg.getOrder_id();
                        switch (status) {
                            // Awaiting payment: hide the countdown and tracking, then inflate
                            // detail_option to get the cancel and submit buttons. Those buttons
                            // exist only after the inflate call.
                            case 1:
                                count_down.setVisibility(View.GONE);
                                logistics_info.setVisibility(View.GONE);
                                scrollBottom();
                                detail_option.inflate();
                                TextView unpay_cancle_order = (TextView) findViewById(R.id.unpay_cancle_order);
                                unpay_cancle_order.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("auth_token", Constants.loginMsg.getAuth_token());
                                        params.put("order_id", order_id);
                                        Map<String, Object> map = getParamMap("2.0.0", "order/cancel_order", params);
                                        // The reply comes back under tag "CANCEL_ORDER". On code 0
                                        // the screen closes.
                                        mPresenter.startRequest(map, ERetrofitType.POST, "CANCEL_ORDER");
                                    }
                                });
                                TextView my_order_detail_submit = (TextView) findViewById(R.id.my_order_detail_submit);
                                my_order_detail_submit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // This switch reads the field status when the button is
                                        // clicked, not its value when the listener was set. A
                                        // later reload that changes status therefore changes what
                                        // this button does. Cases 4 and 5 do nothing.
                                        switch (status) {
                                            case 1:
                                                // payWay 100 means no method has been chosen yet.
                                                // The choice returns through onActivityResult with
                                                // request code 11, and that method then calls pay()
                                                // itself.
                                                if (payWay == 100) {
                                                    Intent intent = new Intent(BuyerOrderDetailActivity.this, SelectPayWayActivity.class);
                                                    startActivityForResult(intent, 11);
                                                } else {
                                                    pay();
                                                }
                                                break;
                                            case 2:// 待发货
                                                // Status 2 confirms without asking, while status 3
                                                // shows a dialog first. Both replies arrive on
                                                // handler as message 15.
                                                ShowHttpHelper.getInstance().ConfirmFinishOrder(context, handler, order_id, Constants.loginMsg.getAuth_token());
                                                break;
                                            case 3:// 待收货
                                                new AlertDialog.Builder(BuyerOrderDetailActivity.this).setTitle(getString(R.string.wenxintishi)).setMessage(getString(R.string.sure_accept_tishi)).setPositiveButton(getString(R.string.sure),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                        ShowHttpHelper.getInstance().ConfirmFinishOrder(context, handler, order_id, Constants.loginMsg.getAuth_token());
                                                        }
                                                    }).setNegativeButton(getString(R.string.cancel), null).create().show();
                                                break;
                                            case 4:
                                                break;
                                            case 5:
                                                break;
                                        }
                                    }
                                });
                                break;
                            case 2:
                                delivery_info.setVisibility(View.GONE);
                                break;
                            case 3:
                                delivery_info.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                count_down.setVisibility(View.GONE);
                                choose_pay_way.setVisibility(View.GONE);
                                // For status 4 the review entry appears only when the first item's
                                // is_spike is not "1". get(0) assumes the order has at least one
                                // item.
                                if ("1".equals(myOrderDetailMsg.getMyOrderDetaillist().get(0).getIs_spike())) {
                                } else {
                                    logistics_pingjia.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                        // These static values are read by the payment screens. Handler message 50
                        // rewrites them, and replaces total_price with the server's need_pay.
                        PayConstants.address = myOrderDetailMsg.getLocation() + myOrderDetailMsg.getAddress();
                        PayConstants.phone_number = myOrderDetailMsg.getPhone_number();
                        PayConstants.recipients = myOrderDetailMsg.getName();
                        PayConstants.total_price = myOrderDetailMsg.getTotal_price();
                        PayConstants.kuaidi_price =myOrderDetailMsg.getShop_delivery_charge();
                        PayConstants.product_price =myOrderDetailMsg.getShop_total_price();
                        PayConstants.user_id = String.valueOf(myOrderDetailMsg.getUser_id());
                        voucher_des.setText(myOrderDetailMsg.getVoucher_description());
                        my_order_detail_receive_name.setText(myOrderDetailMsg.getName());
                        my_order_detail_receive_phone.setText(myOrderDetailMsg.getPhone_number());
                        my_order_detail_receive_location.setText(myOrderDetailMsg.getLocation() + myOrderDetailMsg.getAddress());
                        my_order_detail_user_nickname.setText(myOrderDetailMsg.getNick_name());
                        my_order_detail_total_price.setText(context.getString(R.string.renminbi) + myOrderDetailMsg.getTotal_price());
                        my_order_detail_delivery_price.setText(context.getString(R.string.renminbi) + myOrderDetailMsg.getShop_delivery_charge());
                        total_product_count.setText("共" + String.valueOf(myOrderDetailMsg.getShop_total_count()) + "件商品");
                        // 实际支付金额 = 商品总价-优惠价格+运费
                        double total_price_1 = Double.parseDouble(myOrderDetailMsg.getTotal_price());
                        total_price_1 = DoubleUtil.sub(total_price_1, Double.parseDouble(myOrderDetailMsg.getShop_delivery_charge()));
                        double voucher_price = myOrderDetailMsg.getVoucher_price();

                        double actually_paid = DoubleUtil.sub(total_price_1, voucher_price);
                        String youhuijiage;
                        // When the voucher exceeds the goods, the payment is clamped to 0 and the
                        // voucher line shows the goods amount. Example: goods 90, voucher 120
                        // gives 0 paid, a voucher line of 90, and 10 shown once delivery 10 is
                        // added back.
                        if(actually_paid < 0){
                            actually_paid = 0.00;
                            youhuijiage = Utils.jiequ(total_price_1);
                        } else {
                            youhuijiage = Utils.jiequ(voucher_price);
                        }
                        double actually_paid_with_logictis = DoubleUtil.add(actually_paid, Double.parseDouble(myOrderDetailMsg.getShop_delivery_charge()));
                        String actually_paid_str = Utils.jiequ(actually_paid_with_logictis);
                        order_detail_voucher_price.setText("-"+context.getString(R.string.renminbi)+youhuijiage);
                        // Only the displayed string is clamped. actually_paid_with_logictis itself
                        // is not changed.
                        if(actually_paid_with_logictis < 0){
                            actually_paid_str = "0.00";
                        }
                        order_detail_actually_paid.setText(context.getString(R.string.renminbi)+actually_paid_str);
                        ImageLoader.getInstance().displayImage(myOrderDetailMsg.getAvatar(), my_order_detail_user_avatar);
                        order_id_text.setText(Integer.toString(myOrderDetailMsg.getOrder_id()));
                        order_time.setText(myOrderDetailMsg.getOrder_time());
                        remark.setText(myOrderDetailMsg.getRemark());
                        logistics_no.setText(myOrderDetailMsg.getLogistics_number());
                        logistics_company.setText(myOrderDetailMsg.getLogistics_name());
                        // This runs after the status switch, so it decides delivery_info's final
                        // visibility whatever that switch chose. An empty or null delivery_time
                        // always hides the row.
                        if (myOrderDetailMsg.getDelivery_time() == null || "".equals(myOrderDetailMsg.getDelivery_time())) {
                            delivery_info.setVisibility(View.GONE);
                        } else {
                            delivery_info.setVisibility(View.VISIBLE);
                            delivery_time.setText(myOrderDetailMsg.getDelivery_time());
                        }
                        if (myOrderDetailMsg.getPay_time() == null || "".equals(myOrderDetailMsg.getPay_time())) {
                            pay_info.setVisibility(View.GONE);
                        } else {
                            pay_info.setVisibility(View.VISIBLE);
                            pay_time.setText(myOrderDetailMsg.getPay_time());
                        }
                        // product_name comes from the first item only. The 支付宝 path passes it to
                        // PayDemoActivity.
                        total_price = myOrderDetailMsg.getTotal_price();
                        if (myOrderDetailMsg.getMyOrderDetaillist() != null && myOrderDetailMsg.getMyOrderDetaillist().size() > 0) {
                            product_name = myOrderDetailMsg.getMyOrderDetaillist().get(0).getProduct_name();
                        }
                        // pay_method uses the server's numbering (1 微信, 2 支付宝, 3 银联, 5 一网通).
                        // payWay uses a different local numbering (0 微信, 1 支付宝, 2 一网通, 3 银联).
                        // Unknown values, including 4, show 无. Unpaid orders keep whatever the
                        // layout shows.
                        if (status != 1) {
                            String pay_way;
                            switch (myOrderDetailMsg.getPay_method()) {
                                case 0:
                                    pay_way = "无";
                                    break;
                                case 1:
                                    pay_way = "微信";
                                    break;
                                case 2:
                                    pay_way = "支付宝";
                                    break;
                                case 3:
                                    pay_way = "银联";
                                    break;
                                case 5:
                                    pay_way = "一网通";
                                    break;
                                default:
                                    pay_way = "无";
                                    break;
                            }
                            order_pay_way.setText(pay_way);
                        }
                        // This second switch sets the status label and the bottom bars. Statuses
                        // 2, 3 and 4 share one block and are told apart with if checks inside it.
                        switch (status) {
                            case 1:// 待付款
                                contact_seller_rel.setVisibility(View.VISIBLE);
                                order_status.setText("待付款");
                                break;
                            case 2:// 待发货
                            case 3:// 待收货
                            case 4:// 待评价
                                if (status == 2) {
                                    contact_seller_rel.setVisibility(View.VISIBLE);
                                    order_status.setText("待发货");
                                } else if (status == 3) {
                                    contact_seller_rel.setVisibility(View.VISIBLE);
                                    order_status.setText("待收货");
                                    count_down.setVisibility(View.VISIBLE);
                                } else {
                                    // Shows 已完成 only when every item has a non-zero is_comment. An
                                    // empty item list counts as all reviewed.
                                    boolean is_comment_all = true;
                                    for (MyOrderDetailModel model : myOrderDetailMsg.getMyOrderDetaillist()) {
                                        if (model.getIs_comment() == 0) {
                                            is_comment_all = false;
                                            break;
                                        }
                                    }
                                    if (is_comment_all) {
                                        order_status.setText("已完成");
                                        logistics_pingjia.setText("已评价");
                                    } else {
                                        order_status.setText("待评价");
                                    }
                                }
                                if (status == 3) {
                                    // COUNT_DOWN is static and shared with runnable. The second
                                    // argument is extend_delivery_time + 7. For example, 0 gives 7
                                    // and 3 gives 10. The text is then refreshed every 60000 ms.
                                    Constants.COUNT_DOWN = ShowDoTools.getTime(myOrderDetailMsg.getDelivery_time());
                                    count_down_tx.setText(String.valueOf(ShowDoTools.getCountDown(Constants.COUNT_DOWN, myOrderDetailMsg.getExtend_delivery_time()+7)));
                                    countDownHandler.postDelayed(runnable,60000);
                                }
                                // A return_order_status of 0 means no return. Any other value
                                // takes this branch, and its break at the end skips the normal
                                // bottom-bar setup that follows.
                                if (myOrderDetailMsg.getReturn_order_status() == 0) {
                                } else {
                                    count_down.setVisibility(View.GONE);
                                    order_info.setVisibility(View.VISIBLE);
                                    choose_pay_way.setVisibility(View.GONE);
                                    // Status 4 with a return shows no bottom bar. Statuses 2 and 3
                                    // reserve the bottom margin and show a return bar.
                                    if (status == 4) {
                                    } else {
                                        scrollBottom();
                                        // Return statuses 4 and 6 use the _6 bar. Only status 6
                                        // may offer extend, and only while extend_delivery_time is
                                        // not positive. For status 4 extend is hidden, and so is
                                        // confirm when the order is still awaiting shipment.
                                        if (myOrderDetailMsg.getReturn_order_status() == 6 || myOrderDetailMsg.getReturn_order_status() == 4) {
                                            detail_back_detail_6.setVisibility(View.VISIBLE);
                                            TextView sure_accept_6 = (TextView) findViewById(R.id.sure_accept_6);
                                            TextView extend_button_6 = (TextView) findViewById(R.id.extend_button_6);
                                            TextView back_detail_6 = (TextView) findViewById(R.id.back_detail_6);
                                            // `this` here is the activity, so taps route to
                                            // onClick below by view id.
                                            sure_accept_6.setOnClickListener(this);
                                            if (myOrderDetailMsg.getReturn_order_status() == 6) {
                                                if (myOrderDetailMsg.getExtend_delivery_time() > 0) {
                                                    extend_button_6.setVisibility(View.GONE);
                                                } else {
                                                    extend_button_6.setVisibility(View.VISIBLE);
                                                    extend_button_6.setOnClickListener(this);
                                                }
                                            } else {
                                                if (status == 2) {
                                                    sure_accept_6.setVisibility(View.GONE);
                                                }
                                                extend_button_6.setVisibility(View.GONE);
                                            }
                                            back_detail_6.setOnClickListener(this);
                                        } else {
                                            // Any other non-zero return status gets only the
                                            // return-detail link, which opens BackDetailActivity.
                                            detail_back_detail.setVisibility(View.VISIBLE);
                                            TextView my_order_detail_back_detail = (TextView) findViewById(R.id.my_order_detail_back_detail);
                                            my_order_detail_back_detail.setOnClickListener(this);
                                        }
                                    }
                                    if (status == 3 || status == 4) {
                                        logistics_info.setVisibility(View.VISIBLE);
                                        // The express code comes from the local table, looked up
                                        // by logistics company name. The tracking reply arrives
                                        // under tag "EXPRESS".
                                        express(dbManager.queryExpress(myOrderDetailMsg.getLogistics_name()).getCode(),myOrderDetailMsg.getLogistics_number());
                                    }
                                    // While receipt is pending with return status 4 or 6, the
                                    // countdown is recomputed by getTime1 from delivery_time plus
                                    // reuturn_range. An empty range counts as 0. A non-numeric
                                    // range makes Long.parseLong throw.
                                    if(status == 3 && (myOrderDetailMsg.getReturn_order_status() == 4 || myOrderDetailMsg.getReturn_order_status() == 6)){
                                        count_down.setVisibility(View.VISIBLE);
                                        long range = 0;
                                        if(myOrderDetailMsg.getReuturn_range() != null && !"".equals(myOrderDetailMsg.getReuturn_range())){
                                            range = Long.parseLong(myOrderDetailMsg.getReuturn_range());
                                        }
                                        Constants.COUNT_DOWN = ShowDoTools.getTime1(myOrderDetailMsg.getDelivery_time(),range);
                                        count_down_tx.setText(String.valueOf(ShowDoTools.getCountDown(Constants.COUNT_DOWN, myOrderDetailMsg.getExtend_delivery_time()+7)));
                                        countDownHandler.postDelayed(runnable,60000);
                                    }
                                    break;
                                }
                                // Reached only when return_order_status is 0 and status is 2, 3 or
                                // 4.
                                order_info.setVisibility(View.VISIBLE);
                                choose_pay_way.setVisibility(View.GONE);
                                // A non-zero extend_delivery_time means the receipt period was
                                // already extended. Status 3 then gets detail_back_1, which has
                                // return and confirm buttons but no extend button.
                                if (myOrderDetailMsg.getExtend_delivery_time() != 0) {
                                    if (status == 3) {
                                        scrollBottom();
                                        detail_back_1.setVisibility(View.VISIBLE);
                                        TextView back_button = (TextView) findViewById(R.id.back_button_1);
                                        TextView sure_accept = (TextView) findViewById(R.id.sure_accept_1);
                                        back_button.setOnClickListener(this);
                                        sure_accept.setOnClickListener(this);
                                        logistics_info.setVisibility(View.VISIBLE);
                                        express(dbManager.queryExpress(myOrderDetailMsg.getLogistics_name()).getCode(),myOrderDetailMsg.getLogistics_number());
                                    } else if (status == 2) {// 还未发货
                                        scrollBottom();
                                        detail_back_2.setVisibility(View.VISIBLE);
                                        detail_back_detail.setVisibility(View.GONE);
                                        TextView back_button_2 = (TextView) findViewById(R.id.back_button_2);
                                        back_button_2.setOnClickListener(this);
                                    } else if (status == 4) {
                                        logistics_info.setVisibility(View.VISIBLE);
                                        express(dbManager.queryExpress(myOrderDetailMsg.getLogistics_name()).getCode(),myOrderDetailMsg.getLogistics_number());
                                    }
                                } else {
                                    // No extension yet: status 3 shows detail_back with return,
                                    // extend and confirm buttons, and starts tracking. Status 2
                                    // shows only the return button. Status 4 only tracks.
                                    if (status == 3) {
                                        scrollBottom();
                                        detail_back.setVisibility(View.VISIBLE);
                                        detail_back_detail.setVisibility(View.GONE);
                                        TextView back_button = (TextView) findViewById(R.id.back_button);
                                        TextView extend_button = (TextView) findViewById(R.id.extend_button);
                                        TextView sure_accept = (TextView) findViewById(R.id.sure_accept);
                                        back_button.setOnClickListener(this);
                                        if (myOrderDetailMsg.getExtend_delivery_time() > 0) {
                                            extend_button.setVisibility(View.GONE);
                                        } else {
                                            extend_button.setVisibility(View.VISIBLE);
                                            extend_button.setOnClickListener(this);
                                        }
                                        sure_accept.setOnClickListener(this);
                                        logistics_info.setVisibility(View.VISIBLE);
                                        express(dbManager.queryExpress(myOrderDetailMsg.getLogistics_name()).getCode(),myOrderDetailMsg.getLogistics_number());
                                    } else if (status == 2) {// 还未发货
                                        scrollBottom();
                                        detail_back_2.setVisibility(View.VISIBLE);
                                        detail_back_detail.setVisibility(View.GONE);
                                        TextView back_button_2 = (TextView) findViewById(R.id.back_button_2);
                                        back_button_2.setOnClickListener(this);
                                    } else if (status == 4) {
                                        logistics_info.setVisibility(View.VISIBLE);
                                        express(dbManager.queryExpress(myOrderDetailMsg.getLogistics_name()).getCode(),myOrderDetailMsg.getLogistics_number());
                                    }
                                }
                                break;
                            case 9:// 已关闭
                                order_status.setText("已关闭");
                                break;
                            case 10:// 交易取消
                                // A cancelled order whose return_order_status is 2 is labelled
                                // 已关闭. Any other cancelled order is labelled 已取消.
                                if (myOrderDetailMsg.getReturn_order_status() == 2) {
                                    order_status.setText("已关闭");
                                } else {
                                    order_status.setText("已取消");
                                }
                                break;
                            case 11:// 订单异常
                                order_status.setText("订单异常");
                                // An abnormal order disables seller contact, which is also faded
                                // to 0.4 alpha, the avatar and item clicks.
                                contact_seller_rel.setClickable(false);
                                contact_seller_rel.setAlpha(0.4f);
                                my_order_detail_user_avatar.setClickable(false);
                                my_order_detail_listview.setEnabled(false);
                                break;
                        }
                        // These three run for every successful load, whatever the status.
                        initItems(myOrderDetailMsg.getMyOrderDetaillist());
                        initPingJia(myOrderDetailMsg);
                        checkSpike(myOrderDetailMsg.getMyOrderDetaillist());
                        break;
                    case 2:
                        ShowDoTools.showTextToast(this, myOrderDetailMsg.getMessage());
                        finish();
                        break;
                }
                break;
            case "CANCEL_ORDER":
                // Only code 0 closes the screen. The server message is shown as a toast in every
                // case.
                ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(data);
                switch (result.getCode()) {
                    case 0: //成功取消订单
                        finish();
                        break;
                }
                ShowDoTools.showTextToast(this, result.getMessage());
                break;
            case "YWTSIGNNUMBER":
                // Dismisses the progress dialog that handler message 50 opened before this
                // request.
                ShowDoTools.dismissprogressDialog();
                if (data != null && !"".equals(data)) {
                    GetAgrNoMsg getAgrNoMsg = JSON.parseObject(data, GetAgrNoMsg.class);
                    switch (getAgrNoMsg.getCode()) {
                        case 0:
                            if (getAgrNoMsg != null && getAgrNoMsg.getList() != null) {
                                ShowDoSharedpreferences showDoSharedpreferences = ShowDoApplication.getPreferences();
                                // The saved agreement numbers are reused on the next 一网通 payment,
                                // which then skips this request.
                                showDoSharedpreferences.saveString(Constants.AgrNo, getAgrNoMsg.getList().getAgrNo());
                                showDoSharedpreferences.saveString(Constants.MerchantSerialNo, String.valueOf(getAgrNoMsg.getList().getMerchantSerialNo()));
                                // initRequest reads the field data, which handler message 50 built
                                // just before sending this request.
                                initRequest();
                            }
                            break;
                    }
                }
                break;
            case "EXPRESS":
                // For status 200, one back_express_item row per tracking record is appended to
                // logistics_detail. Rows are added after any that are already there.
                ExpressBackMsg expressBackMsg = ShowParser2_0.getInstance().parseExpressBackMsg(data);
                switch (expressBackMsg.getStatus()) {
                    case 200:
                        List<ExpressBackModel> models = expressBackMsg.getModels();
                        for (int i = 0; i < models.size(); i++) {
                            View itemLayout = inflater.inflate(R.layout.back_express_item, null);
                            LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            itemLayout.setLayoutParams(itemParam);
                            logistics_detail.addView(itemLayout);
                            TextView content = (TextView) itemLayout.findViewById(R.id.content);
                            TextView time = (TextView) itemLayout.findViewById(R.id.time);
                            ExpressBackModel model = models.get(i);
                            content.setText(model.getContext());
                            time.setText(model.getTime());
                        }
                        break;
                }
                break;
            case "EXTEND_DELIVERY_TIME":
                ReturnMsgModel extendResult = ShowParser.getInstance().getReturnMsg(data);
                switch (extendResult.getCode()) {
                    case 0:{
                        // extend_text is the button saved in onClick when the extension was
                        // confirmed.
                        extend_text.setVisibility(View.GONE);
                        ShowDoTools.showTextToast(this, extendResult.getMessage());
                        Constants.COUNT_DOWN = ShowDoTools.getTime(myOrderDetailMsg.getDelivery_time());
                        // After an extension, 10 is passed directly instead of
                        // extend_delivery_time + 7. deliveryExtended makes runnable keep using 10.
                        count_down_tx.setText(String.valueOf(ShowDoTools.getCountDown(Constants.COUNT_DOWN, 10)));
                        deliveryExtended = true;
                        // Removing before posting leaves a single pending runnable, so the text is
                        // not updated twice per minute.
                        countDownHandler.removeCallbacks(runnable);
                        countDownHandler.postDelayed(runnable,60000);
                        break;
                    }
                    default:
                        ShowDoTools.showTextToast(this, extendResult.getMessage());
                        break;
                }
                break;
        }
    }
    /**
     * Created during field initialisation, so it is bound to the thread that builds the activity.
     * runnable therefore touches views on that thread.
     */
    Handler countDownHandler = new Handler();
    /**
     * Rewrites count_down_tx and reschedules itself every 60000 ms. It stops only through
     * removeCallbacks, in the EXTEND reply or in onDestroy.
     */
    Runnable runnable = new Runnable(){
        @Override
        public void run() {
            count_down_tx.setText(String.valueOf(ShowDoTools.getCountDown(Constants.COUNT_DOWN, deliveryExtended ? 10 : myOrderDetailMsg.getExtend_delivery_time()+7)));
            countDownHandler.postDelayed(this, 60000);
        }
    };
    /**
     * Example: is_spike values ["1","0","1"] set is_spike to 0 at index 1 and stop. ["1","1"] sets
     * it to 1. A null or empty list leaves the previous static value unchanged.
     */
    public void checkSpike(List<MyOrderDetailModel> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if ("0".equals(list.get(i).getIs_spike())) {
                    PayConstants.is_spike = 0;
                    break;
                } else {
                    PayConstants.is_spike = 1;
                }

            }
        }
    }

    @Override
    public void errorData(EBean bean) {
        // Every failed request shows the same 网络异常 toast, whatever its tag.
        super.errorData(bean);
        ShowDoTools.showTextToast(this, "网络异常");
    }

    /**
     * 返回上一页
     */
    @OnClick(R.id.detail_back)
    void clickBack() {
        // Returns result code 3 with the fragment_status the caller passed in.
        Intent intent = new Intent();
        intent.putExtra("fragment_status", fragment_status);
        setResult(3, intent);
        finish();
    }

    /**
     * 进入用户主页
     */
    @OnClick(R.id.my_order_detail_user_avatar)
    void clickAvatar() {
        // Unlike the other screens, which wrap getUser_id in String.valueOf, this passes the value
        // as is.
        String user_id = myOrderDetailMsg.getUser_id();
        Intent intent2 = new Intent(this, MyMainPageActivity.class);
        intent2.putExtra("flag", 1);
        intent2.putExtra("user_id", user_id);
        startActivity(intent2);
    }

    /**
     * 点击评价按钮跳转到商品评价页面
     */
    public void initPingJia(MyOrderDetailMsg myOrderDetailMsg) {
        // Saves the message so the click listener reads order_id when it is clicked. The comment
        // page's result comes back as request 111. A result of 111 then marks the order 已评价 and
        // 已完成.
        if (myOrderDetailMsg != null) {
            myOrderDetailMsgMethod = myOrderDetailMsg;
            logistics_pingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BuyerOrderDetailActivity.this, OrderProductCommentActivity.class);
                    intent.putExtra("order_id", String.valueOf(myOrderDetailMsgMethod.getOrder_id()));
                    startActivityForResult(intent, 111);
                }
            });
        }

    }

    private void initRequest() {
        // Builds the signed 一网通 request from data plus the agreement numbers stored in
        // preferences. The user id is added only when someone is logged in.
        ShowDoSharedpreferences showDoSharedpreferences = ShowDoApplication.getPreferences();
        String agr_no = showDoSharedpreferences.getStringValue(Constants.AgrNo, "");
        String mer_no = showDoSharedpreferences.getStringValue(Constants.MerchantSerialNo, "");
        data.setAgrNo(agr_no);
        data.setMerchantSerialNo(mer_no);
        if (Constants.loginMsg != null) {
            data.setUserID(Constants.loginMsg.getUser_id());
        }
        // data is serialised and parsed back so its fields can be walked as JSON keys. Each
        // key=value pair is joined with '&'.
        String reqData_str = JSON.toJSONString(data);
        JSONObject jsonObject = JSON.parseObject(reqData_str);
        Set<String> keys = jsonObject.keySet();
        Iterator<String> iterator = keys.iterator();
        String my_str = "";
        while (iterator.hasNext()) {
            String key = iterator.next();
            my_str = my_str + key + "=" + jsonObject.get(key) + "&";
        }
        // Drops the trailing '&' left by the loop.
        my_str = my_str.substring(0, my_str.length() - 1);
        // The joined string is passed through Utils.sortString, then "&" and the signing key are
        // appended. The result is hashed with SHA-256 by Utils.sign.
        String str_1 = Utils.sortString(my_str);
        StringBuilder diffieHellman = new StringBuilder(str_1);
        diffieHellman.append("&").append("YOUR_CMB_SIGN_KEY");
        String sign = Utils.sign(diffieHellman.toString(), "SHA-256");
        // RequestBean carries the sign and the unsigned data. Its JSON goes to CmbWebView as the
        // "json_str" extra.
        RequestBean requestBean = new RequestBean();
        requestBean.setSign(sign);
        requestBean.setReqData(data);
        String Json_str = JSON.toJSONString(requestBean);
        Intent intent = new Intent(this, CmbWebView.class);
        intent.putExtra("json_str", Json_str);
        startActivity(intent);
    }

    /**
     * Built in handler message 50 for payWay 2. initRequest reads it, so it must be set before
     * either call path reaches initRequest.
     */
    RequestBean.RequestData data;

    private void express(String type, String postid) {
        // If the express code or tracking number is empty, no request is sent and the company
        // field reads 无物流.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(postid)) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("postid", postid);
            // The request goes to the tracking host with path "/query". The reply is routed by tag
            // "EXPRESS".
            mPresenter.startRequest("http://www.kuaidi100.com", params, ERetrofitType.POST, "/query", "EXPRESS");
        } else {
            logistics_company.setText("无物流");
        }
    }

    private void sendPayReq(WeChatMsg result) {

        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        // partnerId and prepayId come from the unified-order reply. The nonce and the timestamp in
        // seconds are generated here.
        req.partnerId = result.getMch_id();
        req.prepayId = result.getPrepay_id();
        req.nonceStr = genNonceStr();
        req.timeStamp = String.valueOf(genTimeStamp());
        req.packageValue = "prepay_id=" + result.getPrepay_id();
        // The list is built in alphabetical order of name, and genAppSign joins entries in list
        // order. So the order of the add calls decides the signed string.
        List<NameValuePair> signParams = new LinkedList<>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        req.sign = genAppSign(signParams);
        // registerApp is called just before each sendReq.
        ShowDoApplication.getInstance().getWxApi().registerApp("YOUR_WECHAT_APP_ID");
        ShowDoApplication.getInstance().getWxApi().sendReq(req);
    }

    private String genAppSign(List<NameValuePair> params) {
        // Example: [appid=A, noncestr=N] becomes "appid=A&noncestr=N&key=" followed by the key.
        // That string is MD5-hashed and upper-cased.
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_PAY_API_KEY");

        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }

    private String genNonceStr() {
        // 16 bytes from SecureRandom are hashed with MD5 to make the nonce string.
        byte[] randomBytes = new byte[16];
        new SecureRandom().nextBytes(randomBytes);
        return MD5.getMessageDigest(randomBytes);
    }

    private long genTimeStamp() {
        // Milliseconds divided by 1000 gives whole seconds.
        return System.currentTimeMillis() / 1000;
    }

    private void initItems(List<MyOrderDetailModel> itemMyOrderDetailModel) {
        // A new adapter is built on every load over the same list object held by myOrderDetailMsg.
        myOrderDetailAdapter = new MyOrderDetailAdapter(this, itemMyOrderDetailModel);
        my_order_detail_listview.setAdapter(myOrderDetailAdapter);
        my_order_detail_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped item from myOrderDetailMsg by position, the same list the
                // adapter shows.
                MyOrderDetailModel item = myOrderDetailMsg.getMyOrderDetaillist().get(position);
                Intent intent = new Intent(BuyerOrderDetailActivity.this, ProductDetailNewActivity.class);
                intent.putExtra("product_id", String.valueOf(item.getProduct_id()));
                // Items with spike_price > 0 get the isScekill extra. They open only when is_spike
                // is not "0". Other items open only when is_on_market is 1. In every other case a
                // 商品已下架 toast is shown.
                if (item.getSpike_price() > 0) {
                    intent.putExtra("isScekill", true);
                }
                if (item.getSpike_price() > 0) {
                    if (!"0".equals(item.getIs_spike())) {
                        startActivity(intent);
                    } else {
                        ShowDoTools.showTextToast(BuyerOrderDetailActivity.this.context, "商品已下架");
                    }
                } else {
                    if (1 == item.getIs_on_market()) {
                        startActivity(intent);
                    } else {
                        ShowDoTools.showTextToast(BuyerOrderDetailActivity.this.context, "商品已下架");
                    }
                }

            }
        });
        // Called after setAdapter, so it works on the new items.
        ShowDoTools.setListViewHeightBasedOnChildren(my_order_detail_listview);
    }

    private void pay() {
        // Every channel first asks for settlement, whose reply arrives as handler message 50. 微信
        // continues only when the installed app reports a support level at least the constant
        // shown. payWay 100 or any unknown value does nothing.
        switch (payWay) {
            case 0:// 微信
                boolean isPaySupported = ShowDoApplication.getInstance().getWxApi().getWXAppSupportAPI() >= 570425345;
                if (isPaySupported) {
                    ShowHttpHelper.getInstance().SettleAccounts(this, handler, Constants.loginMsg.getAuth_token(), Integer.toString(myOrderDetailMsg.getOrder_id()), flag);
                } else {
                    ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, "微信版本不支持");
                }
                break;
            case 1:// 支付宝
            case 2:// 一网通
            case 3: // 银联
                ShowHttpHelper.getInstance().SettleAccounts(this, handler, Constants.loginMsg.getAuth_token(), Integer.toString(myOrderDetailMsg.getOrder_id()), flag);
                break;
            default:
                break;
        }
    }

    /**
     * Message what values: 70 is the 微信 unified order, 40 the 银联 transaction number, 15 the
     * confirm-finish reply and 50 the settlement reply. obj.toString() is the reply text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 70: // 微信支付信息
                    // Clears the shared PIAODAN_PAY_FLAG before the 微信 reply is parsed.
                    Constants.PIAODAN_PAY_FLAG = false;
                    WXResult = ShowParser.getInstance().unifiedorder(msg.obj.toString());
                    switch (WXResult.getCode()) {
                        case 0:
                            sendPayReq(WXResult);
                            break;
                        case 2:
                            ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, WXResult.getMessage());
                            break;
                    }
                    break;
                case 40:
                    tnResult = ShowParser.getInstance().parseUnionpayTN(msg.obj.toString());
                    switch (tnResult.getCode()) {
                        case 0:
                            // On code 0 the message field carries the transaction number, which is
                            // handed to PayActivity with mode string "00".
                            UPPayAssistEx.startPayByJAR(BuyerOrderDetailActivity.this, PayActivity.class, null, null, tnResult.getMessage(), "00");
                            break;
                        case 2:
                            ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, tnResult.getMessage());
                            break;
                    }
                    break;
                case 15:
                    confirmOrder = ShowParser.getInstance().parsePostRemarkMsg(msg.obj.toString());
                    switch (confirmOrder.getCode()) {
                        case 0: // 成功
                            ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, "成功");
                            // Result code 2 tells the caller the order changed before this screen
                            // closes.
                            BuyerOrderDetailActivity.this.setResult(2);
                            BuyerOrderDetailActivity.this.finish();
                            break;
                        case 2: // 订单不存在
                            ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, "订单不存在");
                            break;
                        case 3: // 订单状态有误
                            ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, "订单状态有误");
                            break;
                    }
                    break;
                case 50:
                    settleAccountsMsg = ShowParser.getInstance().parseSettleAccountsMsg(msg.obj.toString());
                    switch (settleAccountsMsg.getCode()) {
                        case 0:
                            // PayConstants.pay_way is set even if the sign check below fails.
                            PayConstants.pay_way = payWay;
                            //进行验签
                            String s = settleAccountsMsg.getNeed_pay() + Constants.loginMsg.getAuth_token() + Constants.miyao;
                            String md5 = MD5.md5(s);
                            String sign = settleAccountsMsg.getSign();
                            if (sign != null && !"".equals(sign) && sign.equals(md5)) {
                                String need_pay = settleAccountsMsg.getNeed_pay();
                                PayConstants.address = myOrderDetailMsg.getLocation() + myOrderDetailMsg.getAddress();
                                PayConstants.phone_number = myOrderDetailMsg.getPhone_number();
                                PayConstants.recipients = myOrderDetailMsg.getName();
                                PayConstants.kuaidi_price = myOrderDetailMsg.getShop_delivery_charge();

                                PayConstants.product_price = myOrderDetailMsg.getShop_total_price();
                                PayConstants.user_id = String.valueOf(myOrderDetailMsg.getUser_id());
                                PayConstants.total_price = need_pay;
                                String price = need_pay;
                                // For example "¥12.50" becomes "12.50". The channels receive
                                // price, while PayConstants.total_price keeps the original text.
                                if (price.contains("¥")) {
                                    price = price.replace("¥", "");
                                }
                                switch (payWay) {
                                    case 0:// 微信
                                        ShowHttpHelper.getInstance().unifiedorder(BuyerOrderDetailActivity.this, handler, settleAccountsMsg.getTrade_id());
                                        break;
                                    case 1:// 支付宝
                                        Intent intent = new Intent(BuyerOrderDetailActivity.this, PayDemoActivity.class);
                                        intent.putExtra("trade_id", settleAccountsMsg.getTrade_id());
                                        intent.putExtra("total_price", price);
                                        intent.putExtra("product_name", product_name);
                                        startActivity(intent);
                                        // Only the 支付宝 path closes this screen straight after
                                        // starting the payment activity.
                                        finish();
                                        break;
                                    case 2:// 一网通
                                        // 一网通 first fills data. If both agreement numbers are
                                        // stored it signs at once. Otherwise it requests them, and
                                        // the YWTSIGNNUMBER reply calls initRequest.
                                        data = new RequestBean.RequestData();
                                        data.setAmount(price);
                                        data.setOrderNo(settleAccountsMsg.getTrade_id());
                                        data.setPayNoticePara(settleAccountsMsg.getTrade_id());
                                        ShowDoSharedpreferences showDoSharedpreferences = ShowDoApplication.getPreferences();
                                        String agr_no = showDoSharedpreferences.getStringValue(Constants.AgrNo, "");
                                        String mer_no = showDoSharedpreferences.getStringValue(Constants.MerchantSerialNo, "");
                                        if (agr_no != null && !"".equals(agr_no) && mer_no != null && !"".equals(mer_no)) {
                                            initRequest();
                                        } else {
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("auth_token", Constants.loginMsg.getAuth_token());
                                            Map<String, Object> map = ShowDoApplication.getInstance().getParamMap("1.0.0", "ywt/ywtSignNumber", params);
                                            ShowDoTools.showProgressDialog(context, "");
                                            mPresenter.startRequest(map, ERetrofitType.POST, "YWTSIGNNUMBER");
                                        }
                                        break;
                                    case 3://银联
                                        ShowHttpHelper.getInstance().unionpay(BuyerOrderDetailActivity.this, handler, Constants.loginMsg.getAuth_token(), settleAccountsMsg.getTrade_id(), price);
                                        break;
                                }
                            } else {
                                ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, "支付失败");
                            }
                            break;
                        case 2:
                            ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, settleAccountsMsg.getMessage());
                            break;
                        case 3:
                            ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, settleAccountsMsg.getMessage());
                            break;
                        default:
                            ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, settleAccountsMsg.getMessage());
                            break;
                    }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries an Intent is checked for "pay_result" before the request-code
        // switch. Only payWay 2 closes the screen: result 2 on success, result 1 on fail or
        // cancel.
        if (data != null) {
            Bundle bundle = data.getExtras();
            String str = bundle.getString("pay_result");
            Log.i("app_log", "银联支付返回值===\nstr===" + str);
            if (str.equalsIgnoreCase("success")) {
                ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, "支付成功");
                if (payWay == 2) {
                    BuyerOrderDetailActivity.this.setResult(2);
                    BuyerOrderDetailActivity.this.finish();
                }
            } else if (str.equalsIgnoreCase("fail")) {
                ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, "支付失败");
                if (payWay == 2) {
                    BuyerOrderDetailActivity.this.setResult(1);
                    BuyerOrderDetailActivity.this.finish();
                }
            } else if (str.equalsIgnoreCase("cancel")) {
                ShowDoTools.showTextToast(BuyerOrderDetailActivity.this, "取消支付");
                if (payWay == 2) {
                    BuyerOrderDetailActivity.this.setResult(1);
                    BuyerOrderDetailActivity.this.finish();
                }
            }
        }
        // Request codes: 111 comment page, 40 ApplyReturnActivity, 60 BackDetailActivity, 11
        // SelectPayWayActivity. Codes 40 and 60 reload the order on result 1. Code 30 with result
        // 1 closes the screen.
        switch (requestCode) {
            case 111:
                switch (resultCode) {
                    case 111: //评价成功
                        logistics_pingjia.setText("已评价");
                        order_status.setText("已完成");
                        commit = 1;
                        break;
                }
                break;
            case 20:
                switch (resultCode) {
                    case 0:
                        // flag is always 2 in this class, so this takes the GetPaymentInfo branch
                        // with the launching intent's "productInfo" extra.
                        if (flag == 1) {
                            ShowHttpHelper.getInstance().Get_Payment_Info_Shopping_Cart(this, handler, Constants.loginMsg.getAuth_token());
                        } else {
                            String productInfo = this.getIntent().getStringExtra("productInfo");
                            ShowHttpHelper.getInstance().GetPaymentInfo(this, handler, Constants.loginMsg.getAuth_token(), productInfo);
                        }
                        break;
                }
                break;
            case 40:
                switch (resultCode) {
                    case 1:
                        prepareContent();
                        break;
                }
                break;
            case 60:
                switch (resultCode) {
                    case 1:
                        prepareContent();
                        break;
                }
                break;
            case 30:
                switch (resultCode) {
                    case 1:
                        finish();
                        break;
                }
                break;
            case 11:
                // The result code becomes the local payWay and updates the icon and label. pay()
                // is called afterwards in every case, so an unmatched result code pays with the
                // previous payWay, or does nothing while it is 100.
                switch (resultCode) {
                    case 0: // 微信
                        payWay = 0;
                        pay_way_img.setImageResource(R.drawable.pay_wechat);
                        pay_way_text.setText(getString(R.string.wx_pay));
                        break;
                    case 1: // 支付宝
                        payWay = 1;
                        pay_way_img.setImageResource(R.drawable.pay_zhifubao);
                        pay_way_text.setText(getString(R.string.zhifubao_pay));
                        break;
                    case 2: // 一网通
                        Log.i("app_log", "一网通支付");
                        payWay = 2;
                        pay_way_img.setImageResource(R.drawable.pay_cmb);
                        pay_way_text.setText(getString(R.string.yiwangtong_pay));
                        break;
                    case 3: // 银联
                        payWay = 3;
                        pay_way_img.setImageResource(R.drawable.pay_yinlian);
                        pay_way_text.setText(getString(R.string.yinlian_pay));
                        break;
                }
                pay();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops it from updating views after destruction. The database is
        // closed last.
        countDownHandler.removeCallbacks(runnable);
        dbManager.closeDB();
    }

    @Override
    public void onClick(View view) {
        // Return buttons open ApplyReturnActivity with request 40. Extend buttons ask for
        // confirmation and then send EXTEND_DELIVERY_TIME. Return-detail links open
        // BackDetailActivity with request 60. Confirm buttons ask first, and their reply comes
        // back as handler message 15.
        switch (view.getId()) {
            case R.id.back_button:
            case R.id.back_button_1:
            case R.id.back_button_2:
                Intent intent = new Intent(context, ApplyReturnActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("status", status);
                intent.putExtra("product_price",myOrderDetailMsg.getShop_total_price());
                intent.putExtra("shop_delivery_charge",myOrderDetailMsg.getShop_delivery_charge());
                intent.putExtra("voucher_amount",myOrderDetailMsg.getVoucher_amount());
                Utils.startMyIntentForResult(context, intent, 40);
                break;
            // 从买家的角度延长收货
            case R.id.extend_button:
            case R.id.extend_button_6:
                // The tapped view is kept so the EXTEND_DELIVERY_TIME reply can hide the right
                // button, since either extend_button or extend_button_6 may be showing.
                extend_text = (TextView) view;
                new AlertDialog.Builder(context).setTitle(getString(R.string.wenxintishi)).setMessage("确认延长收货期?").setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("auth_token", Constants.loginMsg.getAuth_token());
                        params.put("order_id", order_id);
                        Map<String, Object> map = getParamMap("2.0.0", "order/extend_delivery_time", params);
                        mPresenter.startRequest(map, ERetrofitType.POST, "EXTEND_DELIVERY_TIME");
                    }
                }).setNegativeButton(getString(R.string.cancel), null).create().show();
                break;
            case R.id.my_order_detail_back_detail:
            case R.id.back_detail_6:
                Intent intent2 = new Intent(context, BackDetailActivity.class);
                intent2.putExtra("order_id", order_id);
                intent2.putExtra("user_id", String.valueOf(myOrderDetailMsg.getUser_id()));
                intent2.putExtra("nick_name", myOrderDetailMsg.getNick_name());
                intent2.putExtra("avatar", myOrderDetailMsg.getAvatar());
                intent2.putExtra("myflag", 0);
                intent2.putExtra("product_price",myOrderDetailMsg.getShop_total_price());
                intent2.putExtra("shop_delivery_charge",myOrderDetailMsg.getShop_delivery_charge());
                intent2.putExtra("voucher_amount",myOrderDetailMsg.getVoucher_amount());
                Utils.startMyIntentForResult(context, intent2, 60);
                break;
            // 确认收货
            case R.id.sure_accept:
            case R.id.sure_accept_1:
            case R.id.sure_accept_6:
                new AlertDialog.Builder(context).setTitle(getString(R.string.wenxintishi)).setMessage("请收到货再确认收货，否则产生纠纷时可能无法追回损失。").setPositiveButton(getString(R.string.sure_accept), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ShowHttpHelper.getInstance().ConfirmFinishOrder(context, handler, order_id, Constants.loginMsg.getAuth_token());
                    }
                }).setNegativeButton(getString(R.string.cancel), null).create().show();
                break;
        }
    }
}
