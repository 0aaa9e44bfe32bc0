/*
 * Binds saved-collection entries into one of two card layouts: product cards for type 3 and topic
 * cards for type 4. The type is fixed by the constructor's argument. getItemType reports that one
 * type for every row, so onCreate inflates the matching layout. onBind then fills only the views
 * that belong to that layout. MyHolder looks up the view ids of both layouts, and onBind reads
 * only the fields for the adapter's own type.
 */
package galsabex.showdo.my;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.my.bean.NewMyCollectionModel;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;

public class MyCollectionAdapter extends BaseRecyclerAdapter<NewMyCollectionModel.ListBean, MyCollectionAdapter.MyHolder> {

   /**
    * Fixed for the adapter's whole life. 3 selects product cards and 4 selects topic cards; any
    * other value inflates no layout and binds nothing.
    */
   private  int mAdaterType = 0;

    /**
     * mContext is the inherited field that onBind later uses for dip2px and for string resources,
     * so it must be set here before any row is bound.
     */
    public MyCollectionAdapter(Context context, int type) {
        mContext = context;
        mAdaterType = type;
    }

    @Override
    protected void initialAdapter() {

    }

    @Override
    protected int getItemType(int position) {
        // Every row gets the same type, so one adapter never mixes product and topic cards.
        return mAdaterType;
    }

    @Override
    public MyHolder onCreate(ViewGroup parent, int viewType) {

        View layout = null;
        if (viewType == 3) {
            // Passing parent with attachToRoot false gives the view the parent's layout params
            // while leaving RecyclerView to attach it itself.
            layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_product, parent, false);
        } else if (viewType == 4) {
            layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_topic, parent, false);
        }
        return new MyHolder(layout);
    }

    /**
     * RequiresApi only informs lint that this method targets API 24 or later; it adds no runtime
     * check.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBind(MyHolder viewHolder, int RealPosition, NewMyCollectionModel.ListBean data) {

        if (mAdaterType == 3) {
            // Universal Image Loader fetches the URL asynchronously into the view, so a recycled
            // holder gets a fresh request on each bind.
            ImageLoader.getInstance().displayImage(data.getHeader_image(), viewHolder.header_image);
            viewHolder.video_name.setText(data.getVideo_name());
            // Only items whose type string is "1" show prices and the product view count; any
            // other type hides both price views and shows the normal view count instead.
            if (data.getType() != null && "1".equals(data.getType())) {
                viewHolder.min_price.setVisibility(View.VISIBLE);

                // A positive forward price shows the reward label, and the minimum price goes
                // through Utils.jiequ_new; otherwise the label is hidden and the minimum price is
                // shown as received.
                if (data.getForward_price() > 0) {
                    viewHolder.forward_price.setVisibility(View.VISIBLE);
                    viewHolder.min_price.setText("￥ " + Utils.jiequ_new(data.getMin_price()));
                    // Builds the reward label as "转发奖励 " (forward reward), then the amount, then
                    // "元" (yuan).
                    String price_str = "转发奖励 " + Utils.jiequ_new(Utils.jiequ_new(String.valueOf(data.getForward_price()))) + "元";
                    if (price_str.length() > 5) {
                        // setTextSize takes pixels here, so dip2px converts the dp size for the
                        // screen density.
                        viewHolder.forward_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(mContext, 8));
                    } else if (price_str.length() > 9) {
                        viewHolder.forward_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(mContext, 6));
                    } else {
                        viewHolder.forward_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(mContext, 10));
                    }
                    viewHolder.forward_price.setText(price_str);
                } else {
                    viewHolder.forward_price.setVisibility(View.GONE);
                    viewHolder.min_price.setText("￥ " + data.getMin_price());
                }

                if (Integer.parseInt(data.getProduct_total()) > 0) {
                }

                // The count is converted to a string before Utils.jiequ_wan formats it.
                viewHolder.video_play_count.setText(Utils.jiequ_wan(String.valueOf(data.getProduct_views_count())));

            } else {
                viewHolder.min_price.setVisibility(View.GONE);
                viewHolder.forward_price.setVisibility(View.GONE);
                viewHolder.video_play_count.setText(Utils.jiequ_wan(String.valueOf(data.getNormal_views_count())));
            }


        } else if (mAdaterType == 4) {
            ImageLoader.getInstance().displayImage(data.getHead_image(), viewHolder.head_image);
            // TextUtils.isEmpty covers both null and "", so a missing title hides the view instead
            // of showing a bare "#".
            if (!TextUtils.isEmpty(data.getTitleName())) {
                viewHolder.head_title.setVisibility(View.VISIBLE);
                viewHolder.head_title.setText("#" + data.getTitleName());
            } else {
                viewHolder.head_title.setVisibility(View.GONE);
            }
            String joinPopulation_str;
            String forwarNumber_str;
            String contentNumber_str;
            String attentionNumber_str;
            int joinPopulation = data.getJoinPopulation();
            int forwarNumber = data.getForwarNumber();
            int contentNumber = data.getContentNumber();
            int attentionNumber = data.getAttentionNumber();
            // Counts strictly above 10000 are divided by 10000 and formatted through the
            // R.string.wan pattern, so 25000 passes 2.5. Exactly 10000 fails the check and is
            // shown as "10000".
            if (joinPopulation > 10000) {
                double joinPopulation_double = (joinPopulation) / 10000D;
                joinPopulation_str = String.format(mContext.getResources().getString(R.string.wan), joinPopulation_double);
            } else {
                joinPopulation_str = String.valueOf(joinPopulation);
            }
            if (forwarNumber > 10000) {
                double forwarNumber_double = forwarNumber / 10000D;
                forwarNumber_str = String.format(mContext.getResources().getString(R.string.wan), forwarNumber_double);
            } else {
                forwarNumber_str = String.valueOf(forwarNumber);
            }
            if (contentNumber > 10000) {
                double contentNumber_double = contentNumber / 10000D;
                contentNumber_str = String.format(mContext.getResources().getString(R.string.wan), contentNumber_double);
            } else {
                contentNumber_str = String.valueOf(contentNumber);
            }
            if (attentionNumber > 10000) {
                double abttentionNumber_double = attentionNumber / 10000D;
                attentionNumber_str = String.format(mContext.getResources().getString(R.string.wan), abttentionNumber_double);
            } else {
                attentionNumber_str = String.valueOf(attentionNumber);
            }

            // Each count gets a fixed label: 参与 (joined), 转发 (forwarded), 内容 (content) and 喜欢
            // (liked).
            viewHolder.head_canyu_count.setText("参与 " + joinPopulation_str);
            viewHolder.head_share_count.setText("转发 " + forwarNumber_str);
            viewHolder.head_content_count.setText("内容 " + contentNumber_str);
            viewHolder.head_like_count.setText("喜欢 " + attentionNumber_str);



            // A null or empty description hides the view, so a row recycled from another topic
            // keeps no stale text.
            if (data.getTopicDescription() != null && !"".equals(data.getTopicDescription())) {
                viewHolder.head_content_des.setVisibility(View.VISIBLE);
                viewHolder.head_content_des.setText(data.getTopicDescription());
            } else {
                viewHolder.head_content_des.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Serves both layouts, so some fields never find a view; only the onBind branch for the
     * adapter's type reads them.
     */
    protected static class MyHolder extends BaseRecyclerAdapter.Holder {
        ImageView header_image;
        ImageView cancelFavorite;
        TextView min_price;
        TextView forward_price;
        TextView video_name;
        TextView video_play_count;
        ImageView head_image;
        TextView head_canyu_count;
        TextView head_share_count;
        TextView head_content_count;
        TextView head_like_count;
        TextView head_content_des;
        TextView head_title;
        TextView sold_out;

        protected MyHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id missing from the inflated layout, so in a topic
            // card these product fields stay null.
            header_image = (ImageView) itemView.findViewById(R.id.header_image);
            cancelFavorite = (ImageView) itemView.findViewById(R.id.cancelFavorite);
            min_price = (TextView) itemView.findViewById(R.id.min_price);
            forward_price = (TextView) itemView.findViewById(R.id.forward_price);
            video_name = (TextView) itemView.findViewById(R.id.video_name);
            video_play_count = (TextView) itemView.findViewById(R.id.video_play_count);
            head_image = findView(R.id.head_image);
            head_canyu_count = findView(R.id.head_canyu_count);
            head_share_count = findView(R.id.head_share_count);
            head_content_count = findView(R.id.head_content_count);
            head_like_count = findView(R.id.head_like_count);
            head_content_des = findView(R.id.head_content_des);
            head_title = findView(R.id.head_title);
        }
    }


}
