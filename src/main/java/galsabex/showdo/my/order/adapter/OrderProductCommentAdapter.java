/*
 * Lists the products of one order, each row with an image, name, type, price and a comment button.
 * Rows come from the base adapter's data list through onCreateViewHolderA and onBindViewHolderA,
 * always with view type 0. Tapping the image opens the product detail screen. The button opens the
 * comment screen for the same order, either to write a comment, expecting a result back, or to
 * read one already written, depending on the product's comment flag.
 */
package galsabex.showdo.my.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.my.bean.order.OrderProductCommentMsg;
import galsabex.showdo.product.OrderCommentActivity;
import galsabex.showdo.product.ProductDetailNewActivity;

public class OrderProductCommentAdapter extends BaseRecycleViewAdapter<OrderProductCommentMsg.ListBean> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held once for the whole list and sent with every comment intent, since all rows belong to
     * the same order.
     */
    private String order_id;

    public OrderProductCommentAdapter(List<OrderProductCommentMsg.ListBean> list, Context context,String order_id) {
        super();
        // The given list is stored in the base class field that onBindViewHolderA reads by
        // position.
        this.datas = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.order_id = order_id;
    }

    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder viewholder, int position) {
        OrderProductCommentHolder holder = (OrderProductCommentHolder) viewholder;
        final OrderProductCommentMsg.ListBean item = datas.get(position);
        ImageLoader.getInstance().displayImage(item.getProduct_head_image(), holder.product_head_image);
        String product_name = item.getProduct_name();
        // Names longer than 15 characters are cut; a 20-character name shows its first 15
        // characters plus "...", so the row keeps to one short line.
        if (product_name.length() > 15) product_name = product_name.substring(0, 15) + "...";
        holder.product_name.setText(product_name);
        String product_type_name = item.getProduct_type();
        if (product_type_name.length() > 15)
            product_type_name = product_type_name.substring(0, 15) + "...";
        holder.product_type_name.setText(product_type_name);
        String product_price = item.getProduct_price();
        product_price = Utils.jiequ_str_2(product_price);
        holder.product_price.setText(product_price);
        // The product id is sent as a string, and the seckill flag is true for any nonzero
        // is_spike, not only for 1.
        holder.product_head_image.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent to_detail = new Intent(context, ProductDetailNewActivity.class);
                to_detail.putExtra("product_id", String.valueOf(item.getProduct_id()));
                if (item.getIs_spike()==0){
                    to_detail.putExtra("isScekill",false);
                }else {
                    to_detail.putExtra("isScekill",true);
                }
                context.startActivity(to_detail);
            }
        });
        // Listeners are set again on each bind because holders are recycled and would otherwise
        // keep the action of a product bound earlier.
        if (item.getIs_comment() == 0) {
            holder.to_comment.setText("评价");
            holder.to_comment.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Write mode sends order_status 0 and starts for a result with request code 0,
                    // so the activity can refresh the list after a comment is posted; the cast
                    // needs the context to be an Activity, or the click throws ClassCastException.
                    Intent to_comment = new Intent(context, OrderCommentActivity.class);
                    to_comment.putExtra("order_status", 0);
                    to_comment.putExtra("product_id", String.valueOf(item.getProduct_id()));
                    to_comment.putExtra("order_id", order_id);
                    to_comment.putExtra("type_id",item.getType_id());
                    ((Activity) context).startActivityForResult(to_comment, 0);
                }
            });
        } else {
            holder.to_comment.setText("查看评价");
            holder.to_comment.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // View mode sends order_status 1 with the same product, order and type ids,
                    // and starts normally, since no result is needed.
                    Intent to_comment = new Intent(context, OrderCommentActivity.class);
                    to_comment.putExtra("order_status", 1);
                    to_comment.putExtra("product_id", String.valueOf(item.getProduct_id()));
                    to_comment.putExtra("order_id", order_id);
                    to_comment.putExtra("type_id",item.getType_id());
                    context.startActivity(to_comment);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_order_product_list, viewGroup, false);
        OrderProductCommentHolder holder = new OrderProductCommentHolder(view);
        return holder;
    }

    /**
     * Only one row layout exists, so every position reports type 0.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    class OrderProductCommentHolder extends RecyclerView.ViewHolder {

        public ImageView product_head_image;
        public TextView product_name;
        public TextView product_type_name;
        public TextView product_price;
        public TextView to_comment;

        public OrderProductCommentHolder(View itemView) {
            super(itemView);
            product_head_image = (ImageView) itemView.findViewById(R.id.product_head_image);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_type_name = (TextView) itemView.findViewById(R.id.product_type_name);
            product_price = (TextView) itemView.findViewById(R.id.product_price);
            to_comment = (TextView) itemView.findViewById(R.id.to_comment);
        }
    }
}
