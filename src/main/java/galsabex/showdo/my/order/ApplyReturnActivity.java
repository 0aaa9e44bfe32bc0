/*
 * Return-request screen. It computes a refund ceiling from the product price, delivery charge and
 * voucher extras, then requests the return reasons with tag GET_RETURN_REASON. The reason picker
 * opens only after those reasons have arrived. submit requires a chosen reason and an amount in
 * (0, max_price] before it posts BACK_COMPLAIN. successData dispatches on the request tag.
 * errorData closes any progress dialog and shows a generic network error for either request.
 */
package galsabex.showdo.my.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.DoubleUtil;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_0;
import galsabex.showdo.my.bean.order.ReturnReasonModel;
import galsabex.showdo.my.bean.order.ReturnReasonMsg;

/**
 * 申请退货/退款。原因从 order/get_return_reason 取，退款金额不能超过实付（商品 + 运费 - 优惠券），
 * 提交 order/back_complain，成功后以结果码 1 返回，订单详情（请求 40）据此重新加载。
 */
public class ApplyReturnActivity extends ShowBaseActivity implements View.OnClickListener {

    private String order_id;
    /**
     * Taken from the intent and sent unchanged as order_status.
     */
    private int status;
    /**
     * Refund ceiling, clamped so it is never below 0.
     */
    private double max_price;
    /**
     * Null until the reasons load, and while it is null the picker will not open.
     */
    private List<ReturnReasonModel> reasons;
    /** 0 until a reason is picked */
    private int reason_id = 0;
    private TextView apply_return_reason;
    private EditText apply_return_price;
    private EditText apply_return_explain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return);
        ((TextView) findViewById(R.id.head_name)).setText("申请退货");
        apply_return_reason = (TextView) findViewById(R.id.apply_return_reason);
        apply_return_price = (EditText) findViewById(R.id.apply_return_price);
        apply_return_explain = (EditText) findViewById(R.id.apply_return_explain);
        findViewById(R.id.head_common_back).setOnClickListener(this);
        apply_return_reason.setOnClickListener(this);
        findViewById(R.id.apply_return_submit).setOnClickListener(this);

        order_id = getIntent().getStringExtra("order_id");
        status = getIntent().getIntExtra("status", 0);
        // The prices arrive as strings, so a missing or malformed one counts as 0 through parse.
        // The voucher is a double extra defaulting to 0.
        double product_price = parse(getIntent().getStringExtra("product_price"));
        double delivery = parse(getIntent().getStringExtra("shop_delivery_charge"));
        double voucher = getIntent().getDoubleExtra("voucher_amount", 0);
        // Goods plus delivery minus voucher, through DoubleUtil rather than raw double arithmetic.
        // For example, 100 + 10 - 20 gives 90.
        max_price = DoubleUtil.sub(DoubleUtil.add(product_price, delivery), voucher);
        // A voucher larger than goods plus delivery, for example 5 + 0 - 10 = -5, is clamped to 0.
        // Submit then rejects every amount.
        if (max_price < 0) {
            max_price = 0;
        }
        // The amount field starts filled with the full ceiling.
        apply_return_price.setText(Utils.jiequ(max_price));
        ((TextView) findViewById(R.id.apply_return_max_price)).setText("最多可退" + getString(R.string.renminbi) + Utils.jiequ(max_price));

        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", Constants.loginMsg.getAuth_token());
        params.put("order_id", order_id);
        // The reply is routed by the GET_RETURN_REASON tag in successData.
        mPresenter.startRequest(getParamMap("2.0.0", "order/get_return_reason", params), ERetrofitType.POST, "GET_RETURN_REASON");
    }

    /**
     * Any failure, including a null string, returns 0 instead of throwing.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_common_back:
                finish();
                break;
            case R.id.apply_return_reason:
                // Before the reasons have loaded, or if loading failed, tapping does nothing.
                if (reasons == null) {
                    break;
                }
                String[] names = new String[reasons.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = reasons.get(i).getReason_name();
                }
                new AlertDialog.Builder(this).setTitle("退货原因").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog position indexes the same list the names array was built
                        // from.
                        reason_id = reasons.get(which).getReason_id();
                        apply_return_reason.setText(reasons.get(which).getReason_name());
                    }
                }).show();
                break;
            case R.id.apply_return_submit:
                submit();
                break;
        }
    }

    private void submit() {
        if (reason_id == 0) {
            ShowDoTools.showTextToast(this, "请选择退货原因");
            return;
        }
        double price = parse(apply_return_price.getText().toString().trim());
        // Zero, negative and unparseable amounts (parsed as 0) fail, as does anything above the
        // ceiling. With a maximum of 90, an amount of 90 passes and 90.01 fails.
        if (price <= 0 || price > max_price) {
            ShowDoTools.showTextToast(this, "退款金额不能超过" + Utils.jiequ(max_price) + "元");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", Constants.loginMsg.getAuth_token());
        params.put("order_id", order_id);
        params.put("order_status", status);
        params.put("back_reason", reason_id);
        params.put("back_price", Utils.jiequ(price));
        params.put("back_explain", apply_return_explain.getText().toString().trim());
        // Closed again in successData for BACK_COMPLAIN or in errorData.
        ShowDoTools.showProgressDialog(this, "");
        mPresenter.startRequest(getParamMap("2.0.0", "order/back_complain", params), ERetrofitType.POST, "BACK_COMPLAIN");
    }

    @Override
    public void successData(String data, Object tag) {
        super.successData(data, tag);
        switch ((String) tag) {
            case "GET_RETURN_REASON":
                ReturnReasonMsg reasonMsg = ShowParser2_0.getInstance().parseReturnReasonMsg(data);
                // A null model list counts as failure and the server message is shown. reasons
                // then stays null, so the picker stays closed.
                if (reasonMsg.getModels() != null) {
                    reasons = reasonMsg.getModels();
                } else {
                    ShowDoTools.showTextToast(this, reasonMsg.getMessage());
                }
                break;
            case "BACK_COMPLAIN":
                ShowDoTools.dismissprogressDialog();
                ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(data);
                ShowDoTools.showTextToast(this, result.getMessage());
                // Only code 0 sets result 1 and finishes. Otherwise the form stays open with the
                // server message shown.
                if (result.getCode() == 0) {
                    setResult(1);
                    finish();
                }
                break;
        }
    }

    @Override
    public void errorData(EBean bean) {
        super.errorData(bean);
        // Called for either request, including a failed reason load where no dialog is showing.
        ShowDoTools.dismissprogressDialog();
        ShowDoTools.showTextToast(this, "网络异常");
    }
}
