/*
 * Gathers the views of the profile header at the top of the main page into public fields: avatar,
 * nickname, gender, fans and follow counts, signature, store and day counts, share, follow and
 * call controls. Code outside the holder can then set them without searching the header again. The
 * constructor hands headView to the adapter's nested MyHolder type and then looks up each field
 * once. After that, the fields simply refer to views inside headView. Container layouts are
 * exposed along with the text and image views, so a caller can reach either level.
 */
package galsabex.showdo.my.holder.mainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.mymainpage.main.MyMainPageAdapter;

/**
 * Extends the holder class nested in MyMainPageAdapter instead of RecyclerView.ViewHolder
 * directly, so an instance can be passed wherever that adapter's code expects its own holder type.
 */
public class MainPagerHeaderTitleHolder extends MyMainPageAdapter.MyHolder {
    /**
     * Typed as the project's RoundImageViewByXfermode, so the header layout must place that class,
     * or a subclass, under main_page_my_avatar, or the constructor's cast fails.
     */
    public RoundImageViewByXfermode main_page_my_avatar;
    public ImageView main_page_my_avatar_border;
    public ImageView main_page_my_renzhengqitian;
    public ImageView main_page_my_image_authentication;
    public ImageView main_page_my_gender;
    public TextView main_page_my_nickname;
    public TextView main_page_my_fans;
    public TextView main_page_my_follow;
    public TextView main_page_my_signature;
    public RelativeLayout my_galsabex_content_layout;
    public ImageView main_page_avatar_bg;
    public TextView is_faved;
    public ImageView main_pager_back;
    public LinearLayout main_page_my_layout;
    public RelativeLayout main_page_my_day_content;
    public RelativeLayout main_page_my_store_content;
    public TextView main_page_my_store_count;
    public TextView main_page_my_day_count;
    public TextView main_page_my_store_text;
    public TextView main_page_my_day_text;
    public ImageView main_page_active_bar;
    public TextView main_page_my_share;
    public LinearLayout main_page_avatar_lin_bg;
    public TextView call_him;
    public ImageView main_page_my_image_qitian;
    public LinearLayout main_page_product_lin;
    public ImageView main_page_my_store_quan;
    public LinearLayout main_pager_is_faved_layout;
    public LinearLayout call_him_layout;
    public LinearLayout main_page_my_share_layout;
    public TextView edit_personal_information;

    /**
     * headView must be the inflated header layout, because every lookup searches only inside it.
     * An ID absent from that layout leaves its field null, and any later call on that field throws
     * NullPointerException.
     */
    public MainPagerHeaderTitleHolder(View headView) {
        super(headView);
        // Each lookup is independent of the others, so their order, which differs from the field
        // declaration order, has no effect.
        this.main_page_my_avatar = (RoundImageViewByXfermode) headView.findViewById(R.id.main_page_my_avatar);
        this.main_page_my_image_authentication = (ImageView) headView.findViewById(R.id.main_page_my_image_authentication);
        this.main_page_my_avatar_border = (ImageView) headView.findViewById(R.id.main_page_my_avatar_border);
        this.main_page_my_renzhengqitian = (ImageView) headView.findViewById(R.id.main_page_my_renzhengqitian);
        this.main_page_my_gender = (ImageView) headView.findViewById(R.id.main_page_my_gender);
        this.main_page_my_nickname = (TextView) headView.findViewById(R.id.main_page_my_nickname);
        this.main_page_my_fans = (TextView) headView.findViewById(R.id.main_page_my_fans);
        this.main_page_my_follow = (TextView) headView.findViewById(R.id.main_page_my_follow);
        this.main_page_my_signature = (TextView) headView.findViewById(R.id.main_page_my_signature);
        this.main_page_avatar_bg = (ImageView) headView.findViewById(R.id.main_page_avatar_bg);
        // The field is named is_faved but reads the view with ID main_pager_is_faved, the same
        // prefix as main_pager_is_faved_layout. Search by ID when tracing it in the layout.
        this.is_faved = (TextView) headView.findViewById(R.id.main_pager_is_faved);
        this.my_galsabex_content_layout = (RelativeLayout) headView.findViewById(R.id.my_galsabex_content_layout);
        this.main_pager_back = (ImageView) headView.findViewById(R.id.main_pager_back);
        this.main_page_my_layout = (LinearLayout) headView.findViewById(R.id.main_page_my_layout);
        this.main_page_my_day_content = (RelativeLayout) headView.findViewById(R.id.main_page_my_day_content);
        this.main_page_my_store_content = (RelativeLayout) headView.findViewById(R.id.main_page_my_store_content);
        this.main_page_my_store_count = (TextView) headView.findViewById(R.id.main_page_my_store_count);
        this.main_page_my_day_count = (TextView) headView.findViewById(R.id.main_page_my_day_count);
        this.main_page_my_store_text = (TextView) headView.findViewById(R.id.main_page_my_store_text);
        this.main_page_my_day_text = (TextView) headView.findViewById(R.id.main_page_my_day_text);
        this.main_page_active_bar = (ImageView) headView.findViewById(R.id.main_page_active_bar);
        this.main_page_my_share = (TextView) headView.findViewById(R.id.main_page_my_share);
        this.call_him = (TextView) headView.findViewById(R.id.call_him);
        this.main_page_avatar_lin_bg = (LinearLayout) headView.findViewById(R.id.main_page_avatar_lin_bg);
        this.main_page_my_image_qitian = (ImageView) headView.findViewById(R.id.main_page_my_image_qitian);
        this.main_page_product_lin = (LinearLayout) headView.findViewById(R.id.main_page_product_lin);
        this.main_page_my_store_quan = (ImageView) headView.findViewById(R.id.main_page_my_store_quan);
        this.main_pager_is_faved_layout = (LinearLayout) headView.findViewById(R.id.main_pager_is_faved_layout);
        this.call_him_layout = (LinearLayout) headView.findViewById(R.id.call_him_layout);
        this.main_page_my_share_layout = (LinearLayout) headView.findViewById(R.id.main_page_my_share_layout);
        this.edit_personal_information = (TextView)headView.findViewById(R.id.edit_personal_information);
    }
}
