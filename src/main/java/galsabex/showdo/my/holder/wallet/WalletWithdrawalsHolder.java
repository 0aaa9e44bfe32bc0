/*
 * Holds the views of one row in the withdrawal card picker: container, bank name, holder name,
 * card number and a down-arrow image. They are resolved once by id so a recycled row can be
 * refilled cheaply.
 */
package galsabex.showdo.my.holder.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * 提现选卡列表的一行（item_wallet_withdrawals）
 */
public class WalletWithdrawalsHolder extends RecyclerView.ViewHolder {

    public LinearLayout wallet_withdrawals_linearlayout;
    public TextView wallet_withdrawals_bank_name;
    public TextView wallet_withdrawals_true_name;
    public TextView wallet_withdrawals_card_number;
    public ImageView wallet_withdrawals_down;

    public WalletWithdrawalsHolder(View itemView) {
        // Every view is found inside itemView, so these fields always belong to the row this
        // holder wraps.
        super(itemView);
        this.wallet_withdrawals_linearlayout = (LinearLayout) itemView.findViewById(R.id.wallet_withdrawals_linearlayout);
        this.wallet_withdrawals_bank_name = (TextView) itemView.findViewById(R.id.wallet_withdrawals_bank_name);
        this.wallet_withdrawals_true_name = (TextView) itemView.findViewById(R.id.wallet_withdrawals_true_name);
        this.wallet_withdrawals_card_number = (TextView) itemView.findViewById(R.id.wallet_withdrawals_card_number);
        this.wallet_withdrawals_down = (ImageView) itemView.findViewById(R.id.wallet_withdrawals_down);
    }
}
