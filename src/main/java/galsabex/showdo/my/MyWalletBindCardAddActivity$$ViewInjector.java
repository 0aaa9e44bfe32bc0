/*
 * Connects the add-bank-card screen's views and click handlers to MyWalletBindCardAddActivity
 * using ButterKnife's Finder. inject looks up each required view by resource id from the source,
 * stores the TextView or EditText in the activity's matching field, and attaches listeners that
 * call the activity's click methods. reset later clears the stored view fields. inject needs the
 * layout to be in place first, so the ids can be found.
 */
package galsabex.showdo.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyWalletBindCardAddActivity$$ViewInjector {
  /**
   * Each findRequiredView call takes a description naming the field and/or method bound to that
   * id, so the error for a missing view says which binding failed.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.my.MyWalletBindCardAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.wallet_bind_card_add_bank_name, "field 'wallet_bind_card_add_bank_name'");
    target.wallet_bind_card_add_bank_name = (TextView) view;
    // This one view is both stored in a field and wired to clickBandBindCard, because the activity
    // reads its label back to decide between binding and unbinding.
    view = finder.findRequiredView(source, R.id.head_name_right, "field 'head_name_right' and method 'clickBandBindCard'");
    target.head_name_right = (TextView) view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call the
    // activity method twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBandBindCard();
        }
      });
    view = finder.findRequiredView(source, R.id.wallet_bind_card_add_bank_type, "field 'wallet_bind_card_add_bank_type'");
    target.wallet_bind_card_add_bank_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.wallet_bind_card_add_real_name, "field 'wallet_bind_card_add_real_name'");
    target.wallet_bind_card_add_real_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.wallet_bind_card_add_phone_number, "field 'wallet_bind_card_add_phone_number'");
    target.wallet_bind_card_add_phone_number = (EditText) view;
    view = finder.findRequiredView(source, R.id.wallet_bind_card_add_number, "field 'wallet_bind_card_add_number'");
    target.wallet_bind_card_add_number = (EditText) view;
    view = finder.findRequiredView(source, R.id.wallet_bind_card_add_open_area, "field 'wallet_bind_card_add_open_area'");
    target.wallet_bind_card_add_open_area = (EditText) view;
    view = finder.findRequiredView(source, R.id.wallet_bind_card_add_bank_branch, "field 'wallet_bind_card_add_bank_branch'");
    target.wallet_bind_card_add_bank_branch = (EditText) view;
    // The back, type and bind views are found only to attach click handlers and are never stored,
    // so reset has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.wallet_bind_card_add_type, "method 'clickType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickType();
        }
      });
    view = finder.findRequiredView(source, R.id.wallet_bind_card_add_bind, "method 'clickBind'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBind();
        }
      });
  }

  /**
   * Nulls only the nine stored view fields; listeners already set on the views are not removed
   * here.
   */
  public static void reset(galsabex.showdo.my.MyWalletBindCardAddActivity target) {
    target.head_name = null;
    target.wallet_bind_card_add_bank_name = null;
    target.head_name_right = null;
    target.wallet_bind_card_add_bank_type = null;
    target.wallet_bind_card_add_real_name = null;
    target.wallet_bind_card_add_phone_number = null;
    target.wallet_bind_card_add_number = null;
    target.wallet_bind_card_add_open_area = null;
    target.wallet_bind_card_add_bank_branch = null;
  }
}
