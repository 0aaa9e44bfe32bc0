/*
 * Binds CinemaTicketPiaoFan's views at runtime: inject finds the web view, the progress bar and
 * the refresh control in source, casts the first two into the target's fields and sends refresh
 * clicks to target.refresh(); reset clears only the two fields.
 */
package galsabex.showdo;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class CinemaTicketPiaoFan$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.CinemaTicketPiaoFan target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (BridgeWebView) view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (ProgressBar) view;
    // The refresh view is looked up only to attach the listener and is not stored in any field.
    view = finder.findRequiredView(source, R.id.refresh, "method 'refresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.refresh();
        }
      });
  }

  /**
   * The click listener stays on the refresh view after reset; only the field references are
   * dropped.
   */
  public static void reset(galsabex.showdo.CinemaTicketPiaoFan target) {
    target.webView = null;
    target.progressbar = null;
  }
}
