/*
 * Switches between fragments in one container by hiding and showing them instead of replacing
 * them, and creates a page's fragment the first time it is selected. Pages are registered in order
 * with addTag. setCurrentItem finds the fragment by a tag built from the container id and
 * position, adds it if absent, hides the previous fragment, marks the new one visible and then
 * notifies the page-change listener.
 */
package galsabex.showdo.showshop2.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SHFragmentAdapter {
    private FragmentManager mFragmentManager = null;
    private List<PageInfo> mTabs = null;

    private int containerId = 0;
    private Context mContext = null;
    private Fragment mCurrentPrimaryItem = null;
    private int mCurrentPageIndex = 0;

    private List<Fragment> mList = new ArrayList<Fragment>();

    public SHFragmentAdapter(FragmentManager fm, int container, Context context) {
        mFragmentManager = fm;
        containerId = container;
        mContext = context;
        mTabs = new ArrayList<PageInfo>();
    }

    public void addTag(String tag, Class<? extends Fragment> clss, Bundle args) {
        mTabs.add(new PageInfo(null, tag, clss, args));
    }

    /**
     * Each call creates a new instance from the registered class name and arguments.
     * setCurrentItem only calls this when no fragment with the page's tag exists yet.
     */
    public Fragment getItem(int pos) {
        PageInfo info = mTabs.get(pos);
        Fragment f = Fragment.instantiate(mContext,
                info.clss.getName(), info.args);
        return f;
    }

    public long getItemId(int position) {
        return position;
    }

    public Fragment getCurrentItem() {
        return mCurrentPrimaryItem;
    }

    public int getCurrentPageIndex() {
        return mCurrentPageIndex;
    }

    /**
     * For container 5 and page 2 the tag is "android:switcher:5:2". Because the tag is the same on
     * every call for a page, findFragmentByTag finds fragments added earlier.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void setCurrentItem(int position) {
        mCurrentPageIndex = position;
        final long itemId = getItemId(position);
        String tag = makeFragmentName(containerId, itemId);
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        // Selecting the page that is already shown does nothing, including no listener call.
        if (fragment == null
                || fragment != mCurrentPrimaryItem) {
            FragmentTransaction ft = mFragmentManager
                    .beginTransaction();

            if (fragment == null) {
                fragment = getItem(position);
                ft.add(containerId, fragment,
                        makeFragmentName(containerId, itemId));
            }

            if (mCurrentPrimaryItem != null) {
                ft.hide(mCurrentPrimaryItem);
            }

            ft.show(fragment);
            // Committing while allowing state loss avoids an exception if this runs after the host
            // has saved its state, but the change may then be lost on restore.
            ft.commitAllowingStateLoss();

            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
            if (onPageChangeListener != null){
                onPageChangeListener.onPageChangeAfter(position);
            }
        }

    }

 private  OnPageChangeListener onPageChangeListener;

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public  interface  OnPageChangeListener{
         void onPageChangeAfter(int position);

    }

}
