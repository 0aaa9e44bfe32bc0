/*
 * Shows the same product rows as GalleryAdapter, but as a BaseAdapter for list-style widgets.
 * getView reuses the recycled view when one is given, keeping the looked-up views in a ViewHolderr
 * stored as the view's tag. It then binds the MyPageVideoModelSerializable at that position: cover
 * image, a name cut to 26 characters and a formatted price. Tapping the image opens the product
 * detail screen, and setData replaces the list only when the new one is non-empty.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class GalleryAdapter2 extends BaseAdapter {

    private Context context;
    private List<MyPageVideoModelSerializable> productLinkList;
    private LayoutInflater mInflater;

    /**
     * The list is kept by reference, so the caller's later edits show once notifyDataSetChanged
     * runs.
     */
    public GalleryAdapter2(List<MyPageVideoModelSerializable> productLinkList, Context context) {
        this.productLinkList = productLinkList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return productLinkList.size();
    }

    @Override
    public Object getItem(int i) {
        return productLinkList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a different product after the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolderr holder;

        // On a row's first use the layout is inflated and its three views are cached in a holder
        // tagged onto the view. Later calls with a recycled view read the holder back from the tag
        // and skip the lookups.
        if (view == null) {
            holder = new ViewHolderr();
            view = mInflater.inflate(R.layout.item_internal_products, viewGroup, false);

            holder.product_head_image = (ImageView) view.findViewById(R.id.product_head_image);
            holder.product_name = (TextView) view.findViewById(R.id.product_name);
            holder.product_price = (TextView) view.findViewById(R.id.product_price);

            view.setTag(holder);
        } else {
            holder = (ViewHolderr) view.getTag();
        }

        final MyPageVideoModelSerializable model = productLinkList.get(i);

        String product_head_image = model.getProduct_head_image();
        // A null or empty image URL skips loading, leaving whatever image the recycled view
        // already held.
        if (product_head_image != null && !"".equals(product_head_image)) {
            ImageLoader.getInstance().displayImage(product_head_image, holder.product_head_image, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    // A failed load is only logged, with the cause and type from the loader.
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

        // A new listener is set on every call, so a recycled image view always opens the model for
        // position i.
        holder.product_head_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailNewActivity.class);
                // The owner's user id goes into the shared static Constants.forward_charge_uid
                // before launching the detail screen, replacing any earlier value.
                Constants.forward_charge_uid = model.getUser_id();
                intent.putExtra("product_id", String.valueOf(model.getProduct_id()));
                context.startActivity(intent);
            }
        });

        String product_name = model.getProduct_name();
        // A name over 26 characters keeps its first 26 plus "...". For example, a 40-character
        // name becomes 29 characters.
        if (product_name.length() > 26) {
            product_name = product_name.substring(0, 26) + "...";
        }
        holder.product_name.setText(product_name);

        String product_price = model.getProduct_price();

        // Only a non-null price is passed through Utils.jiequ_str_2 before being shown after the ¥
        // sign.
        if (product_price != null) {
            product_price = Utils.jiequ_str_2(product_price);
        }

        holder.product_price.setText("¥ " + product_price);

        // The recycled or new view, now filled, is what the list shows at position i.
        return view;
    }

    /**
     * Holds the three looked-up views for one row, so a recycled row needs no findViewById calls.
     */
    public class ViewHolderr {

        public ImageView product_head_image;
        public TextView product_name;
        public TextView product_price;
    }

    public void setData(List<MyPageVideoModelSerializable> product_link) {
        // A null or empty list is ignored and the old rows stay. Otherwise the reference is
        // replaced and all visible rows are redrawn.
        if (product_link != null && product_link.size() > 0) {
            this.productLinkList = product_link;
            notifyDataSetChanged();
        }
    }
}
