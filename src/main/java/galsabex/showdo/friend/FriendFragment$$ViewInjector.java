/*
 * Binds the friend-list fragment's views from its layout source. Each view is looked up by id and
 * cast into the target's field, and debounced click listeners are attached that call the target's
 * handler methods. inject must run before any of those fields are read. reset nulls the four
 * fields afterward but leaves the click listeners in place on the views.
 */
package galsabex.showdo.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;

public class FriendFragment$$ViewInjector
  {
    public static void inject(ButterKnife.Finder finder, final FriendFragment target, Object source) {
      View view;
      // findRequiredView fails with this description when the id is absent from the source, so a
      // layout lacking any of these ids fails here at inject time rather than on first use.
      view = finder.findRequiredView(source, R.id.friend_refresh, "field 'friend_refresh'");
      target.friend_refresh = (BGARefreshLayout) view;
      view = finder.findRequiredView(source, R.id.friend_data, "field 'friend_data'");
      target.friend_data = (RecyclerView) view;
      view = finder.findRequiredView(source, R.id.up_to_top_refresh, "field 'up_to_top_refresh' and method 'clickUTTR'");
      target.up_to_top_refresh = (ImageView) view;
      // The debouncing listener drops a repeat click that arrives before the first one has been
      // handled, so clickUTTR is not run twice by a double tap.
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.clickUTTR();
          }
        });
      target.my_gouwudai_count = (TextView) finder.findRequiredView(source, R.id.my_gouwudai_count, "field 'my_gouwudai_count'");
      // This view is only wired to a handler and never stored in a field, which is why reset has
      // nothing to clear for it.
      view = finder.findRequiredView(source, R.id.cart_icon_layout_rel, "method 'clickSquareTitleBarImgShoot'");
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.clickSquareTitleBarImgShoot();
          }
        });
    }

    public static void reset(FriendFragment target) {
      target.friend_refresh = null;
      target.friend_data = null;
      target.up_to_top_refresh = null;
      target.my_gouwudai_count = null;
    }
  }
