/*
 * Binds and clears the single top image field of RecommendAdapter.RecommendTopHolder; inject fails
 * if the row lacks id_item_recommend_top_iv or it is not an ImageView.
 */
package galsabex.showdo.view.main.discovery.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class RecommendAdapter$RecommendTopHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecommendAdapter.RecommendTopHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_recommend_top_iv, "field 'id_item_recommend_top_iv'");
    target.id_item_recommend_top_iv = (ImageView) view;
  }

  public static void reset(RecommendAdapter.RecommendTopHolder target) {
    target.id_item_recommend_top_iv = null;
  }
}
