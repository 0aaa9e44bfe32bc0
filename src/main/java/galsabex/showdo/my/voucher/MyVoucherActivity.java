/*
 * Shows the signed-in user's vouchers in a pull-to-refresh list, redeems a typed code, deletes a
 * voucher picked by long press and opens the cart. onCreate binds the views and builds the list
 * and cart badge. It then builds the Dagger component that supplies the service and presenter, and
 * starts the first load. Loads go through VoucherPresenter; redemption goes through the inherited
 * mPresenter and returns in successData; deletion calls ShowdoService directly. A Handler created
 * with the activity receives list events and UI updates by message code, and ends any pending
 * refresh after each message.
 */
package galsabex.showdo.my.voucher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.CommonReturnMsg;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog;
import galsabex.showdo.common.view.CircularProgressBar.CustomWalletAlertDialog;
import galsabex.showdo.common.view.RefreshableView;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.internal.di.components.DaggerEredarFormComponent;
import galsabex.showdo.internal.di.components.EredarFormComponent;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.bean.VoucherBean;
import galsabex.showdo.my.voucher.bean.VoucherMsg;
import galsabex.showdo.presenter.VoucherPresenter;
import galsabex.showdo.view.VoucherView;

public class MyVoucherActivity extends ShowBaseActivity implements RefreshableView.RefreshListener, VoucherView{
    private static String TAG = MyVoucherActivity.class.getSimpleName();
    /**
     * Built in initializeInjector; its inject call fills showdoService and myVoucherPresenter.
     */
    public EredarFormComponent eredarFormComponent;
    /**
     * Parameters for EredarFormModule, set only in initializeInjector; onRefresh and the delete
     * handler build their own local maps.
     */
    Map<String, Object> map;
    private Context context;
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.voucher_refresh_root)
    RefreshableView voucher_refresh_root;
    @InjectView(R.id.voucher_data)
    RecyclerView voucher_data;
    @InjectView(R.id.item_search_head_content)
    EditText item_search_head_content;
    private MyVoucherAdapter adapter;
    /**
     * List data shared with the adapter: prepareContent passes result.getModels() to
     * MyVoucherAdapter, and message 4 removes rows from it. updateView replaces this field with
     * each loaded VoucherMsg.
     */
    private VoucherMsg result;
    @InjectView(R.id.my_gouwudai_count)
    TextView my_gouwudai_count;
    /**
     * Index and serial number of the voucher picked by the last long press (message 2), read when
     * the delete request completes.
     */
    private int position = 0;
    private String voucher_sn;
    /**
     * Kept in a field so the button listeners built in getVoucher can dismiss the dialog they
     * belong to.
     */
    private CustomWalletAlertDialog dialog;
    /**
     * Dispatches on msg.what: 1 carries a response string to show as a redemption result, and 2 a
     * long-pressed item, with arg1 as its position and obj as its voucher_sn. 4 is a completed
     * removal, 111 the cart count and 100 a network failure. Unknown codes only reach the refresh
     * finish below.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    getVoucher(msg.obj.toString());
                    break;
                case 2://long点击事件
                    position = msg.arg1;
                    voucher_sn = msg.obj.toString();
                    // A one-item action sheet that neither back nor an outside touch can cancel;
                    // choosing its item builds a voucher_delete request and sends it
                    // asynchronously.
                    new ActionSheetDialog(context).builder().setCancelable(false)
                            .setCanceledOnTouchOutside(false).addSheetItem("删除",
                            ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    Map<String, Object> map = getParamMap();
                                    map.put("version", "2.5.0");
                                    map.put("request_url", "user/voucher_delete");
                                    map.put("auth_token", Constants.loginMsg.getAuth_token());
                                    map.put("voucher_sn", voucher_sn);
                                    // Runs after all four parameters are in place; the map it
                                    // returns is the one sent.
                                    map = Utils.getSignFromMap(map);
                                    Call<CommonReturnMsg> call = showdoService.voucher_delete(map);
                                    call.enqueue(new retrofit2.Callback<CommonReturnMsg>() {
                                        @Override
                                        public void onResponse(Call<CommonReturnMsg> call, Response<CommonReturnMsg> response) {
                                            CommonReturnMsg commonReturnMsg = response.body();
                                            // A failed HTTP status or an empty body leaves the
                                            // list unchanged and shows nothing; only a parsed body
                                            // removes the row at the stored position and toasts
                                            // its message.
                                            if (!response.isSuccessful() || commonReturnMsg == null) {
                                                return;
                                            }
                                            adapter.removeItem(position);
                                            ShowDoTools.showTextToast(context, commonReturnMsg.getMessage());
                                        }

                                        @Override
                                        public void onFailure(Call<CommonReturnMsg> call, Throwable t) {
                                            t.printStackTrace();
                                        }
                                    });
                                    // Set as soon as the request is queued, before any response
                                    // arrives.
                                    Constants.longClickFlag = true;
                                }
                            }).show();
                    break;
                case 4:
                    ShowDoTools.showTextToast(context, "删除成功");
                    // Removes from the shared model list first, then tells the adapter that the
                    // row is gone and that rows from position onward changed, so later rows rebind
                    // with their new indexes.
                    result.getModels().remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, result.getModels().size());
                    break;
                case 111:
                    // Empty text hides a zero count: obj "3" shows 3, while obj "0" or null shows
                    // an empty string.
                    String cart_count = "";
                    if (msg.obj != null && !msg.obj.toString().equals("0")) {
                        cart_count = msg.obj.toString();
                    }
                    my_gouwudai_count.setText(cart_count);
                    break;
                case 100:
                    MyVoucherActivity.this.showError(getString(R.string.hint_net_dont_work));
                    break;
            }
            // Runs after every message code, so each handled message also ends a pending
            // pull-to-refresh.
            if (voucher_refresh_root != null) {
                voucher_refresh_root.finishRefresh();
            }
        }
    };
    /**
     * Both fields are filled by eredarFormComponent.inject in initializeInjector and stay null
     * until it runs.
     */
    @Inject
    ShowdoService showdoService;
    @Inject
    VoucherPresenter myVoucherPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voucher);
        context = this;
        // Views must be bound here before head_name and prepareContent use them. prepareContent
        // must also create the adapter before initializeInjector starts the first load.
        ButterKnife.inject(this);
        head_name.setText(getString(R.string.my_voucher));
        prepareContent();
        initializeInjector();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // myVoucherPresenter is set only in initializeInjector, which onCreate calls.
        myVoucherPresenter.destroy();
    }

    private void prepareContent() {
        // Starts with a fresh VoucherMsg so the adapter holds its model list before any load
        // completes; the adapter also receives the handler.
        result = new VoucherMsg();
        voucher_refresh_root.setRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        voucher_data.setLayoutManager(layoutManager);
        adapter = new MyVoucherAdapter(result.getModels(), context, handler);
        voucher_data.setItemAnimator(new DefaultItemAnimator());
        voucher_data.setAdapter(adapter);
        // Posts message 111 instead of setting the text directly, so the badge is filled in when
        // the handler runs.
        setCartCount();
    }

    public void initializeInjector() {
        // This map feeds EredarFormModule; the list request itself is rebuilt in onRefresh.
        map = getParamMap();
        map.put("version", "2.1.0");
        map.put("request_url", "user/getvoucher");
        map.put("auth_token", Constants.loginMsg.getAuth_token());
        this.eredarFormComponent = DaggerEredarFormComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .showdoServiceModule(new ShowdoServiceModule(getRetrofit()))
                .eredarFormModule(new EredarFormModule(map))
                .build();
        // Must run before setView and onRefresh, which both use the injected presenter.
        this.eredarFormComponent.inject(this);
        myVoucherPresenter.setView(this);
        onRefresh();
    }

    @OnClick(R.id.head_common_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.item_search_head_duihuan)
    void clickDuiHuan() {
        String voucher_number = item_search_head_content.getText().toString();
        // Blank input, including spaces only, shows a prompt and sends nothing.
        if ("".equals(voucher_number.trim())) {
            ShowDoTools.showTextToast(context, "请输入优惠码");
            return;
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("auth_token", Constants.loginMsg.getAuth_token());
            params.put("exchange_voucher_nubmer", voucher_number);
            Map<String, Object> map = getParamMap("2.5.0", "user/exchange_voucher", params);
            // The response comes back through successData with the tag EXCHANGEVOUCHER, which must
            // match the case there.
            mPresenter.startRequest(map, ERetrofitType.POST, "EXCHANGEVOUCHER");
        }
    }

    @Override
    public void successData(String data, Object tag) {
        super.successData(data, tag);
        // The tag must be a String; any other tag value matches no case and is ignored.
        String flag = (String) tag;
        switch (flag) {
            case "EXCHANGEVOUCHER":
                getVoucher(data);
                break;
        }
    }

    @OnClick(R.id.cart_icon_layout_rel)
    void clickGouWuDai() {
        // With no login info the login screen opens instead of the cart.
        if (Constants.loginMsg == null) {
            loginInfo();
        } else {
            Utils.startMyIntent(this, CartActivity.class);
        }
    }

    //设置购物车数量
    public void setCartCount() {
        Message msg = new Message();
        // Carries the current global count; the handler turns it into badge text.
        msg.obj = Constants.CART_COUNT_NUM;
        msg.what = 111;
        handler.sendMessage(msg);
    }

    @Override
    public void updateView(VoucherMsg voucherMsg) {
        // Stored even when null or when the code is non-zero, and it replaces the list that
        // message 4 edits. Code 0 hands the models to the adapter; any other code only shows the
        // server message.
        result = voucherMsg;
        if (voucherMsg != null) {
            switch (voucherMsg.getCode()) {
                case 0:
                    adapter.setDatas(voucherMsg.getModels());
                    break;
                default:
                    ShowDoTools.showTextToast(context, voucherMsg.getMessage());
            }
        }
    }

    @Override
    public void updateVoucherView(VoucherBean voucherMsg) {
        ShowDoTools.showTextToast(this, "暂时先放在这里");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        ShowDoTools.showTextToast(context, message);
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void onRefresh(RefreshableView view) {
        // Pull-to-refresh and the initial load both go through the private onRefresh.
        onRefresh();
    }

    private void onRefresh() {
        // Builds fresh parameters on each call and hands them to the presenter before loading, so
        // each load uses the current auth_token.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auth_token", Constants.loginMsg.getAuth_token());
        Map<String, Object> map_1 = getParamMap("2.1.0", "user/getvoucher", map);
        myVoucherPresenter.setMap(map_1);
        myVoucherPresenter.loadVoucher();
    }

    //登入界面
    public void loginInfo() {
        Intent intent = new Intent(MyVoucherActivity.this, MyLoginRegActivity.class);
        // Uses request code 0, and the slide animation replaces the default transition.
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    private void getVoucher(String str) {
        // Both outcomes build one dialog in the field. Code 0 shows the voucher description with
        // two buttons and reloads the list; any other code shows a not-found message with one
        // button.
        VoucherBean voucherBean = ShowParser2_1.getInstance().parseExchangeVoucher(str);
        dialog = new CustomWalletAlertDialog(this);
        dialog.builder();
        dialog.setMiss(false);
        switch (voucherBean.getCode()) {
            case 0:
                dialog.setTitle("您获得优惠券一张");
                dialog.setVoucherMsg(voucherBean.getVoucher_description());
                dialog.setRedType();
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton("去逛逛", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // This button returns result code 31 to the caller and closes this screen.
                        MyVoucherActivity.this.setResult(31);
                        MyVoucherActivity.this.finish();
                    }
                });
                // Reloads the list while the dialog is still open.
                onRefresh();
                break;
            default:
                dialog.setTitle("兑换码不存在或已被使用");
                dialog.setRedType();
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
        dialog.show();
    }

}
