/*
 * Hosts a ViewPager of sort fragments for one type, keyword or topic, and selectTab keeps the tab
 * labels in step with it. All fragments share one Bundle holding type_id, type_name and flag. The
 * price tab and SortPriceFragment exist only when flag is 0. For flag 2 the header wraps the name
 * in #, and leaving sets result 1. Clicking the price tab while already on the price page sends a
 * sort order straight to the price fragment.
 */
package galsabex.showdo.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.main.adapter.FragmentAdapter;

/**
 * 分类 / 关键词 / 话题的内容列表：最热、最新两页，来自主页面（flag 0）的再加价格页。
 * flag：0 代表是来自主页面的；1 代表是来自关键词的；2 代表是来自话题的（返回时结果 1）。
 */
public class GroupContentListActivity extends ShowBaseActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private TextView most_hot_text, most_new_text, price_text;
    private SortPriceFragment priceFragment;
    private int flag;
    /**
     * Sort direction for the price page. It is reset to ascending on each entry to that page and
     * flipped by later clicks.
     */
    private boolean isAscending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_content_list);
        Intent intent = getIntent();
        String type_id = intent.getStringExtra("type_id");
        String type_name = intent.getStringExtra("type_name");
        // A missing flag defaults to 0, which turns on the price tab.
        flag = intent.getIntExtra("flag", 0);
        ((TextView) findViewById(R.id.head_name)).setText(flag == 2 ? "#" + type_name + "#" : type_name);
        most_hot_text = (TextView) findViewById(R.id.most_hot_text);
        most_new_text = (TextView) findViewById(R.id.most_new_text);
        price_text = (TextView) findViewById(R.id.price_text);
        findViewById(R.id.head_common_back).setOnClickListener(this);
        most_hot_text.setOnClickListener(this);
        most_new_text.setOnClickListener(this);
        price_text.setOnClickListener(this);
        price_text.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);

        Bundle bundle = new Bundle();
        bundle.putString("type_id", type_id);
        bundle.putString("type_name", type_name);
        bundle.putInt("flag", flag);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SortMostHotFragment());
        fragmentList.add(new SortMostNewFragment());
        // Page index 2 exists only in this case; otherwise the pager has two pages.
        if (flag == 0) {
            priceFragment = new SortPriceFragment();
            fragmentList.add(priceFragment);
        }
        // Every fragment gets the same Bundle instance, so all of them read the same type_id,
        // type_name and flag.
        for (Fragment fragment : fragmentList) {
            fragment.setArguments(bundle);
        }
        viewPager = (ViewPager) findViewById(R.id.my_collection_viewpager);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Keeps the tab colours in step with swipes as well as taps.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Colours the first tab at start, since onPageSelected is not called for the initial page.
        selectTab(0);
    }

    /**
     * Exactly one tab is red, the one matching position, and the others take the normal colour.
     * With only two pages, price_text is hidden and never matches.
     */
    private void selectTab(int position) {
        most_hot_text.setTextColor(getResources().getColor(position == 0 ? R.color.red_1_9 : R.color.fangzhengltqianhei));
        most_new_text.setTextColor(getResources().getColor(position == 1 ? R.color.red_1_9 : R.color.fangzhengltqianhei));
        price_text.setTextColor(getResources().getColor(position == 2 ? R.color.red_1_9 : R.color.fangzhengltqianhei));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_common_back:
                onBackPressed();
                break;
            case R.id.most_hot_text:
                viewPager.setCurrentItem(0);
                break;
            case R.id.most_new_text:
                viewPager.setCurrentItem(1);
                break;
            case R.id.price_text:
                // 第一次点进入价格页（升序），之后每点一次切换升序（3）/降序（4）
                if (viewPager.getCurrentItem() != 2) {
                    isAscending = true;
                    // No sort order is sent on entry; only later clicks call receiveFatherMessage.
                    viewPager.setCurrentItem(2);
                } else {
                    isAscending = !isAscending;
                    // For example, the first click enters the page with isAscending true. The
                    // second click flips it to false and sends 4, and the third sends 3.
                    priceFragment.receiveFatherMessage(isAscending ? 3 : 4);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both the back key and the header back button end here, so a topic list sets result 1 either
     * way.
     */
    @Override
    public void onBackPressed() {
        if (flag == 2) {
            setResult(1);
        }
        finish();
    }
}
