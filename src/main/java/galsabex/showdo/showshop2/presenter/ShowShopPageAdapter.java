/*
 * Serves pages straight from the list it was given, held by reference and never copied, so the
 * owner's changes to that list are what the pager sees.
 */
package galsabex.showdo.showshop2.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a page list that its owner refills and then announces with
 * notifyDataSetChanged; every page is then rebuilt from the list.
 */
public class ShowShopPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    public ShowShopPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount, which is the size of the same list, so the two agree as
        // long as the owner finishes changing the list before notifying.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
