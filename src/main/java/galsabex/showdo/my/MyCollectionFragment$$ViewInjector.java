/*
 * Binds the collection fragment's three view fields to the views with matching ids in the given
 * source, casting each to the field's type. reset sets the same three fields back to null so the
 * views can be released.
 */
package galsabex.showdo.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class MyCollectionFragment$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.my.MyCollectionFragment target, Object source) {
    View view;
    // A required lookup: if the source has no view with this id, ButterKnife throws instead of
    // leaving a null field. The quoted label is used in that error message.
    view = finder.findRequiredView(source, R.id.my_favorite_list_refresh, "field 'my_favorite_list_refresh'");
    target.my_favorite_list_refresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.my_favorite_list_data, "field 'my_favorite_list_data'");
    target.my_favorite_list_data = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.empty_iv, "field 'empty_iv'");
    target.empty_iv = (ImageView) view;
  }

  public static void reset(galsabex.showdo.my.MyCollectionFragment target) {
    target.my_favorite_list_refresh = null;
    target.my_favorite_list_data = null;
    target.empty_iv = null;
  }
}
