/*
 * Fills the view fields of a related-product row holder inside RecommendAdapter.RelatedAdapter,
 * and reset clears the same four fields back to null. Each field is found by id through the
 * ButterKnife Finder; a missing id makes findRequiredView fail.
 */
package galsabex.showdo.view.main.discovery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class RecommendAdapter$RelatedAdapter$RelatedHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecommendAdapter.RelatedAdapter.RelatedHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_related_product_iv, "field 'id_related_product_iv'");
    target.id_related_product_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_related_product_price, "field 'id_related_product_price'");
    target.id_related_product_price = (TextView) view;
    // divider_line_1 is stored as a plain View with no cast, so any view type in the layout is
    // accepted for that id.
    view = finder.findRequiredView(source, R.id.divider_line_1, "field 'divider_line_1'");
    target.divider_line_1 = view;
    view = finder.findRequiredView(source, R.id.id_third_icon, "field 'id_third_icon'");
    target.id_third_icon = (ImageView) view;
  }

  /**
   * Clears exactly the four fields set by inject.
   */
  public static void reset(RecommendAdapter.RelatedAdapter.RelatedHolder target) {
    target.id_related_product_iv = null;
    target.id_related_product_price = null;
    target.divider_line_1 = null;
    target.id_third_icon = null;
  }
}
