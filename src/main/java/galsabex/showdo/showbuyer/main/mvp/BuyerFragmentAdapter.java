/*
 * Serves a fixed list of fragments to a ViewPager, with the page count and the items read straight
 * from that list.
 */
package galsabex.showdo.showbuyer.main.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One buyer-show page per category. A page's tab title is the "page_title" argument that
 * BuyerFragment.newInstance gives it.
 */
public class BuyerFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;

    /**
     * Keeps the caller's list itself, so changing it later needs notifyDataSetChanged before the
     * pager sees a new count.
     */
    public BuyerFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Bundle args = mList.get(position).getArguments();
        // No arguments gives an empty title; arguments without "page_title" give null, since
        // Bundle.getString returns null for a missing key.
        return args != null ? args.getString("page_title") : "";
    }
}
