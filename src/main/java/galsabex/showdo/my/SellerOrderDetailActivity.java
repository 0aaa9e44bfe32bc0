/*
 * Shows one order to its seller and lets the seller act on it. load fetches the detail into
 * handler what 0, and show fills the views and decides which action controls are visible. Shipping
 * takes two round trips: the first tap fetches the courier list through logisticsHandler, which
 * re-posts it as what 1 and reopens ship, and then the seller's choice and tracking number are
 * posted and answered on what 10. Agreeing to or refusing a return goes through mPresenter and
 * answers in successData or errorData. Every successful action ends in load, so the screen always
 * reflects the server's state.
 */
package galsabex.showdo.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_0;
import galsabex.showdo.shop.bean.GetLogisticsCompany;
import galsabex.showdo.shop.bean.GetLogisticsListMsg;
import galsabex.showdo.shop.bean.OrderDetailMsg;
import galsabex.showdo.shop.bean.OrderDetailModel;

/**
 * 卖家订单详情：order/get_order_detail 的收货人、商品、金额、物流。待发货（2）时可选物流公司并填单号发货，
 * 有退货申请（return_order_status 1）时可同意或拒绝。任何操作成功后重新加载；返回时调用方（请求 11）刷新列表。
 */
public class SellerOrderDetailActivity extends ShowBaseActivity implements View.OnClickListener {

    /**
     * Taken from the intent; it is used for loading and for return requests, while shipping sends
     * detail.getOrder_id().
     */
    private String order_id;
    /**
     * Null until the first successful detail response; show and the ship confirm button both read
     * it.
     */
    private OrderDetailMsg detail;
    /**
     * Fetched only once, on the first ship tap, then reused by later taps.
     */
    private List<GetLogisticsCompany> companies;
    private TextView seller_order_status;
    private TextView seller_order_receiver;
    private TextView seller_order_address;
    private TextView seller_order_remark;
    private LinearLayout seller_order_products;
    private TextView seller_order_price;
    private TextView seller_order_logistics;
    private TextView seller_order_ship;
    private View seller_order_back_layout;

    /** what 0: order detail, 1: logistics companies, 10: shipped, 100: network error */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    detail = ShowParser2_0.getInstance().parseOrderDetailMsg(msg.obj.toString());
                    // On a nonzero code nothing is shown or toasted, and the views keep what they
                    // held before.
                    if (detail.getCode() == 0) {
                        show();
                    }
                    break;
                case 1:
                    GetLogisticsListMsg listMsg = ShowParser.getInstance().parseGetLogisticsListMsg(msg.obj.toString());
                    // On a nonzero code the dialog does not open and no message appears; the next
                    // tap fetches the list again.
                    if (listMsg.getCode() == 0) {
                        companies = listMsg.getList();
                        ship();
                    }
                    break;
                case 10:
                    // Any progress dialog is closed before the result is reported.
                    ShowDoTools.dismissprogressDialog();
                    // read as a plain answer: parsePostLogisticsInfo keeps the message only on failure, and it is shown either way
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(SellerOrderDetailActivity.this, result.getMessage());
                    if (result.getCode() == 0) {
                        // The reload makes show run again; the status is no longer 2, so the ship
                        // button is hidden.
                        load();
                    }
                    break;
                case 100:
                    // Network errors from either handler end up here, because logisticsHandler
                    // passes every nonzero what through unchanged.
                    ShowDoTools.dismissprogressDialog();
                    ShowDoTools.showTextToast(SellerOrderDetailActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    /** GetLogisticsList answers on what 0, as the order detail does: passed on to handler as what 1 */
    private Handler logisticsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: what 0 becomes 1, so the list is parsed as couriers and not as an order
            // detail; what 100 stays 100.
            handler.obtainMessage(msg.what == 0 ? 1 : msg.what, msg.obj).sendToTarget();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_order_detail);
        ((TextView) findViewById(R.id.head_name)).setText("订单详情");
        seller_order_status = (TextView) findViewById(R.id.seller_order_status);
        seller_order_receiver = (TextView) findViewById(R.id.seller_order_receiver);
        seller_order_address = (TextView) findViewById(R.id.seller_order_address);
        seller_order_remark = (TextView) findViewById(R.id.seller_order_remark);
        seller_order_products = (LinearLayout) findViewById(R.id.seller_order_products);
        seller_order_price = (TextView) findViewById(R.id.seller_order_price);
        seller_order_logistics = (TextView) findViewById(R.id.seller_order_logistics);
        seller_order_ship = (TextView) findViewById(R.id.seller_order_ship);
        seller_order_back_layout = findViewById(R.id.seller_order_back_layout);
        findViewById(R.id.head_common_back).setOnClickListener(this);
        findViewById(R.id.seller_order_agree_back).setOnClickListener(this);
        findViewById(R.id.seller_order_refuse_back).setOnClickListener(this);
        seller_order_ship.setOnClickListener(this);
        // If the extra is missing this is null, but load still sends the request.
        order_id = getIntent().getStringExtra("order_id");
        load();
    }

    private void load() {
        // Requires Constants.loginMsg to be set, because its token is read with no check.
        ShowHttpHelper.getInstance().getOrderDetail(this, handler, Constants.loginMsg.getAuth_token(), order_id);
    }

    private void show() {
        // The index equals order_status for 1 to 4; for example, status 3 shows "已发货". Status 10
        // shows cancelled, and any other status of 5 or more shows closed.
        String[] states = {"", "待付款", "待发货", "已发货", "已完成"};
        int status = detail.getOrder_status();
        seller_order_status.setText(status < states.length ? states[status] : (status == 10 ? "已取消" : "已关闭"));
        seller_order_receiver.setText(detail.getName() + "  " + detail.getPhone_number());
        seller_order_address.setText(detail.getLocation() + detail.getAddress());
        seller_order_remark.setText(detail.getCustomer_remark());
        // The rows are cleared first so that a reload does not list the products twice.
        seller_order_products.removeAllViews();
        for (OrderDetailModel model : detail.getList()) {
            TextView line = new TextView(this);
            line.setPadding(30, 10, 30, 10);
            // Example: a product with count 2 shows as its name, "x2", then the currency string
            // and the unit price.
            line.setText(model.getProduct_name() + " x" + model.getTotal_count() + "  "
                    + getString(R.string.renminbi) + model.getProduct_price());
            seller_order_products.addView(line);
        }
        seller_order_price.setText("实收：" + getString(R.string.renminbi) + detail.getPayment()
                + "（运费" + getString(R.string.renminbi) + detail.getDelivery_price() + "）");
        seller_order_logistics.setText(detail.getLogistics_name() + " " + detail.getLogistics_number());
        // Shipping is offered only when the status is 2 and there is no return request; the return
        // buttons appear only while the return status is 1.
        seller_order_ship.setVisibility(status == 2 && detail.getReturn_order_status() == 0 ? View.VISIBLE : View.GONE);
        seller_order_back_layout.setVisibility(detail.getReturn_order_status() == 1 ? View.VISIBLE : View.GONE);
    }

    /** 选物流公司、填单号后发货（快递，delivery_methods_id 1） */
    private void ship() {
        // The first tap only fetches the list; the what 1 reply calls ship again, and that call,
        // with companies now set, opens the dialog.
        if (companies == null) {
            ShowHttpHelper.getInstance().GetLogisticsList(this, logisticsHandler, Constants.loginMsg.getAuth_token());
            return;
        }
        // Names are kept in list order so that the tapped position indexes straight back into
        // companies.
        String[] names = new String[companies.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = companies.get(i).getLogistics_name();
        }
        new AlertDialog.Builder(this).setTitle("物流公司").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final GetLogisticsCompany company = companies.get(which);
                final EditText number = new EditText(SellerOrderDetailActivity.this);
                number.setHint("物流单号");
                new AlertDialog.Builder(SellerOrderDetailActivity.this).setTitle(company.getLogistics_name()).setView(number)
                        .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String logistics_number = number.getText().toString().trim();
                                // The positive button has already closed the dialog, so after this
                                // toast the seller must start the selection again.
                                if (logistics_number.isEmpty()) {
                                    ShowDoTools.showTextToast(SellerOrderDetailActivity.this, "请填写物流单号");
                                    return;
                                }
                                // The answer comes back to handler as what 10.
                                ShowHttpHelper.getInstance().PostLogisticsInfo(SellerOrderDetailActivity.this, handler,
                                        Constants.loginMsg.getAuth_token(), detail.getOrder_id(), company.getLogistics_id(), 1,
                                        logistics_number);
                            }
                        }).setNegativeButton(getString(R.string.cancel), null).show();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_common_back:
                finish();
                break;
            case R.id.seller_order_ship:
                ship();
                break;
            case R.id.seller_order_agree_back:
                // Agree and refuse differ only in their endpoint and tag; successData treats both
                // answers the same way.
                back("order/agree_back", "AGREE_BACK");
                break;
            case R.id.seller_order_refuse_back:
                back("order/refuse_back", "REFUSE_BACK");
                break;
        }
    }

    private void back(String url, String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", Constants.loginMsg.getAuth_token());
        params.put("order_id", order_id);
        // The request is sent through the presenter with version "2.0.0", so its answer reaches
        // successData or errorData and never the handler.
        mPresenter.startRequest(getParamMap("2.0.0", url, params), ERetrofitType.POST, tag);
    }

    @Override
    public void successData(String data, Object tag) {
        super.successData(data, tag);
        // The server's message is always shown; only code 0 reloads, which hides the return
        // buttons once the return status changes.
        ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(data);
        ShowDoTools.showTextToast(this, result.getMessage());
        if (result.getCode() == 0) {
            load();
        }
    }

    @Override
    public void errorData(EBean bean) {
        super.errorData(bean);
        // On failure a fixed network message is shown and nothing is reloaded.
        ShowDoTools.showTextToast(this, "网络异常");
    }
}
