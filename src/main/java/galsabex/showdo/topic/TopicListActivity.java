/*
 * Shows one topic's video feed in a pull-to-refresh list that has two data sets, "new" and "hot",
 * each with its own cached list, page counter and has-more flag. list1 is the one list the adapter
 * displays. The refresh and load-more callbacks build a signed parameter map for the current set
 * and start a presenter request tagged "TOPIC_LIST". successData then rebuilds or extends both
 * that set's cache and list1, using the value of requestFlag when the response arrives. Adapter
 * items post messages to the handler to switch sets or to fetch a video address, which returns
 * under "OBTAIN_VIDEO_ADDRESS" and is then played. Header buttons toggle the favourite state,
 * share or go back, and the participate icon leads through login, an agreement dialog and a start
 * dialog whose result picks the publish screen, with a blurred screenshot shown behind it.
 */
package galsabex.showdo.topic;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.cache.mvpimp.RetrofitPresenter;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.sensorsData.bean.SensorsCustomViewPage;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.FastBlur;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.view.CircularProgressBar.CustomWalletAlertDialog;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.main.MainStartDialog;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.bean.order.ReturnReasonMsg;
import galsabex.showdo.my.person_info_center.MyPersonInfoAreaBindPhoneActivity;
import galsabex.showdo.normal.NormalPublishActivity;
import galsabex.showdo.product.AddProductActivity;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareActivity;
import galsabex.showdo.share.ShareMsg;
import galsabex.showdo.shop.LawsWebView;
import galsabex.showdo.view.main.discovery.RecommendVideoItem;
import galsabex.showdo.view.main.discovery.bean.HomeRecommendNewMsg;
import galsabex.showdo.view.main.discovery.bean.ObtainVideoAddressMsg;

/**
 * @function 话题Activity页
 */
public class TopicListActivity extends BaseActivity<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate  {
    /**
     * Set to this in onCreate before the adapter is built, and used as the context for the
     * adapter, the agreement dialog and the web view intent.
     */
    private Context context;
    private RecyclerView mRecyclerView;
    private TopicListAdapterNew mTopicListAdapter;
    private LinearLayoutManager linearLayoutManager;
    //Retrofit实现类
    private ShowdoService showdoService;
    /**
     * Read from the "type_id" extra and reported as ProductID in the page-view analytics event
     * sent in onPause.
     */
    private String type_id;
    /**
     * Topic name from the "type_name" extra; it is sent as topic_name in every list request,
     * passed to the publish screens and used as both share id and share title.
     */
    private String type_name;
    private int flag;
    private ImageView canyuIv;

    //Head
    private ImageView head_topic_back, head_topic_collection, head_topic_share;
    /**
     * Drives both pull-to-refresh and load-more; its delegate is this activity, so every refresh
     * or load flows through the two onBGARefreshLayout callbacks.
     */
    private BGARefreshLayout mBgaRefreshLayout;
    /**
     * Last page loaded for the hot set; a refresh resets it to 1, and a load asks for
     * hotCurrentPage + 1 but only increments it when that page arrives with code 0.
     */
    private int hotCurrentPage = 1;
    /**
     * Same counter for the new set; after two successful loads it is 3, so the next load requests
     * page 4.
     */
    private int newCurrentPage = 1;
    //刷新的请求方式。刷新和加载更多
    private String requestType = "refresh";
    //请求方式 最热和最新
    private String requestFlag = "new";

    /**
     * Per-set caches kept so that switching between hot and new can show earlier data without a
     * new request.
     */
    private List<RecommendVideoItem<HomeRecommendNewMsg.ListBean.VideoBean>> hotList;
    private List<RecommendVideoItem<HomeRecommendNewMsg.ListBean.VideoBean>> newList;
    /**
     * The exact list passed to the adapter constructor; the code clears and refills it in place
     * instead of replacing it, so the adapter keeps pointing at the same instance.
     */
    private List<RecommendVideoItem<HomeRecommendNewMsg.ListBean.VideoBean>> list1;
    /**
     * Makes onResume schedule the automatic first refresh on the first resume only; later resumes
     * keep what is already loaded.
     */
    private boolean isRequested = false;
    /**
     * Has-more flags per set: set false when the server answers code 2, checked by the load-more
     * callback, and set back to true by a successful refresh of that set.
     */
    private boolean newMoreable = true;
    private boolean hotMoreable = true;
    /**
     * Starts true and becomes false when a favourite toggle leaves the topic unfavourited; both
     * ways of leaving the screen then set result 1.
     */
    private boolean is_like = true;
    /**
     * Screenshot used as the blurred backdrop; assigned by initViewBitmap and its worker thread,
     * shown by message 13 and recycled in onActivityResult.
     */
    private Bitmap bitmap;
    /**
     * Overlay view that shows the blurred screenshot while the start dialog is open; hidden again
     * when any result comes back.
     */
    private ImageView mBlurIv;
    /**
     * Time of the last share launch, compared with Constants.button_jiange so quick repeat taps
     * start one share screen.
     */
    private long lastClick;
    /**
     * Last parsed TOPIC_LIST response; favourite and share taps do nothing while it is still null.
     */
    private TopicListBean mTopicListBean;
    private Map hotMap, newMap;
    private int mScrollState;
    /**
     * Adapter position whose video address is being fetched; message 1 sets it and the address
     * response and message 2 read it, so a second request before the first returns overwrites it.
     */
    private int obtain_video_address_position = 0;
    private AlertDialog alertDialog;
    //用来全屏使用
    boolean mFull = false;
    /**
     * Defaults to "" so the analytics builder gets an empty string rather than null when the extra
     * is missing.
     */
    private String PageSource = "";
    /**
     * Receives messages from the adapter items and from the blur thread; the work it does touches
     * views, so it runs where the handler was created, with the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Switches to the hot set; if hot is already shown nothing happens. With an empty
                // cache it starts a refresh, whose callback then calls hotRequest because
                // requestFlag is already "hot"; otherwise the cached items are shown at once.
                case 291://最热刷新
                    if (!"hot".equals(requestFlag)) {
                        requestFlag = "hot";
                        if (hotList == null) {
                            hotList = new ArrayList<>();
                        }
                        if (hotList.size() == 0) {
                            mBgaRefreshLayout.beginRefreshing();
                        } else {
                            // Refilled in place because the adapter holds this same list instance.
                            list1.clear();
                            list1.addAll(hotList);
                            resetListItemVisibilityCalculator();
                            mTopicListAdapter.setDatas(list1);
                        }

                    }
                    break;
                // Mirror of message 291 for the new set: an empty cache triggers a refresh that
                // calls newRequest, a filled cache is copied into list1.
                case 1110://最新刷新
                    if (!"new".equals(requestFlag)) {
                        requestFlag = "new";
                        if (newList == null) {
                            newList = new ArrayList<>();
                        }
                        if (newList.size() == 0) {
                            mBgaRefreshLayout.beginRefreshing();
                        } else {
                            list1.clear();
                            list1.addAll(newList);
                            resetListItemVisibilityCalculator();
                            mTopicListAdapter.setDatas(list1);
                        }
                    }
                    break;
                // Address request from an item: arg1 is sent as "type", obj's string as "id" and
                // arg2 is the item position remembered for the response.
                case 1:
                    int key = msg.arg1;
                    obtain_video_address_position = msg.arg2;
                    String id = msg.obj.toString();
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", key);
                    map.put("id", id);
                    // Passes the version, the request path and the item's parameters to the
                    // application's param builder; the answer comes back in successData under the
                    // tag "OBTAIN_VIDEO_ADDRESS".
                    Map<String, Object> map_1 = ShowDoApplication.getInstance().getParamMap("2.7.4", "index/obtain_video_address", map);
                    mPresenter.startRequest(map_1, ERetrofitType.POST, "OBTAIN_VIDEO_ADDRESS");
                    break;
                // Plays the video after its address arrived; the child index is the adapter
                // position minus the first visible position, e.g. position 7 with first visible 5
                // uses child 2.
                case 2:
                    HomeRecommendNewMsg.ListBean.VideoBean item = mTopicListAdapter.datas.get(obtain_video_address_position).getData();
                    int poi = linearLayoutManager.findFirstVisibleItemPosition();
                    // A negative offset means the item has scrolled above the screen, and
                    // getChildAt gives null past the last child, so in both cases nothing is
                    // played.
                    if (obtain_video_address_position - poi >= 0) {
                        View view = mRecyclerView.getChildAt(obtain_video_address_position - poi);
                        if (null != view && null != mRecyclerView.getChildViewHolder(view)) {
                            TopicListAdapterNew.RecommendHolder viewHolder = (TopicListAdapterNew.RecommendHolder) mRecyclerView.getChildViewHolder(view);
                            // Loads the stream URL that the address response just stored on the
                            // item, then starts playback in that row's player.
                            viewHolder.id_dynamic_player.setUp(item.getVideo_url_stream(), false, null, new Object[]{""});
                            viewHolder.id_dynamic_player.startPlayLogic();
                        }
                    }
                    break;

                // Posted by the blur thread; the overlay is only shown here so that the view is
                // touched from the handler rather than from the worker thread.
                case 13:
                    mBlurIv.setVisibility(View.VISIBLE);
                    mBlurIv.setImageBitmap(bitmap);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mBlurIv != null && mBlurIv.getVisibility() == View.VISIBLE) {
            mBlurIv.setVisibility(View.GONE);
            mBlurIv.setImageBitmap(null);
            bitmap.recycle();
            bitmap = null;
        }
        switch (requestCode) {
            // Back from the agreement page with result 5: if the service flag is now 1 the start
            // dialog opens over a fresh blur, otherwise the agreement page is opened again with
            // the same code, so this repeats until the flag is set or another result comes back.
            case 5:
                if (resultCode == 5) {
                    if (Constants.loginMsg.is_net_transaction_service() == 1) {
                        Intent intent = new Intent(this, MainStartDialog.class);
                        initViewBitmap();
                        startActivityForResult(intent, 10);
                    } else {
                        Intent intent = new Intent(context, LawsWebView.class);
                        intent.putExtra("flag", 8);
                        startActivityForResult(intent, 5);
                    }
                }
                break;
            case 10:
                switch (resultCode) {
                    // Result 10 from the start dialog opens the normal publish screen with this
                    // topic preset; without a login it goes to login instead.
                    case 10:
                        if (Constants.loginMsg != null) {
                            Intent intent = new Intent(this, NormalPublishActivity.class);
                            intent.putExtra("normalpublish", true);
                            intent.putExtra("topic_name", type_name);
                            startActivity(intent);
                        } else {
                            loginInfo();
                        }
                        break;
                    // Result 11 needs a bound phone number: a null or empty number shows a dialog
                    // that can open the bind-phone screen with request 40, otherwise the product
                    // screen opens with request 20.
                    case 11:
                        if (Constants.loginMsg != null) {
                            if (Constants.loginMsg.getPhone_number() == null || "".equals(Constants.loginMsg.getPhone_number())) {
                                    CustomWalletAlertDialog dialog = new CustomWalletAlertDialog(this);
                                    dialog.builder();
                                    dialog.setRedType();
                                    dialog.setTitle(getString(R.string.wenxintishi));
                                    dialog.setMsg(getString(R.string.auth_tishi));
                                    dialog.setPositiveButton(getString(R.string.go_bind), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(TopicListActivity.this, MyPersonInfoAreaBindPhoneActivity.class);
                                            intent.putExtra("flag", 0);
                                            Utils.startMyIntentForResult(TopicListActivity.this, intent, 40);
                                        }
                                    });
                                    dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                            } else {
                                Intent intent = new Intent(this, AddProductActivity.class);
                                intent.putExtra("topic_name", type_name);
                                startActivityForResult(intent, 20);
                            }
                        } else {
                            loginInfo();
                        }
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }

    }

    /**
     * Opens login with request code 0, which onActivityResult does not handle, so returning from
     * login only clears the blur overlay.
     */
    public void loginInfo() {
        Intent intent = new Intent(this, MyLoginRegActivity.class);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Captures the window, crops offsetY rows (from Utils.getOtherHeight) off the top, e.g. a
     * 1920-row capture with offset 75 keeps 1845 rows, then blurs on a background thread and posts
     * message 13.
     */
    private void initViewBitmap() {
        bitmap = Utils.initDecorViewBitmap(this);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
        int offsetY = Utils.getOtherHeight(this);
        bitmap = Bitmap.createBitmap(bitmap, 0, offsetY, bitmap.getWidth(), bitmap.getHeight() - offsetY);
        // The blur runs off the main thread; the thread writes the result back into the bitmap
        // field before posting 13, so the handler shows the blurred copy.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bitmap = blur(bitmap, mBlurIv);
                    handler.sendEmptyMessage(13);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @TargetApi(17)
    private Bitmap blur(Bitmap bkg, ImageView view) {
        long startMs = System.currentTimeMillis();
        float radius = 20f;
        float scaleFactor = 8f;
        Bitmap overlay = Bitmap.createBitmap((int) (Constants.WIDTH / scaleFactor), (int) (Constants.HEIGHT / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Shifts by the overlay view's own left and top, divided by the scale, so the part of the
        // screenshot under the view lands at the bitmap origin.
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the eightfold downscale instead of picking single pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        overlay = FastBlur.doBlur(overlay, (int) radius, true);
        return overlay;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        if (getIntent().getStringExtra("PageSource") != null) {
            PageSource = getIntent().getStringExtra("PageSource");
        }
        type_id = getIntent().getStringExtra("type_id");
        type_name = getIntent().getStringExtra("type_name");
        flag = getIntent().getIntExtra("flag", 0);
        mBgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_refresh_layout);
        mBgaRefreshLayout.setDelegate(this);
        // The true argument turns on load-more, so scrolling to the end calls
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true);
        mBgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_topic);
        canyuIv = (ImageView) findViewById(R.id.canyu);

        context = this;
        // Used directly only for the agreement request; all list, favourite and address requests
        // go through mPresenter instead.
        showdoService = getRetrofit().create(ShowdoService.class);
        //参与图标的点击
        canyuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in goes to login; logged in with the service flag at 1 blurs the
                // screen and opens the start dialog with request 10; otherwise the agreement
                // dialog is shown first.
                if (Constants.loginMsg == null) {
                    loginInfo();
                } else {
                    if (Constants.loginMsg.is_net_transaction_service() == 1) {
                        Intent intent = new Intent(TopicListActivity.this, MainStartDialog.class);
                        initViewBitmap();
                        startActivityForResult(intent, 10);
                    } else {
                        protocolDialog();
                    }
                }
            }
        });
        head_topic_back = (ImageView) findViewById(R.id.head_topic_back);
        head_topic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result 1 is only set when the topic was unfavourited on this screen; otherwise
                // the result is left as it was.
                if (!is_like) {
                    setResult(1);
                }
                finish();
            }
        });
        //收藏
        head_topic_collection = (ImageView) findViewById(R.id.head_topic_collection);
        head_topic_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs login and loaded topic data; the button is disabled until the
                // COLLECT_CANCEL response or errorData turns it back on, so a second tap cannot
                // send a second toggle while one is pending.
                if (Constants.loginMsg != null) {
                    if (mTopicListBean == null) {
                        return;
                    }
                    head_topic_collection.setEnabled(false);
                    Map<String, Object> map = new HashMap<>();
                    map.put("auth_token", Constants.loginMsg.getAuth_token());
                    map.put("topic_id", mTopicListBean.getTopic_id());
                    final Map<String, Object> collec_map = ShowDoApplication.getInstance().getParamMap("2.7.31", "topic/collect_cancel", map);
                    mPresenter.startRequest(collec_map, ERetrofitType.POST, "COLLECT_CANCEL");
                } else {
                    loginInfo();
                }
            }
        });
        //第三方分享
        head_topic_share = (ImageView) findViewById(R.id.head_topic_share);
        head_topic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTopicListBean != null) {
                    // Debounce: a share screen only opens if more than Constants.button_jiange has
                    // passed since the previous one.
                    if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
                        // Fills the shared forward and callback objects in Constants before the
                        // share screen starts, so that screen can read them.
                        Constants.forwardOtherMsg = new ForwardOtherMsg();
                        Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_TOPIC);
                        //这里存放的是话题名称不是id
                        Constants.forwardOtherMsg.setId(type_name);
                        Constants.forwardOtherMsg.setSpike("0");
                        Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                        Constants.forwardCallbackRequestMsg.setItem_id(type_name);
                        Constants.forwardCallbackRequestMsg.setItem_type("2");
                        ShareMsg shareMsg = new ShareMsg();
                        String share_details = "";
                        // The share text is the topic's head title, or an empty string when it is
                        // null or empty.
                        if (mTopicListBean.getHead_title() != null && !"".equals(mTopicListBean.getHead_title())) {
                            share_details = mTopicListBean.getHead_title();
                        }
                        shareMsg.setShare_detail(share_details);
                        shareMsg.setShare_img(mTopicListBean.getTopic_head_image32());
                        shareMsg.setShare_title(type_name);
                        Intent intent = new Intent(TopicListActivity.this, ShareActivity.class);
                        Bundle b = new Bundle();
                        b.putParcelable("shareMsg", shareMsg);
                        intent.putExtras(b);
                        startActivity(intent);
                        lastClick = System.currentTimeMillis();
                    }
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // list1 must exist before the adapter is built, because the adapter is given this very
        // list.
        list1 = new ArrayList<>();
        mTopicListAdapter = new TopicListAdapterNew(list1, context, mRecyclerView, type_name);
        // Without this the adapter items could not post the tab-switch, address and play messages
        // handled above.
        mTopicListAdapter.setHandler(handler);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mTopicListAdapter);
        mBlurIv = (ImageView) findViewById(R.id.blur_iv);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem, firstVisibleItem, oldVisibleItem = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    public void protocolDialog() {
        // Shows the agreement page in a web view inside a dialog; agreeing sends the agreement
        // request and declining only closes the dialog. The dialog is kept in a field because the
        // click listeners and the request callback close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.protocol_dialog, null);
        WebView webView = (WebView) view.findViewById(R.id.webview);
        view.findViewById(R.id.no_agree_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.agree_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                auth_first_publish();
            }
        });
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl(Constants.NETDEALSERVERLAW_NEW);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
        WindowManager.LayoutParams params =
                alertDialog.getWindow().getAttributes();
        // Width is 72% of Constants.WIDTH and height is width / 0.87, e.g. 1080 gives 777 by 893;
        // the size is applied after show().
        int dialog_width = (int) (Constants.WIDTH * 0.72);
        int dialog_height = (int) (dialog_width / 0.87);
        params.width = dialog_width;
        params.height = dialog_height;
        alertDialog.getWindow().setAttributes(params);
    }

    private void auth_first_publish() {
        // Sends the acceptance straight through the Retrofit service; getSignFromMap runs after
        // every key has been put and its result replaces the map that is sent.
        Map<String, Object> map = getParamMap();
        map.put("version", "2.8.0");
        map.put("request_url", "user/auth_first_publish");
        map.put("auth_token", Constants.loginMsg.getAuth_token());
        map.put("type", 1);
        map = Utils.getSignFromMap(map);
        Call<ReturnMsgModel> call = showdoService.auth_first_publish(map);
        call.enqueue(new retrofit2.Callback<ReturnMsgModel>() {
            @Override
            public void onResponse(Call<ReturnMsgModel> call, Response<ReturnMsgModel> response) {
                final ReturnMsgModel model = response.body();
                // An empty body, any other code and a network failure all just close the dialog
                // and leave the flag unchanged.
                if (model == null) {
                    alertDialog.dismiss();
                    return;
                }
                // Code 0 only sets the local service flag to 1 and closes the dialog; the start
                // dialog is not opened here, so the next participate tap goes straight to it.
                switch (model.getCode()) {
                    case 0:
                        Constants.loginMsg.setIs_net_transaction_service(1);
                        alertDialog.dismiss();
                        break;
                    default:
                        alertDialog.dismiss();
                        break;

                }
            }

            @Override
            public void onFailure(Call<ReturnMsgModel> call, Throwable t) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isRequested) {
            mBgaRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBgaRefreshLayout.beginRefreshing();
                }
            }, 500);
        }
        isRequested = true;
        resetListItemVisibilityCalculator();
        GSYVideoManager.onResume();
        SensorsDataAPI.sharedInstance(this).trackTimerBegin("ViewPageEvents");
    }

    /**
     * 目前为空实现
     */
    private void resetListItemVisibilityCalculator() {
    }

    @Override
    public void onDestroy() {
        GSYVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        String Categories = "";
        JSONObject properties = new SensorsCustomViewPage.Builder()
                .PageSource(PageSource)
                .PageName(ViewSourceEnum.HUATIXIANGQINGYE.getStr())
                .TopicName(type_name)
                .ProductID(type_id)
                .Categories(Categories)
                .build_json();
        SensorsDataAPI.sharedInstance(this).trackTimerEnd("ViewPageEvents", properties);
    }

    /**
     * 请求最新的数据
     */
    private void newRequest() {
        newMap = ShowDoApplication.getInstance().getParamMap();
        newMap.put("version", "2.8.0");
        newMap.put("request_url", "topic/get_topic_video_list");
        if ("refresh".equals(requestType)) {
            newMap.put("current_page", String.valueOf(1));
        } else {
            newMap.put("current_page", String.valueOf(newCurrentPage + 1));
        }
        if (Constants.loginMsg != null) {
            newMap.put("auth_token", Constants.loginMsg.getAuth_token());
        }
        // Requests 20 items per page; type "1" selects this set and hotRequest sends "2".
        newMap.put("item_count", "20");
        newMap.put("topic_name", type_name);
        newMap.put("type", "1");
        newMap = Utils.getSignFromMap(newMap);
        mPresenter.startRequest("https://api2.example/", newMap, ERetrofitType.POST, "Interfaces/index", "TOPIC_LIST");

    }

    /**
     * 请求最热的数据
     */
    private void hotRequest() {
        hotMap = ShowDoApplication.getInstance().getParamMap();
        hotMap.put("version", "2.8.0");
        hotMap.put("request_url", "topic/get_topic_video_list");
        if ("refresh".equals(requestType)) {
            hotMap.put("current_page", String.valueOf(1));
        } else {
            hotMap.put("current_page", String.valueOf(hotCurrentPage + 1));
        }
        if (Constants.loginMsg != null) {
            hotMap.put("auth_token", Constants.loginMsg.getAuth_token());
        }
        hotMap.put("item_count", "20");
        hotMap.put("topic_name", type_name);
        hotMap.put("type", "2");
        hotMap = Utils.getSignFromMap(hotMap);
        mPresenter.startRequest("https://api2.example/", hotMap, ERetrofitType.POST, "Interfaces/index", "TOPIC_LIST");

    }

    @Override
    protected void initPresenter() {
        mPresenter = new RetrofitPresenter<>();
    }

    @Override
    public void showLoading(String msg) {

    }

    private void fillHead() {
        // Shows the liked icon only when is_favorite is exactly "1"; null or any other value shows
        // the unchecked icon.
        if (mTopicListBean.getIs_favorite() != null && mTopicListBean.getIs_favorite().equals("1")) {
            head_topic_collection.setImageDrawable(getResources().getDrawable(R.drawable.like));
        } else {
            head_topic_collection.setImageDrawable(getResources().getDrawable(R.drawable.main_bottom_attention_unchecked));
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mFull = false;
        } else {
            mFull = true;
        }
    }

    @Override
    public void successData(String s, Object o) {
        super.successData(s);
        String tag_str = (String) o;
        switch (tag_str) {
            case "COLLECT_CANCEL":
                // The button is enabled again for any response, even an empty one; only code 0
                // flips the stored favourite state and icon, and the server message is toasted
                // whenever it is not empty.
                head_topic_collection.setEnabled(true);
                if (s != null && !"".equals(s)) {
                    ReturnReasonMsg returnReasonMsg = JSON.parseObject(s, ReturnReasonMsg.class);
                    switch (returnReasonMsg.getCode()) {
                        case 0:
                            // Flip rule: "0" becomes "1" (liked, is_like true), anything else
                            // becomes "0" (unliked, is_like false).
                            if (mTopicListBean.getIs_favorite().equals("0")) {
                                mTopicListBean.setIs_favorite("1");
                                head_topic_collection.setImageDrawable(getResources().getDrawable(R.drawable.like));
                                is_like = true;
                            } else {
                                mTopicListBean.setIs_favorite("0");
                                head_topic_collection.setImageDrawable(getResources().getDrawable(R.drawable.main_bottom_attention_unchecked));
                                is_like = false;
                            }
                            break;
                        default:
                            break;
                    }
                    if (returnReasonMsg.getMessage() != null && !"".equals(returnReasonMsg.getMessage())) {
                        ShowDoTools.showTextToast(this, returnReasonMsg.getMessage());
                    }
                }
                break;
            case "TOPIC_LIST":
                // Parsed with Gson into a new bean each time, replacing the topic data used by the
                // header, favourite and share buttons; a null video list is treated as empty.
                mTopicListBean = new Gson().fromJson(s, TopicListBean.class);
                List<HomeRecommendNewMsg.ListBean.VideoBean> videoBeen = mTopicListBean.getList();
                if (videoBeen == null) {
                    videoBeen = new ArrayList<>();
                }
                HomeRecommendNewMsg.ListBean.VideoBean videoBean = new HomeRecommendNewMsg.ListBean.VideoBean();
                videoBean.setJsonStr(s);
                // A synthetic entry holding the whole raw response JSON is put at index 0 of a
                // refreshed page, ahead of the videos. This makes the first list item come from the topic
                // data and not from a video.
                if ("refresh".equals(requestType)) {
                    videoBeen.add(0, videoBean);
                }
                // "1" shows the participate icon and any other value hides it; a null field leaves
                // the icon as it was.
                String is_partake = mTopicListBean.getIs_partake();
                if (is_partake != null) {
                    if (is_partake.equals("1")) {
                        canyuIv.setVisibility(View.VISIBLE);
                    } else {
                        canyuIv.setVisibility(View.GONE);
                    }
                }
                // Code 0 is a page of videos: a refresh rebuilds the current set's cache and list1
                // from the header item plus videos, and a load appends to both. For example, a
                // refresh returning 20 videos leaves list1 with 21 items, the header at index 0.
                if (mTopicListBean.getCode() == 0) {
                    fillHead();
                    if ("new".equals(requestFlag)) {
                        if ("refresh".equals(requestType)) {
                            newMoreable = true;
                            // A refresh resets that set's page to 1 and reopens load-more, because
                            // the next load must follow the first page again.
                            newCurrentPage = 1;
                            //清除原先数据
                            if (newList == null || newList.size() == 0) {
                                newList = new ArrayList<>();
                            } else {
                                newList.clear();
                            }
                            list1.clear();
                            for (int i = 0; i < videoBeen.size(); i++) {
                                newList.add(new RecommendVideoItem(videoBeen.get(i), handler, this));
                            }
                            list1.addAll(newList);
                            resetListItemVisibilityCalculator();
                            mTopicListAdapter.setDatas(list1);
                            //删除footerView
                            mTopicListAdapter.removeFooterView(0);
                        } else {
                            // Only a successful load moves the counter, so a failed load retries
                            // the same page next time.
                            newCurrentPage++;
                            List list = new ArrayList();
                            for (int i = 0; i < videoBeen.size(); i++) {
                                list.add(new RecommendVideoItem(videoBeen.get(i), handler, this));
                            }
                            newList.addAll(list);
                            list1.addAll(list);
                            resetListItemVisibilityCalculator();
                            mTopicListAdapter.setDatas(list1);
                        }
                    } else {
                        if ("refresh".equals(requestType)) {
                            hotMoreable = true;
                            hotCurrentPage = 1;
                            //清除原先数据
                            if (hotList == null || hotList.size() == 0) {
                                hotList = new ArrayList<>();
                            } else {
                                hotList.clear();
                            }
                            list1.clear();
                            for (int i = 0; i < videoBeen.size(); i++) {
                                hotList.add(new RecommendVideoItem(videoBeen.get(i), handler, this));
                            }
                            list1.addAll(hotList);
                            resetListItemVisibilityCalculator();
                            mTopicListAdapter.setDatas(list1);
                            //删除footerView
                            mTopicListAdapter.removeFooterView(0);
                        } else {
                            hotCurrentPage++;
                            List list = new ArrayList();
                            for (int i = 0; i < videoBeen.size(); i++) {
                                list.add(new RecommendVideoItem(videoBeen.get(i), handler, this));
                            }
                            hotList.addAll(list);
                            list1.addAll(list);
                            resetListItemVisibilityCalculator();
                            mTopicListAdapter.setDatas(list1);
                        }
                    }
                } else if (mTopicListBean.getCode() == 2) {
                    //没有更多数据
                    if (list1.size() >= 1) {
                        list1.set(0, new RecommendVideoItem(videoBean, handler, this));
                    } else {
                        list1.add(0, new RecommendVideoItem(videoBean, handler, this));
                    }
                    mTopicListAdapter.setDatas(list1);
                    fillHead();
                    //为new的话更新new变量，为hot的更新hot变量
                    if ("new".equals(requestFlag)) {
                        newMoreable = false;
                    } else {
                        hotMoreable = false;
                    }
                    View footview = LayoutInflater.from(this).inflate(R.layout.common_recycleview_bottom, null);
                    //删除footerView
                    mTopicListAdapter.removeFooterView(0);
                    mTopicListAdapter.addFooterView(footview);
                } else {
                    // Any other code only toasts the server message; the lists and counters stay
                    // unchanged.
                    Toast.makeText(this, mTopicListBean.getMessage(), Toast.LENGTH_LONG).show();
                }
                // The spinner to stop is chosen by requestType, which the callback set before the
                // request.
                if ("refresh".equals(requestType)) {
                    mBgaRefreshLayout.endRefreshing();
                } else {
                    mBgaRefreshLayout.endLoadingMore();
                }

                break;
            case "OBTAIN_VIDEO_ADDRESS":
                // On code 0 the three returned URLs are stored on the item at the remembered
                // position, and message 2 then plays the stream URL in the visible row; other
                // codes leave the item unchanged.
                if (s != null && !"".equals(s)) {
                    ObtainVideoAddressMsg obtainVideoAddressMsg = JSON.parseObject(s, ObtainVideoAddressMsg.class);
                    switch (obtainVideoAddressMsg.getCode()) {
                        case 0:
                            HomeRecommendNewMsg.ListBean.VideoBean item = mTopicListAdapter.datas.get(obtain_video_address_position).getData();
                            item.setVideo_url(obtainVideoAddressMsg.getVideo_url());
                            item.setVideo_url_https(obtainVideoAddressMsg.getVideo_url_https());
                            item.setVideo_url_stream(obtainVideoAddressMsg.getVideo_url_stream());
                            handler.sendEmptyMessage(2);
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void errorData(EBean eBean) {
        super.errorData(eBean);
        head_topic_collection.setEnabled(true);
        Toast.makeText(this, "网络请求失败", Toast.LENGTH_LONG).show();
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
        requestType = "refresh";
        if ("new".equals(requestFlag)) {
            newRequest();
        } else {
            hotRequest();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (("new".equals(requestFlag) && !newMoreable) || ("hot".equals(requestFlag) && !hotMoreable)) {
            return false;
        } else {
            requestType = "load";
            if ("new".equals(requestFlag)) {
                newRequest();
            } else {
                hotRequest();
            }
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        if (!is_like) {
            setResult(1);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }

    }

}
