/*
 * Declares an activity with package-private view fields and package-private click methods; nothing
 * in this class assigns the fields, calls the methods or sets a layout. Only clickBack and
 * clickBack1 act, and both end the activity with finish(). Every other click method has an empty
 * body, so calling it has no effect.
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

import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.ui.ContainsEmojiEditText;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.player.PlayViewWithControl;
import galsabex.showdo.product.view.StickyNavLayout;

/**
 * 旧版日常详情页 (上方播放器, 下方 ViewPager 里是评论和关联商品 NormalRelevantFragment).
 * 现行的详情页是 NormalDetailActivity_2_8_0, 这里只保留它的注入器 (NormalDetailActivity$$ViewInjector)
 * 和 NormalRelevantFragment 用到的成员; 没有页面再打开它.
 */
public class NormalDetailActivity extends ShowBaseActivity {

    /**
     * The fields carry no access modifier, so classes in the same package can assign and read
     * them; none is set here, so each reads null until something outside this class fills it.
     */
    StickyNavLayout normal_detail_scrollview;
    RoundImageViewByXfermode normal_detail_avatar;
    TextView normal_detail_nickname;
    TextView normal_detail_title;
    TextView normal_detail_play_count;
    ImageView normal_detail_headerImg;
    ImageView normal_detail_play;
    ProgressBar normal_detail_progress;
    ContainsEmojiEditText normal_detail_comment_content;
    RelativeLayout normal_detail_like;
    TextView normal_detail_like_text;
    ImageView main_page_my_avatar_border;
    ImageView normal_detail_my_image_authentication;
    ImageView main_page_my_renzhengqitian;
    ImageView main_page_my_gender;
    TextView normal_detail_user_fans;
    TextView normal_detail_user_attention;
    TextView normal_detail_user_fave;
    TextView normal_detail_description;
    ImageView forward_count_img;
    RelativeLayout product_detail_title_layout;
    RelativeLayout product_detail_title_layout1;
    RelativeLayout comment_rel;
    FrameLayout playview_frame;
    ImageView fullscreen;
    RelativeLayout media_control;
    ImageView btnPlayUrl;
    LinearLayout forward_list_lin;
    LinearLayout forward_list;
    PlayViewWithControl normal_detail_texture;
    SeekBar skbProgress;
    TextView now_time_tx;
    TextView total_time_tx;
    ViewPager nromal_detail_bottom_content;
    TextView forward_common;
    View normal_detail_workspace;
    LinearLayout relevant_lin;
    TextView relevant_title;
    LinearLayout relevant_product_lin;
    ScrollView id_stickynavlayout_topview;
    TextView id_stickynavlayout_indicator_line;
    ImageView mProductMore;

    /**
     * Two separate back methods with the same body, so calling either one closes the page in the
     * same way.
     */
    void clickBack() {
        finish();
    }

    void clickBack1() {
        finish();
    }

    // 以下点击方法只为注入器保留: 旧版页面的数据流程已不在这里
    void clickUserAvatar() {
    }

    void clickUserNickname() {
    }

    void normalPlay() {
    }

    void normalLike() {
    }

    void normal_detail_user_fave() {
    }

    void clickFullScreen() {
    }

    void clickBtnPlay() {
    }

    void clickTexture() {
    }

    void normal_detail_more() {
    }

    void sendComment() {
    }

    void clickShare() {
    }
}
