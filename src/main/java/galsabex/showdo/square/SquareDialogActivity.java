/*
 * Lets the user pick one channel name from a four-column grid and reports the outcome to the
 * caller through result codes. The adapter is given the handler and posts a what 0 message whose
 * obj is the chosen name; the handler turns it into the result and closes the screen.
 */
package galsabex.showdo.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.square.adapter.SquareDialogAdapter;

/**
 * 频道选择：列出调用方交来的频道名（"modelList"）。选一个以结果 32 带 "data" 返回；
 * 点背景返回 30，点收起返回 31。
 */
public class SquareDialogActivity extends Activity {

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored; obj has to be a String or the cast throws.
            if (msg.what == 0) {
                Intent intent = new Intent();
                intent.putExtra("data", (String) msg.obj);
                setResult(32, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_dialog2);
        List<String> modelList = getIntent().getStringArrayListExtra("modelList");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.pindao_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new SquareDialogAdapter(this, getLayoutInflater(),
                modelList != null ? modelList : new ArrayList<String>(), handler));
        findViewById(R.id.pindao_imgBac).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(30);
                finish();
            }
        });
        findViewById(R.id.biaoqian_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(31);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key gives the same result, 30, as tapping the background.
        setResult(30);
        finish();
    }
}
