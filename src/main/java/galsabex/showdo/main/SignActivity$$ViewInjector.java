/*
 * Binds SignActivity's frame layout and progress bar from source into the target's fields, failing
 * through findRequiredView if either id is absent; reset nulls both fields.
 */
package galsabex.showdo.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class SignActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SignActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'mFrameLayout'");
    target.mFrameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (ProgressBar) view;
  }
  public static void reset(SignActivity target) {
    target.mFrameLayout = null;
    target.progressbar = null;
  }
}
