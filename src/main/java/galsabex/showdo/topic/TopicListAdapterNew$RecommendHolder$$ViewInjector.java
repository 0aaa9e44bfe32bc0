/*
 * Binds the views of one recommend list item into a RecommendHolder and clears them again. inject
 * looks up 27 ids under the given source and casts each found view to the type of the matching
 * holder field, so the widgets are set before any binding code reads them. reset sets the same 27
 * fields back to null. The two are meant to run in that order, inject when the holder is built and
 * reset when its views are let go, and neither method keeps any state of its own.
 */
package galsabex.showdo.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import galsabex.showdo.R;
import galsabex.showdo.common.view.FlowLayout;
import galsabex.showdo.common.view.RoundImageViewByXfermode;

public class TopicListAdapterNew$RecommendHolder$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent under source, quoting the field text passed as
   * its last argument, so every id listed here must exist in the item layout. Lookups run in field
   * order, so a failure stops the method part way and leaves the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.topic.TopicListAdapterNew.RecommendHolder target, Object source) {
    // One local holds each found view in turn; every lookup overwrites it, and it is only used for
    // the cast that follows.
    View view;
    view = finder.findRequiredView(source, R.id.id_top_head_lin, "field 'id_top_head_lin'");
    target.id_top_head_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_item_comment_avatar, "field 'id_item_comment_avatar'");
    // The avatar field is a custom rounded image view, so the view under this id must be that
    // class or a subclass, or the cast throws ClassCastException.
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
    view = finder.findRequiredView(source, R.id.id_dynamic_player, "field 'id_dynamic_player'");
    // The player field needs the view under this id to be a StandardGSYVideoPlayer; any other view
    // type in the layout fails this cast.
    target.id_dynamic_player = (StandardGSYVideoPlayer) view;
    view = finder.findRequiredView(source, R.id.id_dynamic_player_rel, "field 'id_dynamic_player_rel'");
    target.id_dynamic_player_rel = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.id_play_count, "field 'id_play_count'");
    target.id_play_count = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.id_related_recycle, "field 'id_related_recycle'");
    // The related list field is a RecyclerView, so the layout must declare a RecyclerView under
    // this id for the cast to succeed.
    target.id_related_recycle = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.id_related_recycle_lin, "field 'id_related_recycle_lin'");
    target.id_related_recycle_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_related_sanjiao_iv, "field 'id_related_sanjiao_iv'");
    target.id_related_sanjiao_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_cover_image, "field 'id_cover_image'");
    target.id_cover_image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_related_sanjiao_iv_hong, "field 'id_related_sanjiao_iv_hong'");
    target.id_related_sanjiao_iv_hong = (ImageView) view;
  }

  /**
   * Sets every field that inject assigned back to null, in the same order, so the holder keeps no
   * references to the item's views; on a holder that was never injected it just writes nulls.
   */
  public static void reset(galsabex.showdo.topic.TopicListAdapterNew.RecommendHolder target) {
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
    target.id_related_recycle = null;
    target.id_related_recycle_lin = null;
    target.id_related_sanjiao_iv = null;
    target.id_cover_image = null;
    target.id_related_sanjiao_iv_hong = null;
  }
}
