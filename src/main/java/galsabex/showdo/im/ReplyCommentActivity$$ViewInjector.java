/*
 * Wires ReplyCommentActivity's send-reply and header back views to its single list method, passing
 * the clicked view so list can tell the two apart by id. Both listeners debounce clicks. reset
 * does nothing, because no view fields are bound.
 */
package galsabex.showdo.im;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class ReplyCommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.im.ReplyCommentActivity target, Object source) {
    View view;
        view = finder.findRequiredView(source, R.id.send_reply_message, "method 'list'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
              @Override
              public void doClick(View view
        ) {
          target.list((android.view.View) view
          );
        }
      }
    );
        view = finder.findRequiredView(source, R.id.head_common_back, "method 'list'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
              @Override
              public void doClick(View view
        ) {
          target.list((android.view.View) view
          );
        }
      }
    );
	}

  public static void reset(galsabex.showdo.im.ReplyCommentActivity target) {
   }
}
