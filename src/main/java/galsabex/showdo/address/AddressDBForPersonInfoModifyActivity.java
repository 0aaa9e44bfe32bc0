/*
 * Region picker for personal info that offers only the top level. ShowParser.parseADBMsg supplies
 * the province rows, and AdressDBAdatper shows them and reports a tapped row to mHandle with what
 * 0. The handler packs the choice in the four-level form that callers read and finishes the
 * screen. The second and third tabs are hidden because no deeper level is offered.
 */
package galsabex.showdo.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.address.adapter.AdressDBAdatper;
import galsabex.showdo.address.bean.AddressDBMsg;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowParser;

/**
 * 个人资料的地区选择：从 location.db 列出省份（upid 为 1 的行），点选一个即以结果码 20 返回
 * loid1、name1（其余级别为 0 和 ""，与 AddressDBActivity 的结果形式相同）。
 */
public class AddressDBForPersonInfoModifyActivity extends ShowBaseActivity {

    /**
     * Expects a Bundle carrying an Integer under loid and a String under name as serializables.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Unboxing throws if the adapter sends no loid.
                    int loid1 = ((Integer) msg.getData().getSerializable("loid")).intValue();
                    String name1 = (String) msg.getData().getSerializable("name");
                    Log.i("app_log", "loid1=" + loid1 + " name1=" + name1);
                    Intent intent = new Intent();
                    intent.putExtra("loid1", loid1);
                    // Lower levels are fixed at 0 and "", so callers can read all four levels
                    // exactly as they would from a full pick.
                    intent.putExtra("loid2", 0);
                    intent.putExtra("loid3", 0);
                    intent.putExtra("loid4", 0);
                    intent.putExtra("name1", name1);
                    intent.putExtra("name2", "");
                    intent.putExtra("name3", "");
                    intent.putExtra("name4", "");
                    // Callers check for result code 20, not RESULT_OK.
                    setResult(20, intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_db_address);
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        getWindow().setLayout(-1, -1);
        TextView first = (TextView) findViewById(R.id.first);
        first.setText(getString(R.string.please_choose));
        // The first tab is highlighted as the only active level.
        first.setTextColor(getResources().getColor(R.color.red_1_10));
        findViewById(R.id.second).setVisibility(View.GONE);
        findViewById(R.id.third).setVisibility(View.GONE);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.list_db_address_close).setOnClickListener(close);
        // Both buttons finish without setResult, so the caller receives RESULT_CANCELED and no
        // data.
        findViewById(R.id.list_db_address_up).setOnClickListener(close);
        List<AddressDBMsg> provinces = ShowParser.getInstance().parseADBMsg();
        ListView list_db_address = (ListView) findViewById(R.id.list_db_address);
        list_db_address.setAdapter(new AdressDBAdatper(this, provinces, mHandle));
    }
}
