/*
 * Binds NormalEditTitleActivity's title input to its field and wires the back and submit buttons,
 * through debounced click listeners, to the activity's back and submit methods; reset clears only
 * the input field.
 */
package galsabex.showdo.normal;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class NormalEditTitleActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final NormalEditTitleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_edit_content, "field 'normal_edit_content'");
    target.normal_edit_content = (EditText) view;
    // Back and submit are click targets only, so no field holds them and reset leaves them alone.
    view = finder.findRequiredView(source, R.id.normal_edit_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.normal_edit_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
  }

  public static void reset(NormalEditTitleActivity target) {
    target.normal_edit_content = null;
  }
}
