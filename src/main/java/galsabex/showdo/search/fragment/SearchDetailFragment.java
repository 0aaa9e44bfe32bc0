/*
 * Hosts the search results screen: a ViewPager with three child pages for content, users and
 * topics, tied to a row of radio-button tabs whose labels show result counts. initView builds the
 * pages and links both directions, so checking a tab moves the pager and bolds that tab, and
 * swiping a page checks the matching tab. Counts arrive through a chain of presenter requests in
 * which each successful reply for type 1 or 2 starts the next type, and child pages can also push
 * counts through onNumChange. onCreateView and the tab listener report to analytics aspects
 * through join points built once in the static initializer.
 */
package galsabex.showdo.search.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.RadioGroupOnCheckedChangeAspectj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.base.BaseUmengFragment;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ToastUtils;
import galsabex.showdo.search.bean.SearchResultBean;
import galsabex.showdo.search.callback.OnSearchDetailNumListener;
import galsabex.showdo.showshop2.presenter.ShowShopPageAdapter;

/***
 * 搜索结果详情
 */
public class SearchDetailFragment extends BaseUmengFragment implements OnSearchDetailNumListener {

    // 埋点切面使用的连接点
    private static JoinPoint.StaticPart onCreateViewStaticPart;
    /**
     * Both static parts are created once by initJoinPoints before any instance exists, and
     * describe the intercepted onCreateView and the tab listener's onCheckedChanged.
     */
    private static JoinPoint.StaticPart checkedChangeStaticPart;

    @InjectView(R.id.search_tab)
    RadioGroup mSearchTab;
    @InjectView(R.id.search_tab_0)
    RadioButton search_tab_0;//内容
    @InjectView(R.id.search_tab_1)
    RadioButton search_tab_1;//用户
    @InjectView(R.id.search_tab_2)
    RadioButton search_tab_2;//话题
    @InjectView(R.id.search_vp)
    ViewPager mSearchVp;
    /**
     * Child pages in pager order: index 0 is content, 1 is users and 2 is topics; search and
     * onVisiable cast by these positions, so the order must not change.
     */
    private List mList;
    private SearchDetailListFragment mShiPinFragment;
    private SearchDetailListFragment mUserFragment;
    private SearchTopicListFragment mTopicFragment;
    /**
     * Keyword read from preferences by refreshTabNum and reused for the type 2 and type 3
     * follow-up requests.
     */
    private String keyWord;
    /**
     * Map returned by the application's getParamMap, refilled key by key on each request.
     */
    private Map paramMap;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchDetailFragment.java", SearchDetailFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.search.fragment.SearchDetailFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 63);
        Factory listenerFactory = new Factory("SearchDetailFragment.java", SearchDetailFragment.class);
        checkedChangeStaticPart = listenerFactory.makeSJP("method-execution",
                listenerFactory.makeMethodSig("1", "onCheckedChanged",
                "galsabex.showdo.search.fragment.SearchDetailFragment$1", "android.widget.RadioGroup:int",
                "group:checkedId", "", "void"), 95);
    }

    /**
     * Real body of onCreateView, called from OnCreateViewClosure.run: it inflates the layout
     * without attaching it to container and binds the annotated views, so the view fields are
     * non-null only after this runs.
     */
    static final View onCreateViewAroundBody(SearchDetailFragment fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        View view = inflater.inflate(R.layout.frag_search_detail, container, false);
        ButterKnife.inject(fragment, view);
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The join point records this fragment and the three arguments; args then packs them
            // together with the join point in the exact order OnCreateViewClosure.run casts them
            // back.
            JoinPoint point = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] args = {this, inflater, container, savedInstanceState, point};
            // The aspect receives the closure rather than a finished view, and whatever view it
            // returns becomes this method's result; inflation happens only when the closure's run
            // is invoked.
            return (View) aspectj.fragmentOnCreateViewMethod(new OnCreateViewClosure(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables raised by the aspect pass through unchanged without being
            // declared.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // On a restore, popping the whole child back stack (a null name with the inclusive flag)
        // discards the restored back-stack entries; a fresh start with a null bundle skips this.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        mList = new ArrayList();
        //内容
        mShiPinFragment = SearchDetailListFragment.newInstance("视频", "1");
        mShiPinFragment.setOnSearchDetailNumListener(this);
        //用户
        mUserFragment = SearchDetailListFragment.newInstance("用户", "2");
        mUserFragment.setOnSearchDetailNumListener(this);
        //话题
        mTopicFragment = SearchTopicListFragment.newInstance("话题", "3");
        mTopicFragment.setOnSearchDetailNumListener(this);
        // The order of adding sets the pager positions 0, 1 and 2.
        mList.add(mShiPinFragment);
        mList.add(mUserFragment);
        mList.add(mTopicFragment);
        mSearchVp.setAdapter(new ShowShopPageAdapter(getChildFragmentManager(), mList));
        // A limit of 3 exceeds the two neighbours any of the three pages can have, so no page is
        // destroyed while swiping.
        mSearchVp.setOffscreenPageLimit(3);
        mSearchTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                try {
                    // The join point's this and target are the anonymous listener, and checkedId
                    // is boxed to fit the argument array.
                    JoinPoint point = Factory.makeJP(checkedChangeStaticPart, this, this, group, Conversions.intObject(checkedId));
                    try {
                        // Each case moves the pager to the matching page, bolds that tab and
                        // unbolds the other two; an unknown id changes nothing.
                        switch (checkedId) {
                            case R.id.search_tab_0:
                                mSearchVp.setCurrentItem(0);

                                setTextStyle(search_tab_0, search_tab_1, search_tab_2);
                                break;

                            case R.id.search_tab_1:
                                mSearchVp.setCurrentItem(1);
                                setTextStyle(search_tab_1, search_tab_2, search_tab_0);
                                break;

                            case R.id.search_tab_2:
                                mSearchVp.setCurrentItem(2);
                                setTextStyle(search_tab_2, search_tab_0, search_tab_1);
                                break;

                        }
                    } finally {
                        // Calling the aspect in finally reports the check change even when the
                        // switch throws.
                        RadioGroupOnCheckedChangeAspectj.aspectOf().onCheckedChangedAOP(point);
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

        });
        mSearchVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("lskdfjlf", "sdfasdf");
                // Any position other than 0 or 1 checks the topic tab; checking a tab fires the
                // listener above, which then sets the pager to the page it is already showing.
                if (position == 0) {
                    search_tab_0.setChecked(true);
                } else if (position == 1) {
                    search_tab_1.setChecked(true);
                } else {
                    search_tab_2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts the count chain with type 1, then checking tab 0 fires the listener, so the
        // screen opens on the content page with that label bold.
        refreshTabNum();
        mSearchTab.check(R.id.search_tab_0);
    }

    private void requestTotalCount(String type, String keyWord) {
        // Each of these keys is rewritten here, so the map carries only this request's type and
        // keyword; current_page 1 with item_count 10 asks for just the first page, because only
        // total_count is read from the reply.
        paramMap = ShowDoApplication.getInstance().getParamMap();
        paramMap.put("version", "2.7.41");
        paramMap.put("request_url", "index/search_list");
        paramMap.put("current_page", 1);
        paramMap.put("item_count", 10);
        paramMap.put("type", type);
        paramMap.put("key_word", keyWord);
        // The type string doubles as the request tag that successData switches on; without a
        // presenter no request is sent and the counts stay unchanged.
        if (mPresenter != null)
            mPresenter.startRequest(paramMap, ERetrofitType.POST, type);
    }

    public void refreshTabNum() {
        // An empty string is used when no keyword has been stored.
        keyWord = new ShowDoSharedpreferences().getStringValue("SEARCH_KEY_WORD", "");
        requestTotalCount("1", keyWord);
    }

    public void search() {

        // A null pager means the views are not bound yet or have been reset, so the search is
        // refused with a toast instead of failing.
        if (mSearchVp == null) {
            ToastUtils.show("搜索过于频繁，请稍后再试");
        } else {
            int currentItem = mSearchVp.getCurrentItem();
            // Positions 0 and 1 hold a SearchDetailListFragment and position 2 a
            // SearchTopicListFragment, matching the order in initView.
            if (currentItem == 0 || currentItem == 1) {
                SearchDetailListFragment shiPinFragment = (SearchDetailListFragment) mList.get(currentItem);
                shiPinFragment.onVisiable();
            } else {
                SearchTopicListFragment topicFragment = (SearchTopicListFragment) mList.get(currentItem);
                topicFragment.onVisiable();
            }
        }
    }

    /**
     * 选中项加粗，其余取消加粗
     *
     * @param rb1 选中的按钮
     * @param rb2 其他按钮
     * @param rb3 其他按钮
     */
    private void setTextStyle(RadioButton rb1, RadioButton rb2, RadioButton rb3) {
        // Fake bold thickens the strokes through each button's paint, so the tabs keep their
        // typeface while only the selected one looks bold.
        TextPaint tp1 = rb1.getPaint();
        tp1.setFakeBoldText(true);
        TextPaint tp2 = rb2.getPaint();
        tp2.setFakeBoldText(false);
        TextPaint tp3 = rb3.getPaint();
        tp3.setFakeBoldText(false);
    }

    @Override
    protected void onVisiable() {
        super.onVisiable();
        // Refreshes only the page currently shown; mList and mSearchVp must already have been set
        // by initView.
        Fragment fragment = (Fragment) mList.get(mSearchVp.getCurrentItem());

        if (fragment instanceof SearchDetailListFragment) {
            ((SearchDetailListFragment) fragment).refresh();
        } else {
            ((SearchTopicListFragment) fragment).refresh();
        }
    }

    @Override
    public void successData(String s, Object tag) {
        super.successData(s, tag);
        SearchResultBean bean = GsonUtils.changeGsonToBean(s, SearchResultBean.class);
        // Counts load one type at a time: the reply tagged 1 labels the content tab, so a
        // total_count of 12 gives 内容12, and then requests type 2; reply 2 labels users and
        // requests 3; reply 3 ends the chain. An error reply stops it, since errorData only defers
        // to the base class.
        switch ((String) tag) {
            case "1":
                search_tab_0.setText("内容" + bean.getTotal_count());
                requestTotalCount("2", keyWord);
                break;
            case "2":
                search_tab_1.setText("用户" + bean.getTotal_count());
                requestTotalCount("3", keyWord);
                break;
            case "3":
                search_tab_2.setText("话题" + bean.getTotal_count());
                break;

        }
    }

    @Override
    public void errorData(EBean eBean) {
        super.errorData(eBean);
    }

    @Override
    public void onNumChange(int tabNum, int totalCount) {
        // Tab numbers 1 to 3 match the request types and map to tabs 0 to 2; any other number is
        // ignored.
        switch (tabNum) {
            case 1://内容
                search_tab_0.setText("内容" + totalCount);
                break;
            case 2://用户
                search_tab_1.setText("用户" + totalCount);
                break;
            case 3://话题
                search_tab_2.setText("话题" + totalCount);
                break;

        }
    }

    // 不经检查地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so any throwable, checked or not,
        // is thrown as it is; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
