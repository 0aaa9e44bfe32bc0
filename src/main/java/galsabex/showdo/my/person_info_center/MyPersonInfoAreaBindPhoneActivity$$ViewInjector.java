/*
 * Binds the layout's views to MyPersonInfoAreaBindPhoneActivity and routes their clicks to its
 * methods. inject looks up each id in source through the finder, stores six views in the target's
 * fields and attaches debounced listeners to four views, and reset clears those six fields again.
 * inject must run after the target's layout is in place, since every lookup is required.
 */
package galsabex.showdo.my.person_info_center;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyPersonInfoAreaBindPhoneActivity$$ViewInjector {
  /**
   * Each findRequiredView fails with the quoted description when the id is absent. Each cast
   * assumes the layout uses the matching widget type, so changing a widget type in the XML means
   * changing the field type too.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.my.person_info_center.MyPersonInfoAreaBindPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_register_step1_phonenum, "field 'my_register_step1_phonenum'");
    target.my_register_step1_phonenum = (EditText) view;
    view = finder.findRequiredView(source, R.id.my_register_step1_next, "field 'my_register_step1_next' and method 'next'");
    target.my_register_step1_next = (TextView) view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap does not call next twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          
          target.next();
          
        }
      });
    view = finder.findRequiredView(source, R.id.mobile_attribution, "field 'mobile_attribution' and method 'OnlickMobileAttribution'");
    target.mobile_attribution = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          
          target.OnlickMobileAttribution();
          
        }
      });
    view = finder.findRequiredView(source, R.id.state_region_text, "field 'state_region_text'");
    target.state_region_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.area_code, "field 'area_code'");
    target.area_code = (TextView) view;
    // The back and agreement views get listeners but no field, so reset has nothing of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'commonBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          
          target.commonBack();
          
        }
      });
    view = finder.findRequiredView(source, R.id.register_agreement_lin, "method 'register_agreement_lin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          
          target.register_agreement_lin();
          
        }
      });
  }

  /**
   * Only the field references are dropped; listeners already set on the views stay attached.
   */
  public static void reset(galsabex.showdo.my.person_info_center.MyPersonInfoAreaBindPhoneActivity target) {
    target.head_name = null;
    target.my_register_step1_phonenum = null;
    target.my_register_step1_next = null;
    target.mobile_attribution = null;
    target.state_region_text = null;
    target.area_code = null;
  }
}
