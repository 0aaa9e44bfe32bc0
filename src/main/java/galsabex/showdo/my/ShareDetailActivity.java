/*
 * Shows a list of forwarding details under a header whose back control closes the screen. onCreate
 * inflates the layout, wires the back button to finish(), and puts a ForwardDetailFragment into
 * the share_detail_content container.
 */
package galsabex.showdo.my;

import android.os.Bundle;
import android.view.View;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.forwardingreward.main.ForwardDetailFragment;

/**
 * 分佣明细（推送与系统消息 42 进入），列表即转发赚钱页的“转发明细”
 */
public class ShareDetailActivity extends ShowBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail);
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // earlier one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.share_detail_content, new ForwardDetailFragment()).commit();
        }
    }
}
