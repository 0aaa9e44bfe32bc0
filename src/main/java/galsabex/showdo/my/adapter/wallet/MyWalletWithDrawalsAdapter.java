/*
 * Shows withdrawal bank cards in a RecyclerView, built directly on RecyclerView.Adapter with its
 * own models list. Each row shows bank name, true name and card number, and only the first row
 * shows the down indicator. A row tap is reported to the owner's Handler: with several cards the
 * message names the tapped card, and with a single card it carries none. setData replaces or
 * empties the list and redraws.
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
import galsabex.showdo.my.bean.MyWalletWithdrawalsItemModel;
import galsabex.showdo.my.holder.wallet.WalletWithdrawalsHolder;

public class MyWalletWithDrawalsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MyWalletWithdrawalsItemModel> models;
    private LayoutInflater inflater;
    private Context context;
    private int lastPosition = -1;
    private Handler handler;
    /**
     * Stores the list reference and the Handler; both are used later without null checks.
     */
    public MyWalletWithDrawalsAdapter(List<MyWalletWithdrawalsItemModel> models, Context context, Handler handler) {
        this.models = models;
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_wallet_withdrawals, parent, false);
        RecyclerView.ViewHolder mViewHodler = new WalletWithdrawalsHolder(mView);
        return mViewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WalletWithdrawalsHolder walletWithdrawalsHolder = (WalletWithdrawalsHolder) holder;
        final MyWalletWithdrawalsItemModel model = models.get(position);
        walletWithdrawalsHolder.wallet_withdrawals_bank_name.setText(model.getBank_name());
        walletWithdrawalsHolder.wallet_withdrawals_true_name.setText(model.getTrue_name());
        walletWithdrawalsHolder.wallet_withdrawals_card_number.setText(model.getCard_number());
        setAnimation(walletWithdrawalsHolder.wallet_withdrawals_linearlayout, position);

        walletWithdrawalsHolder.wallet_withdrawals_linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setFocusable(false);
                // Size is read at click time, not bind time, so the branch follows the current
                // list. More than one card sends what 10 with the tapped bank_card_id, exactly one
                // sends what 11 with no obj, and an empty list sends nothing.
                if(MyWalletWithDrawalsAdapter.this.models.size() > 1){
                    Message message = new Message();
                    message.obj = model.getBank_card_id();
                    message.what = 10;
                    handler.sendMessage(message);
                }else if(MyWalletWithDrawalsAdapter.this.models.size() == 1){
                    Message message = new Message();
                    message.what = 11;
                    handler.sendMessage(message);
                }
            }
        });
        // Both branches are needed because holders are recycled: a holder first bound at row 0 and
        // reused lower down must hide the indicator again.
        if(position > 0){
            walletWithdrawalsHolder.wallet_withdrawals_down.setVisibility(View.GONE);
        }else if(position == 0){
            walletWithdrawalsHolder.wallet_withdrawals_down.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Same once-per-new-furthest-position rule; e.g. a bind order of 0, 1, 2, 1 animates only
        // the first three binds.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.transparency);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setData(List<MyWalletWithdrawalsItemModel> models) {
        // A null argument empties the current list in place instead of dropping it, so
        // getItemCount keeps working and reports zero. The list cleared is the one passed earlier,
        // not a copy.
        if (models != null) {
            this.models = models;
        } else {
            this.models.clear();
        }
        notifyDataSetChanged();
    }
}
