/*
 * Lists the products linked to a MyPageVideoModelSerializable list in a RecyclerView, showing a
 * cover image, a shortened name and a formatted price in each row. onCreateViewHolder inflates the
 * row and fills the holder's three view fields. onBindViewHolder reads the model at that position
 * and makes a tap on the image open the product detail screen. setData swaps the backing list and
 * refreshes all rows, but only when the new list is non-empty.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.product.ProductDetailNewActivity;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private Context context;
    private List<MyPageVideoModelSerializable> productLinkList;
    private LayoutInflater mInflater;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * The list is stored by reference, so the caller's later changes appear after the next notify
     * call.
     */
    public GalleryAdapter(List<MyPageVideoModelSerializable> productLinkList, Context context) {
        this.productLinkList = productLinkList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_internal_products, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The holder's constructor only calls super, so the views are looked up here, once for
        // each inflated row.
        viewHolder.product_head_image = (ImageView) view.findViewById(R.id.product_head_image);
        viewHolder.product_name = (TextView) view.findViewById(R.id.product_name);
        viewHolder.product_price = (TextView) view.findViewById(R.id.product_price);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final MyPageVideoModelSerializable model = productLinkList.get(position);

        String product_head_image = model.getProduct_head_image();
        // A null or empty image URL skips loading, so a recycled row keeps the image it showed
        // before.
        if (product_head_image != null && !"".equals(product_head_image)) {
            ImageLoader.getInstance().displayImage(product_head_image, holder.product_head_image, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    // Failures are only logged, with the cause and type reported by the loader.
                    Log.i("SquareNormalAdapter", "onLoadingFailed" + failReason.getCause() + ":" + failReason.getType());
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }

        holder.product_head_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailNewActivity.class);
                // The owner's user id goes into the shared static Constants.forward_charge_uid
                // just before launch. It therefore always holds the id from the product tapped
                // last.
                Constants.forward_charge_uid = model.getUser_id();
                // The numeric product id is passed as a string extra under the key product_id.
                intent.putExtra("product_id", String.valueOf(model.getProduct_id()));
                context.startActivity(intent);
            }
        });

        String product_name = model.getProduct_name();
        // Names longer than 26 characters keep the first 26 plus "...". For example, a
        // 30-character name shows as 29 characters.
        if (product_name.length() > 26) {
            product_name = product_name.substring(0, 26) + "...";
        }
        holder.product_name.setText(product_name);

        String product_price = model.getProduct_price();

        // Only a non-null price is formatted by Utils.jiequ_str_2 before the ¥ prefix is added.
        if (product_price != null) {
            product_price = Utils.jiequ_str_2(product_price);
        }

        holder.product_price.setText("¥ " + product_price);
    }

    @Override
    public int getItemCount() {
        return productLinkList.size();
    }

    /**
     * Plain field holder whose views are assigned in onCreateViewHolder rather than here.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView product_head_image;
        TextView product_name;
        TextView product_price;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setData(List<MyPageVideoModelSerializable> product_link) {
        // A null or empty list is ignored, so the rows already shown stay. Otherwise the new list
        // replaces the old one by reference and every row is rebound.
        if (product_link != null && product_link.size() > 0) {
            this.productLinkList = product_link;
            notifyDataSetChanged();
        }
    }
}
