/*
 * Builds the personal page: it inflates the layout, binds every id in CLICK_IDS to one click
 * handler, and on each onResume refreshes the header, the money row and the cart badge. Header and
 * money data arrive asynchronously from ShowHttpHelper and ShowHttpHelperNew into one Handler,
 * which switches on what and checks the view and login state before touching views. Login state is
 * always read from the shared Constants.loginMsg rather than cached. A MainActivityNew host also
 * receives the unread-message decision and the cart and setting results.
 */
package galsabex.showdo.my.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.cache.main.MyCacheFragment;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseUmengFragment;
import galsabex.showdo.common.bean.ExistCommentModel;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.forwardingreward.main.ForwardingRewardsActivity;
import galsabex.showdo.im.IMListActivity;
import galsabex.showdo.internal.di.components.DaggerShareCommonComponent;
import galsabex.showdo.my.FansListActivity;
import galsabex.showdo.my.FollowListActivity;
import galsabex.showdo.my.MyCollectionActivity;
import galsabex.showdo.my.MyOrderListActivity;
import galsabex.showdo.my.MyWalletActivity;
import galsabex.showdo.my.bean.MyPageMsg;
import galsabex.showdo.my.person_info_center.ContactCustomerServiceActivity;
import galsabex.showdo.my.person_info_center.MyPersonInfoActivity;
import galsabex.showdo.my.person_info_center.RecommendApplicationActivity;
import galsabex.showdo.my.voucher.MyVoucherActivity;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.pay.bean.MoneyInfoMsg;
import galsabex.showdo.setting.SettingActivity;
import galsabex.showdo.sharemanage.view.ShareManageActivity;
import galsabex.showdo.view.main.MainActivityNew;

/**
 * 我：头像昵称（未登录时为登录入口）、粉丝/关注/收藏数、余额收入，以及订单、购物袋、钱包、优惠券、主页、
 * 转发赚钱、分享管理、缓存、个人资料、推荐应用、联系客服、设置各入口。除推荐应用和联系客服外的入口都要求登录。
 */
public class MyGalsabexFragment extends BaseUmengFragment implements View.OnClickListener {

    ShowdoService showdoService;

    private ImageView my_galsabex_avatar;
    private TextView my_galsabex_nick_name;
    private TextView message_label;
    private TextView my_galsabex_fans;
    private TextView my_galsabex_follow;
    private TextView my_galsabex_collection;
    private TextView my_galsabex_balance;
    private TextView my_galsabex_total;
    private TextView my_galsabex_transfer_money;
    private TextView my_galsabex_cart_count;

    /**
     * Each id here is looked up in onCreateView, so every one must exist in fragment_my_galsabex
     * or setOnClickListener is called on null and throws; a new id also needs its own case in
     * onClick.
     */
    private static final int[] CLICK_IDS = {R.id.my_galsabex_head, R.id.my_galsabex_xiaoxi, R.id.my_galsabex_fans,
            R.id.my_galsabex_follow, R.id.my_galsabex_collection, R.id.my_galsabex_balance,
            R.id.my_galsabex_transfer_money, R.id.my_galsabex_order_all, R.id.my_galsabex_order_unpay,
            R.id.my_galsabex_order_paying, R.id.my_galsabex_order_done, R.id.my_galsabex_cart,
            R.id.my_galsabex_wallet, R.id.my_galsabex_voucher, R.id.my_galsabex_main_page,
            R.id.my_galsabex_forward_reward, R.id.my_galsabex_share_manage, R.id.my_galsabex_cache,
            R.id.my_galsabex_person_info, R.id.my_galsabex_recommend_application, R.id.my_galsabex_contact, R.id.my_galsabex_setting};

    /**
     * what 0: user/profile（头部），1: pay/money_info（余额等三项），11: 购物袋数量。
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null nick name view means onCreateView has not run yet. A null login means the
            // user logged out while a request was in flight, so late replies cannot overwrite the
            // logged-out placeholders. This check also drops what 11, so the cart badge only
            // updates while logged in.
            if (my_galsabex_nick_name == null || Constants.loginMsg == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // If the code is anything other than 0, the header keeps the name and avatar
                    // that setMessage already showed from the cached login.
                    MyPageMsg page = ShowParser.getInstance().parseProfile(msg.obj.toString());
                    if (page.getCode() == 0) {
                        my_galsabex_nick_name.setText(page.getNick_name());
                        ImageLoader.getInstance().displayImage(page.getAvatar(), my_galsabex_avatar);
                        my_galsabex_fans.setText("粉丝 " + page.getFans_count());
                        my_galsabex_follow.setText("关注 " + page.getFriend_shop_count());
                        my_galsabex_collection.setText("收藏 " + page.getFavorite_product_count());
                    }
                    break;
                case 1:
                    MoneyInfoMsg money = ShowParser.getInstance().parseMoneyInfoMsg(msg.obj.toString());
                    // On any code other than 0, the three labels keep their previous text.
                    if (money.getCode() == 0) {
                        my_galsabex_balance.setText("余额 " + money.getBalance());
                        my_galsabex_total.setText("总收入 " + money.getTotal());
                        my_galsabex_transfer_money.setText("转发收入 " + money.getTransfer_money());
                    }
                    break;
                case 11:
                    String cart_count = "";
                    // Null or "0" leaves the badge blank instead of showing 0.
                    if (msg.obj != null && !msg.obj.toString().equals("0")) {
                        cart_count = msg.obj.toString();
                    }
                    // Example: a CART_COUNT_NUM of "3" shows 3; "0" shows an empty badge.
                    my_galsabex_cart_count.setText(cart_count);
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the Dagger component from the application's component and a ShowdoServiceModule
        // around the app's Retrofit instance, then injects this fragment before any view exists.
        ShowDoApplication showDoApplication = ShowDoApplication.getInstance();
        DaggerShareCommonComponent.builder()
                .applicationComponent(showDoApplication.getApplicationComponent())
                .showdoServiceModule(new ShowdoServiceModule(showDoApplication.getRetrofit()))
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView and mActivity come from BaseUmengFragment, not from this class; the layout is
        // inflated without attaching, and the fragment manager then attaches it.
        rootView = inflater.inflate(R.layout.fragment_my_galsabex, container, false);
        my_galsabex_avatar = (ImageView) rootView.findViewById(R.id.my_galsabex_avatar);
        my_galsabex_nick_name = (TextView) rootView.findViewById(R.id.my_galsabex_nick_name);
        message_label = (TextView) rootView.findViewById(R.id.message_label);
        my_galsabex_fans = (TextView) rootView.findViewById(R.id.my_galsabex_fans);
        my_galsabex_follow = (TextView) rootView.findViewById(R.id.my_galsabex_follow);
        my_galsabex_collection = (TextView) rootView.findViewById(R.id.my_galsabex_collection);
        my_galsabex_balance = (TextView) rootView.findViewById(R.id.my_galsabex_balance);
        my_galsabex_total = (TextView) rootView.findViewById(R.id.my_galsabex_total);
        my_galsabex_transfer_money = (TextView) rootView.findViewById(R.id.my_galsabex_transfer_money);
        my_galsabex_cart_count = (TextView) rootView.findViewById(R.id.my_galsabex_cart_count);
        for (int id : CLICK_IDS) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this page, so a login or logout made elsewhere is picked up; the
        // three refreshes are independent, and their replies may arrive in any order.
        setMessage();
        setMoney();
        setCartCount();
    }

    /**
     * 头部：已登录显示 Constants.loginMsg 的昵称头像并向服务器取主页信息，未登录显示登录入口。
     */
    public void setMessage() {
        // Returns early until onCreateView has filled the label fields, so outside callers may
        // call this at any time.
        if (my_galsabex_nick_name == null) {
            return;
        }
        if (Constants.loginMsg == null) {
            my_galsabex_nick_name.setText("登录/注册");
            my_galsabex_avatar.setImageDrawable(null);
            my_galsabex_fans.setText("粉丝 0");
            my_galsabex_follow.setText("关注 0");
            my_galsabex_collection.setText("收藏 0");
            message_label.setVisibility(View.GONE);
        } else {
            // The cached name and avatar appear at once; profile then posts the server's answer to
            // handler as what 0, which may replace them and fills in the three counts.
            my_galsabex_nick_name.setText(Constants.loginMsg.getNick_name());
            ImageLoader.getInstance().displayImage(Constants.loginMsg.getAvatar(), my_galsabex_avatar);
            ShowHttpHelper.getInstance().profile(mActivity, handler, Constants.loginMsg.getAuth_token());
        }
    }

    /**
     * 余额、总收入、转发收入
     */
    public void setMoney() {
        if (my_galsabex_balance == null) {
            return;
        }
        if (Constants.loginMsg == null) {
            my_galsabex_balance.setText("余额 0");
            my_galsabex_total.setText("总收入 0");
            my_galsabex_transfer_money.setText("转发收入 0");
        } else {
            // Created inside the call, so it binds to the calling thread's Looper; setMoney has to
            // run on a thread that has one, normally the main thread, or the Handler constructor
            // throws.
            Handler moneyHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // MoneyInfo always answers with what 0; it is handled as what 1 here.
                    handler.obtainMessage(1, msg.obj).sendToTarget();
                }
            };
            ShowHttpHelperNew.getInstance().MoneyInfo(moneyHandler, Constants.loginMsg.getAuth_token());
        }
    }

    public void setCartCount() {
        // Sent through handler instead of setting text directly, so the badge changes on a later
        // pass of the loop and goes through the same view and login check.
        Message msg = new Message();
        msg.obj = Constants.CART_COUNT_NUM;
        msg.what = 11;
        handler.sendMessage(msg);
    }

    /**
     * These two only toggle the label, do nothing before the view exists, and ignore login state,
     * unlike setSquare_xiaoxi_count.
     */
    public void showRedDot() {
        if (message_label != null)
            message_label.setVisibility(View.VISIBLE);
    }

    public void hideRedDot() {
        if (message_label != null)
            message_label.setVisibility(View.GONE);
    }

    /**
     * 旧首页 main.MainActivity 传入融云未读数
     */
    public void setSquare_xiaoxi_count(String count) {
        if (message_label == null) {
            return;
        }
        // Example: logged in with "5" shows the dot; "0", "" or null hides it, and a logged-out
        // user never sees it.
        if (Constants.loginMsg != null && count != null && !"".equals(count) && !"0".equals(count)) {
            message_label.setVisibility(View.VISIBLE);
        } else {
            message_label.setVisibility(View.GONE);
        }
    }

    public void setSquare_xiaoxi_count(int count_int, ExistCommentModel mCommentModel) {
        // Has no effect unless the host is MainActivityNew; when logged in, this overload leaves
        // message_label alone and lets the activity's setMessageLabel decide.
        if (message_label == null || !(mActivity instanceof MainActivityNew)) return;
        MainActivityNew mainActivity = (MainActivityNew) mActivity;
        if (Constants.loginMsg == null) {
            message_label.setVisibility(View.GONE);
        } else {
            if (mCommentModel == null) {
                // Without a model, an unread count above 0 or either push flag equal to 1 turns
                // the label on.
                if (count_int > 0 || Constants.push_sys_count == 1 || Constants.push_comment_count == 1) {
                    mainActivity.setMessageLabel(true);
                } else {
                    mainActivity.setMessageLabel(false);
                }
            } else {
                // With a model, its three flags take the place of push_comment_count; for example
                // count_int 0, push_sys_count 0 and new_praise_type 1 still turn the label on.
                if (count_int > 0 || Constants.push_sys_count == 1 || mCommentModel.getNew_comment_type() > 0 || mCommentModel.getNew_attention_type() > 0 || mCommentModel.getNew_praise_type() > 0) {
                    mainActivity.setMessageLabel(true);
                } else {
                    mainActivity.setMessageLabel(false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These two are checked before the login test, so they open even for a logged-out user;
        // every other id requires Constants.loginMsg.
        if (id == R.id.my_galsabex_contact || id == R.id.my_galsabex_recommend_application) {
            Utils.startMyIntent(mActivity, id == R.id.my_galsabex_contact
                    ? ContactCustomerServiceActivity.class : RecommendApplicationActivity.class);
            return;
        }
        if (Constants.loginMsg == null) {
            // Opens the login flow and applies the slide transition to the host, then returns
            // without opening the tapped entry.
            Utils.loginInfo(mActivity);
            mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            return;
        }
        // Logs the id's resource name, e.g. my_galsabex_cart, which reads better than the
        // generated number.
        Log.i("app_log", "我的入口: " + getResources().getResourceEntryName(id));
        Intent intent = null;
        switch (id) {
            case R.id.my_galsabex_head:
            case R.id.my_galsabex_main_page:
                intent = new Intent(mActivity, MyMainPageActivity.class);
                intent.putExtra("flag", 0);
                break;
            case R.id.my_galsabex_xiaoxi:
                intent = new Intent(mActivity, IMListActivity.class);
                // The comment flags are copied only when the host is MainActivityNew and holds a
                // model; otherwise IMListActivity gets no such extras.
                ExistCommentModel mCommentModel = mActivity instanceof MainActivityNew
                        ? ((MainActivityNew) mActivity).getmCommentModel() : null;
                if (mCommentModel != null) {
                    intent.putExtra("new_comment_type", mCommentModel.getNew_comment_type());
                    intent.putExtra("new_praise_type", mCommentModel.getNew_praise_type());
                    intent.putExtra("new_attention_type", mCommentModel.getNew_attention_type());
                }
                break;
            case R.id.my_galsabex_fans:
                intent = new Intent(mActivity, FansListActivity.class);
                intent.putExtra("user_id", Constants.loginMsg.getUser_id());
                intent.putExtra("fans_flag", 101);
                break;
            case R.id.my_galsabex_follow:
                intent = new Intent(mActivity, FollowListActivity.class);
                intent.putExtra("user_id", Constants.loginMsg.getUser_id());
                break;
            case R.id.my_galsabex_collection:
                intent = new Intent(mActivity, MyCollectionActivity.class);
                break;
            case R.id.my_galsabex_balance:
            case R.id.my_galsabex_wallet:
                intent = new Intent(mActivity, MyWalletActivity.class);
                // Balance and wallet open the same screen and pass the login's phone number as the
                // mobile extra.
                intent.putExtra("mobile", Constants.loginMsg.getPhone_number());
                break;
            case R.id.my_galsabex_transfer_money:
            case R.id.my_galsabex_forward_reward:
                intent = new Intent(mActivity, ForwardingRewardsActivity.class);
                break;
            case R.id.my_galsabex_order_all:
                intent = orderIntent(100);
                break;
            case R.id.my_galsabex_order_unpay:
                intent = orderIntent(0);
                break;
            case R.id.my_galsabex_order_paying:
                intent = orderIntent(4);
                break;
            case R.id.my_galsabex_order_done:
                intent = orderIntent(3);
                break;
            // Started on the activity, not the fragment, so the result reaches the activity's
            // onActivityResult; the return skips the generic start below.
            case R.id.my_galsabex_cart:
                // MainActivityNew answers request 3 (result 8) with setCartCount().
                mActivity.startActivityForResult(new Intent(mActivity, CartActivity.class), 3);
                return;
            case R.id.my_galsabex_setting:
                // The home answers request 1 (result 1) by clearing the login and restarting.
                mActivity.startActivityForResult(new Intent(mActivity, SettingActivity.class), 1);
                return;
            case R.id.my_galsabex_voucher:
                intent = new Intent(mActivity, MyVoucherActivity.class);
                break;
            case R.id.my_galsabex_share_manage:
                intent = new Intent(mActivity, ShareManageActivity.class);
                break;
            // Adds MyCacheFragment over the whole content area with a back-stack entry, so Back
            // removes it; the cast throws ClassCastException if the host is not a
            // FragmentActivity.
            case R.id.my_galsabex_cache:
                ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, MyCacheFragment.newInstance("我的缓存", "hand"))
                        .addToBackStack(null).commit();
                return;
            case R.id.my_galsabex_person_info:
                intent = new Intent(mActivity, MyPersonInfoActivity.class);
                break;
        }
        // intent is null only for an id with no case above, and then the tap does nothing.
        if (intent != null) {
            Utils.startMyIntent(mActivity, intent);
        }
    }

    /**
     * flag 选中订单列表的页：100 全部，0 待付款，4 待收货，3 已完成
     */
    private Intent orderIntent(int flag) {
        // All four order entries open MyOrderListActivity and differ only in this extra.
        Intent intent = new Intent(mActivity, MyOrderListActivity.class);
        intent.putExtra("flag", flag);
        return intent;
    }
}
