/*
 * Pages a fan list from the server into an XListView. onRefresh and onLoadMore set current_page
 * and call loadFans, and the HTTP helpers answer through handler. handler parses the reply,
 * updates the adapter, and rolls the page back on failure. The same handler takes follow, unfollow
 * and open-profile requests posted by FansListAdapter rows, sends follow calls with the login
 * token, and marks the row when the server replies with code 0.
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
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.my.adapter.FansListAdapter;
import galsabex.showdo.my.bean.FansMsg;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;

/**
 * 粉丝列表：fans_flag 101 为自己的粉丝，102 为他人（user_id）的粉丝。每行可关注/取消关注，点击进入其主页。
 */
public class FansListActivity extends ShowBaseActivity implements XListView.IXListViewListener {

    private XListView fans_list_xlistview;
    private FansListAdapter adapter;
    /**
     * Replaced on every parse; on load more the old value is handed to loadMoreFansUsers with the
     * new page.
     */
    private FansMsg fansMsg = new FansMsg();
    /**
     * Any value other than 101 is treated as another user's list; it is 101 when the extra is
     * absent.
     */
    private int fans_flag;
    private String user_id;
    /**
     * Counted from 1; raised before a load-more request, so every failure path must lower it
     * again.
     */
    private int current_page = 1;
    /**
     * Page size, also used to work out the expected total passed to Utils.setXListViewFlag.
     */
    private final int item_count = 10;

    /**
     * 0 刷新结果，1 加载更多结果，2 / 4 请求失败；30 关注，40 取消关注，50 进入主页（来自适配器）；
     * 10 关注成功，11 取消关注成功，100 关注请求失败。
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    fans_list_xlistview.stopRefresh();
                    // Own fans and another user's fans come from different helpers, so they use
                    // different parsers.
                    fansMsg = fans_flag == 101 ? ShowParser.getInstance().parseFansMsg(msg.obj.toString())
                            : ShowParserNew.getInstance().parseOtherFanUsers(msg.obj.toString());
                    if (fansMsg.getCode() == 0) {
                        // Passes the loaded count against one page, for example 7 rows against 10.
                        Utils.setXListViewFlag(fansMsg.getList().size(), item_count, fans_list_xlistview);
                    } else if (fansMsg.getMessage() != null) {
                        ShowDoTools.showTextToast(FansListActivity.this, fansMsg.getMessage());
                    }
                    // Runs even when code is not 0, with whatever list the parser returned.
                    adapter.updateData(fansMsg.getList());
                    break;
                case 1:
                    fans_list_xlistview.stopLoadMore();
                    fansMsg = ShowParserNew.getInstance().loadMoreFansUsers(fansMsg, msg.obj.toString());
                    if (fansMsg.getCode() == 0) {
                        // The expected total grows with the page: on page 3 the list size is
                        // compared with 30.
                        Utils.setXListViewFlag(fansMsg.getList().size(), item_count * current_page, fans_list_xlistview);
                        adapter.updateData(fansMsg.getList());
                    } else {
                        // Undoes onLoadMore's increment so the next attempt asks for the same page
                        // again.
                        current_page--;
                        ShowDoTools.showTextToast(FansListActivity.this, fansMsg.getMessage());
                    }
                    break;
                case 2:
                case 4:
                    fans_list_xlistview.stopRefresh();
                    fans_list_xlistview.stopLoadMore();
                    // 刷新总是从第 1 页开始，所以大于 1 时失败的是加载更多
                    if (current_page > 1) {
                        current_page--;
                    }
                    // String.valueOf also shows a message when obj is null.
                    ShowDoTools.showTextToast(FansListActivity.this, String.valueOf(msg.obj));
                    break;
                case 30:
                case 40:
                    // When not logged in, Utils.loginInfo is called in place of the request.
                    if (Constants.loginMsg == null) {
                        Utils.loginInfo(FansListActivity.this);
                    } else if (msg.what == 30) {
                        // obj is the user id to follow and arg1 the row position; arg1 is passed
                        // to the helper, and the 10 or 11 reply uses its arg1 as the row index.
                        ShowHttpHelper.getInstance().fellowSeller(FansListActivity.this, handler,
                                Constants.loginMsg.getAuth_token(), msg.obj.toString(), msg.arg1);
                    } else {
                        ShowHttpHelper.getInstance().delFellowSeller(FansListActivity.this, handler,
                                Constants.loginMsg.getAuth_token(), msg.obj.toString(), msg.arg1);
                    }
                    break;
                case 10:
                case 11:
                    ShowDoTools.dismissprogressDialog();
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    // The index is checked because a refresh may have shortened the list while the
                    // request was out.
                    if (result.getCode() == 0 && msg.arg1 < adapter.getList().size()) {
                        // 10 marks the row as followed (1), 11 as not followed (0).
                        adapter.getList().get(msg.arg1).setIs_faved(msg.what == 10 ? 1 : 0);
                        adapter.notifyDataSetChanged();
                    }
                    ShowDoTools.showTextToast(FansListActivity.this, result.getMessage());
                    break;
                case 100:
                    ShowDoTools.dismissprogressDialog();
                    ShowDoTools.showTextToast(FansListActivity.this, String.valueOf(msg.obj));
                    break;
                case 50:
                    Intent intent = new Intent(FansListActivity.this, MyMainPageActivity.class);
                    // Opening one's own id starts the main page with flag 0 and no user_id; any
                    // other user gets flag 1 and their id.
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
        setContentView(R.layout.activity_fans_list);
        fans_flag = getIntent().getIntExtra("fans_flag", 101);
        // 个人主页传字符串，旧的主页头部传 int
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("user_id");
        // Turns either kind of extra into a String, or null when it is missing; only the
        // other-user branch of loadFans uses it.
        user_id = id == null ? null : String.valueOf(id);

        ((TextView) findViewById(R.id.head_name)).setText(fans_flag == 101 ? "我的粉丝" : "TA的粉丝");
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fans_list_xlistview = (XListView) findViewById(R.id.fans_list_xlistview);
        fans_list_xlistview.setPullRefreshEnable(true);
        fans_list_xlistview.setPullLoadEnable(true);
        fans_list_xlistview.setXListViewListener(this);
        fans_list_xlistview.setEmptyView(findViewById(R.id.fans_list_empty));
        // The adapter gets handler so its rows can post 30, 40 and 50; it starts with fansMsg's
        // empty list.
        adapter = new FansListAdapter(this, fansMsg.getList(), handler);
        fans_list_xlistview.setAdapter(adapter);
        // The first page loads at once.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        loadFans(0);
    }

    @Override
    public void onLoadMore() {
        current_page++;
        loadFans(1);
    }

    private void loadFans(int status) {
        // Sends a null token when no one is logged in.
        String auth_token = Constants.loginMsg == null ? null : Constants.loginMsg.getAuth_token();
        if (fans_flag == 101) {
            // status 0 or 1 matches the handler's refresh case and load-more case.
            ShowHttpHelper.getInstance().fansUsers(this, handler, auth_token, current_page, item_count, status);
        } else {
            ShowHttpHelperNew.getInstance().otherFanUsers(handler, auth_token, user_id, current_page, item_count, status);
        }
    }
}
