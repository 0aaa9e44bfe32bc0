/*
 * Binds Html5SpecialActivity's views and clicks. inject looks up each required view by id in
 * source through the Finder and stores it in the matching field. It attaches debounced listeners
 * that call onClick for the back button and shareSpecial for the share icon. reset clears the view
 * fields.
 */
package galsabex.showdo.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import galsabex.showdo.R;

public class Html5SpecialActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final Html5SpecialActivity target, Object source) {
        View view;
        // findRequiredView reports the quoted description when the id is missing, so a layout
        // lacking any of these ids fails injection.
        view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
        target.headName = (TextView) view;
        view = finder.findRequiredView(source, R.id.head_common_back, "field 'headCommonBack' and method 'onClick'");
        target.headCommonBack = (ImageView) view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
        // current one, so rapid taps on back reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (BridgeWebView) view;
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = (ProgressBar) view;
        view = finder.findRequiredView(source, R.id.share_special_img, "field 'share_special_img' and method 'shareSpecial'");
        target.share_special_img = (ImageView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(android.view.View p0) {
                        target.shareSpecial();
                    }
                });
    }

    /**
     * Clears only the view references; the listeners set in inject stay on the views.
     */
    public static void reset(Html5SpecialActivity target) {
        target.headName = null;
        target.headCommonBack = null;
        target.webView = null;
        target.progressbar = null;
        target.share_special_img = null;
    }
}
