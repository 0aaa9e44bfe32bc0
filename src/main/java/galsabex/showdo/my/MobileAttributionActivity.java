/*
 * Lists countries and regions for a phone number and returns the chosen one to the caller. The
 * adapter posts the tapped row to the handler, which splits it into a name and a code, puts them
 * in the result Intent and closes the screen. The header back button only finishes, so no result
 * data is set.
 */
package galsabex.showdo.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ZXingUtil.MobileAttributionUtils;
import galsabex.showdo.my.adapter.register.MobileAttributionAdapter;

/**
 * 选择手机号归属地。选中一行后以结果码 0 返回 "name" 和 "code"（如 "+86"），由调用方的请求 20 读取。
 */
public class MobileAttributionActivity extends ShowBaseActivity {

    /** The adapter sends what 0 with "name:code" for the tapped row. */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Splits on the colon, so "name:+86" gives "name" and "+86". Reading pair[1]
                // requires the string to contain a colon.
                String[] pair = msg.obj.toString().split(":");
                Intent intent = new Intent();
                intent.putExtra("name", pair[0]);
                intent.putExtra("code", pair[1]);
                // Result code 0 equals Activity.RESULT_CANCELED, which is also what a plain back
                // press gives. The caller therefore also checks that data and its extras are
                // present.
                setResult(0, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_attribution);
        ((TextView) findViewById(R.id.head_name)).setText("选择国家和地区");
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.mobile_attribution_data);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new MobileAttributionAdapter(MobileAttributionUtils.initList(), this, handler));
    }
}
