/*
 * Second registration screen: shows where the SMS code went, runs a 60-second resend countdown on
 * the get-code label, and collects the code, password and nickname. Phone number and area are
 * always read from the parent MyRegisterFragment, which step 1 filled before switching here.
 * Resending uses the same registSend request as step 1, and its reply only produces a toast. The
 * final submit is handed to the parent's parent through signUp, so this fragment never sees the
 * sign-up result.
 */
package galsabex.showdo.my.fragments.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowCountDownTimer;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.fragments.MyRegisterFragment;

/**
 * 注册第二步：填写短信验证码、设置密码和昵称，提交注册
 */
public class MyRegisterStep2 extends Fragment implements View.OnClickListener {

    private TextView my_register_step2_phone;
    private EditText my_register_step2_code;
    private EditText my_register_step2_password;
    private EditText my_register_step2_nickname;
    private TextView my_register_step2_get_code;
    private ShowCountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_step2, container, false);
        my_register_step2_phone = (TextView) view.findViewById(R.id.my_register_step2_phone);
        my_register_step2_code = (EditText) view.findViewById(R.id.my_register_step2_code);
        my_register_step2_password = (EditText) view.findViewById(R.id.my_register_step2_password);
        my_register_step2_nickname = (EditText) view.findViewById(R.id.my_register_step2_nickname);
        my_register_step2_get_code = (TextView) view.findViewById(R.id.my_register_step2_get_code);
        my_register_step2_get_code.setOnClickListener(this);
        view.findViewById(R.id.my_register_step2_submit).setOnClickListener(this);
        // A total of 60000 ms with 1000 ms ticks gives a 60-second countdown on the get-code
        // label. The text argument is handed to the timer together with that label.
        timer = new ShowCountDownTimer(60000, 1000, my_register_step2_get_code, "获取验证码");
        // Called here and again in onHiddenChanged, because after creation this fragment may only
        // be shown and hidden rather than recreated.
        showPhone();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible means step 1 has just sent a code, so the old code is cleared and the
        // countdown restarts.
        if (!hidden) {
            showPhone();
        }
    }

    /**
     * 第一步刚发送过验证码：显示手机号并开始倒计时
     */
    private void showPhone() {
        my_register_step2_phone.setText("验证码已发送至 +" + getRegister().getAredCode() + " " + getRegister().getPhonenum());
        my_register_step2_code.setText("");
        timer.start();
    }

    private MyRegisterFragment getRegister() {
        return (MyRegisterFragment) getParentFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_register_step2_get_code:
                // The countdown starts before the request and runs whether or not the send
                // succeeds.
                timer.start();
                ShowHttpHelper1_9.getInstance().registSend(getActivity(), handler, getRegister().getPhonenum(),
                        getRegister().getAredCode(), 11);
                break;
            case R.id.my_register_step2_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String code = my_register_step2_code.getText().toString().trim();
        String password = my_register_step2_password.getText().toString().trim();
        String nick_name = my_register_step2_nickname.getText().toString().trim();
        // Checks run in order and stop at the first failure: code, then a password of at least six
        // characters after trimming, then the nickname.
        if (code.isEmpty()) {
            ShowDoTools.showTextToast(getActivity(), "请输入验证码");
        } else if (password.length() < 6) {
            ShowDoTools.showTextToast(getActivity(), "密码长度不能为空且长度不能少于6位");
        } else if (nick_name.isEmpty()) {
            ShowDoTools.showTextToast(getActivity(), "昵称不能为空");
        } else {
            // Sign-up goes to getRegister().getParent(), and no result returns to this fragment.
            getRegister().getParent().signUp(getRegister().getPhonenum(), getRegister().getAredCode(), code, password, nick_name);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 11:
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    // Code 0 shows a fixed success text. Any other code shows the server's
                    // message.
                    ShowDoTools.showTextToast(getActivity(), result.getCode() == 0 ? "已将验证短信发送到手机" : result.getMessage());
                    break;
                case 100:
                    ShowDoTools.showTextToast(getActivity(), msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Cancelled so the countdown stops updating a label whose view is being destroyed.
        timer.cancel();
        super.onDestroyView();
    }
}
