/*
 * Binds MainStartDialog's views from source: stores the product image in the target's field, and
 * gives it and the close view debounced click listeners that call chooseProduct and fabu_chablack.
 */
package galsabex.showdo.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MainStartDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainStartDialog target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.start_select_product, "field 'start_select_product' and method 'chooseProduct'");
    target.start_select_product = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseProduct();
        }
      });
    view = finder.findRequiredView(source, R.id.finish_iv, "method 'fabu_chablack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fabu_chablack();
        }
      });
  }
  /**
   * Only the field is cleared; the click listeners stay on the views.
   */
  public static void reset(MainStartDialog target) {
    target.start_select_product = null;
  }
}
