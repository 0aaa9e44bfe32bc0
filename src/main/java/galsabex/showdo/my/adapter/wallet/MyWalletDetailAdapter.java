/*
 * Binds a RecyclerView of wallet transaction records, each showing an action label, amount, detail
 * text and creation time. The action code picks the label, its colour and how the amount is
 * written. The creation time, held in seconds, is shown as a today prefix plus the time when it
 * falls on the current date, and as month, day and time otherwise. Rows play the transparency
 * animation once per new furthest position.
 */
package galsabex.showdo.my.adapter.wallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.my.bean.MyWalletWithdrawDetailItemModel;
import galsabex.showdo.my.holder.wallet.WalletDetailHolder;

public class MyWalletDetailAdapter extends BaseRecycleViewAdapter<MyWalletWithdrawDetailItemModel> {

    private LayoutInflater inflater;
    private Context context;
    private int lastPosition = -1;

    public MyWalletDetailAdapter(List<MyWalletWithdrawDetailItemModel> models, Context context) {
        this.datas = models;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
        WalletDetailHolder detailHolder = (WalletDetailHolder) holder;
        MyWalletWithdrawDetailItemModel model = datas.get(position);
        /**
         * 1.收入 2.支出
         */
        if(model.getAction() == 2){
            detailHolder.wallet_detail_action.setTextColor(context.getResources().getColor(R.color.red_1_9));
            detailHolder.wallet_detail_action.setText("支出 ");
            detailHolder.wallet_detail_money.setText(model.getMoney());
        }else if(model.getAction() == 1){
            detailHolder.wallet_detail_action.setTextColor(context.getResources().getColor(R.color.auth_green));
            detailHolder.wallet_detail_action.setText("收入 ");
            detailHolder.wallet_detail_money.setText(" "+model.getMoney());
        }
        detailHolder.wallet_detail_detail.setText(model.getDetail());
        // An empty time skips formatting; text that does not parse as a number throws inside the
        // try and is only logged.
        if(!"".equals(model.getCreate_time())){
            SimpleDateFormat dataFormat = new SimpleDateFormat("MM - dd  HH:mm");
            SimpleDateFormat dataFormatJie = new SimpleDateFormat("  HH:mm");
            SimpleDateFormat dataFormatImp = new SimpleDateFormat("yyyyMMdd");
            try {
                // Appending "000" multiplies the seconds value by 1000 to give the milliseconds
                // Date expects, e.g. "12" becomes 12000.
                Date date = new Date(Long.parseLong(model.getCreate_time()+"000"));
                Date date1 = new Date(Long.parseLong(model.getCreate_time()+"000"));
                Date date2 = new Date(System.currentTimeMillis());
                // Compares yyyyMMdd strings of the record and the current clock in the device time
                // zone; a match shows the today prefix with HH:mm, otherwise month, day and time
                // without a year.
                if(dataFormatImp.format(date1).equals(dataFormatImp.format(date2))){
                    detailHolder.wallet_detail_create_time.setText("今日" + dataFormatJie.format(date));
                }else {
                    detailHolder.wallet_detail_create_time.setText(dataFormat.format(date));
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        setAnimation(detailHolder.wallet_detail_linearlayout, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_wallet_detail, parent, false);
        RecyclerView.ViewHolder mViewHodler = new WalletDetailHolder(mView);
        return mViewHodler;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    /**
     * Animates only rows past the furthest position bound so far; lastPosition starts at -1, so
     * row 0 animates.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.transparency);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
