/*
 * Connects HtmlThirdActivity to its layout. inject looks up the web view, title text and progress
 * bar by id through the finder and stores them in the activity's fields. It then sends clicks on
 * the back header to the activity's click method. reset clears those three fields again.
 */
package galsabex.showdo.view.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class HtmlThirdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.view.common.HtmlThirdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (ProgressBar) view;
    // The back header gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  public static void reset(galsabex.showdo.view.common.HtmlThirdActivity target) {
    target.webView = null;
    target.head_name = null;
    target.progressbar = null;
  }
}
