/*
 * Binds QRActivity's profile and QR views to layout views and attaches its back click handler;
 * reset clears the bound fields.
 */
package galsabex.showdo.my.person_info_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class QRActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QRActivity target, Object source) {
    View view;
    // Field names differ from ids here (name_tv from name, area_tv from area); the description
    // string names the field, so a missing id is reported against it.
    view = finder.findRequiredView(source, R.id.name, "field 'name_tv'");
    target.name_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.area, "field 'area_tv'");
    target.area_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_iv, "field 'head_iv'");
    target.head_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.qr_iv, "field 'qr_iv'");
    target.qr_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    // The back control only gets a debounced listener and has no field.
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(QRActivity target) {
    target.name_tv = null;
    target.area_tv = null;
    target.head_iv = null;
    target.qr_iv = null;
    target.head_name = null;
  }
}
