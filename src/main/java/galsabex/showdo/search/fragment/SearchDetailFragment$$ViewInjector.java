/*
 * Binds and clears the views of SearchDetailFragment for ButterKnife: inject looks up each id in
 * the inflated source and stores the cast view in the fragment's package-private fields, and reset
 * sets the same five fields back to null.
 */
package galsabex.showdo.search.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class SearchDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchDetailFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is missing from
    // source, so a layout lacking any of these five ids cannot be injected.
    view = finder.findRequiredView(source, R.id.search_tab, "field 'mSearchTab'");
    target.mSearchTab = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.search_tab_0, "field 'search_tab_0'");
    target.search_tab_0 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.search_tab_1, "field 'search_tab_1'");
    target.search_tab_1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.search_tab_2, "field 'search_tab_2'");
    target.search_tab_2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.search_vp, "field 'mSearchVp'");
    target.mSearchVp = (ViewPager) view;
  }

  /**
   * After this every bound field is null; the fragment's search method treats a null pager as
   * views that are not ready.
   */
  public static void reset(SearchDetailFragment target) {
    target.mSearchTab = null;
    target.search_tab_0 = null;
    target.search_tab_1 = null;
    target.search_tab_2 = null;
    target.mSearchVp = null;
  }
}
