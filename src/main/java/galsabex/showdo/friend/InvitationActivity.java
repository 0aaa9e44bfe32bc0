/*
 * Shows an invitation screen. Its back button finishes the activity. Its share button sends the
 * text currently shown in invitation_content as a plain-text ACTION_SEND intent through the system
 * chooser, so the user picks the target app.
 */
package galsabex.showdo.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.base.BaseUmengActivity;

/**
 * 邀请好友：把邀请语交给系统分享（选择微信、短信等）。
 */
public class InvitationActivity extends BaseUmengActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        final TextView invitation_content = (TextView) findViewById(R.id.invitation_content);
        findViewById(R.id.invitation_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.invitation_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                // The text is read at click time, so whatever the view holds at that moment is
                // what gets shared.
                send.putExtra(Intent.EXTRA_TEXT, invitation_content.getText().toString());
                // The chooser is titled 邀请好友 and is shown even when a default app for text sharing
                // exists.
                startActivity(Intent.createChooser(send, "邀请好友"));
            }
        });
    }
}
