/*
 * Binds a mixed list of collected videos into a RecyclerView with two row layouts. Beans whose
 * type is "1" use the product layout, which shows price, forwarding reward and a sold-out badge.
 * All other beans use the plain layout. getItemType picks the type from each bean,
 * onCreateViewHolderA inflates the matching holder, and onBindViewHolderA casts the holder back
 * and fills it, so all three must agree on the values 1 and 2. Taps are not acted on here: each
 * cover or heart tap is posted as a Message to the Handler given at construction, with its own
 * what codes per row type.
 */
package galsabex.showdo.my.adapter.collection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import galsabex.showdo.my.bean.NewMyCollectionModel;

/**
 * Items are read from the inherited datas list. The constructor points that list at the caller's
 * list object, not a copy, so changes the caller makes to it show up on the next bind.
 */
public class MyCollectionAdater extends BaseRecycleViewAdapter<NewMyCollectionModel.ListBean> {
    public LayoutInflater mInflater;
    public Context mContext;
    public Handler mHandler;

    public MyCollectionAdater(Context context, Handler handler, List<NewMyCollectionModel.ListBean> beanList) {
        this.mContext = context;
        this.mHandler=handler;
        this.datas = beanList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Sets the collected flag of the bean at posi: flag 0 stores 0 and any other flag stores 1, so
     * flag 2 still marks it collected. It changes only the model and calls no notify method, so
     * the heart icon changes only when that row is bound again.
     */
    public void setDatasItem(int posi, int flag) {
        if (flag==0){ //未收藏
            this.datas.get(posi).setIs_collect(0);
        }else{  //收藏成功
            this.datas.get(posi).setIs_collect(1);
        }
    }

    /**
     * Views for product rows (type 1), inflated from item_collection_product; it adds the price,
     * reward and sold-out views to the fields the plain holder has.
     */
    class MyCollectionProductHolder extends RecyclerView.ViewHolder {
        public ImageView header_image; //视频封面

         public ImageView cancelFavorite; //取消收藏

         public TextView min_price; //最低价格
         public TextView forward_price; //转发奖励
         public TextView sold_out; //售空标签

         public TextView video_name; //视频标题
         public TextView video_time; //视频时长
        public TextView video_play_count; //视频播放次数

        public MyCollectionProductHolder(View itemView) {
            super(itemView);
            header_image = (ImageView) itemView.findViewById(R.id.header_image);
            cancelFavorite = (ImageView) itemView.findViewById(R.id.cancelFavorite);
            min_price = (TextView) itemView.findViewById(R.id.min_price);
            forward_price = (TextView) itemView.findViewById(R.id.forward_price);
            sold_out = (TextView) itemView.findViewById(R.id.sold_out);
            video_name = (TextView) itemView.findViewById(R.id.video_name);
            video_time = (TextView) itemView.findViewById(R.id.video_time);
            video_play_count = (TextView) itemView.findViewById(R.id.video_play_count);
        }
    }

    /**
     * Views for plain rows, inflated from item_collection_normal; it has no price views, so only
     * the type-1 branch of the bind touches those.
     */
    class MyCollectionNormalHolder extends RecyclerView.ViewHolder {
        public ImageView header_image; //视频封面

         public ImageView cancelFavorite; //取消收藏

         public TextView video_name; //视频标题
         public TextView video_time; //视频时长
         public TextView video_play_count; //视频播放次数

        public MyCollectionNormalHolder(View itemView) {
            super(itemView);
            header_image = (ImageView) itemView.findViewById(R.id.header_image);
            cancelFavorite = (ImageView) itemView.findViewById(R.id.cancelFavorite);
            video_name = (TextView) itemView.findViewById(R.id.video_name);
            video_time = (TextView) itemView.findViewById(R.id.video_time);
            video_play_count = (TextView) itemView.findViewById(R.id.video_play_count);
        }
    }

    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
        // The click listeners below capture this bean and read its is_collect when tapped, not
        // when bound, so a setDatasItem call in between changes which message a tap sends.
        final NewMyCollectionModel.ListBean bean = datas.get(position);
        // The cast below relies on onCreateViewHolderA having built a product holder for type 1;
        // both use the same type values, which keeps them in step.
        if (getItemType(position) == 1) { //带货套系
            MyCollectionProductHolder productHolder = (MyCollectionProductHolder) holder;
            //视频封面
            ImageLoader.getInstance().displayImage(bean.getHeader_image(), productHolder.header_image);
            //视频标题
            productHolder.video_name.setText(bean.getVideo_name());
            //是否售罄 大于0：可售 否则售罄
            if (Integer.parseInt(bean.getProduct_total()) > 0) {
                //不售空
                productHolder.sold_out.setVisibility(View.GONE);
                // Stock above zero hides the sold-out badge and shows the price. Both visibilities
                // are set each time because a recycled holder may still carry the sold-out state.
                productHolder.min_price.setVisibility(View.VISIBLE);
                //是否有转发奖励
                if (bean.getForward_price() > 0) {
                    //有
                    productHolder.forward_price.setVisibility(View.VISIBLE);
                    // Price with a yuan sign, e.g. a min price of 99 gives "￥ 99"; a forward price
                    // of 5 gives "转发奖励 5元".
                    productHolder.min_price.setText("￥ " + bean.getMin_price());
                    productHolder.forward_price.setText("转发奖励 "+ bean.getForward_price() + "元");
                } else {
                    //没有
                    productHolder.forward_price.setVisibility(View.GONE);
                    productHolder.min_price.setText("￥ " + bean.getMin_price());
                }
            } else {
                //售空
                productHolder.sold_out.setVisibility(View.VISIBLE);
                productHolder.min_price.setVisibility(View.GONE);
                productHolder.forward_price.setVisibility(View.GONE);
            }
            //是否收藏 0：未被收藏 1：被收藏
            if (bean.getIs_collect() == 1) {//收藏
                // A collected flag of 1 shows the filled heart; any other value, not only 0, shows
                // the empty one.
                productHolder.cancelFavorite.setBackgroundResource(R.drawable.like3x);
            } else {
                productHolder.cancelFavorite.setBackgroundResource(R.drawable.unlike3x);
            }
            //视频时长
            productHolder.video_time.setText(bean.getVideo_time());
            //视频播放次数
            productHolder.video_play_count.setText(String.valueOf(bean.getVideo_play_count()));
            // Tapping the cover posts what 10 with the bean id as a string, e.g. id 42 gives obj
            // "42"; plain rows use 11 instead.
            productHolder.header_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message message = new Message();
                    message.what = 10;
                    //视频ID
                    message.obj = String.valueOf(bean.getId());
                    mHandler.sendMessage(message);
                }
            });
            productHolder.cancelFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap counts only when Utils.isOnNoDoubleClick() returns true; otherwise
                    // nothing is sent.
                    if (Utils.isOnNoDoubleClick()){
                        // Collected beans post what 20 (uncollect) and others post 21 (collect).
                        // arg1 is the position captured at this bind and obj is the bean itself.
                        // The flag is left unchanged here.
                        if (bean.getIs_collect()==1){ //收藏商品，取消收藏商品
                            Message msg = new Message();
                            msg.what = 20;
                            msg.arg1 = position;
                            msg.obj=bean;
                            mHandler.sendMessage(msg);
                        }else{ //未收藏商品，收藏商品
                            Message msg = new Message();
                            msg.what = 21;
                            msg.arg1 = position;
                            msg.obj=bean;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            });
        } else { //日常视频
            MyCollectionNormalHolder normalHolder = (MyCollectionNormalHolder) holder;
            //视频封面
            ImageLoader.getInstance().displayImage(bean.getHeader_image(), normalHolder.header_image);
            //视频标题
            normalHolder.video_name.setText(bean.getVideo_name());
            //视频时长
            normalHolder.video_time.setText(bean.getVideo_time());
            //视频播放次数
            normalHolder.video_play_count.setText(String.valueOf(bean.getVideo_play_count()));
            //是否收藏 0：未被收藏 1：被收藏
            if (bean.getIs_collect() == 1) {//收藏
                normalHolder.cancelFavorite.setBackgroundResource(R.drawable.like3x);
            } else {
                normalHolder.cancelFavorite.setBackgroundResource(R.drawable.unlike3x);
            }
            normalHolder.header_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message message = new Message();
                    // Cover taps on plain rows use what 11, so the receiver can tell them apart
                    // from product rows, which send 10.
                    message.what = 11;
                    //视频ID
                    message.obj = String.valueOf(bean.getId());
                    mHandler.sendMessage(message);
                }
            });
            normalHolder.cancelFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isOnNoDoubleClick()){
                        // Same toggle as on product rows, but with what 90 (uncollect) and 91
                        // (collect).
                        if (bean.getIs_collect()==1){ //收藏商品，取消收藏商品
                            Message msg = new Message();
                            msg.what = 90;
                            msg.arg1 = position;
                            msg.obj=bean;
                            mHandler.sendMessage(msg);
                        }else{ //未收藏商品，收藏商品
                            Message msg = new Message();
                            msg.what = 91;
                            msg.arg1 = position;
                            msg.obj=bean;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemType(int position) {
        // "1".equals avoids a NullPointerException when type is null; null or any other string
        // falls to type 2.
        if ("1".equals(datas.get(position).getType())) { //带货视频
            return 1;
        } else { //日常视频
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        // viewType 1 gives the product holder; every other value, including the 2 from
        // getItemType, gives the plain one.
        if (viewType == 1) {
            View productView = mInflater.inflate(R.layout.item_collection_product, parent, false);
            return new MyCollectionProductHolder(productView);
        } else {
            View normalView = mInflater.inflate(R.layout.item_collection_normal, parent, false);
            return new MyCollectionNormalHolder(normalView);
        }
    }
}
