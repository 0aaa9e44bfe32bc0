/*
 * Binds the fragment's web view, progress bar and refresh image from the given source, and routes
 * refresh clicks to the fragment's refresh method through a debouncing listener. reset nulls the
 * three fields so the fragment drops its view references.
 */
package galsabex.showdo.showshop2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import galsabex.showdo.R;

public class CinemaTicketFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CinemaTicketFragment target, Object source) {
        // findRequiredView throws with the quoted description when the id is absent from the
        // source.
        View view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (BridgeWebView) view;
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = (ProgressBar) view;
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'refresh'");
        target.refresh = (ImageView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.refresh();
                    }
                });
    }

    public static void reset(CinemaTicketFragment target) {
        target.webView = null;
        target.progressbar = null;
        target.refresh = null;
    }
}
