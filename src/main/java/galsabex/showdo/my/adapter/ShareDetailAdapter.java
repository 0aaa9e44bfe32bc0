/*
 * Binds a list of ShareDetailModel to item_share_detail rows: product image, name, unit price,
 * sold count, sales total and commission. getView reuses recycled rows through a ViewHolder kept
 * in the view tag and refills all six views for the model at the given position. setDatas replaces
 * or clears the data and addDatas appends a further page, and both then call notifyDataSetChanged
 * so the ListView rebinds.
 */
package galsabex.showdo.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.my.bean.ShareDetailModel;

/**
 * 分佣明细：每个转发过的商品的售出数量、成交总额和获得的佣金
 */
public class ShareDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * The adapter reads this list directly, without a copy, and needs it non-null for getCount,
     * getView and setDatas.
     */
    private List<ShareDetailModel> list;

    public ShareDetailAdapter(Context context, List<ShareDetailModel> list) {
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
        // Views are inflated and looked up only when no recycled view arrives, and the holder is
        // attached as tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_detail, null);
            holder.detail_product_img = (ImageView) convertView.findViewById(R.id.detail_product_img);
            holder.detail_product_name = (TextView) convertView.findViewById(R.id.detail_product_name);
            holder.detail_product_price = (TextView) convertView.findViewById(R.id.detail_product_price);
            holder.detail_sales_count = (TextView) convertView.findViewById(R.id.detail_sales_count);
            holder.detail_sales_total = (TextView) convertView.findViewById(R.id.detail_sales_total);
            holder.detail_forward_total = (TextView) convertView.findViewById(R.id.detail_forward_total);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShareDetailModel model = list.get(position);
        // The product image is requested by URL from the shared ImageLoader into the row's image
        // view.
        ImageLoader.getInstance().displayImage(model.getProduct_head_image(), holder.detail_product_img);
        holder.detail_product_name.setText(model.getProduct_name());
        // Prices and totals are Strings shown as received with a currency prefix. For example
        // "12.50" becomes "¥ 12.50", and a null field shows the text null. The sold count goes
        // through the same concatenation.
        holder.detail_product_price.setText("¥ " + model.getProduct_price());
        holder.detail_sales_count.setText("售出 " + model.getSales_count());
        holder.detail_sales_total.setText("成交 ¥ " + model.getSales_total_price());
        holder.detail_forward_total.setText("佣金 ¥ " + model.getForward_total_price());
        return convertView;
    }

    /**
     * 刷新：null 时清空
     */
    public void setDatas(List<ShareDetailModel> datas) {
        // A non-null list becomes the held list itself, so the caller and the adapter share it
        // afterwards. Null clears the current list rather than storing null, which keeps getCount
        // working.
        if (datas != null) {
            list = datas;
        } else {
            list.clear();
        }
        notifyDataSetChanged();
    }

    public void addDatas(List<ShareDetailModel> datas) {
        // Appends a further page to the end, so row positions of existing items do not change. A
        // null page only triggers the redraw.
        if (datas != null) {
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

    private class ViewHolder {
        ImageView detail_product_img;
        TextView detail_product_name;
        TextView detail_product_price;
        TextView detail_sales_count;
        TextView detail_sales_total;
        TextView detail_forward_total;
    }
}
