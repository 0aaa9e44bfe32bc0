/*
 * Pages through a given list of fragments with a FragmentStatePagerAdapter, one page per list
 * entry.
 */
package galsabex.showdo.showshop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class SquareTitleAdapter extends FragmentStatePagerAdapter {

    // TAB数量
    private int TAB_COUNT = 4;

    private ArrayList<Fragment> fragmentArray;

    public SquareTitleAdapter(FragmentManager fm) {
        super(fm);
    }

    public SquareTitleAdapter(FragmentManager fm, ArrayList<Fragment> fragmentArray) {
        this(fm);
        this.fragmentArray = fragmentArray;
        // TAB_COUNT follows the list size, so the default of 4 only stays with the one-argument
        // constructor.
        this.TAB_COUNT = fragmentArray.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when no list was given; after the two-argument constructor the size check
        // always passes.
        return fragmentArray != null && fragmentArray.size() >= TAB_COUNT ? fragmentArray.get(position) : null;
    }

    @Override
    public int getCount() {
        // Zero pages when built without a list, so the pager never asks getItem in that case.
        return fragmentArray == null ? 0 : fragmentArray.size();
    }

}
