/*
 * Shows a two-column grid of items that pages in from one signed POST request, with
 * pull-to-refresh and load-more from the refresh layout, and shows the message badge of the host
 * activity. Each refresh or load sets requestType and then calls request. successData reads
 * requestType, currentPage and moreAble to decide whether the parsed page replaces the list, is
 * appended, or ends paging. The host MainActivityNew is cached in onCreate before the view
 * callbacks use it. The adapter is only attached to the RecyclerView once the first response has
 * arrived.
 */
package galsabex.showdo.haowu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseFragment;
import galsabex.showdo.cache.mvpimp.RetrofitPresenter;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ExistCommentModel;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.haowu.adapter.HaoWuAdapter;
import galsabex.showdo.haowu.bean.HaoWuMsg;
import galsabex.showdo.im.IMListActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.topic.NewDiscoveryActivity;
import galsabex.showdo.view.main.MainActivityNew;
import galsabex.showdo.view.main.discovery.activity.OfficialActionActivity;
import galsabex.showdo.view.square.EredarListActivity;

public class HaoWuFragment extends BaseFragment<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate,View.OnClickListener {
    @InjectView(R.id.galsabex_common_refresh)
    BGARefreshLayout galsabex_common_refresh;
    @InjectView(R.id.galsabex_common_data)

    RecyclerView galsabex_common_data;
    @InjectView(R.id.message_label)
    TextView message_label;
    @InjectView(R.id.top_head)
    RelativeLayout top_head;
    /**
     * Last page loaded so far; refresh resets it to 1 and each non-empty load adds one.
     */
    private int currentPage = 1;
    /**
     * Either "refresh" or "load"; the response handlers read it when a reply arrives to pick how
     * the list and the spinner are updated.
     */
    private String requestType = "refresh";
    /**
     * Turned off by an empty page or by codes 2 and 3, and turned back on only by a refresh that
     * returns items.
     */
    private boolean moreAble = true;
    private boolean isHeadRequestDone = false;
    /**
     * Items gathered across pages, used to redraw the list when the server returns an unhandled
     * code.
     */
    private List<HaoWuMsg.HaoWuBean> haoWuBeanList;
    MainActivityNew mainActivity;
    public void showRedDot() {
        if (message_label != null)
            message_label.setVisibility(View.VISIBLE);
    }

    public void hideRedDot() {
        if (message_label != null)
            message_label.setVisibility(View.GONE);
    }


    public void toTop() {
        if(galsabex_common_data != null)
            galsabex_common_data.scrollToPosition(0);
    }

    private HaoWuAdapter adapter;
    private Map requestMap;



    /**
     * If nobody is logged in, this hides the local label. Otherwise it asks the activity to show
     * or hide its badge. Without a comment model, the push comment flag counts; with one, its
     * three new-item types count instead. Example: count 0, push_sys_count 0 and new_praise_type 1
     * gives true.
     */
    public void setSquare_xiaoxi_count(int count_int, ExistCommentModel mCommentModel) {
        if (message_label == null || mainActivity == null) return;
        if (Constants.loginMsg == null) {
            message_label.setVisibility(View.GONE);
        } else {
            if (mCommentModel == null) {
                if (count_int > 0 || Constants.push_sys_count == 1 || Constants.push_comment_count == 1) {
                    mainActivity.setMessageLabel(true);
                } else {
                    mainActivity.setMessageLabel(false);
                }
            } else {
                if (count_int > 0 || Constants.push_sys_count == 1 || mCommentModel.getNew_comment_type() > 0 || mCommentModel.getNew_attention_type() > 0 || mCommentModel.getNew_praise_type() > 0) {
                    mainActivity.setMessageLabel(true);
                } else {
                    mainActivity.setMessageLabel(false);
                }
            }
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivityNew)getActivity();
    }

    @Override
    protected void onFirstVisiableLoad() {
        super.onFirstVisiableLoad();
        galsabex_common_refresh.beginRefreshing();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches new messages only for a logged-in user with a non-empty token.
        if (Constants.loginMsg != null && !"".equals(Constants.loginMsg.getAuth_token())){
            mainActivity.getNewMessage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses a view inflated earlier, but injection and the refresh delegate are redone on
        // every call, because the views can be reset between calls.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        ButterKnife.inject(this, rootView);
        top_head.setFocusable(true);
        top_head.setFocusableInTouchMode(true);
        top_head.requestFocus();
        galsabex_common_refresh.setDelegate(this);
        galsabex_common_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        // Created once here and not attached to the RecyclerView until the first list response arrives.
        if (adapter == null) {
            adapter = new HaoWuAdapter(mainActivity);
        }
        // Two columns, vertical, not reversed.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mainActivity, 2, GridLayoutManager.VERTICAL,false);
        galsabex_common_data.setLayoutManager(linearLayoutManager);
        // Reattaches the adapter when the view is rebuilt after data has already arrived.
        if (isHeadRequestDone) {
            galsabex_common_data.setAdapter(adapter);
        }



    }

    @Override
    protected void initPresenter() {
        mPresenter = new RetrofitPresenter<String, EBean>();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_haowu;
    }

    @Override
    public void initView() {

    }

    /**
     * Started through the host activity with request code 0, so the login result goes to the
     * activity and not this fragment.
     */
    public void loginInfo() {
        Intent intent = new Intent(mActivity, MyLoginRegActivity.class);
        mActivity.startActivityForResult(intent, 0);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @OnClick({R.id.xiaoxi,R.id.search})
    void click(View view){
        Intent intent = null;
        switch (view.getId()){
            // A logged-in user gets the three new-item flags from the activity's comment model as
            // extras, so the message list can mark them.
            case R.id.xiaoxi:
                if (Constants.loginMsg == null) {
                    loginInfo();
                } else {
                    ExistCommentModel mCommentModel = mainActivity.getmCommentModel();
                    intent = new Intent(mActivity, IMListActivity.class);
                    intent.putExtra("new_comment_type", mCommentModel.getNew_comment_type());
                    intent.putExtra("new_praise_type", mCommentModel.getNew_praise_type());
                    intent.putExtra("new_attention_type", mCommentModel.getNew_attention_type());
                    Utils.startMyIntent(mActivity, intent);
                }
                break;
            case R.id.search:
                intent = new Intent(mActivity, SquareSearchNewActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The request is sent 500 ms after the pull, and requestType is only set once that delay
        // has passed.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestType = "refresh";
                request();
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so it shows no load-more
        // state.
        if (!moreAble) {
            return false;
        } else {
            requestType = "load";
            request();
            return true;
        }
    }

    /**
     * The page number comes from requestType. Example: after a refresh currentPage is 1, so a load
     * asks for page 2. That page only counts as loaded when it arrives, and a failed load asks for
     * the same page again.
     */
    private void request() {
        requestMap = ShowDoApplication.getInstance().getParamMap();
        requestMap.put("version", "2.8.2");
        requestMap.put("request_url", "index/get_haowu_list");
        if ("refresh".equals(requestType)) {
            requestMap.put("current_page", String.valueOf(1));
        } else {
            requestMap.put("current_page", String.valueOf(currentPage + 1));
        }
        requestMap.put("item_count", "10");
        // Signing runs after every parameter is put, so the signature covers the page and item
        // count.
        requestMap = Utils.getSignFromMap(requestMap);
        // The tag GET_HAOWU_LIST routes the reply to the matching case in successData.
        mPresenter.startRequest("https://api.example/", requestMap, ERetrofitType.POST, "Interfaces/index", "GET_HAOWU_LIST");
    }


    @Override
    public void successData(String result, Object tag) {
        super.successData(result,tag);
        switch (String.valueOf(tag)){
            case "GET_HAOWU_LIST":
                HaoWuMsg bean = GsonUtils.changeGsonToBean(result, HaoWuMsg.class);
                // The header content is replaced only on refresh; later pages do not change it.
                if ("refresh".equals(requestType)) {
                    adapter.setHeadHaoWuMsg(bean);
                }
                // The adapter is attached on the first reply whatever its code, so the header or
                // footer can show even without items.
                if (!isHeadRequestDone) {
                    galsabex_common_data.setAdapter(adapter);
                    isHeadRequestDone = true;
                }
                // Code 0 with items either replaces the list (refresh) or appends it (load). An
                // empty page, code 2 and code 3 all stop paging and show a footer built from the
                // reply. Any other code redraws the list that was already stored.
                if (bean.getCode() == 0) {
                    List<HaoWuMsg.HaoWuBean> list = bean.getHaowu_list();
                    if (list == null || list.size() == 0) {
                        moreAble = false;
                        adapter.setFootHaoWuMsg(bean);
                    } else {
                        if ("refresh".equals(requestType)) {
                            moreAble = true;
                            currentPage =1;
                            haoWuBeanList = list;
                            adapter.initHaoWuList(list,"");
                        } else {
                            currentPage++;
                            if (haoWuBeanList == null) {
                                haoWuBeanList = new ArrayList<>();
                            }
                            haoWuBeanList.addAll(list);
                            adapter.addHaoWuList(list);
                        }
                    }
                } else if (bean.getCode() == 2) {
                    moreAble = false;
                    adapter.setFootHaoWuMsg(bean);
                } else if (bean.getCode() == 3) {
                    moreAble = false;
                    adapter.setFootHaoWuMsg(bean);
                }
                else {
                    adapter.initHaoWuList(haoWuBeanList,"");
                }
                // Any server message is shown as a toast, whatever the code.
                if (!TextUtils.isEmpty(bean.getMessage()))
                    Toast.makeText(mainActivity,bean.getMessage(),Toast.LENGTH_LONG).show();

                // Stops the spinner that matches the request kind, so the layout can start another
                // pull or load.
                if ("refresh".equals(requestType)) {
                    galsabex_common_refresh.endRefreshing();
                } else {
                    galsabex_common_refresh.endLoadingMore();
                }
                break;
        }
    }

    /**
     * Paging state is not changed on failure, so only the matching spinner is stopped.
     */
    @Override
    public void errorData(EBean eBean) {
        super.errorData(eBean);
        Toast.makeText(mainActivity,"网络请求失败",Toast.LENGTH_LONG).show();

        if ("load".equals(requestType)) {
            galsabex_common_refresh.endLoadingMore();
        } else {
            galsabex_common_refresh.endRefreshing();
        }
    }

    /**
     * Opens one of three screens chosen by view id; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_1:
                mActivity.startActivity(new Intent(mActivity, NewDiscoveryActivity.class));
                break;
            case R.id.iv_2:
                mActivity.startActivity(new Intent(mActivity, OfficialActionActivity.class));
                break;
            case R.id.jiantou:
                mActivity.startActivity(new Intent(mActivity, EredarListActivity.class));
                break;
        }
    }
}
