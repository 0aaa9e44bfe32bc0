/*
 * Binds product category list entries into product cards that show a cover image, a trimmed name,
 * a price or sold-out label, a play count, the owner's avatar and at most one certification badge.
 * onBind reads each entry's fields and picks colors and texts from the stock total. It also wires
 * the cover so a tap opens the product detail screen with the product id and play count. Images
 * load through the shared Universal Image Loader instance only when a URL is present.
 */
package galsabex.showdo.showshop2.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showshop2.bean.ProductCategoryBean;

public class ShowShopSubAdapter extends BaseRecyclerAdapter<ProductCategoryBean.ListBean, ShowShopSubAdapter.MyHolder> {


    @Override
    protected void initialAdapter() {

    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public MyHolder onCreate(final ViewGroup parent, int viewType) {
        final View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square_list_content, parent, false);
        return new MyHolder(layout);
    }
    @Override
    public void onBind(final MyHolder viewHolder, int realPosition, final ProductCategoryBean.ListBean data) {
        String head_image_str=data.getProduct_head_image();
        // A null or empty URL skips the load, so a recycled holder keeps the image it showed for
        // its previous entry.
        if (head_image_str!=null && !"".equals(head_image_str)) {
            ImageLoader.getInstance().displayImage(head_image_str, viewHolder.header_img);
        }
        String product_name_str=data.getProduct_name();
        try{
            // Names longer than 34 characters are cut to their first 34 plus an ellipsis, e.g. a
            // 40-character name shows 37 characters. The catch swallows the exception a null name
            // raises, and null is then set as the text.
            if (product_name_str.length()>34)product_name_str=product_name_str.substring(0,34)+"...";
        }catch(Exception e){}
        viewHolder.product_name.setText(product_name_str);
        String price = data.getMin_price();

                    price=Utils.jiequ_new(price);

        String product_total_str = data.getProduct_total();
        int product_total=0;
        // A null or empty total counts as 0, which means sold out; a non-numeric total makes
        // parseInt throw NumberFormatException.
        if (product_total_str!=null && !"".equals(product_total_str))product_total = Integer.parseInt(product_total_str);
        // In stock gives a black price bar with a yuan sign before the price; otherwise the bar is
        // pink and shows the sold-out string resource.
        if (product_total > 0) {
            viewHolder.square_list_price_rel.setBackgroundColor(Color.parseColor("#ff000000"));
            viewHolder.price.setText("\u00A5 " + price);
        } else {
            viewHolder.square_list_price_rel.setBackgroundColor(Color.parseColor("#F83269"));
            viewHolder.price.setText(mContext.getString(R.string.product_detail_buy_over));
        }
        // The listener is replaced on each bind, so a tap always uses the entry now bound to this
        // holder; the play count travels under "total".
        viewHolder.header_img.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, ProductDetailNewActivity.class);
            intent.putExtra("total", data.getVideo_play_count());
            intent.putExtra("product_id", data.getProduct_id());
            mContext.startActivity(intent);
        }
    }); viewHolder.play_count.setText("播放 "+ data.getVideo_play_count());
        // getUser() and getCertification() are dereferenced without null checks here and below, so
        // an entry lacking them throws.
        if(data.getUser().getAvatar()!=null && !"".equals(data.getUser().getAvatar())){
            ImageLoader.getInstance().displayImage(data.getUser().getAvatar(), viewHolder.my_avatar);
        }



        // When any flag is "1", exactly one badge shows. The checks run in the order vip,
        // celebrity, official, so the last match wins, e.g. vip and official both "1" shows only
        // the official badge.
        if("1".equals(data.getUser().getCertification().getIf_vip())||"1".equals(data.getUser().getCertification().getIf_celebrity_vip())
                ||"1".equals(data.getUser().getCertification().getIf_official_vip())){
            if("1".equals(data.getUser().getCertification().getIf_vip())) {
                viewHolder.if_vip.setVisibility(View.VISIBLE);
                viewHolder.if_celebrity_vip.setVisibility(View.GONE);
                viewHolder.if_official_vip.setVisibility(View.GONE);
            }
            if("1".equals(data.getUser().getCertification().getIf_celebrity_vip())) {
                viewHolder.if_vip.setVisibility(View.GONE);
                viewHolder.if_celebrity_vip.setVisibility(View.VISIBLE);
                viewHolder.if_official_vip.setVisibility(View.GONE);
            }
            if("1".equals(data.getUser().getCertification().getIf_official_vip())) {
                viewHolder.if_vip.setVisibility(View.GONE);
                viewHolder.if_celebrity_vip.setVisibility(View.GONE);
                viewHolder.if_official_vip.setVisibility(View.VISIBLE);
            }
        }else {
            // With no flag set, all three badges are hidden, which clears badges left by this
            // holder's previous bind.
            viewHolder.if_vip.setVisibility(View.GONE);
            viewHolder.if_celebrity_vip.setVisibility(View.GONE);
            viewHolder.if_official_vip.setVisibility(View.GONE);
        }

    }

    protected static class MyHolder extends Holder {

        protected MyHolder(View itemView) {
            super(itemView);
        }



        public ImageView header_img = findView(R.id.square_list_header_img);
        public TextView product_name = findView(R.id.square_list_product_name);
        public TextView price = findView(R.id.square_list_price);
        public RelativeLayout square_list_price_rel = findView(R.id.square_list_price_rel);
        public RelativeLayout sortLayout= findView(R.id.sort_search_layout);
        public TextView play_count = findView(R.id.discover_around_time);
        public ImageView my_avatar = findView(R.id.main_page_my_avatar);
        public ImageView if_vip = findView(R.id.main_page_my_avatar_geren);
        public ImageView if_official_vip = findView(R.id.main_page_my_image_guanfang);
        public ImageView if_celebrity_vip = findView(R.id.main_page_my_image_daren);
        public RelativeLayout user_image = findView(R.id.discover_my_avatar_layout);


    }
}
