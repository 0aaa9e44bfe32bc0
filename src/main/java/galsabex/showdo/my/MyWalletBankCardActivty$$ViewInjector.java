/*
 * Binds the bank card screen's views to MyWalletBankCardActivty. inject finds each view by id in
 * source, casts it into the activity's fields, and hooks the add-card and back buttons to the
 * activity's click methods. reset clears the field references afterward.
 */
package galsabex.showdo.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyWalletBankCardActivty$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these ids fails here with the quoted
   * description rather than leaving a null field; DebouncingOnClickListener drops rapid repeat
   * clicks.
   */
  public static void inject(ButterKnife.Finder finder, final MyWalletBankCardActivty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.my_wallet_bank_card_refresh, "field 'my_wallet_bank_card_refresh'");
    target.my_wallet_bank_card_refresh = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.my_wallet_bank_card_data, "field 'my_wallet_bank_card_data'");
    target.my_wallet_bank_card_data = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.wallet_bank_card_add, "method 'clickBankCardAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBankCardAdd();
        }
      });
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
  }

  /**
   * Only the three view fields are nulled; the click listeners stay attached to their views.
   */
  public static void reset(MyWalletBankCardActivty target) {
    target.head_name = null;
    target.my_wallet_bank_card_refresh = null;
    target.my_wallet_bank_card_data = null;
  }
}
