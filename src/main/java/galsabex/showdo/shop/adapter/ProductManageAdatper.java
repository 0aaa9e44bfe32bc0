/*
 * Shows a seller's products for management, one row per ProductManageModel. Each row shows a badge
 * chosen by status, the formatted publish date, price, sales, stock, the forward charge, and an
 * edit control. A tap on the edit control reports that product to the owning screen through the
 * Handler given to the constructor. Views are inflated only when no recycled row is offered and
 * are cached in a ViewHolder tag, and updateList swaps the backing list and redraws.
 */
package galsabex.showdo.shop.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.shop.bean.ProductManageModel;

public class ProductManageAdatper extends BaseAdapter {

    private List<ProductManageModel> list;
    private Context context;
    /**
     * Receives what 6 from the edit control, with the row's getIs_locking value in obj, its
     * position in arg1 and its status in arg2.
     */
    private Handler mHandle;
    private int class_type;

    public ProductManageAdatper(Context context, List<ProductManageModel> list, Handler mHandle, int class_type) {
        this.list = list;
        this.context = context;
        this.mHandle = mHandle;
        this.class_type = class_type;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        // Returns the model itself, while getItemId returns the position.
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_product_manage, null);
            holder.product_head_image = (ImageView) view.findViewById(R.id.product_head_image);
            holder.product_name = (TextView) view.findViewById(R.id.product_name);
            holder.publish_date = (TextView) view.findViewById(R.id.publish_date);
            holder.min_price = (TextView) view.findViewById(R.id.min_price);
            holder.sales = (TextView) view.findViewById(R.id.sales);
            holder.stock = (TextView) view.findViewById(R.id.stock);
            holder.forward_charge = (TextView) view.findViewById(R.id.forward_charge);
            holder.edit_product = (RelativeLayout) view.findViewById(R.id.edit_product);
            holder.item_order = (LinearLayout) view.findViewById(R.id.item_order);
            holder.product_forbid = (ImageView) view.findViewById(R.id.product_forbid);
            holder.apply_forbid_open = (ImageView) view.findViewById(R.id.apply_forbid_open);
            view.setTag(holder);
        } else {
            holder = (ProductManageAdatper.ViewHolder) view.getTag();
        }

        // Status 2 shows only product_forbid, status 3 only apply_forbid_open, and any other
        // status hides both. Both visibilities are set every time, so a recycled row drops the
        // badge of its previous product.
        if (list.get(i).getStatus() == 2) {
            holder.product_forbid.setVisibility(View.VISIBLE);
            holder.apply_forbid_open.setVisibility(View.GONE);
        } else if (list.get(i).getStatus() == 3) {
            holder.product_forbid.setVisibility(View.GONE);
            holder.apply_forbid_open.setVisibility(View.VISIBLE);
        } else {
            holder.product_forbid.setVisibility(View.GONE);
            holder.apply_forbid_open.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(list.get(i).getProduct_head_image(), holder.product_head_image);
        holder.product_name.setText(list.get(i).getProduct_name());
        // The publish date arrives as text and must be numeric, since Long.parseLong throws
        // NumberFormatException on anything else before formatting.
        String timeFormat=ShowDoTools.getTimeFormatDianYMD(Long.parseLong(list.get(i).getPublish_date()));
        // These labels come from format string resources with the value substituted; sales and
        // stock are passed to them as strings via Integer.toString.
        holder.publish_date.setText(String.format(context.getString(R.string.product_manager_time), timeFormat));
        holder.min_price.setText(String.format(context.getString(R.string.product_manager_price), list.get(i).getMin_price()));
        holder.sales.setText(String.format(context.getString(R.string.product_manager_salenum), Integer.toString(list.get(i).getSales())));
        holder.stock.setText(String.format(context.getString(R.string.product_manager_store), Integer.toString(list.get(i).getStock())));
        // This line uses concatenation, not String.format, so the resource serves only as a plain
        // prefix.
        holder.forward_charge.setText(context.getString(R.string.product_manager_forward) + list.get(i).getProduct_forward_price());

        holder.edit_product.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 6;
                // The values are read from the list when the tap happens, not when the row is
                // bound, so they come from whichever list sits at index i at that moment.
                msg.obj = list.get(i).getIs_locking();
                msg.arg1 = i;
                msg.arg2 = list.get(i).getStatus();
                mHandle.sendMessage(msg);
            }
        });
        return view;
    }

    /**
     * After the list is replaced, notifyDataSetChanged makes the view rebind every visible row.
     */
    public void updateList(List<ProductManageModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private ImageView product_head_image;
        private TextView product_name;
        private TextView publish_date;
        private TextView min_price;
        private TextView sales;
        private TextView stock;
        private TextView forward_charge;
        private RelativeLayout edit_product;
        private LinearLayout item_order;
        private ImageView product_forbid, apply_forbid_open;
    }
}
