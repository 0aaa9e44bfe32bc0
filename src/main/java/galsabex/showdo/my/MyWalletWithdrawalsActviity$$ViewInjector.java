/*
 * Binds the withdrawal screen's views and tap handlers to its activity. inject looks up each
 * required view by resource id, stores it in the activity's package-visible fields, and wraps the
 * next and back views in debounced listeners that call clickNext and clickBack. reset clears only
 * the three stored view fields.
 */
package galsabex.showdo.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class MyWalletWithdrawalsActviity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final MyWalletWithdrawalsActviity target, Object source) {
        target.head_name = (TextView)finder.findRequiredView(source, R.id.head_name, "field \'head_name\'");
        target.wallet_withdrawals_recycler_data = (RecyclerView)finder.findRequiredView(source, R.id.wallet_withdrawals_recycler_data, "field \'wallet_withdrawals_recycler_data\'");
        // The field named my_wallet_withdrawals_yue is filled from the view with id
        // my_wallet_withdrawals_money; the quoted text names the field, not the id.
        target.my_wallet_withdrawals_yue = (EditText)finder.findRequiredView(source, R.id.my_wallet_withdrawals_money, "field \'my_wallet_withdrawals_yue\'");
        View view;
        view = finder.findRequiredView(source, R.id.my_wallect_tixian_next, "method \'clickNext\'");
        // A debouncing listener keeps a burst of rapid taps from calling clickNext more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.clickNext();
            }
        });
        view = finder.findRequiredView(source, R.id.head_common_back, "method \'clickBack\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {

                target.clickBack();

            }

        });
    }

    /**
     * Only the view fields are nulled; the click listeners set in inject stay attached to their
     * views.
     */
    public static void reset(MyWalletWithdrawalsActviity target) {
        target.head_name = null;
        target.wallet_withdrawals_recycler_data = null;
        target.my_wallet_withdrawals_yue = null;
    }
}
