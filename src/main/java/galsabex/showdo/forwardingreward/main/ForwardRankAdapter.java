/*
 * Binds product rows for a rank list in a RecyclerView adapter built on BaseRecyclerAdapter, using
 * a single view type. onCreate inflates each row into a MyHolder. onBind fills it from a
 * ProductCategoryBean.ListBean with the product image, a shortened name, a price or sold-out
 * label, the play count, the user avatar and one certification badge. Tapping the product image
 * opens ProductDetailNewActivity with the product id and play count. Each tap is reported to
 * ViewOnClickListenerAspectj through the static join point built when the class loads.
 */
package galsabex.showdo.forwardingreward.main;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop2.bean.ProductCategoryBean;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;

public class ForwardRankAdapter extends BaseRecyclerAdapter<ProductCategoryBean.ListBean, ForwardRankAdapter.MyHolder> {

    // 埋点用的切点信息
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ForwardRankAdapter.java", ForwardRankAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "galsabex.showdo.forwardingreward.main.ForwardRankAdapter$1", "android.view.View", "v", "",
                "void"), 96);
    }

    @Override
    public MyHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forward_rank, parent, false);
        return new MyHolder(layout);
    }

    @Override
    public void onBind(MyHolder viewHolder, int realPosition, final ProductCategoryBean.ListBean data) {
        // A null or empty image URL skips loading, so the view keeps whatever it showed before.
        String head_image_str = data.getProduct_head_image();
        if (head_image_str != null && !"".equals(head_image_str)) {
            ImageLoader.getInstance().displayImage(head_image_str, viewHolder.header_img);
        }
        String product_name_str = data.getProduct_name();
        try {
            // Names longer than 34 characters are cut to 34 plus "...", so a 40-character name
            // shows as 37 characters. A null name throws inside the try, the exception is ignored
            // and null reaches setText.
            if (product_name_str.length() > 34) {
                product_name_str = product_name_str.substring(0, 34) + "...";
            }
        } catch (Exception e) {

        }
        viewHolder.product_name.setText(product_name_str);
        String price = data.getMin_price();
        price = Utils.jiequ_new(price);
        String product_total_str = data.getProduct_total();


        // A null total counts as 0, so the row shows as sold out. A non-numeric total makes
        // parseInt throw NumberFormatException, which nothing here catches.
        int product_total = 0;
        if (product_total_str != null) {
            product_total = Integer.parseInt(product_total_str);
        }
        if (product_total > 0) {
            // A stock above zero gets a black price strip with the price. Zero or less gets the
            // pink strip with the sold-out string.
            viewHolder.square_list_price_rel.setBackgroundColor(Color.parseColor("#ff000000"));
            viewHolder.price.setText("¥ " + price);
        } else {
            viewHolder.square_list_price_rel.setBackgroundColor(Color.parseColor("#F83269"));
            viewHolder.price.setText(mContext.getString(R.string.product_detail_buy_over));
        }
        // A new listener replaces the old one on each bind, so the row opens the item that was
        // bound to it last.
        viewHolder.header_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
                    try {
                        Intent intent = new Intent(mContext, ProductDetailNewActivity.class);
                        intent.putExtra("total", data.getVideo_play_count());
                        intent.putExtra("product_id", data.getProduct_id());
                        mContext.startActivity(intent);
                    } finally {
                        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        // The play count appears both here and in the intent extra the click sends.
        viewHolder.play_count.setText("播放 " + data.getVideo_play_count());
        //头像
        if (data.getUser().getAvatar() != null && !"".equals(data.getUser().getAvatar())) {
            ImageLoader.getInstance().displayImage(data.getUser().getAvatar(), viewHolder.my_avatar);
        }
        //认证

        if ("1".equals(data.getUser().getCertification().getIf_vip()) || "1".equals(data.getUser().getCertification().getIf_celebrity_vip()) || "1".equals(data.getUser().getCertification().getIf_official_vip())) {
            // All three badges are reset in every branch, so when several flags are "1" the last
            // check wins. Official beats celebrity, which beats vip: vip and official both "1"
            // show only the official badge.
            if ("1".equals(data.getUser().getCertification().getIf_vip())) {
                viewHolder.if_vip.setVisibility(View.VISIBLE);
                viewHolder.if_celebrity_vip.setVisibility(View.GONE);
                viewHolder.if_official_vip.setVisibility(View.GONE);
            }
            if ("1".equals(data.getUser().getCertification().getIf_celebrity_vip())) {
                viewHolder.if_vip.setVisibility(View.GONE);
                viewHolder.if_celebrity_vip.setVisibility(View.VISIBLE);
                viewHolder.if_official_vip.setVisibility(View.GONE);
            }
            if ("1".equals(data.getUser().getCertification().getIf_official_vip())) {
                viewHolder.if_vip.setVisibility(View.GONE);
                viewHolder.if_celebrity_vip.setVisibility(View.GONE);
                viewHolder.if_official_vip.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding all badges matters because holders are reused; otherwise a row could keep a
            // previous user's badge.
            viewHolder.if_vip.setVisibility(View.GONE);
            viewHolder.if_celebrity_vip.setVisibility(View.GONE);
            viewHolder.if_official_vip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initialAdapter() {

    }

    @Override
    protected int getItemType(int position) {
        // Every row uses the same view type, so onCreate ignores viewType.
        return 0;
    }

    protected static class MyHolder extends BaseRecyclerAdapter.Holder {
        public ImageView header_img;
        public TextView product_name, price;
        public RelativeLayout square_list_price_rel, sortLayout, user_image;
        public TextView play_count;
        public ImageView my_avatar, if_vip, if_official_vip, if_celebrity_vip;

        /**
         * Looks up each row view once by id through findView, so onBind does no further lookups.
         */
        protected MyHolder(View itemView) {
            super(itemView);
            header_img = (ImageView) findView(R.id.square_list_header_img);
            product_name = (TextView) findView(R.id.square_list_product_name);
            price = (TextView) findView(R.id.square_list_price);
            square_list_price_rel = (RelativeLayout) findView(R.id.square_list_price_rel);
            sortLayout = (RelativeLayout) findView(R.id.sort_search_layout);
            play_count = (TextView) findView(R.id.discover_around_time);
            my_avatar = (ImageView) findView(R.id.main_page_my_avatar);
            if_vip = (ImageView) findView(R.id.main_page_my_avatar_geren);
            if_official_vip = (ImageView) findView(R.id.main_page_my_image_guanfang);
            if_celebrity_vip = (ImageView) findView(R.id.main_page_my_image_daren);
            user_image = (RelativeLayout) findView(R.id.discover_my_avatar_layout);
        }

    }
}
