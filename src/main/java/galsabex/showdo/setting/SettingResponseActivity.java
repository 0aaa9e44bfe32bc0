/*
 * Feedback screen. Submit trims the text, rejects empty input, sends the user to login when
 * Constants.loginMsg is null, and otherwise sends the text with the auth token. Replies come back
 * to the handler on the main thread. Message 10 is the server answer and 100 is an error text.
 */
package galsabex.showdo.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;

/**
 * 意见反馈：把输入的内容通过 user/feedback 发给服务器，成功后关闭。未登录时先去登录。
 */
public class SettingResponseActivity extends ShowBaseActivity implements View.OnClickListener {

    private EditText setting_response_content;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The progress dialog is dismissed for every reply, success or error, before the
            // branch runs, so it never stays open after an answer.
            ShowDoTools.dismissprogressDialog();
            switch (msg.what) {
                case 10:
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    // The server message is shown for every code, so the user also sees why a
                    // submit failed.
                    ShowDoTools.showTextToast(SettingResponseActivity.this, result.getMessage());
                    if (result.getCode() == 0) {
                        // The screen closes only on code 0. On any other code the typed text stays
                        // in place for another try.
                        finish();
                    }
                    break;
                case 100:
                    ShowDoTools.showTextToast(SettingResponseActivity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_response);
        ((TextView) findViewById(R.id.head_name)).setText("意见反馈");
        setting_response_content = (EditText) findViewById(R.id.setting_response_content);
        findViewById(R.id.head_common_back).setOnClickListener(this);
        findViewById(R.id.setting_response_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_common_back:
                finish();
                break;
            case R.id.setting_response_submit:
                // Trimmed first, so text of only spaces counts as empty and is rejected.
                String content = setting_response_content.getText().toString().trim();
                if (content.isEmpty()) {
                    ShowDoTools.showTextToast(this, "请输入反馈内容");
                } else if (Constants.loginMsg == null) {
                    Utils.loginInfo(this);
                } else {
                    // Reached only when loginMsg is non-null, so reading the token cannot fail on
                    // a missing login.
                    ShowHttpHelper.getInstance().feedback(this, handler, Constants.loginMsg.getAuth_token(), content);
                }
                break;
        }
    }
}
