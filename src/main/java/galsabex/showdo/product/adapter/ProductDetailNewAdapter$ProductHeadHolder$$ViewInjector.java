/*
 * Binds the many view fields of a product header holder to views found by resource id under
 * source, and reset nulls the same fields. inject asks the ButterKnife finder for each id in turn,
 * which throws when a view is absent, then casts the view to the field's type. Those types include
 * the library banner, the FlowLayout, the round avatar view and two TextViewDel fields. The quoted
 * string passed with each lookup names the Java field for that error message, which is why it
 * sometimes differs from the id. reset must be kept in step with inject so the holder drops every
 * view reference it was given.
 */
package galsabex.showdo.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBannerNew;

import galsabex.showdo.R;
import galsabex.showdo.common.view.CustomView.TextViewDel;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.follow.weight.FlowLayout;

public class ProductDetailNewAdapter$ProductHeadHolder$$ViewInjector
{
  public ProductDetailNewAdapter$ProductHeadHolder$$ViewInjector() {}
  
  /**
   * The layout behind source has to contain every one of these ids, since each lookup is required;
   * a header layout that lacks banner, for example, fails on the first call before any other field
   * is set.
   */
  public static void inject(ButterKnife.Finder finder, ProductDetailNewAdapter.ProductHeadHolder target, Object source)
  {
    // banner is cast to ConvenientBannerNew from the convenientbanner library, so the view at
    // R.id.banner must be that class or a subclass.
    View view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = ((ConvenientBannerNew)view);
    view = finder.findRequiredView(source, R.id.info_lin, "field 'info_lin'");
    target.info_lin = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.id_daojishi_lin, "field 'id_daojishi_lin'");
    target.id_daojishi_lin = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.id_seckill_list_time, "field 'id_seckill_list_time'");
    target.id_seckill_list_time = ((TextView)view);
    // product_spike_price is typed as TextViewDel rather than a plain TextView, so the view at
    // this id must be that custom class.
    view = finder.findRequiredView(source, R.id.product_spike_price, "field 'product_spike_price'");
    target.product_spike_price = ((TextViewDel)view);
    view = finder.findRequiredView(source, R.id.not_scekill_ll, "field 'not_scekill_ll'");
    target.not_scekill_ll = ((LinearLayout)view);
    // From here several ids map to differently named fields: celiang to mCeliangLL, forward_price
    // to mForwardPriceTv, forward_price_nextline to mForwardPriceNextLineTv and left_num_tv to
    // mLeftNumTv; trace a view by its id, not its field name.
    view = finder.findRequiredView(source, R.id.celiang_ll, "field 'mCeliangLL'");
    target.mCeliangLL = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.product_detail_product_price, "field 'product_detail_product_price'");
    target.product_detail_product_price = ((TextView)view);
    view = finder.findRequiredView(source, R.id.forward_price, "field 'mForwardPriceTv'");
    target.mForwardPriceTv = ((TextView)view);
    // product_delivery_price sits between the two forward price fields in lookup order; that order
    // matters only for which fields are already set if a later lookup throws.
    view = finder.findRequiredView(source, R.id.product_delivery_price, "field 'product_delivery_price'");
    target.product_delivery_price = ((TextView)view);
    view = finder.findRequiredView(source, R.id.forward_price_nextline, "field 'mForwardPriceNextLineTv'");
    target.mForwardPriceNextLineTv = ((TextView)view);
    view = finder.findRequiredView(source, R.id.left_num_tv, "field 'mLeftNumTv'");
    target.mLeftNumTv = ((TextView)view);
    view = finder.findRequiredView(source, R.id.scekill_huodongshijian_ll, "field 'scekill_huodongshijian_ll'");
    target.scekill_huodongshijian_ll = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.id_seckill_list_interval, "field 'id_seckill_list_interval'");
    target.id_seckill_list_interval = ((TextView)view);
    view = finder.findRequiredView(source, R.id.id_seckill_list_number, "field 'id_seckill_list_number'");
    target.id_seckill_list_number = ((TextView)view);
    view = finder.findRequiredView(source, R.id.product_detail_product_name, "field 'product_detail_product_name'");
    target.product_detail_product_name = ((TextView)view);
    // topic_flowLayout is cast to the app's FlowLayout class from the follow package, not to an
    // Android layout type.
    view = finder.findRequiredView(source, R.id.topic_flowLayout, "field 'topic_flowLayout'");
    target.topic_flowLayout = ((FlowLayout)view);
    view = finder.findRequiredView(source, R.id.product_detail_product_description, "field 'product_detail_product_description'");
    target.product_detail_product_description = ((TextView)view);
    view = finder.findRequiredView(source, R.id.play_count, "field 'play_count'");
    target.play_count = ((TextView)view);
    view = finder.findRequiredView(source, R.id.product_detail_like_icon, "field 'product_detail_like_icon'");
    target.product_detail_like_icon = ((ImageView)view);
    // The ids like, share, huancun and bofang_num feed fields named with an m prefix and a Tv
    // suffix, again differing from the id.
    view = finder.findRequiredView(source, R.id.like, "field 'mLikeTv'");
    target.mLikeTv = ((TextView)view);
    view = finder.findRequiredView(source, R.id.normal_detail_share_text, "field 'normal_detail_share_text'");
    target.normal_detail_share_text = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.share, "field 'mShareTv'");
    target.mShareTv = ((TextView)view);
    view = finder.findRequiredView(source, R.id.huancun, "field 'mHuanCunTv'");
    target.mHuanCunTv = ((TextView)view);
    view = finder.findRequiredView(source, R.id.bofang_num, "field 'mBofangNumTv'");
    target.mBofangNumTv = ((TextView)view);
    // The user block runs from product_detail_avatar_rel through product_detail_user_fave; every
    // entry in it except the fans line is cast to a layout, image or text type.
    view = finder.findRequiredView(source, R.id.product_detail_avatar_rel, "field 'product_detail_avatar_rel'");
    target.product_detail_avatar_rel = ((RelativeLayout)view);
    // The avatar uses the same RoundImageViewByXfermode type as the comment row holder's avatar.
    view = finder.findRequiredView(source, R.id.product_detail_avatar, "field 'product_detail_avatar'");
    target.product_detail_avatar = ((RoundImageViewByXfermode)view);
    view = finder.findRequiredView(source, R.id.main_page_my_avatar_border, "field 'main_page_my_avatar_border'");
    target.main_page_my_avatar_border = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.product_detail_my_image_authentication, "field 'product_detail_my_image_authentication'");
    target.product_detail_my_image_authentication = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.product_detail_username, "field 'product_detail_username'");
    target.product_detail_username = ((TextView)view);
    view = finder.findRequiredView(source, R.id.product_detail_user_fans, "field 'product_detail_user_fans'");
    target.product_detail_user_fans = ((TextView)view);
    // This is the one field kept as a plain View with no cast, so any view class at this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.product_detail_user_fans_line, "field 'product_detail_user_fans_line'");
    target.product_detail_user_fans_line = view;
    view = finder.findRequiredView(source, R.id.product_detail_user_attention, "field 'product_detail_user_attention'");
    target.product_detail_user_attention = ((TextView)view);
    // user_fave_layout is cast to LinearLayout and product_detail_user_fave to ImageView; swapping
    // the classes at these ids in the layout would throw at the cast.
    view = finder.findRequiredView(source, R.id.user_fave_layout, "field 'user_fave_layout'");
    target.user_fave_layout = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.product_detail_user_fave, "field 'product_detail_user_fave'");
    target.product_detail_user_fave = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.buyer_show_title, "field 'buyer_show_title'");
    target.buyer_show_title = ((TextView)view);
    // scekill_state_view, product_detail_huancun, product_more and scekill_state bind to
    // mStateView, mHuancunIv, mProductMoreIv and mStateIv respectively.
    view = finder.findRequiredView(source, R.id.scekill_state_view, "field 'mStateView'");
    target.mStateView = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.product_detail_huancun, "field 'mHuancunIv'");
    target.mHuancunIv = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.product_more, "field 'mProductMoreIv'");
    target.mProductMoreIv = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.scekill_state, "field 'mStateIv'");
    target.mStateIv = ((ImageView)view);
    // The remaining lookups cover voucher_rel and the scekill_ and not_scekill_ views;
    // scekill_spike_price below is the second TextViewDel field.
    view = finder.findRequiredView(source, R.id.voucher_rel, "field 'voucher_rel'");
    target.voucher_rel = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.scekill_layout, "field 'scekill_layout'");
    target.scekill_layout = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.not_scekill_layout, "field 'not_scekill_layout'");
    target.not_scekill_layout = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.scekill_name, "field 'scekill_name'");
    target.scekill_name = ((TextView)view);
    view = finder.findRequiredView(source, R.id.scekill_price, "field 'scekill_price'");
    target.scekill_price = ((TextView)view);
    view = finder.findRequiredView(source, R.id.scekill_product_delivery_price, "field 'scekill_product_delivery_price'");
    target.scekill_product_delivery_price = ((TextView)view);
    view = finder.findRequiredView(source, R.id.scekill_description, "field 'scekill_description'");
    target.scekill_description = ((TextView)view);
    // scekill_share is a TextView, while the separate scekill_share_iv id is cast to ImageView.
    view = finder.findRequiredView(source, R.id.scekill_share, "field 'scekill_share'");
    target.scekill_share = ((TextView)view);
    view = finder.findRequiredView(source, R.id.scekill_bofang_num, "field 'scekill_bofang_num'");
    target.scekill_bofang_num = ((TextView)view);
    view = finder.findRequiredView(source, R.id.scekill_spike_price, "field 'scekill_spike_price'");
    target.scekill_spike_price = ((TextViewDel)view);
    view = finder.findRequiredView(source, R.id.scekill_share_iv, "field 'scekill_share_iv'");
    target.scekill_share_iv = ((ImageView)view);
    // scekill_buy_num is the last lookup, so it is assigned only when every earlier id resolved.
    view = finder.findRequiredView(source, R.id.scekill_buy_num, "field 'scekill_buy_num'");
    target.scekill_buy_num = ((TextView)view);
  }
  
  /**
   * Nulls the fields in the same order inject assigns them; a field added to inject but not here
   * would keep its view after reset.
   */
  public static void reset(ProductDetailNewAdapter.ProductHeadHolder target)
  {
    // Only the holder's fields are cleared; the views themselves are not modified.
    target.banner = null;
    target.info_lin = null;
    target.id_daojishi_lin = null;
    target.id_seckill_list_time = null;
    target.product_spike_price = null;
    target.not_scekill_ll = null;
    target.mCeliangLL = null;
    target.product_detail_product_price = null;
    target.mForwardPriceTv = null;
    target.product_delivery_price = null;
    target.mForwardPriceNextLineTv = null;
    target.mLeftNumTv = null;
    target.scekill_huodongshijian_ll = null;
    target.id_seckill_list_interval = null;
    target.id_seckill_list_number = null;
    target.product_detail_product_name = null;
    target.topic_flowLayout = null;
    target.product_detail_product_description = null;
    target.play_count = null;
    target.product_detail_like_icon = null;
    target.mLikeTv = null;
    target.normal_detail_share_text = null;
    target.mShareTv = null;
    target.mHuanCunTv = null;
    target.mBofangNumTv = null;
    target.product_detail_avatar_rel = null;
    target.product_detail_avatar = null;
    target.main_page_my_avatar_border = null;
    target.product_detail_my_image_authentication = null;
    target.product_detail_username = null;
    target.product_detail_user_fans = null;
    target.product_detail_user_fans_line = null;
    target.product_detail_user_attention = null;
    target.user_fave_layout = null;
    target.product_detail_user_fave = null;
    target.buyer_show_title = null;
    target.mStateView = null;
    target.mHuancunIv = null;
    target.mProductMoreIv = null;
    target.mStateIv = null;
    target.voucher_rel = null;
    target.scekill_layout = null;
    target.not_scekill_layout = null;
    target.scekill_name = null;
    target.scekill_price = null;
    target.scekill_product_delivery_price = null;
    target.scekill_description = null;
    target.scekill_share = null;
    target.scekill_bofang_num = null;
    target.scekill_spike_price = null;
    target.scekill_share_iv = null;
    target.scekill_buy_num = null;
  }
}
