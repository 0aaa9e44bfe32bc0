/*
 * Binds the views of EredarFormActivity by resource id into its fields and wires the back button
 * to target.onClick. Each lookup uses ButterKnife's findRequiredView, so a missing id fails with
 * the quoted field description. reset clears all four bound fields.
 */
package galsabex.showdo.square;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class EredarFormActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.square.EredarFormActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
    target.headName = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_common_back, "field 'headCommonBack' and method 'onClick'");
    target.headCommonBack = (ImageView) view;
    // The debouncing listener drops rapid repeat taps, so finish is not called twice from one
    // burst of clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onClick();
        }
      });
    target.shareRecommentEredarData = (RecyclerView) finder.findRequiredView(source, R.id.share_recomment_eredar_data, "field 'shareRecommentEredarData'");
    view = finder.findRequiredView(source, R.id.share_recomment_eredar_refresh, "field 'shareRecommentEredarRefresh'");
    target.shareRecommentEredarRefresh = (BGARefreshLayout) view;
  }

  /**
   * Nulls every field set by inject so the activity no longer holds the view references.
   */
  public static void reset(galsabex.showdo.square.EredarFormActivity target) {
    target.headName = null;
    target.headCommonBack = null;
    target.shareRecommentEredarData = null;
    target.shareRecommentEredarRefresh = null;
  }
}
