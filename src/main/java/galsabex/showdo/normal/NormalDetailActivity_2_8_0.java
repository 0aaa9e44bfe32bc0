/*
 * Shows one posted item with its author header, a bottom bar (products, comment, like, share) and
 * a paged comment list, and handles follow, like, share, comment, report, save and delete on it.
 * onCreate reads the intent extras, sizes the bar, builds the adapter and requests the detail. The
 * detail reply fills the header and bar and posts message 10, which requests the first comment
 * page; load-more fetches later pages. Replies arrive through successData, keyed by request tag,
 * or as Messages on mHandler and attentionHandler, which update mNormalDetailMsg and redraw fixed
 * adapter rows. Child editors report back through onActivityResult with request code 30.
 */
package galsabex.showdo.normal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.XRecyclerView;
import galsabex.showdo.cache.download.DownloadService;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseAppCompatActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.customclass.MyDefaultItemAnimator;
import galsabex.showdo.common.sensorsData.bean.SensorsCustomViewPage;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.CreateErWeiMa;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.common.tool.ToastUtils;
import galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog;
import galsabex.showdo.common.view.CircularProgressBar.CustomAlertDialog;
import galsabex.showdo.common.view.CircularProgressBar.WriteAlertDialog;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.adapter.NormalDetailCommentAdapter;
import galsabex.showdo.normal.bean.NormalCommentMsg2_5_9;
import galsabex.showdo.normal.bean.NormalDetailMsg;
import galsabex.showdo.normal.bean.ZanCount;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareActivity;
import galsabex.showdo.share.ShareMsg;
import galsabex.showdo.square.TwoDimensionCodeActivity;

/**
 * description：日常详情页面
 */

public class NormalDetailActivity_2_8_0 extends BaseAppCompatActivity<String ,EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Set to this in onCreate. It serves as the Context for intents, dialogs and HTTP helper
     * calls, including calls made from inside anonymous listeners, where this would be the
     * listener.
     */
    public NormalDetailActivity_2_8_0 context;

    /**
     * Created in prepareContnet. The row offsets this class uses treat adapter rows 0 to 4 as
     * header rows, with row 3 showing the like and share counts. Hot comments start at row 5, and
     * regular comments follow the hot list.
     */
    public NormalDetailCommentAdapter mNormalDetailCommentAdapter;

    @InjectView(R.id.normal_detail_refresh)
    BGARefreshLayout normal_detail_refresh;

    @InjectView(R.id.normal_detail_data)
    XRecyclerView normal_detail_data;

    @InjectView(R.id.right_option)
    ImageView right_option;


    @InjectView(R.id.normal_detail_avatar_1)
    RoundImageViewByXfermode normal_detail_avatar_1;
    @InjectView(R.id.main_page_my_avatar_border_1)
    ImageView main_page_my_avatar_border_1;
    @InjectView(R.id.normal_detail_my_image_authentication_1)
    ImageView normal_detail_my_image_authentication_1;
    @InjectView(R.id.id_follow_1)
    ImageView id_follow_1;
    @InjectView(R.id.normal_detail_nickname_1)
    TextView normal_detail_nickname_1;
    @InjectView(R.id.normal_detail_user_fans_1)
    TextView normal_detail_user_fans_1;
    @InjectView(R.id.normal_detail_user_attention_1)
    TextView normal_detail_user_attention_1;

    @InjectView(R.id.product_detail_buy_1)
    TextView product_detail_buy_1;
    @InjectView(R.id.product_detail_buy_over_1)
    TextView product_detail_buy_over_1;

    @InjectView(R.id.edit_comment)
    TextView edit_comment;
    @InjectView(R.id.xiaoxi)
    ImageView xiaoxi;
    @InjectView(R.id.gouwuche)
    ImageView gouwuche;

    @InjectView(R.id.xiaoxi_layout)
    LinearLayout xiaoxi_layout;
    @InjectView(R.id.gouwuche_layout)
    LinearLayout gouwuche_layout;

    private ReturnMsgModel commonReturn;
    /**
     * Holds the last parsed comment page. Each GET_HOT_COMMENT_LIST reply replaces it.
     */
    private NormalCommentMsg2_5_9 result;

    /**
     * Measured widths of the two bar icons. Global-layout listeners in initProductOptionItem fill
     * them, and the remaining bar space is split into padding from them.
     */
    int xiaoxi_width;
    int gouwuche_width;

    /**
     * Item id read from the intent. It is sent with every request here and goes into the share,
     * report, download and QR targets.
     */
    private String normal_video_id = "";
    private String activity_id = "";
    private String setResult = "";
    private String ban_flag = "";
    /**
     * current_page is the last comment page already shown. It advances only when a load-more page
     * comes back with code 0. item_count is the page size sent with every comment request.
     */
    private int current_page = 1;
    private int item_count = 10;

    //1:说明加载更多
    private int updateorLoadmoreFlag = 0;

    LinearLayoutManager linearLayoutManager;

    private int mScrollState;

    /**
     * Content type code sent as the report type by reportNormal.
     */
    private final int detailType = 2;

    /**
     * Stays null until the first detail reply is parsed. like(), share(), comment() and
     * right_option() return early while it is null, and most mHandler cases read it without a
     * check.
     */
    NormalDetailMsg mNormalDetailMsg;

    /**
     * Like state as the caller sees it. It defaults to true when the intent omits it and becomes
     * false after a successful removal (message 40). While it is false, leaving the screen sets
     * result 1.
     */
    private boolean is_like;
    /**
     * Raw JSON text of the response's internal_products field. It is kept as a string so
     * ProductListActivity receives it unchanged.
     */
    private String internal_products_json;

    /**
     * Page source and topic for the analytics event ended in onPause. Each stays empty when the
     * intent omits it.
     */
    private String PageSource = "";
    private String TopicName = "";

    /**
     * Copied from the intent and sent unchanged with the detail request.
     */
    private int haowu_state = 0;
    /**
     * Sent with the view-count request only when it is non-empty.
     */
    private String classify_id = "";

    /**
     * Playable video links taken from the detail reply. They decide whether the save-video option
     * appears and are passed to the share screen.
     */
    private ArrayList<String> videoUrlList;

    /**
     * Start position from the intent, handed to the adapter's constructor.
     */
    private int current_play_position = 0;

    /**
     * Timestamps of the last accepted share and the last accepted follow tap. A new action is
     * taken only when more than Constants.button_jiange milliseconds have passed, and the two
     * actions are throttled separately.
     */
    long lastClick;
    long lastClick1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject looks the views up by id, and both must
        // happen before any injected field is touched below.
        this.setContentView(R.layout.activity_normal_detail_new_2_8_0);
        ButterKnife.inject(this);
        context = this;
        // Extras are read before prepareContnet runs. The adapter receives normal_video_id and
        // current_play_position in its constructor, and the detail request sends normal_video_id
        // and haowu_state.
        haowu_state = getIntent().getIntExtra("haowu_state",0);
        current_play_position = getIntent().getIntExtra("current_play_position",0);
        if(getIntent().getStringExtra("classify_id") != null){
            classify_id = getIntent().getStringExtra("classify_id");
        }
        if(getIntent().getStringExtra("PageSource") != null){
            PageSource = getIntent().getStringExtra("PageSource");
        }

        if(getIntent().getStringExtra("TopicName") != null){
            TopicName = getIntent().getStringExtra("TopicName");
        }

        if (!("setResult".equals(setResult) && "ban_flag".equals(ban_flag))) {
            normal_video_id = getIntent().getStringExtra("normal_video_id");
        }

        if(getIntent().getStringExtra("activity_id") != null){
            activity_id = getIntent().getStringExtra("activity_id");
        }

        // Because the default is true, a caller that passes no flag gets result 1 only if the user
        // removes the like on this screen.
        is_like = getIntent().getBooleanExtra("is_like",true);

        normal_detail_data.setItemAnimator(new MyDefaultItemAnimator());
        // On every scroll-state change, if the first visible row is past index 2, the adapter's
        // player is reset. For example, first visible row 3 resets it and row 2 does not.
        // linearLayoutManager is read here but assigned later, in prepareContnet, which runs in
        // this same onCreate.
        normal_detail_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (linearLayoutManager.findFirstVisibleItemPosition() > 2) {
                    mNormalDetailCommentAdapter.resetPlayer();
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Sizes the bottom bar before prepareContnet fires the first request, so the bar is laid
        // out before the detail reply fills it.
        initProductOptionItem();
        prepareContnet();
        // Lets the content lay out under the status bar, with stable insets when the system bars
        // change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }


    /**
     * 功能描述   初始化底部商品购买购物车模块
     */
    public void initProductOptionItem() {
        // Widths are fractions of Constants.WIDTH: 34% for each buy button and 30% for the comment
        // box. With a width of 1080 that gives 367 and 324 pixels. The LayoutParams objects are
        // edited in place rather than set again.
        int width = Constants.WIDTH;
        int buy_width = (int) (width * 0.34);
        int edit_width = (int) (width * 0.3);
        // gouwuche gets its drawable here, before measurement, so the width measured below
        // reflects this icon.
        gouwuche.setImageResource(R.drawable.xiangqing_zhuanfa);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) product_detail_buy_1.getLayoutParams();
        layoutParams.width = buy_width;

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) product_detail_buy_over_1.getLayoutParams();
        layoutParams1.width = buy_width;

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) edit_comment.getLayoutParams();
        layoutParams2.width = edit_width;


        // The listener runs on each layout pass until xiaoxi reports a non-zero width, then
        // removes itself so later passes do not overwrite xiaoxi_width.
        ViewTreeObserver ovt = xiaoxi.getViewTreeObserver();
        ovt.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                xiaoxi_width = xiaoxi.getMeasuredWidth();
                if (xiaoxi_width > 0) {
                    xiaoxi.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        final int finalWidth = width;
        ViewTreeObserver ovt1 = gouwuche.getViewTreeObserver();
        // Once gouwuche is measured, 32% of the width is shared by the two icons. p is a third of
        // what is left after both icon widths; each row gets p on its outer side and p/2 on its
        // inner side. Example: width 1080, icons 60 each, gives (345.6 - 120) / 3 = 75.
        // xiaoxi_layout then gets padding 75 left and 37 right, gouwuche_layout 37 left and 75
        // right. If xiaoxi_width is still 0 at this point, p is computed without it.
        ovt1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                gouwuche_width = gouwuche.getMeasuredWidth();
                if (gouwuche_width > 0) {
                    gouwuche.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int p = (int) ((finalWidth * 0.32 - (xiaoxi_width + gouwuche_width)) / 3);
                    xiaoxi_layout.setPadding(p, 0, p / 2, 0);
                    gouwuche_layout.setPadding(p / 2, 0, p, 0);
                }
            }
        });
    }

    /**
     * 获取 RecyclerView 第一个可见条目的位置
     *
     * @param view  当前的RecyclerView
     */
    private int getFirstVisiblePosition(RecyclerView view) {
        // Returns 0 when the layout manager is none of the three types. For a staggered grid it
        // returns the smallest first-visible index over all spans.
        int position = 0;
        if (view.getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (view.getLayoutManager() instanceof GridLayoutManager) {
            position = ((GridLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (view.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) view.getLayoutManager();
            int[] firstPositions = layoutManager.findFirstVisibleItemPositions(new int[layoutManager.getSpanCount()]);
            position = getMinPositions(firstPositions);
        }
        return position;
    }

    /**
     * Returns the smallest entry: [4, 2, 7] gives 2. An empty array gives Integer.MAX_VALUE.
     */
    private int getMinPositions(int[] positions) {
        int size = positions.length;
        int minPosition = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            minPosition = Math.min(minPosition, positions[i]);
        }
        return minPosition;
    }
    /**
     * Reports one view of this item (type 2) to incr/item_incr, adding classify_id only when one
     * was passed in. The map is signed by Utils.getSignFromMap after every parameter is added.
     * successData has no branch for the ITEM_INCR tag, so only the base class sees the reply.
     */
    private void scanIncr() {
        Map<String, Object> map = getParamMap();
        map.put("version", "2.8.0");
        map.put("request_url", "incr/item_incr");
        map.put("item_id", normal_video_id);
        map.put("type", 2);
        if(!"".equals(classify_id)){
            map.put("classify_id",classify_id);
        }
        map = Utils.getSignFromMap(map);
        mPresenter.startRequest(map, ERetrofitType.POST, "ITEM_INCR");
    }

    public void prepareContnet() {
        right_option.setImageResource(R.drawable.xiangqingye_gengduo);

        normal_detail_refresh.setDelegate(this);
        // Pull-down refresh is disabled, so the refresh layout here serves only load-more, through
        // onBGARefreshLayoutBeginLoadingMore.
        normal_detail_refresh.setPullDownRefreshEnable(false);
        normal_detail_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        linearLayoutManager = new LinearLayoutManager(context);
        normal_detail_data.setLayoutManager(linearLayoutManager);

        // The adapter is built while mNormalDetailMsg is still null; the detail reaches it later
        // through setDatas when the comment reply arrives. It also receives mHandler, whose codes
        // 0, 1, 2, 4, 5, 10, 24 and 25 cover follow, comment, like, share, menu, paging, comment
        // likes and replies.
        mNormalDetailCommentAdapter = new NormalDetailCommentAdapter(context, mNormalDetailMsg, mHandler, normal_video_id,current_play_position);
        normal_detail_data.setAdapter(mNormalDetailCommentAdapter);

        // Runs after the adapter is attached, because the replies to this request feed that
        // adapter.
        refreshNormalDetail();
    }


    /**
     * 加载日常详情
     */
    public void refreshNormalDetail() {
        // Sends API version 2.8.1 with the tag NORMAL_VIDEO_DETAIL, which selects the detail
        // branch of successData.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("normal_video_id", normal_video_id);
        map.put("haowu_state", haowu_state);
        // This dialog is dismissed by the comment response, by a failed or empty detail response,
        // or by errorData.
        ShowDoTools.showProgressDialog(context,"加载中...");
        map = context.getParamMap("2.8.1", "product/normal_video_detail", map);
        mPresenter.startRequest(map, ERetrofitType.POST, "NORMAL_VIDEO_DETAIL");
    }

    /**
     * 功能描述      获取评论列表
     */
    private void getCommentData() {
        // The first load asks for current_page (1). The auth token is added only when a user is
        // logged in. The reply branch in successData is chosen by updateorLoadmoreFlag at the time
        // the reply arrives, not by which branch sent the request.
        if (updateorLoadmoreFlag == 0) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", normal_video_id);
            map.put("current_page", String.valueOf(current_page));
            map.put("item_count", String.valueOf(item_count));
            if (Constants.loginMsg != null) {
                map.put("auth_token", Constants.loginMsg.getAuth_token());
            }
            map = context.getParamMap("2.5.9", "comment/get_hot_comment_list", map);
            mPresenter.startRequest(map, ERetrofitType.POST, "GET_HOT_COMMENT_LIST");

        }else {
            Map<String, Object> map = new HashMap<String, Object>();
            // Load-more requests the next page, 1 -> 2 -> 3, with item_count comments each, and
            // the counter advances once that page arrives. Nothing in this class sets the flag
            // back to 0. After the first load-more, every call requests the next page, including
            // one made through message 10.
            map.put("id", normal_video_id);
            map.put("current_page", String.valueOf(current_page + 1));
            map.put("item_count", String.valueOf(item_count));
            if (Constants.loginMsg != null) {
                map.put("auth_token", Constants.loginMsg.getAuth_token());
            }
            map = context.getParamMap("2.5.9", "comment/get_hot_comment_list", map);
            mPresenter.startRequest(map, ERetrofitType.POST, "GET_HOT_COMMENT_LIST");

        }
    }


    @OnClick(R.id.head_common_back)
    void head_common_back() {
        // Result 1 tells the caller that the like was removed here. If is_like is still true, no
        // result is set before finishing.
        if (!is_like) {
            setResult(1);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same result rule as head_common_back before finishing.
        if (!is_like) {
            setResult(1);
        }
        finish();
        super.onBackPressed();
    }


    /**
     * Handles replies to the follow and unfollow calls made by message 0: case 10 applies a follow
     * and case 11 an unfollow. The server message is shown either way. Only code 0 changes the
     * author's is_faved flag and fan count by one, updates the fan label and redraws the follow
     * icon.
     */
    private Handler attentionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 10:
                    ReturnMsgModel fellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, fellowReturn.getMessage());
                    switch (fellowReturn.getCode()) {
                        case 0:
                            mNormalDetailMsg.getUser().setIs_faved(1);
                            mNormalDetailMsg.getUser().setFans_count(mNormalDetailMsg.getUser().getFans_count() + 1);
                            normal_detail_user_fans_1.setText("粉丝" + mNormalDetailMsg.getUser().getFans_count());
                            // The follow icon stays hidden when the logged-in user is the author,
                            // the same rule the detail reply uses.
                            if(Constants.loginMsg != null && Constants.loginMsg.getUser_id().equals(mNormalDetailMsg.getUser().getUser_id())){
                                id_follow_1.setVisibility(View.GONE);
                            }else {
                                id_follow_1.setVisibility(View.VISIBLE);
                                if (mNormalDetailMsg.getUser().getIs_faved() == 1) {
                                    id_follow_1.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_quxiaoguanzhu2x));
                                } else {
                                    id_follow_1.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_jiaguanzhu2x));
                                }
                            }
                            break;
                        default:

                            break;
                    }
                    break;

                case 11:
                    ReturnMsgModel delFellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, delFellowReturn.getMessage());
                    switch (delFellowReturn.getCode()) {
                        case 0:
                            mNormalDetailMsg.getUser().setIs_faved(0);
                            // For example, 12 fans becomes 11 after a successful unfollow.
                            mNormalDetailMsg.getUser().setFans_count(mNormalDetailMsg.getUser().getFans_count() - 1);
                            normal_detail_user_fans_1.setText("粉丝" + mNormalDetailMsg.getUser().getFans_count());
                            if(Constants.loginMsg != null && Constants.loginMsg.getUser_id().equals(mNormalDetailMsg.getUser().getUser_id())){
                                id_follow_1.setVisibility(View.GONE);
                            }else {
                                id_follow_1.setVisibility(View.VISIBLE);
                                if (mNormalDetailMsg.getUser().getIs_faved() == 1) {
                                    id_follow_1.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_quxiaoguanzhu2x));
                                } else {
                                    id_follow_1.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_jiaguanzhu2x));
                                }
                            }
                            break;
                        default:

                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Central message handler shared with the adapter and the HTTP helper calls; msg.what selects
     * the action. Cases 3, 24, 30, 40 and 555 read msg.obj as a server reply string. Most cases
     * read mNormalDetailMsg, so they assume the detail has loaded.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //关注或取消关注卖家
                case 0:
                    // Chooses unfollow or follow from the author's current is_faved. A tap within
                    // Constants.button_jiange of the last accepted one is ignored, and the reply
                    // is delivered to attentionHandler.
                    String user_id = mNormalDetailMsg.getUser().getUser_id();
                    if (Constants.loginMsg != null) {
                        if (System.currentTimeMillis() - lastClick1 > Constants.button_jiange) {
                            if (mNormalDetailMsg.getUser().getIs_faved() == 1) {
                                ShowHttpHelper.getInstance().delFellowSeller(context, attentionHandler, Constants.loginMsg.getAuth_token(), user_id);
                            } else {
                                ShowHttpHelper.getInstance().fellowSeller(context, attentionHandler, Constants.loginMsg.getAuth_token(), user_id);
                            }
                            lastClick1 = System.currentTimeMillis();
                        }
                    } else {
                        loginInfo();
                    }
                    break;

                case 1:
                    // Opens the comment editor with request code 30. onActivityResult turns its
                    // result into a new row at the top of the regular list.
                    if (Constants.loginMsg != null) {
                        Intent intent = new Intent(context, NormalCommentAddActivity.class);
                        intent.putExtra("normal_video_id", normal_video_id);
                        intent.putExtra("user_name", Constants.loginMsg.getNick_name());
                        intent.putExtra("user_id", mNormalDetailMsg.getUser().getUser_id());
                        intent.putExtra("user_head_img", Constants.loginMsg.getAvatar());
                        startActivityForResult(intent, 30);
                    } else {
                        loginInfo();
                    }
                    break;

                case 2:

                    // Same favourite toggle as like(). Cases 30 and 40 below apply an add or a
                    // removal when the reply arrives.
                    if (Constants.loginMsg != null) {
                        if (mNormalDetailMsg.getIsFaved() == 1) {
                            ShowHttpHelperNew.getInstance().del_favorite(context, mHandler, Constants.loginMsg.getAuth_token(), normal_video_id, 2);
                        } else {
                            ShowHttpHelperNew.getInstance().add_favorite(context, mHandler, Constants.loginMsg.getAuth_token(), normal_video_id, 2);
                        }
                    } else {
                        loginInfo();
                    }

                    break;
                case 3:
                    // Delete reply. On code 0 the screen closes with result 1; otherwise only the
                    // server message is shown.
                    ReturnMsgModel del_result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (del_result.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, del_result.getMessage());
                            setResult(1);
                            finish();
                            break;
                        default:
                            ShowDoTools.showTextToast(context, del_result.getMessage());
                            break;
                    }
                    break;
                case 4:
                    // Same share flow and the same lastClick throttle as share().
                    if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
                        Constants.forwardOtherMsg = new ForwardOtherMsg();
                        Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_NORMAL);
                        Constants.forwardOtherMsg.setId(normal_video_id);

                        Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                        Constants.forwardCallbackRequestMsg.setItem_id(normal_video_id);
                        Constants.forwardCallbackRequestMsg.setItem_type("2");
                        //直接跳转到分享页
                        ShareMsg shareMsg = new ShareMsg();
                        shareMsg.setShare_img(mNormalDetailMsg.getHead_image_32());
                        shareMsg.setShare_title(mNormalDetailMsg.getTitle());
                        Intent intent = new Intent(context, ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("shareMsg", shareMsg);
                        bundle.putStringArrayList("video_url_list", videoUrlList);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        Constants.ITEM_ID = normal_video_id;

                        lastClick = System.currentTimeMillis();
                    }
                    break;
                case 5:
                    // Opens the same options sheet as the top-right button.
                    right_option();
                    break;
                case 10:
                    // Starts the comment request; getCommentData decides between the first page
                    // and the next one.
                    getCommentData();
                    break;

                case 24:
                    // Comment-like reply. position is the comment's index in its list, and
                    // comment_type 1 means the hot list. A row is marked liked only when the
                    // server count exceeds the count sent with the message: old 4 and server 5
                    // marks it liked and shows 5. Adapter rows start after 5 header rows, plus the
                    // hot list size for regular comments, so regular index 0 with 3 hot comments
                    // is row 8.
                    Bundle bundle = msg.getData();
                    position = bundle.getInt("position");
                    int zan_count_int = bundle.getInt("zan_count");
                    int comment_type = bundle.getInt("comment_type");
                    ZanCount returnMsgModel = ShowParser1_9.getInstance().parseZanCount(msg.obj.toString());
                    switch (returnMsgModel.getCode()) {
                        case 0:
                            String zan_count = returnMsgModel.getZan_count();
                            if(comment_type == 1){
                                NormalCommentMsg2_5_9.HotListBean item = mNormalDetailCommentAdapter.getHotListBeanList().get(position);
                                if (zan_count != null && !"".equals(zan_count)) {
                                    int now_zan_count_int = Integer.parseInt(zan_count);
                                    if (now_zan_count_int > zan_count_int) {
                                        item.setIsCommented(1);
                                        // Shows the old count plus one rather than the server
                                        // value.
                                        item.setZan_count(String.valueOf(zan_count_int + 1));
                                        mNormalDetailCommentAdapter.notifyItemChanged(position + 5);

                                    } else {
                                        item.setIsCommented(0);
                                    }
                                }
                            }else{
                                NormalCommentMsg2_5_9.ListBean item = mNormalDetailCommentAdapter.getListBeanList().get(position);
                                if (zan_count != null && !"".equals(zan_count)) {
                                    int now_zan_count_int = Integer.parseInt(zan_count);
                                    if (now_zan_count_int > zan_count_int) {
                                        item.setIsCommented(1);
                                        item.setZan_count(String.valueOf(zan_count_int + 1));
                                        mNormalDetailCommentAdapter.notifyItemChanged(position + 5+mNormalDetailCommentAdapter.getHotListBeanList().size());

                                    } else {
                                        item.setIsCommented(0);
                                    }
                                }
                            }

                            break;
                        default:
                            if(comment_type == 1){
                                // A failure code clears the liked mark on that comment and shows
                                // the server message.
                                mNormalDetailCommentAdapter.getHotListBeanList().get(position).setIsCommented(0);
                            }else{
                                mNormalDetailCommentAdapter.getListBeanList().get(position).setIsCommented(0);
                            }
                            ShowDoTools.showTextToast(context, returnMsgModel.getMessage());
                            break;
                    }
                    break;
                case 25:
                    // Reply to an existing comment. flag 1 and the bundle carried by the message
                    // go to the editor, which returns through request code 30 like a new comment.
                    Bundle data = msg.getData();
                    Intent intent = new Intent(context, NormalCommentAddActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("normal_video_id", normal_video_id);
                    intent.putExtras(data);
                    context.startActivityForResult(intent, 30);
                    break;

                case 30:
                    // Favourite added: marks the detail as favourited, sets is_like, switches
                    // xiaoxi to the liked icon and raises the like count shown in adapter row 3 by
                    // one.
                    commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            mNormalDetailMsg.setIsFaved(1);
                            is_like = true;
                            xiaoxi.setImageResource(R.drawable.like);
                            mNormalDetailMsg.setLike_count(mNormalDetailMsg.getLike_count() + 1);
                            mNormalDetailCommentAdapter.notifyItemChanged(3);
                            break;
                        default:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            break;
                    }
                    break;
                case 40:
                    // Favourite removed: the reverse of message 30. is_like becomes false, so
                    // leaving the screen returns result 1.
                    commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            mNormalDetailMsg.setIsFaved(0);
                            is_like = false;
                            xiaoxi.setImageResource(R.drawable.xiangqingye_shouchang);
                            mNormalDetailMsg.setLike_count(mNormalDetailMsg.getLike_count() - 1);
                            mNormalDetailCommentAdapter.notifyItemChanged(3);
                            break;
                        default:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            break;
                    }
                    break;

                case  555:
                    // Report reply. Only the code decides which of the two fixed toasts is shown.
                    ReturnMsgModel model = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (model.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context,"举报成功");
                            break;
                        default:
                            ShowDoTools.showTextToast(context,"举报失败");
                            break;
                    }

                    break;
                case 556:
                    // Any code path that needs a login can post 556 to open the login screen.
                    loginInfo();
                    break;
            }
        }
    };

    @OnClick(R.id.xiaoxi_layout)
    void like() {
        // Login is checked before the detail, so a logged-out tap opens login even before the
        // detail has arrived.
        if (Constants.loginMsg != null) {
            if (mNormalDetailMsg == null) {
                return;
            }
            if (mNormalDetailMsg.getIsFaved() == 1) {
                ShowHttpHelperNew.getInstance().del_favorite(context, mHandler, Constants.loginMsg.getAuth_token(), normal_video_id, 2);
            } else {
                ShowHttpHelperNew.getInstance().add_favorite(context, mHandler, Constants.loginMsg.getAuth_token(), normal_video_id, 2);
            }
        } else {
            loginInfo();
        }
    }

    @OnClick(R.id.gouwuche_layout)
    void share() {
        // Ignores taps before the detail loads and taps within Constants.button_jiange of the last
        // accepted share. Before opening ShareActivity it stores the forward target (type
        // FORWARD_NORMAL, item type "2") in static Constants fields and sets Constants.ITEM_ID.
        // The share image and title come from the detail, and videoUrlList goes along for saving.
        if (mNormalDetailMsg == null) {
            return;
        }
        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
            Constants.forwardOtherMsg = new ForwardOtherMsg();
            Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_NORMAL);
            Constants.forwardOtherMsg.setId(normal_video_id);

            Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
            Constants.forwardCallbackRequestMsg.setItem_id(normal_video_id);
            Constants.forwardCallbackRequestMsg.setItem_type("2");

            //直接跳转到分享页
            ShareMsg shareMsg = new ShareMsg();
            shareMsg.setShare_img(mNormalDetailMsg.getHead_image_32());
            shareMsg.setShare_title(mNormalDetailMsg.getTitle());
            Intent intent = new Intent(context, ShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("shareMsg", shareMsg);
            bundle.putStringArrayList("video_url_list", videoUrlList);
            intent.putExtras(bundle);
            startActivity(intent);

            Constants.ITEM_ID = normal_video_id;
            lastClick = System.currentTimeMillis();
        }
    }

    /**
     * 举报视频接口
     * @param report_code 举报代码
     * @param remark    举报内容
     */
    public void reportNormal(int report_code, String remark){
        // normal_video_id is sent both as a string and parsed with Integer.parseInt, so it must be
        // numeric. Codes 1 to 6 come from the fixed report sheet, and 7 carries the user's typed
        // text. The auth token is read from Constants.loginMsg, so a login is required;
        // right_option shows this sheet only to logged-in users.
        ShowHttpHelper1_9.getInstance().report_add(context, mHandler, Constants.loginMsg.getAuth_token(), normal_video_id, report_code, Integer.parseInt(normal_video_id), detailType, remark);
    }

    /**
     * 编辑日常
     */
    private void editTitle() {
        // Opens the publish screen in edit mode (edit_flag 1) with request code 30, the same code
        // onActivityResult uses for the comment editor.
        Intent intent = new Intent(context, NormalPublishActivity.class);

        intent.putExtra("edit_flag",1);
        intent.putExtra("normal_video_id",normal_video_id);

        Utils.startMyIntentForResult(context,intent,30);
    }

    /**
     * 查看二维码
     */
    public void checkTwoDemensionCode(){
        // Encodes a share link ending in normal_video_id as a 400x400 QR bitmap. It compresses the
        // bitmap to PNG, where the quality value 100 has no effect, and passes the bytes to
        // TwoDimensionCodeActivity as the "bitmap" extra.
        Bitmap bmp = CreateErWeiMa.createQRImage("https://m.app.example/normal.html?nid="+normal_video_id,400,400);
        Intent intent = new Intent(context, TwoDimensionCodeActivity.class);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG,100, baos);
        byte[] bitmapByte = baos.toByteArray();
        intent.putExtra("bitmap",bitmapByte);
        startActivity(intent);
    }

    /**
     * 删除日常
     */
    private void deleteNormal(){
        // The delete request is sent only after the confirm button is pressed; cancel does
        // nothing. Case 3 of mHandler handles the reply.
        new CustomAlertDialog(context).builder().setTitle(getString(R.string.wenxintishi))
                .setMsg("是否确认删除日常?").setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowHttpHelperNew.getInstance().delete_normal_video(context, mHandler, Constants.loginMsg.getAuth_token(), normal_video_id);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }



    //设置点击事件
    @OnClick(R.id.right_option)
    void right_option() {
        // A logged-out user is sent to login, and before the detail loads the tap does nothing.
        // The author gets forward, save video, QR and delete. Anyone else gets forward, save
        // video, QR and report, where report opens a second sheet mapping its items to codes 1 to
        // 7, and the last item asks for free text. Save video is listed only when videoUrlList has
        // entries.
        if (Constants.loginMsg == null) {
            loginInfo();
        } else if (mNormalDetailMsg == null) {
            return;
        } else
        if (Constants.loginMsg!=null&&Constants.loginMsg.getUser_id().equals(mNormalDetailMsg.getUser().getUser_id())){
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            actionSheetDialog.addSheetItem("转发", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            share();

                        }

                    });

            // In the author's branch, null links are stripped from videoUrlList before its size is
            // checked.
            ShowDoTools.removeNullValue(videoUrlList);
            if(videoUrlList != null && videoUrlList.size() > 0){
                actionSheetDialog.addSheetItem("保存视频", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                saveVideo();
                            }
                        });
            }

            actionSheetDialog.addSheetItem("查看二维码", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            checkTwoDemensionCode();
                        }

                    }).addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            deleteNormal();
                        }

                    }).show();
        }else {
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);

            actionSheetDialog.addSheetItem("转发", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            share();
                        }
                    });

            if(videoUrlList != null && videoUrlList.size() > 0){
                actionSheetDialog.addSheetItem("保存视频", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                saveVideo();
                            }
                        });
            }

            actionSheetDialog.addSheetItem("查看二维码", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            checkTwoDemensionCode();
                        }

                    }).addSheetItem("举报", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            new ActionSheetDialog(context)
                                    .builder()
                                    .setCancelable(false)
                                    .setCanceledOnTouchOutside(false)
                                    .addSheetItem("广告", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    reportNormal(1, "");
                                                }

                                            })
                                    .addSheetItem("恶意灌水", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    reportNormal(2, "");
                                                }

                                            })
                                    .addSheetItem("人身攻击", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    reportNormal(3, "");
                                                }

                                            })
                                    .addSheetItem("欺诈", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    reportNormal(4, "");
                                                }

                                            })
                                    .addSheetItem("色情", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    reportNormal(5, "");
                                                }

                                            })
                                    .addSheetItem("违法犯罪", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    reportNormal(6, "");
                                                }

                                            })
                                    .addSheetItem("其它", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    // The typed text is read when confirm is pressed and
                                                    // is sent with report code 7.
                                                    final WriteAlertDialog writeAlertDialog = new WriteAlertDialog(context);
                                                    writeAlertDialog.builder().setTitle(getString(R.string.other_text)).setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            reportNormal(7, writeAlertDialog.returnContent());
                                                        }
                                                    }).setNegativeButton(getString(R.string.cancle), new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                        }
                                                    }).show();
                                                }

                                            }).show();
                        }

                    }).show();
        }
    }

    /**
     * An empty or missing list only shows a toast. A single link is queued as a download under a
     * fresh id from ShowDoTools.getUUID, and DownloadService is started. With several links the
     * list is passed to ShareActivity instead.
     */
    private void saveVideo(){
        if(videoUrlList == null || videoUrlList.size() == 0){
            ToastUtils.show("没有可以保存的视频");
            return;
        }
        if(videoUrlList.size() == 1){
            DownloadService.getDownloadManager(ShowDoApplication.getInstance()).addSingleVideoDownloadTask(ShowDoTools.getUUID(), videoUrlList.get(0));
            Intent i = new Intent(context, DownloadService.class);
            context.startService(i);
            return;
        }else {
            Intent intent = new Intent(context, ShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("video_url_list", videoUrlList);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick(R.id.edit_comment)
    void comment() {
        // Same flow as message 1 of mHandler, with an added return while the detail has not
        // loaded.
        if (Constants.loginMsg != null) {
            if (mNormalDetailMsg == null) {
                return;
            }
            Intent intent = new Intent(context, NormalCommentAddActivity.class);
            intent.putExtra("normal_video_id", normal_video_id);
            intent.putExtra("user_name", Constants.loginMsg.getNick_name());
            intent.putExtra("user_id", mNormalDetailMsg.getUser().getUser_id());
            intent.putExtra("user_head_img", Constants.loginMsg.getAvatar());
            startActivityForResult(intent, 30);
        } else {
            loginInfo();
        }
    }

    /**
     * Passes activity_id to the login screen. It uses request code 0, which onActivityResult has
     * no branch for.
     */
    public void loginInfo() {
        Intent intent = new Intent(this, MyLoginRegActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity_id", activity_id);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    /**
     * Dispatches on the request tag passed as param. GET_HOT_COMMENT_LIST fills or extends the
     * comment list, and NORMAL_VIDEO_DETAIL fills the header and bar. Other tags, such as
     * ITEM_INCR, have no branch here.
     */
    @Override
    public void successData(String response,  Object param) {
        super.successData(response,param);
        String type = (String) param;
        switch (type){
            case "GET_HOT_COMMENT_LIST":
                ShowDoTools.dismissprogressDialog();
                // An empty body leaves the list as it was. updateorLoadmoreFlag, not the request
                // that was sent, decides whether this page replaces the list or extends it.
                if(response != null && !"".equals(response)){
                    result = GsonUtils.changeGsonToBean(response, NormalCommentMsg2_5_9.class);
                    List<NormalCommentMsg2_5_9.HotListBean> hotListBeanList = result.getHot_list();
                    List<NormalCommentMsg2_5_9.ListBean> listBeanList = result.getList();
                    if (updateorLoadmoreFlag==0){
                        switch (result.getCode()) {
                            case 0:
                                // Counts change only when the total is positive. The fresh count
                                // is the total minus the hot total: 12 with 4 hot gives 8.
                                if(result.getTotal() > 0){
                                    mNormalDetailCommentAdapter.setComment_count(result.getTotal());
                                    mNormalDetailCommentAdapter.setFresh_comment_count(result.getTotal()-result.getHot_total());
                                }
                                mNormalDetailCommentAdapter.setDatas(mNormalDetailMsg, listBeanList, hotListBeanList);
                                break;
                            default:
                                // On a failure code the list is still filled from whatever the
                                // reply held, a footer row is added and load_flag stops further
                                // load-more. With no detail yet, nothing is shown.
                                if (mNormalDetailMsg != null){
                                    load_flag = false;
                                    mNormalDetailCommentAdapter.setDatas(mNormalDetailMsg,listBeanList,hotListBeanList);
                                    View footview = LayoutInflater.from(this).inflate(R.layout.common_recycleview_bottom, null);
                                    normal_detail_data.addFooterView(footview);

                                }
                                break;
                        }

                    }else {
                        //上拉加载更多时追加评论数据
                        normal_detail_refresh.endLoadingMore();
                        // The load-more spinner was already stopped above, whatever the code. On
                        // code 0, current_page advances and only the regular list is appended; hot
                        // comments are not. On any other code a footer is added and load_flag
                        // blocks further load-more.
                        switch (result.getCode()) {
                            case 0:
                                current_page++;
                                mNormalDetailCommentAdapter.addCommentDatas(result.getList());
                                break;
                            default:
                                View footview = LayoutInflater.from(this).inflate(R.layout.common_recycleview_bottom, null);
                                normal_detail_data.addFooterView(footview);
                                load_flag = false;
                                break;
                        }

                    }
                }
                break;
            case "NORMAL_VIDEO_DETAIL":
                // The view count is reported before the body is checked, so it is sent even for an
                // empty reply.
                scanIncr();
                if(response != null && !"".equals(response)){
                    // internal_products is read twice: kept as raw JSON text through fastjson for
                    // the product list screen, and parsed into NormalDetailMsg through GsonUtils
                    // to count the products.
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    internal_products_json = jsonObject.getString("internal_products");
                    mNormalDetailMsg = GsonUtils.changeGsonToBean(response,NormalDetailMsg.class);
                    int productTotalNumber;
                    if (mNormalDetailMsg.getInternal_products() == null) {
                        productTotalNumber = 0;
                    } else {
                        productTotalNumber = mNormalDetailMsg.getInternal_products().size();
                    }

                    // With no products the button turns grey and gets no click listener. Otherwise
                    // it shows the count, and a tap opens ProductListActivity with the raw JSON.
                    if (productTotalNumber == 0) {
                        product_detail_buy_1.setText("暂无商品");
                        product_detail_buy_1.setBackgroundColor(Color.parseColor("#b2b2b2"));
                    } else {
                        product_detail_buy_1.setText(productTotalNumber + "个商品");
                        product_detail_buy_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, ProductListActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("internal_products", internal_products_json);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }

                    // The list is reused and cleared on each detail reply, so links from an
                    // earlier reply do not remain. Only entries whose type parses to 3 and that
                    // have a non-empty https link are kept. A type string that is not a number
                    // throws NumberFormatException.
                    if(videoUrlList == null){
                        videoUrlList = new ArrayList<>();
                    }else {
                        videoUrlList.clear();
                    }
                    List<NormalDetailMsg.ListBean> list = mNormalDetailMsg.getList();
                    if(list != null){
                        for(NormalDetailMsg.ListBean bean : list){
                            if(Integer.parseInt(bean.getType()) == 3 && !TextUtils.isEmpty(bean.getNormal_video_https_url())){
                                videoUrlList.add(bean.getNormal_video_https_url());
                            }
                        }
                    }

                    ImageLoader.getInstance().displayImage(mNormalDetailMsg.getUser().getAvatar(), normal_detail_avatar_1);
                    // Badge precedence is vip, then official, then celebrity: a user flagged "1"
                    // for both vip and official gets the vip border and badge. With no flag set
                    // the border is hidden and the badge image is left as the layout set it.
                    if(mNormalDetailMsg.getUser().getCertification().getIf_vip()!=null&&mNormalDetailMsg.getUser().getCertification().getIf_vip().equals("1")){
                        main_page_my_avatar_border_1.setImageResource(R.drawable.xiangqingyegenren2x);
                        normal_detail_my_image_authentication_1.setImageResource(R.drawable.geren3x);
                    }else
                    if(mNormalDetailMsg.getUser().getCertification().getIf_official_vip()!=null&&mNormalDetailMsg.getUser().getCertification().getIf_official_vip().equals("1")){
                        main_page_my_avatar_border_1.setImageResource(R.drawable.xiangqingyeguanfang2x);
                        normal_detail_my_image_authentication_1.setImageResource(R.drawable.guanfang2x);
                    }else
                    if(mNormalDetailMsg.getUser().getCertification().getIf_celebrity_vip()!=null&&mNormalDetailMsg.getUser().getCertification().getIf_celebrity_vip().equals("1")){
                        main_page_my_avatar_border_1.setImageResource(R.drawable.xiangqingyedaren2x);
                        normal_detail_my_image_authentication_1.setImageResource(R.drawable.daren2x);
                    }else {
                        main_page_my_avatar_border_1.setVisibility(View.GONE);
                    }
                    // The nickname is set only when it is non-empty.
                    if (!"".equals(mNormalDetailMsg.getUser().getNick_name()) && mNormalDetailMsg.getUser().getNick_name() != null) {
                        String nick_name = mNormalDetailMsg.getUser().getNick_name();
                        normal_detail_nickname_1.setText(nick_name);
                    }
                    // Any gender value other than the one compared here, including null, gets the
                    // second icon. setBounds is needed because setCompoundDrawables, unlike the
                    // WithIntrinsicBounds variant, draws the drawable at its current bounds.
                    if ("男".equals(mNormalDetailMsg.getUser().getGender())) {
                        Drawable drawable = getResources().getDrawable(R.drawable.xiangqingye_nan2x);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        normal_detail_nickname_1.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.xiangqingye_nv2x);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        normal_detail_nickname_1.setCompoundDrawables(null, null, drawable, null);
                    }
                    // The fan and follow counts are drawn here once. Afterwards only
                    // attentionHandler changes the fan label.
                    normal_detail_user_fans_1.setText("粉丝"+mNormalDetailMsg.getUser().getFans_count());
                    normal_detail_user_attention_1.setText("关注"+mNormalDetailMsg.getUser().getFriend_shop_count());
                    // The follow icon is hidden for the author viewing their own item. For anyone
                    // else it shows the unfollow or follow drawable according to is_faved.
                    if(Constants.loginMsg != null && Constants.loginMsg.getUser_id().equals(mNormalDetailMsg.getUser().getUser_id())){
                        id_follow_1.setVisibility(View.GONE);
                    }else {
                        id_follow_1.setVisibility(View.VISIBLE);
                        if (mNormalDetailMsg.getUser().getIs_faved() == 1) {
                            id_follow_1.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_quxiaoguanzhu2x));
                        } else {
                            id_follow_1.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_jiaguanzhu2x));
                        }
                    }
                    // Follow taps go through message 0, so the login check and the lastClick1
                    // throttle in mHandler apply.
                    id_follow_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mHandler.sendEmptyMessage(0);
                        }
                    });
                    // Opens the author's profile with flag 0 when it is the logged-in user's own.
                    // Otherwise, including when logged out, it opens with flag 1 and the author's
                    // id.
                    normal_detail_avatar_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MyMainPageActivity.class);
                            String user_id = mNormalDetailMsg.getUser().getUser_id();
                            if (Constants.loginMsg != null) {
                                if (Constants.loginMsg.getUser_id().equals(user_id)) {
                                    intent.putExtra("flag", 0);
                                    context.startActivity(intent);
                                } else {
                                    intent.putExtra("flag", 1);
                                    intent.putExtra("user_id", user_id);
                                    context.startActivity(intent);
                                }
                            } else {
                                intent.putExtra("flag", 1);
                                intent.putExtra("user_id", user_id);
                                context.startActivity(intent);
                            }
                        }
                    });

                    // xiaoxi shows the favourite state from the detail: isFaved 0 gets the plain
                    // icon, and any other value the liked icon.
                    if(mNormalDetailMsg.getIsFaved() == 0){
                        xiaoxi.setImageResource(R.drawable.xiangqingye_shouchang);
                    }else {
                        xiaoxi.setImageResource(R.drawable.like);
                    }
                    // On code 0, message 10 starts the comment request, so comments load only
                    // after a successful detail response. The progress dialog from
                    // refreshNormalDetail is dismissed by the comment response, by a failed
                    // detail response or by errorData.
                    switch (mNormalDetailMsg.getCode()) {
                        case 0:
                            mHandler.sendEmptyMessage(10);
                            break;
                        default:
                            ShowDoTools.dismissprogressDialog();
                            ShowDoTools.showTextToast(context, mNormalDetailMsg.getMessage());
                            break;
                    }
                } else {
                    ShowDoTools.dismissprogressDialog();
                }
                break;
        }
    }

    /**
     * Shared failure path for every request started through mPresenter. It closes the progress
     * dialog and, when updateorLoadmoreFlag is 1, ends the load-more spinner. Exceptions are
     * caught and printed so they do not propagate from here.
     */
    @Override
    public void errorData(EBean eBean) {
        super.errorData(eBean);
        try {
            ShowDoTools.dismissprogressDialog();
            if (updateorLoadmoreFlag == 1) {
                normal_detail_refresh.endLoadingMore();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Left empty because pull-down refresh is disabled in prepareContnet.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {


    }

    /**
     * Cleared when a comment reply carries a non-zero code. Nothing in this class sets it back to
     * true, so load-more stays off for the rest of the screen's life.
     */
    boolean load_flag = true;
    /**
     * 加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true starts a load-more that must be ended with endLoadingMore, which the
        // comment reply and errorData do. Returning false declines the load.
        if (load_flag) {
            //说明加载更多
            updateorLoadmoreFlag = 1;
            getCommentData();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 功能描述    自加评论评论
     *
     * @param listBean
     */
    public void customUpdate(NormalCommentMsg2_5_9.ListBean listBean) {

        // Adds a just-posted comment at the top of the regular list and raises the fresh and total
        // counts by one. It then redraws the whole list and scrolls so the first regular comment
        // is at the top: row 5 plus the hot list size, for example row 7 with 2 hot comments.
        mNormalDetailCommentAdapter.setFresh_comment_count(mNormalDetailCommentAdapter.getFresh_comment_count()+1);
        mNormalDetailCommentAdapter.getListBeanList().add(0, listBean);
        mNormalDetailCommentAdapter.setComment_count(mNormalDetailCommentAdapter.getComment_count() + 1);

        mNormalDetailCommentAdapter.notifyDataSetChanged();
        ((LinearLayoutManager) normal_detail_data.getLayoutManager()).scrollToPositionWithOffset(5 + mNormalDetailCommentAdapter.getHotListBeanList().size(), 0);


    }

    /**
     * Comment index carried by the latest message 24; written and read only in that case.
     */
    int position;
    /**
     * Only request code 30 is handled, covering the comment editor and the edit screen. The
     * returned extras build a local comment row. resultCode 0 makes it a top-level comment (deep
     * 0), and 1 makes it a reply (deep 1) that carries the target user's name and avatar. Other
     * result codes build the row but do not add it. The author id comes from Constants.loginMsg,
     * so a login is assumed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 30:
                if (data != null) {
                    Bundle mBundle = data.getExtras();
                    String user_head_img = mBundle.getString("user_head_img");
                    mBundle.getString("user_id");
                    String user_name = mBundle.getString("user_name");
                    String pinglun_content = mBundle.getString("pinglun_content");
                    String cid = mBundle.getString("cid");
                    String province = mBundle.getString("province");
                    String city = mBundle.getString("city");

                    NormalCommentMsg2_5_9.ListBean listBean = new NormalCommentMsg2_5_9.ListBean();
                    listBean.setContent(pinglun_content);
                    listBean.setId(cid);
                    listBean.setProvince(province);
                    listBean.setCity(city);
                    listBean.setZan_count("0");
                    NormalCommentMsg2_5_9.ListBean.UserInfoBean userInfoBean = new NormalCommentMsg2_5_9.ListBean.UserInfoBean();
                    // The user info object is attached before its fields are set. The row holds
                    // that same object, so the setters below still reach it.
                    listBean.setUser_info(userInfoBean);
                    userInfoBean.setAvatar(user_head_img);
                    userInfoBean.setNick_name(user_name);
                    userInfoBean.setUser_id(Constants.loginMsg.getUser_id());


                    switch (resultCode) {
                        case 0:
                            listBean.setDeep(0);
                            customUpdate(listBean);
                            break;
                        case 1:
                            listBean.setDeep(1);
                            String target_head_img = mBundle.getString("target_head_img");
                            String target_user_name = mBundle.getString("target_user_name");

                            NormalCommentMsg2_5_9.ListBean.TargetUserInfoBean targetUserInfoBean = new NormalCommentMsg2_5_9.ListBean.TargetUserInfoBean();
                            listBean.setTarget_user_info(targetUserInfoBean);
                            targetUserInfoBean.setNick_name(target_user_name);
                            targetUserInfoBean.setAvatar(target_head_img);

                            customUpdate(listBean);
                            break;
                    }
                }
                break;

        }
    }

    /**
     * Stops and releases every video player when the screen is left. It then ends the
     * "ViewPageEvents" timer started in onResume, sending the page source, page name, topic and
     * the item id prefixed with "N_".
     */
    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoPlayer.releaseAllVideos();
        org.json.JSONObject properties = new SensorsCustomViewPage.Builder().
                PageSource(PageSource).
                PageName(ViewSourceEnum.TUWENXIANGQINGYE.getStr()).
                TopicName(TopicName).
                ProductID("N_" + normal_video_id).build_json();
        SensorsDataAPI.sharedInstance(this).trackTimerEnd("ViewPageEvents", properties);
    }

    /**
     * Starts the page-view timer that onPause ends, so each event covers one visible period of the
     * screen. When Constants.share_status is set, the share count is raised by one and row 3
     * redrawn; the flag is not cleared here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SensorsDataAPI.sharedInstance(this).trackTimerBegin("ViewPageEvents");
        if (Constants.share_status) {
            mNormalDetailMsg.setShare_count(mNormalDetailMsg.getShare_count() + 1);
            mNormalDetailCommentAdapter.notifyItemChanged(3);
        }
    }
}
