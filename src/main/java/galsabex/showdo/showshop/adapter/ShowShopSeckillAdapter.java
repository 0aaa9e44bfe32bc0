/*
 * Shows sale items in a single-layout list on top of BaseRecycleViewAdapter, which calls
 * onCreateViewHolderA and onBindViewHolderA. Each row fills a ShowShopSeckillHolder from one
 * SeckillModel in the inherited datas list: image, name, stock, regular price, spike price and a
 * begin-to-end time. Tapping a row does not navigate itself but posts message 10 with the product
 * id to the handler.
 */
package galsabex.showdo.showshop.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.showshop.bean.SeckillModel;
import galsabex.showdo.showshop.holder.ShowShopSeckillHolder;

public class ShowShopSeckillAdapter extends BaseRecycleViewAdapter<SeckillModel> {

    private Context context;
    private LayoutInflater inflater;
    private Handler handler;

    public ShowShopSeckillAdapter(Context context, List<SeckillModel> datas, Handler handler) {
        this.context = context;
        // datas is inherited from BaseRecycleViewAdapter and holds the caller's list by reference.
        this.datas = datas;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemType(int position) {
        // Always 0, so every row uses the same layout and holder.
        return 0;
    }

    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
        final ShowShopSeckillHolder mHolder = (ShowShopSeckillHolder) holder;
        final SeckillModel model = datas.get(position);
        // Null or empty image URLs are skipped and the image view keeps its current content.
        String url = model.getProduct_head_image();
        if (url != null && !"".equals(url))
            ImageLoader.getInstance().displayImage(url, mHolder.product_head_image);

        mHolder.show_shop_seckill_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击的时候发送返回详情页面
                Message msg = new Message();
                // The what value 10 marks a row tap, and obj carries the product id for the
                // handler to act on.
                msg.what = 10;
                msg.obj = model.getProduct_id();
                handler.sendMessage(msg);
            }
        });
        mHolder.product_name.setText(model.getProduct_name());
        mHolder.stock.setText("库存 " + model.getStock());
        // Colour resource handed to the price view's own setLineColor; the spike price below gets
        // no such line.
        mHolder.product_price.setLineColor(R.color.red_1_9);
        mHolder.product_price.setText(context.getString(R.string.renminbi) + " " + model.getProduct_price());
        mHolder.spike_price.setText(context.getString(R.string.renminbi) + " " + model.getSpike_price());
        // Both ends go through Utils.timeConvertStr and are joined by " 至 ".
        mHolder.spike_time.setText(Utils.timeConvertStr(model.getSpike_begintime()) + " 至 " + Utils.timeConvertStr(model.getSpike_endtime()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_showshop_seckill, parent, false);
        ShowShopSeckillHolder mViewHolder = new ShowShopSeckillHolder(view);
        return mViewHolder;
    }
}
