/*
 * Shows the comments for one video in a pull-enabled list. It fetches a single page of 20 comments
 * when created and rebuilds the adapter from each reply the handler gets. The pull-to-refresh and
 * load-more callbacks only stop their indicators.
 */
package galsabex.showdo.normal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParserNew;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.normal.adapter.NormalCommentAdapter;
import galsabex.showdo.normal.bean.NormalCommentMsg;

public class CommentListActivity extends ShowBaseActivity implements XListView.IXListViewListener{

    @InjectView(R.id.com_list)
    XListView listView;
    @InjectView(R.id.back)
    ImageView backImgv;
    private NormalCommentMsg commentMsg;
    private String normal_video_id;
    private NormalCommentAdapter adapter;
    private int current_page=1;
    private int pageSize=20;

    /**
     * The id is passed as the "video_id" extra, which onCreate reads back.
     */
    public static void startActivity(Context con,String normal_video_id) {
        Intent intent = new Intent(con, CommentListActivity.class);
        intent.putExtra("video_id",normal_video_id);
        con.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        // Views must be injected before the listener setup below touches listView.
        ButterKnife.inject(this);
        normal_video_id = getIntent().getStringExtra("video_id");
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        getCommList();

    }

    private void getCommList() {
        // When no user is logged in, an empty token is sent, so comments can still be requested.
        if (Constants.loginMsg!=null) {
            ShowHttpHelperNew.getInstance().commentGet(handler,Constants.loginMsg.getAuth_token(),normal_video_id,0,current_page,pageSize,10);
        } else {
            ShowHttpHelperNew.getInstance().commentGet(handler,"",normal_video_id,0,current_page,pageSize,10);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message is parsed as a comment reply, whatever its what code.
            commentMsg = ShowParserNew.getInstance().commentGet(msg.obj.toString());
            initAdapter(commentMsg);
        }
    };

    private void initAdapter(NormalCommentMsg commentMsg) {
        // Each reply creates a new adapter and replaces the old one, so the list only ever shows
        // the latest page.
        adapter = new NormalCommentAdapter(this,commentMsg.getList(),handler);
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }


    @Override
    public void onRefresh() {
        // Refresh and load-more stop the pull indicators without asking the server for new data.
        listView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        listView.stopLoadMore();
    }
}
