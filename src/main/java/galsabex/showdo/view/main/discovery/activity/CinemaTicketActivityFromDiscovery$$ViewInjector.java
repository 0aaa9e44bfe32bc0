/*
 * Binds the views and click handlers of CinemaTicketActivityFromDiscovery. `inject` finds each
 * required view by id in `source`, casts it into the matching field of `target`, and gives the
 * refresh image and the back button debouncing listeners that call `refresh()` and `back()`.
 * `reset` sets the bound fields back to null.
 */
package galsabex.showdo.view.main.discovery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import galsabex.showdo.R;

public class CinemaTicketActivityFromDiscovery$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CinemaTicketActivityFromDiscovery target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (BridgeWebView) view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (ProgressBar) view;
    // The refresh view is stored in a field and also gets a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'refresh'");
    target.refresh = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.refresh();
        }
      });
    view = finder.findRequiredView(source, R.id.back_lin, "field 'back_lin'");
    target.back_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    // This view is looked up only to attach its listener. No field keeps it, which is why `reset`
    // has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Nulls only the five stored fields. The listeners stay attached to their views.
   */
  public static void reset(CinemaTicketActivityFromDiscovery target) {
    target.webView = null;
    target.progressbar = null;
    target.refresh = null;
    target.back_lin = null;
    target.head_name = null;
  }
}
