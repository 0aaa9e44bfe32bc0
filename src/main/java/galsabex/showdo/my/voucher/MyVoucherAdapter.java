/*
 * Binds a list of VoucherModel entries to item_voucher rows in a RecyclerView. Each row's
 * background, store label and validity text depend on the voucher's type, its apply type and how
 * its end date compares with today. onBindViewHolder calls compareLongTime first, which writes the
 * shared past field, and then reads past in every branch, so that call must stay ahead of them. A
 * long press posts a message to the handler given at construction, gated by the static
 * Constants.longClickFlag. removeItem and setDatas change the backing list and notify the
 * RecyclerView.
 */
package galsabex.showdo.my.voucher;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.my.voucher.bean.VoucherModel;

public class MyVoucherAdapter extends RecyclerView.Adapter<MyVoucherAdapter.MyVoucherHolder> {
    List<VoucherModel> models;
    Context context;
    Handler mHandler;
    MyVoucherActivity mActivity;
    LayoutInflater inflater;
    boolean longClickFlag=true;

    public MyVoucherAdapter(List<VoucherModel> models, Context context, Handler handler) {
        this.models = models;
        this.context = context;
        mHandler=handler;
        // The context must be a MyVoucherActivity, or this cast throws ClassCastException during
        // construction.
        mActivity=((MyVoucherActivity) context);
        inflater=LayoutInflater.from(context);
    }

    @Override
    public MyVoucherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the row take its layout params from parent while RecyclerView does
        // the attaching itself.
        View mView=inflater.inflate(R.layout.item_voucher,parent,false);
        MyVoucherHolder mViewHolder=new MyVoucherHolder(mView);
        return mViewHolder;
    }

    class MyVoucherHolder extends RecyclerView.ViewHolder{
        TextView voucher_amount,effective_time,effective_description,
                voucher_dianpu,voucher_apply;
        LinearLayout voucher_rel,voucher_layout;

        public MyVoucherHolder(View itemView) {
            super(itemView);
            voucher_amount=(TextView) itemView.findViewById(R.id.voucher_amount);
            voucher_rel=(LinearLayout) itemView.findViewById(R.id.voucher_rel);
            effective_time=(TextView) itemView.findViewById(R.id.effective_time);
            effective_description=(TextView) itemView.findViewById(R.id.effective_description);
            voucher_dianpu=(TextView) itemView.findViewById(R.id.voucher_dianpu);
            voucher_apply=(TextView) itemView.findViewById(R.id.voucher_apply);
            voucher_layout=(LinearLayout) itemView.findViewById(R.id.voucher_layout);
        }
    }

    @Override
    public void onBindViewHolder(MyVoucherHolder holder, final int position) {
        final VoucherModel model=models.get(position);
        final int type = model.getType();
        String end_time=model.getEnd_time();
        String start_time=model.getStart_time();
        String amount=model.getVoucher_amount();
        String voucher_description=model.getVoucher_description();
        String voucher_sn=model.getVoucher_sn();
        // end_time is in seconds
        compareLongTime(System.currentTimeMillis(),Long.parseLong(end_time)*1000L,position);
        // Background is picked from three inputs: apply type 2 uses the store drawables and shows
        // voucher_dianpu, other values hide it; past 0 uses an expired drawable whatever the type;
        // otherwise type 1 gets the manjian drawables and any other type the lijian ones.
        if (type==1){
            if (model.getVoucher_apply_type()==2){//店铺可用
                if (past==0){//已过期
                    holder.voucher_rel.setBackground(context.getResources().getDrawable(R.drawable.youhuiquan_dianpuyiguoqi2x));
                    holder.voucher_dianpu.setVisibility(View.VISIBLE);
                }else {
                    holder.voucher_rel.setBackground(context.getResources().getDrawable(R.drawable.youhuiquan_dianpumanjian2x));
                    holder.voucher_dianpu.setVisibility(View.VISIBLE);
                }
            }else {//通用的
                if (past==0){//已过期
                    holder.voucher_rel.setBackground(context.getResources().getDrawable(R.drawable.youhuiquan_yiguoqi2x));
                    holder.voucher_dianpu.setVisibility(View.GONE);
                }else {
                    holder.voucher_rel.setBackground(context.getResources().getDrawable(R.drawable.youhuiquan_manjian2x));
                    holder.voucher_dianpu.setVisibility(View.GONE);
                }
            }
        }else {
            if (model.getVoucher_apply_type()==2){//店铺可用
                if (past==0){//已过期
                    holder.voucher_rel.setBackground(context.getResources().getDrawable(R.drawable.youhuiquan_dianpuyiguoqi2x));
                    holder.voucher_dianpu.setVisibility(View.VISIBLE);
                }else {
                    holder.voucher_rel.setBackground(context.getResources().getDrawable(R.drawable.youhuiquan_dianpulijian2x));
                    holder.voucher_dianpu.setVisibility(View.VISIBLE);
                }
            }else {
                if (past==0){//已过期
                    holder.voucher_rel.setBackground(context.getResources().getDrawable(R.drawable.youhuiquan_yiguoqi2x));
                    holder.voucher_dianpu.setVisibility(View.GONE);
                }else {
                    holder.voucher_rel.setBackground(context.getResources().getDrawable(R.drawable.youhuiquan_lijian2x));
                    holder.voucher_dianpu.setVisibility(View.GONE);
                }
            }
        }
        // Built for every row, but shown only when past is 1 or 2; an expired row gets fixed text
        // instead.
        String start_to_end=context.getString(R.string.effective_time)+ ShowDoTools.getTimeFormatDianYMD(Long.parseLong(start_time))
                +context.getString(R.string.to)
                +ShowDoTools.getTimeFormatDianYMD(Long.parseLong(end_time));
        // Reset to grey on every bind because a recycled holder may still carry the red colour set
        // for a previous last-day voucher.
        holder.effective_time.setTextColor(Color.parseColor("#666666"));
        if (past==0){
            holder.effective_time.setText("已失效");
        }else if (past==1){
            holder.effective_time.setText(start_to_end);
            holder.effective_time.setTextColor(Color.parseColor("#F83269"));
        }else if (past==2){
            holder.effective_time.setText(start_to_end);
        }
        holder.voucher_amount.setText(context.getString(R.string.renminbi)+amount);
        holder.voucher_amount.setIncludeFontPadding(false);
        holder.effective_description.setText(model.getVoucher_description());
        holder.voucher_apply.setText(model.getVoucher_apply());
        // A new listener is made per bind and captures the position and model as bound, which is
        // why removeItem rebinds the rows after a removal.
        holder.voucher_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The first long press sends what 2, the row position in arg1 and the voucher_sn
                // in obj, then clears the static flag. Further long presses on any row send
                // nothing until that flag is set true again.
                if (Constants.longClickFlag){
                    Message msg=new Message();
                    msg.what=2;
                    msg.arg1=position;
                    msg.obj=model.getVoucher_sn();
                    mHandler.sendMessage(msg);
                    Constants.longClickFlag=false;
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Removing at index 1 from five items shifts the old items 2 to 4 down. The range notify
     * rebinds them so their long-press listeners capture their new positions.
     */
    public  void removeItem(int position){
        models.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,models.size());
    }

    /**
     * A null argument clears the current list in place, which also empties the list object passed
     * to the constructor if it is still held. A non-null argument replaces the reference without
     * copying it.
     */
    public void setDatas(List<VoucherModel> datas){
        if (datas!=null){
            this.models=datas;
        }else {
            this.models.clear();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Written by compareLongTime and read right after it in onBindViewHolder: 0 expired, 1 last
     * day, 2 more than one day left.
     */
    private int past;
    /**
     * 按年月日比较当前时间与截止时间，结果写入past：0已过期，1只剩一天，2未到期
     */
    public void compareLongTime(long time1,long time2,int position){
        Date date1=new Date(time1);
        Date date2=new Date(time2);
        // Year, month and day are taken from formatted strings in the default time zone, so the
        // comparison is by calendar date and ignores the time of day.
        int year1=Integer.parseInt(new SimpleDateFormat("yyyy").format(date1));
        int year2=Integer.parseInt(new SimpleDateFormat("yyyy").format(date2));
        int month1=Integer.parseInt(new SimpleDateFormat("MM").format(date1));
        int month2=Integer.parseInt(new SimpleDateFormat("MM").format(date2));
        int day1=Integer.parseInt(new SimpleDateFormat("dd").format(date1));
        int day2=Integer.parseInt(new SimpleDateFormat("dd").format(date2));
        // With today March 5, an end of March 6 gives 1, March 5 or February 28 gives 0, and April
        // 1 gives 2. With today March 31, an end of April 1 gives 2, because the one-day check
        // only runs when the months match.
        if (year1<year2){
            past=2;
        }else if (year1==year2){//年份相同
            if (month1<month2){//截止月份未到
                past=2;
            }else if (month1==month2){//月份相同
                if (day1<day2){//截止日未到
                    if (day1+1==day2){//只剩一天
                        past=1;
                    }else {//还剩多天
                        past=2;
                    }
                }else {//已到截止日
                    past=0;
                }
            }else {//月份已经过去
                past=0;
            }
        }else {//年份已过去
            past=0;
        }
    }
}
