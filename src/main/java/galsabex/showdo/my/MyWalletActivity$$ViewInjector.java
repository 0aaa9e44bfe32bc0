/*
 * Binds the wallet screen's views and click handlers to a MyWalletActivity. inject looks up each
 * required view in the source by id, stores four text views in the target's fields, and attaches
 * listeners to four other views that forward clicks to the target's handler methods. reset clears
 * only the four text view fields, and the click listeners stay on their views. The target must be
 * injected before its code reads those fields.
 */
package galsabex.showdo.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyWalletActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.my.MyWalletActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the quoted
    // description names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_wallet_info_balance, "field 'my_wallet_info_balance'");
    target.my_wallet_info_balance = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_wallet_info_trading, "field 'my_wallet_info_trading'");
    target.my_wallet_info_trading = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_wallet_info_withdrawing, "field 'my_wallet_info_withdrawing'");
    target.my_wallet_info_withdrawing = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_wallect_tixian, "method 'clickWithdrawals'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not send two status requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickWithdrawals();
        }
      });
    view = finder.findRequiredView(source, R.id.my_wallect_mingxi, "method 'clickDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.my_wallect_yinhangka, "method 'clickBankCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBankCard();
        }
      });
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBack();
        }
      });
  }

  /**
   * Only view fields are cleared; the listeners set in inject still refer to the target.
   */
  public static void reset(galsabex.showdo.my.MyWalletActivity target) {
    target.head_name = null;
    target.my_wallet_info_balance = null;
    target.my_wallet_info_trading = null;
    target.my_wallet_info_withdrawing = null;
  }
}
