/*
 * Lists attached products with image, name and store badge, and lets the user delete one. Names
 * and images come from the list handed to the adapter, while the badge and the delete target are
 * read from Constants.serializableList at the same position, so that list must hold at least as
 * many entries as the adapter's list. Deleting removes the entry from the shared list and sends
 * message 101 to the handler; the adapter does not redraw itself on delete, and updateData or
 * setData redraws the rows.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.normal.bean.NormalMsg;

public class ProductLinkAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private Handler handler;
    private List<NormalMsg.InternalProductsBean> getInternal_products;

    public ProductLinkAdapter(Context context, Handler handler, List<NormalMsg.InternalProductsBean> getInternal_products) {
        this.context = context;
        this.handler = handler;
        this.getInternal_products = getInternal_products;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return getInternal_products.size();
    }

    @Override
    public Object getItem(int position) {
        return getInternal_products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_product_link, null);
            holder.product_head_image = (ImageView) convertView.findViewById(R.id.product_head_image);
            holder.product_name = (TextView) convertView.findViewById(R.id.product_name);
            holder.product_delete = (ImageView) convertView.findViewById(R.id.product_delete);
            holder.product_source = (ImageView) convertView.findViewById(R.id.product_source);
            holder.item_rel = (RelativeLayout) convertView.findViewById(R.id.item_rel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The first row gets bg_with_all and every later row gets bg_without_bottom; both branches
        // set a background because a recycled row may come from either position.
        if (position == 0) {
            holder.item_rel.setBackground(context.getResources().getDrawable(R.drawable.bg_with_all));
        }else {
            holder.item_rel.setBackground(context.getResources().getDrawable(R.drawable.bg_without_bottom));
        }
        NormalMsg.InternalProductsBean serializable = getInternal_products.get(position);
        String product_head_image = serializable.getProduct_head_image();
        // An image loads only for a non-null, non-empty URL; otherwise the ImageView keeps
        // whatever the recycled row last showed.
        if (product_head_image != null && !"".equals(product_head_image)){
            ImageLoader.getInstance().displayImage(product_head_image, holder.product_head_image);
        }
        final NormalMsg.InternalProductsBean serializableModel = Constants.serializableList.get(position);
        String product_name = serializable.getProduct_name();
        int product_source = serializableModel.getProduct_source();
        // Source 0 hides the badge, and 1, 2 and 3 each pick a drawable; any other value makes the
        // badge visible but leaves its previous image.
        if (product_source == 0) {
            holder.product_source.setVisibility(View.GONE);
        }else{
            holder.product_source.setVisibility(View.VISIBLE);
            if (product_source == 1) {
                holder.product_source.setImageResource(R.drawable.disanfang_tb2x);
            } else if (product_source == 2) {
                holder.product_source.setImageResource(R.drawable.disanfang_jd2x);
            } else if (product_source == 3) {
                holder.product_source.setImageResource(R.drawable.disanfnag_amazon2x);
            }
        }
        holder.product_name.setText(product_name);
        // The listener captures the model object, not the position, so List.remove(Object) finds
        // it by equals even after earlier entries have been deleted.
        holder.product_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.serializableList.remove(serializableModel);
                handler.sendEmptyMessage(101);
            }
        });
        return convertView;
    }
    private class ViewHolder {
        ImageView product_head_image;
        TextView product_name;
        ImageView product_delete;
        ImageView product_source;
        RelativeLayout item_rel;
    }
    /**
     * Redraws with the current list reference without replacing it, which suits in-place changes
     * such as the delete above.
     */
    public void updateData() {
        notifyDataSetChanged();
    }
    /**
     * Null or empty input is ignored, so this method cannot clear the rows.
     */
    public void setData(List<NormalMsg.InternalProductsBean> getInternal_products) {
        if (getInternal_products != null && getInternal_products.size() > 0) {
            this.getInternal_products = getInternal_products;
            notifyDataSetChanged();
        }
    }
}
