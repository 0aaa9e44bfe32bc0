/*
 * Binds VoucherProductModel entries to the same item_voucher row layout, always in store style and
 * without checking whether the voucher has expired. Tapping a row posts a message with what 1 to
 * the handler given at construction. Its obj is a Bundle holding the voucher's type id,
 * description, received count, type and amount. setDatas swaps or clears the list and refreshes
 * every row.
 */
package galsabex.showdo.my.voucher;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.my.voucher.bean.VoucherProductModel;

public class MyVoucherProductAdapter extends RecyclerView.Adapter<MyVoucherProductAdapter.MyVoucherHolder>{
    List<VoucherProductModel> models;
    Context context;
    LayoutInflater inflater;
    Handler handler;

    public MyVoucherProductAdapter(List<VoucherProductModel> models, Context context, Handler handler) {
        this.models = models;
        this.context = context;
        this.handler = handler;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public MyVoucherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView=inflater.inflate(R.layout.item_voucher,parent,false);
        MyVoucherHolder mViewHolder=new MyVoucherHolder(mView);
        return mViewHolder;
    }

    class MyVoucherHolder extends RecyclerView.ViewHolder{
        TextView voucher_amount,effective_time,effective_description,
                voucher_dianpu,voucher_apply;
        LinearLayout voucher_rel,voucher_main_linearlayout;

        public MyVoucherHolder(View itemView) {
            super(itemView);
            voucher_amount=(TextView) itemView.findViewById(R.id.voucher_amount);
            voucher_rel=(LinearLayout) itemView.findViewById(R.id.voucher_rel);
            effective_time=(TextView) itemView.findViewById(R.id.effective_time);
            effective_description=(TextView) itemView.findViewById(R.id.effective_description);
            voucher_dianpu=(TextView) itemView.findViewById(R.id.voucher_dianpu);
            voucher_apply=(TextView) itemView.findViewById(R.id.voucher_apply);
            voucher_main_linearlayout=(LinearLayout)itemView.findViewById(R.id.voucher_main_linearlayout);
        }
    }

    @Override
    public void onBindViewHolder(MyVoucherHolder holder, int position) {
        final VoucherProductModel model=models.get(position);
        int type = model.getType();
        String end_time=model.getEnd_time();
        String start_time=model.getStart_time();
        String amount=model.getVoucher_amount();
        // Type 1 shows the model's description; any other type shows the fixed text 立减 instead.
        if (type==1){
            holder.voucher_rel.setBackground(context.getResources().getDrawable(R.drawable.youhuiquan_dianpumanjian2x));
            holder.voucher_dianpu.setVisibility(View.VISIBLE);
            holder.effective_description.setText(model.getVoucher_description());
        }else {
            holder.voucher_rel.setBackground(context.getResources().getDrawable(R.drawable.youhuiquan_dianpulijian2x));
            holder.voucher_dianpu.setVisibility(View.VISIBLE);
            holder.effective_description.setText("立减");
        }
        // Always shown as is, unlike MyVoucherAdapter, which replaces the dates with an expired
        // text.
        String start_to_end=context.getString(R.string.effective_time)+ ShowDoTools.getTimeFormatDianYMD(Long.parseLong(start_time))
                +context.getString(R.string.to_jian)
                +ShowDoTools.getTimeFormatDianYMD(Long.parseLong(end_time));
        holder.effective_time.setText(start_to_end);
        holder.voucher_amount.setText(context.getString(R.string.renminbi)+amount);
        holder.voucher_amount.setIncludeFontPadding(false);
        holder.voucher_apply.setText(model.getVoucher_apply());
        // The description is stored under the key "apply", not "description"; whoever reads this
        // Bundle must use these exact keys.
        holder.voucher_main_linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Message message=new Message();
                message.what=1;
                Bundle bundle=new Bundle();
                bundle.putString("type_id",model.getVoucher_type_id());
                bundle.putString("apply",model.getVoucher_description());
                bundle.putInt("received",model.getReceived());
                bundle.putInt("type",model.getType());
                bundle.putString("voucher_amount",model.getVoucher_amount());
                message.obj=bundle;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * A null argument clears the current list in place, which affects the caller's list if it is
     * the same object. A non-null argument replaces the reference without copying it.
     */
    public void setDatas(List<VoucherProductModel> datas){
        if (datas!=null){
            this.models=datas;
        }else {
            this.models.clear();
        }
        this.notifyDataSetChanged();
    }
}
