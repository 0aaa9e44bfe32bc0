/*
 * Supplies ViewPager pages from a list of fragments given at construction, with null pages and a
 * count of zero when no list was given. setPrimaryItem casts the current page to
 * SquareContextFragment and stores it, so every fragment in the list must be of that type or the
 * cast throws.
 */
package galsabex.showdo.square.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import java.util.ArrayList;

import galsabex.showdo.square.fragment.SquareContextFragment;

public class SquareTitleAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragmentArray;
	private SquareContextFragment contextFragment;

	public SquareTitleAdapter(FragmentManager fm, ArrayList<Fragment> fragmentArray) {
		// Chains to the one-argument constructor so the FragmentManager reaches the superclass
		// before the list is stored.
		this(fm);
		this.fragmentArray = fragmentArray;
	}

	public SquareTitleAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return fragmentArray == null ? null : fragmentArray.get(position);
	}

	@Override
	public int getCount() {
		return fragmentArray == null ? 0 : fragmentArray.size();
	}

	@Override
	public void setPrimaryItem(View container, int position, Object object) {
		this.contextFragment = (SquareContextFragment) object;
		super.setPrimaryItem(container, position, object);
	}
}
