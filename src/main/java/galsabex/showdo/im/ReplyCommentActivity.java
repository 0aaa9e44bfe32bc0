/*
 * Shows the reply-comment layout and binds its two clicks through ButterKnife. list closes the
 * screen on the header back button, while a send-reply click reaches its case and takes no action.
 */
package galsabex.showdo.im;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;

public class ReplyCommentActivity extends ShowBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_comment);
        ButterKnife.inject(this);
    }

    @OnClick({R.id.send_reply_message, R.id.head_common_back})
    void list(View view){
        // Both bound views share this method, so the view id is the only thing that tells the
        // clicks apart.
        switch (view.getId()){
            case R.id.head_common_back:
                finish();
                break;
            case R.id.send_reply_message:
                break;
        }
    }

}
