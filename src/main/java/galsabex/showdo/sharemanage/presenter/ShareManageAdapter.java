/*
 * Supplies a list of share-management items to a list widget. Each new row is inflated from
 * item_share_manage2, and its views are cached in a SharaManageViewHolder stored as the row's tag.
 * The holder's setData binds each row. updateList replaces the whole list and asks the widget to
 * redraw.
 */
package galsabex.showdo.sharemanage.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.sharemanage.model.ShareManageMsg;
import galsabex.showdo.sharemanage.view.SharaManageViewHolder;

public class ShareManageAdapter extends BaseAdapter {

    private List<ShareManageMsg.ListBean> list;
    private Context mContext;


    /**
     * The list is kept by reference, so later changes to it appear on the next redraw.
     */
    public ShareManageAdapter(Context context, List<ShareManageMsg.ListBean> list, int class_type) {
        this.list = list;
        mContext = context;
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
        // Row ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SharaManageViewHolder holder = null;
        // convertView is null only for a new row; a recycled row already carries its holder in the
        // tag, which skips the findViewById lookups.
        if (convertView == null) {
            holder = new SharaManageViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_share_manage2, null);
            holder.mShareImage = (ImageView) convertView.findViewById(R.id.share_image);
            holder.mShareName = (TextView) convertView.findViewById(R.id.share_name);
            holder.mShareZhuanfa = (TextView) convertView.findViewById(R.id.share_zhuanfa);
            holder.mShareXihuan = (TextView) convertView.findViewById(R.id.share_xihuan);
            holder.mShareBofang = (TextView) convertView.findViewById(R.id.share_bofang);
            holder.mSharePinglun = (TextView) convertView.findViewById(R.id.share_pinglun);
            holder.mShareRiqi = (TextView) convertView.findViewById(R.id.share_riqi);
            holder.mForbidIv = (ImageView) convertView.findViewById(R.id.product_forbid);
            holder.mShenqingjiejinzhongIv = (ImageView) convertView.findViewById(R.id.apply_forbid_open);
            convertView.setTag(holder);
        } else {
            holder = (SharaManageViewHolder) convertView.getTag();
        }
        // Every row, new or recycled, is rebound, so a recycled view never keeps the previous
        // item's data; the holder passes itself as the third argument.
        holder.setData(mContext, list.get(position), holder);
        return convertView;
    }

    public void updateList(List<ShareManageMsg.ListBean> list) {
        // Replaces the reference instead of copying the items, then notifies so that getCount and
        // getView read the new list.
        this.list = list;
        notifyDataSetChanged();
    }

}
