/*
 * Binds the two views of SquareLiveFragment: inject looks each one up by id in the source and
 * casts it into the target's field. reset sets both fields back to null so the fragment stops
 * holding the views.
 */
package galsabex.showdo.square.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class SquareLiveFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final galsabex.showdo.square.fragment.SquareLiveFragment target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.square_live_fragment_refresh, "field 'square_live_fragment_refresh'");
        target.square_live_fragment_refresh = (BGARefreshLayout)view;
        view = finder.findRequiredView(source, R.id.square_live_fragment_data, "field 'square_live_fragment_data'");
        target.square_live_fragment_data = (RecyclerView)view;
    }

    public static void reset(galsabex.showdo.square.fragment.SquareLiveFragment target)
    {
        target.square_live_fragment_refresh = null;
        target.square_live_fragment_data = null;
    }
}
