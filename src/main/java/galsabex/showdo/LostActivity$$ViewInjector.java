/*
 * Binds LostActivity's text view into lost_word and sends clicks on the back view to clickBack;
 * reset clears lost_word only.
 */
package galsabex.showdo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LostActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.LostActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lost_word, "field 'lost_word'");
    target.lost_word = (TextView) view;
    // The back view is looked up only to attach the listener, and no field keeps a reference to
    // it.
    view = finder.findRequiredView(source, R.id.back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
  }

  public static void reset(galsabex.showdo.LostActivity target) {
    target.lost_word = null;
  }
}
