/*
 * Lists the user's addresses from the server and lets them be edited, deleted, added or, in order
 * mode, picked. Server replies and adapter events all arrive on one handler keyed by msg.what: 10
 * list, 3 pick, 1 edit request, 0 edit result, 30 delete result and 100 error text. After a
 * successful edit or delete, and after returning from AddAddressActivity, loadList fetches the
 * list again instead of patching it locally. During an edit, the area is re-picked through
 * AddressDBActivity with request code 30. That result lands in edit_address_array and
 * edit_area_view, which the open dialog's save button reads.
 */
package galsabex.showdo.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.address.adapter.AddressListAdatper;
import galsabex.showdo.address.bean.AddMsg;
import galsabex.showdo.address.bean.AddressListMsg;
import galsabex.showdo.address.bean.DMsg;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.base.BaseUmengActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;

/**
 * 收货地址列表：查看、添加、编辑、删除、设为默认。order_flag 为 true 时（下单、领奖）点击一行即选中该地址，
 * 以结果码 10 把 address_id、address_name、address_tel、address_location、address_detail 交回调用方；
 * address_id 为已选地址，打勾显示。
 */
public class AddressListActivity extends BaseUmengActivity {

    private ListView address_list_view;
    private TextView address_list_add;
    private AddressListAdatper adatper;
    private List<AddressListMsg> list = new ArrayList<>();
    /**
     * Passed to the adapter, which decides from it whether a row tap picks the address.
     */
    private boolean order_flag;
    /** 编辑中的地址：区域改选后的 address_array 与显示名 */
    private String edit_address_array;
    /**
     * Both refer to the most recent dialog only; each showEditDialog call replaces them.
     */
    private TextView edit_area_view;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10://列表
                    ShowDoTools.dismissprogressDialog();
                    // The whole list is replaced by the parsed reply and handed to the adapter.
                    list = ShowParser.getInstance().parseAddressList(msg.obj.toString());
                    adatper.updateData(list);
                    // The add link shows only when the list is empty.
                    address_list_add.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    break;
                case 3://选择地址
                    Intent intent = new Intent();
                    // The adapter's Bundle is returned as is, so the keys the caller reads are the
                    // ones the adapter put.
                    intent.putExtras(msg.getData());
                    setResult(10, intent);
                    finish();
                    break;
                case 1://编辑
                    showEditDialog(msg.getData());
                    break;
                case 0://编辑结果
                    AddMsg editMsg = ShowParser.getInstance().parseEditMsg(msg.obj.toString());
                    // Code 0 means success and triggers a reload; otherwise the server's message
                    // is shown.
                    if (editMsg.getCode() == 0) {
                        ShowDoTools.showTextToast(AddressListActivity.this, "修改成功");
                        loadList();
                    } else {
                        ShowDoTools.showTextToast(AddressListActivity.this, editMsg.getMsg());
                    }
                    break;
                case 30://删除结果
                    DMsg dMsg = ShowParser.getInstance().parseDelAddress(msg.obj.toString());
                    // The message is shown either way, and the list reloads only on code 0.
                    ShowDoTools.showTextToast(AddressListActivity.this, dMsg.getMsg());
                    if (dMsg.getCode() == 0) {
                        loadList();
                    }
                    break;
                case 100:
                    ShowDoTools.dismissprogressDialog();
                    // For what 100, obj carries the text to show.
                    ShowDoTools.showTextToast(AddressListActivity.this, String.valueOf(msg.obj));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        order_flag = getIntent().getBooleanExtra("order_flag", false);
        // Defaults to 0 when no address is preselected; the adapter uses it to mark the chosen
        // row.
        int address_id = getIntent().getIntExtra("address_id", 0);
        address_list_view = (ListView) findViewById(R.id.address_list_view);
        address_list_add = (TextView) findViewById(R.id.address_list_add);
        adatper = new AddressListAdatper(this, list, handler, order_flag, address_id);
        address_list_view.setAdapter(adatper);
        findViewById(R.id.address_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        address_list_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10. onActivityResult reloads for any result code, including a
                // cancel.
                startActivityForResult(new Intent(AddressListActivity.this, AddAddressActivity.class), 10);
            }
        });
        loadList();
    }

    private void loadList() {
        // Requires a logged-in user, because the token comes from Constants.loginMsg.
        ShowHttpHelper.getInstance().Addresslist(this, handler, Constants.loginMsg.getAuth_token());
    }

    private void showEditDialog(Bundle data) {
        final int id = (Integer) data.getSerializable(AddressListAdatper.ADDRESS_ID);
        final String post_code = (String) data.getSerializable(AddressListAdatper.POST_CODE);
        // Sent unchanged on save unless the area is re-picked, in which case onActivityResult
        // replaces it.
        edit_address_array = data.getString("address_array");
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_address, null);
        final EditText name = (EditText) view.findViewById(R.id.edit_address_name);
        final EditText tel = (EditText) view.findViewById(R.id.edit_address_tel);
        final EditText detail = (EditText) view.findViewById(R.id.edit_address_detail);
        final CheckBox is_default = (CheckBox) view.findViewById(R.id.edit_address_default);
        edit_area_view = (TextView) view.findViewById(R.id.edit_address_area);
        name.setText((String) data.getSerializable(AddressListAdatper.ADDRESS_NAME));
        tel.setText((String) data.getSerializable(AddressListAdatper.ADDRESS_TEL));
        detail.setText((String) data.getSerializable(AddressListAdatper.ADDRESS_DETAIL));
        edit_area_view.setText((String) data.getSerializable(AddressListAdatper.ADDRESS_LOCATION));
        // Missing from the Bundle reads as false.
        is_default.setChecked(data.getBoolean("is_default"));
        edit_area_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressListActivity.this, AddressDBActivity.class);
                intent.putExtra("location_flag", 0);
                // Request code 30 separates an area pick from the add screen's code 10.
                startActivityForResult(intent, 30);
            }
        });
        new AlertDialog.Builder(this).setTitle("编辑收货地址").setView(view)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name_str = name.getText().toString().trim();
                        String tel_str = tel.getText().toString().trim();
                        String detail_str = detail.getText().toString().trim();
                        // Empty fields are checked first, then the phone format. The request is
                        // sent only when both checks pass.
                        if (name_str.isEmpty() || tel_str.isEmpty() || detail_str.isEmpty()) {
                            ShowDoTools.showTextToast(AddressListActivity.this, "请填写完整的收货信息");
                        } else if (!ShowDoTools.isTelTrue(tel_str)) {
                            ShowDoTools.showTextToast(AddressListActivity.this, "手机号码格式不正确");
                        } else {
                            ShowHttpHelper.getInstance().EditAddress(AddressListActivity.this, handler,
                                    Constants.loginMsg.getAuth_token(), id, name_str, edit_address_array, detail_str,
                                    post_code, tel_str, is_default.isChecked() ? 1 : 0);
                        }
                    }
                })
                .setNeutralButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new AlertDialog.Builder(AddressListActivity.this).setMessage("确定删除该收货地址？")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Runs only after the second confirmation. The reply comes
                                        // back as what 30.
                                        ShowHttpHelper.getInstance().Del_Address(AddressListActivity.this, handler,
                                                Constants.loginMsg.getAuth_token(), id);
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10://添加地址返回
                loadList();
                break;
            case 30://编辑时改选区域
                // Only result code 20 with data counts as a pick; a cancel leaves the previous
                // area in place.
                if (resultCode == 20 && data != null) {
                    Bundle b = data.getExtras();
                    // ShowParser combines the four level ids into the array sent with the next
                    // save.
                    edit_address_array = ShowParser.getInstance().AddressArray(b.getInt("loid1"), b.getInt("loid2"),
                            b.getInt("loid3"), b.getInt("loid4"));
                    Log.i("app_log", "编辑地址区域 " + edit_address_array);
                    // Guards the case where no edit dialog has been built yet.
                    if (edit_area_view != null) {
                        // The leading "" forces string concatenation. Names are joined with no
                        // separator, so a province-only pick shows just the province name.
                        edit_area_view.setText("" + b.getString("name1") + b.getString("name2")
                                + b.getString("name3") + b.getString("name4"));
                    }
                }
                break;
        }
    }
}
