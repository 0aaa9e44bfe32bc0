/*
 * On start the screen asks ShowHttpHelper2_3 for topics with an empty name, and the search button
 * repeats that call with the trimmed text. Replies arrive as Messages on the handler. For what 1,
 * ShowParser2_3 turns the reply text into a TopicMsg2_3, and its names refill topicNames, the list
 * that backs the ArrayAdapter. A tapped row ends the screen with that name as the result.
 */
package galsabex.showdo.normal.listener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper2_3;
import galsabex.showdo.common.tool.ShowParser2_3;
import galsabex.showdo.normal.bean.TopicModel2_3;
import galsabex.showdo.normal.bean.TopicMsg2_3;

/**
 * 选择话题: 列出 topic/get_topic_list 的话题 (可按名字搜索), 点一个话题带 "topic_name" 返回 0;
 * 不选直接返回时结果为 1.
 */
public class MyTopicAcitvity extends ShowBaseActivity {

    private EditText my_topic_search;
    private ListView my_topic_list;
    /**
     * The adapter was built on this same list object, so the handler must clear and refill it in
     * place and then call notifyDataSetChanged; replacing the reference would leave the view
     * showing old rows.
     */
    private List<String> topicNames = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_topic);
        my_topic_search = (EditText) findViewById(R.id.my_topic_search);
        my_topic_list = (ListView) findViewById(R.id.my_topic_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, topicNames);
        my_topic_list.setAdapter(adapter);
        my_topic_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position can index topicNames directly because the adapter displays exactly
                // this list.
                intent.putExtra("topic_name", topicNames.get(position));
                setResult(0, intent);
                finish();
            }
        });
        findViewById(R.id.head_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.my_topic_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTopics(my_topic_search.getText().toString().trim());
            }
        });
        getTopics("");
    }

    private void getTopics(String topic_name) {
        // Without a saved login the token falls back to an empty string, so the request is still
        // sent.
        String auth_token = Constants.loginMsg == null ? "" : Constants.loginMsg.getAuth_token();
        ShowHttpHelper2_3.getInstance().get_topic_list(this, handler, auth_token, topic_name, 1);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The progress dialog is dismissed on every reply, before the code looks at what, so
            // neither success nor error leaves it showing.
            ShowDoTools.dismissprogressDialog();
            // For what 1, obj holds the raw reply text; for what 100, obj holds an error text that
            // is shown as a toast; other values are ignored.
            switch (msg.what) {
                case 1:
                    TopicMsg2_3 result = ShowParser2_3.getInstance().get_topic_list(msg.obj.toString());
                    // The list is cleared before the code check, so a failed reply empties the
                    // view instead of keeping the previous results.
                    topicNames.clear();
                    if (result.getCode() == 0 && result.getTopicModel2_3List() != null) {
                        for (TopicModel2_3 model : result.getTopicModel2_3List()) {
                            topicNames.add(model.getTopic_name());
                        }
                    } else if (result.getCode() != 0) {
                        ShowDoTools.showTextToast(MyTopicAcitvity.this, result.getMessage());
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 100:
                    ShowDoTools.showTextToast(MyTopicAcitvity.this, msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // 结果 0 表示选中了话题, 这里用 1, 调用方就不会去读空的 data
        setResult(1);
        finish();
    }
}
