/*
 * Shows a paged list of followed sellers in a pull-to-refresh RecyclerView. A pull-down resets to
 * page 1 and builds a signed request map that the injected presenter loads; a pull-up advances the
 * page and re-signs the same map. The presenter answers through updateView, which uses
 * updateOrLoadMoreFlag to choose between replacing the list (onRefresh) and appending to it
 * (onLoadMore). The code relies on a fixed setup order: onCreate injects the presenter, initView
 * binds views and registers with the presenter, setListener creates the adapter, and processLogic
 * sets the layout and starts the first refresh. A main-thread Handler takes toast, page-rollback
 * and cart-badge messages from other code.
 */
package galsabex.showdo.friend;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import galsabex.showdo.R;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.IntervalASDialogClick;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog;
import galsabex.showdo.friend.adapter.FriendAdapter;
import galsabex.showdo.friend.bean.FollowListMsg;
import galsabex.showdo.friend.bean.FollowModel;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.presenter.FriendFragmentPresenter;
import galsabex.showdo.view.FriendFragmentView;

/**
 * 朋友圈fragment
 */
public class FriendFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, FriendAdapter.CancelGuanZhu, FriendFragmentView {
  private static final String TAG = "FriendFragment";
  /**
   * 获取朋友圈列表frament刷新控件
   */
  @InjectView(R.id.friend_refresh)
  BGARefreshLayout friend_refresh;

  /**
   * 展示朋友圈列表控件
   */
  @InjectView(R.id.friend_data)
  RecyclerView friend_data;
  /**
   * friendAdapter
   */
  private FriendAdapter adapter1;

  /**
   * 当前页
   */
  private int current_page = 1;

  /**
   * 每页显示多少
   */
  private int item_count = 5;

  /**
   * 请求参数
   */
  Map<String, Object> map;

  /**
   * 当前取消关注的ID
   */
  private String cancelStr;

  /**
   * 视图更新或者加载更多的标记
   */
  private int updateOrLoadMoreFlag = 0;

  /**
   * 所在的MainActivity
   */
  private MainActivity parent;

  /**
   * 朋友圈接口返回实体
   */
  private FollowListMsg followListMsg;

  /**
   * Filled by the component's inject call in onCreate and null before then, so initView's setView
   * call depends on onCreate having run.
   */
  @Inject FriendFragmentPresenter friendFragmentPresenter;

  /**
   * 购物袋数量
   */
  @InjectView(R.id.my_gouwudai_count)
  TextView my_gouwudai_count;

  /**
   * 返回顶部刷新按钮
   */
  @InjectView(R.id.up_to_top_refresh)
  ImageView up_to_top_refresh;
  /**
   * 其他界面和异常时更新UI
   */
  private Handler handler = new Handler() {
    // Message codes: 100 only shows the text; 101 shows it and steps the page back; 0 and 1 mirror
    // onRefresh and onLoadMore using the stored followListMsg; 111 sets the cart badge from
    // msg.obj.
    @Override @TargetApi(21) public void handleMessage(Message msg) {
      switch (msg.what) {
        case 100:
          ShowDoTools.showTextToast(parent, msg.obj.toString());
          break;
        case 101:
          ShowDoTools.showTextToast(parent, msg.obj.toString());
          // Rolling back means the next load-more asks for the same page again, e.g. a failed page
          // 3 leaves current_page at 2 and the next pull-up requests 3.
          current_page--;
          break;
        case 0:
          friend_refresh.endRefreshing();
          followListMsg.getList().clear();
          // A code of 0 is treated as success; any other code shows the server's message instead.
          switch (followListMsg.getCode()) {
            case 0://获取数据成功
              adapter1.setDatas(followListMsg.getList());
              break;
            default://其他
              ShowDoTools.showTextToast(parent, followListMsg.getMessage());
              initItem(followListMsg.getList());
              break;
          }
          break;
        case 1:
          friend_refresh.endLoadingMore();
          switch (followListMsg.getCode()) {
            case 0://获取数据成功
              adapter1.setDatas(followListMsg.getList());
              break;
            default:
              ShowDoTools.showTextToast(parent, followListMsg.getMessage());
              current_page--;
              break;
          }
          break;
        case 111:
          // Starts empty so that a null or "0" count leaves the badge blank instead of showing 0.
          String cart_count = "";
          if (msg.obj != null) {
            if (!msg.obj.toString().equals("0")) {
              cart_count = msg.obj.toString();
            }
          }
          my_gouwudai_count.setTextColor(Color.parseColor("#666666"));
          my_gouwudai_count.setText(cart_count);
          break;
      }
    }
  };

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The host activity must be a MainActivity, otherwise this cast throws; parent also supplies
    // the component and the request parameter map.
    parent = (MainActivity) getActivity();
    Constants.user_enter = false;
    // Must run before initView, which hands this fragment to the injected presenter.
    parent.getComponent().inject(this);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.fragment_friend);
    // Must follow setContentView, because the ids are looked up in that inflated content view.
    ButterKnife.inject(this, mContentView);
    friendFragmentPresenter.setView(this);
  }

  @Override protected void setListener() {
    friend_refresh.setDelegate(this);
    // Starts with an empty message so the adapter has a list before the first response arrives.
    followListMsg = new FollowListMsg();
    adapter1 = new FriendAdapter(followListMsg.getList(), parent);
    adapter1.setCancel(this);
    friend_data.setAdapter(adapter1);
  }

  @Override protected void processLogic(Bundle savedInstanceState) {
    //设置下拉刷新
    BGANormalRefreshViewHolder refreshViewHolder =
        new BGANormalRefreshViewHolder(mApp, true);
    friend_refresh.setRefreshViewHolder(refreshViewHolder);
    //设置recycleView布局
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
    friend_data.setLayoutManager(layoutManager);
    friend_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //滚动超过第8条时显示返回顶部按钮
        if (Constants.FRIEND_POSITION > 8) {
          up_to_top_refresh.setVisibility(View.VISIBLE);
        } else {
          up_to_top_refresh.setVisibility(View.GONE);
        }
      }
    });
    // The first load goes through the same delegate callback as a manual pull-down, so page 1 is
    // requested immediately.
    friend_refresh.beginRefreshing();
  }

  @Override protected void onUserVisible() {

  }

  @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // Flag 0 routes the presenter's answer to onRefresh.
    updateOrLoadMoreFlag = 0;
    current_page = 1;
    // A fresh map from parent is filled and signed, then kept in the field so load-more can reuse
    // it; Constants.loginMsg must be non-null here for the token lookup.
    map = parent.getParamMap();
    map.put("version", "1.9.0");
    map.put("request_url", "index/follow_list");
    map.put("current_page", current_page);
    map.put("item_count", item_count);
    map.put("auth_token", Constants.loginMsg.getAuth_token());
    // Signing comes after every put, so the signature covers all request fields.
    map = Utils.getSignFromMap(map);
    friendFragmentPresenter.setMap(map);
    friendFragmentPresenter.loadData();
  }

  @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // A footer is present only after onLoadMore saw code 2; returning false then blocks further
    // paging until a refresh removes it.
    if (adapter1.getmFooterViews().size() <= 0) {
      updateOrLoadMoreFlag = 1;
      // For example, page 1 becomes 2, and the map is updated and re-signed before loading.
      current_page++;
      map.put("current_page", current_page);
      map.put("request_time", System.currentTimeMillis());
      map = Utils.getSignFromMap(map);
      friendFragmentPresenter.setMap(map);
      friendFragmentPresenter.loadData();
      return true;
    } else {
      return false;
    }
  }

  @Override public void updateView(FollowListMsg followListMsg) {
    // The flag reflects whichever begin callback ran last, so an answer is routed by that call and
    // not by the request that produced it.
    if (updateOrLoadMoreFlag == 0){
      onRefresh(followListMsg);
    }else{
      onLoadMore(followListMsg);
    }
  }

  public void onRefresh(FollowListMsg followListMsg) {
    friend_refresh.endRefreshing();
    // The old list is emptied before the field takes the new message, so the adapter's previous
    // contents are cleared.
    this.followListMsg.getList().clear();
    this.followListMsg = followListMsg;
    switch (followListMsg.getCode()) {
      case 0://获取数据成功
        this.followListMsg = followListMsg;
        adapter1.setDatas(this.followListMsg.getList());
        // Dropping footer 0 re-enables load-more after a successful refresh.
        adapter1.removeFooterView(0);
        break;
      default://其他
        ShowDoTools.showTextToast(parent, this.followListMsg.getMessage());
        initItem(this.followListMsg.getList());
        break;
    }
  }
  public void onLoadMore(FollowListMsg followListMsg ){
    friend_refresh.endLoadingMore();
    switch (followListMsg.getCode()) {
      case 0:
        // Appends the new page onto the held list, e.g. 5 shown plus 5 returned gives 10, then
        // hands the whole list to the adapter.
        this.followListMsg.getList().addAll(followListMsg.getList());
        adapter1.setDatas(this.followListMsg.getList());
        break;
      // Code 2 replaces any footer with the bottom view, which makes
      // onBGARefreshLayoutBeginLoadingMore refuse further pages.
      case 2:
        View footview =
            LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
        adapter1.removeFooterView(0);
        adapter1.addFooterView(footview);
        // The page is stepped back because nothing was appended, so a later pull-up asks for the
        // same page again.
        current_page--;
        break;
      default:
        current_page--;
        break;
    }
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {
    // Both indicators are stopped because this callback does not say which kind of request ended.
    friend_refresh.endLoadingMore();
    friend_refresh.endRefreshing();
  }

  @Override public void showError(String message) {

  }

  @Override public Context context() {
    return null;
  }

  //    初始化购物车数量
  public void setCartCount() {
    // Posted through the handler so the badge TextView is changed on the thread the handler
    // belongs to.
    Message msg = new Message();
    msg.obj = Constants.CART_COUNT_NUM;
    msg.what = 111;
    handler.sendMessage(msg);
  }

  //跳转登录界面
  public void loginInfo() {
    Intent intent = new Intent(parent, MyLoginRegActivity.class);
    startActivityForResult(intent, 0);
    parent.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
  }

  //点击进入购物车详情
  @OnClick(R.id.cart_icon_layout_rel) void clickSquareTitleBarImgShoot() {
    // A null login means no user is signed in, so the login screen opens instead of the cart.
    if (Constants.loginMsg == null) {
      loginInfo();
    } else {
      Intent intent = new Intent(parent, CartActivity.class);
      Utils.startMyIntentForResult(parent, intent, 2);
    }
  }

  @Override public void clickCancel(String sellerId) {
    // Kept in a field because the sheet's click runs later and reads cancelStr; a second
    // clickCancel before confirming overwrites it.
    cancelStr = sellerId;
    new ActionSheetDialog(getActivity()).builder()
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .addSheetItem("取消关注", ActionSheetDialog.SheetItemColor.Blue,
            new IntervalASDialogClick(new ActionSheetDialog.OnSheetItemClickListener() {
              @Override public void onClick(int which) {
                // The handler is passed along so the unfollow request can report back through the
                // message codes above.
                ShowHttpHelper.getInstance()
                    .delFellowSeller(getActivity(), handler, Constants.loginMsg.getAuth_token(),
                        cancelStr);
              }
            })).show();
  }

  private void initItem(List<FollowModel> list) {
    adapter1.setDatas(list);
  }

  @OnClick(R.id.up_to_top_refresh) void clickUTTR() {
    // The adapter is refreshed before jumping to position 0.
    adapter1.notifyDataSetChanged();
    friend_data.scrollToPosition(0);
  }

  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onResume(parent);
    // The cart badge is refreshed on every resume, so counts changed in other screens are shown.
    setCartCount();
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("circle_page");
    MobclickAgent.onPause(parent);
  }




  @Override public void onDestroy() {
    super.onDestroy();
    // Releases the presenter when the fragment is destroyed.
    friendFragmentPresenter.destroy();
  }
}
