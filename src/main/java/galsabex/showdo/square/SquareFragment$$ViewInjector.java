/*
 * Binds the six widget fields that SquareFragment reads to views found by id in a given source,
 * and clears them again. inject looks each id up through the ButterKnife finder and casts the
 * result to the field's widget type. reset nulls the same fields so the fragment keeps no views
 * after its layout is gone.
 */
package galsabex.showdo.square;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class SquareFragment$$ViewInjector {
  /**
   * The string passed with each id names the field in the error ButterKnife raises when the id is
   * absent. Each cast assumes the layout holds the matching widget type.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.square.SquareFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.square_pindao, "field 'square_pindao'");
    target.square_pindao = (ImageView) view;
    view = finder.findRequiredView(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'");
    target.mHorizontalScrollView = (HorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.title_lay, "field 'titleLayout'");
    target.titleLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lay, "field 'layout'");
    target.layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_line, "field 'mImageView'");
    target.mImageView = (ImageView) view;
  }

  /**
   * Nulls exactly the fields inject assigns, so any binding added above needs a matching line
   * here.
   */
  public static void reset(galsabex.showdo.square.SquareFragment target) {
    target.viewPager = null;
    target.square_pindao = null;
    target.mHorizontalScrollView = null;
    target.titleLayout = null;
    target.layout = null;
    target.mImageView = null;
  }
}
