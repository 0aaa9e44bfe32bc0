/*
 * Form screen for adding a shipping address. Typing in the receiver, detail and phone fields
 * recolours the submit button: red when all four inputs, area included, have text, grey otherwise.
 * The area comes from AddressDBActivity, started for a result; result code 20 carries four ids and
 * four names, and onActivityResult turns the ids into the address string sent on submit and the
 * names into the area text. Submit checks the inputs, then posts the request through
 * ShowHttpHelper with handler, which parses the reply and closes the screen on success.
 */
package galsabex.showdo.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.address.bean.AddMsg;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.base.BaseUmengActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.view.switchButton.EasySwitchButton;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseUmengActivity {

    @InjectView(R.id.add_recivier)
    EditText add_recivier;//收件人
    @InjectView(R.id.add_area)
    TextView add_area;//区域
    @InjectView(R.id.add_detail_address)
    EditText add_detail_address;//详细信息
    @InjectView(R.id.add_tel)
    EditText add_tel;//电话
    @InjectView(R.id.default_switch)
    EasySwitchButton default_switch;//开关
    @InjectView(R.id.confirm_add_address)
    RelativeLayout confirm_add_address;//添加收货地址确定
    /**
     * Holds the last parsed reply; the field has the same name as its class and is overwritten on
     * every message handler gets.
     */
    private AddMsg AddMsg;
    /**
     * Stays null until an area is picked; submission needs non-blank area text, which only
     * onActivityResult sets, alongside this value.
     */
    private String address;
    /**
     * Ids and names from the area picker, stored under keys loid1 to loid4 and name1 to name4.
     */
    private int loid1,loid2,loid3,loid4;
    private String name1,name2,name3,name4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.inject(this);
        // add_area has no watcher, so the button colour is recomputed only when one of these three
        // fields changes.
        add_recivier.addTextChangedListener(mTextWatcher);
        add_detail_address.addTextChangedListener(mTextWatcher);
        add_tel.addTextChangedListener(mTextWatcher);
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // isok counts untrimmed length, so a field holding only a space turns the button red,
            // yet submit still rejects it as blank.
            if (isok()) {
                confirm_add_address.setBackgroundColor(getResources().getColor(R.color.red_1_9));
            } else {
                confirm_add_address.setBackgroundColor(getResources().getColor(R.color.black_30));
            }
        }
    };

    private boolean isok() {
        return add_recivier.getText().toString().length() > 0&&add_area.getText().length()>0&&
                add_detail_address.getText().toString().length() > 0&&add_tel.getText().toString().length()>0;
    }


    @OnClick(R.id.get_psd_back)//返回
    void clickBack() {
        finish();
    }

    /**
     * Replies from the add request arrive here; the handler is tied to the thread that builds the
     * activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The reply is parsed before msg.what is checked, so msg.obj must be present on every
            // message.
            AddMsg = ShowParser.getInstance().parseAddMsg(msg.obj.toString());
            switch (msg.what) {
                case 0:
                    // Only code 0 (success toast, then finish) and code 2 (server message toast)
                    // give feedback; any other code or what value does nothing.
                    switch (AddMsg.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(AddAddressActivity.this, "添加成功");
                            AddAddressActivity.this.finish();
                            break;
                        case 2:
                            ShowDoTools.showTextToast(AddAddressActivity.this, AddMsg.getMsg());
                            break;
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.confirm_add_address)//添加
    void clickAddAddressSubmit() {
        // All four fields are checked after trimming, so whitespace-only input counts as empty
        // here.
        if (!add_recivier.getText().toString().trim().isEmpty()
                && !add_detail_address.getText().toString().trim().isEmpty()
                && !add_tel.getText().toString().trim().isEmpty() && !add_area.getText().toString().trim().isEmpty()) {
            // The phone format is checked only once all fields are filled.
            if (!ShowDoTools.isTelTrue(add_tel.getText().toString().trim())) {
                ShowDoTools.showTextToast(AddAddressActivity.this, "手机号码格式不正确");
            } else {
                // Maps the switch to the flag sent to the server: opened gives 1, closed stays 0.
                int default_address = 0;
                if (default_switch.isOpened)
                    default_address = 1;
                // Receiver and detail are sent as typed, the phone trimmed, the address string
                // from the picker and an empty string as the fifth text argument.
                ShowHttpHelper.getInstance().AddAddress(AddAddressActivity.this, handler, Constants.loginMsg.getAuth_token(),
                        add_recivier.getText().toString(), address, add_detail_address.getText().toString(),
                        "", add_tel.getText().toString().trim(), default_address);
            }
        } else {
            // Reports only the first empty field, checked in the order receiver, detail, phone,
            // area.
            if(add_recivier.getText().toString().trim().isEmpty()){
                ShowDoTools.showTextToast(this,"请填写收件人姓名");
            }else if(add_detail_address.getText().toString().trim().isEmpty()){
                ShowDoTools.showTextToast(this,"请填写详细信息");
            }else if(add_tel.getText().toString().trim().equals("")){
                ShowDoTools.showTextToast(this,"请填写电话号码");
            }else if(add_area.getText().toString().trim().isEmpty()){
                ShowDoTools.showTextToast(this,"请填写区域");
            }

        }

    }

    @OnClick(R.id.add_area)//区域
    void clickAddArea() {
        Intent intent = new Intent(AddAddressActivity.this, AddressDBActivity.class);
        // Request code 10 is not checked when the result comes back; only the result code decides.
        intent.putExtra("location_flag", 0);
        startActivityForResult(intent, 10);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled picker, leaves the earlier choice unchanged;
        // with code 20 data must carry extras.
        if (20 == resultCode) {
            loid1 = data.getExtras().getInt("loid1");
            loid2 = data.getExtras().getInt("loid2");
            loid3 = data.getExtras().getInt("loid3");
            loid4 = data.getExtras().getInt("loid4");
            name1 = data.getExtras().getString("name1");
            name2 = data.getExtras().getString("name2");
            name3 = data.getExtras().getString("name3");
            name4 = data.getExtras().getString("name4");
            // The ids build the address that is sent, while the names only build the shown text:
            // names "A", "B", "C", "D" display as "ABCD", with no separator.
            address = ShowParser.getInstance().AddressArray(loid1, loid2, loid3, loid4);
            add_area.setText("" + name1 + name2 + name3 + name4);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
