/*
 * Shows a paged list of praise messages received by the logged-in user. Pulling the refresh
 * layout, or scrolling to its end, builds a signed request map, hands it to the injected presenter
 * and starts a load. updateView and showError are the result callbacks; updateOrLoadMoreFlag and
 * current_page decide whether a reply replaces or extends the adapter's list, and how the page
 * number is rolled back on failure. Adapter rows talk to the activity through Handler messages
 * that open other screens or delete a praise through a direct Retrofit call. onCreate must bind
 * views before prepareContent and inject the presenter before the first refresh starts.
 */
package galsabex.showdo.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.im.adapter.PraiseAdapter;
import galsabex.showdo.im.bean.PraiseMsg;
import galsabex.showdo.internal.di.components.DaggerEredarFormComponent;
import galsabex.showdo.internal.di.components.EredarFormComponent;
import galsabex.showdo.internal.di.modules.EredarFormModule;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.NormalCommentAddActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.presenter.PraisePresenter;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.view.PraiseView;

public class PraiseActivity extends ShowBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, PraiseView {

    @InjectView(R.id.comment_msg_refresh)
    BGARefreshLayout praise_msg_refresh;
    @InjectView(R.id.comment_msg_data)
    RecyclerView praise_msg_data;
    private PraiseAdapter mAdapter;
    /**
     * Page last requested: reset to 1 on refresh, raised before each load-more and lowered again
     * when that load fails, so the next scroll retries the same page.
     */
    private int current_page = 1;
    /**
     * Page size sent as item_count with both list requests.
     */
    private final int item_count = 10;
    /**
     * Latest PraiseMsg handed to updateView; it starts as a new instance whose getList() seeds the
     * adapter.
     */
    private PraiseMsg result;
    /**
     * Set to this in onCreate; the handler, dialogs and toasts use it as their Context, and
     * context() returns it.
     */
    public PraiseActivity context;
    /**
     * Built in prepareContent from getRetrofit(); only the delete request uses it, while list
     * loading goes through the presenter.
     */
    ShowdoService showdoService;
    private Retrofit mRetrofit;
    @InjectView(R.id.head_name)
    TextView head_name;
    @Inject
    PraisePresenter mPraisePresenter;
    private EredarFormComponent mEredarFormComponent;
    // 0 = refresh, 1 = load more
    private int updateOrLoadMoreFlag = 0;
    /**
     * Last signed list request map, rebuilt on each refresh or load-more.
     */
    Map<String, Object> map;
    // Messages from the adapter: 0 opens a profile, 1 opens a video or product, 2 opens a reply, 3 asks to delete
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(context, MyMainPageActivity.class);
                    intent.putExtra("user_id", msg.obj.toString());
                    // Compares the row's user id with the logged-in user's: flag 0 marks the
                    // user's own profile, 1 someone else's.
                    if (Constants.loginMsg.getUser_id().equals(msg.obj.toString())) {
                        intent.putExtra("flag", 0);
                    } else {
                        intent.putExtra("flag", 1);
                    }
                    context.startActivity(intent);
                    break;
                case 1:
                    int type = msg.arg1;
                    // An arg1 of 0 opens normal video detail; any other value opens product
                    // detail. msg.obj is the id in both cases.
                    if (type == 0) {
                        Intent intent1 = new Intent(context, NormalDetailActivity_2_8_0.class);
                        intent1.putExtra("normal_video_id", msg.obj.toString());
                        Utils.startMyIntent(context, intent1);
                    } else {
                        Intent intent1 = new Intent(context, ProductDetailNewActivity.class);
                        intent1.putExtra("product_id", msg.obj.toString());
                        Utils.startMyIntent(context, intent1);
                    }
                    break;
                case 2:
                    // The five bundle strings are forwarded unchanged to the comment screen,
                    // together with flag 3.
                    Bundle bundle = msg.getData();
                    Intent intent3 = new Intent(context, NormalCommentAddActivity.class);
                    intent3.putExtra("flag", 3);
                    intent3.putExtra("normal_video_id", bundle.getString("normal_video_id"));
                    intent3.putExtra("target_cid", bundle.getString("target_cid"));
                    intent3.putExtra("root_id",bundle.getString("root_id"));
                    intent3.putExtra("target_uid",bundle.getString("target_uid"));
                    intent3.putExtra("zan_id",bundle.getString("zan_id"));
                    Utils.startMyIntent(context, intent3);
                    break;
                case 3:
                    Bundle bundle1 = msg.getData();
                    // Position and id are captured as finals, so the delete click and its async
                    // callback use the values from when the dialog opened.
                    final int position = bundle1.getInt("position");
                    final String id = bundle1.getString("id");
                    final AlertDialog dialog = new AlertDialog.Builder(context).create();
                    // The dialog is shown before its window content is set, and the delete and
                    // cancel views are looked up only after that content exists.
                    dialog.show();
                    dialog.getWindow().setContentView(R.layout.cart_delete_dialog_view);
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg);
                    dialog.findViewById(R.id.delete_text).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The delete request is built like the list requests: base params,
                            // version, endpoint path, token and the praise id. It is then passed
                            // through Utils.getSignFromMap, and the returned map replaces the
                            // original.
                            Map<String, Object> map = getParamMap();
                            map.put("version", "2.6.2");
                            map.put("request_url", "user/delete_received_praise");
                            map.put("auth_token", Constants.loginMsg.getAuth_token());
                            map.put("id", id);
                            map = Utils.getSignFromMap(map);
                            // The service is called directly instead of through the presenter, and
                            // the Call is enqueued so the result arrives asynchronously.
                            Call call = showdoService.returnMessage(map);
                            call.enqueue(new retrofit2.Callback<ReturnMsgModel>() {
                                @Override
                                public void onResponse(Call<ReturnMsgModel> call, Response<ReturnMsgModel> response) {
                                    ReturnMsgModel model = response.body();
                                    if (model == null) {
                                        return;
                                    }
                                    // The row at the position captured when the dialog opened is
                                    // removed when the response carries a body, and the server's
                                    // message is shown.
                                    mAdapter.removeItem(position);
                                    ShowDoTools.showTextToast(context, model.getMessage());
                                }

                                @Override
                                public void onFailure(Call<ReturnMsgModel> call, Throwable t) {
                                    // A failed delete only logs the stack trace; the row stays and
                                    // no message is shown.
                                    t.printStackTrace();
                                }
                            });
                        }
                    });
                    dialog.findViewById(R.id.cancel_text).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_msg);
        // Views must be bound here, because prepareContent dereferences head_name,
        // praise_msg_refresh and praise_msg_data.
        ButterKnife.inject(this);
        context = this;
        prepareContent();
        // initializeInjector fills mPraisePresenter, so it must come before setView.
        // beginRefreshing then starts the first page-1 load through the refresh delegate.
        initializeInjector();
        mPraisePresenter.setView(this);
        praise_msg_refresh.beginRefreshing();
    }

    public void prepareContent() {
        mRetrofit = getRetrofit();
        showdoService = mRetrofit.create(ShowdoService.class);
        head_name.setText(getString(R.string.praise));
        // Registering this as the delegate routes pull-to-refresh and load-more to the two
        // onBGARefreshLayout callbacks below.
        praise_msg_refresh.setDelegate(this);
        praise_msg_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        praise_msg_data.setLayoutManager(manager);
        result = new PraiseMsg();
        // The adapter receives the handler, so its rows can post the what-codes handled above.
        mAdapter = new PraiseAdapter(result.getList(), context, handler);
        praise_msg_data.setAdapter(mAdapter);
    }

    public void initializeInjector() {
        // Builds the Dagger component with a service module over a Retrofit from getRetrofit() and
        // an empty HashMap for the form module; inject(this) then sets mPraisePresenter.
        this.mEredarFormComponent = DaggerEredarFormComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .showdoServiceModule(new ShowdoServiceModule(getRetrofit()))
                .eredarFormModule(new EredarFormModule(new HashMap()))
                .build();
        mEredarFormComponent.inject(this);
    }

    @OnClick(R.id.head_common_back)
    void commonBack() {
        // Result code 0 is set for both the header back button and the system back key.
        setResult(0);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(0);
        super.onBackPressed();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A fresh map is built per request. Flag 0 and page 1 are set before signing, so the reply
        // to this request replaces the list.
        map = getParamMap();
        map.put("version", "2.6.2");
        map.put("auth_token", Constants.loginMsg.getAuth_token());
        map.put("request_url", "user/get_received_praise");
        map.put("item_count", item_count);
        updateOrLoadMoreFlag = 0;
        current_page = 1;
        map.put("current_page", current_page);
        map = Utils.getSignFromMap(map);
        mPraisePresenter.setMap(map);
        mPraisePresenter.loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        map = getParamMap();
        // Flag 1 is set and the page is raised before the map is signed. For example, after pages
        // 1 and 2 have loaded, current_page goes from 2 to 3 and page 3 is requested.
        updateOrLoadMoreFlag = 1;
        current_page++;
        map.put("version", "2.6.2");
        map.put("auth_token", Constants.loginMsg.getAuth_token());
        map.put("request_url", "user/get_received_praise");
        map.put("item_count", item_count);
        map.put("current_page", current_page);
        map = Utils.getSignFromMap(map);
        mPraisePresenter.setMap(map);
        mPraisePresenter.loadData();
        return true;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Only a failed load-more rolls the page back, for example from 3 to 2, so the next
        // attempt asks for page 3 again. Both the refresh and load-more indicators are stopped,
        // whichever one was running.
        if (updateOrLoadMoreFlag == 1) {
            current_page--;
        }
        praise_msg_refresh.endRefreshing();
        praise_msg_refresh.endLoadingMore();
        ShowDoTools.showTextToast(context, message);
    }

    @Override
    public Context context() {
        return context;
    }

    @Override
    public void updateView(PraiseMsg praiseMsg) {
        // The flag set by the request that started the load picks the update: 0 replaces the list
        // and 1 appends to it.
        result = praiseMsg;
        if (updateOrLoadMoreFlag == 0) {
            refreshView();
        } else {
            loadMoreView();
        }
    }

    public void refreshView() {
        praise_msg_refresh.endRefreshing();
        // Code 0 replaces the adapter's rows with the new list; any other code keeps the current
        // rows and shows the server message.
        switch (result.getCode()) {
            case 0:
                mAdapter.setDatas(result.getList());
                break;
            default:
                ShowDoTools.showTextToast(context, result.getMessage());
                break;
        }
    }

    public void loadMoreView() {
        praise_msg_refresh.endLoadingMore();
        switch (result.getCode()) {
            case 0:
                mAdapter.addDatas(result.getList());
                break;
            default:
                // A non-zero code on load-more rolls current_page back, so the same page is
                // requested next time.
                current_page--;
                ShowDoTools.showTextToast(context, result.getMessage());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mPraisePresenter.destroy();
    }
}
