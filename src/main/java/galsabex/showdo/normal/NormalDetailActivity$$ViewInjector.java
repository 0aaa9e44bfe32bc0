/*
 * Binds the views of NormalDetailActivity's layout into that activity's fields with ButterKnife,
 * and wires click handlers to its methods. inject looks up each view by resource id and casts it
 * to the field's declared type. Where a method is named, it attaches a DebouncingOnClickListener
 * that calls that method on the activity. reset later sets the bound fields back to null, so
 * inject must run after the layout is set and reset after the views are no longer needed.
 */
package galsabex.showdo.normal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

/**
 * Target: galsabex.showdo.normal.NormalDetailActivity
 * Injector: galsabex.showdo.normal.NormalDetailActivity$$ViewInjector
 */
public class NormalDetailActivity$$ViewInjector {
  /**
   * source is the object the finder searches, usually the activity itself. target is final so the
   * anonymous listeners below can capture it and call its methods.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.normal.NormalDetailActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent. The quoted text names the field or method
    // involved, so the error points at what could not be bound.
    view = finder.findRequiredView(source, R.id.normal_detail_scrollview, "field 'normal_detail_scrollview'");
    target.normal_detail_scrollview = (galsabex.showdo.product.view.StickyNavLayout) view;
    // The avatar is both stored in a field and made clickable, so this one lookup serves both
    // uses.
    view = finder.findRequiredView(source, R.id.normal_detail_avatar, "field 'normal_detail_avatar' and method 'clickUserAvatar'");
    target.normal_detail_avatar = (galsabex.showdo.common.view.RoundImageViewByXfermode) view;
    // DebouncingOnClickListener suppresses a rapid repeat click so the handler runs once per tap.
    // The same listener type is used for every click binding in this method.
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.clickUserAvatar();
              }
            });
    view = finder.findRequiredView(source, R.id.normal_detail_nickname, "field 'normal_detail_nickname' and method 'clickUserNickname'");
    target.normal_detail_nickname = (TextView) view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.clickUserNickname();
              }
            });
    view = finder.findRequiredView(source, R.id.normal_detail_title, "field 'normal_detail_title'");
    target.normal_detail_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.normal_detail_play_count, "field 'normal_detail_play_count'");
    target.normal_detail_play_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.normal_detail_headerImg, "field 'normal_detail_headerImg'");
    target.normal_detail_headerImg = (ImageView) view;
    // Tapping the play icon calls normalPlay; btnPlayUrl and the playView surface further down
    // have their own handlers.
    view = finder.findRequiredView(source, R.id.normal_detail_play, "field 'normal_detail_play' and method 'normalPlay'");
    target.normal_detail_play = (ImageView) view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.normalPlay();
              }
            });
    // The field name differs from the id: the media_progress view lands in normal_detail_progress.
    // Renaming either one means updating this pair together.
    view = finder.findRequiredView(source, R.id.media_progress, "field 'normal_detail_progress'");
    target.normal_detail_progress = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.normal_detail_comment_content, "field 'normal_detail_comment_content'");
    target.normal_detail_comment_content = (galsabex.showdo.common.ui.ContainsEmojiEditText) view;
    view = finder.findRequiredView(source, R.id.normal_detail_like, "field 'normal_detail_like' and method 'normalLike'");
    target.normal_detail_like = (RelativeLayout) view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.normalLike();
              }
            });
    view = finder.findRequiredView(source, R.id.normal_detail_like_text, "field 'normal_detail_like_text'");
    target.normal_detail_like_text = (TextView) view;
    // These header views use ids whose names begin with main_page_my, yet they bind into this
    // activity's fields.
    view = finder.findRequiredView(source, R.id.main_page_my_avatar_border, "field 'main_page_my_avatar_border'");
    target.main_page_my_avatar_border = (ImageView) view;
    view = finder.findRequiredView(source, R.id.normal_detail_my_image_authentication, "field 'normal_detail_my_image_authentication'");
    target.normal_detail_my_image_authentication = (ImageView) view;
    view = finder.findRequiredView(source, R.id.main_page_my_renzhengqitian, "field 'main_page_my_renzhengqitian'");
    target.main_page_my_renzhengqitian = (ImageView) view;
    view = finder.findRequiredView(source, R.id.main_page_my_gender, "field 'main_page_my_gender'");
    target.main_page_my_gender = (ImageView) view;
    view = finder.findRequiredView(source, R.id.normal_detail_user_fans, "field 'normal_detail_user_fans'");
    target.normal_detail_user_fans = (TextView) view;
    view = finder.findRequiredView(source, R.id.normal_detail_user_attention, "field 'normal_detail_user_attention'");
    target.normal_detail_user_attention = (TextView) view;
    // The field and its click method share the name normal_detail_user_fave; Java keeps fields and
    // methods in separate namespaces, so both resolve.
    view = finder.findRequiredView(source, R.id.normal_detail_user_fave, "field 'normal_detail_user_fave' and method 'normal_detail_user_fave'");
    target.normal_detail_user_fave = (TextView) view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.normal_detail_user_fave();
              }
            });
    view = finder.findRequiredView(source, R.id.normal_detail_description, "field 'normal_detail_description'");
    target.normal_detail_description = (TextView) view;
    view = finder.findRequiredView(source, R.id.forward_count_img, "field 'forward_count_img'");
    target.forward_count_img = (ImageView) view;
    // There are two title bars, product_detail_title_layout and product_detail_title_layout1, each
    // with its own back button bound further down.
    view = finder.findRequiredView(source, R.id.product_detail_title_layout, "field 'product_detail_title_layout'");
    target.product_detail_title_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.product_detail_title_layout1, "field 'product_detail_title_layout1'");
    target.product_detail_title_layout1 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.comment_rel, "field 'comment_rel'");
    target.comment_rel = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.playview_frame, "field 'playview_frame'");
    target.playview_frame = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'clickFullScreen'");
    target.fullscreen = (ImageView) view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.clickFullScreen();
              }
            });
    view = finder.findRequiredView(source, R.id.media_control, "field 'media_control'");
    target.media_control = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btnPlayUrl, "field 'btnPlayUrl' and method 'clickBtnPlay'");
    target.btnPlayUrl = (ImageView) view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.clickBtnPlay();
              }
            });
    view = finder.findRequiredView(source, R.id.forward_list_lin, "field 'forward_list_lin'");
    target.forward_list_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.forward_list, "field 'forward_list'");
    target.forward_list = (LinearLayout) view;
    // The view with id playView is stored as normal_detail_texture, typed as PlayViewWithControl;
    // taps on it go to clickTexture.
    view = finder.findRequiredView(source, R.id.playView, "field 'normal_detail_texture' and method 'clickTexture'");
    target.normal_detail_texture = (galsabex.showdo.player.PlayViewWithControl) view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.clickTexture();
              }
            });
    view = finder.findRequiredView(source, R.id.skbProgress, "field 'skbProgress'");
    target.skbProgress = (SeekBar) view;
    // now_time and total_time bind to fields with a _tx suffix.
    view = finder.findRequiredView(source, R.id.now_time, "field 'now_time_tx'");
    target.now_time_tx = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_time, "field 'total_time_tx'");
    target.total_time_tx = (TextView) view;
    // The ViewPager from the sticky navigation layout is stored under the field name
    // nromal_detail_bottom_content, spelled as it stands.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'nromal_detail_bottom_content'");
    target.nromal_detail_bottom_content = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.forward_common, "field 'forward_common'");
    target.forward_common = (TextView) view;
    view = finder.findRequiredView(source, R.id.normal_detail_workspace, "field 'normal_detail_workspace'");
    // No cast is applied here, so the field holds a plain View and any layout type under that id
    // binds.
    target.normal_detail_workspace = view;
    view = finder.findRequiredView(source, R.id.relevant_lin, "field 'relevant_lin'");
    target.relevant_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.relevant_title, "field 'relevant_title'");
    target.relevant_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.relevant_product_lin, "field 'relevant_product_lin'");
    target.relevant_product_lin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'id_stickynavlayout_topview'");
    target.id_stickynavlayout_topview = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator_line, "field 'id_stickynavlayout_indicator_line'");
    target.id_stickynavlayout_indicator_line = (TextView) view;
    // The product_more id binds to the field mProductMore, and its clicks go to
    // normal_detail_more.
    view = finder.findRequiredView(source, R.id.product_more, "field 'mProductMore' and method 'normal_detail_more'");
    target.mProductMore = (ImageView) view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.normal_detail_more();
              }
            });
    // This view only gets a click handler; no field keeps it, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.add_comment, "method 'sendComment'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.sendComment();
              }
            });
    // Each of the two back buttons calls its own method, clickBack or clickBack1.
    view = finder.findRequiredView(source, R.id.product_detail_back, "method 'clickBack'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.clickBack();
              }
            });
    view = finder.findRequiredView(source, R.id.product_detail_back1, "method 'clickBack1'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.clickBack1();
              }
            });
    // The share button is the last binding; it too is click-only and stored in no field.
    view = finder.findRequiredView(source, R.id.normal_detail_share, "method 'clickShare'");
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(

                      View v) {
                target.clickShare();
              }
            });
  }

  /**
   * Sets every field that inject assigned back to null so the activity no longer points at the
   * views. Listeners already attached to the views stay in place.
   */
  public static void reset(galsabex.showdo.normal.NormalDetailActivity target) {
    target.normal_detail_scrollview = null;
    target.normal_detail_avatar = null;
    target.normal_detail_nickname = null;
    target.normal_detail_title = null;
    target.normal_detail_play_count = null;
    target.normal_detail_headerImg = null;
    target.normal_detail_play = null;
    target.normal_detail_progress = null;
    target.normal_detail_comment_content = null;
    target.normal_detail_like = null;
    target.normal_detail_like_text = null;
    target.main_page_my_avatar_border = null;
    target.normal_detail_my_image_authentication = null;
    target.main_page_my_renzhengqitian = null;
    target.main_page_my_gender = null;
    target.normal_detail_user_fans = null;
    target.normal_detail_user_attention = null;
    target.normal_detail_user_fave = null;
    target.normal_detail_description = null;
    target.forward_count_img = null;
    target.product_detail_title_layout = null;
    target.product_detail_title_layout1 = null;
    target.comment_rel = null;
    target.playview_frame = null;
    target.fullscreen = null;
    target.media_control = null;
    target.btnPlayUrl = null;
    target.forward_list_lin = null;
    target.forward_list = null;
    target.normal_detail_texture = null;
    target.skbProgress = null;
    target.now_time_tx = null;
    target.total_time_tx = null;
    target.nromal_detail_bottom_content = null;
    target.forward_common = null;
    target.normal_detail_workspace = null;
    target.relevant_lin = null;
    target.relevant_title = null;
    target.relevant_product_lin = null;
    target.id_stickynavlayout_topview = null;
    target.id_stickynavlayout_indicator_line = null;
    // The click-only views (add_comment, both back buttons, share) have no entries here because
    // inject stored them in no field.
    target.mProductMore = null;
  }
}
