/*
 * Lists collected products and, on a row tap, hands a product bean to the Handler. Each bind hides
 * the reward and source views, loads the product image and fills in the name and price. The click
 * builds a NormalMsg.InternalProductsBean from the model and posts it as what 3.
 */
package galsabex.showdo.my.adapter.collection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.my.bean.MyCollectionModel;
import galsabex.showdo.my.holder.collection.MyCollectionProductHolder;
import galsabex.showdo.normal.bean.NormalMsg;

/**
 * 收藏带货
 */

public class MyCollectionProductAdapter extends BaseRecycleViewAdapter<MyCollectionModel> {

    private Context context;
    private LayoutInflater inflater;
    private Handler handler;

    /**
     * Unlike the other adapters, this constructor takes no list; binding reads the inherited datas
     * field, so it must hold the items by the time rows are bound.
     */
    public MyCollectionProductAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder viewholder,
                                     final int position) {
        MyCollectionProductHolder holder = (MyCollectionProductHolder) viewholder;
        final MyCollectionModel item = datas.get(position);
        // Both views are hidden on every bind, so this list never shows a reward or a source.
        holder.forward_price.setVisibility(View.GONE);
        holder.product_source.setVisibility(View.GONE);
        //商品图片
        String head_image_str = item.getProduct_head_image();
        ImageLoader.getInstance().displayImage(head_image_str, holder.product_head_image);
        //商品名字
        holder.product_name.setText(item.getProduct_name());
        //商品价格
        holder.product_price.setText("￥ "  + item.getMin_price());

        // The whole row is the tap target. The bean copies the name, image, id as a string (e.g. 7
        // gives "7") and min price, and sets source 0 and an empty nickname.
        holder.internal_products_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalMsg.InternalProductsBean serializable = new NormalMsg.InternalProductsBean();
                //商品名字
                serializable.setProduct_name(item.getProduct_name());
                //商品图片
                serializable.setProduct_head_image(item.getProduct_head_image());
                //商品id
                serializable.setProduct_id(String.valueOf(item.getProduct_id()));
                //商品价格
                serializable.setProduct_price(item.getMin_price());
                //商品来源
                serializable.setProduct_source(0);
                //好友昵称
                serializable.setNick_name("");
                //发送消息
                Message message = new Message();
                message.what = 3;
                message.obj = serializable;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup viewGroup,
                                                     int viewType) {
        View mView;
        MyCollectionProductHolder holder;
        mView = inflater.inflate(R.layout.item_tird_product, viewGroup, false);
        holder = new MyCollectionProductHolder(mView);
        return holder;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
