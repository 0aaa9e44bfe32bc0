/*
 * Binds ForwardDetailFragment's XListView and empty-state TextView by id in inject, which
 * ButterKnife.inject calls once the root view exists. reset nulls both fields when the views are
 * released.
 */
package galsabex.showdo.forwardingreward.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;
import galsabex.showdo.common.view.XListView;

public class ForwardDetailFragment$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final ForwardDetailFragment target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is not in the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.share_detail_xlistview, "field 'share_detail_xlistview'");
        target.share_detail_xlistview = (XListView) view;
        view = finder.findRequiredView(source, R.id.share_detail_empty, "field 'share_detail_empty'");
        target.share_detail_empty = (TextView) view;
    }

    public static void reset(ForwardDetailFragment target) {
        target.share_detail_xlistview = null;
        target.share_detail_empty = null;
    }
}
