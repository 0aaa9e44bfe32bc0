/*
 * Connects NormalCommentActivity to its layout: inject looks up four views in source and stores
 * them in the activity's fields, then attaches click listeners that call clickBack and clickRel,
 * and reset clears those four fields again.
 */
package galsabex.showdo.normal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;
import galsabex.showdo.common.view.XListView;

public class NormalCommentActivity$$ViewInjector {
  /**
   * findRequiredView throws when the id is missing from source, and the quoted text names the
   * field or method in that error message.
   */
  public static void inject(ButterKnife.Finder finder, final NormalCommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_comment_listview, "field 'normal_comment_listview'");
    target.normal_comment_listview = (XListView) view;
    view = finder.findRequiredView(source, R.id.normal_comment_empty, "field 'normal_comment_empty'");
    target.normal_comment_empty = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_edit, "field 'comment_edit'");
    target.comment_edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'clickBack'");
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap on the back button runs clickBack once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.listView_rel, "method 'clickRel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickRel();
        }
      }
    );
  }

  /**
   * Only the four fields are nulled; the two click listeners stay attached to their views.
   */
  public static void reset(NormalCommentActivity target) {
    target.normal_comment_listview = null;
    target.normal_comment_empty = null;
    target.comment_edit = null;
    target.head_name = null;
  }
}
