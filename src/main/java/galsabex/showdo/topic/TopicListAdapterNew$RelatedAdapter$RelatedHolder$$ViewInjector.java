/*
 * Fills a RelatedHolder with the four views of one related-product cell, and nulls the same four
 * fields in reset.
 */
package galsabex.showdo.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class TopicListAdapterNew$RelatedAdapter$RelatedHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.topic.TopicListAdapterNew.RelatedAdapter.RelatedHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_related_product_iv, "field 'id_related_product_iv'");
    target.id_related_product_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_related_product_price, "field 'id_related_product_price'");
    target.id_related_product_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.divider_line_1, "field 'divider_line_1'");
    // The divider is stored as a plain View, so no cast is applied and any view type under this id
    // is accepted.
    target.divider_line_1 = view;
    // Looks up and casts in one expression, with the same effect as the two-step form above but
    // without the shared local.
    target.id_third_icon = (ImageView) finder.findRequiredView(source, R.id.id_third_icon, "field 'id_third_icon'");
  }

  public static void reset(galsabex.showdo.topic.TopicListAdapterNew.RelatedAdapter.RelatedHolder target) {
    target.id_related_product_iv = null;
    target.id_related_product_price = null;
    target.divider_line_1 = null;
    target.id_third_icon = null;
  }
}
