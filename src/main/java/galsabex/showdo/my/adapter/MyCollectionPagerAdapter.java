/*
 * Serves a FragmentPagerAdapter's pages from the list given to the constructor: page n is the
 * list's n-th fragment, and the page count is the list's size.
 */
package galsabex.showdo.my.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 收藏等页面的 ViewPager 适配器，每页一个给定的 Fragment
 */
public class MyCollectionPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held as passed, not copied; getItem and getCount read it on every call.
     */
    private List<Fragment> fragmentList;

    public MyCollectionPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
