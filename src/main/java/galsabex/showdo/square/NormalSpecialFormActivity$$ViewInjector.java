/*
 * Binds NormalSpecialFormActivity's four views to its fields by resource id and makes taps on the
 * back image call its onClick. inject must run before the activity touches those fields, and reset
 * clears them again.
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

public class NormalSpecialFormActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so each
   * id here must exist in the inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.square.NormalSpecialFormActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
    target.headName = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_common_back, "field 'headCommonBack' and method 'onClick'");
    target.headCommonBack = (ImageView) view;
    // The debouncing listener suppresses rapid repeat taps before calling onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onClick();
        }
      });

    view = finder.findRequiredView(source, R.id.share_recomment_speclal_data, "field 'shareRecommentSpeclalData'");
    target.shareRecommentSpeclalData = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.share_recomment_speclal_refresh, "field 'shareRecommentSpeclalRefresh'");
    target.shareRecommentSpeclalRefresh = (BGARefreshLayout) view;
  }

  /**
   * After this, any use of the four fields throws NullPointerException until inject runs again.
   */
  public static void reset(galsabex.showdo.square.NormalSpecialFormActivity target) {
    target.headName = null;
    target.headCommonBack = null;
    target.shareRecommentSpeclalData = null;
    target.shareRecommentSpeclalRefresh = null;
  }
}
