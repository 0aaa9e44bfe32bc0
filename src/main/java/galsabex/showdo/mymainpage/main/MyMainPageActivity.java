/*
 * Shows a user's profile page: the signed-in user's own page when flag is 0, or another user's
 * page for any other flag, with that user's id taken from the intent. The header is loaded first,
 * and its first success starts the refresh layout. The refresh then asks for either the product
 * list or the normal list, depending on requestFlag, which the header fill has just set. Both list
 * responses are turned into one MyMainPageBean shape and given to MyMainPageAdapter, while each
 * list keeps its own page number, "more" state and request type, so switching tabs keeps both
 * lists. Scrolling drives the alpha of the hidden title bar and the sticky tab bar. Follow and
 * unfollow results come back through handler messages, and taps open the fans, follow, voucher,
 * chat, share and edit screens.
 */
package galsabex.showdo.mymainpage.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.cache.mvpimp.RetrofitPresenter;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.sensorsData.bean.SensorsCustomViewPage;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.im.fragment.MyRongFragmentActivity;
import galsabex.showdo.my.FansListActivity;
import galsabex.showdo.my.FavouriteListActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.MyMainPageBean;
import galsabex.showdo.my.bean.MyPageMsg;
import galsabex.showdo.my.bean.OtherPageMsg;
import galsabex.showdo.my.person_info_center.MyPersonInfoActivity;
import galsabex.showdo.my.voucher.MyReceiveVoucherActivity;
import galsabex.showdo.mymainpage.entity.MyNormalBean;
import galsabex.showdo.mymainpage.entity.MyProductBean;
import galsabex.showdo.mymainpage.entity.OtherNormalBean;
import galsabex.showdo.mymainpage.entity.OtherProductBean;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareActivity;
import galsabex.showdo.share.ShareMsg;

/**
 * 个人主页：区别是自己还是其他人的主页，导致显示以及相关请求的区别；动态显示商品和图文
 */
public class MyMainPageActivity extends BaseActivity<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

    /**
     * Inflated in initHeadView and added as the adapter's header, so it scrolls as list position
     * 0; onScrolled measures its bottom edge.
     */
    private View headView;
    private RoundImageViewByXfermode mMyAvatar;
    private ImageView mMyAvatarAuthentication;
    private BGARefreshLayout mBgaRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Page number of the last product page loaded successfully; a load-more asks for this plus
     * one, and only a successful load-more raises it.
     */
    private int productCurrentPage = 1;
    private int normalCurrentPage = 1;
    /**
     * Type of the request about to be sent, "refresh" or "load"; the refresh and load-more
     * callbacks set it before sending. productRequest and normalRequest copy it into their own
     * fields so each response is handled with the type it was sent with.
     */
    private String requestType = "refresh";
    private String productRequestType = "refresh";
    private String normalRequestType = "refresh";
    private TextView normalSortTv;
    private TextView productSortTv;
    private TextView mNickTv;
    private TextView mSignTv;
    private TextView mFansTv;
    private TextView mFollowTv;
    private TextView mEditPersonalTv;
    /**
     * Turns true after the first header or product success; after that, header reloads no longer
     * start a refresh on their own.
     */
    private boolean isRequested = false;
    private RelativeLayout mHideHeadRl;
    /**
     * Pixel values of 290dp and 75dp, computed in onCreate and used as scroll thresholds for the
     * header fade and the sticky bar.
     */
    private int headPxHeight;
    private int headHidePxHeight;
    private ImageView mBackIv;
    private ImageView mWhileBackIv;
    /**
     * 0 means the signed-in user's own page; any other value means another user's page. It is read
     * from the intent, with 0 as the default.
     */
    private int flag = 0;
    /**
     * Request codes whose results (follow list and profile editing) only reload the header in
     * onActivityResult.
     */
    private static final int FOR_RESULT_FOLLOW = 20;
    private static final int FOR_RESULT_EDIT = 30;
    private String user_id;
    private OtherPageMsg mOtherPageMsg;
    private LinearLayout mCallHimLL;
    private LinearLayout mIsFavedLL;
    private TextView mIsFavedTv;
    private LinearLayout mShareLL;
    private TextView mHeadNameTv;
    private MyPageMsg mMyPageMsg;
    private RelativeLayout mAvatarBkg;
    private ImageView mGenderIv;
    private ImageView mRenzhengIv;
    private ImageView mAddIv;
    /**
     * Kept only from the other-user profile, so that handler messages 10 and 11 can change the
     * fans label by one without reloading the header.
     */
    private int fansCount;//粉丝数
    /**
     * Written by the background thread in initViewBitmap and read on the main thread when message
     * 13 arrives.
     */
    private Bitmap bitmap;

    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to the
     * main looper and handleMessage runs on the UI thread. onClick passes it to the ShowHttpHelper
     * follow and unfollow calls, and initViewBitmap sends 13 when the blurred background is ready.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10://关注成功
                    mIsFavedTv.setText("已关注");
                    mAddIv.setVisibility(View.GONE);
                    // Example: with 5 fans, a follow success makes fansCount 6 and the label "粉丝
                    // 6"; an unfollow success then brings it back to 5.
                    fansCount++;
                    mFansTv.setText("粉丝 " + fansCount);
                    // Clicks on the follow button are turned off in onClick while the request is
                    // pending; each result turns them back on here.
                    mIsFavedLL.setClickable(true);
                    break;
                case 11://取消关注成功
                    mIsFavedTv.setText("关注");
                    mAddIv.setVisibility(View.VISIBLE);
                    fansCount--;
                    mFansTv.setText("粉丝 " + fansCount);
                    mIsFavedLL.setClickable(true);
                    break;
                case 13://头部模糊背景图已生成
                    img_head_bkg.setImageBitmap(bitmap);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The sticky views repeat the header's tab and voucher controls outside the list, so every
     * text, colour, bold or visibility change is applied to both copies of a control.
     */
    private LinearLayout mStickyLL;
    private TextView mStickyProductSortTv;
    private TextView mStickyNormalSortTv;
    private ImageView mMyAvatarBorder;
    private LinearLayout mStickyYouhuiquanLL;
    private LinearLayout mYouhuiquanLL;

    private MyMainPageAdapter mMyMainPageAdapter;
    private List<MyMainPageBean.ListBean> productList;
    private List<MyMainPageBean.ListBean> normalList;
    /**
     * Parameters of the last request of each kind, filled in productRequest, normalRequest and
     * headRequest.
     */
    private Map productMap;
    private Map normalMap;
    private Map headMap;
    /**
     * Lets onResume send the header request until one succeeds; after that, reloads come only from
     * onActivityResult or an empty-page refresh.
     */
    private boolean isHeadRequestDone = false;

    /**
     * Time of the last share launch; taps that come within Constants.button_jiange milliseconds of
     * it are ignored.
     */
    private long lastClick = 0;
    private ImageView img_head_bkg;

    /**
     * Selects the list that is shown and requested: "product", "normal", or "" when the user has
     * neither. With "", a refresh asks for the header again and load-more is refused.
     */
    private String requestFlag = "product";
    /**
     * Becomes false when the server answers code 2, which blocks load-more for that list; a
     * successful refresh sets it back to true.
     */
    private boolean productMoreable = true;
    private boolean normalMoreable = true;

    /**
     * Optional intent extras, "" when absent, sent with the page-stay event in onPause.
     */
    private String PageSource = "";
    private String TopicName = "";

    /**
     * Static description of onClick, built once in the class initializer; each click builds a join
     * point from it and hands that to ViewOnClickListenerAspectj.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyMainPageActivity.java", MyMainPageActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "galsabex.showdo.mymainpage.main.MyMainPageActivity", "android.view.View", "view", "", "void"), 906);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 20, 30 and 101 (the fans list opened from the own page) only reload the header.
        // Code 10 with result 1 or 2 also empties one stored list, gives that emptied list to the
        // adapter, and begins a refresh. The refresh then requests whichever list requestFlag
        // selects. Any other result code under 10 does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FOR_RESULT_FOLLOW:
                headRequest();
                break;
            case FOR_RESULT_EDIT:
                headRequest();
                break;
            case 101:
                headRequest();
                break;
            case 10:
                switch (resultCode) {
                    case 1:
                        headRequest();
                        // The refresh is started here explicitly because once isRequested is true,
                        // the header success no longer starts one.
                        if (normalList != null) normalList.clear();
                        mMyMainPageAdapter.initDatas(this, normalList);//先清空其他list
                        mBgaRefreshLayout.beginRefreshing();
                        break;
                    case 2:
                        headRequest();
                        if (productList != null) productList.clear();
                        mMyMainPageAdapter.initDatas(this, productList);//先清空其他list
                        mBgaRefreshLayout.beginRefreshing();
                        break;
                }
                break;
        }
    }

    /**
     * 没有登陆跳转登录注册界面
     */
    public void loginInfo() {
        // Uses request code 0, which onActivityResult does not handle, so returning from login
        // reloads nothing here.
        Intent intent = new Intent(MyMainPageActivity.this, MyLoginRegActivity.class);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    private void initViewBitmap(final String imgUrl) {
        // Decoding and blurring run on a new thread, off the UI thread. The result is stored in
        // the bitmap field, and message 13 makes the handler set it on the main thread. Any
        // exception is only printed, which leaves the previous background in place. Each header
        // fill starts a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bitmap = Utils.blurBitmap(ShowDoTools.getSmallBitmapFromUrl(imgUrl, 1000, 1000), MyMainPageActivity.this);
                    handler.sendEmptyMessage(13);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_main_page);
        // The dp thresholds are converted to pixels once, so the scroll listener can compare them
        // with raw child positions.
        headPxHeight = Utils.dip2px(this, 290);
        headHidePxHeight = Utils.dip2px(this, 75);

        mStickyLL = (LinearLayout) findViewById(R.id.sticky_LL);
        mStickyProductSortTv = (TextView) findViewById(R.id.sticky_sort_product_tv);
        mStickyProductSortTv.setOnClickListener(this);
        mStickyNormalSortTv = (TextView) findViewById(R.id.sticky_sort_normal_tv);
        mStickyNormalSortTv.setOnClickListener(this);
        mStickyYouhuiquanLL = (LinearLayout) findViewById(R.id.sticky_youhuiquan_ll);
        mStickyYouhuiquanLL.setOnClickListener(this);


        mHeadNameTv = (TextView) findViewById(R.id.head_name);
        Intent intent = getIntent();
        // A missing extra gives 0, which means the own page, with the id taken from the login
        // info; any other flag takes user_id from the intent.
        flag = intent.getIntExtra("flag", 0);
        if (flag == 0) {
            user_id = Constants.loginMsg.getUser_id();
        } else {
            user_id = getIntent().getStringExtra("user_id");
        }

        // The extras replace the "" defaults only when present, so onPause never sends null for
        // these.
        if (null != intent.getStringExtra("PageSource"))
            PageSource = getIntent().getStringExtra("PageSource");

        if (null != intent.getStringExtra("TopicName"))
            TopicName = getIntent().getStringExtra("TopicName");

        mHideHeadRl = (RelativeLayout) findViewById(R.id.my_main_hide_head);
        mBgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_refresh_layout);
        mBgaRefreshLayout.setDelegate(this);
        mBgaRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_topic);
        mBackIv = (ImageView) findViewById(R.id.topic_back);
        mWhileBackIv = (ImageView) findViewById(R.id.topic_back_while);
        mBackIv.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMyMainPageAdapter = new MyMainPageAdapter();
        // initHeadView reads flag to decide whether the edit button shows, so flag must already be
        // read; the header view must exist before addHeaderView.
        initHeadView();
        mMyMainPageAdapter.addHeaderView(headView);
        mMyMainPageAdapter.setFlag(flag);
        mRecyclerView.setAdapter(mMyMainPageAdapter);
        // While the header item is visible, the distance its bottom edge has moved up sets the
        // alpha of the title bar. Example without vouchers, at density 1: the alpha is (290 -
        // bottom) / 211, which gives 0 at bottom 290 and 1 at bottom 79. At bottom 79 and below,
        // which is 75 + 4, the sticky tabs appear.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getFirstVisiblePosition(recyclerView) == 0) {
                    // getChildAt(0) is the first attached child, which is the header because
                    // position 0 is the first visible item here.
                    int bottom = recyclerView.getLayoutManager().getChildAt(0).getBottom();
                    if (mStickyYouhuiquanLL.getVisibility() == View.GONE) {//不存在优惠券时动画临界值
                        float hh = (float) (headPxHeight - bottom) / (float) (headPxHeight - Utils.dip2px(MyMainPageActivity.this, 79));
                        mHideHeadRl.setAlpha(hh);
                        if (bottom > headHidePxHeight + Utils.dip2px(MyMainPageActivity.this, 4))
                        {
                            mStickyLL.setVisibility(View.GONE);
                        } else {
                            mHideHeadRl.setAlpha(1);
                            mStickyLL.setVisibility(View.VISIBLE);
                        }
                    } else {//存在优惠券时动画临界值
                        // With the voucher row shown, the header is treated as 40dp taller: the
                        // alpha is 0 at bottom 330 and reaches 1 at bottom 119, where the sticky
                        // bar appears (75 + 44).
                        float hh = (float) (headPxHeight + Utils.dip2px(MyMainPageActivity.this, 40) - bottom) / (float) (headPxHeight - Utils.dip2px(MyMainPageActivity.this, 79));
                        mHideHeadRl.setAlpha(hh);
                        if (bottom > headHidePxHeight + Utils.dip2px(MyMainPageActivity.this, 44))
                        {
                            mStickyLL.setVisibility(View.GONE);
                        } else {
                            mHideHeadRl.setAlpha(1);
                            mStickyLL.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Once the header has scrolled fully out of view, the title bar is opaque and
                    // the sticky tabs stay visible.
                    mHideHeadRl.setAlpha(1);
                    mStickyLL.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private int getFirstVisiblePosition(RecyclerView view) {
        // Returns the adapter position of the first visible item. A staggered grid gives the
        // smallest position across its spans, and any other layout manager gives 0.
        int position = 0;
        if (view.getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (view.getLayoutManager() instanceof GridLayoutManager) {
            position = ((GridLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (view.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) view.getLayoutManager();
            int[] firstPositions = new int[layoutManager.getSpanCount()];
            layoutManager.findFirstVisibleItemPositions(firstPositions);
            position = getMinPositions(firstPositions);
        }
        return position;
    }

    private int getMinPositions(int[] positions) {
        // Smallest value in the array; for example, {4, 2, 7} gives 2. An empty array gives
        // Integer.MAX_VALUE.
        int size = positions.length;
        int minPosition = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            minPosition = Math.min(minPosition, positions[i]);
        }
        return minPosition;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header is asked for on every resume until one success, so a failed first load is
        // tried again when the user returns.
        if (!isHeadRequestDone) {
            headRequest();
        }
        // Starts the timer for "ViewPageEvents"; onPause ends it with the same name, so each
        // visible period is measured.
        SensorsDataAPI.sharedInstance(this).trackTimerBegin("ViewPageEvents");

    }

    /**
     * track埋点：个人主页访问停留时长
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The properties record where the page was opened from, the page name, the topic and the
        // viewed user's id, and they go out with the timer that onResume started.
        JSONObject properties = new SensorsCustomViewPage.Builder().PageSource(PageSource)
                .PageName(ViewSourceEnum.GERENZHUYE.getStr())
                .TopicName(TopicName)
                .UserId(user_id)
                .build_json();
        SensorsDataAPI.sharedInstance(this).trackTimerEnd("ViewPageEvents", properties);

    }

    private void initHeadView() {
        // The view is inflated without a parent; the RecyclerView attaches it when the adapter
        // shows it as the header.
        headView = LayoutInflater.from(this).inflate(R.layout.my_main_page_head_layout, null, false);
        productSortTv = (TextView) headView.findViewById(R.id.sort_product_tv);
        normalSortTv = (TextView) headView.findViewById(R.id.sort_normal_tv);
        mEditPersonalTv = (TextView) headView.findViewById(R.id.edit_personal_information);
        img_head_bkg = (ImageView) headView.findViewById(R.id.img_head_bkg);
        // The edit button is shown and clickable only on the own page.
        if (flag == 0) {
            mEditPersonalTv.setVisibility(View.VISIBLE);
            mEditPersonalTv.setOnClickListener(this);
        } else {
            mEditPersonalTv.setVisibility(View.GONE);
        }
        mMyAvatar = (RoundImageViewByXfermode) headView.findViewById(R.id.main_page_my_avatar);
        mMyAvatarBorder = (ImageView) headView.findViewById(R.id.main_page_my_avatar_border);
        mMyAvatarAuthentication = (ImageView) headView.findViewById(R.id.main_page_my_image_authentication);
        mNickTv = (TextView) headView.findViewById(R.id.main_page_my_nickname);
        mSignTv = (TextView) headView.findViewById(R.id.main_page_my_signature);
        mFansTv = (TextView) headView.findViewById(R.id.main_page_my_fans);
        mFollowTv = (TextView) headView.findViewById(R.id.main_page_my_follow);
        mIsFavedTv = (TextView) headView.findViewById(R.id.main_pager_is_faved);
        mIsFavedLL = (LinearLayout) headView.findViewById(R.id.main_pager_is_faved_layout);
        mCallHimLL = (LinearLayout) headView.findViewById(R.id.call_him_layout);
        mShareLL = (LinearLayout) headView.findViewById(R.id.main_page_my_share_layout);
        mAvatarBkg = (RelativeLayout) headView.findViewById(R.id.my_galsabex_content_layout);
        mGenderIv = (ImageView) headView.findViewById(R.id.main_page_my_gender);
        mRenzhengIv = (ImageView) headView.findViewById(R.id.main_page_my_renzhengqitian);
        mAddIv = (ImageView) headView.findViewById(R.id.add_fav_iv);


        // Header and sticky controls share onClick, which treats both ids of a pair the same way.
        mYouhuiquanLL = (LinearLayout) headView.findViewById(R.id.youhuiquan_ll);
        mYouhuiquanLL.setOnClickListener(this);
        productSortTv.setOnClickListener(this);
        normalSortTv.setOnClickListener(this);
        mFollowTv.setOnClickListener(this);
        mFansTv.setOnClickListener(this);
        mShareLL.setOnClickListener(this);
        mCallHimLL.setOnClickListener(this);
        mIsFavedLL.setOnClickListener(this);
    }

    private void initialOtherHeadMsg(OtherPageMsg bean) {
        // The bean is kept so chat and share can read the nickname and avatar; mOtherPageMsg being
        // non-null is also how onClick knows another user's header has loaded.
        mOtherPageMsg = bean;
        mHeadNameTv.setText(bean.getNick_name() + "的主页");
        fansCount = bean.getFans_count();
        initViewBitmap(bean.getAvatar());
        ImageLoader.getInstance().displayImage(bean.getAvatar(), mMyAvatar);
        // The voucher row reads requestFlag before the count checks below update it; on the first
        // load that is still the initial "product".
        if (bean.getShop_coupon() == 1 && "product".equals(requestFlag)) {
            mYouhuiquanLL.setVisibility(View.VISIBLE);
            mStickyYouhuiquanLL.setVisibility(View.VISIBLE);
        } else {
            mYouhuiquanLL.setVisibility(View.GONE);
            mStickyYouhuiquanLL.setVisibility(View.GONE);
        }
        mCallHimLL.setVisibility(View.VISIBLE);
        mNickTv.setText(Utils.jiequStr(bean.getNick_name(), 13));
        // Badges are checked in the order vip, then official, then celebrity, and the first match
        // wins. Example: if_vip 0, if_official_vip 1 and if_celebrity_vip 1 show the official
        // badge. With none of them, the badge image is hidden.
        if (bean.getIf_vip() == 1) {
            mMyAvatarAuthentication.setImageResource(R.drawable.geren3x);
            mMyAvatarBorder.setImageResource(R.drawable.xiangqingyegeren3x);
        } else if (bean.getIf_official_vip() == 1) {
            mMyAvatarAuthentication.setImageResource(R.drawable.guanfang3x);
            mMyAvatarBorder.setImageResource(R.drawable.xiangqingyeguanfang3x);
        } else if (bean.getIf_celebrity_vip() == 1) {
            mMyAvatarAuthentication.setImageResource(R.drawable.daren3x);
            mMyAvatarBorder.setImageResource(R.drawable.xiangqingyedaren3x);
        } else {
            mMyAvatarAuthentication.setVisibility(View.GONE);
        }

        // An empty signature leaves whatever text the view already has.
        if (!TextUtils.isEmpty(bean.getSignature()))
            mSignTv.setText(bean.getSignature());
        // The follow label carries the follow state: onClick compares its text with "已关注" to
        // choose between unfollow and follow, so the string resource used here must read the same.
        if (bean.isIs_faved()) {
            mAddIv.setVisibility(View.GONE);
            mIsFavedTv.setText(R.string.item_attention_already_attention);
        } else {
            mAddIv.setVisibility(View.VISIBLE);
            mIsFavedTv.setText("关注");
        }

        productSortTv.setText("商品" + bean.getVideo_count());
        mStickyProductSortTv.setText("商品" + bean.getVideo_count());
        normalSortTv.setText("图文" + bean.getNormal_count());
        mStickyNormalSortTv.setText("图文" + bean.getNormal_count());
        mFansTv.setText("粉丝 " + bean.getFans_count());
        mFollowTv.setText("关注 " + bean.getFav_count());

        // Tab rules: a nonzero product count selects "product"; a zero count selects "normal" and
        // hides both product tabs. Example: counts 0 and 5 give requestFlag "normal" and only the
        // "图文5" tabs visible.
        if (bean.getVideo_count() != 0) {
            requestFlag = "product";
            productSortTv.setVisibility(View.VISIBLE);
            mStickyProductSortTv.setVisibility(View.VISIBLE);
        } else {
            requestFlag = "normal";
            normalSortTv.setTextColor(getResources().getColor(R.color.black));
            mStickyNormalSortTv.setTextColor(getResources().getColor(R.color.black));
            productSortTv.setVisibility(View.GONE);
            mStickyProductSortTv.setVisibility(View.GONE);
        }
        if (bean.getNormal_count() != 0) {
            normalSortTv.setVisibility(View.VISIBLE);
            mStickyNormalSortTv.setVisibility(View.VISIBLE);
        } else {
            normalSortTv.setVisibility(View.GONE);
            mStickyNormalSortTv.setVisibility(View.GONE);
        }

        // With both counts zero, requestFlag becomes "", and the lists are swapped for the empty
        // image. Its height is Constants.HEIGHT minus 290dp, and the title bar becomes
        // transparent.
        if ((bean.getVideo_count() == 0) && (bean.getNormal_count() == 0)) {
            requestFlag = "";
            headView.findViewById(R.id.main_page_my_layout).setVisibility(View.GONE);
            headView.findViewById(R.id.empty_iv).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.empty_iv).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,Constants.HEIGHT - Utils.dip2px(this,290)));
            mHideHeadRl.setAlpha(0);
        } else {
            // Bolds the pair of tabs for the list that will load first and un-bolds the other
            // pair.
            if (bean.getVideo_count() == 0) {
                setTextStyle(normalSortTv, mStickyNormalSortTv, productSortTv, mStickyProductSortTv);
            } else {//有商品时商品先显示
                setTextStyle(productSortTv, mStickyProductSortTv, normalSortTv, mStickyNormalSortTv);
            }
            headView.findViewById(R.id.main_page_my_layout).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.empty_iv).setVisibility(View.GONE);
        }

        // The follow button is shown only here; initialHeadMsg hides it on the own page.
        mIsFavedLL.setVisibility(View.VISIBLE);
    }

    private void initialHeadMsg(MyPageMsg bean) {
        // Fills the header for the own page. Unlike the other-user version, it hides chat and
        // follow, shows gender and agreement icons, takes the follow count from friend_shop_count,
        // does not set fansCount and does not change tab bolding.
        mMyPageMsg = bean;
        initViewBitmap(bean.getAvatar());
        ImageLoader.getInstance().displayImage(bean.getAvatar(), mMyAvatar);
        if (bean.getShop_coupon() == 1 && "product".equals(requestFlag)) {
            mYouhuiquanLL.setVisibility(View.VISIBLE);
            mStickyYouhuiquanLL.setVisibility(View.VISIBLE);
        } else {
            mYouhuiquanLL.setVisibility(View.GONE);
            mStickyYouhuiquanLL.setVisibility(View.GONE);
        }
        mCallHimLL.setVisibility(View.GONE);
        mIsFavedLL.setVisibility(View.GONE);

        if (bean.getIf_vip() == 1) {
            mMyAvatarAuthentication.setImageResource(R.drawable.geren3x);
            mMyAvatarBorder.setImageResource(R.drawable.xiangqingyegeren3x);
        } else if (bean.getIf_official_vip() == 1) {
            mMyAvatarAuthentication.setImageResource(R.drawable.guanfang3x);
            mMyAvatarBorder.setImageResource(R.drawable.xiangqingyeguanfang3x);
        } else if (bean.getIf_celebrity_vip() == 1) {
            mMyAvatarAuthentication.setImageResource(R.drawable.daren3x);
            mMyAvatarBorder.setImageResource(R.drawable.xiangqingyedaren3x);
        } else {
            mMyAvatarAuthentication.setVisibility(View.GONE);
        }


        mNickTv.setText(Utils.jiequStr(bean.getNick_name(), 10));

        // "1" and "0" each choose an icon; any other non-empty value shows the view with the image
        // it already has.
        if ((null != bean.getGender()) && !"".equals(bean.getGender())) {
            mGenderIv.setVisibility(View.VISIBLE);
            if ("1".equals(bean.getGender())) {
                mGenderIv.setImageResource(R.drawable.xiangqingye_nan2x);
            } else if ("0".equals(bean.getGender())) {
                mGenderIv.setImageResource(R.drawable.xiangqingye_nv2x);
            }
        }

        // The agreement icon is set if any entry equals "1"; the loop stops at the first match.
        for (int i = 0; i < bean.getShop_agreement().size(); i++) {
            if ("1".equals(bean.getShop_agreement().getString(i))) {
                mRenzhengIv.setImageResource(R.drawable.gerenzhuye_qitian2x);
                break;
            }
        }

        if (!TextUtils.isEmpty(bean.getSignature()))
            mSignTv.setText(bean.getSignature());
        productSortTv.setText("商品" + bean.getVideo_count());
        mStickyProductSortTv.setText("商品" + bean.getVideo_count());
        normalSortTv.setText("图文" + bean.getNormal_count());
        mStickyNormalSortTv.setText("图文" + bean.getNormal_count());
        mFansTv.setText("粉丝 " + bean.getFans_count());
        mFollowTv.setText("关注 " + bean.getFriend_shop_count());

        // Same tab rules as for another user's page; the result decides what the delayed refresh
        // after this header will ask for.
        if (bean.getVideo_count() == 0) {
            normalSortTv.setTextColor(getResources().getColor(R.color.black));
            mStickyNormalSortTv.setTextColor(getResources().getColor(R.color.black));
            productSortTv.setVisibility(View.GONE);
            mStickyProductSortTv.setVisibility(View.GONE);
            requestFlag = "normal";
        } else {
            productSortTv.setVisibility(View.VISIBLE);
            mStickyProductSortTv.setVisibility(View.VISIBLE);
            requestFlag = "product";
        }
        if (bean.getNormal_count() != 0) {
            normalSortTv.setVisibility(View.VISIBLE);
            mStickyNormalSortTv.setVisibility(View.VISIBLE);
        } else {
            normalSortTv.setVisibility(View.GONE);
            mStickyNormalSortTv.setVisibility(View.GONE);
        }

        if ((bean.getVideo_count() == 0) && (bean.getNormal_count() == 0)) {
            requestFlag = "";
            headView.findViewById(R.id.main_page_my_layout).setVisibility(View.GONE);
            headView.findViewById(R.id.empty_iv).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.empty_iv).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,Constants.HEIGHT - Utils.dip2px(this,290)));
            mHideHeadRl.setAlpha(0);
        } else {
            headView.findViewById(R.id.main_page_my_layout).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.empty_iv).setVisibility(View.GONE);
        }

    }


    private void productRequest() {
        // Pages hold 10 items. A refresh always asks for page 1, and a load-more asks for
        // productCurrentPage + 1. Example: after two pages have loaded, a load-more asks for page
        // 3. The own page sends the login token, and another user's page sends user_id instead.
        productMap = ShowDoApplication.getInstance().getParamMap();
        productMap.put("version", "1.5.0");
        productMap.put("item_count", "10");
        if ("refresh".equals(requestType)) {
            productMap.put("current_page", String.valueOf(1));
        } else {
            productMap.put("current_page", String.valueOf(productCurrentPage + 1));
        }
        if (flag == 0) {
            productMap.put("auth_token", Constants.loginMsg.getAuth_token());
            productMap.put("request_url", "user/user_video");
        } else {
            productMap.put("user_id", user_id);
            productMap.put("request_url", "product/other_product_list");
        }
        // Saves the request type with this request, so a later change to requestType does not
        // change how this response is handled.
        productRequestType = requestType;
        // The tag "productRequest" is how successData routes the response.
        mPresenter.startRequest(productMap, ERetrofitType.POST, "productRequest");
    }

    private void normalRequest() {
        // Mirrors productRequest for the normal list, with its own page counter, request type and
        // tag.
        normalMap = ShowDoApplication.getInstance().getParamMap();
        normalMap.put("version", "1.5.0");
        normalMap.put("item_count", "10");
        if ("refresh".equals(requestType)) {
            normalMap.put("current_page", String.valueOf(1));
        } else {
            normalMap.put("current_page", String.valueOf(normalCurrentPage + 1));
        }
        if (flag == 0) {
            normalMap.put("auth_token", Constants.loginMsg.getAuth_token());
            normalMap.put("request_url", "user/normal_list");
        } else {
            normalMap.put("user_id", user_id);
            normalMap.put("request_url", "product/other_normal_list");
        }
        normalRequestType = requestType;
        mPresenter.startRequest(normalMap, ERetrofitType.POST, "normalRequest");
    }


    private void headRequest() {
        // The own page adds the token only when login info exists and the token is non-empty;
        // another user's page sends user_id instead. The tag "headRequest" routes the reply.
        headMap = ShowDoApplication.getInstance().getParamMap();
        headMap.put("version", "1.0.0");
        if (flag == 0) {
            if (Constants.loginMsg != null) {
                String auth_token = Constants.loginMsg.getAuth_token();
                if (!TextUtils.isEmpty(auth_token))
                    headMap.put("auth_token", auth_token);
            }
            headMap.put("request_url", "user/profile");
        } else {
            headMap.put("user_id", user_id);
            headMap.put("request_url", "product/other_profile");
        }
        mPresenter.startRequest(headMap, ERetrofitType.POST, "headRequest");

    }

    @Override
    protected void initPresenter() {
        // Every request in this class is sent through this presenter's startRequest.
        mPresenter = new RetrofitPresenter<>();
    }

    /**
     * Does nothing; progress shows only through the refresh layout's indicator.
     */
    @Override
    public void showLoading(String s) {

    }

    @Override
    public void successData(String s, Object tag) {
        super.successData(s, tag);
        Thread.currentThread().getName();
        // The tag passed to startRequest picks the branch, so each tag string here must match the
        // one used by its request method.
        switch (String.valueOf(tag)) {
            case "headRequest":
                // The profile is parsed with the parser for the page type, and the header fill
                // sets requestFlag. Only before the first success is a refresh posted 500 ms
                // later; that refresh requests the list requestFlag now selects.
                if (flag == 0) {
                    MyPageMsg bean = ShowParser.getInstance().parseProfile(s);
                    initialHeadMsg(bean);
                    if (!isRequested) {
                        mBgaRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBgaRefreshLayout.beginRefreshing();
                            }
                        }, 500);
                    }
                } else {
                    OtherPageMsg bean = ShowParser.getInstance().parseOtherProfile(s);
                    initialOtherHeadMsg(bean);
                    if (!isRequested) {
                        mBgaRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBgaRefreshLayout.beginRefreshing();
                            }
                        }, 500);
                    }
                }
                if (!isHeadRequestDone) {
                    isHeadRequestDone = true;
                }
                // With no content, no list request will follow, so this response has to close the
                // refresh indicator itself. A refresh on an empty page sends only this header
                // request.
                if (TextUtils.isEmpty(requestFlag))
                    mBgaRefreshLayout.endRefreshing();
                if (!isRequested) {
                    isRequested = true;
                }
                break;
            case "productRequest":
                MyMainPageBean productBean;
                // Both response types are converted to MyMainPageBean so the adapter handles one
                // item shape.
                if (flag == 0) {
                    MyProductBean bean = GsonUtils.changeGsonToBean(s, MyProductBean.class);
                    productBean = resetMyProductBean(bean);
                } else {
                    OtherProductBean bean = GsonUtils.changeGsonToBean(s, OtherProductBean.class);
                    productBean = resetOtherProductBean(bean);
                }

                // Stored lists are always updated, but the adapter gets them only when the product
                // tab is selected. A response that arrives after a tab switch therefore does not
                // replace the other tab's items.
                boolean productShown = "product".equals(requestFlag);
                // Code 0 with refresh replaces the list, sets the page to 1 and allows more loads.
                // Code 0 with load appends and raises the page; for example, page 1 holding 10
                // items becomes page 2 holding 20. Code 2 means no more data. Any other code shows
                // the stored list again.
                if (productBean.getCode() == 0) {
                    if ("refresh".equals(productRequestType)) {
                        productMoreable = true;
                        productCurrentPage = 1;
                        productList = productBean.getList();
                        if (productShown) mMyMainPageAdapter.initDatas(this, productList);
                    } else {
                        productCurrentPage++;
                        productList.addAll(productBean.getList());
                        if (productShown) mMyMainPageAdapter.initDatas(this, productList);
                    }
                } else if (productBean.getCode() == 2) {
                    productMoreable = false;
                    if (productShown) {
                    View footview = LayoutInflater.from(this).inflate(R.layout.common_recycleview_bottom, null);
                    // When the product tab is showing, the end-of-list footer replaces the footer
                    // at index 0.
                    mMyMainPageAdapter.resetNum();
                    mMyMainPageAdapter.removeFooterView(0);
                    mMyMainPageAdapter.addFooterView(footview);
                    }
                } else if (productShown) {
                    mMyMainPageAdapter.initDatas(this, productList);
                }
                // The type this request was sent with picks which indicator to stop. errorData
                // makes the same choice, keyed on "load".
                if ("refresh".equals(productRequestType)) {
                    mBgaRefreshLayout.endRefreshing();
                } else {
                    mBgaRefreshLayout.endLoadingMore();
                }
                if (!isRequested) {
                    isRequested = true;
                }
                break;
            case "normalRequest":
                // Same handling as the product branch, for the normal list and its own paging
                // fields.
                MyMainPageBean normalBean;
                if (flag == 0) {
                    MyNormalBean bean = GsonUtils.changeGsonToBean(s, MyNormalBean.class);
                    normalBean = resetMyNormalBean(bean);
                } else {
                    OtherNormalBean bean = GsonUtils.changeGsonToBean(s, OtherNormalBean.class);
                    normalBean = resetOtherNormalBean(bean);
                }
                boolean normalShown = "normal".equals(requestFlag);
                if (normalBean.getCode() == 0) {
                    if ("refresh".equals(normalRequestType)) {
                        normalMoreable = true;
                        normalCurrentPage = 1;
                        normalList = normalBean.getList();
                        if (normalShown) mMyMainPageAdapter.initDatas(this, normalList);
                    } else {
                        normalCurrentPage++;
                        normalList.addAll(normalBean.getList());
                        if (normalShown) mMyMainPageAdapter.initDatas(this, normalList);
                    }
                } else if (normalBean.getCode() == 2) {//查询无数据
                    Log.i("ldskajflkd", "没有更多数据");
                    normalMoreable = false;
                    if (normalShown) {
                    View footview = LayoutInflater.from(this).inflate(R.layout.common_recycleview_bottom, null);
                    mMyMainPageAdapter.resetNum();
                    mMyMainPageAdapter.removeFooterView(0);
                    mMyMainPageAdapter.addFooterView(footview);
                    }
                } else if (normalShown) {
                    mMyMainPageAdapter.initDatas(this, normalList);
                }
                // Like the product branch, the type stored when the request was sent decides which
                // indicator stops.
                if ("refresh".equals(normalRequestType)) {
                    mBgaRefreshLayout.endRefreshing();
                } else {
                    mBgaRefreshLayout.endLoadingMore();
                }
                break;
        }
    }


    /**
     * 重置他人秀逗信息
     */
    private MyMainPageBean resetOtherNormalBean(OtherNormalBean bean) {
        // The message and code are copied, and each entry is mapped into a type 1 item. A null
        // list from the server becomes an empty list, so the code-0 branch in successData always
        // gets a list.
        MyMainPageBean myBean = new MyMainPageBean();
        myBean.setCode(bean.getCode());
        myBean.setMessage(bean.getMessage());
        List<MyMainPageBean.ListBean> list = new ArrayList<>();
        if (null != bean.getList()) {
            for (OtherNormalBean.ListBean listBean : bean.getList()) {
                MyMainPageBean.ListBean myListBean = new MyMainPageBean.ListBean();
                myListBean.setType(1);
                myListBean.setHeader_image(listBean.getNormal_video_head_image());
                myListBean.setId(listBean.getNormal_video_id());
                myListBean.setVideo_name(listBean.getNormal_video_title());
                myListBean.setVideo_play_count(listBean.getVideo_play_count());
                myListBean.setVideo_time(listBean.getPlay_time());
                myListBean.setNormal_views_count(listBean.getNormal_views_count());
                list.add(myListBean);
            }
        }
        myBean.setList(list);
        return myBean;
    }

    /**
     * 重置他人商品信息
     */
    private MyMainPageBean resetOtherProductBean(OtherProductBean bean) {
        // Each entry is mapped into a type 2 item, with prices, tip, total and view count; a null
        // list becomes an empty list.
        MyMainPageBean myBean = new MyMainPageBean();
        myBean.setCode(bean.getCode());
        myBean.setMessage(bean.getMessage());
        List<MyMainPageBean.ListBean> list = new ArrayList<>();
        if (null != bean.getList()) {
            for (OtherProductBean.ListBean listBean : bean.getList()) {
                MyMainPageBean.ListBean myListBean = new MyMainPageBean.ListBean();
                myListBean.setType(2);
                myListBean.setHeader_image(listBean.getProduct_head_image());
                myListBean.setId(listBean.getProduct_id());
                myListBean.setVideo_name(listBean.getProduct_name());
                myListBean.setVideo_play_count(listBean.getVideo_play_count());
                myListBean.setVideo_time(listBean.getPlay_time());
                myListBean.setForward_price(listBean.getForward_price());
                myListBean.setProduct_price(listBean.getProduct_price());
                myListBean.setProduct_tip(listBean.getProduct_tip());
                myListBean.setProduct_total(listBean.getProduct_total());
                myListBean.setProduct_views_count(listBean.getProduct_views_count());
                list.add(myListBean);
            }
        }
        myBean.setList(list);
        return myBean;
    }


    /**
     * 重置自己秀逗信息
     */
    private MyMainPageBean resetMyNormalBean(MyNormalBean bean) {
        // Same mapping as resetOtherNormalBean, reading from the own-page bean.
        MyMainPageBean myBean = new MyMainPageBean();
        myBean.setCode(bean.getCode());
        myBean.setMessage(bean.getMessage());
        List<MyMainPageBean.ListBean> list = new ArrayList<>();
        if (null != bean.getList()) {
            for (MyNormalBean.ListBean listBean : bean.getList()) {
                MyMainPageBean.ListBean myListBean = new MyMainPageBean.ListBean();
                myListBean.setType(1);
                myListBean.setHeader_image(listBean.getNormal_video_head_image());
                myListBean.setId(listBean.getNormal_video_id());
                myListBean.setVideo_name(listBean.getNormal_video_title());
                myListBean.setVideo_play_count(listBean.getVideo_play_count());
                myListBean.setVideo_time(listBean.getPlay_time());
                myListBean.setNormal_views_count(listBean.getNormal_views_count());
                list.add(myListBean);
            }
        }
        myBean.setList(list);
        return myBean;
    }


    /**
     * 重置自己商品信息
     */
    private MyMainPageBean resetMyProductBean(MyProductBean bean) {
        // Same mapping as resetOtherProductBean, except that product_tip is not copied.
        MyMainPageBean myBean = new MyMainPageBean();
        myBean.setCode(bean.getCode());
        myBean.setMessage(bean.getMessage());
        List<MyMainPageBean.ListBean> list = new ArrayList<>();
        if (null != bean.getList()) {
            for (MyProductBean.ListBean listBean : bean.getList()) {
                MyMainPageBean.ListBean myListBean = new MyMainPageBean.ListBean();
                myListBean.setType(2);
                myListBean.setHeader_image(listBean.getProduct_head_image());
                myListBean.setId(listBean.getProduct_id());
                myListBean.setVideo_name(listBean.getProduct_name());
                myListBean.setVideo_play_count(listBean.getVideo_play_count());
                myListBean.setVideo_time(listBean.getPlay_time());
                myListBean.setForward_price(listBean.getForward_price());
                myListBean.setProduct_price(listBean.getProduct_price());
                myListBean.setProduct_total(listBean.getProduct_total());
                myListBean.setProduct_views_count(listBean.getProduct_views_count());
                list.add(myListBean);
            }
        }
        myBean.setList(list);
        return myBean;
    }

    @Override
    public void errorData(EBean eBean) {
        super.errorData(eBean);
        // A failed header request also ends here; with requestType at its "refresh" default, the
        // refresh indicator closes.
        if ("load".equals(requestType)) {
            mBgaRefreshLayout.endLoadingMore();
        } else {
            mBgaRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Runs on pull-down or beginRefreshing. The request follows requestFlag, and when it is ""
        // the header is asked for again, so new content on an empty page can appear.
        requestType = "refresh";
        if ("product".equals(requestFlag))
            productRequest();
        else if ("normal".equals(requestFlag))
            normalRequest();
        else if (TextUtils.isEmpty(requestFlag))
            headRequest();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the layout out of the loading-more state when the selected list is
        // exhausted or the page is empty. Since requestFlag only ever holds "product", "normal" or
        // "", the final else asks for the normal list.
        if ("product".equals(requestFlag) && !productMoreable) {
            return false;
        }
        if ("normal".equals(requestFlag) && !normalMoreable) {
            return false;
        }
        if (TextUtils.isEmpty(requestFlag)) {//没有数据情况下禁止加载刷新
            return false;
        }
        requestType = "load";
        if ("product".equals(requestFlag))
            productRequest();
        else
            normalRequest();
        return true;
    }

    private void setTextStyle(TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        // The first two views, the selected tab and its sticky copy, are drawn fake-bold and the
        // last two are not; callers pass the pairs in that order.
        TextPaint tp1 = tv1.getPaint();
        tp1.setFakeBoldText(true);
        TextPaint tp2 = tv2.getPaint();
        tp2.setFakeBoldText(true);
        TextPaint tp3 = tv3.getPaint();
        tp3.setFakeBoldText(false);
        TextPaint tp4 = tv4.getPaint();
        tp4.setFakeBoldText(false);
    }

    @Override
    public void onClick(View view) {
        // The join point is built before the switch, and the finally block hands it to
        // ViewOnClickListenerAspectj even if a branch throws.
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            switch (view.getId()) {

                case R.id.sticky_youhuiquan_ll:
                case R.id.youhuiquan_ll:


                    // The page flag is passed on, and user_id is added for flag 1 so the voucher
                    // screen knows whose vouchers to show.
                    Intent gouwucheIntent = new Intent(this, MyReceiveVoucherActivity.class);
                    gouwucheIntent.putExtra("flag", flag);//0自己的 1 其他人的  主页

                    if (flag == 1)//其他人主页
                        gouwucheIntent.putExtra("user_id", user_id);
                    this.startActivity(gouwucheIntent);

                    break;

                case R.id.topic_back_while:
                // Either back icon closes the page.
                case R.id.topic_back:
                    finish();
                    break;
                case R.id.sticky_sort_product_tv:
                case R.id.sort_product_tv://点击商品
                    // requestFlag is set before any refresh, because the refresh callback reads it
                    // to choose the list.
                    setTextStyle(productSortTv, mStickyProductSortTv, normalSortTv, mStickyNormalSortTv);
                    requestFlag = "product";
                    // When more pages are possible, a leftover end footer from the other tab is
                    // removed. When the list is exhausted, the end footer is put back in place of
                    // the one at index 0.
                    if (productMoreable) {//移除footview，不会出现两个footview
                        if (mMyMainPageAdapter.getFooterViews().size() == 1)
                            mMyMainPageAdapter.removeFooterView(0);
                    } else {
                        View footview = LayoutInflater.from(this).inflate(R.layout.common_recycleview_bottom, null);
                        mMyMainPageAdapter.resetNum();
                        mMyMainPageAdapter.removeFooterView(0);
                        mMyMainPageAdapter.addFooterView(footview);
                    }

                    if (productList == null) {
                        productList = new ArrayList<>();
                    }
                    // An empty or never-loaded list starts a refresh for page 1; otherwise the
                    // stored list is shown without a request.
                    if (productList.size() == 0)
                        mBgaRefreshLayout.beginRefreshing();
                    else
                        mMyMainPageAdapter.initDatas(this, productList);
                    productSortTv.setTextColor(getResources().getColor(R.color.black));
                    mStickyProductSortTv.setTextColor(getResources().getColor(R.color.black));
                    normalSortTv.setTextColor(getResources().getColor(R.color.sbc_header_text));
                    mStickyNormalSortTv.setTextColor(getResources().getColor(R.color.sbc_header_text));
                    break;
                case R.id.sticky_sort_normal_tv:
                case R.id.sort_normal_tv:    //点击图文
                    // Mirror of the product tab branch, for the normal list and its paging state.
                    setTextStyle(normalSortTv, mStickyNormalSortTv, productSortTv, mStickyProductSortTv);
                    requestFlag = "normal";
                    if (normalMoreable) {
                        if (mMyMainPageAdapter.getFooterViews().size() == 1)
                            mMyMainPageAdapter.removeFooterView(0);
                    } else {
                        View footview = LayoutInflater.from(this).inflate(R.layout.common_recycleview_bottom, null);
                        mMyMainPageAdapter.resetNum();
                        mMyMainPageAdapter.removeFooterView(0);
                        mMyMainPageAdapter.addFooterView(footview);
                    }
                    if (normalList == null) {
                        normalList = new ArrayList<>();
                    }
                    if (normalList.size() == 0)//集合长度为零和刷新数据后返回空数据
                        mBgaRefreshLayout.beginRefreshing();
                    else
                        mMyMainPageAdapter.initDatas(this, normalList);
                    normalSortTv.setTextColor(getResources().getColor(R.color.black));
                    mStickyNormalSortTv.setTextColor(getResources().getColor(R.color.black));
                    productSortTv.setTextColor(getResources().getColor(R.color.sbc_header_text));
                    mStickyProductSortTv.setTextColor(getResources().getColor(R.color.sbc_header_text));
                    break;

                case R.id.main_page_my_fans:  //粉丝

                    // A login is required, or the login screen opens. The own page uses request
                    // code 101, which reloads the header on return; another user's page uses 102.
                    if (Constants.loginMsg != null) {
                        Intent intent7 = new Intent(MyMainPageActivity.this, FansListActivity.class);
                        if (!TextUtils.isEmpty(user_id))
                            intent7.putExtra("user_id", user_id);
                        if (flag == 0) {
                            intent7.putExtra("fans_flag", 101);
                            startActivityForResult(intent7, 101);//区分 从个人主页进入
                        } else {
                            intent7.putExtra("fans_flag", 102);
                            startActivityForResult(intent7, 102);//区分 从他人主页进入
                        }
                    } else {
                        Intent intent7 = new Intent(MyMainPageActivity.this, MyLoginRegActivity.class);
                        startActivity(intent7);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    }
                    break;
                case R.id.main_page_my_follow: //关注数量

                    // The own page opens the follow list with FOR_RESULT_FOLLOW, so the header
                    // counts reload on return; another user's page opens it without a result.
                    if (Constants.loginMsg != null) {
                        Intent intent6 = new Intent(MyMainPageActivity.this, FavouriteListActivity.class);
                        if (!TextUtils.isEmpty(user_id))
                            intent6.putExtra("user_id", user_id);
                        if (flag == 1) {
                            intent6.putExtra("favourite_flag", 104);
                            startActivity(intent6);
                        } else {
                            intent6.putExtra("favourite_flag", 103);
                            startActivityForResult(intent6, FOR_RESULT_FOLLOW);
                        }
                    } else {
                        Intent intent6 = new Intent(MyMainPageActivity.this, MyLoginRegActivity.class);
                        startActivity(intent6);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    }
                    break;

                case R.id.main_pager_is_faved_layout://是否关注了他
                    // The label text chooses unfollow or follow. The button is disabled until
                    // handler message 10 or 11 re-enables it, which blocks repeated taps while a
                    // call is pending.
                    if (Constants.loginMsg != null) {
                        if ("已关注".equals(mIsFavedTv.getText().toString())) {
                            ShowHttpHelper.getInstance().delFellowSeller(MyMainPageActivity.this, handler, Constants.loginMsg.getAuth_token(), user_id);
                            mIsFavedLL.setClickable(false);
                        } else {
                            ShowHttpHelper.getInstance().fellowSeller(MyMainPageActivity.this, handler, Constants.loginMsg.getAuth_token(), user_id);
                            mIsFavedLL.setClickable(false);
                        }
                    } else {
                        Intent intent5 = new Intent(MyMainPageActivity.this, MyLoginRegActivity.class);
                        startActivity(intent5);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    }
                    break;

                case R.id.call_him_layout: //联系商户
                    if (Constants.loginMsg != null) {
                        // mOtherPageMsg is set only by initialOtherHeadMsg, so it is null on the
                        // own page or before another user's header has loaded.
                        if (mOtherPageMsg != null) {
                            String nick_name = mOtherPageMsg.getNick_name();
                            String avatar = mOtherPageMsg.getAvatar();
                            Intent intent4 = new Intent(MyMainPageActivity.this, MyRongFragmentActivity.class);
                            intent4.putExtra("target_id", user_id);
                            intent4.putExtra("nickname", nick_name);
                            intent4.putExtra("avatar", avatar);
                            intent4.putExtra("flag", 1);
                            startActivity(intent4);
                        } else {
                            ShowDoTools.showTextToast(MyMainPageActivity.this, "不能和自己聊天");
                        }
                    } else {
                        Intent intent4 = new Intent(MyMainPageActivity.this, MyLoginRegActivity.class);
                        startActivity(intent4);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    }

                    break;

                case R.id.main_page_my_share_layout://转发主页
                    if (flag == 0) {

                        // Sharing uses the profile loaded by the header, so a null bean shows a
                        // toast instead. A tap sooner than Constants.button_jiange milliseconds
                        // after the last launch is ignored.
                        long currentTime = System.currentTimeMillis();
                        if (mMyPageMsg != null) {  //自己主页转发

                            if (currentTime - lastClick >= Constants.button_jiange) {
                                // The forward type, id and item type are stored in static fields
                                // of Constants before ShareActivity starts.
                                Constants.forwardOtherMsg = new ForwardOtherMsg();
                                Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_MAINPAGE);//确定转发方式
                                Constants.forwardOtherMsg.setId(user_id);
                                Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                                Constants.forwardCallbackRequestMsg.setItem_id(user_id);
                                Constants.forwardCallbackRequestMsg.setItem_type("3");

                                //获取自己信息 赋值转发
                                ShareMsg shareMsg = new ShareMsg();
                                shareMsg.setShare_detail("");
                                // The share image comes from the login avatar, or is empty if
                                // there is no login info; the title comes from the loaded profile.
                                String avatar = "";
                                if (Constants.loginMsg != null)
                                    avatar = Constants.loginMsg.getAvatar();
                                shareMsg.setShare_img(avatar);
                                shareMsg.setShare_title(mMyPageMsg.getNick_name());
                                Intent intent = new Intent(this, ShareActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("shareMsg", shareMsg);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // lastClick changes only after a launch, so ignored taps do not
                                // extend the waiting interval.
                                lastClick = System.currentTimeMillis();
                            }


                        } else {
                            ShowDoTools.showTextToast(MyMainPageActivity.this, "无转发数据，可能您已断网");
                        }
                    } else { //他人主页转发
                        long currentTime = System.currentTimeMillis();
                        if (mOtherPageMsg != null) {
                            if (currentTime - lastClick >= Constants.button_jiange) {
                                Constants.forwardOtherMsg = new ForwardOtherMsg();
                                Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_MAINPAGE);//确定转发方式
                                Constants.forwardOtherMsg.setId(user_id);
                                Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                                Constants.forwardCallbackRequestMsg.setItem_id(user_id);
                                Constants.forwardCallbackRequestMsg.setItem_type("3");
                                //获取他人信息 赋值转发
                                ShareMsg shareMsg = new ShareMsg();
                                shareMsg.setShare_detail("");
                                // For another user's page, both the image and the title come from
                                // that user's loaded profile.
                                shareMsg.setShare_img(mOtherPageMsg.getAvatar());
                                shareMsg.setShare_title(mOtherPageMsg.getNick_name());

                                Intent intent = new Intent(this, ShareActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("shareMsg", shareMsg);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                lastClick = System.currentTimeMillis();
                            }

                        } else {
                            ShowDoTools.showTextToast(MyMainPageActivity.this, "无转发数据，可能您已断网");
                        }
                    }
                    break;
                case R.id.edit_personal_information:
                    Intent intent3 = new Intent(MyMainPageActivity.this, MyPersonInfoActivity.class);
                    // Started for FOR_RESULT_EDIT, so the header reloads with the edited profile
                    // on return.
                    startActivityForResult(intent3, FOR_RESULT_EDIT);
                    break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
        }
    }
}
