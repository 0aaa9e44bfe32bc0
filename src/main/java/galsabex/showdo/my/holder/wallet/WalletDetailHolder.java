/*
 * Holds the views of one wallet-detail row: container, action, detail, amount and creation time.
 * They are looked up once by id so an adapter can rebind recycled rows directly.
 */
package galsabex.showdo.my.holder.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * 钱包明细的一行（item_wallet_detail）
 */
public class WalletDetailHolder extends RecyclerView.ViewHolder {

    public LinearLayout wallet_detail_linearlayout;
    public TextView wallet_detail_action;
    public TextView wallet_detail_detail;
    public TextView wallet_detail_money;
    public TextView wallet_detail_create_time;

    public WalletDetailHolder(View itemView) {
        // Each field is read from itemView only here. A missing id in the row layout leaves that
        // field null.
        super(itemView);
        this.wallet_detail_linearlayout = (LinearLayout) itemView.findViewById(R.id.wallet_detail_linearlayout);
        this.wallet_detail_action = (TextView) itemView.findViewById(R.id.wallet_detail_action);
        this.wallet_detail_detail = (TextView) itemView.findViewById(R.id.wallet_detail_detail);
        this.wallet_detail_money = (TextView) itemView.findViewById(R.id.wallet_detail_money);
        this.wallet_detail_create_time = (TextView) itemView.findViewById(R.id.wallet_detail_create_time);
    }
}
