/*
 * Binds CommentListActivity's list and back button from a ButterKnife finder. It wires the back
 * button to back() through a debouncing click listener, and reset clears both fields again.
 */
package galsabex.showdo.normal;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.common.view.XListView;

public class CommentListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommentListActivity target, Object source) {
    View view;
    // findRequiredView fails at once if the id is missing from the source layout.
    view = finder.findRequiredView(source, R.id.com_list, "field 'listView'");
    target.listView = (XListView) view;
    view = finder.findRequiredView(source, R.id.back, "field 'backImgv' and method 'back'");
    target.backImgv = (ImageView) view;
    // The debouncing listener ignores further taps that arrive close after the first one, so
    // finish is not called repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.back();
      }
    });
  }

  public static void reset(CommentListActivity target) {
    target.listView = null;
    target.backImgv = null;
  }
}
