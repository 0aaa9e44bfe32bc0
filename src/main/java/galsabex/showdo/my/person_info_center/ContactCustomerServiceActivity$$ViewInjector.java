/*
 * Binds the views and click handlers of ContactCustomerServiceActivity to views found in a source
 * through a ButterKnife.Finder. inject looks up five required text views and stores them in the
 * target's fields. It then attaches a debouncing click listener to eight more views, each
 * forwarding to one target method. reset clears the five view fields again. inject must run after
 * the target's layout exists, since every lookup is required.
 */
package galsabex.showdo.my.person_info_center;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class ContactCustomerServiceActivity$$ViewInjector {
  /**
   * findRequiredView fails on a missing view, and the description string names the field or method
   * in the error. So a layout that drops any of these ids breaks here rather than with a later
   * null access.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.my.person_info_center.ContactCustomerServiceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.wechat_contact_text, "field 'wechat_contact_text'");
    target.wechat_contact_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.contact_email_text, "field 'contact_email_text'");
    target.contact_email_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.wechat_public_text, "field 'wechat_public_text'");
    target.wechat_public_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_number_text, "field 'phone_number_text'");
    target.phone_number_text = (TextView) view;
    // Click targets are looked up by raw numeric ids instead of R constants. Each listener ignores
    // the clicked view and only calls its paired target method. The debouncing base class
    // suppresses a quick repeat tap, so a double tap calls the method once.
    view = finder.findRequiredView(source, 2131755555, "method 'wechatContact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.wechatContact();
        }
      });
    view = finder.findRequiredView(source, 2131755558, "method 'online'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.online();
        }
      });
    view = finder.findRequiredView(source, 2131755563, "method 'contactEmail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.contactEmail();
        }
      });
    view = finder.findRequiredView(source, 2131755569, "method 'contactGalsabexEmail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.contactGalsabexEmail();
        }
      });
    view = finder.findRequiredView(source, 2131755566, "method 'wechatPublic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.wechatPublic();
        }
      });
    view = finder.findRequiredView(source, 2131755560, "method 'makingCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.makingCall();
        }
      });
    view = finder.findRequiredView(source, 2131755572, "method 'feedBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.feedBack();
        }
      });
    // The back control is bound the same way; head_common_back on the target finishes the
    // activity.
    view = finder.findRequiredView(source, 2131755640, "method 'head_common_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.head_common_back();
        }
      });
  }

  /**
   * Only the five view fields are nulled; the click listeners attached by inject stay on their
   * views.
   */
  public static void reset(galsabex.showdo.my.person_info_center.ContactCustomerServiceActivity target) {
    target.head_name = null;
    target.wechat_contact_text = null;
    target.contact_email_text = null;
    target.wechat_public_text = null;
    target.phone_number_text = null;
  }
}
