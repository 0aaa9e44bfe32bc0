/*
 * Runs an Alipay app payment for one order. onCreate reads trade_id, total_price and product_name
 * from the launching intent, shows the name and price, builds the order string and calls pay. pay
 * calls the Alipay SDK on a worker thread and posts the result map to mHandler. On the main
 * thread, mHandler turns resultStatus into a toast and a PayUtils call, then finishes the
 * activity, so the screen closes after every attempt whatever the outcome.
 */
package galsabex.showdo.alipay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.common.base.BaseUmengActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.pay.common.PayUtils;

/**
 * 支付宝支付：把订单（trade_id、total_price、product_name）交给支付宝，
 * 按返回的 resultStatus 打开支付结果页（9000 为成功，其余为未支付）。
 */
public class PayDemoActivity extends BaseUmengActivity {

    /**
     * The only message code mHandler reacts to; any other code falls through the switch untouched.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created by the no-argument Handler constructor while fields are initialized on the main
     * thread, so it is tied to the main looper and may show toasts and call finish().
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    Log.i("app_log", "支付宝支付返回 resultStatus=" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ShowDoTools.showTextToast(PayDemoActivity.this, "支付成功");
                        PayUtils.paySuccess(PayDemoActivity.this);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ShowDoTools.showTextToast(PayDemoActivity.this, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ShowDoTools.showTextToast(PayDemoActivity.this, "取消支付");
                        PayUtils.payFail(PayDemoActivity.this);
                    } else {
                        ShowDoTools.showTextToast(PayDemoActivity.this, "支付失败");
                        PayUtils.payFail(PayDemoActivity.this);
                    }
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_demo);
        String total_price = getIntent().getStringExtra("total_price");
        String product_name = getIntent().getStringExtra("product_name");
        String trade_id = getIntent().getStringExtra("trade_id");
        ((TextView) findViewById(R.id.pay_demo_product)).setText(product_name);
        ((TextView) findViewById(R.id.pay_demo_price)).setText("¥" + total_price);
        pay(buildOrderInfo(trade_id, total_price, product_name));
    }

    /** 支付宝 app 支付的订单参数（key=value&...，值经 UTF-8 编码）。 */
    private String buildOrderInfo(String trade_id, String total_price, String product_name) {
        JSONObject biz = new JSONObject();
        biz.put("out_trade_no", trade_id);
        biz.put("total_amount", total_price);
        biz.put("subject", product_name);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        // No zone is set on the formatter, so the timestamp uses the device's default time zone.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try {
            // biz_content and timestamp are URL-encoded because the JSON text and the space in the
            // timestamp would otherwise break the key=value&key=value layout.
            return "app_id=YOUR_ALIPAY_APP_ID"
                    + "&biz_content=" + URLEncoder.encode(biz.toJSONString(), "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&timestamp=" + URLEncoder.encode(timestamp, "UTF-8")
                    + "&version=1.0";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, which is why it runs on this thread
                // and not on the main one.
                PayTask alipay = new PayTask(PayDemoActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }
}
