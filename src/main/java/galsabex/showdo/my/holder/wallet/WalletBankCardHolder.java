/*
 * Holds the views of one bank-card row: its container plus the bank name, holder name and card
 * number. They are looked up once by id when the holder is created.
 */
package galsabex.showdo.my.holder.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * 银行卡列表的一行（item_wallet_band_card）
 */
public class WalletBankCardHolder extends RecyclerView.ViewHolder {

    public LinearLayout item_wallet_bank_linearlayout;
    public TextView item_wallet_bank_name;
    public TextView item_wallet_bank_true_name;
    public TextView item_wallet_bank_card_number;

    public WalletBankCardHolder(View itemView) {
        // The lookups happen once here, so a RecyclerView adapter can fill a recycled row on bind
        // without searching its layout again.
        super(itemView);
        this.item_wallet_bank_linearlayout = (LinearLayout) itemView.findViewById(R.id.item_wallet_bank_linearlayout);
        this.item_wallet_bank_name = (TextView) itemView.findViewById(R.id.item_wallet_bank_name);
        this.item_wallet_bank_true_name = (TextView) itemView.findViewById(R.id.item_wallet_bank_true_name);
        this.item_wallet_bank_card_number = (TextView) itemView.findViewById(R.id.item_wallet_bank_card_number);
    }
}
