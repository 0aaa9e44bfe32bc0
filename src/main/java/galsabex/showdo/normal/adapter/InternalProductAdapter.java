/*
 * A RecyclerView adapter that turns a list of internal product beans into rows. Each row shows an
 * image, a shortened name, a price, an optional forward reward, a source icon and a divider on the
 * last row. Tapping a row opens the product detail screen when the product type is 1, and a
 * third-party page otherwise. The context and list come from the constructor and are read on every
 * bind and click.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.normal.bean.NormalDetailMsg;
import galsabex.showdo.pay.common.PayConstants;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.view.common.HtmlThirdActivity;

public class InternalProductAdapter extends RecyclerView.Adapter<InternalProductAdapter.InternalProductViewhodler> {

    public LayoutInflater mInflater;
    public Context mContext;
    public List<NormalDetailMsg.InternalProductsBean> mList;
    public Handler mHandler;

    public InternalProductAdapter(Context mContext, List<NormalDetailMsg.InternalProductsBean> list, Handler mHandler) {
        this.mContext = mContext;
        this.mList = list;
        this.mHandler = mHandler;
        // The inflater is built once from the given context and reused by every onCreateViewHolder
        // call.
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Looks up each child view once per inflated row, so repeated binds of a recycled row skip
     * findViewById.
     */
    class InternalProductViewhodler extends RecyclerView.ViewHolder {
        public View
                view_line;
        public LinearLayout
                internal_products_layout;
        public ImageView
                product_head_image,//商品头像
                product_source//商品来源
                ;
        public TextView
                product_name,//商品名称
                product_price,//商品价格
                forward_price;//转发奖励金额

        public InternalProductViewhodler(View itemView) {
            super(itemView);
            view_line = itemView.findViewById(R.id.view_line);
            internal_products_layout = (LinearLayout) itemView.findViewById(R.id.internal_products_layout);
            product_head_image = (ImageView) itemView.findViewById(R.id.product_head_image);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_price = (TextView) itemView.findViewById(R.id.product_price);
            forward_price = (TextView) itemView.findViewById(R.id.forward_price);
            product_source = (ImageView) itemView.findViewById(R.id.product_source);
        }
    }

    @Override
    public InternalProductViewhodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself, while the parent still
        // supplies layout parameters.
        return new InternalProductViewhodler(mInflater.inflate(R.layout.item_internal_products_2_8_0, parent, false));
    }

    @Override
    public void onBindViewHolder(InternalProductViewhodler holder, int position) {
        // The bean is final so the click listener can read it when the row is tapped, not only
        // when it is bound.
        final NormalDetailMsg.InternalProductsBean bean = mList.get(position);
        String headImage = bean.getProduct_head_image();
        // A null or empty URL skips loading, and the image view keeps whatever a recycled holder
        // last showed.
        if (headImage != null && !"".equals(headImage)) {
            ImageLoader.getInstance().displayImage(headImage, holder.product_head_image);
        }
        final String product_id = bean.getProduct_id();//商品ID
        holder.internal_products_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //类型 1 打开商品详情，否则打开第三方页面
                if (bean.getProduct_type() == 1) {
                    Intent intent = new Intent(mContext, ProductDetailNewActivity.class);
                    // Writes the current payer user ID into the shared static field before the
                    // detail screen starts, so that screen can read it.
                    Constants.forward_charge_uid = PayConstants.user_id;//记录当前用户ID
                    intent.putExtra("product_id", product_id);
                    intent.putExtra("from_disanfang", true);
                    mContext.startActivity(intent);
                } else {
                    // The source string is parsed only at click time, so a non-numeric value
                    // throws here rather than during binding.
                    HtmlThirdActivity.open(Integer.parseInt(bean.getProduct_source()), mContext, bean.getProduct_url(), bean.getProduct_scheme_url(), bean.getProduct_id());
                }
            }
        });
        String product_name = bean.getProduct_name();//商品名称
        // A name longer than 26 characters is cut, so a 30-character name shows its first 26 plus
        // "...". A null name would throw here.
        if (product_name.length() > 26) {
            product_name = product_name.substring(0, 26) + "...";
        }
        holder.product_name.setText(product_name);
        //售价元
        String product_price = bean.getProduct_price();
        // A null price skips formatting, and the concatenation below then shows the text null
        // after the currency sign.
        if (product_price != null) {
            product_price = Utils.jiequ_new(product_price);
        }
        holder.product_price.setText("¥ " + product_price);
        //转发奖励
        String forward_price = String.valueOf(bean.getForward_price());

        // Zero or less hides the reward line.
        if (Float.parseFloat(forward_price) > 0) {
            // Only a positive reward is formatted and shown. For example, 0.0 fails the check and
            // the line is hidden.
            forward_price = Utils.jiequ_new(forward_price);
            holder.forward_price.setVisibility(View.VISIBLE);
            holder.forward_price.setText("转发奖励 " + forward_price + "元");
        } else {
            holder.forward_price.setVisibility(View.GONE);
        }

        // A value of 0 hides the icon, and 1 to 3 each pick one drawable. Any other value makes
        // the view visible without setting a new image.
        int wrn = Integer.parseInt(bean.getProduct_source());//商品你来源
        //1：淘宝，2：京东，3：亚马逊
        if (wrn == 0) {
            holder.product_source.setVisibility(View.GONE);
        } else {
            holder.product_source.setVisibility(View.VISIBLE);
            if (wrn == 1) {
                //现实淘宝图标
                holder.product_source.setImageResource(R.drawable.disanfang_tb2x);
            } else if (wrn == 2) {
                //现实京东图标
                holder.product_source.setImageResource(R.drawable.disanfang_jd2x);
            } else if (wrn == 3) {
                //现实亚马逊图标
                holder.product_source.setImageResource(R.drawable.disanfnag_amazon2x);
            }
        }
        // Both branches set visibility, because recycled holders would otherwise keep the state of
        // a previous position.
        if (position == mList.size() - 1) {
            //最后一跳显示分割线 否则 不显示
            holder.view_line.setVisibility(View.VISIBLE);
        } else {
            holder.view_line.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The count is read from the list on each call, so it follows changes to the shared list.
        return mList.size();
    }
}
