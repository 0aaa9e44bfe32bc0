/*
 * Looks up each annotated view of CommentMsgActivity in source through the ButterKnife finder,
 * casts it into the matching field, and wires the back header view to commonBack; reset nulls the
 * three view fields again.
 */
package galsabex.showdo.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class CommentMsgActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.im.CommentMsgActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_msg_refresh, "field 'comment_msg_refresh'");
    target.comment_msg_refresh = (BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.comment_msg_data, "field 'comment_msg_data'");
    target.comment_msg_data = (RecyclerView) view;
    // The back view is not kept in a field; only its debounced click listener holds the target, so
    // reset leaves it untouched.
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'commonBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.commonBack();
        }
      });
  }

  public static void reset(galsabex.showdo.im.CommentMsgActivity target) {
    target.head_name = null;
    target.comment_msg_refresh = null;
    target.comment_msg_data = null;
  }
}
