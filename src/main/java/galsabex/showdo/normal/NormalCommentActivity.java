/*
 * Shows the comment list for one video, whose id comes from the launching intent, and lets the
 * user post top-level comments or replies. Requests go through ShowHttpHelper1_9 with this
 * activity's handler and a numeric code, and the handler parses each response by that code and
 * updates the adapter. The adapter is built on result's list and receives the same handler. Paging
 * state lives in current_page and item_count. The reply target lives in the target_* fields and
 * addCommentPosition, which the code 25 branch writes and the send action reads.
 */
package galsabex.showdo.normal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.common.view.XListView;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.normal.adapter.NormalComment1_9Adapter;
import galsabex.showdo.normal.bean.AddNormalMsg;
import galsabex.showdo.normal.bean.NormalCommentModel1_9;
import galsabex.showdo.normal.bean.NormalCommentMsg1_9;
import galsabex.showdo.normal.bean.NormalSonCommentModel1_9;
import galsabex.showdo.normal.bean.NormalSonCommentMsg1_9;
import galsabex.showdo.normal.bean.ZanCount;

/**
 * Implements the list's pull callbacks, so pulling down reloads page 1 and pulling up requests the
 * next page.
 */
public class NormalCommentActivity extends ShowBaseActivity implements
        XListView.IXListViewListener {

    @InjectView(R.id.normal_comment_listview)
    XListView normal_comment_listview;
    @InjectView(R.id.normal_comment_empty)
    TextView normal_comment_empty;

    @InjectView(R.id.comment_edit)
    EditText comment_edit;
    @InjectView(R.id.head_name)
    TextView head_name;

    /**
     * Holds the latest parsed list response; load-more hands it back to the parser so that later
     * pages build on it.
     */
    private NormalCommentMsg1_9 result;
    private NormalComment1_9Adapter adapter;
    private String normal_video_id;
    private Context context;
    /**
     * One-based page index: onRefresh resets it to 1, onLoadMore raises it before requesting, and
     * a failed load lowers it again.
     */
    private int current_page = 1;

    /**
     * Page size sent with every list request and passed along when setting the list's load-more
     * state.
     */
    private int item_count = 10;
    private int flag = 0;

    /**
     * Opens the login screen for a result with request code 0, sliding it in from the right.
     */
    public void loginInfo() {
        Intent intent = new Intent(context, MyLoginRegActivity.class);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @OnClick(R.id.head_common_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.listView_rel)
    void clickRel() {
        if (inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(
                    comment_edit.getWindowToken(), 0);
        comment_edit.setHint("请输入...");
        comment_edit.setText("");
        comment_edit.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_comment);
        // Read before prepareContent, which hands it to the adapter and to the first list request.
        normal_video_id = getIntent().getStringExtra("normal_video_id");
        context = this;
        // Must follow setContentView so the injector can find the layout's views, and must precede
        // prepareContent, which uses them.
        ButterKnife.inject(this);

        head_name.setText("分享评论");
        // Set before any request is made, since the reply box branches of the handler depend on
        // it.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        prepareContent();
    }

    InputMethodManager inputMethodManager;

    /**
     * Reply target for the next post; empty strings mean a top-level comment under root_id.
     */
    String target_cid = "";
    String root_id = "";
    String target_uid = "";
    String target_name = "";

    /**
     * List position of the comment being answered, taken from arg1 of a code 25 message and sent
     * with the post so the result can find the same item.
     */
    private int addCommentPosition = 0;
    private int commentPosition = 0;

    private AddNormalMsg addNormalMsg;
    /**
     * Dispatches on msg.what, where each code identifies the request or event the message belongs
     * to and msg.obj carries the raw response text to parse.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                // Report result: code 0 shows a success toast and any other code a failure toast.
                case 555:
                    ReturnMsgModel model = ShowParser.getInstance()
                            .getReturnMsg(msg.obj.toString());
                    switch (model.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, "举报成功");
                            break;
                        default:
                            ShowDoTools.showTextToast(context, "举报失败");
                            break;
                    }
                    break;
                // Toggles the reply box. When it is hidden, it is shown and focused, the keyboard
                // is opened, and the reply target is read from the message's bundle.
                case 25:
                    if (comment_edit.getVisibility() == View.GONE) {
                        comment_edit.setVisibility(View.VISIBLE);
                        comment_edit.requestFocusFromTouch();
                        inputMethodManager.toggleSoftInput(0,
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        inputMethodManager.showSoftInput(comment_edit, 0);
                        Bundle data = msg.getData();

                        // A flag of "1" means a reply to a specific comment, so its id, user and
                        // nick name are kept; otherwise only root_id is set and the other fields
                        // are cleared, so a target left over from an earlier reply is not reused.
                        if (data.getString("flag").equals("1")) {
                            target_cid = data.getString("target_cid");
                            root_id = data.getString("root_id");
                            target_uid = data.getString("target_uid");
                            target_name = data.getString("nick_name");
                        } else {
                            target_cid = "";
                            target_uid = "";
                            target_name = "";
                            root_id = data.getString("root_id");
                        }

                        System.out.println("---------------root——id"
                                + root_id);
                        addCommentPosition = msg.arg1;
                        System.out.println("addCommentPosition:"
                                + addCommentPosition);
                        // Only a named target changes the hint; a top-level comment keeps whatever
                        // hint is showing.
                        if (target_name != null && !"".equals(target_name))
                            comment_edit.setHint("回复" + target_name);

                        // A new listener replaces the previous one each time the box opens; it
                        // reads the target fields and addCommentPosition when send is pressed, not
                        // when it is attached.
                        comment_edit
                                .setOnEditorActionListener(new TextView.OnEditorActionListener() {

                                    @Override
                                    public boolean onEditorAction(
                                            TextView textView, int actionId,
                                            KeyEvent keyEvent) {
                                        // Only the keyboard's send action posts anything; other
                                        // editor actions fall through and return false.
                                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                                            String content = comment_edit
                                                    .getText().toString().trim();
                                            // 没有登錄，要求登錄
                                            if (Constants.loginMsg != null) {
                                                // Text that is blank after trimming sends nothing
                                                // and leaves the box open.
                                                if (!content.isEmpty()) {
                                                    System.out
                                                            .println("---------------root——id1111"
                                                                    + root_id
                                                                    + ":::::"
                                                                    + target_uid);
                                                    // Code 11 routes the response to the add-comment
                                                    // branch, and addCommentPosition travels with it so
                                                    // that branch knows which item to refresh.
                                                    ShowHttpHelper1_9
                                                            .getInstance()
                                                            .add_normal_video_comment(
                                                                    handler,
                                                                    Constants.loginMsg
                                                                            .getAuth_token(),
                                                                    normal_video_id,
                                                                    content,
                                                                    target_cid,
                                                                    root_id,
                                                                    target_uid,
                                                                    "",
                                                                    addCommentPosition,
                                                                    11, "", "",
                                                                    "");
                                                    comment_edit
                                                            .setVisibility(View.GONE);
                                                }
                                            } else {
                                                // Without a login the user is sent to the login
                                                // screen and the typed text stays in the field.
                                                startActivity(new Intent(
                                                        context,
                                                        MyLoginRegActivity.class));
                                            }
                                            inputMethodManager
                                                    .hideSoftInputFromWindow(comment_edit
                                                            .getWindowToken(), 0);
                                        }
                                        // Returning false lets the editor's default action
                                        // handling run as well.
                                        return false;
                                    }
                                });

                    } else {
                        // The box is already open, so tapping again closes and resets it just as
                        // clickRel does.
                        if (inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(
                                    comment_edit.getWindowToken(), 0);
                        }
                        comment_edit.setHint("请输入...");
                        comment_edit.setText("");
                        comment_edit.setVisibility(View.GONE);
                    }
                    break;
                case 12:
                    // Result of the sub-comment fetch that the code 11 branch starts after a
                    // successful post.
                    NormalSonCommentMsg1_9 normalSonCommentMsg1_9 = ShowParser1_9
                            .getInstance().parseNormalSonCommentMsg1_9(
                                    msg.obj.toString());
                    switch (normalSonCommentMsg1_9.getCode()) {
                        case 0:
                            int getSonCommentsPosition = msg.arg1;
                            NormalCommentModel1_9 commentNormal = (NormalCommentModel1_9) adapter
                                    .getItem(getSonCommentsPosition);
                            List<NormalSonCommentModel1_9> sonCommentModel1_9s = normalSonCommentMsg1_9
                                    .getSonCommentModel1_9s();
                            // Appends the fetched sub-comments to those already loaded and sets
                            // comment_count to the new total, for example 3 loaded plus 2 fetched
                            // gives 5, then sets checkMoreFlag to 1 and redraws.
                            commentNormal.getSonCommentModel1_9s().addAll(
                                    sonCommentModel1_9s);
                            commentNormal.setComment_count(commentNormal
                                    .getSonCommentModel1_9s().size());
                            commentNormal.setCheckMoreFlag(1);
                            adapter.notifyDataSetChanged();

                            break;
                        default:
                            ShowDoTools
                                    .showTextToast(context, normalSonCommentMsg1_9.getMessage());
                            break;
                    }
                    break;
                case 11:
                    // Stored in a field; the local addCommentPosition is the position sent with
                    // the post and shadows the field of the same name.
                    addNormalMsg = ShowParser1_9.getInstance()
                            .parseAddNormalMsg(msg.obj.toString());
                    int addCommentPosition = msg.arg1;
                    switch (addNormalMsg.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context,
                                    addNormalMsg.getMessage());
                            comment_edit.setText("");
                            // Looks up the commented item by the position that came back with the
                            // response, so the list must not have been reordered in between.
                            NormalCommentModel1_9 commentNormal = (NormalCommentModel1_9) adapter
                                    .getItem(addCommentPosition);
                            String comment_sub_id = "";
                            // Picks the anchor sub-comment for the follow-up fetch. It is always
                            // the last loaded, so 7 loaded gives index 6 and 3 loaded gives index
                            // 2. With none loaded the anchor stays "".
                            if (commentNormal.getSonCommentModel1_9s() != null
                                    && commentNormal.getSonCommentModel1_9s()
                                    .size() > 0)
                                if (commentNormal.getSonCommentModel1_9s()
                                        .size() > 5)
                                    comment_sub_id = commentNormal
                                            .getSonCommentModel1_9s()
                                            .get(commentNormal
                                                    .getSonCommentModel1_9s()
                                                    .size() - 1).getId();
                                else
                                    comment_sub_id = commentNormal
                                            .getSonCommentModel1_9s()
                                            .get(commentNormal
                                                    .getSonCommentModel1_9s()
                                                    .size() - 1).getId();

                            // Requests the comments after the anchor for this item under code 12,
                            // whose branch appends them to the item at the same position.
                            ShowHttpHelper1_9.getInstance()
                                    .get_remaining_comments(handler,
                                            normal_video_id,
                                            commentNormal.getId(),
                                            comment_sub_id, 12,
                                            addCommentPosition);
                            break;
                        default:
                            ShowDoTools.showTextToast(context,
                                    addNormalMsg.getMessage());
                            break;
                    }
                    break;
                // Codes 102 and 103 end the refresh and load-more indicators; the list branches
                // send them after every response, whether it succeeded or failed.
                case 102:
                    normal_comment_listview.stopRefresh();
                    break;
                case 103:
                    normal_comment_listview.stopLoadMore();
                    break;
                // First page: on success the list's load-more state is set and the items replace
                // the adapter's data; on failure only a toast is shown.
                case 10:// initLoader
                    result = ShowParser1_9.getInstance()
                            .parseNormalCommentMsg1_9(msg.obj.toString());
                    switch (result.getCode()) {
                        case 0:
                            // Passes the received count and the page size, for example 7 and 10
                            // when a video has only seven comments.
                            Utils.setXListViewFlag(result.getCommentModel1_9s()
                                    .size(), item_count, normal_comment_listview);

                            initItem(result.getCommentModel1_9s());
                            break;
                        default:
                            ShowDoTools.showTextToast(context,
                                    result.getMessage());
                            break;
                    }
                    handler.sendEmptyMessage(102);
                    break;
                case 20:// loadMore
                    // The parser receives the previous result along with the new page's response.
                    result = ShowParser1_9.getInstance().loadmoreComment(result,
                            msg.obj.toString());
                    switch (result.getCode()) {

                        case 0:
                            // Passes the accumulated count against pages times page size, for
                            // example 25 items on page 3 against 30.
                            Utils.setXListViewFlag(result.getCommentModel1_9s()
                                    .size(), item_count * current_page,
                                    normal_comment_listview);
                            loadMoreItems(result.getCommentModel1_9s());
                            break;
                        default:
                            ShowDoTools.showTextToast(context,
                                    result.getMessage());
                            // Undoes onLoadMore's increment so the next pull asks for the same
                            // page again; a failed page 3 leaves current_page at 2.
                            current_page--;
                            break;
                    }
                    handler.sendEmptyMessage(103);
                    break;
                // Count update for the item at arg1, with arg2 holding the count before the
                // action.
                case 24:
                    int position = msg.arg1;
                    int zan_count_int = msg.arg2;
                    ZanCount returnMsgModel = ShowParser1_9.getInstance()
                            .parseZanCount(msg.obj.toString());
                    switch (returnMsgModel.getCode()) {
                        case 0:
                            String zan_count = returnMsgModel.getZan_count();
                            NormalCommentModel1_9 item = (NormalCommentModel1_9) adapter
                                    .getItem(position);
                            // A missing or empty count leaves the item untouched and skips the
                            // redraw.
                            if (zan_count != null && !"".equals(zan_count)) {
                                int now_zan_count_int = Integer
                                        .parseInt(zan_count);
                                // A higher new count sets isCommented to 1: with arg2 at 4, a
                                // response of "5" sets 1, while "4" or "3" sets 0.
                                if (now_zan_count_int > zan_count_int) {
                                    item.setIsCommented(1);
                                } else {
                                    item.setIsCommented(0);
                                }
                                item.setZan_count(now_zan_count_int);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            ShowDoTools.showTextToast(context,
                                    returnMsgModel.getMessage());
                            break;
                    }
                    break;
            }
        }
    };

    private void prepareContent() {
        // Created before the adapter so the adapter starts out backed by this result's list.
        result = new NormalCommentMsg1_9();
        normal_comment_listview.setPullRefreshEnable(true);
        normal_comment_listview.setPullLoadEnable(true);
        normal_comment_listview.setClickable(false);
        normal_comment_listview.setXListViewListener(this);
        // The empty view appears while the adapter has no rows, and tapping it retries the first
        // page.
        normal_comment_listview.setEmptyView(normal_comment_empty);
        normal_comment_empty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onRefresh();

            }
        });

        // Gets the handler so that events raised from list rows reach the same dispatch as network
        // responses.
        adapter = new NormalComment1_9Adapter(
                result.getCommentModel1_9s(), context, handler,
                normal_video_id);
        normal_comment_listview.setAdapter(adapter);
        // Loads the first page as soon as the list is wired up.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        current_page = 1;
        if (Constants.loginMsg != null) {
            ShowHttpHelper1_9.getInstance().get_comment_list(handler,
                    normal_video_id, current_page, item_count, 10,
                    this);
        } else {
            ShowHttpHelper1_9.getInstance().get_comment_list(handler,
                    normal_video_id, current_page, item_count, 10,
                    this);
        }
    }

    @Override
    public void onLoadMore() {
        current_page++;
        if (Constants.loginMsg != null) {
            ShowHttpHelper1_9.getInstance().get_comment_list(handler,
                    normal_video_id, current_page, item_count, 20,
                    this);
        } else {
            ShowHttpHelper1_9.getInstance().get_comment_list(handler,
                    normal_video_id, current_page, item_count, 20,
                    this);
        }
    }

    /**
     * Prints each comment id, then hands the whole list to the adapter.
     */
    private void initItem(List<NormalCommentModel1_9> list) {
        for (int i = 0; i < list.size(); i++) {
            System.out.println(list.get(i).getId());
        }
        adapter.updateData(list);
    }

    /**
     * Receives the list parsed together with the previous result and hands it to the adapter in
     * one update.
     */
    private void loadMoreItems(List<NormalCommentModel1_9> list) {
        adapter.updateData(list);
    }

}
