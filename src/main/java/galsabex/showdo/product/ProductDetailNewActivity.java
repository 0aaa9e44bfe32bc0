/*
 * Shows one product and the buyers-show items and hot comments below it. onCreate reads the
 * product id and flags from the intent and builds the list adapter. It then fetches the detail:
 * from the download cache when offline, otherwise after an optional third-party lookup and a
 * view-count call. successData receives the presenter's replies by tag, so the online order is
 * ST_THIRD_PRODUCT, ITEM_INCR, then SPIKE_PRODUCT_DETAIL or PRODUCT_DETAIL; productDetail then
 * starts the pull-to-refresh that loads buyers-show pages. When those run out, load-more switches
 * to hot comments, tracked by buyers_show_load_status and comment_current_page. The handler field,
 * handed to ShowHttpHelper2_5 and to the adapter, switches on message codes to update the list,
 * cart badge, seckill button and popups.
 */
package galsabex.showdo.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import galsabex.showdo.R;
import galsabex.showdo.cache.datebase.CacheModel;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.FileUtils;
import galsabex.showdo.cache.entity.CacheBean;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.customclass.MyDefaultItemAnimator;
import galsabex.showdo.common.receiver.NetChangeReceiver;
import galsabex.showdo.common.sensorsData.bean.SensorsCustomViewPage;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.FastJsonUtil;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.PreferencesUtils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.common.tool.ToastUtils;
import galsabex.showdo.friend.CircleSkuActivity;
import galsabex.showdo.friend.bean.CircleSkuMsg;
import galsabex.showdo.friend.bean.ModelListMsg;
import galsabex.showdo.im.fragment.MyRongFragmentActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.voucher.MyReceiveVoucherActivity;
import galsabex.showdo.normal.NormalCommentAddActivity;
import galsabex.showdo.normal.bean.NormalCommentMsg2_5_9;
import galsabex.showdo.normal.bean.ZanCount;
import galsabex.showdo.pay.common.PayConstants;
import galsabex.showdo.product.adapter.ProductDetailNewAdapter;
import galsabex.showdo.product.bean.ProductDetailMsgNew;
import galsabex.showdo.showbuyer.main.entity.BuyerShowListBean;

/**
 * 商品详情页面
 */
public class ProductDetailNewActivity extends BaseActivity<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Lets the anonymous listeners and the handler use this activity as a Context; set in
     * onCreate.
     */
    private ProductDetailNewActivity context;

    private boolean isScekill = false;//是否为秒杀商品
    /**
     * Taken from the intent in onCreate and sent with every request; getStringExtra replaces the
     * empty default, so it is null when the extra is absent.
     */
    private String product_id = "";
    /**
     * Replaced from the intent only when the extra exists; passed on to the login and SKU screens.
     */
    private String activity_id = "";
    /**
     * Only handed to the adapter at construction; nothing in this class changes it.
     */
    private String spike_str = "0";
    /**
     * True when the intent marks the product as shared from outside; an ST_THIRD_PRODUCT request
     * then runs before the view count.
     */
    private boolean from_disanfang = false;

    /**
     * Quantity sent to CircleSkuActivity. Starts at 1 and is replaced by buy_num_int when that
     * screen returns result code 1 on request 20.
     */
    private int buy_num = 1;

    private ProductDetailNewAdapter adapter;

    /**
     * Last parsed buyers-show page; initData sets an empty bean, so it is not null after onCreate.
     */
    private BuyerShowListBean result;

    /**
     * Buyers-show page cursor. It is raised before each next-page request and lowered again when
     * the reply fails or reports no more data, so it names the last page that loaded. item_count
     * is the page size for both buyers-show and comment requests.
     */
    private int current_page = 1;
    private int item_count = 10;

    /**
     * Set only by loadCacheContent. While it is true, the buy and cart buttons show a
     * network-unavailable toast instead of opening the SKU screen.
     */
    private boolean isCacheData = false;

    /**
     * False while load-more pages through buyers-show items. True once they are exhausted and
     * load-more fetches hot comments instead. customUpdate only inserts a new comment while it is
     * true.
     */
    private boolean buyers_show_load_status = false;
    /**
     * True when the last first-page buyers-show reply had code 0, false for any other code.
     */
    private boolean buyers_show_have = false;

    /**
     * Comment page cursor, used when comment_first_refresh is false. It is lowered again when a
     * comment reply has a non-zero code.
     */
    private int comment_current_page = 1;

    //刷新注释信息的标志变量
    private boolean comment_first_refresh = true;
    private NormalCommentMsg2_5_9 comment_result;

    /**
     * Product currently shown. It starts as an empty bean and is replaced by each detail reply, or
     * by setProductDetailMsg when reading the cache.
     */
    private ProductDetailMsgNew detailModel;

    /**
     * HTTPS address of the product video, taken by productDetail from the last type 1 entry that
     * has one, and handed to the adapter together with the model.
     */
    private String downloadUrl;

    /**
     * Image URL, height and width of the cover entry (type 2), which setCoverImage copies onto the
     * video entry (type 1). They keep earlier values when a list has no cover.
     */
    private String video_cover_url = "";
    private String video_cover_height = "";
    private String video_cover_width = "";

    /**
     * Analytics labels from the intent, sent with the page-view timer in onPause.
     */
    private String PageSource = "";
    private String TopicName = "";
    /**
     * Sent with PRODUCT_DETAIL requests; 0 unless the intent supplies haowu_state.
     */
    private int haowu_state = 0;
    /**
     * Added to the view-count request only when the intent supplies a value, which makes it
     * non-empty.
     */
    private String classify_id = "";

    @InjectView(R.id.galsabex_common_refresh)
    BGARefreshLayout galsabex_common_refresh;

    @InjectView(R.id.galsabex_common_data)
    RecyclerView galsabex_common_data;

    @InjectView(R.id.product_detail_buy_over_1)
    TextView buyOverText;

    @InjectView(R.id.my_gouwudai_iv_rel)
    RelativeLayout my_gouwudai_iv_rel;

    @InjectView(R.id.seckill_state_tv_1)
    TextView mSeckillStateTv;

    @InjectView(R.id.my_gouwudai_count)
    TextView my_gouwudai_count;

    @InjectView(R.id.product_detail_title_layout)
    RelativeLayout product_detail_title_layout;//进来默认为透明色

    /**
     * Measured once after the first layout in init. The scroll listener switches the title bar to
     * its solid style past half this height.
     */
    private int mHeadHeight;//标题栏的高度

    @InjectView(R.id.product_detail_back)
    ImageView product_detail_back;
    @InjectView(R.id.my_gouwudai_iv)
    ImageView my_gouwudai_iv;


    //订阅标志
    private boolean is_like;

    @InjectView(R.id.poduct_detail_lin)
    LinearLayout poduct_detail_lin;

    @InjectView(R.id.edit_comment)
    TextView edit_comment;//底部评论

    @InjectView(R.id.xiaoxi_layout)
    LinearLayout xiaoxi_layout;
    @InjectView(R.id.gouwuche_layout)
    LinearLayout gouwuche_layout;
    @InjectView(R.id.product_detail_buy_1)
    TextView product_detail_buy_1;//底部按钮：立即购买

    @InjectView(R.id.xiaoxi)
    ImageView xiaoxi;
    @InjectView(R.id.gouwuche)
    ImageView gouwuche;

    /**
     * Measured widths of the message and cart icons. They are filled by the layout listeners in
     * initProductOptionItem and used to spread the remaining width as padding.
     */
    int xiaoxi_width;
    int gouwuche_width;

    @InjectView(R.id.product_option_item_1)
    LinearLayout product_option_item_1;

    //秒杀商品底部选项
    @InjectView(R.id.product_scekill_option_item)
    LinearLayout product_scekill_option_item;

    //评论按钮组件；
    @InjectView(R.id.galsabex_common_comment_button)
    LinearLayout galsabex_common_comment_button;

    /**
     * Read from the intent, 0 by default, and passed to the adapter at construction.
     */
    private int current_play_position = 0;//当前播放位置

    /**
     * Created on the first onResume and reused. It is registered in each onResume and unregistered
     * in each onPause.
     */
    private NetChangeReceiver receiver;


    /**
     * Becomes 1 on the first pull-to-refresh and stays 1. From then on, each what 0 message clears
     * the buyers-show and comment lists and restarts comment paging before the new page is
     * applied.
     */
    private int first = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * its cases run there and touch views and adapter state directly.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    if (first == 1) {
                        buyers_show_load_status = false;
                        comment_first_refresh = true;
                        comment_current_page = 1;
                        // Both lists are emptied before the new first page is set, so a refresh
                        // never appends to stale rows.
                        adapter.getComment_list().clear();
                        adapter.datas.clear();
                    }
                    galsabex_common_refresh.endRefreshing();
                    // Parses msg.obj as a buyers-show page: what 0 is handled as a first page and
                    // what 1 as a following page.
                    result = FastJsonUtil.getBean(msg.obj.toString(), BuyerShowListBean.class);
                    switch (result.getCode()) {
                        case 0:
                            buyers_show_have = true;
                            adapter.setDetailModel(detailModel, downloadUrl);
                            List<BuyerShowListBean.ListBean> list = result.getList();
                            //在买家秀集合前面添加一项，用来占位
                            list.add(0, new BuyerShowListBean.ListBean());
                            adapter.setDatas(list);
                            // Removing footer 0 re-enables load-more after a refresh, since
                            // onBGARefreshLayoutBeginLoadingMore stops whenever the adapter has a
                            // footer.
                            adapter.removeFooterView(0);
                            break;

                        // Any non-zero first-page code is treated as having no buyers-show items.
                        // Only the placeholder row is kept, paging switches to comments, and
                        // getComment requests page 1 at once.
                        default:
                            buyers_show_have = false;
                            adapter.setDetailModel(detailModel, downloadUrl);
                            List<BuyerShowListBean.ListBean> list_1 = new ArrayList<>();
                            list_1.add(new BuyerShowListBean.ListBean());
                            adapter.setDatas(list_1);
                            buyers_show_load_status = true;
                            comment_first_refresh = true;
                            getComment();
                            break;
                    }
                    break;

                case 1:
                    galsabex_common_refresh.endLoadingMore();
                    result = FastJsonUtil.getBean(msg.obj.toString(), BuyerShowListBean.class);
                    // Example: current_page went from 2 to 3 before the request. Code 0 appends
                    // page 3. Code 2 sets it back to 2 and starts comment loading. Any other code
                    // shows the message and also sets it back to 2.
                    switch (result.getCode()) {
                        case 0:
                            adapter.addDatas(result.getList());
                            break;

                        case 2:
                            current_page--;
                            buyers_show_load_status = true;
                            comment_first_refresh = true;
                            getComment();
                            break;

                        default:
                            ShowDoTools.showTextToast(context, result.getMessage());
                            current_page--;
                            break;
                    }
                    break;

                case 100:
                    //错误（返回数据异常或者状态异常）
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;

                case 101:
                    //刷新状态的错误
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    // Takes back the page increment made before the failed request.
                    current_page--;
                    break;

                // Result of a report request: code 0 shows a success toast, any other code shows
                // the server's message.
                case 555:
                    ReturnMsgModel report_result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (report_result.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, "举报成功");
                            break;

                        default:
                            ShowDoTools.showTextToast(context, report_result.getMessage());
                            break;
                    }
                    break;
                //订阅的回调
                case 291:
                    // While is_like is false, leaving through the back arrow or the back key sets
                    // result 1.
                    is_like = true;
                    break;
                case 564:
                    is_like = false;
                    break;


                // Shows the certification popup; the message bundle supplies renzheng_qitian_flag,
                // false when absent.
                case 888:
                    //实名认证弹出框弹出；
                    Bundle bundle = msg.getData();
                    boolean renzheng_qitian_flag = bundle.getBoolean("renzheng_qitian_flag", false);
                    showRenZhengPopwindow(renzheng_qitian_flag);
                    break;

                case 11:
                    //更新购物带数量栏
                    String cart_count = "";
                    // A null obj or the string "0" clears the badge instead of showing 0.
                    if (msg.obj != null && !msg.obj.toString().equals("0")) {
                        cart_count = msg.obj.toString();
                    }
                    my_gouwudai_count.setText(cart_count);
                    break;

                case 556:
                    //跳转登录，并提示消息
                    loginInfo();
                    ShowDoTools.showTextToast(context, msg.obj.toString());
                    break;
                // Opens the reply screen with the extras carried in the message bundle; request
                // code 30 brings the new comment back through onActivityResult.
                case 25:
                    Bundle data = msg.getData();
                    Intent intent = new Intent(context, NormalCommentAddActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("type", 1);
                    intent.putExtra("normal_video_id", product_id);
                    intent.putExtras(data);
                    context.startActivityForResult(intent, 30);
                    break;

                // Like-count reply for the comment at position; zan_count holds the count shown
                // before the tap. Example: shown 3, server returns 4, so 4 > 3 and the item is
                // marked liked with 3 + 1 = 4; a server count of 3 marks it not liked. The row is
                // refreshed at getDataSize() + position because comment rows come after the
                // buyers-show rows.
                case 24:
                    Bundle zanBundle = msg.getData();
                    int position = zanBundle.getInt("position");
                    int zan_count_int = zanBundle.getInt("zan_count");
                    ZanCount returnMsgModel = ShowParser1_9.getInstance().parseZanCount(msg.obj.toString());
                    switch (returnMsgModel.getCode()) {
                        case 0:
                            String zan_count = returnMsgModel.getZan_count();
                            NormalCommentMsg2_5_9.ListBean item = adapter.getComment_list().get(position);
                            // An empty or missing count leaves the item unchanged.
                            if (zan_count == null || "".equals(zan_count)) {

                            } else {
                                int now_zan_count_int = Integer.parseInt(zan_count);
                                if (now_zan_count_int > zan_count_int) {
                                    item.setIsCommented(1);
                                    item.setZan_count(String.valueOf(zan_count_int + 1));
                                    //刷新分级评论列表；
                                    adapter.notifyItemChanged(adapter.getDataSize() + position);
                                } else {
                                    item.setIsCommented(0);

                                }
                            }

                            break;

                        default:
                            // This reads from the adapter's comment list, the same list the
                            // position refers to.
                            NormalCommentMsg2_5_9.ListBean resultItem = adapter.getComment_list().get(position);
                            resultItem.setIsCommented(0);
                            ShowDoTools.showTextToast(context, returnMsgModel.getMessage());
                            break;
                    }
                    break;
                //秒杀即将开始，提示“即将开抢”
                case 222:
                    mSeckillStateTv.setBackgroundColor(Color.parseColor("#ff8300"));
                    mSeckillStateTv.setText("即将开抢");
                    break;
                // Sale open. This is the only case that makes the seckill button clickable; 777
                // disables it again.
                case 333:
                    mSeckillStateTv.setBackgroundColor(Color.parseColor("#ff2e6b"));
                    mSeckillStateTv.setText("立即抢购");
                    mSeckillStateTv.setClickable(true);
                    break;
                // Sold-out and ended change only color and text; clickability stays as 333 or 777
                // last set it.
                case 444:
                    mSeckillStateTv.setBackgroundColor(Color.parseColor("#000000"));
                    mSeckillStateTv.setText("已售完");
                    break;
                case 666:
                    mSeckillStateTv.setBackgroundColor(Color.parseColor("#b2b2b2"));
                    mSeckillStateTv.setText("已结束");
                    break;
                case 777:
                    mSeckillStateTv.setClickable(false);
                    break;
                // Ends the refresh spinner and only logs when the cache has no entry for the
                // product.
                case 300:
                    galsabex_common_refresh.endRefreshing();
                    MyCacheBean<CacheBean.ListBean> cacheBeanById = CacheModel.getInstance().getCacheBeanById(product_id);
                    if (cacheBeanById == null) {
                        Log.i("kjshfkjhsdfh", "买家秀评论没有缓存");
                    }
                    break;

            }
        }
    };

    /**
     * The extras are read before init, because initData passes isScekill, product_id and
     * current_play_position to the adapter constructor.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_new);
        ButterKnife.inject(this);
        context = this;

        current_play_position = getIntent().getIntExtra("current_play_position", 0);
        haowu_state = getIntent().getIntExtra("haowu_state", 0);
        product_id = getIntent().getStringExtra("product_id");
        if (getIntent().getStringExtra("classify_id") != null) {
            classify_id = getIntent().getStringExtra("classify_id");
        }
        if (getIntent().getStringExtra("PageSource") != null) {
            PageSource = getIntent().getStringExtra("PageSource");
        }
        if (getIntent().getStringExtra("TopicName") != null) {
            TopicName = getIntent().getStringExtra("TopicName");
        }
        if (getIntent().getStringExtra("activity_id") != null) {
            activity_id = getIntent().getStringExtra("activity_id");
        }
        isScekill = getIntent().getBooleanExtra("isScekill", false);
        init();
        //初始化购物车部分。
        initProductOptionItem();
        //是否是第三方分享过来的商品,初始值为false；
        from_disanfang = getIntent().getBooleanExtra("from_disanfang", false);
        // Offline, getContent loads the cache at once. Online, the detail request waits for the
        // ITEM_INCR reply, and for shared products the ST_THIRD_PRODUCT reply comes before that.
        if (!ShowDoTools.isConnectionNetWork(this)) {
            getContent();
        } else {
            if (from_disanfang) {
                Map<String, Object> map = new HashMap<>();
                map.put("product_id", product_id);
                map = ShowDoApplication.getInstance().getParamMap(
                        "2.8.0", "product/st_third_product", map);
                mPresenter.startRequest(map, ERetrofitType.POST, "ST_THIRD_PRODUCT");
            } else {
                scanIncr();
            }
        }

    }

    /**
     * Routes bottom-bar taps by view id. Each branch sends a logged-out user to loginInfo instead
     * of acting.
     */
    @OnClick({R.id.product_detail_buy_1, R.id.xiaoxi_layout, R.id.product_scekill_xiaoxi_layout,
            R.id.gouwuche_layout, R.id.comment_button, R.id.edit_comment, R.id.seckill_state_tv_1})
    void click(View view) {
        switch (view.getId()) {
            case R.id.xiaoxi_layout:
            case R.id.product_scekill_xiaoxi_layout:
                ProductDetailMsgNew.UserBean user = detailModel.getUser();
                if (Constants.loginMsg != null) {
                    String user_id = user.getUser_id();
                    String nick_name = user.getNick_name();
                    String avatar = user.getAvatar();
                    Intent intent = new Intent(context, MyRongFragmentActivity.class);
                    intent.putExtra("target_id", user_id);
                    intent.putExtra("nickname", nick_name);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("flag", 1);
                    startActivity(intent);

                } else {
                    loginInfo();
                }
                break;
            case R.id.gouwuche_layout:
                // While cached data is shown, the SKU screen is not opened. setProductDetailMsg
                // fills no product types, and prepareShopData iterates over them.
                if (!isCacheData) {
                    if (Constants.loginMsg != null) {
                        if (product_id == Constants.loginMsg.getUser_id()) {
                            ShowDoTools.showTextToast(this, "自己不能购买自己的商品哦");
                        } else {
                            Intent addanimation = new Intent(this, CircleSkuActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("circleSkuMsg", prepareShopData());
                            bundle.putString("id", detailModel.getProduct_id());
                            bundle.putString("activity_id", activity_id);
                            // buy_flag 1 marks the cart path; the buy path below sends 0. Request
                            // code 20 returns either the chosen quantity or a cart update.
                            bundle.putInt("buy_flag", 1);
                            bundle.putInt("buy_num", buy_num);
                            if (isScekill) {
                                bundle.putBoolean("isScekill", isScekill);
                            }
                            addanimation.putExtras(bundle);
                            startActivityForResult(addanimation, 20);
                            overridePendingTransition(R.anim.push_bottom_in, 0);
                        }
                    } else {
                        loginInfo();
                    }
                } else {
                    ToastUtils.show("当前网络不可用");
                }
                break;
            // Opens the comment composer with the product as target and the logged-in user's name
            // and avatar; request code 30 returns the posted comment.
            case R.id.comment_button:
            case R.id.edit_comment:
                if (Constants.loginMsg != null) {
                    Intent intent = new Intent(context, NormalCommentAddActivity.class);
                    intent.putExtra("normal_video_id", product_id);
                    intent.putExtra("user_name", Constants.loginMsg.getNick_name());
                    intent.putExtra("user_id", detailModel.getUser().getUser_id());
                    intent.putExtra("user_head_img", Constants.loginMsg.getAvatar());
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 30);
                } else {
                    loginInfo();
                }
                break;
            case R.id.seckill_state_tv_1:
            case R.id.product_detail_buy_1:
                if (!isCacheData) {
                    if (Constants.loginMsg != null) {
                        if (product_id == Constants.loginMsg.getUser_id()) {
                            ShowDoTools.showTextToast(this, "自己不能购买自己的商品哦");
                        } else {
                            // The buy path, unlike the cart path, stores the product id in the
                            // shared Constants before opening the SKU screen.
                            Constants.PRODUCT_ID = detailModel.getProduct_id();
                            Intent buyintent = new Intent(this, CircleSkuActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("circleSkuMsg", prepareShopData());
                            bundle.putString("id", detailModel.getProduct_id());
                            bundle.putString("activity_id", activity_id);
                            bundle.putInt("buy_flag", 0);
                            bundle.putInt("buy_num", buy_num);
                            if (isScekill) {
                                bundle.putBoolean("isScekill", isScekill);

                                // Empty limits are sent as 0; a non-numeric value makes parseInt
                                // throw NumberFormatException.
                                if (TextUtils.isEmpty(detailModel.getBuy_num())) {//每人限购数量
                                    bundle.putInt("scekill_buy_num", 0);
                                } else {
                                    bundle.putInt("scekill_buy_num", Integer.parseInt(detailModel.getBuy_num()));
                                }

                                if (TextUtils.isEmpty(detailModel.getBuyed_num())) {//已购数量
                                    bundle.putInt("scekill_buyed_num", 0);
                                } else {
                                    bundle.putInt("scekill_buyed_num", Integer.parseInt(detailModel.getBuyed_num()));
                                }
                            }
                            buyintent.putExtras(bundle);
                            startActivityForResult(buyintent, 20);
                            overridePendingTransition(R.anim.push_bottom_in, 0);
                        }
                    } else {
                        loginInfo();
                    }
                } else {
                    ToastUtils.show("当前网络不可用");
                }
                break;
        }
    }

    //初始化购物车按钮部分
    public void initProductOptionItem() {
        // Example with Constants.WIDTH 1080: the buy and sold-out labels get (int) 367.2 = 367 px
        // and the comment field (int) 324.0 = 324 px.
        int width = Constants.WIDTH;
        int buy_width = (int) (width * 0.34);
        int edit_width = (int) (width * 0.3);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) product_detail_buy_1.getLayoutParams();
        params.width = buy_width;

        RelativeLayout.LayoutParams params_1 = (RelativeLayout.LayoutParams) buyOverText.getLayoutParams();
        params_1.width = buy_width;

        RelativeLayout.LayoutParams params_2 = (RelativeLayout.LayoutParams) edit_comment.getLayoutParams();
        params_2.width = edit_width;

        // Icon widths are only known after layout. Each listener therefore waits until a positive
        // width appears and then removes itself.
        ViewTreeObserver vto = xiaoxi.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                xiaoxi_width = xiaoxi.getMeasuredWidth();
                if (xiaoxi_width > 0) {
                    xiaoxi.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        ViewTreeObserver vto_2 = gouwuche.getViewTreeObserver();
        vto_2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                gouwuche_width = gouwuche.getMeasuredWidth();
                if (gouwuche_width > 0) {
                    gouwuche.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Splits what remains of 32% of the width, after both icons, into three gaps:
                    // each outer edge gets a full gap and the middle gets two half gaps. Example:
                    // width 1080 with 60 px icons gives (345.6 - 120) / 3 = 75.2, cast to 75, so
                    // the paddings are 75/37 and 37/75. It uses whatever xiaoxi_width holds when
                    // this runs.
                    int space = (int) ((width * 0.32 - (xiaoxi_width + gouwuche_width)) / 3);
                    xiaoxi_layout.setPadding(space, 0, space / 2, 0);
                    gouwuche_layout.setPadding(space / 2, 0, space, 0);
                }
            }
        });
    }

    //支付控制标志位，根据是否为秒杀进行赋值
    public void checkSpike() {
        // Writes the seckill flag into the process-wide PayConstants, where it stays until the
        // next call: 1 for seckill, 0 otherwise.
        if (isScekill) {
            PayConstants.is_spike = 1;
        } else {
            PayConstants.is_spike = 0;
        }
    }

    /**
     * Copies detailModel into the SKU screen's message: one ModelListMsg per product type, each
     * with its parsed id, stock and price plus the product-level spike price and stock. The
     * delivery price is parsed only when non-empty. The min price and every per-type number are
     * parsed unguarded, so an empty or non-numeric value throws NumberFormatException.
     */
    public CircleSkuMsg prepareShopData() {
        CircleSkuMsg circleSkuMsg = new CircleSkuMsg();
        circleSkuMsg.setOrder_id(detailModel.getProduct_id());
        circleSkuMsg.setProduct_name(detailModel.getProduct_name());
        if (detailModel.getProduct_delivery_price() != null && !"".equals(detailModel.getProduct_delivery_price())) {
            circleSkuMsg.setProduct_delivery_price(Double.parseDouble(detailModel.getProduct_delivery_price()));
        }
        // Both branches use the same header image; only the price source differs, with seckill
        // reading getNowMinPriceString.
        if (isScekill == true) {
            circleSkuMsg.setMin_price(Double.parseDouble(detailModel.getNowMinPriceString()));
            circleSkuMsg.setHeader_image(detailModel.getProduct_header_image());
        } else {
            circleSkuMsg.setMin_price(Double.parseDouble(detailModel.getMin_price()));
            circleSkuMsg.setHeader_image(detailModel.getProduct_header_image());
        }
        circleSkuMsg.setSpike_price(detailModel.getSpike_price());
        circleSkuMsg.setSpike_delivery_price(detailModel.getSpike_delivery_price());
        ArrayList<ModelListMsg> listMsgs = new ArrayList<>();
        for (int i = 0; i < detailModel.getProduct_type().size(); i++) {
            ModelListMsg modelListMsg = new ModelListMsg();
            modelListMsg.setType_id(Integer.parseInt(detailModel.getProduct_type().get(i).getType_id()));
            modelListMsg.setType_content(detailModel.getProduct_type().get(i).getType_name());
            modelListMsg.setProduct_stock(Integer.parseInt(detailModel.getProduct_type().get(i).getStock()));
            modelListMsg.setProduct_price(Double.parseDouble(detailModel.getProduct_type().get(i).getType_price()));
            modelListMsg.setSpike_price(detailModel.getSpike_price());
            modelListMsg.setSpike_stock(detailModel.getSpike_stock());
            listMsgs.add(modelListMsg);
        }
        circleSkuMsg.setModellist(listMsgs);
        return circleSkuMsg;
    }

    /**
     * Opens login with activity_id, using request code 0 and a slide-in-from-right transition.
     */
    public void loginInfo() {
        Intent loginIntent = new Intent(this, MyLoginRegActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity_id", activity_id);
        loginIntent.putExtras(bundle);
        this.startActivityForResult(loginIntent, 0);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    //注册广播接收器
    private void initReceiver() {
        // Reuses one receiver for the connectivity-change action. onPause unregisters it, so each
        // onResume registers it again.
        if (receiver == null) {
            receiver = new NetChangeReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(receiver, filter);
        IntentFilter filter_1 = new IntentFilter();
        filter_1.addAction("galsabex.showdo.share");

    }

    /**
     * Undoes what onResume started: analytics page end, wake lock release, receiver
     * unregistration, and release of all video playback. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so that call is wrapped in
     * try.
     */
    @Override
    protected void onPause() {
        super.onPause();

        Log.i("ProductDetailActivity", "onPause");
        MobclickAgent.onPageEnd("product_detail_page");
        MobclickAgent.onPause(this);
        ShowDoApplication.getInstance().getWakeLoc().release();//释放电源锁
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        GSYVideoPlayer.releaseAllVideos();
        // Categories stays empty until a detail with a classification has loaded. The view timer
        // begun in onResume is closed with these properties.
        String Categories = "";
        if (null != detailModel && null != detailModel.getClassification()) {
            Categories = detailModel.getClassification().getClassification_name();
        }
        JSONObject properties = new SensorsCustomViewPage.Builder()
                .PageSource(PageSource)
                .PageName(ViewSourceEnum.SHANGPINGXIANGQINGYE.getStr())
                .TopicName(TopicName)
                .ProductID("P_" + product_id)
                .Categories(Categories)
                .build_json();
        SensorsDataAPI.sharedInstance(this).trackTimerEnd("ViewPageEvents", properties);
    }

    /**
     * A true order_done preference is cleared first and then triggers a single detail refresh.
     * initOptionItem runs again once the model has a user, because the bottom bars depend on the
     * login state, which is read again here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("product_detail_page");
        MobclickAgent.onEvent(this, "browser_product_event");
        MobclickAgent.onResume(this);
        ShowDoApplication.getInstance().getWakeLoc().acquire();//重新点亮电源锁
        initReceiver();
        if (PreferencesUtils.getBoolean(this, "order_done", false)) {
            PreferencesUtils.putBoolean(this, "order_done", false);
            refreshProductDetail();
        }
        SensorsDataAPI.sharedInstance(this).trackTimerBegin("ViewPageEvents");
        if (null != detailModel && null != detailModel.getUser()) {
            initOptionItem();
        }
    }

    /**
     * The back arrow sets result 1 only while is_like is false and then finishes. The cart icon
     * opens CartActivity with request code 3, or sends a logged-out user to login.
     */
    @OnClick({R.id.product_detail_back, R.id.my_gouwudai_iv_rel})
    void clickBack1(View view) {
        switch (view.getId()) {
            case R.id.product_detail_back:
                if (is_like == false) {
                    setResult(1);
                    finish();
                } else {
                    finish();
                }
                break;

            case R.id.my_gouwudai_iv_rel:
                if (Constants.loginMsg != null) {
                    Intent cart = new Intent(this, CartActivity.class);
                    Utils.startMyIntentForResult(this, cart, 3);
                } else {
                    loginInfo();
                }
                break;
        }
    }

    //实体键back
    @Override
    public void onBackPressed() {
        // The result is set before the video check, so it is in place whenever the activity does
        // finish. backFromWindowFull returns true when it left full-screen video, and then the
        // activity stays open.
        if (is_like == false) {
            setResult(1);
        }
        boolean renturn = StandardGSYVideoPlayer.backFromWindowFull(this);
        if (!renturn) {
            super.onBackPressed();
        }
    }

    //商品点击量+1
    private void scanIncr() {
        // Builds the view-count request with type 1 and an optional classify_id. The map goes
        // through Utils.getSignFromMap only after every field is in it, and the ITEM_INCR reply
        // starts the detail load in successData.
        Map<String, Object> map = getParamMap();
        map.put("version", "2.8.0");
        map.put("request_url", "incr/item_incr");
        map.put("item_id", product_id);
        if (!"".equals(classify_id)) {
            map.put("classify_id", classify_id);
        }
        map.put("type", 1);
        map = Utils.getSignFromMap(map);
        mPresenter.startRequest(map, ERetrofitType.POST, "ITEM_INCR");
    }

    /**
     * 1.初始化数据
     */
    private void init() {
        // The title-height listener removes itself on its first call, so mHeadHeight keeps the
        // first measured height.
        ViewTreeObserver vto_head = product_detail_title_layout.getViewTreeObserver();
        vto_head.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                product_detail_title_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeadHeight = product_detail_title_layout.getMeasuredHeight();
            }
        });

        galsabex_common_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: mHeadHeight 150 gives a threshold of 75. Scrolled 80 px, the bar turns
                // white with dark icons; at 75 or less it returns to transparent with light icons.
                // This runs on every scroll event.
                int y = getScollYDistance();
                if (y > (mHeadHeight / 2)) {
                    product_detail_title_layout.setBackgroundColor(getResources().getColor(R.color.white));
                    my_gouwudai_iv.setImageResource(R.drawable.gouwudou);
                    product_detail_back.setImageResource(R.drawable.fanhui);
                    my_gouwudai_count.setTextColor(Color.parseColor("#666666"));
                } else {
                    product_detail_title_layout.setBackground(null);
                    my_gouwudai_iv.setImageResource(R.drawable.xiangqingye_gouwudou2x);
                    product_detail_back.setImageResource(R.drawable.xiangqingye_fanhui2x);
                    my_gouwudai_count.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });
        initData();
    }

    //详情页面数据加载
    public void initData() {
        // Replaces detailModel and result with empty beans and builds the adapter from the current
        // extras, so it must run after onCreate reads them. The adapter also receives handler.
        galsabex_common_refresh.setDelegate(this);
        detailModel = new ProductDetailMsgNew();
        result = new BuyerShowListBean();
        adapter = new ProductDetailNewAdapter(context, new ArrayList<BuyerShowListBean.ListBean>(),
                isScekill, detailModel, product_id, spike_str, current_play_position, handler);
        galsabex_common_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        galsabex_common_data.setItemAnimator(new MyDefaultItemAnimator());
        galsabex_common_data.setLayoutManager(linearLayoutManager);
        galsabex_common_data.setAdapter(adapter);
    }

    /**
     * Estimates the scrolled distance by treating every row above as having the height of the
     * first visible row. Example: first visible position 2, height 300, top -50 gives 2 * 300 + 50
     * = 650; position 0 with top -120 gives 120.
     */
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) galsabex_common_data.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    //详情页
    private void getContent() {
        // Reads is_like from the intent, true when absent, then loads the detail. It is called
        // from onCreate when offline and from the ITEM_INCR reply when online.
        is_like = getIntent().getBooleanExtra("is_like", true);
        refreshProductDetail();
    }

    /**
     * Marks the screen as cached before reading, which blocks the buy and cart buttons. With no
     * cache entry it shows a toast and finishes. Otherwise it rebuilds the model from the cache,
     * keeps only the placeholder row, and puts a bottom footer in place of footer 0, which stops
     * load-more.
     */
    private void loadCacheContent() {
        isCacheData = true;
        MyCacheBean<CacheBean.ListBean> cacheBeanById = CacheModel.getInstance().getCacheBeanById(product_id);
        if (cacheBeanById == null) {
            ShowDoTools.showTextToast(context, "没有缓存数据");
            finish();
        } else {
            setProductDetailMsg(cacheBeanById);
            adapter.setDetailModel(detailModel, downloadUrl);
            List<BuyerShowListBean.ListBean> list = new ArrayList<>();
            list.add(new BuyerShowListBean.ListBean());
            adapter.setDatas(list);
            View footview = LayoutInflater.from(context).inflate(R.layout.common_recycleview_bottom, null);
            adapter.removeFooterView(0);
            adapter.addFooterView(footview);
        }
    }

    /**
     * Rebuilds detailModel field by field from the cached bean. Image and avatar addresses are
     * replaced by values stored in ShowDoSharedpreferences under the product id plus
     * FileUtils.getSingleUrl of the remote address, defaulting to an empty string.
     */
    private void setProductDetailMsg(MyCacheBean<CacheBean.ListBean> cacheBeanById) {
        CacheBean.ListBean cacheBean = cacheBeanById.getCacheObject();
        detailModel = new ProductDetailMsgNew();
        detailModel.setNot_available_topic(cacheBean.getNot_available_topic());
        ProductDetailMsgNew.UserBean user = new ProductDetailMsgNew.UserBean();
        //单独设置认证信息
        ProductDetailMsgNew.UserBean.CertificationBean certificationBean = new ProductDetailMsgNew.UserBean.CertificationBean();
        // An empty certification object is attached so that showRenZhengPopwindow finds one for
        // cached data.
        user.setCertification(certificationBean);
        detailModel.setUser(user);
        detailModel.setProduct_id(cacheBean.getProduct_id());
        detailModel.setProduct_name(cacheBean.getProduct_name());
        detailModel.setVideo_play_count(String.valueOf(cacheBean.getVideo_play_count()));
        detailModel.setProduct_description(cacheBean.getProduct_description());
        ShowDoSharedpreferences showDoSharedpreferences = new ShowDoSharedpreferences();
        String cacheHeadImg = showDoSharedpreferences.getStringValue(cacheBean.getProduct_id() +
                FileUtils.getSingleUrl(cacheBean.getProduct_header_image()), "");
        detailModel.setProduct_header_image(cacheHeadImg);
        String cacheHeadImg32 = showDoSharedpreferences.getStringValue(cacheBean.getProduct_id() +
                FileUtils.getSingleUrl(cacheBean.getProduct_header_image_32()), "");
        detailModel.setProduct_header_image_32(cacheHeadImg32);
        List<CacheBean.ListBean.VideoImageBean> list = new ArrayList<>();
        List<CacheBean.ListBean.VideoImageBean> list_1 = cacheBean.getVideo_image_list();
        if (null != list_1 && list_1.size() > 0) {
            CacheBean.ListBean.VideoImageBean imageBean;
            String imageUrl;
            for (int i = 0; i < list_1.size(); i++) {
                imageBean = list_1.get(i);
                if (null != imageBean.getType() && imageBean.getType().equals("1")) {
                    imageBean.setVideo_url("file://" + cacheBeanById.getInfo().getTargetPath());
                    imageBean.setVideo_stream_url("file://" + cacheBeanById.getInfo().getTargetPath());
                    imageBean.setVideo_https_url("file://" + cacheBeanById.getInfo().getTargetPath());
                }
                // Non-empty image addresses are swapped for the stored local path; empty ones stay
                // empty.
                imageUrl = list_1.get(i).getImage_url();
                if (!TextUtils.isEmpty(imageUrl)) {
                    cacheHeadImg = showDoSharedpreferences.getStringValue(cacheBean.getProduct_id() + FileUtils.getSingleUrl(list_1.get(i).getImage_url()), "");
                    imageBean.setImage_url(cacheHeadImg);
                } else {
                    imageBean.setImage_url("");
                }
                list.add(imageBean);
            }
        }
        detailModel.setProduct_views_count(cacheBean.getProduct_views_count());
        detailModel.setVideo_image_list(list);
        detailModel.setIs_faved(cacheBean.getIs_faved());

        user.setUser_id(cacheBean.getUser().getUser_id());
        user.setNick_name(cacheBean.getUser().getNick_name());
        cacheHeadImg = showDoSharedpreferences.getStringValue(cacheBean.getProduct_id() +
                FileUtils.getSingleUrl(cacheBean.getUser().getAvatar()), "");
        user.setAvatar(cacheHeadImg);
        detailModel.setIs_faved(cacheBean.getIs_faved());
        user.setFans_count(cacheBean.getUser().getFans_count());
        user.setFriend_shop_count(String.valueOf(cacheBean.getUser().getFriend_shop_count()));

        detailModel.setMin_price(cacheBean.getMin_price());
        detailModel.setMax_price(cacheBean.getMax_price());

        detailModel.setFaved_count(cacheBean.getFaved_count());
        detailModel.setForward_price(cacheBean.getProduct_forward_price());
        detailModel.setMax_forward_price(cacheBean.getMax_forward_price());
        // The forward charge is taken from the same cached forward price, which
        // showRenZhengPopwindow parses as a number.
        detailModel.setForward_charge(cacheBean.getProduct_forward_price());
        // Merges the cover entry into the video entry, as is done for network data.
        setCoverImage();

    }

    /**
     * Builds the popup by hiding each section whose condition fails: the three certification rows
     * when their flag is not 1, the privilege row when renzheng_qitian_flag is false, the
     * commission row when the forward charge is zero or less, the seckill row when the spike price
     * is zero or less, and the coupon row when shop_coupon is 0. getForward_charge must hold a
     * number, since parseDouble throws on empty text.
     */
    public void showRenZhengPopwindow(boolean renzheng_qitian_flag) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popview = mLayoutInflater.inflate(R.layout.popupwindow_renzheng, null);
        //设置认证标签
        ProductDetailMsgNew.UserBean userBean = detailModel.getUser();
        ProductDetailMsgNew.UserBean.CertificationBean certificationBean = userBean.getCertification();
        if (certificationBean.getIf_vip() != 1) {
            popview.findViewById(R.id.renzheng_geren_layout).setVisibility(View.GONE);
        }
        if (certificationBean.getIf_celebrity_vip() != 1) {
            popview.findViewById(R.id.renzheng_daren_layout).setVisibility(View.GONE);
        }
        if (certificationBean.getIf_official_vip() != 1) {
            popview.findViewById(R.id.renzheng_guanfang_layout).setVisibility(View.GONE);
        }
        //处理特权部分
        if (renzheng_qitian_flag != true) {
            popview.findViewById(R.id.renzheng_qitian_layout).setVisibility(View.GONE);
        }
        //详情中设置转发价格部分
        if (Double.parseDouble(detailModel.getForward_charge()) <= 0) {
            popview.findViewById(R.id.renzheng_fenyong_layout).setVisibility(View.GONE);
        } else {
            TextView share_scale = (TextView) popview.findViewById(R.id.share_scale);
            // With both prices empty, the commission text is left as the layout has it. With one
            // empty, the other is shown. Equal prices show one value; different ones show a range
            // joined by ~, each passed through Utils.jiequ_new.
            if (TextUtils.isEmpty(detailModel.getForward_price()) && TextUtils.isEmpty(detailModel.getMax_forward_price())) {

            } else {
                if (TextUtils.isEmpty(detailModel.getForward_price()) || TextUtils.isEmpty(detailModel.getMax_forward_price())) {
                    share_scale.setText(context.getResources().getString(R.string.renminbi) + (TextUtils.isEmpty(detailModel.getForward_price()) ? " " + detailModel.getMax_forward_price() : " " + detailModel.getForward_price()));
                } else {
                    if (detailModel.getForward_price().equals(detailModel.getMax_forward_price())) {
                        share_scale.setText(context.getResources().getString(R.string.renminbi) + Utils.jiequ_new(detailModel.getForward_price()));
                    } else {
                        share_scale.setText(context.getResources().getString(R.string.renminbi) + Utils.jiequ_new(detailModel.getForward_price()) + "~" + Utils.jiequ_new(detailModel.getMax_forward_price()));
                    }
                }
            }
        }
        //秒杀的相关信息
        if (detailModel.getSpike_price() <= 0) {
            popview.findViewById(R.id.renzheng_miaosha_layout).setVisibility(View.GONE);
        } else {
            TextView min_price = (TextView) popview.findViewById(R.id.min_price);
            TextView spike_price = (TextView) popview.findViewById(R.id.spike_price);
            min_price.setText(Utils.keep_str_2(detailModel.getMin_price()));
            spike_price.setText(Utils.keep_str_2(String.valueOf(detailModel.getSpike_price())));
        }
        if (detailModel.getShop_coupon() == 0) {
            popview.findViewById(R.id.renzheng_coupon_layout).setVisibility(View.GONE);
        } else {
            popview.findViewById(R.id.get_coupons).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // flag is 0 when the viewer owns the shop, and 1 for any other or logged-out
                    // viewer.
                    Intent i = new Intent(context, MyReceiveVoucherActivity.class);
                    if (Constants.loginMsg != null) {
                        if (Constants.loginMsg.getUser_id().equals(detailModel.getUser().getUser_id())) {
                            i.putExtra("flag", 0);
                        } else {
                            i.putExtra("flag", 1);
                        }
                    } else {
                        i.putExtra("flag", 1);
                    }
                    i.putExtra("user_id", detailModel.getUser().getUser_id());
                    context.startActivity(i);
                }
            });
        }
        // The window is focusable and has a background drawable, so a touch outside closes it. The
        // activity window is dimmed to alpha 0.3 while the popup shows and set back to 1 in the
        // dismiss listener.
        final PopupWindow window = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        //popwindow消失监听方法
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //设置背景半透明
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);

        // Anchored at the bottom of the screen through the list view, full width and as tall as
        // its content.
        window.showAtLocation((View) findViewById(R.id.galsabex_common_data), Gravity.BOTTOM, 0, 0);
        //设置popuwindow里的按钮的事件
        popview.findViewById(R.id.popupwindow_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    //刷新商品详情，无网络时加载缓存
    private void refreshProductDetail() {
        // Offline it falls back to the cache. Online it shows a progress dialog that successData
        // dismisses, then posts either the seckill detail request (version 2.8.2, with the token
        // when present) or the normal one, which adds haowu_state, a comment count of 5 and
        // is_edit 0.
        if (!ShowDoTools.isConnectionNetWork(this)) {
            loadCacheContent();
        } else {
            ShowDoTools.showProgressDialog(context, "加载中...");
            if (isScekill) {
                Map<String, Object> map = new HashMap<>();
                map.put("product_id", product_id);
                if (Constants.loginMsg != null && !TextUtils.isEmpty(Constants.loginMsg.getAuth_token())) {
                    map.put("auth_token", Constants.loginMsg.getAuth_token());
                }
                map = getParamMap("2.8.2", "product/spike_product_detail", map);
                mPresenter.startRequest(map, ERetrofitType.POST, "SPIKE_PRODUCT_DETAIL");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("product_id", product_id);
                map.put("haowu_state", haowu_state);
                map.put("comment_num", String.valueOf(5));
                map.put("is_edit", "0");
                String auth_token = (Constants.loginMsg != null) ? Constants.loginMsg.getAuth_token() : "";
                if (!auth_token.isEmpty()) {
                    map.put("auth_token", auth_token);
                }
                if (isScekill) {
                    map.put("spike", "1");
                }
                map = getParamMap("2.8.0", "product/product_detail", map);
                mPresenter.startRequest(map, ERetrofitType.POST, "PRODUCT_DETAIL");
            }

        }
    }

    //刷新买家秀
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh, also started by productDetail. It sets first to 1 so the reply clears
        // both lists, then requests buyers-show page 1 with mode 0.
        first = 1;
        current_page = 1;
        ShowHttpHelper2_5.getInstance().buyers_show_list(handler, "", product_id, current_page, item_count, 0, context);
    }

    /**
     * Returns false, which ends load-more, when the adapter has any footer; footers are added only
     * once there is nothing more. Otherwise it requests the next buyers-show page, or in comment
     * mode the next comment page. Example: right after the switch to comments, getComment has
     * already sent page 1 and cleared comment_first_refresh, so the next call raises
     * comment_current_page from 1 to 2.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean hasMore = true;
        if (!buyers_show_load_status) {
            if (adapter.getmFooterViews().size() <= 0) {
                current_page++;
                ShowHttpHelper2_5.getInstance().buyers_show_list(handler, "", product_id, current_page, item_count, 1, context);
            } else {
                hasMore = false;
            }
        } else {
            if (adapter.getmFooterViews().size() <= 0) {
                if (comment_first_refresh) {
                    comment_current_page = 1;
                    comment_first_refresh = false;
                } else {
                    comment_current_page++;
                }
                getComment();
            } else {
                hasMore = false;
            }
        }
        return hasMore;
    }

    //判断商品库存结束
    public void isOver() {
        // Seckill products use the single spike stock; other products sum the stock of every type.
        // Example: stocks "3", "0" and "2" sum to 5, so the buy button shows. A null type list
        // leaves total at 0, even for seckill, and shows the sold-out label.
        List<ProductDetailMsgNew.ProductTypeBean> product_models = detailModel.getProduct_type();
        int total = 0;
        if (product_models != null) {
            if (isScekill) {
                total += detailModel.getSpike_stock();
            } else {
                for (ProductDetailMsgNew.ProductTypeBean model : product_models) {
                    total += Integer.parseInt(model.getStock());
                }
            }
        }
        if (total <= 0) {
            product_detail_buy_1.setVisibility(View.GONE);
            buyOverText.setVisibility(View.VISIBLE);
        } else {
            product_detail_buy_1.setVisibility(View.VISIBLE);
            buyOverText.setVisibility(View.GONE);
        }
    }

    //处理商品详情中的视频图片，并开始加载买家秀
    private void productDetail() {
        // downloadUrl ends up as the https URL of the last type 1 entry that has one. parseInt on
        // the type throws when a type is missing or not a number.
        List<CacheBean.ListBean.VideoImageBean> video_image_list = detailModel.getVideo_image_list();
        if (video_image_list != null) {
            for (CacheBean.ListBean.VideoImageBean bean : video_image_list) {
                if (Integer.parseInt(bean.getType()) == 1 && !TextUtils.isEmpty(bean.getVideo_https_url())) {
                    downloadUrl = bean.getVideo_https_url();
                }
            }
        }
        setCoverImage();
        //如果缓存已经下载完成，则取出缓存地址
        MyCacheBean cacheBeanById = CacheModel.getInstance().getCacheBeanById(detailModel.getProduct_id());
        // Only a finished download replaces the list. Video entries then use the local file and
        // images use their locally stored paths, and setCoverImage runs again on the new list.
        if (cacheBeanById != null && cacheBeanById.getInfo().getState() == DownLoadManager.FINISH) {
            CacheBean.ListBean cacheBean = (CacheBean.ListBean) cacheBeanById.getCacheObject();
            List<CacheBean.ListBean.VideoImageBean> list = new ArrayList<>();
            List<CacheBean.ListBean.VideoImageBean> list_1 = cacheBean.getVideo_image_list();
            if (null != list_1) {
                CacheBean.ListBean.VideoImageBean imageBean;
                String imageUrl;
                ShowDoSharedpreferences showDoSharedpreferences;
                for (int i = 0; i < list_1.size(); i++) {
                    imageBean = list_1.get(i);
                    //判断为视频文件，则转化为本地视频
                    if (null != imageBean.getType() && imageBean.getType().equals("1")) {
                        imageBean.setVideo_url("file://" + cacheBeanById.getInfo().getTargetPath());
                        imageBean.setVideo_stream_url("file://" + cacheBeanById.getInfo().getTargetPath());
                        imageBean.setVideo_https_url("file://" + cacheBeanById.getInfo().getTargetPath());
                    }
                    imageUrl = imageBean.getImage_url();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        showDoSharedpreferences = new ShowDoSharedpreferences();
                        imageUrl = showDoSharedpreferences.getStringValue(cacheBean.getProduct_id() + FileUtils.getSingleUrl(imageUrl), "");
                        imageBean.setImage_url(imageUrl);
                    } else {
                        imageBean.setImage_url("");
                    }
                    list.add(imageBean);
                }
                detailModel.setVideo_image_list(list);
                //设置封面
                setCoverImage();
            }
        }
        // Starts the pull-to-refresh; its delegate, this activity, then loads the first
        // buyers-show page.
        galsabex_common_refresh.beginRefreshing();
    }

    /**
     * Finds the first cover entry (type 2) and copies its image and size onto the first video
     * entry (type 1). When both exist, it removes the cover entry. Example: [video, cover, image]
     * becomes [video with the cover image, image]. Without a cover, the video entry takes the
     * cover fields left from an earlier call, which are empty at first.
     */
    private void setCoverImage() {
        if (detailModel.getVideo_image_list() != null && detailModel.getVideo_image_list().size() > 0) {
            //用封面图替换视频项的图片
            boolean has_type1 = false;
            boolean has_type2 = false;
            int type2 = 0;
            for (int i = 0; i < detailModel.getVideo_image_list().size(); i++) {
                CacheBean.ListBean.VideoImageBean item = detailModel.getVideo_image_list().get(i);
                if (item != null && item.getType() != null && item.getType().equals("2")) {
                    type2 = i;
                    has_type2 = true;
                    this.video_cover_url = item.getImage_url();
                    this.video_cover_height = item.getHeight();
                    this.video_cover_width = item.getWidth();
                    break;
                }
            }
            for (int i = 0; i < detailModel.getVideo_image_list().size(); i++) {
                CacheBean.ListBean.VideoImageBean item = detailModel.getVideo_image_list().get(i);
                if (item != null && item.getType() != null && item.getType().equals("1")) {
                    has_type1 = true;
                    item.setImage_url(this.video_cover_url);
                    item.setHeight(this.video_cover_height);
                    item.setWidth(this.video_cover_width);
                    break;

                }
            }
            //如果同时存在封面和视频，那么将封面删除
            if (has_type1 && has_type2) {
                detailModel.getVideo_image_list().remove(type2);
            }
        }
    }

    @Override
    public void successData(String response, Object tag) {
        super.successData(response, tag);
        // Both detail requests share this branch. isOver and initOptionItem run before the code is
        // checked, so initOptionItem is skipped when it would need a user that did not come back.
        switch ((String) tag) {
            case "SPIKE_PRODUCT_DETAIL":
            case "PRODUCT_DETAIL":
                ShowDoTools.dismissprogressDialog();
                galsabex_common_refresh.endRefreshing();
                // A failed parse leaves detailModel null; that path only shows a toast and keeps
                // the screen open.
                detailModel = GsonUtils.changeGsonToBean(response, ProductDetailMsgNew.class);
                if (detailModel != null) {
                    isOver();
                    if (isScekill || Constants.loginMsg == null || null != detailModel.getUser()) {
                        initOptionItem();
                    }
                }
                if (detailModel != null) {
                    switch (detailModel.getCode()) {
                        case 0:
                            String product_status = detailModel.getStatus();
                            // Status 0, 2 and 3 close the screen with a message. Status 1 or an
                            // empty status continues to productDetail. Any other value does
                            // nothing further.
                            if (null != product_status && !"".equals(product_status)) {
                                if (product_status.equals("0")) {
                                    ShowDoTools.showTextToast(context, "商品已经下架");
                                    finish();
                                } else if (product_status.equals("1")) {
                                    productDetail();
                                } else if (product_status.equals("2")) {
                                    ShowDoTools.showTextToast(context, "商品已被禁用");
                                    finish();
                                } else if (product_status.equals("3")) {
                                    ShowDoTools.showTextToast(context, "商品在解禁中");
                                    finish();
                                }
                            } else {
                                productDetail();
                            }
                            break;
                        // Code 4 shows its toast and then falls through to finish, like every
                        // other non-zero code.
                        case 4:
                            ToastUtils.show("视频不存在");
                        default:
                            finish();
                            break;
                    }
                } else {
                    ShowDoTools.showTextToast(context, "未成功获取数据");
                }
                break;
            // Whatever this reply holds, the next step is the view count.
            case "ST_THIRD_PRODUCT":
                scanIncr();
                break;
            // Ends the load-more spinner even for an empty response. Code 0 updates the total and
            // appends the page. Any other code rolls the page back and adds the bottom footer,
            // which stops further load-more.
            case "GET_HOT_COMMENT_LIST":
                galsabex_common_refresh.endLoadingMore();
                if (null != response && !"".equals(response)) {
                    comment_result = GsonUtils.changeGsonToBean(response, NormalCommentMsg2_5_9.class);

                    switch (comment_result.getCode()) {
                        case 0:
                            adapter.setFresh_comment_count(comment_result.getTotal());
                            adapter.addCommentDatas(comment_result.getList());
                            break;

                        default:
                            comment_current_page--;
                            View footview = LayoutInflater.from(context).inflate(R.layout.common_recycleview_bottom, null);
                            adapter.removeFooterView(0);
                            adapter.addFooterView(footview);
                            break;
                    }
                }
                break;
            // Whatever the view-count reply holds, the detail load follows.
            case "ITEM_INCR":
                getContent();
                break;
            default:
                break;
        }
    }

    /**
     * Chooses one of three bottom bars. Seckill products always get the seckill bar. Otherwise the
     * product's owner gets the comment bar, and every other viewer, logged out included, gets the
     * buy bar. A logged-in, non-seckill call needs detailModel.getUser().
     */
    public void initOptionItem() {
        //选项按钮部分
        if (!isScekill) {
            if (Constants.loginMsg == null) {
                product_option_item_1.setVisibility(View.VISIBLE);
                product_scekill_option_item.setVisibility(View.GONE);
                galsabex_common_comment_button.setVisibility(View.GONE);
            } else {
                if (detailModel.getUser().getUser_id().equals(Constants.loginMsg.getUser_id())) {
                    product_option_item_1.setVisibility(View.GONE);
                    product_scekill_option_item.setVisibility(View.GONE);
                    galsabex_common_comment_button.setVisibility(View.VISIBLE);
                } else {
                    product_option_item_1.setVisibility(View.VISIBLE);
                    product_scekill_option_item.setVisibility(View.GONE);
                    galsabex_common_comment_button.setVisibility(View.GONE);
                }
            }

        } else {
            product_option_item_1.setVisibility(View.GONE);
            product_scekill_option_item.setVisibility(View.VISIBLE);
            galsabex_common_comment_button.setVisibility(View.GONE);
        }
    }

    //获取评论列表
    public void getComment() {
        // Requests hot comments on the product with type 1. While comment_first_refresh is set, it
        // sends page 1 as an int and clears the flag; later calls send comment_current_page as a
        // string. Callers set the flag to restart from the first page.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("id", product_id);
        if (comment_first_refresh) {
            map.put("current_page", 1);
            comment_first_refresh = false;
        } else {
            map.put("current_page", String.valueOf(comment_current_page));
        }
        map.put("item_count", String.valueOf(item_count));
        if (Constants.loginMsg != null) {
            map.put("auth_token", Constants.loginMsg.getAuth_token());
        }
        map = context.getParamMap("2.5.9", "comment/get_hot_comment_list", map);
        mPresenter.startRequest(map, ERetrofitType.POST, "GET_HOT_COMMENT_LIST");
    }

    /**
     * Posts the cart count to handler as what 11 rather than setting the text directly, so the
     * badge rules there apply: empty for 0 or null.
     */
    public void setCartCount() {
        Message msg = new Message();
        msg.obj = Constants.CART_COUNT_NUM;
        msg.what = 11;
        handler.sendMessage(msg);
    }

    //将用户自己发布的评论插入到本地评论列表；
    public void customUpdate(NormalCommentMsg2_5_9.ListBean model) {
        // Inserts the new comment at the top of the comment list only in comment mode; before the
        // buyers-show pages run out it is not inserted. After the insert, the total grows by one
        // and the list scrolls to getDataSize(), the first comment row.
        List<NormalCommentMsg2_5_9.ListBean> list = adapter.getComment_list();
        if (buyers_show_load_status) {
            list.add(0, model);
            adapter.setFresh_comment_count(adapter.getFresh_comment_count() + 1);
            adapter.notifyDataSetChanged();
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) galsabex_common_data.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(adapter.getDataSize(), 0);
        }
    }

    /**
     * Request 20 comes back from CircleSkuActivity: result 1 stores the chosen quantity, result 8
     * refreshes the cart badge, and other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        switch (requestCode) {
            //选择规格页面返回
            case 20:
                switch (resultCode) {
                    case 1:
                        int buy_num_int = resultIntent.getIntExtra("buy_num_int", 0);
                        buy_num = buy_num_int;
                        break;
                    case 8:
                        setCartCount();
                        break;
                }
                break;
            //评论回调
            case 30:
                // Builds a local item from the returned extras, with zero likes and the logged-in
                // user's id. Result 0 adds a top-level comment and result 1 a reply that also
                // carries the target user; either goes through customUpdate. The product's comment
                // count is raised by one for any result that carries data, parsed with parseInt,
                // so it must hold a number.
                if (resultIntent != null) {
                    Bundle data = resultIntent.getExtras();
                    String user_head_img = data.getString("user_head_img");
                    String user_id = data.getString("user_id");
                    String user_name = data.getString("user_name");
                    String content = data.getString("pinglun_content");
                    String id = data.getString("cid");
                    String province = data.getString("province");
                    String city = data.getString("city");
                    NormalCommentMsg2_5_9.ListBean item = new NormalCommentMsg2_5_9.ListBean();
                    item.setContent(content);
                    item.setId(id);
                    item.setProvince(province);
                    item.setCity(city);
                    item.setZan_count("0");
                    NormalCommentMsg2_5_9.ListBean.UserInfoBean userInfo = new NormalCommentMsg2_5_9.ListBean.UserInfoBean();
                    item.setUser_info(userInfo);
                    userInfo.setAvatar(user_head_img);
                    userInfo.setNick_name(user_name);
                    userInfo.setUser_id(Constants.loginMsg.getUser_id());
                    switch (resultCode) {
                        //评论
                        case 0:
                            item.setDeep(0);
                            customUpdate(item);
                            break;
                        //分级评论
                        case 1:
                            item.setDeep(1);
                            String target_head_img = data.getString("target_head_img");
                            String target_user_name = data.getString("target_user_name");
                            NormalCommentMsg2_5_9.ListBean.TargetUserInfoBean target_user_info = new NormalCommentMsg2_5_9.ListBean.TargetUserInfoBean();
                            item.setTarget_user_info(target_user_info);
                            target_user_info.setNick_name(target_user_name);
                            target_user_info.setAvatar(target_head_img);
                            customUpdate(item);
                            break;
                    }
                    //刷新商品评论信息；
                    int comment_count = Integer.parseInt(detailModel.getComment_count());
                    detailModel.setComment_count(String.valueOf(comment_count + 1));
                }
                break;

        }
    }

}
