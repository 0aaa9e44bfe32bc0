/*
 * Shows one type's list as a swipeable pager of sort tabs: hot, new and, only when flag is 0,
 * price. onCreate inflates the layout, binds the views and calls prepareContent. prepareContent
 * reads the intent extras and sets the title and tab colors, sizes the cursor to the tab count,
 * then builds the fragments with one shared argument bundle. Tab clicks only set the pager page.
 * The page listener recolors the tab texts, slides the cursor under the chosen tab and records
 * currentIndex, which price_onclick uses to choose between switching to the price page and
 * flipping the sort order.
 */
package galsabex.showdo.showshop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.main.adapter.FragmentAdapter;
import galsabex.showdo.showshop.fragment.SortPriceFragment;
import galsabex.showdo.square.fragment.SortMostHotFragment;
import galsabex.showdo.square.fragment.SortMostNewFragment;

public class ShowShopContentListActivity extends ShowBaseActivity {
    private ShowShopContentListActivity context;

    @InjectView(R.id.my_collection_viewpager)
    ViewPager my_collection_viewpager;
    @InjectView(R.id.my_collection_cursor)
    View sort_cursor;//游标

    @InjectView(R.id.most_new_text)
    TextView most_new_text;//最新文字
    @InjectView(R.id.most_hot_layout)
    RelativeLayout most_hot_layout;
    @InjectView(R.id.most_hot_text)
    TextView most_hot_text;//最热文字
    @InjectView(R.id.price_layout)
    RelativeLayout price_layout;
    @InjectView(R.id.price_text)
    TextView price_text;//价格文字
    @InjectView(R.id.most_new_layout)
    RelativeLayout most_new_layout;
    @InjectView(R.id.head_name)
    TextView group_content_title;//标题
    @InjectView(R.id.ascending_order)
    ImageView ascending_order;//升序
    @InjectView(R.id.descending_order)
    ImageView descending_order;//降序

    private SortMostHotFragment mostHotFragment;//最热和销量碎片
    private SortMostNewFragment mostNewFragment;//最新碎片
    private SortPriceFragment priceFragment;//价格碎片
    private ArrayList<Fragment> fragmentList;//碎片集合
    private String type_id;
    String type_name;
    private int flag;//0 代表是来自主页面的；1 代表是来自关键词的；2代表是来自话题的

    private boolean isAscending = false;//判断价格是升序还是降序

    /**
     * Written only in onPageSelected, so it stays 0 until the pager reports a page change.
     */
    private int currentIndex = 0;//当前Item索引
    private Bundle bundle;

    @OnClick(R.id.most_hot_layout)
    void most_hot_onclick() {
        my_collection_viewpager.setCurrentItem(0);
    }

    @OnClick(R.id.most_new_layout)
    void most_new_onclick() {
        my_collection_viewpager.setCurrentItem(1);
    }

    /**
     * Trace from the hot tab: the first click sets isAscending true, shows the ascending icons and
     * moves to page 2 without messaging the fragment. A second click sends 4 (descending) and
     * clears isAscending. A third click sends 3 (ascending) and sets it again.
     */
    @OnClick(R.id.price_layout)
    void price_onclick() {
        if (currentIndex != 2) {
            isAscending = true;
            ascending_order.setImageResource(R.drawable.jige2x_02);//设置价格升序被选中的图片
            descending_order.setImageResource(R.drawable.jige2x_01);//重设价格降序没被选中的图片
            my_collection_viewpager.setCurrentItem(2);
        } else if (isAscending) {
            isAscending = false;
            ascending_order.setImageResource(R.drawable.jige2x_03);//重设价格升序没被选中的图片
            descending_order.setImageResource(R.drawable.jige2x_04);
            // priceFragment is created only for flag 0, which is also the only case where
            // price_layout is visible and a page 2 exists.
            priceFragment.receiveFatherMessage(4);//通知价格碎片进行降序操作
        } else {
            isAscending = true;
            ascending_order.setImageResource(R.drawable.jige2x_02);//设置价格升序被选中的图片
            descending_order.setImageResource(R.drawable.jige2x_01);//重设价格降序没被选中的图片
            priceFragment.receiveFatherMessage(3);//通知价格碎片进行升序操作
        }
    }

    @OnClick(R.id.head_common_back)
    void clickBack() {
        // For a topic (flag 2), result code 1 is set before finishing so the caller receives it; a
        // flag outside 0 to 2 leaves the activity open.
        if (flag == 0 || flag == 1) {
            finish();
        } else if (flag == 2) {
            setResult(1);//执行关闭话题自身
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (flag == 0 || flag == 1) {
            finish();
        } else if (flag == 2) {
            setResult(1);//执行关闭话题自身
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_shop_content_list);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        context = ShowShopContentListActivity.this;
        prepareContent();
    }

    public void prepareContent() {
        // initGroupContentTitle must come first: it reads flag, type_id and type_name from the
        // intent, and initCursor and initViewPager depend on them.
        initGroupContentTitle();
        initCursor();
        initViewPager();
    }

    private void initViewPager() {
        // One bundle is shared as arguments by every fragment, so all pages load the same type_id,
        // type_name and flag.
        bundle = new Bundle();
        bundle.putString("type_id", type_id);
        bundle.putString("type_name", type_name);
        bundle.putInt("flag", flag);
        fragmentList = new ArrayList<>();
        // The list order fixes the page indexes: 0 hot, 1 new, 2 price. These match the
        // setCurrentItem calls in the tab handlers and the cases in onPageSelected.
        if (flag == 0) {
            mostHotFragment = new SortMostHotFragment();
            mostNewFragment = new SortMostNewFragment();
            priceFragment = new SortPriceFragment();
            fragmentList.add(mostHotFragment);
            fragmentList.add(mostNewFragment);
            fragmentList.add(priceFragment);
            mostHotFragment.setArguments(bundle);
            mostNewFragment.setArguments(bundle);
            priceFragment.setArguments(bundle);
        } else {
            mostHotFragment = new SortMostHotFragment();
            mostNewFragment = new SortMostNewFragment();
            fragmentList.add(mostHotFragment);
            fragmentList.add(mostNewFragment);
            mostHotFragment.setArguments(bundle);
            mostNewFragment.setArguments(bundle);
        }

        my_collection_viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));//适配器
        // The listener is added after the adapter, and the starting colors for page 0 come from
        // initGroupContentTitle.
        my_collection_viewpager.setOnPageChangeListener(new MyOnPageChangeListener());//页卡切换监听
    }

    private void initCursor() {
        if (flag == 0) {
            // The cursor is one tab wide: with three tabs, a WIDTH of 1080 gives 1080 / 3 = 360,
            // and with two tabs it gives 540. The integer division drops any remainder.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Constants.WIDTH / 3, RelativeLayout.LayoutParams.MATCH_PARENT);
            sort_cursor.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Constants.WIDTH / 2, RelativeLayout.LayoutParams.MATCH_PARENT);
            sort_cursor.setLayoutParams(layoutParams);
        }
    }

    private void initGroupContentTitle() {
        Intent intent = getIntent();
        type_id = intent.getStringExtra("type_id");
        type_name = intent.getStringExtra("type_name");
        // A missing flag extra defaults to 0, which gives the three-tab layout with the price tab.
        flag = intent.getIntExtra("flag", 0);
        //设置最热最新字体颜色
        most_hot_text.setTextColor(getResources().getColor(R.color.red_1_9));
        most_new_text.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
        if (flag == 0) {
            price_layout.setVisibility(View.VISIBLE);
            //设置价格字体颜色
            price_text.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
        } else {
            price_layout.setVisibility(View.GONE);
        }
        //设置标题
        if (flag == 0 || flag == 1) {
            group_content_title.setText(type_name);
        } else if (flag == 2) {
            group_content_title.setText("#" + type_name + "#");
        }
    }


    //页卡切换监听
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The default case covers page 2, the price tab, which exists only when flag is 0.
            switch (position) {
                case 0:
                    most_hot_text.setTextColor(getResources().getColor(R.color.red_1_9));
                    most_new_text.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
                    //设置价格字体颜色
                    price_text.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
                    // The cursor moves from its current x to the tab's left x; because it is as
                    // wide as one tab, it ends up right under that tab.
                    actionSublineAnim(sort_cursor, ViewHelper.getX(sort_cursor), ViewHelper.getX(most_hot_layout));
                    break;
                case 1:
                    most_hot_text.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
                    most_new_text.setTextColor(getResources().getColor(R.color.red_1_9));
                    //设置价格字体颜色
                    price_text.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
                    actionSublineAnim(sort_cursor, ViewHelper.getX(sort_cursor), ViewHelper.getX(most_new_layout));
                    break;
                default:
                    most_hot_text.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
                    most_new_text.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
                    //设置价格字体颜色
                    price_text.setTextColor(getResources().getColor(R.color.red_1_9));
                    actionSublineAnim(sort_cursor, ViewHelper.getX(sort_cursor), ViewHelper.getX(price_layout));
                    break;
            }
            // Recorded after the recoloring so that the next price click knows whether the price
            // page is already showing.
            currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Animates the view's "x" property over 300 ms; the set's duration is applied to its single
     * child animator.
     */
    private void actionSublineAnim(View viewSubline, float from, float to) {
        ValueAnimator icaAnimator;
        icaAnimator = ObjectAnimator.ofFloat(viewSubline, "x", from, to);
        AnimatorSet set1 = new AnimatorSet();
        set1.play(icaAnimator);
        set1.setDuration(300);
        set1.start();
    }
}
