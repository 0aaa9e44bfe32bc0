/*
 * Shows product categories as swipeable tabs. onCreate sets up the layout, page margin and back
 * button, then the first onResume builds a signed parameter map and hands it to the presenter.
 * Results come back through the view callbacks: successData turns each category into a
 * BuyerFragment page, installs the pages in the ViewPager and links the TabLayout to it, while
 * errorData shows a toast. The loading callbacks only write to the log.
 */
package galsabex.showdo.showbuyer.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.showbuyer.imvp.MvpManager;
import galsabex.showdo.showbuyer.main.entity.EBean;
import galsabex.showdo.showbuyer.main.mvp.BuyerCategoryPresenter;
import galsabex.showdo.showbuyer.main.mvp.BuyerFragment;
import galsabex.showdo.showbuyer.main.mvp.BuyerFragmentAdapter;
import galsabex.showdo.showbuyer.mvpimp.BaseActivity;
import galsabex.showdo.showshop2.bean.GoodsCategoryBean;

/**
 * 秀场页面
 */
public class BuyerShowActivity extends BaseActivity<BuyerCategoryPresenter, MvpManager.View<List<GoodsCategoryBean.ListBean>>> implements MvpManager.View<List<GoodsCategoryBean.ListBean>> {
    private List<Fragment> mList;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ImageView mBackIv;
    /**
     * Set true at the end of the first onResume, so the category request is sent only once per
     * activity instance, even when that request fails.
     */
    private boolean flag = false;
    /**
     * Holds the map returned by the signing step, which is the one actually sent.
     */
    private Map paramMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_show);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // Margin is in pixels, giving a 100 px gap between adjacent pages while swiping.
        mViewPager.setPageMargin(100);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mBackIv = (ImageView) findViewById(R.id.back_iv);
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected BuyerCategoryPresenter initPresenter() {
        return new BuyerCategoryPresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume requests categories; coming back from another screen does not
        // refetch them.
        if (!flag) {
            paramMap = ShowDoApplication.getInstance().getParamMap();
            // Version, endpoint path and type 1 are put into the map before signing, so they are
            // present in what Utils.getSignFromMap receives.
            paramMap.put("version", "2.1.0");
            paramMap.put("request_url", "product/product_type");
            paramMap.put("type", 1);
            paramMap = Utils.getSignFromMap(paramMap);
            // The presenter is typed to this MvpManager.View, whose successData and errorData this
            // activity implements.
            mPresenter.startRequest(paramMap);
        }
        flag = true;
    }

    @Override
    public void showLoading(String msg) {
        Log.i("BuyerShowActivity", "showLoading");
    }

    @Override
    public void hideLoading() {
        Log.i("BuyerShowActivity", "hideLoading");
    }

    @Override
    public void errorData(EBean eBean) {
        // Every failure shows the same network-unavailable message; the EBean code and message are
        // not displayed.
        ShowDoTools.showTextToast(this, getString(R.string.hint_net_dont_work));
    }

    @Override
    public void successData(List<GoodsCategoryBean.ListBean> sBean) {
        Log.i("BuyerShowActivity", "successData");
        // A fresh list and adapter are built on each call, replacing any pages set before; page
        // order follows the order of sBean.
        mList = new ArrayList<>();
        for (int x = 0; x < sBean.size(); x++) {
            // Each page is created from its category's id and type_name.
            mList.add(BuyerFragment.newInstance(sBean.get(x).getId(), sBean.get(x).getType_name()));
        }
        BuyerFragmentAdapter buyerFragmentAdapter = new BuyerFragmentAdapter(getSupportFragmentManager(), mList);
        mViewPager.setAdapter(buyerFragmentAdapter);
        // More than five categories use scrollable tabs: 6 categories scroll, while 5 stay fixed
        // across the bar.
        if (sBean.size() > 5) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        mTabLayout.setTabsFromPagerAdapter(buyerFragmentAdapter);
        // Binding the tabs to the ViewPager keeps the selected tab and the swiped page in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
