/*
 * Binds the withdrawal detail screen's views to MyWalletDetailActivity. inject finds the title,
 * refresh layout and list by id, casts them into the activity's fields, and sends debounced
 * back-button clicks to clickBack.
 */
package galsabex.showdo.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyWalletDetailActivity$$ViewInjector {
  /**
   * Every view is required, so a missing id fails at injection with the quoted field or method
   * description.
   */
  public static void inject(ButterKnife.Finder finder, final MyWalletDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.my_wallet_mingxi_refresh, "field 'my_wallet_mingxi_refresh'");
    target.my_wallet_mingxi_refresh = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) view;
    view = finder.findRequiredView(source, R.id.my_wallet_mingxi_data, "field 'my_wallet_mingxi_data'");
    target.my_wallet_mingxi_data = (android.support.v7.widget.RecyclerView) view;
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
   * Clears the three view fields only; the back listener remains on its view.
   */
  public static void reset(MyWalletDetailActivity target) {
    target.head_name = null;
    target.my_wallet_mingxi_refresh = null;
    target.my_wallet_mingxi_data = null;
  }
}
