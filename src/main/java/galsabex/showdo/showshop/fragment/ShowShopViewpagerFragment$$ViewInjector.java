/*
 * Binds the nine views that ShowShopViewpagerFragment marks with @InjectView. inject looks each
 * one up by id in the given source, casts it to its field type and stores it straight into the
 * fragment's fields, which is why those fields cannot be private. ButterKnife.inject in the
 * fragment's onCreateView reaches this class, and reset clears the same fields so the fragment
 * stops holding the views.
 */
package galsabex.showdo.showshop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class ShowShopViewpagerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.showshop.fragment.ShowShopViewpagerFragment target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img4, "field 'img4'");
    target.img4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img5, "field 'img5'");
    target.img5 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img6, "field 'img6'");
    target.img6 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img7, "field 'img7'");
    target.img7 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img8, "field 'img8'");
    target.img8 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.showshop_lunbo_layout, "field 'showshop_lunbo_layout'");
    target.showshop_lunbo_layout = (LinearLayout) view;
  }

  public static void reset(galsabex.showdo.showshop.fragment.ShowShopViewpagerFragment target) {
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.img7 = null;
    target.img8 = null;
    target.showshop_lunbo_layout = null;
  }
}
