/*
 * Pages through a list of followed users, ten rows per request, and lets each row follow or
 * unfollow its user. Network results and adapter clicks all arrive on one Handler keyed by
 * msg.what, so the request helpers, the adapter and the activity depend on the same numeric codes.
 * onRefresh resets to page 1 and replaces the rows, and onLoadMore advances the page and appends.
 * A failed load-more steps the page back, so the next attempt asks for the same page again. The
 * adapter holds the same list object as favoriteMsg, so changes to that list only need
 * notifyDataSetChanged.
 */
package galsabex.showdo.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.my.adapter.MyPageFavoriteUserAdapter;
import galsabex.showdo.my.bean.MyPageFavoriteUserMsg;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;

/**
 * 关注列表：favourite_flag 103 为自己关注的人，104 为他人（user_id）关注的人。每行可关注/取消关注，点击进入其主页。
 */
public class FavouriteListActivity extends ShowBaseActivity implements XListView.IXListViewListener {

    private XListView favourite_list_xlistview;
    private MyPageFavoriteUserAdapter adapter;
    /**
     * Its list is the one handed to the adapter in onCreate. It must be cleared and refilled in
     * place, never swapped for another list, or the adapter would keep showing the old rows.
     */
    private final MyPageFavoriteUserMsg favoriteMsg = new MyPageFavoriteUserMsg();
    private int favourite_flag;
    private String user_id;
    /**
     * The 1-based page sent with each request. It is raised before a load-more is sent and lowered
     * again when that load fails.
     */
    private int current_page = 1;
    private final int item_count = 10;

    /**
     * 5 刷新结果，6 加载更多结果，7 / 8 对应的请求失败；30 关注，40 取消关注，50 进入主页（来自适配器）；
     * 10 关注成功，11 取消关注成功，100 关注请求失败。
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    favourite_list_xlistview.stopRefresh();
                    // The reply is parsed into a separate object and its rows are copied into the
                    // shared list, so the adapter's reference stays valid. The rows are replaced
                    // whatever the code, so a reply without rows leaves the list empty and shows
                    // the empty view.
                    MyPageFavoriteUserMsg result = ShowParser.getInstance().parseFavoriteUsers(msg.obj.toString());
                    // 适配器与 favoriteMsg 共用一个列表，加载更多时解析器直接追加到其中
                    favoriteMsg.getList().clear();
                    favoriteMsg.getList().addAll(result.getList());
                    if (result.getCode() == 0) {
                        // Passes the rows received and the page size of 10 to the shared helper
                        // that sets the list view's paging state.
                        Utils.setXListViewFlag(result.getList().size(), item_count, favourite_list_xlistview);
                    } else if (result.getMessage() != null) {
                        ShowDoTools.showTextToast(FavouriteListActivity.this, result.getMessage());
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 6:
                    favourite_list_xlistview.stopLoadMore();
                    // The parser appends the next page straight into favoriteMsg and sets its code
                    // and message. That is why the checks below read favoriteMsg and not a fresh
                    // result.
                    ShowParser.getInstance().loadMoreFavoriteUsers(favoriteMsg, msg.obj.toString());
                    if (favoriteMsg.getCode() == 0) {
                        // The expected count here is the running total. After page 3 it is 10 * 3
                        // = 30, which is compared with the size of the accumulated list.
                        Utils.setXListViewFlag(favoriteMsg.getList().size(), item_count * current_page, favourite_list_xlistview);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Undoes the increment made in onLoadMore. For example, if page 2 fails,
                        // current_page goes back to 1, and the next load-more asks for page 2
                        // again.
                        current_page--;
                        ShowDoTools.showTextToast(FavouriteListActivity.this, favoriteMsg.getMessage());
                    }
                    break;
                case 7:
                case 8:
                    favourite_list_xlistview.stopRefresh();
                    favourite_list_xlistview.stopLoadMore();
                    // Only a load-more failure (8) has moved the page forward, while a refresh
                    // failure (7) stays on page 1. Both indicators are stopped because nothing
                    // records which one is running.
                    if (msg.what == 8) {
                        current_page--;
                    }
                    ShowDoTools.showTextToast(FavouriteListActivity.this, String.valueOf(msg.obj));
                    break;
                case 30:
                case 40:
                    // obj is the target user id and arg1 is the row index. The row index is passed
                    // through the request so that the reply (10 or 11) can find the row again.
                    // Without a login, the user is sent to log in instead.
                    if (Constants.loginMsg == null) {
                        Utils.loginInfo(FavouriteListActivity.this);
                    } else if (msg.what == 30) {
                        ShowHttpHelper.getInstance().fellowSeller(FavouriteListActivity.this, handler,
                                Constants.loginMsg.getAuth_token(), msg.obj.toString(), msg.arg1);
                    } else {
                        ShowHttpHelper.getInstance().delFellowSeller(FavouriteListActivity.this, handler,
                                Constants.loginMsg.getAuth_token(), msg.obj.toString(), msg.arg1);
                    }
                    break;
                case 10:
                case 11:
                    ShowDoTools.dismissprogressDialog();
                    ReturnMsgModel returnMsg = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    // The index check stops an out-of-range get if a refresh has shortened the
                    // list while the request was pending. what 10 marks the row as followed and 11
                    // marks it as not followed.
                    if (returnMsg.getCode() == 0 && msg.arg1 < adapter.getList().size()) {
                        adapter.getList().get(msg.arg1).setIs_faved(msg.what == 10 ? 1 : 0);
                        adapter.notifyDataSetChanged();
                    }
                    ShowDoTools.showTextToast(FavouriteListActivity.this, returnMsg.getMessage());
                    break;
                case 100:
                    ShowDoTools.dismissprogressDialog();
                    ShowDoTools.showTextToast(FavouriteListActivity.this, String.valueOf(msg.obj));
                    break;
                case 50:
                    Intent intent = new Intent(FavouriteListActivity.this, MyMainPageActivity.class);
                    // The user's own page opens with flag 0 and no id, and anyone else's with flag
                    // 1 plus their id. When loginMsg is null, every row counts as another user.
                    if (Constants.loginMsg != null && msg.obj.toString().equals(Constants.loginMsg.getUser_id())) {
                        intent.putExtra("flag", 0);
                    } else {
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", msg.obj.toString());
                    }
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_list);
        // Defaults to 103, the user's own list, when the caller passes no flag.
        favourite_flag = getIntent().getIntExtra("favourite_flag", 103);
        // 个人主页传字符串，旧的主页头部传 int
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("user_id");
        user_id = id == null ? null : String.valueOf(id);

        ((TextView) findViewById(R.id.head_name)).setText(favourite_flag == 103 ? "我的关注" : "TA的关注");
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        favourite_list_xlistview = (XListView) findViewById(R.id.favourite_list_xlistview);
        favourite_list_xlistview.setPullRefreshEnable(true);
        favourite_list_xlistview.setPullLoadEnable(true);
        favourite_list_xlistview.setXListViewListener(this);
        favourite_list_xlistview.setEmptyView(findViewById(R.id.favourite_list_empty));
        adapter = new MyPageFavoriteUserAdapter(this, favoriteMsg.getList(), handler);
        favourite_list_xlistview.setAdapter(adapter);
        // Loads page 1 at once. The list view's pull gestures call onRefresh and onLoadMore after
        // this.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        loadFavourites(5);
    }

    @Override
    public void onLoadMore() {
        current_page++;
        loadFavourites(6);
    }

    /**
     * status is the what code the helper posts back with: 5 for refresh and 6 for load more. Flag
     * 103 uses the older helper with this activity, and any other flag loads user_id's list
     * through the newer helper. auth_token is null when nobody is logged in.
     */
    private void loadFavourites(int status) {
        String auth_token = Constants.loginMsg == null ? null : Constants.loginMsg.getAuth_token();
        if (favourite_flag == 103) {
            ShowHttpHelper.getInstance().favoriteUsers(this, handler, auth_token, current_page, item_count, status);
        } else {
            ShowHttpHelperNew.getInstance().otherFavoriteUsers(handler, user_id, auth_token, current_page, item_count, status);
        }
    }
}
