/*
 * Lets the user pick a payment method and returns it to the caller as the activity result code.
 * Each button's PayWayClick stores its code with setResult and then finishes, and the cancel
 * button reports PAY_NONE.
 */
package galsabex.showdo.friend;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import galsabex.showdo.R;
import galsabex.showdo.common.base.BaseUmengActivity;

/**
 * 选择支付方式。结果码即支付方式：0 微信，1 支付宝，2 一网通，3 银联；取消或返回为 100（未选择）。
 */
public class SelectPayWayActivity extends BaseUmengActivity {

    /**
     * Result code for "nothing chosen", kept apart from the method codes 0 to 3.
     */
    public static final int PAY_NONE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_way);
        // 返回键或点击空白处关闭时，调用方看到的是"未选择"
        setResult(PAY_NONE);
        findViewById(R.id.pay_way_weixin).setOnClickListener(new PayWayClick(0));
        findViewById(R.id.pay_way_zhifubao).setOnClickListener(new PayWayClick(1));
        findViewById(R.id.pay_way_yiwangtong).setOnClickListener(new PayWayClick(2));
        findViewById(R.id.pay_way_yinlian).setOnClickListener(new PayWayClick(3));
        findViewById(R.id.pay_way_cancel).setOnClickListener(new PayWayClick(PAY_NONE));
    }

    private class PayWayClick implements View.OnClickListener {
        private int payWay;

        PayWayClick(int payWay) {
            this.payWay = payWay;
        }

        @Override
        public void onClick(View v) {
            Log.i("app_log", "选择支付方式 " + payWay);
            // This replaces the PAY_NONE default set in onCreate, so the caller receives the
            // clicked code.
            setResult(payWay);
            finish();
        }
    }
}
