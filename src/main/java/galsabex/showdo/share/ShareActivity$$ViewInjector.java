/*
 * Binds ShareActivity's annotated view fields to the views with matching ids and wires the close
 * control. inject looks each view up in source, so it must run after the content view is set;
 * reset nulls the seven fields so the activity stops holding the views. Each lookup uses
 * findRequiredView, so a layout lacking any of these ids fails during inject rather than later.
 */
package galsabex.showdo.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class ShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.share.ShareActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_forward_price, "field 'share_forward_price'");
    target.share_forward_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.share_forward_price_nextline, "field 'share_forward_price_nextline'");
    target.share_forward_price_nextline = (TextView) view;
    view = finder.findRequiredView(source, R.id.share_forward_layout, "field 'share_forward_layout'");
    target.share_forward_layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.celiang_ll, "field 'mCeliangLL'");
    target.mCeliangLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.share_dialog_images, "field 'share_dialog_images'");
    target.share_dialog_images = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.save_video, "field 'save_video'");
    target.save_video = (LinearLayout) view;
    // The close control is not stored in a field; it only gets a debounced click listener that
    // calls finishActivity, so rapid repeat taps are not all delivered.
    view = finder.findRequiredView(source, R.id.hide_share_dialog, "method 'finishActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.finishActivity();
        }
      });
  }

  /**
   * The listener set in inject stays on its view; only the field references are cleared.
   */
  public static void reset(galsabex.showdo.share.ShareActivity target) {
    target.share_forward_price = null;
    target.share_forward_price_nextline = null;
    target.share_forward_layout = null;
    target.mCeliangLL = null;
    target.rv = null;
    target.share_dialog_images = null;
    target.save_video = null;
  }
}
