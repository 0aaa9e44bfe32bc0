/*
 * Shows a single-column list of vouchers, either the viewer's own or another user's, and lets the
 * viewer claim one. Network replies and list events all arrive as Messages on one handler.
 * onRefresh requests the list, and case 0 parses the reply into the adapter, which is given this
 * handler. Case 1 receives a Bundle for one voucher and, once the login and ownership checks pass,
 * sends a claim request. Case 2 handles the reply to that claim and reloads the list. The bundle
 * field carries the voucher from case 1 to case 2, so a claim reply relies on case 1 having stored
 * it first.
 */
package galsabex.showdo.my.voucher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser2_5;
import galsabex.showdo.common.view.CircularProgressBar.CustomWalletAlertDialog;
import galsabex.showdo.common.view.RefreshableView;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.voucher.bean.VoucherProductModel;
import galsabex.showdo.my.voucher.bean.VoucherProductMsg;
import galsabex.showdo.my.voucher.bean.VoucherProductReceiveMsg;
import galsabex.showdo.view.main.MainActivityNew;

public class MyReceiveVoucherActivity extends Activity implements RefreshableView.RefreshListener {
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.voucher_refresh_root)
    RefreshableView voucher_refresh_root;
    @InjectView(R.id.voucher_data)
    RecyclerView voucher_data;
    @InjectView(R.id.my_gouwudai_count)
    TextView my_gouwudai_count;

    /**
     * 0 is the default when the launching Intent has no flag extra. Besides choosing which user id
     * onRefresh queries, this value decides whether claiming is refused outright in case 1.
     */
    private int flag;
    //判定，0：我的优惠卷界面，1：他人的优惠卷界面
    private String user_id;//用户ID
    private MyVoucherProductAdapter adapter;

    /**
     * Starts as an empty VoucherProductMsg so the adapter can be built before any reply arrives.
     * Case 0 overwrites it with every parsed reply, including failed ones, and case 1 acts only
     * when it is non-null.
     */
    private VoucherProductMsg result;
    /**
     * One field is reused for every alert. Each case builds a new dialog, and each OK listener
     * dismisses whichever dialog the field holds at click time.
     */
    private CustomWalletAlertDialog dialog;
    private Context context;
    /**
     * Voucher details saved by case 1 and read again in case 2 to word the success message (type,
     * apply, voucher_amount).
     */
    private Bundle bundle;
    /**
     * 0：优惠卷的数据更新了
     * 1::有回调,判定是否登录或者是否是自己的
     * 2:领取优惠卷的回调
     * 112:购物车数量
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                //加载网络成功，进行数据处理
                case 0:
                    // msg.obj holds the raw reply text.
                    result = ShowParser2_5.getInstance().shop_voucher(msg.obj.toString());
                    switch (result.getCode()){
                        case 0:
                            // Copies the parsed list into a new ArrayList before giving it to the
                            // adapter, so the adapter receives a different list object than the
                            // one held by result.
                            List<VoucherProductModel> models = new ArrayList<>();
                            for (int i=0;i<result.getList().size();i++){
                                models.add(result.getList().get(i));
                            }
                            adapter.setDatas(models);
                            break;
                        default:
                            ShowDoTools.showTextToast(context,result.getMessage());
                    }
                    // Closes the progress dialog opened by onRefresh, whether or not the reply
                    // code was 0.
                    ShowDoTools.dismissprogressDialog();
                    break;
                //进行领取优惠卷的判定
                case 1:
                    bundle = (Bundle) msg.obj;
                    if(result!=null){
                        // With flag 0 the list is the viewer's own, so claiming is refused with an
                        // alert before login is even checked.
                        if(flag==0){
                            /**
                             * 无法领取自己的优惠卷
                             */
                            dialog = new CustomWalletAlertDialog(MyReceiveVoucherActivity.this);
                            dialog.builder();
                            dialog.setMiss(false);
                            dialog.setTitle("不能领取自己的优惠券");
                            dialog.setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }else {
                            // Without a login, the login screen opens for a result with request
                            // code 0, and this claim is not sent.
                            if(Constants.loginMsg == null){
                                Intent intent = new Intent(context,MyLoginRegActivity.class);
                                Activity activity = (Activity)context;
                                activity.startActivityForResult(intent,0);
                                activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                            }else {
                                // Any value other than 0 shows the already-claimed alert, and no
                                // request goes to the server.
                                if (bundle.getInt("received")==0) {//未领取
                                    ShowDoTools.showProgressDialog(MyReceiveVoucherActivity.this, "加载中");
                                    String type_id = bundle.getString("type_id");
                                    // The progress dialog shown just above is closed when case 2
                                    // runs.
                                    ShowHttpHelper2_5.getInstance().receive_shop_voucher(handler, Constants.loginMsg.getAuth_token(), type_id, 2);
                                } else {// 已经领取
                                    dialog = new CustomWalletAlertDialog(MyReceiveVoucherActivity.this);
                                    dialog.builder();
                                    dialog.setMiss(false);
                                    dialog.setTitle("该优惠券已经领过");
                                    dialog.setRedType();
                                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        }
                    }
                    break;
                case 2:
                   // Reply to a claim. The parsed code decides between the success and failure
                   // alerts, and the success text reuses the bundle saved by case 1.
                   ShowDoTools.dismissprogressDialog();
                    dialog = new CustomWalletAlertDialog(MyReceiveVoucherActivity.this);
                    dialog.builder();
                    dialog.setMiss(false);
                    VoucherProductReceiveMsg resultReceive = ShowParser2_5.getInstance().receive_shop_voucher(msg.obj.toString());
                    switch (resultReceive.getCode()){
                        case 0:
                            dialog.setTitle("您获得优惠券一张");
                            // For type 1, the apply text and voucher_amount are joined with no
                            // separator. For example, apply "A" and amount "5" give "A5". Other
                            // types show the apply text alone.
                            if(bundle.getInt("type")==1){
                                dialog.setVoucherMsg(bundle.getString("apply")+bundle.getString("voucher_amount"));
                            }else {
                                dialog.setVoucherMsg(bundle.getString("apply"));
                            }
                            dialog.setRedType();
                            dialog.setPositiveButton("确定",new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setNegativeButton("去逛逛",new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(MyReceiveVoucherActivity.this, MainActivityNew.class);
                                    // If a main activity is already in the task, CLEAR_TOP closes
                                    // every activity above it, this one included, instead of
                                    // stacking a second copy.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("receiveVoucher", true);
                                    startActivity(intent);
                                }
                            });
                            //更新此列表
                            onRefresh();
                            break;
                        default:
                            dialog.setTitle("领取优惠券失败");
                            dialog.setRedType();
                            dialog.setPositiveButton("确定",new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            break;
                    }
                    // Shown for both outcomes; the default branch covers every non-zero code.
                    dialog.show();
                    break;
                // Closes the progress dialog and shows msg.obj as a toast.
                case 100:
                    ShowDoTools.dismissprogressDialog();
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;
                case 112:
                    // A null count or the text "0" leaves the badge blank. For example, an obj of
                    // 3 shows "3", while "0" shows an empty string.
                    String s = "";
                    if(msg.obj!=null) {
                        if(!msg.obj.toString().equals("0")){
                            s = msg.obj.toString();
                        }
                    }
                    my_gouwudai_count.setText(s);
                    break;
            }
        }
    };

    /**
     * The order matters. inject must run before head_name is used, and flag and user_id must be
     * read from the Intent before prepareContent, because its onRefresh call depends on both.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_receive_voucher);
        context = this;
        ButterKnife.inject(this);
        head_name.setText(getString(R.string.my_receive_voucher));
        flag = getIntent().getIntExtra("flag",0);
        user_id = getIntent().getStringExtra("user_id");
        prepareContent();
    }
    /**
     * 实例化网络请求之前的一些操作
     */
    private void prepareContent() {
        // result must exist before the adapter is built from its list.
        result = new VoucherProductMsg();
        voucher_refresh_root.setRefreshListener(this);
        //设置咔咔镶嵌布局
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        voucher_data.setLayoutManager(staggeredGridLayoutManager);
        adapter = new MyVoucherProductAdapter(result.getList(),context,handler);
        voucher_data.setAdapter(adapter);
        // The cart count is read from Constants.CART_COUNT_NUM once, here. It is posted through
        // the handler, so the badge text is set only after this message is processed.
        setCartCount();
        onRefresh();
    }

    @Override
    public void onRefresh(RefreshableView view) {

    }

    @OnClick(R.id.head_common_back)
    void onClickBack(){
        this.finish();
    }

    @OnClick(R.id.my_gouwudai_iv_rel)
    void clickCart(){
        // With no login the cart is not opened; loginInfo shows the login screen instead.
        if(Constants.loginMsg==null){
            loginInfo();
        }else {
            startActivity(new Intent(MyReceiveVoucherActivity.this,CartActivity.class));

        }
    }

    /**
     * 加载优惠卷信息
     */
    private void onRefresh(){
        // Each load shows a progress dialog that the handler closes when the reply arrives.
        ShowDoTools.showProgressDialog(this,"加载中");
        /**
         * 加载自己的优惠卷或者他人的优惠卷
         */
        if(flag == 0){
            if(Constants.loginMsg!=null){
                ShowHttpHelper2_5.getInstance().shop_voucher(handler,Constants.loginMsg.getAuth_token(),Constants.loginMsg.getUser_id(),0);
            }else {
                ShowHttpHelper2_5.getInstance().shop_voucher(handler, "", user_id, 0);
            }
        }else {
            if(Constants.loginMsg!=null) {
                ShowHttpHelper2_5.getInstance().shop_voucher(handler, Constants.loginMsg.getAuth_token(), user_id, 0);
            }else {
                ShowHttpHelper2_5.getInstance().shop_voucher(handler, null, user_id, 0);
                Log.e("-----","额，我怎么登陆到期了呢、清高无我为什么");
            }
        }
    }
    /**
     * 刷新购物车数量
     */
    public void setCartCount(){
        // Posting through the handler means the TextView is updated on the handler's thread, which
        // is the main thread this activity was created on.
        Message msg = new Message();
        msg.obj = Constants.CART_COUNT_NUM;
        msg.what = 112;
        handler.sendMessage(msg);
    }
    /**
     * 跳转到登录界面
     */
    public void loginInfo(){
        // Uses the same request code 0 and slide-in animation as the login launch in case 1.
        Intent intent = new Intent(this,MyLoginRegActivity.class);
        startActivityForResult(intent,0);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

}
