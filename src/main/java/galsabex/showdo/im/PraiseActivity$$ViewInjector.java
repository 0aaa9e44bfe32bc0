/*
 * Binds a PraiseActivity's header title, refresh layout and list fields to views found in the
 * given source, and wires the header back button to the activity's commonBack method through a
 * debouncing click listener. Each lookup uses findRequiredView, so a missing id fails during
 * inject rather than later. reset clears the three view fields again.
 */
package galsabex.showdo.im;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class PraiseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.im.PraiseActivity target, Object source) {
    View view;
        view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (android.widget.TextView) view;
    // The refresh layout and list are looked up by comment_msg ids, which match the
    // activity_comment_msg layout that PraiseActivity inflates.
    view = finder.findRequiredView(source, R.id.comment_msg_refresh, "field 'praise_msg_refresh'");
    target.praise_msg_refresh = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.comment_msg_data, "field 'praise_msg_data'");
    target.praise_msg_data = (android.support.v7.widget.RecyclerView) view;
        view = finder.findRequiredView(source, R.id.head_common_back, "method 'commonBack'");


    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.commonBack();
        }
      }
    );
	}

  /**
   * Only the three fields are nulled; the back button keeps its click listener.
   */
  public static void reset(galsabex.showdo.im.PraiseActivity target) {
    target.head_name = null;
    target.praise_msg_refresh = null;
    target.praise_msg_data = null;
  }
}
