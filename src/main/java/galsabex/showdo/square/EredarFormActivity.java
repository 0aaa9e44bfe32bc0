/*
 * Shows a paged list in a one-column RecyclerView with pull-to-refresh and load-more through
 * BGARefreshLayout. onCreate binds views, reads the token and builds the adapter, then builds the
 * Dagger component from a request map. It then gives itself to the presenter as its view and
 * starts a refresh. The delegate callbacks write current_page into the shared map and ask the
 * presenter to load, and updateView or showError handle the reply. updateOrLoadMoreFlag decides
 * whether results replace or extend the adapter data. A Handler shared with the adapter handles
 * follow and unfollow replies, login and opening details.
 */
package galsabex.showdo.square;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.Map;

import javax.inject.Inject;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper2_5;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_5;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.internal.di.components.DaggerEredarFormComponent;
import galsabex.showdo.internal.di.components.EredarFormComponent;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.normal.NormalDetailNewActivity;
import galsabex.showdo.presenter.EredarFormPresenter;
import galsabex.showdo.square.adapter.SquareEredarFormAdapter;
import galsabex.showdo.square.bean.EredarFormMsg;
import galsabex.showdo.view.EredarFormView;

public class EredarFormActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,EredarFormView {
    private String TAG = "EredarFormActivity";
    private Context context;
    /**
     * Request parameters shared with the presenter through EredarFormModule and setMap; it is
     * mutated and replaced on every page request.
     */
    Map<String, Object> map;
    @InjectView(R.id.head_name)
    TextView headName;
    @InjectView(R.id.head_common_back)
    ImageView headCommonBack;
    @InjectView(R.id.share_recomment_eredar_data)
    RecyclerView shareRecommentEredarData;
    @InjectView(R.id.share_recomment_eredar_refresh)
    BGARefreshLayout shareRecommentEredarRefresh;
    private String auth_token;
    private SquareEredarFormAdapter adapter;
    private EredarFormMsg result;

    /**
     * Set when the handler sends the user to login; onActivityResult reads it to schedule one
     * reload after a successful return.
     */
    private boolean refresh_flag = false;

    /**
     * Page numbers start at 1; load-more increments before requesting and failures decrement it
     * back.
     */
    private int current_page = 1;
    private final int item_count = 10;
    /**
     * 0 means the pending request is a refresh and 1 means load-more; updateView and showError
     * read it when the reply arrives.
     */
    private int updateOrLoadMoreFlag = 0;
    private EredarFormComponent eredarFormComponent;

    @Inject
    EredarFormPresenter eredarFormPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eredar_form);
        ButterKnife.inject(this);
        context = this;
        // Must run before initializeInjector, because checkAuthToken sets the auth_token that
        // initializeInjector puts into the map.
        prepareContent();
        initializeInjector();
        // Comes after initializeInjector, which assigns eredarFormPresenter through component
        // injection.
        eredarFormPresenter.setView(this);
        // Triggers onBGARefreshLayoutBeginRefreshing, which loads the first page; the map and
        // presenter must exist by now.
        shareRecommentEredarRefresh.beginRefreshing();
    }

    public void initializeInjector() {
        map = getParamMap();
        map.put("version", "2.5.0");
        map.put("request_url", "product/talent_list");
        // The token is only sent when logged in; a null or empty token leaves the key out.
        if (auth_token != null && !"".equals(auth_token)) {
            map.put("auth_token", auth_token);
        }
        eredarFormComponent = DaggerEredarFormComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .showdoServiceModule(new ShowdoServiceModule(getRetrofit()))
                .eredarFormModule(new EredarFormModule(map))
                .build();

        eredarFormComponent.inject(this);
    }

    private void prepareContent() {
        checkAuthToken();
        headName.setText(getString(R.string.eredar_form_head_name));
        shareRecommentEredarRefresh.setDelegate(this);
        shareRecommentEredarRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        shareRecommentEredarData.setLayoutManager(layoutManager);
        // An empty message object only provides the adapter's initial list.
        result = new EredarFormMsg();
        //设置适配器
        adapter = new SquareEredarFormAdapter(context, result.getList(), handler);
        //设置item动画
        shareRecommentEredarData.setItemAnimator(new DefaultItemAnimator());
        shareRecommentEredarData.setAdapter(adapter);
    }

    @OnClick(R.id.head_common_back)
    public void onClick() {
        this.finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        updateOrLoadMoreFlag = 0;
        // A refresh always restarts at page 1; item_count is set only here and stays in the map
        // for later load-more requests.
        current_page = 1;
        map.put("current_page",current_page);
        map.put("item_count", item_count);
        // Runs after every parameter change, and its return value replaces map before it reaches
        // the presenter.
        map = Utils.getSignFromMap(map);
        eredarFormPresenter.setMap(map);
        loadEre();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        updateOrLoadMoreFlag = 1;
        // For example page 1 becomes 2; if that request fails, loadMoreView or showError sets it
        // back to 1, so the next scroll asks for page 2 again.
        current_page++;
        map.put("current_page", current_page);
        map = Utils.getSignFromMap(map);
        eredarFormPresenter.setMap(map);
        loadEre();
        // Returning true tells the layout that loading more has started, so it stays in that state
        // until endLoadingMore.
        return true;
    }

    @Override
    public void updateView(EredarFormMsg eredarFormMsg) {
        // The reply becomes the current result before the flag picks the refresh or load-more
        // handling.
        this.result = eredarFormMsg;
        if (updateOrLoadMoreFlag == 0) {
            refreshView();
        } else {
            loadMoreView();
        }
    }

    private void refreshView() {
        shareRecommentEredarRefresh.endRefreshing();
        switch (result.getCode()) {
            case 0:
                // Code 0 is success: a refresh replaces the whole list, while any other code only
                // shows the server message.
                adapter.setDatas(result.getList());
                break;
            default:
                ShowDoTools.showTextToast(context, result.getMessage());
                break;
        }
    }

    private void loadMoreView() {
        shareRecommentEredarRefresh.endLoadingMore();
        switch (result.getCode()) {
            case 0:
                // Load-more appends instead of replacing.
                adapter.addDatas(result.getList());
                break;
            default:
                // Undoes the increment so the failed page is requested again next time.
                current_page--;
                ShowDoTools.showTextToast(context, result.getMessage());
                break;
        }
    }

    private void loadEre() {
        if (null != eredarFormPresenter) {
            eredarFormPresenter.loadEre();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Both states are ended because the error does not say which request failed; the page
        // rollback applies only to load-more.
        shareRecommentEredarRefresh.endRefreshing();
        shareRecommentEredarRefresh.endLoadingMore();
        if (updateOrLoadMoreFlag == 1) {
            current_page--;
        }
        ShowDoTools.showTextToast(context, message);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        eredarFormPresenter.destroy();
    }

    @Override
    public Context context() {
        return null;
    }

    /**
     * This path does not use the presenter or the map; it goes through ShowHttpHelper2_5 with the
     * handler, and its replies are handled in the handler's case 0.
     */
    private void onRefresh() {
        current_page = 1;
        loadContents(current_page);
    }

    private void loadContents(int current_page) {
        ShowHttpHelper2_5.getInstance().talent_list(handler, auth_token, current_page, item_count, 0);
    }

    private void loadMoreContents(int current_page) {
        ShowHttpHelper2_5.getInstance().talent_list(handler, auth_token, current_page, item_count, 2);
    }

    //INNER_HANDLER
    private int position;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://refresh

                    // Refresh reply: parsed and, on code 0, replaces the adapter data; the refresh
                    // state ends either way.
                    result = ShowParser2_5.getInstance().talent_list(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            shareRecommentEredarRefresh.endRefreshing();
                            adapter.setDatas(result.getList());
                            break;
                        default:
                            shareRecommentEredarRefresh.endRefreshing();
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }

                    break;
                case 2:

                    // Load-more reply: appends on success, otherwise rolls current_page back by
                    // one.
                    result = ShowParser2_5.getInstance().talent_list(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            shareRecommentEredarRefresh.endLoadingMore();
                            adapter.addDatas(result.getList());
                            break;
                        default:
                            shareRecommentEredarRefresh.endLoadingMore();
                            --current_page;
                            ShowDoTools.showTextToast(context, result.getMessage());
                            break;
                    }

                    break;
                case 4://fellow
                    // arg1 carries the row position and obj the id sent with the global login
                    // token.
                    position = msg.arg1;
                    ShowHttpHelper.getInstance().fellowSeller(context, handler, Constants.loginMsg.getAuth_token(), msg.obj.toString());

                    break;
                case 6://del_fellow
                    position = msg.arg1;
                    ShowHttpHelper.getInstance().delFellowSeller(context, handler, Constants.loginMsg.getAuth_token(), msg.obj.toString());

                    break;
                case 10://fellow
                    // The server message is always shown; only code 0 marks the stored row as
                    // followed and redraws just that item.
                    ReturnMsgModel fellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, fellowReturn.getMessage());
                    switch (fellowReturn.getCode()) {
                        case 0:
                            adapter.getModelList().get(position).setIs_faved("1");
                            adapter.notifyItemChanged(position);
                            break;
                        default:

                            break;
                    }
                    break;
                case 11://del_fellow
                    ReturnMsgModel delFellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    ShowDoTools.showTextToast(context, delFellowReturn.getMessage());
                    switch (delFellowReturn.getCode()) {
                        case 0:
                            // Same as case 10, but a success clears the followed mark to "0".
                            adapter.getModelList().get(position).setIs_faved("0");
                            adapter.notifyItemChanged(position);
                            break;
                        default:

                            break;
                    }
                    break;
                case 100:
                    loginInfo();
                    // Remembers that a reload is wanted once the login screen returns.
                    refresh_flag = true;
                    break;
                case 101:
                    // Cases 101, 102 and 103 all open the detail screen with obj as the video id.
                    skip(msg.obj.toString());
                    break;
                case 102:
                    skip(msg.obj.toString());
                    break;
                case 103:
                    skip(msg.obj.toString());
                    break;
                case 999:
                    // Posted with a delay from onActivityResult after login.
                    onRefresh();
                    break;

                default:
                    break;
            }

        }
    };


    public void loginInfo() {
        Intent intent = new Intent(context, MyLoginRegActivity.class);
        // Request code 10 is passed, but onActivityResult only checks the result code.
        startActivityForResult(intent, 10);
    }

    public void skip(String str) {
        Intent intent = new Intent(context, NormalDetailNewActivity.class);
        intent.putExtra("normal_video_id", str);
        startActivity(intent);
    }

    public void checkAuthToken() {
        if (Constants.loginMsg == null) {
            // Not logged in is stored as an empty string rather than null.
            auth_token = "";
        } else {
            auth_token = Constants.loginMsg.getAuth_token();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 reloads the token into the map. If a login was started from this list, a
        // reload is posted 500 ms later and the flag is cleared, so it runs only once.
        switch (resultCode) {
            case 1:
                checkAuthToken();
                if (auth_token != null && !"".equals(auth_token)) {
                    map.put("auth_token", auth_token);
                }
                if (refresh_flag) {
                    handler.sendEmptyMessageDelayed(999, 500);
                    refresh_flag = false;
                }
                break;
            default:
                break;
        }
    }

}
