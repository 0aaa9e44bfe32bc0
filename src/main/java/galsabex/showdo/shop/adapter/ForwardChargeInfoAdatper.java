/*
 * Backs a list view of per-product forward-charge figures, one row per ForwardChargeInfoModel,
 * showing image, name, type, price, sales totals, charge rate, sales count and charge total.
 * getView inflates item_forward_charge only when no recycled row is offered, caches the child
 * views in a ViewHolder kept as the row's tag, then rebinds every field on each call. updateData
 * swaps the backing list and asks the list view to redraw.
 */
package galsabex.showdo.shop.adapter;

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
import galsabex.showdo.shop.bean.ForwardChargeInfoModel;

public class ForwardChargeInfoAdatper extends BaseAdapter {
    /**
     * Held by reference and replaced wholesale by updateData, so getCount and getView always read
     * the list passed most recently.
     */
    private List<ForwardChargeInfoModel> list;
    private Context context;
    public ForwardChargeInfoAdatper(Context context, List<ForwardChargeInfoModel> list){
        this.list = list;
        this.context = context;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // child lookups run once; a recycled row takes its holder back from the tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forward_charge,null);
            holder.product_head_image = (ImageView)convertView.findViewById(R.id.product_head_image);
            holder.product_name = (TextView)convertView.findViewById(R.id.product_name);
            holder.product_type_name = (TextView)convertView.findViewById(R.id.product_type_name);
            holder.product_price = (TextView)convertView.findViewById(R.id.product_price);
            holder.total_sale = (TextView)convertView.findViewById(R.id.total_sale);
            holder.scale = (TextView)convertView.findViewById(R.id.scale);
            holder.product_count = (TextView)convertView.findViewById(R.id.product_count);
            holder.total_forward_charge = (TextView)convertView.findViewById(R.id.total_forward_charge);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Every field is rebound even on recycled rows, so a reused view never keeps a previous
        // product's values; the image is loaded by the shared ImageLoader instance.
        ImageLoader.getInstance().displayImage(list.get(position).getProduct_head_image(),holder.product_head_image);
        holder.product_name.setText(list.get(position).getProduct_name());
        holder.product_type_name.setText(list.get(position).getProduct_type());
        holder.product_price.setText(list.get(position).getPrice());
        holder.total_sale.setText(list.get(position).getSales_total());
        holder.scale.setText(list.get(position).getForward_charge());
        // Concatenating with an empty string turns the count into text; if the getter returns an
        // int, setText(int) would instead look it up as a string resource id.
        holder.product_count.setText(list.get(position).getSales_count()+"");
        holder.total_forward_charge.setText(list.get(position).getForward_total());
        return convertView;
    }
    /**
     * After the list is replaced, notifyDataSetChanged makes the view query getCount and getView
     * again.
     */
    public void updateData(List<ForwardChargeInfoModel> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }
    private class ViewHolder{
        private ImageView product_head_image;
        private TextView product_name;
        private TextView product_type_name;
        private TextView product_price;
        private TextView total_sale;
        private TextView scale;
        private TextView product_count;
        private TextView total_forward_charge;
    }
}
