/*
 * Binds the product entries held in the base class's datas list to rows built from one layout,
 * each showing image, name, price and, when positive, a forwarding reward. onCreateViewHolderA
 * inflates a MyProductHolder per row and onBindViewHolderA fills it. A tap on a row copies the
 * product into a NormalMsg.InternalProductsBean and sends it to the constructor's Handler as
 * message 3.
 */
package galsabex.showdo.my.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.my.bean.MyPageVideoModel;
import galsabex.showdo.my.holder.mainpage.MyProductHolder;
import galsabex.showdo.normal.bean.NormalMsg;

/**
 * 我的商品列表Adapter
 */

public class MyProductAdapter extends BaseRecycleViewAdapter<MyPageVideoModel> {

    /**
     * Created once in the constructor and reused for every row inflation.
     */
    public LayoutInflater mInflater;
    public Context mContext;
    /**
     * Receives what 3 with the product bean in obj each time a row is tapped.
     */
    public Handler mHandler;

    /**
     * 构造方法
     *
     * @param mContext
     */
    public MyProductAdapter( Context mContext, Handler mHandler) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        mInflater = LayoutInflater.from(mContext);
    }

    /*
    * 绑定
    * */
    @RequiresApi(api = 24)
    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
        final MyPageVideoModel item = datas.get(position);
        MyProductHolder myProductHolder = (MyProductHolder) holder;

        // The source label is always hidden in this list.
        myProductHolder.product_source.setVisibility(View.GONE);

        String headImageStr = item.getProduct_head_image();
        // The image is loaded only for a non-empty URL; an exception while starting the load is
        // printed and the rest of the row still binds.
        if (headImageStr != null && !"".equals(headImageStr)) {
            try {
                ImageLoader.getInstance().displayImage(headImageStr, myProductHolder.product_head_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        myProductHolder.product_name.setText(item.getProduct_name());
        myProductHolder.product_price.setText("￥ " + item.getProduct_price());

        double forward_charge = item.getForward_price();
        // Zero or negative rewards hide the label.
        if (forward_charge > 0) {
            myProductHolder.forward_price.setVisibility(View.VISIBLE);
            String price_str = "转发奖励 " + Utils.jiequ_new("" + forward_charge)+mContext.getString(R.string.yuan);
            // The size shrinks as the label grows: over 9 characters gives 8dp, 6 to 9 gives 10dp,
            // otherwise 12dp, each turned into pixels by Utils.dip2px and applied as
            // COMPLEX_UNIT_PX. The prefix alone is five characters, so 12dp applies only when both
            // the formatted amount and the unit string are empty.
            if (price_str.length() > 9) {
                myProductHolder.forward_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(mContext, 8));
            }else if(price_str.length() > 5){
                myProductHolder.forward_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(mContext, 10));
            }else {
                myProductHolder.forward_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(mContext, 12));
            }
            myProductHolder.forward_price.setText(price_str);
        } else {
            myProductHolder.forward_price.setVisibility(View.GONE);
        }

        myProductHolder.internal_products_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //把商品信息交给Handler处理
                NormalMsg.InternalProductsBean bean = new NormalMsg.InternalProductsBean();
                bean.setProduct_name(item.getProduct_name());
                bean.setProduct_head_image(item.getProduct_head_image());
                bean.setProduct_id(String.valueOf(item.getProduct_id()));
                bean.setProduct_price(item.getProduct_price());
                bean.setProduct_source(0);
                bean.setNick_name("");

                Message message = new Message();
                message.what = 3;
                message.obj = bean;
                mHandler.sendMessage(message);
            }
        });

    }

    @Override
    public int getItemType(int position) {
        // Every position reports type 0, so all rows share one layout and holder class.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout params from parent without
        // adding the view, which RecyclerView adds itself.
        View mView = mInflater.inflate(R.layout.item_tird_product, parent, false);
        MyProductHolder holder = new MyProductHolder(mView);
        return holder;
    }
}
