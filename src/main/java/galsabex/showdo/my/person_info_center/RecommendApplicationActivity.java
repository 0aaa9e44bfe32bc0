/*
 * Lists recommended apps and opens a tapped app's download link. onCreate sends a POST through the
 * inherited mPresenter tagged "RECOMMEND_APPLICATION_LIST_2_1". successData matches that tag,
 * parses the response into result, and on code 0 builds the adapter from its list. The item click
 * listener is installed up front and reads the same result field, so a tap indexes into whatever
 * list the latest successful parse supplied.
 */
package galsabex.showdo.my.person_info_center;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.my.adapter.recommend.MyRcommendApplicationAdapter;
import galsabex.showdo.my.bean.RecommendApplicationMsg;

public class RecommendApplicationActivity extends ShowBaseActivity {
    @InjectView(R.id.my_galsabex_recommend_application_data)
    ListView my_galsabex_recommend_application_data;
    @InjectView(R.id.head_name) TextView head_name;

    /**
     * Activity reference handed to the adapter.
     */
    private RecommendApplicationActivity content = this;
    /**
     * Starts as an empty message and is replaced on each successful response; both the adapter and
     * the click handler read it.
     */
    private RecommendApplicationMsg result;
    private MyRcommendApplicationAdapter adapter;
    /**
     * One intent is reused for every tap; its action and data are overwritten each time.
     */
    Intent intent = new Intent();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_application);
        ButterKnife.inject(this);
        //获取数据
        prepareContent();
        listViewOnItemClickListener();
    }
    private void prepareContent() {
        head_name.setText("推荐应用");
        result = new RecommendApplicationMsg();
        Map<String,Object> params = new HashMap<>();
        // The version string and endpoint path go to getParamMap with no extra parameters;
        // successData expects the tag passed to startRequest as its object argument.
        Map<String, Object> map = getParamMap("2.1.0", "user/recommend_application", params);
        mPresenter.startRequest(map, ERetrofitType.POST, "RECOMMEND_APPLICATION_LIST_2_1");
    }
    @Override
    public void successData(String result, Object object) {
        super.successData(result, object);
        // Replies with any other tag are left to the superclass alone, and a non-zero code leaves
        // the list without an adapter.
        switch ((String) object) {
            case "RECOMMEND_APPLICATION_LIST_2_1":
                this.result = ShowParser2_1.getInstance().parseRcommendApplicationUser(result);
                switch (this.result.getCode()) {
                    case 0:
                        initInterface();
                        break;
                }
                break;
        }
    }
    public void listViewOnItemClickListener(){
        my_galsabex_recommend_application_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception, for example when no installed app can handle the link, is printed
                // and the tap is ignored.
                try {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(result.getList().get(position).getDownload_link()));
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void initInterface() {
        adapter = new MyRcommendApplicationAdapter(content,result.getList());
        my_galsabex_recommend_application_data.setAdapter(adapter);

    }

    @OnClick(R.id.head_common_back)
    void recommend_application_back(){
        finish();
    }
}
