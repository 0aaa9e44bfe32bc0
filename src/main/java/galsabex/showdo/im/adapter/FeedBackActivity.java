/*
 * Shows one feedback question and its reply under a fixed 系统消息 header. When the launching intent
 * has no feed_back_id, both texts come straight from the request_text and reply_text extras.
 * Otherwise requestFeedBackUrl posts the id through the inherited presenter, and the response
 * returns to successData under the FEED_BACK_DETAIL tag. The text views are package-private so the
 * injector can assign them, which needs ButterKnife.inject to run after setContentView and before
 * any view is used.
 */
package galsabex.showdo.im.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.common.tool.ToastUtils;

public class FeedBackActivity extends BaseActivity{
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.question_tv)
    TextView question_tv;
    @InjectView(R.id.reply_tv)
    TextView reply_tv;
    private String questionStr, replyStr, feed_back_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);
        ButterKnife.inject(this);
        // Whether this extra is empty decides between local display and the server request.
        feed_back_id = getIntent().getStringExtra("feed_back_id");
        head_name.setText("系统消息");
        if(TextUtils.isEmpty(feed_back_id)) {
            questionStr = getIntent().getStringExtra("request_text");
            replyStr = getIntent().getStringExtra("reply_text");
            // Empty extras leave the text views unchanged.
            if (!TextUtils.isEmpty(questionStr)) {
                question_tv.setText(questionStr);
            }
            if (!TextUtils.isEmpty(replyStr)) {
                reply_tv.setText(replyStr);
            }
        }else{
            requestFeedBackUrl();
        }
    }

    public void requestFeedBackUrl(){
        Map<String, Object> map = new HashMap<>();
        map.put("feed_back_id", feed_back_id);
        // getParamMap from BaseActivity wraps the id with the 2.8.1 string and the endpoint path;
        // the tag given to startRequest is what successData switches on.
        map = getParamMap("2.8.1", "index/feed_back_detail", map);
        mPresenter.startRequest(map, ERetrofitType.POST, "FEED_BACK_DETAIL");
    }

    @Override
    public void successData(Object data, Object flag) {
        super.successData(data, flag);
        // flag must be a String, and tags other than FEED_BACK_DETAIL are ignored.
        String tag = (String) flag;
        switch (tag){
            case "FEED_BACK_DETAIL":
                JSONObject object = JSONObject.parseObject((String) data);
                // Responses without a code are ignored. String.valueOf lets both a numeric 0 and a
                // string "0" count as success; any other code shows the server message as a toast
                // when present.
                if(object.get("code") != null){
                    String code = String.valueOf(object.get("code"));
                    String feedback_content = object.getString("feedback_content");
                    String answer_content = object.getString("answer_content");
                    String message = object.getString("message");
                    if("0".equals(code)){
                        if (!TextUtils.isEmpty(feedback_content)) {
                            question_tv.setText(feedback_content);
                        }
                        if (!TextUtils.isEmpty(answer_content)) {
                            reply_tv.setText(answer_content);
                        }
                    }else{
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.show(object.getString("message"));
                        }
                    }
                }
                break;
        }
    }

    @OnClick(R.id.head_common_back)
    void finishSelf() {
       finish();
    }
}
