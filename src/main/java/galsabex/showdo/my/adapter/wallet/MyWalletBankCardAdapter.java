/*
 * Binds a RecyclerView of bank cards, showing bank name, true name and card number for each
 * MyWalletWithdrawalsItemModel. The list lives in the base class field datas, and the
 * onBindViewHolderA and onCreateViewHolderA overrides supply row binding and WalletBankCardHolder
 * creation. A row tap does nothing locally; it posts a message carrying the card's bank_card_id to
 * the Handler given by the owner. Rows play the transparency animation once as they first come
 * into view.
 */
package galsabex.showdo.my.adapter.wallet;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.my.bean.MyWalletWithdrawalsItemModel;
import galsabex.showdo.my.holder.wallet.WalletBankCardHolder;

public class MyWalletBankCardAdapter extends BaseRecycleViewAdapter<MyWalletWithdrawalsItemModel> {

    private LayoutInflater inflater;
    private Context context;
    private Handler handler;
    private int lastPosition = -1;

    /**
     * handler is used without a null check in every row click, so it must be non-null.
     */
    public MyWalletBankCardAdapter(List<MyWalletWithdrawalsItemModel> models, Context context, Handler handler) {
        this.datas = models;
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
        final WalletBankCardHolder bankCardHolder = (WalletBankCardHolder) holder;
        final MyWalletWithdrawalsItemModel model = datas.get(position);
        bankCardHolder.item_wallet_bank_name.setText(model.getBank_name());
        bankCardHolder.item_wallet_bank_true_name.setText(model.getTrue_name());
        bankCardHolder.item_wallet_bank_card_number.setText(model.getCard_number());
        // The listener is rebuilt on each bind and captures this row's model, so a recycled holder
        // reports the card it currently shows.
        bankCardHolder.item_wallet_bank_linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                // what is 11 and obj is the card id; the owner's Handler decides what follows.
                message.what = 11;
                message.obj = model.getBank_card_id();
                handler.sendMessage(message);
            }
        });
        setAnimation(bankCardHolder.item_wallet_bank_linearlayout, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_wallet_band_card, parent, false);
        RecyclerView.ViewHolder mViewHodler = new WalletBankCardHolder(mView);
        return mViewHodler;
    }

    @Override
    public int getItemType(int position) {
        // A single view type, so every row uses the item_wallet_band_card layout.
        return 0;
    }

    private void setAnimation(View viewToAnimate, int position) {
        // lastPosition only grows, so only rows past the furthest one bound so far animate. For
        // example, once row 5 has been bound, returning to row 3 plays nothing, while row 6 still
        // animates; the start value of -1 lets row 0 animate.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.transparency);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
