/*
 * Shows the user's published items in a pull-to-refresh XListView, with two tabs, three sort
 * buttons and an action sheet per row for forwarding, taking down, putting up or deleting. Each
 * user action first updates the fields now_class_type, flag and current_page. It then rebuilds the
 * request map in initMap and hands that map to the presenter's onResume together with a load type
 * string. Results come back through the ShareManageView callbacks setData, errorData,
 * republishNormal and showDialog. onCreate only prepares views and the starting tab, so the first
 * request is the one made in onResume.
 */
package galsabex.showdo.sharemanage.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareActivity;
import galsabex.showdo.share.ShareMsg;
import galsabex.showdo.sharemanage.BaseMvpActivity;
import galsabex.showdo.sharemanage.model.RepublicNormalMsg;
import galsabex.showdo.sharemanage.model.ShareManageMsg;
import galsabex.showdo.sharemanage.presenter.ShareManageAdapter;
import galsabex.showdo.sharemanage.presenter.ShareManagePresenter;

/**
 * Acts as the MVP view for the presenter that initPresenter supplies, and as the listener for
 * XListView refresh and load-more events and for row clicks.
 */
public class ShareManageActivity extends BaseMvpActivity<ShareManageView, ShareManagePresenter>
        implements XListView.IXListViewListener, ShareManageView<ShareManageMsg, RepublicNormalMsg, ShareManageMsg.ListBean>, AdapterView.OnItemClickListener {

    @InjectView(R.id.product_manage_list)
    XListView product_manage_list;
    @InjectView(R.id.btn_sell_date)
    TextView btn_sell_date;
    @InjectView(R.id.btn_sales)
    TextView btn_sales;
    @InjectView(R.id.btn_stocks)
    TextView btn_stocks;
    @InjectView(R.id.btn_selling)
    TextView btn_selling;
    @InjectView(R.id.btn_undercarriage)
    TextView btn_undercarriage;
    @InjectView(R.id.shop_order_top_layout_2)
    LinearLayout shop_order_top_layout_2;

    private int flag = 0;           //0-缺省，1-销量，2-库存
    private int now_class_type = 1; // 1-在售，6-下架
    private int current_page = 1;      // 默认是第一页
    private int item_count = 5;     // 每页返回数据的条数
    private int is_system_message = 0;  //是否是系统消息
    private int from_add_product_flag = 0;  //判断是否是从发布
    private int pageType = 0;            // 0-在售，1-下架

    /**
     * Created on the first setData and reused afterwards; errorData and republishNormal call it
     * without a null check, so they depend on setData having run first.
     */
    private ShareManageAdapter mShareManageAdapter;
    /**
     * Backing list handed to the adapter through updateList; row positions from the XListView are
     * shifted down by one before they index into it.
     */
    private List<ShareManageMsg.ListBean> mList;

    private ShowDoApplication mApplication;
    /**
     * Rebuilt by initMap before every request; onActivityResult writes into whichever map the last
     * initMap call left here.
     */
    private Map<String, Object> appMap;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_manage);

        // Injection must follow setContentView, because the bound views are looked up in the
        // layout that was just set.
        ButterKnife.inject(this);

        context = this;

        mApplication = ShowDoApplication.getInstance();

        product_manage_list.setPullRefreshEnable(true);
        product_manage_list.setPullLoadEnable(true);
        // Registers this activity for the onRefresh and onLoadMore callbacks below.
        product_manage_list.setXListViewListener(this);
        product_manage_list.setClickable(false);
        product_manage_list.setOnItemClickListener(this);
        // Both extras default to 0, so a plain launch shows the first tab with the date sort
        // highlighted.
        from_add_product_flag = getIntent().getIntExtra("from_add_product_flag", 0);
        is_system_message = getIntent().getIntExtra("is_system_message", 0);
        flag = 0;
        if (is_system_message == 0) {// 如果不是点击系统消息过来的
            InitImageView();
            btn_undercarriage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            btn_selling.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // A nonzero from_add_product_flag switches to class type 4, hides the sort bar and
            // greys both tabs. The first request from onResume therefore asks for class 4 instead
            // of 1.
            if (from_add_product_flag == 0) {
                now_class_type = 1;
                btn_selling.setTextColor(getResources().getColor(R.color.black));
                btn_undercarriage.setTextColor(getResources().getColor(R.color.grey_30));
                btn_sell_date.setTextColor(getResources().getColor(R.color.white));
                btn_sell_date.setBackgroundResource(R.drawable.manager_black_bg_shape);
                btn_sales.setTextColor(getResources().getColor(R.color.black));
                btn_sales.setBackgroundResource(R.drawable.manager_white_bg_shape);
                btn_stocks.setTextColor(getResources().getColor(R.color.black));
                btn_stocks.setBackgroundResource(R.drawable.manager_white_bg_shape);
                btn_sell_date.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                btn_stocks.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btn_sales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                now_class_type = 4;
                product_manage_list.setVisibility(View.VISIBLE);
                shop_order_top_layout_2.setVisibility(View.GONE);
                btn_selling.setTextColor(getResources().getColor(R.color.grey_30));
                btn_undercarriage.setTextColor(getResources().getColor(R.color.grey_30));
            }
        } else {// 如果是点击系统消息过来的
            btn_undercarriage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            btn_selling.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            btn_sell_date.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            btn_stocks.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            btn_sales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // Opening from a system message preselects the second tab. pageType and currIndex
            // become 1 and the class type becomes 6, so the onResume request asks for that class.
            pageType = 1;
            current_page = 1;
            InitImageView();
            currIndex = pageType;
            now_class_type = 6;

            product_manage_list.setVisibility(View.VISIBLE);
            shop_order_top_layout_2.setVisibility(View.VISIBLE);
            btn_selling.setTextColor(getResources().getColor(R.color.grey_30));
            btn_undercarriage.setTextColor(getResources().getColor(R.color.black));
            btn_sell_date.setTextColor(getResources().getColor(R.color.white));
            btn_sell_date.setBackgroundResource(R.drawable.manager_black_bg_shape);
            btn_sales.setTextColor(getResources().getColor(R.color.black));
            btn_sales.setBackgroundResource(R.drawable.manager_white_bg_shape);
            btn_stocks.setTextColor(getResources().getColor(R.color.black));
            btn_stocks.setBackgroundResource(R.drawable.manager_white_bg_shape);
            flag = 0;
        }

    }

    /**
     * bmpW is set by InitImageView to half of Constants.WIDTH, and currIndex mirrors pageType
     * whenever a tab is chosen.
     */
    private int bmpW;
    private int currIndex;

    private void InitImageView() {
        bmpW = Constants.WIDTH / 2;
    }

    /**
     * Slides the view's x property from start to end over 200 ms, using an AnimatorSet that plays
     * a single animator.
     */
    private void actionSublineAnim(View view, float start, float end) {
        ValueAnimator a1 = ObjectAnimator.ofFloat(view, "x", start, end);
        AnimatorSet s = new AnimatorSet();
        s.play(a1);
        s.setDuration(200);
        s.start();
    }

    /**
     * 每次回到界面时重新加载列表
     */
    @Override
    protected void onResume() {
        // Runs after onCreate and again whenever the screen comes back. It always uses the
        // "initial" type, so setData clears mList and refills it from the response.
        super.onResume();
        initMap();
        mPresenter.onResume("initial", appMap);
    }

    @Override
    protected ShareManagePresenter initPresenter() {
        return new ShareManagePresenter();
    }

    /**
     * 点击在售分类
     */
    @OnClick(R.id.btn_selling)
    void clickSelling() {
        // The tab fields are set before initMap so that the request carries class type 1 and page
        // 1. The date sort button is shown as selected again.
        pageType = 0;
        current_page = 1;
        currIndex = pageType;
        now_class_type = 1;
        product_manage_list.setVisibility(View.VISIBLE);
        shop_order_top_layout_2.setVisibility(View.VISIBLE);
        btn_selling.setTextColor(getResources().getColor(R.color.black));
        btn_undercarriage.setTextColor(getResources().getColor(R.color.grey_30));
        btn_sell_date.setTextColor(getResources().getColor(R.color.white));
        btn_sell_date.setBackgroundResource(R.drawable.manager_black_bg_shape);
        btn_sales.setTextColor(getResources().getColor(R.color.black));
        btn_sales.setBackgroundResource(R.drawable.manager_white_bg_shape);
        btn_stocks.setTextColor(getResources().getColor(R.color.black));
        btn_stocks.setBackgroundResource(R.drawable.manager_white_bg_shape);
        btn_selling.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btn_undercarriage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_sell_date.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btn_stocks.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_sales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        initMap();
        mPresenter.onResume("initial", appMap);
        flag = 0;
    }

    /**
     * 点击下架分类
     */
    @OnClick(R.id.btn_undercarriage)
    void clickUndercarriage() {
        // Same order as clickSelling: page 1 and class type 6 are stored before initMap builds the
        // request.
        pageType = 1;
        current_page = 1;
        currIndex = pageType;
        now_class_type = 6;
        product_manage_list.setVisibility(View.VISIBLE);
        shop_order_top_layout_2.setVisibility(View.VISIBLE);
        btn_selling.setTextColor(getResources().getColor(R.color.grey_30));
        btn_undercarriage.setTextColor(getResources().getColor(R.color.black));
        btn_sell_date.setTextColor(getResources().getColor(R.color.white));
        btn_sell_date.setBackgroundResource(R.drawable.manager_black_bg_shape);
        btn_sales.setTextColor(getResources().getColor(R.color.black));
        btn_sales.setBackgroundResource(R.drawable.manager_white_bg_shape);
        btn_stocks.setTextColor(getResources().getColor(R.color.black));
        btn_stocks.setBackgroundResource(R.drawable.manager_white_bg_shape);
        btn_sell_date.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btn_stocks.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_sales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_selling.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_undercarriage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initMap();
        mPresenter.onResume("initial", appMap);
        flag = 0;
    }

    /**
     * 点击返回按钮
     */
    @OnClick(R.id.product_manage_back)
    void clickBack() {
        this.finish();

    }

    /**
     * Time of the last accepted forward tap. A tap counts only if more than
     * Constants.button_jiange milliseconds have passed since then. With lastClick still 0 the
     * difference is the whole epoch time, so the first tap passes unless button_jiange is larger
     * than that.
     */
    private long lastClick = 0;

    /**
     * 按更新时间排序
     */
    @OnClick(R.id.btn_sell_date)
    void clickbtn_sell_date() {
        // Date sort: flag 0 and page 1 are set before initMap, so the request sends sort_type 0
        // and current_page 1.
        current_page = 1;
        flag = 0;
        product_manage_list.setVisibility(View.VISIBLE);
        btn_sell_date.setTextColor(getResources().getColor(R.color.white));
        btn_sell_date.setBackgroundResource(R.drawable.manager_black_bg_shape);
        btn_sales.setTextColor(getResources().getColor(R.color.black));
        btn_sales.setBackgroundResource(R.drawable.manager_white_bg_shape);
        btn_stocks.setTextColor(getResources().getColor(R.color.black));
        btn_stocks.setBackgroundResource(R.drawable.manager_white_bg_shape);
        btn_sell_date.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btn_stocks.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_sales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        initMap();
        mPresenter.onResume("initial", appMap);
        flag = 0;
    }

    /**
     * 按销量排序
     */
    @OnClick(R.id.btn_sales)
    void clickbtn_sales() {
        // flag is set to 1 before initMap, so the request sends sort_type 1 and starts again from
        // page 1.
        flag = 1;
        current_page = 1;
        product_manage_list.setVisibility(View.VISIBLE);
        btn_sell_date.setTextColor(getResources().getColor(R.color.black));
        btn_sell_date.setBackgroundResource(R.drawable.manager_white_bg_shape);
        btn_sales.setTextColor(getResources().getColor(R.color.white));
        btn_sales.setBackgroundResource(R.drawable.manager_black_bg_shape);
        btn_stocks.setTextColor(getResources().getColor(R.color.black));
        btn_stocks.setBackgroundResource(R.drawable.manager_white_bg_shape);
        btn_sales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btn_sell_date.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_stocks.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        initMap();
        mPresenter.onResume("initial", appMap);
        flag = 1;
    }

    /**
     * 按库存排序
     */
    @OnClick(R.id.btn_stocks)
    void clickbtn_stocks() {
        // Stock sort: flag 2 and page 1 are set before initMap, so the request sends sort_type 2
        // and current_page 1.
        flag = 2;
        current_page = 1;
        product_manage_list.setVisibility(View.VISIBLE);
        btn_sell_date.setTextColor(getResources().getColor(R.color.black));
        btn_sell_date.setBackgroundResource(R.drawable.manager_white_bg_shape);
        btn_sales.setTextColor(getResources().getColor(R.color.black));
        btn_sales.setBackgroundResource(R.drawable.manager_white_bg_shape);
        btn_stocks.setTextColor(getResources().getColor(R.color.white));
        btn_stocks.setBackgroundResource(R.drawable.manager_black_bg_shape);
        btn_stocks.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btn_sell_date.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn_sales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        initMap();
        mPresenter.onResume("initial", appMap);
        flag = 2;
    }

    public void loginInfo() {
        Intent intent = new Intent(ShareManageActivity.this, MyLoginRegActivity.class);
        // Request code 0 is the case onActivityResult handles by resetting the page.
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to page 1, and the "refresh" type makes setData replace the
        // list instead of appending.
        current_page = 1;
        initMap();
        mPresenter.onResume("refresh", appMap);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before initMap reads it. From page 1 the request asks for page 2, and
        // setData appends the result because "loadMore" is neither "refresh" nor "initial".
        current_page++;
        initMap();
        mPresenter.onResume("loadMore", appMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled, and it only resets the page without reloading. The
        // onResume that follows rebuilds appMap from the fields and sends page 1.
        switch (requestCode) {
            case 0:
                current_page = 1;
                appMap.put("current_page", String.valueOf(current_page));
                break;
            default:
                break;
        }
    }

    /**
     * Map初始化参数信息
     */
    private void initMap() {
        // Every key is written again from the current fields on each call, so callers must update
        // now_class_type, flag and current_page beforehand. Constants.loginMsg has to be set, or
        // reading the auth token fails.
        appMap = mApplication.getParamMap();
        appMap.put("version", "2.5.0");
        appMap.put("request_url", "user/normal_manage");
        appMap.put("auth_token", Constants.loginMsg.getAuth_token());
        appMap.put("class_type", now_class_type);
        appMap.put("sort_type", flag);
        appMap.put("current_page", current_page);
        appMap.put("item_count", item_count);
    }

    @Override
    public void showLoading() {
        // Shows the shared ShowDoTools progress dialog on this activity; hideLoading dismisses it
        // through the same tool.
        ShowDoTools.showProgressDialog(context, "正在加载...");
    }

    @Override
    public void hideLoading() {
        ShowDoTools.dismissprogressDialog();
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void errorData(String type) {
        // Reacts only to the "shareManage" type: it empties the list, creating it if needed, and
        // pushes the empty list to the adapter.
        if ("shareManage".equals(type)) {
            if (mList != null) {
                mList.clear();
            } else {
                mList = new ArrayList<>();
            }
            mShareManageAdapter.updateList(mList);
        }
    }

    @Override
    public void setData(String dataType, ShareManageMsg msg) {
        // The list is created on the first call, so later calls keep adding to the same instance
        // that the adapter holds.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // 刷新和首次加载时先清空列表，加载更多则追加
        if ("refresh".equals(dataType) || "initial".equals(dataType)) {
            mList.clear();
        }
        // Rows are added only when the code is 0 and the list is non-null, appended after the
        // existing rows. Any other code leaves the list as it stood after the optional clear.
        if (msg.getCode() == 0) {
            if(msg.getList() != null) {
                mList.addAll(mList.size(), msg.getList());
            }
        }
        // Both indicators are stopped whatever load type ran, because the view does not track
        // which one is in progress.
        product_manage_list.stopRefresh();
        product_manage_list.stopLoadMore();
        // Passes the loaded row count and the count a full run of pages would hold. For example,
        // page 2 with 5 items per page gives 10, and loading 7 rows means the second page came
        // back short.
        Utils.setXListViewFlag(mList.size(), current_page * item_count, product_manage_list);
        // The adapter is created only once, with the class type active on the first data load;
        // later calls reuse it and only swap the list.
        if (mShareManageAdapter == null) {
            mShareManageAdapter = new ShareManageAdapter(ShareManageActivity.this, mList, now_class_type);
        }
        // Attached once; later responses reach the screen only through updateList.
        if (product_manage_list.getAdapter() == null) {
            product_manage_list.setAdapter(mShareManageAdapter);
        }
        mShareManageAdapter.updateList(mList);
    }

    @Override
    public void republishNormal(RepublicNormalMsg msg, int position) {
        // Success is checked against the string "0". The row is removed only when position is
        // inside the list, so with 3 rows a position of 3 is ignored.
        if("0".equals(msg.getCode())) {
            if(mList.size() > position) {
                mList.remove(position);
                mShareManageAdapter.updateList(mList);
            }
        }
    }

    @Override
    public void showDialog(int dialogType, final ShareManageMsg.ListBean listBean, int position) {
        // dialogType picks the menu: 0 offers forward only; 1 offers forward, take down and
        // delete; 2 offers put up and delete; 3 offers delete only.
        switch (dialogType) {
            case 0:
                new ActionSheetDialog(ShareManageActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("转发", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
                                            // Fills the static Constants.forwardOtherMsg and
                                            // forwardCallbackRequestMsg with the row's
                                            // normal_video_id, then opens ShareActivity with the
                                            // title, description and head image in the parcelable
                                            // "shareMsg".
                                            Constants.forwardOtherMsg = new ForwardOtherMsg();
                                            Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_NORMAL);
                                            Constants.forwardOtherMsg.setId(listBean.getNormal_video_id());
                                            Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                                            Constants.forwardCallbackRequestMsg.setItem_id(listBean.getNormal_video_id());
                                            Constants.forwardCallbackRequestMsg.setItem_type("2");
                                            ShareMsg shareMsg = new ShareMsg();
                                            shareMsg.setShare_detail(listBean.getDescription());
                                            shareMsg.setShare_img(listBean.getNormal_video_head_image());
                                            shareMsg.setShare_title(listBean.getNormal_video_title());
                                            Intent intent = new Intent(ShareManageActivity.this.context, ShareActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("shareMsg", shareMsg);
                                            intent.putExtras(bundle);
                                            ShareManageActivity.this.startActivity(intent);
                                            Constants.ITEM_ID = listBean.getNormal_video_id();
                                            // lastClick is updated only after a tap is accepted,
                                            // so rejected taps do not extend the waiting window.
                                            lastClick = System.currentTimeMillis();
                                        }
                                    }
                                }).show();
                break;
            case 1:
                new ActionSheetDialog(ShareManageActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("转发", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
                                            // Same forward steps and debounce check as the case 0
                                            // item.
                                            Constants.forwardOtherMsg = new ForwardOtherMsg();
                                            Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_NORMAL);
                                            Constants.forwardOtherMsg.setId(listBean.getNormal_video_id());
                                            Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                                            Constants.forwardCallbackRequestMsg.setItem_id(listBean.getNormal_video_id());
                                            Constants.forwardCallbackRequestMsg.setItem_type("2");
                                            ShareMsg shareMsg = new ShareMsg();
                                            shareMsg.setShare_detail(listBean.getDescription());
                                            shareMsg.setShare_img(listBean.getNormal_video_head_image());
                                            shareMsg.setShare_title(listBean.getNormal_video_title());
                                            Intent intent = new Intent(ShareManageActivity.this.context, ShareActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("shareMsg", shareMsg);
                                            intent.putExtras(bundle);
                                            ShareManageActivity.this.startActivity(intent);
                                            Constants.ITEM_ID = listBean.getNormal_video_id();
                                            lastClick = System.currentTimeMillis();
                                        }
                                    }
                                })
                        .addSheetItem("下架", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Take-down sends code 6 only when the status string is
                                        // "1"; any other status goes to showToast instead.
                                        if("1".equals(listBean.getStatus())) {
                                            mPresenter.republishNormalRetrofit(listBean.getNormal_video_id(), 6);
                                        }else {
                                            showToast("下架中");
                                        }
                                    }
                                })
                        .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Delete sends code 5 with no status check, both here and
                                        // in the later menus.
                                        mPresenter.republishNormalRetrofit(listBean.getNormal_video_id(), 5);
                                    }
                                })
                        .show();
                break;
            case 2:
                new ActionSheetDialog(ShareManageActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("上架", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Put-up sends code 1 only when the status string is "6";
                                        // any other status goes to showToast instead.
                                        if("6".equals(listBean.getStatus())) {
                                            mPresenter.republishNormalRetrofit(listBean.getNormal_video_id(), 1);
                                        }else {
                                            showToast("上架中");
                                        }
                                    }
                                })
                        .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mPresenter.republishNormalRetrofit(listBean.getNormal_video_id(), 5);
                                    }
                                })
                        .show();
                break;
            case 3:
                new ActionSheetDialog(ShareManageActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mPresenter.republishNormalRetrofit(listBean.getNormal_video_id(), 5);
                                    }
                                })
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are offset by one, so position 1 maps to mList index 0. The row, pageType
        // and the shifted index are passed to the presenter.
        mPresenter.onListItemClick(mList.get(position-1), pageType, position-1);
    }
}
