/*
 * Feeds a ListView with ranking rows built from a list of CommissionRankingModel. getView inflates
 * item_commission_ranking only when no recycled view is given and keeps its five child views in a
 * ViewHolder stored as the view's tag. It then fills rank, avatar, name, forward count and amount
 * from the model at that position. setDatas and addDatas change the held list and call
 * notifyDataSetChanged so the list redraws. The shown rank comes from the row position, so the
 * order of the list is the ranking order.
 */
package galsabex.showdo.my.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.bean.CommissionRankingModel;

/**
 * 分佣排行榜：名次、头像、昵称、转发次数和佣金总额
 */
public class CommissionRankingAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, and it must be non-null because getCount, getView and
     * setDatas all dereference it.
     */
    private List<CommissionRankingModel> list;

    /**
     * 排行榜的行没有点击事件，handler 不会收到消息
     */
    public CommissionRankingAdapter(Context context, List<CommissionRankingModel> list, Handler handler) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled views already carry their ViewHolder as tag, so the findViewById lookups run
        // once per inflated row rather than on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commission_ranking, null);
            holder.ranking_num = (TextView) convertView.findViewById(R.id.ranking_num);
            holder.ranking_avatar = (RoundImageViewByXfermode) convertView.findViewById(R.id.ranking_avatar);
            holder.ranking_name = (TextView) convertView.findViewById(R.id.ranking_name);
            holder.ranking_count = (TextView) convertView.findViewById(R.id.ranking_count);
            holder.ranking_amount = (TextView) convertView.findViewById(R.id.ranking_amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommissionRankingModel model = list.get(position);
        // Rank is position plus one: the first row (position 0) shows 1 and the tenth row shows
        // 10.
        holder.ranking_num.setText(String.valueOf(position + 1));
        ImageLoader.getInstance().displayImage(model.getAvatar(), holder.ranking_avatar);
        holder.ranking_name.setText(model.getUser_name());
        // The count is an int, so a value missing from the data shows as "转发 0". The amount is a
        // String joined as received, so a null amount prints as "¥ null".
        holder.ranking_count.setText("转发 " + model.getForward_count());
        holder.ranking_amount.setText("¥ " + model.getForward_total_amount());
        return convertView;
    }

    /**
     * 刷新：null 时清空
     */
    public void setDatas(List<CommissionRankingModel> datas) {
        // A non-null list replaces the held one by reference, so a later addDatas appends into
        // that same caller-owned list. Null empties the current list in place instead.
        if (datas != null) {
            list = datas;
        } else {
            list.clear();
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<CommissionRankingModel> datas) {
        // A null page adds nothing but still triggers a redraw.
        if (datas != null) {
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView ranking_num;
        RoundImageViewByXfermode ranking_avatar;
        TextView ranking_name;
        TextView ranking_count;
        TextView ranking_amount;
    }
}
