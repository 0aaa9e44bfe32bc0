/*
 * Hosts three collection pages in a ViewPager, with a row of three tab labels above it. Tapping a
 * tab moves the pager, and every page change, whether swiped or tapped, recolours the tabs through
 * selectTab, so the tab colour always follows the pager. The order of the tabs array must match
 * the order of the fragment list, and the two have to change together. Child pages reach handler
 * through getHandler, and it only logs what it receives.
 */
package galsabex.showdo.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.my.adapter.MyCollectionPagerAdapter;
import galsabex.showdo.my.fragments.collection.MyCollectionNormalFragment;
import galsabex.showdo.my.fragments.collection.MyCollectionProductFragment;

/**
 * 我的收藏：商品、图文、话题三页
 */
public class MyCollectionActivity extends ShowBaseActivity implements View.OnClickListener {

    private ViewPager my_collection_viewpager;
    /**
     * Entry i is the label for pager page i: product, normal, then topic.
     */
    private TextView[] tabs;

    /**
     * 子页面通过 fatherHandlerNotification 发来的消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i("app_log", "MyCollectionActivity 收到子页面消息 " + msg.what);
        }
    };

    /**
     * Public so child pages can post to this activity. Their messages are only logged.
     */
    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        findViewById(R.id.head_common_back).setOnClickListener(this);
        tabs = new TextView[]{(TextView) findViewById(R.id.collection_product_tab),
                (TextView) findViewById(R.id.collection_normal_tab),
                (TextView) findViewById(R.id.collection_topic_tab)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MyCollectionProductFragment());
        fragmentList.add(new MyCollectionNormalFragment());
        // Unlike the first two pages, the topic page is created through
        // MyCollectionFragment.newInstance with its own arguments.
        fragmentList.add(MyCollectionFragment.newInstance("话题", 1));
        my_collection_viewpager = (ViewPager) findViewById(R.id.my_collection_viewpager);
        my_collection_viewpager.setAdapter(new MyCollectionPagerAdapter(getSupportFragmentManager(), fragmentList));
        my_collection_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The pager starts on page 0 without calling onPageSelected, so the first tab has to be
        // coloured here.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab is drawn black and the others gray.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.black : R.color.gray));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_common_back:
                finish();
                break;
            case R.id.collection_product_tab:
                my_collection_viewpager.setCurrentItem(0);
                break;
            case R.id.collection_normal_tab:
                my_collection_viewpager.setCurrentItem(1);
                break;
            case R.id.collection_topic_tab:
                my_collection_viewpager.setCurrentItem(2);
                break;
        }
    }
}
