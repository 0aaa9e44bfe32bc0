/*
 * Shows the outcome of a payment: a state line chosen by the flag extra and order details read
 * from the static fields of PayConstants. Only the flag travels in the Intent, so PayConstants
 * must already hold this order's values when the screen opens.
 */
package galsabex.showdo.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.base.BaseUmengActivity;
import galsabex.showdo.pay.common.PayConstants;

/**
 * 支付结果：flag 0 为支付成功，1 为未支付；下面列出 PayConstants 中记下的这笔订单（收件人、电话、地址、金额）。
 */
public class PayResultActivity extends BaseUmengActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // A missing flag defaults to 1, so only an explicit 0 shows success; every other value
        // shows the unpaid text.
        int flag = getIntent().getIntExtra("flag", 1);
        ((TextView) findViewById(R.id.pay_result_title)).setText("支付结果");
        ((TextView) findViewById(R.id.pay_result_state)).setText(flag == 0 ? "支付成功" : "支付失败，订单未支付");
        ((TextView) findViewById(R.id.pay_result_recipients)).setText("收货人：" + PayConstants.recipients);
        ((TextView) findViewById(R.id.pay_result_phone)).setText("联系电话：" + PayConstants.phone_number);
        ((TextView) findViewById(R.id.pay_result_address)).setText("收货地址：" + PayConstants.address);
        ((TextView) findViewById(R.id.pay_result_product_price)).setText("商品金额：¥" + PayConstants.product_price);
        ((TextView) findViewById(R.id.pay_result_kuaidi_price)).setText("运费：¥" + PayConstants.kuaidi_price);
        ((TextView) findViewById(R.id.pay_result_total_price)).setText("合计：¥" + PayConstants.total_price);
        // Done only closes the screen; nothing in PayConstants is reset here, so the values remain
        // for later readers.
        findViewById(R.id.pay_result_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
