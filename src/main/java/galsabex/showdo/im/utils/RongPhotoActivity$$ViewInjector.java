/*
 * Binds the photo screen's single view. inject looks up the required image view in the source and
 * stores it on the target. It then attaches a debounced click listener that calls the target's
 * click method. reset only clears the stored field.
 */
package galsabex.showdo.im.utils;

import android.view.View;

import butterknife.ButterKnife;

import galsabex.showdo.R;
import galsabex.showdo.product.view.ImageViewTouch;

public class RongPhotoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.im.utils.RongPhotoActivity target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing view can be
    // reported in terms of the bindings that depend on it.
    view = finder.findRequiredView(source, R.id.img_detail_image, "field 'img_detail_image' and method 'click'");
    target.img_detail_image = (ImageViewTouch) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click();
        }
      });
  }

  public static void reset(galsabex.showdo.im.utils.RongPhotoActivity target) {
    target.img_detail_image = null;
  }
}
