/*
 * Binds the fragment's list field and empty-text field to views looked up by id in a source view,
 * and reset sets both fields back to null.
 */
package galsabex.showdo.forwardingreward.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;
import galsabex.showdo.common.view.XListView;

public class ForwardRankFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.forwardingreward.main.ForwardRankFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.share_ranking_xlistview, "field 'share_ranking_xlistview'");
    target.share_ranking_xlistview = (XListView) view;
    view = finder.findRequiredView(source, R.id.share_ranking_empty, "field 'share_ranking_empty'");
    target.share_ranking_empty = (TextView) view;
  }

  public static void reset(galsabex.showdo.forwardingreward.main.ForwardRankFragment target) {
    target.share_ranking_xlistview = null;
    target.share_ranking_empty = null;
  }
}
