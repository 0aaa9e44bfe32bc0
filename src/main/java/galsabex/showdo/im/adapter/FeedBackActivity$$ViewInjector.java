/*
 * Connects FeedBackActivity to its layout. inject finds the header title, question and reply text
 * views under source through the Finder, requiring each to be present, and stores them in the
 * activity's fields. It makes the back button call finishSelf through a listener that drops rapid
 * repeat clicks. reset nulls the three view fields but leaves the back button's listener in place.
 */
package galsabex.showdo.im.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class FeedBackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedBackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.question_tv, "field 'question_tv'");
    target.question_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reply_tv, "field 'reply_tv'");
    target.reply_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'finishSelf'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.finishSelf();
        }
      });
  }

  public static void reset(FeedBackActivity target) {
    target.head_name = null;
    target.question_tv = null;
    target.reply_tv = null;
  }
}
