/*
 * Binds the views of the detail screen's layout to the fields of NormalDetailActivity_2_8_0 and
 * sends their clicks to that activity's methods. inject runs when the activity calls
 * ButterKnife.inject after setting its layout. It looks up each view by id, casts it to the
 * field's declared type and, for five ids, attaches a click listener that calls a method on the
 * target. reset clears the same fields afterwards. head_common_back has a listener but no field,
 * so reset has nothing to clear for it.
 */
package galsabex.showdo.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import galsabex.showdo.R;
import galsabex.showdo.XRecyclerView;
import galsabex.showdo.common.view.RoundImageViewByXfermode;

public class NormalDetailActivity_2_8_0$$ViewInjector {
    /**
     * findRequiredView fails with an error that quotes the description string when the id is
     * absent from source, so every id listed here must exist in the layout. Each cast throws
     * ClassCastException if the layout declares a different widget class for that id.
     */
    public static void inject(ButterKnife.Finder finder, final galsabex.showdo.normal.NormalDetailActivity_2_8_0 target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.normal_detail_refresh, "field 'normal_detail_refresh'");
        target.normal_detail_refresh = (BGARefreshLayout) view;
        view = finder.findRequiredView(source, R.id.normal_detail_data, "field 'normal_detail_data'");
        target.normal_detail_data = (XRecyclerView) view;
        // right_option is both a field and a click target. The listener captures the final target,
        // so a click calls right_option() on the activity instance that was injected.
        view = finder.findRequiredView(source, R.id.right_option, "field 'right_option' and method 'right_option'");
        target.right_option = (ImageView) view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier debounced click is
        // still pending, so a fast double tap runs the target method once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.right_option();
              }
            });
        // Same lookup as the others, written as a single cast without going through the shared
        // view variable.
        target.normal_detail_avatar_1 = (RoundImageViewByXfermode) finder.findRequiredView(source, R.id.normal_detail_avatar_1, "field 'normal_detail_avatar_1'");
        view = finder.findRequiredView(source, R.id.main_page_my_avatar_border_1, "field 'main_page_my_avatar_border_1'");
        target.main_page_my_avatar_border_1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.normal_detail_my_image_authentication_1, "field 'normal_detail_my_image_authentication_1'");
        target.normal_detail_my_image_authentication_1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.id_follow_1, "field 'id_follow_1'");
        target.id_follow_1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.normal_detail_nickname_1, "field 'normal_detail_nickname_1'");
        target.normal_detail_nickname_1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.normal_detail_user_fans_1, "field 'normal_detail_user_fans_1'");
        target.normal_detail_user_fans_1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.normal_detail_user_attention_1, "field 'normal_detail_user_attention_1'");
        target.normal_detail_user_attention_1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.product_detail_buy_1, "field 'product_detail_buy_1'");
        target.product_detail_buy_1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.product_detail_buy_over_1, "field 'product_detail_buy_over_1'");
        target.product_detail_buy_over_1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.edit_comment, "field 'edit_comment' and method 'comment'");
        target.edit_comment = (TextView) view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.comment();
              }
            });
        view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi'");
        target.xiaoxi = (ImageView) view;
        view = finder.findRequiredView(source, R.id.gouwuche, "field 'gouwuche'");
        target.gouwuche = (ImageView) view;
        // The like handler is bound to the surrounding xiaoxi_layout row, not to the xiaoxi icon
        // inside it.
        view = finder.findRequiredView(source, R.id.xiaoxi_layout, "field 'xiaoxi_layout' and method 'like'");
        target.xiaoxi_layout = (LinearLayout) view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.like();
              }
            });
        // Likewise, share() is bound to the gouwuche_layout row rather than to the gouwuche icon.
        view = finder.findRequiredView(source, R.id.gouwuche_layout, "field 'gouwuche_layout' and method 'share'");
        target.gouwuche_layout = (LinearLayout) view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.share();
              }
            });
        // head_common_back is bound only for its click, so the activity has no field for it.
        view = finder.findRequiredView(source, R.id.head_common_back, "method 'head_common_back'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.head_common_back();
              }
            });
      }

  /**
   * Nulls each field that inject assigned, in the same order, dropping the activity's references
   * to the views. The click listeners attached in inject stay on the views.
   */
  public static void reset(galsabex.showdo.normal.NormalDetailActivity_2_8_0 target) {
    target.normal_detail_refresh = null;
    target.normal_detail_data = null;
    target.right_option = null;
    target.normal_detail_avatar_1 = null;
    target.main_page_my_avatar_border_1 = null;
    target.normal_detail_my_image_authentication_1 = null;
    target.id_follow_1 = null;
    target.normal_detail_nickname_1 = null;
    target.normal_detail_user_fans_1 = null;
    target.normal_detail_user_attention_1 = null;
    target.product_detail_buy_1 = null;
    target.product_detail_buy_over_1 = null;
    target.edit_comment = null;
    target.xiaoxi = null;
    target.gouwuche = null;
    target.xiaoxi_layout = null;
    target.gouwuche_layout = null;
  }
}
