/*
 * Connects NormalDetailNewActivity's fields to the views of its layout and routes clicks on some
 * of those views to the activity's handler methods. inject walks a fixed list of resource ids,
 * finds each through ButterKnife's Finder in the given source, casts it to the field's type and
 * stores it. Where a method is named, it also sets a DebouncingOnClickListener that calls that
 * method. inject must run after the layout is in place, and reset only nulls the stored fields,
 * leaving the listeners on the views.
 */
package galsabex.showdo.normal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import galsabex.showdo.R;
import galsabex.showdo.common.view.LSScrollView;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.follow.weight.FlowLayout;

public class NormalDetailNewActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids makes findRequiredView fail,
   * and its message uses the quoted description of the field or method being bound.
   */
  public static void inject(final ButterKnife.Finder finder, final NormalDetailNewActivity target, Object source) {
    // One local is reused for each lookup. The cast in the following statement decides the field
    // type, and a view of another class raises ClassCastException.
    View view;
    view = finder.findRequiredView(source, R.id.normal_detail_scrollview, "field 'normal_detail_scrollview'");
    target.normal_detail_scrollview = (LSScrollView) view;
    // This view is both stored and made clickable, hence the description naming a field and a
    // method.
    view = finder.findRequiredView(source, R.id.normal_detail_avatar, "field 'normal_detail_avatar' and method 'clickUserAvatar'");
    target.normal_detail_avatar = (RoundImageViewByXfermode) view;
    // DebouncingOnClickListener filters rapid repeated clicks before handing one to doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view p0 is not passed on, because the handler takes no arguments.
          target.clickUserAvatar();
        }
      });
    view = finder.findRequiredView(source, R.id.normal_detail_nickname, "field 'normal_detail_nickname' and method 'clickUserNickname'");
    target.normal_detail_nickname = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickUserNickname();
        }
      });
    view = finder.findRequiredView(source, R.id.normal_detail_title, "field 'normal_detail_title'");
    target.normal_detail_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.normal_detail_play_count, "field 'normal_detail_play_count'");
    target.normal_detail_play_count = (TextView) view;
    // The like icon both stores its reference and triggers normalLike on tap.
    view = finder.findRequiredView(source, R.id.normal_detail_like_iv, "field 'normal_detail_like_iv' and method 'normalLike'");
    target.normal_detail_like_iv = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.normalLike();
        }
      });
    view = finder.findRequiredView(source, R.id.main_page_my_avatar_border, "field 'main_page_my_avatar_border'");
    target.main_page_my_avatar_border = (ImageView) view;
    view = finder.findRequiredView(source, R.id.normal_detail_my_image_authentication, "field 'normal_detail_my_image_authentication'");
    target.normal_detail_my_image_authentication = (ImageView) view;
    view = finder.findRequiredView(source, R.id.main_page_my_gender, "field 'main_page_my_gender'");
    target.main_page_my_gender = (ImageView) view;
    view = finder.findRequiredView(source, R.id.normal_detail_user_fans, "field 'normal_detail_user_fans'");
    target.normal_detail_user_fans = (TextView) view;
    view = finder.findRequiredView(source, R.id.normal_detail_user_attention, "field 'normal_detail_user_attention'");
    target.normal_detail_user_attention = (TextView) view;
    // The field and the handler share the name id_follow. Java keeps fields and methods in
    // separate namespaces, so both resolve.
    view = finder.findRequiredView(source, R.id.id_follow, "field 'id_follow' and method 'id_follow'");
    target.id_follow = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.id_follow();
        }
      });
    view = finder.findRequiredView(source, R.id.normal_detail_description, "field 'normal_detail_description'");
    target.normal_detail_description = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_detail_title_layout1, "field 'product_detail_title_layout1'");
    target.product_detail_title_layout1 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.relevant_product_layout, "field 'relevant_product_layout'");
    target.relevant_product_layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.relevant_product_lin, "field 'relevant_product_lin'");
    target.relevant_product_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.normal_detail_rel, "field 'normal_detail_rel'");
    target.normal_detail_rel = (RelativeLayout) view;
    // Stored as a plain View with no cast, so any view class in the layout fits this field;
    // mengceng and relevant_view are bound the same way.
    view = finder.findRequiredView(source, R.id.no_comment_view, "field 'no_comment_view'");
    target.no_comment_view = view;
    view = finder.findRequiredView(source, R.id.info_lin, "field 'info_lin'");
    target.info_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.topic_flowLayout, "field 'topic_flowLayout'");
    target.topic_flowLayout = (FlowLayout) view;
    // Field names need not match ids: R.id.like fills mLikeTv and R.id.huancun fills mHuanCunTv.
    view = finder.findRequiredView(source, R.id.like, "field 'mLikeTv'");
    target.mLikeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.huancun, "field 'mHuanCunTv'");
    target.mHuanCunTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.share_xiangguang, "field 'share_xiangguang'");
    target.share_xiangguang = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mengceng, "field 'mengceng'");
    target.mengceng = view;
    view = finder.findRequiredView(source, R.id.comment_lin, "field 'comment_lin'");
    target.comment_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.playview_frame, "field 'playview_frame'");
    target.playview_frame = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.relevant_view, "field 'relevant_view'");
    target.relevant_view = view;
    view = finder.findRequiredView(source, R.id.normal_detail_huancun, "field 'mHuancunIv'");
    target.mHuancunIv = (ImageView) view;
    // The player widget comes from the GSY video player library and must be a
    // StandardGSYVideoPlayer in the layout.
    view = finder.findRequiredView(source, R.id.detail_player, "field 'detailPlayer'");
    target.detailPlayer = (StandardGSYVideoPlayer) view;
    // From here on the views are only click targets. No field receives them, so reset has nothing
    // to clear for these ids.
    view = finder.findRequiredView(source, R.id.to_add_comment, "method 'to_add_comment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.to_add_comment();
        }
      });
    view = finder.findRequiredView(source, R.id.product_detail_back1, "method 'clickBack1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBack1();
        }
      });
    view = finder.findRequiredView(source, R.id.normal_detail_share_iv, "method 'clickShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickShare();
        }
      });
    // Each id is looked up and bound on its own, so the order of these bindings does not change
    // the result.
    view = finder.findRequiredView(source, R.id.normal_detail_gengduo_iv, "method 'normal_detail_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.normal_detail_more();
        }
      });
  }

  /**
   * Nulls exactly the fields that inject assigned, letting the views be released. The click
   * listeners set by inject stay on the views, and the method-only ids have no field here.
   */
  public static void reset(NormalDetailNewActivity target) {
    target.normal_detail_scrollview = null;
    target.normal_detail_avatar = null;
    target.normal_detail_nickname = null;
    target.normal_detail_title = null;
    target.normal_detail_play_count = null;
    target.normal_detail_like_iv = null;
    target.main_page_my_avatar_border = null;
    target.normal_detail_my_image_authentication = null;
    target.main_page_my_gender = null;
    target.normal_detail_user_fans = null;
    target.normal_detail_user_attention = null;
    target.id_follow = null;
    target.normal_detail_description = null;
    target.product_detail_title_layout1 = null;
    target.relevant_product_layout = null;
    target.relevant_product_lin = null;
    target.normal_detail_rel = null;
    target.no_comment_view = null;
    target.info_lin = null;
    target.topic_flowLayout = null;
    target.mLikeTv = null;
    target.mHuanCunTv = null;
    target.share_xiangguang = null;
    target.mengceng = null;
    target.comment_lin = null;
    target.playview_frame = null;
    target.relevant_view = null;
    target.mHuancunIv = null;
    target.detailPlayer = null;
  }
}
