/*
 * Shop screen with a ViewPager of category pages, a scrollable row of tab labels and a sliding
 * underline beneath them. onCreate and fireRefresh fill a request map, sign it and hand it to the
 * presenter. The result arrives through setData, which rebuilds the pages and the tab row, or
 * through failure. Tab clicks, page swipes and the picker's result all end in change or
 * setCurrentItem. Each side checks the current selection before acting, so the two keep in step
 * without looping.
 */
package galsabex.showdo.showshop2.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.showshop2.bean.GoodsCategoryBean;
import galsabex.showdo.showshop2.presenter.ShowShopPageAdapter;
import galsabex.showdo.showshop2.presenter.ShowShopPresenter;
import galsabex.showdo.showshop2.ui.ShowShopRadioGroup;

public class ShowShopFragment extends BaseMvpFragment<ShowShopView, ShowShopPresenter> implements ShowShopView<GoodsCategoryBean>, View.OnClickListener, ShowShopSubFragment.FragmentRefreshListener, ShowShopRadioGroup.CheckChangeListener {

    private ViewPager mViewPager;
    private List<Fragment> mFragmentList;
    private List<String> mTabTitleList;
    private ShowShopPageAdapter mPageAdapter;
    private ImageView mPinDaoIv;
    private ShowShopRadioGroup mRadioGroup;
    private HorizontalScrollView mScrollView;
    private View mSliderView;
    private ViewGroup.LayoutParams layoutParams;
    private LinearLayout mLinerLayout;

    /**
     * Slider X currently shown. The next animation starts from this value, and each change sets it
     * to the tab's left edge plus 30.
     */
    private float mOldTranslationX = 30;

    private Map<String, Object> paramMap;

    @Override
    protected ShowShopPresenter initPresenter() {
        return new ShowShopPresenter();
    }

    @Override
    protected void onFirstVisiableLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request fields are put on the application's parameter map, and the signed map from
        // Utils.getSignFromMap becomes paramMap.
        resetRequestMap();
        //签名
        paramMap = Utils.getSignFromMap(paramMap);
        mPresenter.onResume(paramMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_shop2;
    }

    private void resetRequestMap() {
        paramMap = ShowDoApplication.getInstance().getParamMap();
        paramMap.put("version", "2.1.0");
        paramMap.put("request_url", "product/product_type");
        paramMap.put("type", 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        mPinDaoIv = (ImageView) rootView.findViewById(R.id.square_pindao);
        mPinDaoIv.setOnClickListener(this);
        mLinerLayout = (LinearLayout) rootView.findViewById(R.id.lay);
        mSliderView = rootView.findViewById(R.id.view_line);
        mScrollView = (HorizontalScrollView) rootView.findViewById(R.id.horizontalScrollView);

        mFragmentList = new ArrayList<>();
        mTabTitleList = new ArrayList<>();
        mPageAdapter = new ShowShopPageAdapter(getChildFragmentManager(), mFragmentList);
        // One page is kept alive on each side of the current one.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clicking the tab only when it differs from the current selection avoids a loop,
                // because change moves the pager only when its item differs.
                if (mRadioGroup.getCurrentSelete() != position) {
                    mRadioGroup.getChildAt(position).performClick();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void setData(GoodsCategoryBean bean) {
        // Both lists are refilled in place, since mFragmentList is the list handed to
        // ShowShopPageAdapter. Fragment index and title index stay aligned: with three categories
        // there are five entries, with 推荐 at 0, categories at 1 to 3 and 电影票 at 4.
        mFragmentList.clear();
        mTabTitleList.clear();
        int position = 0;
        // The recommended page has a null id and, unlike category pages, gets no refresh listener
        // here.
        mFragmentList.add(ShowShopSubFragment.newInstance("推荐", position++, null));
        mTabTitleList.add("推荐");
        if (bean.getList() != null) {
            for (GoodsCategoryBean.ListBean li : bean.getList()) {
                String type_name = li.getType_name();
                ShowShopSubFragment fragment = ShowShopSubFragment.newInstance(type_name, position++, li.getId());
                fragment.setOnFragmentRefresh(this);
                mFragmentList.add(fragment);
                mTabTitleList.add(li.getType_name());
            }
        }

        mFragmentList.add(new CinemaTicketFragment());
        mTabTitleList.add("电影票");

        mPageAdapter.notifyDataSetChanged();

        // The old tab row is removed before a new one is added, so only one row is ever shown.
        if (mRadioGroup != null) {
            mLinerLayout.removeView(mRadioGroup);
        }
        mRadioGroup = new ShowShopRadioGroup(mActivity);
        mRadioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRadioGroup.initGroup(mTabTitleList);
        mLinerLayout.addView(mRadioGroup);
        layoutParams = mSliderView.getLayoutParams();
        mRadioGroup.setCheckChangeListener(this);
        // Clicking the first tab runs change, which selects page 0 and sizes the slider from that
        // tab's width. The following lines then replace that width with a fixed 30 dp.
        mRadioGroup.getChildAt(0).performClick();
        layoutParams.width = ShowDoTools.dip2px(mActivity, 30);
        mSliderView.setLayoutParams(layoutParams);
    }

    @Override
    public void failure() {
        // On failure only a recommended page remains. The tab row is left unchanged.
        mFragmentList.clear();
        if (mFragmentList.size() == 0) {
            ShowShopSubFragment fragment = ShowShopSubFragment.newInstance("推荐", 0, null);
            fragment.setOnFragmentRefresh(this);
            mFragmentList.add(fragment);
            mPageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void startActivity(Class<?> clz) {
        Intent intent = new Intent(mActivity, clz);
        Bundle bundle = new Bundle();
        // The cast holds because mTabTitleList is created as an ArrayList in onViewCreated.
        // Request code 333 is the one onActivityResult checks.
        bundle.putStringArrayList("modelList", (ArrayList<String>) mTabTitleList);
        intent.putExtras(bundle);
        mActivity.startActivityForResult(intent, 333);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 333 && Activity.RESULT_OK == resultCode && data != null) {
            int index = data.getIntExtra("index", -1);
            // -1 is the default meaning no index was returned.
            if (index != -1) {
                mViewPager.setCurrentItem(index);
            }
        }
    }

    @Override
    public void showLoading() {
        ShowDoTools.showProgressDialog(getActivity(), "正在加载...");
    }

    @Override
    public void hideLoading() {
        ShowDoTools.dismissprogressDialog();
    }

    @Override
    public void onClick(View v) {
        mPresenter.viewClick(v, mActivity);
    }

    @Override
    public void fireRefresh() {
        // Repeats onCreate's signed category request. Category pages call it through the listener
        // set in setData and failure.
        resetRequestMap();
        //签名
        paramMap = Utils.getSignFromMap(paramMap);
        mPresenter.onResume(paramMap);
    }

    @Override
    public void change(View view, int index) {
        TextView btn = (TextView) mRadioGroup.getChildAt(index);
        TextPaint tp = btn.getPaint();
        tp.setFakeBoldText(true);
        // Animates over 300 ms from the previous position to the tab's left plus 30; a tab at left
        // 200 moves the slider to 230.
        ObjectAnimator.ofFloat(mSliderView, "translationX", mOldTranslationX, view.getLeft() + 30).setDuration(300).start();
        mOldTranslationX = view.getLeft() + 30;
        if (mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index);
        }
        // Centres the tab in the scroll view. With a scroll width of 1080, a tab left of 600 and a
        // tab width of 200, the scroll X is 600 - 440 = 160.
        mScrollView.smoothScrollTo(view.getLeft() - (mScrollView.getWidth() - view.getWidth()) / 2, 0);
        // The slider is 60 px narrower than the tab. With the +30 offset it spans from left+30 to
        // left+width-30, so it sits centred under the tab.
        layoutParams.width = view.getWidth() - 60;
        mSliderView.setLayoutParams(layoutParams);
    }
}
