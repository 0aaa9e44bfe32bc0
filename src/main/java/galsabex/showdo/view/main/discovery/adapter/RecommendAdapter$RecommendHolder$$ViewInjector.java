/*
 * Fills a RecommendAdapter.RecommendHolder's view fields from an inflated row and clears them
 * again. inject must run on the row before the holder's fields are read; until then they stay
 * unset. reset sets the same fields back to null, so the holder stops referencing the row's views.
 * Each lookup goes through the ButterKnife Finder, which lets the same code resolve views from
 * whatever source object is passed in.
 */
package galsabex.showdo.view.main.discovery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;
import galsabex.showdo.common.view.FlowLayout;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.view.main.discovery.ListSsyVideoPlayer;

public class RecommendAdapter$RecommendHolder$$ViewInjector {
  /**
   * Each required view is looked up by resource id in source and cast to the field's declared
   * type. If the layout lacks an id, findRequiredView fails, and the quoted field name goes into
   * its error message. If the view's type differs from the field's, the cast throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final RecommendAdapter.RecommendHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_head_lin, "field 'id_top_head_lin'");
    target.id_top_head_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_item_comment_avatar, "field 'id_item_comment_avatar'");
    target.id_item_comment_avatar = (RoundImageViewByXfermode) view;
    view = finder.findRequiredView(source, R.id.id_person_flag, "field 'id_person_flag'");
    target.id_person_flag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_user_name, "field 'id_user_name'");
    target.id_user_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_user_sign, "field 'id_user_sign'");
    target.id_user_sign = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_gender_iv, "field 'id_gender_iv'");
    target.id_gender_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_follow, "field 'id_follow'");
    target.id_follow = (ImageView) view;
    // The video player field is typed as the custom ListSsyVideoPlayer, so the layout must declare
    // that exact class (or a subclass) for this id.
    view = finder.findRequiredView(source, R.id.id_dynamic_player, "field 'id_dynamic_player'");
    target.id_dynamic_player = (ListSsyVideoPlayer) view;
    view = finder.findRequiredView(source, R.id.id_dynamic_player_rel, "field 'id_dynamic_player_rel'");
    target.id_dynamic_player_rel = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.id_play_count, "field 'id_play_count'");
    target.id_play_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_cover_image, "field 'id_cover_image'");
    target.id_cover_image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_product_name_lin, "field 'id_product_name_lin'");
    target.id_product_name_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_product_name, "field 'id_product_name'");
    target.id_product_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_product_price, "field 'id_product_price'");
    target.id_product_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_jiang, "field 'id_jiang'");
    target.id_jiang = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_normal_name, "field 'id_normal_name'");
    target.id_normal_name = (TextView) view;
    // Tag-like content is hosted in the custom FlowLayout; again, the layout must use that class
    // for id_flowlayout.
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'id_flowlayout'");
    target.id_flowlayout = (FlowLayout) view;
    view = finder.findRequiredView(source, R.id.id_comment_count, "field 'id_comment_count'");
    target.id_comment_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_comment_lin, "field 'id_comment_lin'");
    target.id_comment_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_recommend_collect, "field 'id_recommend_collect'");
    target.id_recommend_collect = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_recommend_share, "field 'id_recommend_share'");
    target.id_recommend_share = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_recommend_comment, "field 'id_recommend_comment'");
    target.id_recommend_comment = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_related_product, "field 'id_related_product'");
    target.id_related_product = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_related_sanjiao_iv_hong, "field 'id_related_sanjiao_iv_hong'");
    target.id_related_sanjiao_iv_hong = (ImageView) view;
    // The related-product RecyclerView is bound here, but its adapter and layout manager are not
    // set; inject only assigns the reference.
    view = finder.findRequiredView(source, R.id.id_related_recycle, "field 'id_related_recycle'");
    target.id_related_recycle = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.id_related_recycle_lin, "field 'id_related_recycle_lin'");
    target.id_related_recycle_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_related_sanjiao_iv, "field 'id_related_sanjiao_iv'");
    target.id_related_sanjiao_iv = (ImageView) view;
  }

  /**
   * Clears every field that inject assigned, matching it one for one. A field added to inject but
   * left out here would keep pointing at the old row's view.
   */
  public static void reset(RecommendAdapter.RecommendHolder target) {
    target.id_top_head_lin = null;
    target.id_item_comment_avatar = null;
    target.id_person_flag = null;
    target.id_user_name = null;
    target.id_user_sign = null;
    target.id_gender_iv = null;
    target.id_follow = null;
    target.id_dynamic_player = null;
    target.id_dynamic_player_rel = null;
    target.id_play_count = null;
    target.id_cover_image = null;
    target.id_product_name_lin = null;
    target.id_product_name = null;
    target.id_product_price = null;
    target.id_jiang = null;
    target.id_normal_name = null;
    target.id_flowlayout = null;
    target.id_comment_count = null;
    target.id_comment_lin = null;
    target.id_recommend_collect = null;
    target.id_recommend_share = null;
    target.id_recommend_comment = null;
    target.id_related_product = null;
    target.id_related_sanjiao_iv_hong = null;
    target.id_related_recycle = null;
    target.id_related_recycle_lin = null;
    target.id_related_sanjiao_iv = null;
  }
}
