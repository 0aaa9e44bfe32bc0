/*
 * Screen for editing a video title. onCreate sets the layout, binds the input through ButterKnife
 * and reads the video id from the launching intent. submit checks the trimmed input and toasts
 * when it is empty or too long. The handler turns a what 0 message into a parsed server reply and
 * a what 100 message into a toast.
 */
package galsabex.showdo.normal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowParser;

public class NormalEditTitleActivity extends ShowBaseActivity{
   private String videoId;
    private NormalEditTitleActivity context = this;

    @InjectView(R.id.normal_edit_content)
    EditText normal_edit_content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_edit_title);
        // Injection must follow setContentView, since the views it looks up exist only once the
        // layout is set.
        ButterKnife.inject(this);
        prepareContent();
    }

    private void prepareContent() {
        // Null when the intent carries no normal_video_id extra.
        videoId = getIntent().getStringExtra("normal_video_id");
    }
    @OnClick(R.id.normal_edit_back)
    void back(){
        finish();
    }

    @OnClick(R.id.normal_edit_submit)
    void submit(){
        if (normal_edit_content.getText().toString().trim().isEmpty()){
            ShowDoTools.showTextToast(context, "标题不能为空");
        }else if (normal_edit_content.getText().toString().trim().length() > 80){
            ShowDoTools.showTextToast(context, "标题不能超过40个字");
        }
    }

    private ReturnMsgModel commonResult;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    commonResult = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    // Code 0 toasts the server message and closes the screen; any other code only
                    // toasts, keeping the input for another try.
                    switch (commonResult.getCode()){
                        case 0:
                            ShowDoTools.showTextToast(context,commonResult.getMessage());
                            finish();
                            break;
                        default:
                            ShowDoTools.showTextToast(context,commonResult.getMessage());
                            break;
                    }
                    break;
                case 100:
                    ShowDoTools.showTextToast(context,msg.obj.toString());
                    break;
            }
        }
    };
}
