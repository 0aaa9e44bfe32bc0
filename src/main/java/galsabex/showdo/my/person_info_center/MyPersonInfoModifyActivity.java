/*
 * One screen edits a single profile attribute (nickname, gender or signature), chosen by the
 * "flag" extra. initView maps the flag to intflag (0, 1 or 3), reveals only the matching widgets
 * and seeds them from the extras. clickModifyDone passes intflag to doneOption, which posts the
 * change through ShowHttpHelperNew with modifyHandler as the callback. The handler parses the
 * reply, toasts its message and, on code 0, returns the new value to the caller under result code
 * 10 before finishing. intflag is the shared state that ties setup, request and reply together.
 */
package galsabex.showdo.my.person_info_center;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.bean.ModifyMsg;

public class MyPersonInfoModifyActivity extends ShowBaseActivity {
    @InjectView(R.id.title_tx)
    TextView title_tx;
    @InjectView(R.id.nick_name_et)
    EditText nick_name_et;

    @InjectView(R.id.radio_group)
    RadioGroup radio_group;
    @InjectView(R.id.male)
    RadioButton male;
    @InjectView(R.id.female)
    RadioButton female;

    @InjectView(R.id.sign_et)
    EditText sign_et;
    @InjectView(R.id.sign_modify_num)
    TextView sign_modify_num;

    /**
     * Raw mode extra; overwritten with the bundle value in initView.
     */
    private String flag = "";
    /**
     * Nickname as it arrived; doneOption compares against it to skip a request when nothing
     * changed.
     */
    private String mNickName;
    @InjectView(R.id.modify_done)
    TextView mModifyDoneTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo_modify);
        ButterKnife.inject(this);
        initView();
    }
    /**
     * Receives the request outcome on the main thread: what 0 carries the response body in obj to
     * be parsed, while 100 carries text that is toasted before the screen closes.
     */
    private Handler modifyHandler =  new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    ModifyMsg modifyMsg = ShowParser.getInstance().parseModifyInfo(msg.obj.toString());
                    ShowDoTools.showTextToast(MyPersonInfoModifyActivity.this, modifyMsg.getMessage());
                    // Only code 0 returns data and closes; any other code leaves the screen open
                    // after the toast, so the user can try again.
                    switch (modifyMsg.getCode()){
                        case 0:
                            Intent intent = new Intent();
                            // The returned value is read back from the widgets rather than from
                            // the response, so the caller sees what was entered; with male
                            // checked, for example, the result extra is the male button's label.
                            if(intflag == 0){//修改昵称
                                intent.putExtra("result", Utils.getStringWithoutN(nick_name_et.getText().toString()));
                                setResult(10, intent);
                            }else if(intflag ==1){//修改性别
                                if (male.isChecked()) {
                                    intent.putExtra("result", male.getText());
                                } else{
                                    intent.putExtra("result", female.getText());
                                }
                                setResult(10, intent);
                            }else if(intflag ==3){//修改签名
                                intent.putExtra("result", Utils.getStringWithoutN(sign_et.getText().toString()));
                                setResult(10, intent);
                            }
                            finish();
                            break;
                    }
                    break;
                case 100:
                    ShowDoTools.showTextToast(MyPersonInfoModifyActivity.this, msg.obj.toString());
                    finish();
                    break;
            }
        }
    };

    public void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        flag = bundle.getString("flag");

        if (flag != null) {
            if (flag.equals("nickname")) {
                intflag = 0;
                mModifyDoneTv.setVisibility(View.VISIBLE);
                title_tx.setText(getString(R.string.my_galsabex_personinfo_nickname_text));
                showNickName();
                mNickName = bundle.getString("nickname");
                nick_name_et.setText(mNickName);
                // The same limit drives afterTextChanged: with 30 and 12 characters typed, the
                // counter shows 30 - 12 = 18.
                num_sign_limit = 30;
                // LengthFilter blocks input past the limit, so the remaining count reaches 0 but
                // does not go below it while typing.
                nick_name_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num_sign_limit)});
                sign_modify_num.setText(num_sign_limit + "");
                nick_name_et.addTextChangedListener(new TextWatcher() {
                    private CharSequence temp;
                    private int selectionStart;
                    private int selectionEnd;
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        temp = s;
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int number = num_sign_limit - s.length();
                        sign_modify_num.setText("" + number);
                    }
                });
            }else if (flag.equals("gender")) {
                mModifyDoneTv.setVisibility(View.VISIBLE);
                genderString = bundle.getString("gender");
                intflag = 1;
                title_tx.setText(getString(R.string.my_galsabex_personinfo_gender_text));
                radio_group.setVisibility(View.VISIBLE);
                // Female is checked only when the passed gender equals the female literal; a null
                // or any other value defaults to male.
                if (genderString != null && genderString.equals("女")) {
                    female.setChecked(true);
                } else{
                    male.setChecked(true);
                }

            } else if (flag.equals("sign")) {
                mModifyDoneTv.setVisibility(View.VISIBLE);
                intflag = 3;
                title_tx.setText(getString(R.string.my_galsabex_personinfo_sign_text));
                showSign();
                // Signatures allow 56 characters; after 50 are typed, the counter reads 6.
                num_sign_limit = 56;
                sign_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num_sign_limit)});
                sign_modify_num.setText(num_sign_limit + "");
                sign_et.setText(bundle.getString("sign"));
                sign_et.addTextChangedListener(new TextWatcher() {
                    private CharSequence temp;
                    private int selectionStart;
                    private int selectionEnd;
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        temp = s;
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int number = num_sign_limit - s.length();
                        sign_modify_num.setText("" + number);
                    }
                });
            }
        }
    }

    /**
     * 0 means nickname, 1 gender and 3 signature; doneOption and modifyHandler both branch on it.
     */
    private int intflag;
    private String genderString;
    /**
     * Maximum length of whichever text editor is active, set to 30 or 56 in initView.
     */
    private int num_sign_limit;

    @OnClick(R.id.modify_done)
    void clickModifyDone() {
        //处理数据
           doneOption(intflag);

    }

    /**
     * Sends at most one request per call, and any value other than 0, 1 or 3 sends nothing; the
     * outcome arrives later through modifyHandler, so the screen stays open until then.
     */
    public void doneOption(int intflag){
        String auth_token = Constants.loginMsg.getAuth_token();
        Intent intent = new Intent();

        switch (intflag) {
            case 0:
                // An unchanged nickname sends nothing and shows nothing; a changed one shorter
                // than two characters only toasts, so "a" is rejected while "ab" is sent.
                if (!mNickName.equals(nick_name_et.getText().toString()))
                {
                    if (nick_name_et.getText().toString().length() < 2){
                        ShowDoTools.showTextToast(MyPersonInfoModifyActivity.this, "昵称不能少于两个字");
                    }
                    else {
                        ShowHttpHelperNew.getInstance().modifyInfo(this, modifyHandler, auth_token, Utils.getStringWithoutN(nick_name_et.getText().toString()), 0, "", "", "", "nick_name");
                    }
                }
                break;
            case 1:

                String gender = "";
                // Gender goes to the server as "1" for male and "0" for female, in the gender
                // argument slot under the "gender" field name.
                if (male.isChecked()) {
                    gender = "1";
                    ShowHttpHelperNew.getInstance().modifyInfo(this, modifyHandler, auth_token, "", 0, gender, "", "", "gender");
                } else {
                    gender = "0";
                    ShowHttpHelperNew.getInstance().modifyInfo(this, modifyHandler, auth_token, "", 0, gender, "", "", "gender");
                }

                break;
            case 3:
                // The signature is sent in its own argument slot under "signature"; its only
                // length limit is the input filter set in initView.
                ShowHttpHelperNew.getInstance().modifyInfo(this, modifyHandler, auth_token, "", 0, "", Utils.getStringWithoutN(sign_et.getText().toString()), "", "signature");
                break;
        }

    }
    @OnClick(R.id.modify_back)
    void clickModifyBack() {
        quitOption(intflag);
    }

    /**
     * Only the first back press (repeat count 0) runs quitOption; the event is still passed on to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            quitOption(intflag);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Finishes without calling setResult, so the caller receives no result extra; the intflag
     * argument is not consulted.
     */
    public void quitOption(int intflag){
        finish();
    }

    /**
     * Each text mode reveals its own editor plus the shared counter; gender mode uses the radio
     * group instead.
     */
    void showSign() {
        sign_modify_num.setVisibility(View.VISIBLE);
        sign_et.setVisibility(View.VISIBLE);
    }

    void showNickName() {
        nick_name_et.setVisibility(View.VISIBLE);
        sign_modify_num.setVisibility(View.VISIBLE);
    }
}
