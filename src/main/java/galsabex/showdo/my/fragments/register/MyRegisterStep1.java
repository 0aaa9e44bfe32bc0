/*
 * First registration step: collects an area code and a phone number, checks the number locally and
 * asks the server to send a registration SMS. The Next button is made unclickable while the
 * request runs, and the handler makes it clickable again on any reply that arrives while the view
 * exists. On code 0 the handler copies the number and area code into the parent MyRegisterFragment
 * and asks it to show step two. The region name and area code arrive through callValue after the
 * attribution picker returns.
 */
package galsabex.showdo.my.fragments.register;

import android.content.Intent;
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
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.MobileAttributionActivity;
import galsabex.showdo.my.fragments.MyRegisterFragment;
import galsabex.showdo.shop.LawsWebView;

/**
 * 注册第一步：选择国家和地区、填写手机号，发送注册短信验证码后进入第二步
 */
public class MyRegisterStep1 extends Fragment implements View.OnClickListener {

    private EditText my_register_step1_phonenum;
    private TextView my_register_step1_next;
    private TextView state_region_text;
    private TextView area_code;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_step1, container, false);
        my_register_step1_phonenum = (EditText) view.findViewById(R.id.my_register_step1_phonenum);
        my_register_step1_next = (TextView) view.findViewById(R.id.my_register_step1_next);
        state_region_text = (TextView) view.findViewById(R.id.state_region_text);
        area_code = (TextView) view.findViewById(R.id.area_code);
        my_register_step1_next.setOnClickListener(this);
        view.findViewById(R.id.mobile_attribution).setOnClickListener(this);
        view.findViewById(R.id.register_agreement_lin).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_register_step1_next:
                next();
                break;
            case R.id.mobile_attribution:
                //结果回到 MyLoginRegActivity，再经 MyRegisterFragment.callValue 传回
                getActivity().startActivityForResult(new Intent(getActivity(), MobileAttributionActivity.class), 20);
                break;
            case R.id.register_agreement_lin:
                Intent intent = new Intent(getActivity(), LawsWebView.class);
                intent.putExtra("flag", 4);
                Utils.startMyIntent(getActivity(), intent);
                break;
        }
    }

    /**
     * Reads the trimmed number and the area code without its first character, so an area text of
     * "+86" yields "86". The area text must hold at least one character, because substring(1)
     * throws on an empty string. An empty number shakes the field and an invalid one shows a
     * toast. Only a valid number disables the button and sends the request, with 11 as the reply
     * code.
     */
    private void next() {
        String phonenum = my_register_step1_phonenum.getText().toString().trim();
        String area = area_code.getText().toString().substring(1);
        if (phonenum.isEmpty()) {
            my_register_step1_phonenum.startAnimation(ShowDoTools.getShakeAnim(getActivity()));
        } else if (!ShowDoTools.isTelTrue(phonenum)) {
            ShowDoTools.showTextToast(getActivity(), "手机号码格式不正确，请确认后重新输入");
        } else {
            my_register_step1_next.setClickable(false);
            ShowHttpHelper1_9.getInstance().registSend(getActivity(), handler, phonenum, area, 11);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after this finds no view and changes nothing.
        my_register_step1_next = null;
    }

    /**
     * 选择的国家和地区
     */
    public void callValue(String name, String code) {
        // The code text is stored as shown. Both next() and the success branch drop its first
        // character before using it.
        state_region_text.setText(name);
        area_code.setText(code);
    }

    /**
     * Handles the reply to the SMS request (11) and message 100, whose text is shown as-is. It
     * returns early once onDestroyView has cleared the button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (my_register_step1_next == null) {
                return;
            }
            my_register_step1_next.setClickable(true);
            switch (msg.what) {
                case 11:
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(getActivity(), "已将验证短信发送到手机");
                            // The success path requires this fragment to be hosted as a child of
                            // MyRegisterFragment, or the cast fails.
                            MyRegisterFragment parent = (MyRegisterFragment) getParentFragment();
                            parent.setPhonenum(my_register_step1_phonenum.getText().toString().trim());
                            parent.setArea(area_code.getText().toString().substring(1));
                            parent.toStep2();
                            break;
                        default:
                            ShowDoTools.showTextToast(getActivity(), result.getMessage());
                            break;
                    }
                    break;
                case 100:
                    ShowDoTools.showTextToast(getActivity(), msg.obj.toString());
                    break;
            }
        }
    };
}
