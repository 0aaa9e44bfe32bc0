/*
 * Shows a review screen for one ordered product. With order_status 1 the text box is disabled and
 * the submit button hidden, so the page is read-only. Otherwise submit sends the trimmed text
 * through commentAddProduct, and its reply arrives in the handler. A reply with code 0 shows a
 * toast, sets result code 111 and closes. Any other code shows the server message and keeps the
 * screen open for another try.
 */
package galsabex.showdo.product;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.base.BaseUmengActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;

/**
 * 订单商品评价。order_status 0：填写并发布对 product_id（订单 order_id、规格 type_id）的评价，成功后以结果码 111
 * 返回；order_status 1：已评价，只能查看。
 */
public class OrderCommentActivity extends BaseUmengActivity {

    private EditText order_comment_content;

    /**
     * Only what == 1 is handled, and msg.obj holds the reply text; other message kinds are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ShowDoTools.dismissprogressDialog();
                    ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    if (result.getCode() == 0) {
                        ShowDoTools.showTextToast(OrderCommentActivity.this, "评价成功");
                        // Set before finish, so the calling screen receives 111 when this one
                        // closes.
                        setResult(111);
                        finish();
                    } else {
                        ShowDoTools.showTextToast(OrderCommentActivity.this, result.getMessage());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        int order_status = getIntent().getIntExtra("order_status", 0);
        final String product_id = getIntent().getStringExtra("product_id");
        // Read as Object and turned into text, so the extra may be stored as a number or a string;
        // an absent key becomes the text "null". getExtras() is null when the intent has no
        // extras, so these lines need the intent to carry some.
        final String order_id = String.valueOf(getIntent().getExtras().get("order_id"));
        final String type_id = String.valueOf(getIntent().getExtras().get("type_id"));
        order_comment_content = (EditText) findViewById(R.id.order_comment_content);
        TextView title = (TextView) findViewById(R.id.order_comment_title);
        View submit = findViewById(R.id.order_comment_submit);
        findViewById(R.id.order_comment_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (order_status == 1) {
            title.setText("查看评价");
            order_comment_content.setEnabled(false);
            order_comment_content.setHint("您已评价过该商品");
            submit.setVisibility(View.GONE);
            // Leaving here means the submit listener is never attached in read-only mode.
            return;
        }
        title.setText("评价");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = order_comment_content.getText().toString().trim();
                // Whitespace-only input is empty after trim and is rejected before any request is
                // made.
                if (content.isEmpty()) {
                    ShowDoTools.showTextToast(OrderCommentActivity.this, "请填写评价内容");
                    return;
                }
                // Besides the token, the text and the three ids, the call gets five empty strings
                // and an empty JSON array as fixed values.
                ShowHttpHelperNew.getInstance().commentAddProduct(OrderCommentActivity.this, handler,
                        Constants.loginMsg.getAuth_token(), content, product_id, order_id, type_id, "", "",
                        "", "", "", "[]");
            }
        });
    }
}
