/*
 * Fills a RecyclerView whose position 0 is a banner built from a RecommendBean and whose later
 * positions are product (type "1") or normal (type "2") video cards, each read from datas at the
 * same index. Card taps open profile, detail, topic, share or login screens. Follow and favorite
 * taps call the HTTP helpers with recommendAdapterHandler. That handler parses each reply, updates
 * the bean at the last clicked position (kept in fav_position or collect_position), and repaints
 * the card only if getHolderAtPosition still finds it on screen. Media type 1 cards get an inline
 * player that reports start failures to the caller's Handler.
 */
package galsabex.showdo.view.main.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.CinemaTicketActivity;
import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.view.FlowLayout;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.product.Videopack.SampleListener;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareActivity;
import galsabex.showdo.share.ShareMsg;
import galsabex.showdo.square.Html5LinkActivity;
import galsabex.showdo.topic.TopicListActivity;
import galsabex.showdo.view.common.HtmlThirdActivity;
import galsabex.showdo.view.main.discovery.ListSsyVideoPlayer;
import galsabex.showdo.view.main.discovery.RecommendVideoItem;
import galsabex.showdo.view.main.discovery.bean.HomeRecommendNewMsg;

/**
 * The item type is RecommendVideoItem wrapping a VideoBean. getData() is treated as a VideoBean
 * everywhere: when binding a card, and when recommendAdapterHandler edits is_faved and the fav
 * counters after a reply.
 */
public class RecommendAdapter extends BaseRecycleViewAdapter<RecommendVideoItem<HomeRecommendNewMsg.ListBean.VideoBean>> {
    /**
     * Source of the banner at position 0. It can be replaced through setRecommendBean, and a new
     * value only reaches the screen when position 0 is bound again.
     */
    HomeRecommendNewMsg.ListBean.RecommendBean recommendBean;
    /**
     * Static, so the static nested RelatedAdapter can inflate layouts and load drawables through
     * it. Each constructor call overwrites it for every instance, and RelatedAdapter needs some
     * RecommendAdapter to have been constructed first.
     */
    private static Context context;
    /**
     * Last parsed favorite reply; it is written and read only inside cases 30 and 40 of
     * recommendAdapterHandler.
     */
    private ReturnMsgModel commonReturn;
    /**
     * Together with the three fields below, filled from the card being shared just before a
     * product share starts ShareActivity, so they hold whichever product was shared last.
     */
    private String product_name = "";
    private String product_image = "";
    private String product_image_32 = "";
    private String product_id = "";
    /**
     * Time of the last normal-video share that passed the throttle. It is adapter-wide, so such a
     * share blocks share taps on every card until Constants.button_jiange milliseconds have
     * passed.
     */
    long lastClick;
    /**
     * Adapter position of the most recent favorite tap. Cases 30 and 40 apply the reply to this
     * index, so two quick taps on different cards both resolve against the second card.
     */
    private int collect_position = 0;
    /**
     * Adapter position of the most recent follow tap that passed the throttle. Cases 10 and 11 use
     * it to find the bean and the on-screen card to update.
     */
    private int fav_position = 0;
    /**
     * Caller-supplied handler that receives a message with what 1 when a card's player fails to
     * start. The message carries the video id in obj, the numeric type in arg1 and the card
     * position in arg2.
     */
    private Handler recommend_handler;
    /**
     * Used only by getHolderAtPosition; its layout manager must be a LinearLayoutManager, or the
     * cast there fails.
     */
    private RecyclerView recyclerView;

    /**
     * Constructing the adapter also runs the recommendAdapterHandler field initializer, so that
     * Handler is bound to the looper of the thread that calls this constructor.
     */
    public RecommendAdapter(List<RecommendVideoItem<HomeRecommendNewMsg.ListBean.VideoBean>> list, Context context, HomeRecommendNewMsg.ListBean.RecommendBean recommendBean, Handler recommend_handler, RecyclerView recyclerView) {
        this.datas = list;
        RecommendAdapter.context = context;
        this.recommendBean = recommendBean;
        this.recommend_handler = recommend_handler;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
        // The holder kind follows getItemType. Position 0 binds the banner from recommendBean, and
        // any other position binds datas.get(position) directly, so the entry at index 0 of datas
        // is never bound as a card.
        int type = getItemType(position);
        if (type == 0) {
            RecommendTopHolder recommendTopHolder = (RecommendTopHolder) holder;
            recommendTopHolder.onBind(recommendBean);
        } else {
            RecommendHolder recommendHolder = (RecommendHolder) holder;
            RecommendVideoItem<HomeRecommendNewMsg.ListBean.VideoBean> item = datas.get(position);
            recommendHolder.onBind(position, item);
        }
    }

    /**
     * Only swaps the reference and makes no notify call, so the caller must rebind position 0 for
     * the banner to change.
     */
    public void setRecommendBean(HomeRecommendNewMsg.ListBean.RecommendBean recommendBean) {
        this.recommendBean = recommendBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        // viewType 0 inflates the banner layout into a RecommendTopHolder, and every other value
        // inflates the card layout into a RecommendHolder. The holder is also stored as the tag of
        // its root view.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend_new_top, parent, false);
            viewHolder = new RecommendTopHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend_new, parent, false);
            viewHolder = new RecommendHolder(context, view);
        }
        view.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public int getItemType(int position) {
        // Only the first row is the banner; for example, positions 0, 1 and 2 give types 0, 1 and
        // 1.
        return position == 0 ? 0 : 1;
    }

    /**
     * Holds the single banner image. Its click listener parses the recommend_type string to an int
     * and routes to one of several screens, using recommend_id as the target.
     */
    public class RecommendTopHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.id_item_recommend_top_iv)
        ImageView id_item_recommend_top_iv;

        public RecommendTopHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void onBind(final HomeRecommendNewMsg.ListBean.RecommendBean recommendBean) {
            ImageLoader.getInstance().displayImage(recommendBean.getRecommend_images(), id_item_recommend_top_iv);
            // The banner is full width at 16:9. With Constants.WIDTH 1080 the height is 1080 * 9 /
            // 16 = 607 after integer division. The params are edited in place, which assumes the
            // image sits in a LinearLayout.
            int width = Constants.WIDTH;
            int height = width * 9 / 16;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) id_item_recommend_top_iv.getLayoutParams();
            params.width = width;
            params.height = height;
            id_item_recommend_top_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or empty recommend_type counts as 0, which falls to default and does
                    // nothing. A non-numeric value makes Integer.parseInt throw inside the click.
                    String type_str = recommendBean.getRecommend_type();
                    int type_int = 0;
                    if (type_str != null && !"".equals(type_str)) {
                        type_int = Integer.parseInt(type_str);
                    }
                    switch (type_int) {
                        // recommend_id is used as a URL and gets the client=android parameter with
                        // the matching separator: "page" becomes "page?client=android", while
                        // "page?a=1" becomes "page?a=1&client=android".
                        case 3:
                            Intent intent3 = new Intent(context, Html5LinkActivity.class);
                            intent3.putExtra("linkTag", true);
                            String recommend_id = recommendBean.getRecommend_id();
                            String url = null;
                            if (recommend_id.contains("?")) {
                                url = recommend_id + "&client=android";
                            } else {
                                url = recommend_id + "?client=android";
                            }
                            intent3.putExtra("normal_video_id", url);
                            context.startActivity(intent3);
                            break;
                        // recommend_id is a user id. If it matches the logged-in user, the profile
                        // opens with flag 0 and no user_id; otherwise it opens with flag 1 and
                        // that user_id, which is also the path when nobody is logged in.
                        case 4:
                            String user_id = recommendBean.getRecommend_id();
                            Intent intent4;
                            if (Constants.loginMsg != null && user_id.equals(Constants.loginMsg.getUser_id())) {
                                intent4 = new Intent(context, MyMainPageActivity.class);
                                intent4.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                                intent4.putExtra("flag", 0);
                            } else {
                                intent4 = new Intent(context, MyMainPageActivity.class);
                                intent4.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                                intent4.putExtra("flag", 1);
                                intent4.putExtra("user_id", user_id);
                            }
                            context.startActivity(intent4);
                            break;
                        // Opens the same web activity as case 3, but with linkTag false and the
                        // intent8 extra set. The id is passed unchanged, without a client
                        // parameter.
                        case 5:
                            Intent intent8 = new Intent(context, Html5LinkActivity.class);
                            intent8.putExtra("linkTag", false);
                            intent8.putExtra("intent8", true);
                            intent8.putExtra("normal_video_id", recommendBean.getRecommend_id());
                            context.startActivity(intent8);
                            break;
                        case 8:
                            // The id travels unchanged under the "data" extra.
                            Intent intent = new Intent(context, CinemaTicketActivity.class);
                            intent.putExtra("data", recommendBean.getRecommend_id());
                            context.startActivity(intent);
                            break;
                        case 11:
                            // Opens product detail with isScekill true; this is the only route in
                            // this adapter that sets that extra.
                            Intent intent7 = new Intent(context, ProductDetailNewActivity.class);
                            intent7.putExtra("product_id", recommendBean.getRecommend_id());
                            intent7.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                            intent7.putExtra("isScekill", true);
                            context.startActivity(intent7);
                            break;
                        case 9:
                            // A value starting with # loses its first and last characters, so
                            // "#travel#" becomes "travel". The topic list is opened through
                            // Utils.startMyIntentForResult with request code 20, rather than with
                            // startActivity.
                            String str = recommendBean.getRecommend_id();
                            if (str.startsWith("#")) {
                                str = str.substring(1, str.length() - 1);
                            }
                            Intent intent9 = new Intent(context, TopicListActivity.class);
                            intent9.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                            intent9.putExtra("type_name", str);
                            intent9.putExtra("flag", 2);
                            Utils.startMyIntentForResult(context, intent9, 20);
                            break;
                        case 10:
                            // Unlike case 3, client=android is always appended with a question
                            // mark, and share_type 5 is added for the web screen.
                            Intent intent10 = new Intent(context, Html5LinkActivity.class);
                            intent10.putExtra("linkTag", false);
                            intent10.putExtra("intent8", true);
                            String url10 = recommendBean.getRecommend_id() + "?client=android";
                            intent10.putExtra("normal_video_id", url10);
                            intent10.putExtra("share_type", 5);
                            context.startActivity(intent10);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Binds one product or normal card. The counters and share strings below are per-holder
     * scratch values filled during onBind and read later by the share listener, so they reflect
     * the item this holder was last bound to.
     */
    public class RecommendHolder extends RecyclerView.ViewHolder {
        public static final String TAG = "RecommendHolder";
        @InjectView(R.id.id_item_comment_avatar)
        RoundImageViewByXfermode id_item_comment_avatar;
        @InjectView(R.id.id_person_flag)
        ImageView id_person_flag;
        @InjectView(R.id.id_gender_iv)
        ImageView id_gender_iv;
        @InjectView(R.id.id_follow)
        ImageView id_follow;
        @InjectView(R.id.id_recommend_collect)
        TextView id_recommend_collect;
        @InjectView(R.id.id_recommend_comment)
        TextView id_recommend_comment;
        @InjectView(R.id.id_recommend_share)
        TextView id_recommend_share;
        @InjectView(R.id.id_play_count)
        TextView id_play_count;
        @InjectView(R.id.id_user_name)
        TextView id_user_name;
        @InjectView(R.id.id_cover_image)
        ImageView id_cover_image;
        @InjectView(R.id.id_dynamic_player)
        public ListSsyVideoPlayer id_dynamic_player;//播放器
        @InjectView(R.id.id_normal_name)
        TextView id_normal_name;
        @InjectView(R.id.id_product_name_lin)
        LinearLayout id_product_name_lin;
        @InjectView(R.id.id_product_name)
        TextView id_product_name;
        @InjectView(R.id.id_product_price)
        TextView id_product_price;
        @InjectView(R.id.id_user_sign)
        TextView id_user_sign;
        @InjectView(R.id.id_related_sanjiao_iv)
        ImageView id_related_sanjiao_iv;
        @InjectView(R.id.id_related_recycle)
        RecyclerView id_related_recycle;
        @InjectView(R.id.id_related_recycle_lin)
        LinearLayout id_related_recycle_lin;
        @InjectView(R.id.id_flowlayout)
        FlowLayout id_flowlayout;
        @InjectView(R.id.id_comment_lin)
        LinearLayout id_comment_lin;
        @InjectView(R.id.id_comment_count)
        TextView id_comment_count;
        @InjectView(R.id.id_dynamic_player_rel)
        RelativeLayout id_dynamic_player_rel;
        @InjectView(R.id.id_related_product)
        TextView id_related_product;
        @InjectView(R.id.id_related_sanjiao_iv_hong)
        ImageView id_related_sanjiao_iv_hong;
        @InjectView(R.id.id_top_head_lin)
        LinearLayout id_top_head_lin;
        @InjectView(R.id.id_jiang)
        TextView id_jiang;
        /**
         * Per-holder throttle for follow taps, separate from the adapter-wide lastClick used by
         * share.
         */
        long lastClick1;
        /**
         * These values are assigned only when the type is "1" or "2". For any other type they keep
         * the values from this holder's previous item.
         */
        int view_count = 0;
        int fav_count = 0;
        int share_count = 0;
        int comment_count = 0;
        String share_name = "";
        String share_image = "";
        String head_image = "";
        /**
         * Receives the adapter's static context in onCreateViewHolderA and shadows it. Every
         * unqualified context inside this holder, including its anonymous listeners, resolves to
         * this field.
         */
        private Context context;

        public RecommendHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.context = context;
            // One thumbnail view per holder. It is created once here and reused as the player's
            // thumb on every bind of a media type 1 item.
            imageView = new ImageView(context);
        }

        ImageView imageView;

        /**
         * Holders are recycled, so each view is reassigned on every bind. Branches that leave a
         * view untouched keep whatever the previous item put there.
         */
        public void onBind(final int position, RecommendVideoItem recommendVideoItem) {
            final HomeRecommendNewMsg.ListBean.VideoBean item = (HomeRecommendNewMsg.ListBean.VideoBean) recommendVideoItem.getData();
            final HomeRecommendNewMsg.ListBean.VideoBean.UserBean userBean = item.getUser();

            int width = Constants.WIDTH;
            int height;
            // The player area is full width. It is 16:9 only when the reported dimensions are
            // exactly 16:9 by cross-multiplication, and square otherwise, including for null or
            // "0" dimensions. For 1920x1080, 1920*9 = 17280 = 1080*16, so a width of 720 gives
            // height 405; for 1080x1080 the height is 720. Non-numeric strings make parseInt
            // throw.
            if (item.getVideo_width() != null && item.getVideo_height() != null && !"0".equals(item.getVideo_width()) && !"0".equals(item.getVideo_height())) {
                int height_int = Integer.parseInt(item.getVideo_height());
                int width_int = Integer.parseInt(item.getVideo_width());
                if (width_int * 9 == height_int * 16) {
                    height = width * 9 / 16;
                } else {
                    height = width;
                }
            } else {
                height = width;
            }
            // The same size goes to the container, the player and the cover image, so whichever of
            // the last two is visible fills the container.
            LinearLayout.LayoutParams rel_params = (LinearLayout.LayoutParams) id_dynamic_player_rel.getLayoutParams();
            rel_params.width = width;
            rel_params.height = height;
            RelativeLayout.LayoutParams video_params = (RelativeLayout.LayoutParams) id_dynamic_player.getLayoutParams();
            video_params.width = width;
            video_params.height = height;
            RelativeLayout.LayoutParams cover_image_params = (RelativeLayout.LayoutParams) id_cover_image.getLayoutParams();
            cover_image_params.width = width;
            cover_image_params.height = height;

            // With no user, the avatar, name, signature, follow button, badge and gender views
            // keep what the recycled holder last showed.
            if (userBean != null) {
                ImageLoader.getInstance().displayImage(userBean.getAvatar(), id_item_comment_avatar);
                id_item_comment_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // flag 0 opens the logged-in user's own page without a user_id. flag 1
                        // with user_id opens another user's page, and that path is also taken when
                        // nobody is logged in.
                        Intent intent = new Intent(RecommendHolder.this.context, MyMainPageActivity.class);
                        intent.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                        if (Constants.loginMsg != null) {
                            if (Constants.loginMsg.getUser_id().equals(userBean.getUser_id())) {
                                intent.putExtra("flag", 0);
                                RecommendHolder.this.context.startActivity(intent);
                            } else {
                                intent.putExtra("flag", 1);
                                intent.putExtra("user_id", userBean.getUser_id());
                                RecommendHolder.this.context.startActivity(intent);
                            }
                        } else {
                            intent.putExtra("flag", 1);
                            intent.putExtra("user_id", userBean.getUser_id());
                            RecommendHolder.this.context.startActivity(intent);
                        }
                    }
                });
                // An empty or null nickname leaves the previous text in place. The signature, by
                // contrast, is cleared and hidden.
                if (userBean.getNick_name() != null && !"".equals(userBean.getNick_name())) {
                    id_user_name.setText(userBean.getNick_name());
                }
                if (userBean.getSignature() != null && !"".equals(userBean.getSignature())) {
                    id_user_sign.setVisibility(View.VISIBLE);
                    id_user_sign.setText(userBean.getSignature());
                } else {
                    id_user_sign.setVisibility(View.GONE);
                    id_user_sign.setText("");
                }

                // The follow button is hidden on the logged-in user's own cards.
                if (Constants.loginMsg != null && Constants.loginMsg.getUser_id().equals(userBean.getUser_id())) {
                    id_follow.setVisibility(View.GONE);
                } else {
                    id_follow.setVisibility(View.VISIBLE);
                }
                // is_faved 0 shows tuijian_jiaguanzhu2x and any other value shows
                // tuijian_quxiaoguanzhu2x. These are the same two drawables that cases 10 and 11
                // swap after a follow reply.
                if (userBean.getIs_faved() == 0) {
                    id_follow.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_jiaguanzhu2x));
                } else {
                    id_follow.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_quxiaoguanzhu2x));
                }
                id_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logged-out taps open MyLoginRegActivity. Otherwise, at most one request
                        // per Constants.button_jiange milliseconds per holder is sent:
                        // delFellowSeller when is_faved is 1, fellowSeller otherwise, both
                        // replying to recommendAdapterHandler. fav_position is set first so the
                        // reply can find the bean; is_faved changes only when the reply reports
                        // success.
                        if (Constants.loginMsg != null) {
                            if (System.currentTimeMillis() - lastClick1 > Constants.button_jiange) {
                                fav_position = position;
                                if (userBean.getIs_faved() == 1) {
                                    ShowHttpHelper.getInstance().delFellowSeller(RecommendHolder.this.context, recommendAdapterHandler, Constants.loginMsg.getAuth_token(), userBean.getUser_id());
                                } else {
                                    ShowHttpHelper.getInstance().fellowSeller(RecommendHolder.this.context, recommendAdapterHandler, Constants.loginMsg.getAuth_token(), userBean.getUser_id());
                                }
                                lastClick1 = System.currentTimeMillis();
                            }
                        } else {
                            RecommendHolder.this.context.startActivity(new Intent(RecommendHolder.this.context, MyLoginRegActivity.class));
                        }
                    }
                });
                HomeRecommendNewMsg.ListBean.VideoBean.UserBean.CertificationBean certificationBean = userBean.getCertification();
                if (certificationBean != null) {
                    int if_vip = certificationBean.getIf_vip();
                    int if_official_vip = certificationBean.getIf_official_vip();
                    int if_celebrity_vip = certificationBean.getIf_celebrity_vip();
                    // When several flags are 1, the later setImageResource wins, so the order of
                    // precedence is vip, then official, then celebrity. For example, if_vip 1 with
                    // if_celebrity_vip 1 shows daren2x. A null certification leaves the badge as
                    // it was.
                    if (if_vip == 1 || if_official_vip == 1 || if_celebrity_vip == 1) {
                        id_person_flag.setVisibility(View.VISIBLE);
                        if (if_vip == 1) {
                            id_person_flag.setImageResource(R.drawable.geren3x);
                        }
                        if (if_official_vip == 1) {
                            id_person_flag.setImageResource(R.drawable.guanfang2x);
                        }
                        if (if_celebrity_vip == 1) {
                            id_person_flag.setImageResource(R.drawable.daren2x);
                        }
                    } else {
                        id_person_flag.setVisibility(View.GONE);
                    }
                }

                // Only "1" selects xiangqingye_nan2x; any other value, null included, selects
                // xiangqingye_nv2x.
                if ("1".equals(userBean.getGender())) {
                    id_gender_iv.setImageResource(R.drawable.xiangqingye_nan2x);
                } else {
                    id_gender_iv.setImageResource(R.drawable.xiangqingye_nv2x);
                }
            }


            // id_jiang shows only for a non-empty forward_price whose numeric value is not zero.
            // "0" and "0.00" hide it, "1.5" shows it, and a non-numeric string throws in
            // parseDouble.
            if (item.getForward_price() != null && !"".equals(item.getForward_price())) {
                if (Double.parseDouble(item.getForward_price()) == 0) {
                    id_jiang.setVisibility(View.GONE);
                } else {
                    id_jiang.setVisibility(View.VISIBLE);
                }
            } else {
                id_jiang.setVisibility(View.GONE);
            }

            id_recommend_collect.setVisibility(View.VISIBLE);
            // is_faved 0 draws recommend_xihuan2x with grey_30 text; otherwise it draws like with
            // red_1_10 text. setBounds is needed because setCompoundDrawables, unlike its
            // WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
            if (item.getIs_faved() == 0) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.recommend_xihuan2x);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                id_recommend_collect.setCompoundDrawables(drawable, null, null, null);
                id_recommend_collect.setTextColor(context.getResources().getColor(R.color.grey_30));
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.like);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                id_recommend_collect.setCompoundDrawables(drawable, null, null, null);
                id_recommend_collect.setTextColor(context.getResources().getColor(R.color.red_1_10));
            }

            id_play_count.setVisibility(View.VISIBLE);
            // Type "1" reads the product_* counters and images, and type "2" reads the normal_*
            // ones. head_image later feeds the thumbnail or the cover. share_name and share_image
            // feed the share sheet and the title text.
            if (item.getType() != null && item.getType().equals("1")) {
                view_count = item.getProduct_views_count();
                fav_count = item.getProduct_fav_count();
                share_count = item.getProduct_forward_count();
                share_name = item.getProduct_name();
                share_image = item.getProduct_header_image_32();
                head_image = item.getProduct_header_image();
                comment_count = item.getProduct_comment_count();
            } else if (item.getType() != null && item.getType().equals("2")) {
                view_count = item.getNormal_views_count();
                fav_count = item.getNormal_fav_count();
                share_count = item.getNormal_forward_count();
                share_name = item.getNormal_name();
                share_image = item.getNormal_header_image_32();
                head_image = item.getNormal_header_image();
                comment_count = item.getNormal_comment_count();
            }
            // At 10000 views and above, the count is scaled to ten-thousands and formatted by
            // video_play_count_3, so 25300 views passes 2.53. Below that, the raw count is
            // appended to a fixed prefix.
            if (view_count >= 10000) {
                double count = view_count / 10000.0;
                id_play_count.setText(String.format(context.getResources().getString(R.string.video_play_count_3), count));
            } else {
                id_play_count.setText("浏览 " + String.valueOf(view_count));
            }

            id_recommend_collect.setText(String.valueOf(fav_count));
            id_recommend_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // collect_position is recorded even for logged-out taps. There is no throttle:
                    // each tap sends del_favorite when is_faved is 1 and add_favorite otherwise,
                    // with the type parsed to an int. The count and icon change only when
                    // recommendAdapterHandler receives a success reply.
                    collect_position = position;
                    if (Constants.loginMsg != null) {
                        if (item.getIs_faved() == 1) {
                            ShowHttpHelperNew.getInstance().del_favorite(RecommendHolder.this.context, recommendAdapterHandler, Constants.loginMsg.getAuth_token(), item.getVideo_id(), Integer.parseInt(item.getType()));
                        } else {
                            ShowHttpHelperNew.getInstance().add_favorite(RecommendHolder.this.context, recommendAdapterHandler, Constants.loginMsg.getAuth_token(), item.getVideo_id(), Integer.parseInt(item.getType()));
                        }
                    } else {
                        RecommendHolder.this.context.startActivity(new Intent(RecommendHolder.this.context, MyLoginRegActivity.class));
                    }
                }
            });

            id_recommend_share.setText(String.valueOf(share_count));
            id_recommend_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guarded by the adapter-wide lastClick. Both branches first publish the item
                    // in Constants.forwardOtherMsg and Constants.forwardCallbackRequestMsg. Only
                    // then do they start ShareActivity with the ShareMsg and a one-element list
                    // holding the https video URL.
                    if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
                        if (item.getType().equals("2")) {
                            // Normal videos are forwarded as FORWARD_NORMAL with item type "2".
                            // This branch also sets Constants.ITEM_ID and is the only one that
                            // refreshes lastClick.
                            Constants.forwardOtherMsg = new ForwardOtherMsg();
                            Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_NORMAL);
                            Constants.forwardOtherMsg.setId(item.getVideo_id());
                            Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                            Constants.forwardCallbackRequestMsg.setItem_id(item.getVideo_id());
                            Constants.forwardCallbackRequestMsg.setItem_type("2");
                            ShareMsg shareMsg = new ShareMsg();
                            shareMsg.setShare_detail(share_name);
                            shareMsg.setShare_img(share_image);
                            shareMsg.setShare_title(share_name);
                            Intent intent = new Intent(context, ShareActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("shareMsg", shareMsg);
                            ArrayList<String> list = new ArrayList<String>();
                            list.add(item.getVideo_url_https());
                            bundle.putStringArrayList("video_url_list", list);
                            intent.putExtras(bundle);
                            context.startActivity(intent);

                            Constants.ITEM_ID = item.getVideo_id();
                            lastClick = System.currentTimeMillis();
                        } else {
                            // Every type other than "2" is shared as a product: FORWARD_PRODUCT,
                            // spike "0", item type "1", plus the forward price and max forward
                            // price. Each of the two prices is replaced by an empty string when it
                            // is null or empty.
                            product_name = share_name;
                            product_image = item.getVideo_header_image();
                            product_image_32 = share_image;
                            product_id = item.getVideo_id();
                            Constants.forwardOtherMsg = new ForwardOtherMsg();
                            Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_PRODUCT);
                            Constants.forwardOtherMsg.setId(product_id);
                            Constants.forwardOtherMsg.setSpike("0");
                            Constants.forwardOtherMsg.setForward_charge(item.getForward_price());
                            Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                            Constants.forwardCallbackRequestMsg.setItem_id(product_id);
                            Constants.forwardCallbackRequestMsg.setItem_type("1");
                            ShareMsg shareMsg = new ShareMsg();
                            shareMsg.setShare_detail(product_name);
                            shareMsg.setShare_img(product_image_32);
                            shareMsg.setShare_title(product_name);
                            if (item.getForward_price() != null && !"".equals(item.getForward_price())) {
                                shareMsg.setForward_price(item.getForward_price());
                            } else {
                                shareMsg.setForward_price("");
                            }
                            if (item.getMax_forward_price() != null && !"".equals(item.getMax_forward_price())) {
                                shareMsg.setMax_forward_price(item.getMax_forward_price());
                            } else {
                                shareMsg.setMax_forward_price("");
                            }
                            Intent intent = new Intent(context, ShareActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("shareMsg", shareMsg);
                            ArrayList<String> list = new ArrayList<String>();
                            list.add(item.getVideo_url_https());
                            bundle.putStringArrayList("video_url_list", list);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }

                    }
                }
            });

            // At most the first three topics become chips. The flow layout is cleared first,
            // because the recycled holder may still hold chips from its previous item.
            if (item.getTopics() != null && item.getTopics().size() > 0) {
                id_flowlayout.setVisibility(View.VISIBLE);
                id_flowlayout.removeAllViews();
                LinearLayout tx_lin;
                TextView tx;
                for (int i = 0; i < item.getTopics().size(); i++) {
                    if (i < 3) {//显示前三个
                        tx_lin = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_discovery_topic_textview, id_flowlayout, false);
                        tx = (TextView) tx_lin.findViewById(R.id.id_topic);
                        tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(context, 12.5F));
                        tx.setMaxLines(2);
                        tx.setEllipsize(TextUtils.TruncateAt.END);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tx.getLayoutParams();
                        // Only the first chip has its left margin zeroed on the inflated params;
                        // later chips keep the margin from the layout.
                        if (i == 0) {
                            params.leftMargin = 0;
                        }
                        final String topic_name = item.getTopics().get(i);
                        tx.setText("#" + topic_name);
                        // Each chip opens the topic list for its own captured name with flag 2,
                        // using plain startActivity, unlike banner case 9.
                        tx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, TopicListActivity.class);
                                intent.putExtra("type_name", topic_name);
                                intent.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                                intent.putExtra("flag", 2);
                                context.startActivity(intent);
                            }
                        });
                        id_flowlayout.addView(tx_lin);
                    }
                }
            } else {
                id_flowlayout.setVisibility(View.GONE);
            }

            if (item.getType() != null && item.getType().equals("1")) {
                // Products hide every comment and related-product view. They show the product name
                // and a price built from renminbi, a space and Utils.jiequ_new(price).
                id_recommend_comment.setVisibility(View.GONE);
                id_comment_lin.setVisibility(View.GONE);
                id_comment_count.setVisibility(View.GONE);

                id_related_sanjiao_iv.setVisibility(View.GONE);
                id_related_recycle_lin.setVisibility(View.GONE);
                id_product_name_lin.setVisibility(View.VISIBLE);
                id_normal_name.setVisibility(View.GONE);
                id_related_product.setVisibility(View.GONE);
                id_related_sanjiao_iv_hong.setVisibility(View.GONE);

                id_related_sanjiao_iv.setVisibility(View.GONE);
                id_product_name.setText(share_name);

                id_product_price.setText(context.getResources().getString(R.string.renminbi) + " " + Utils.jiequ_new(item.getPrice()));
            } else if (item.getType() != null && item.getType().equals("2")) {
                // Normal videos show the comment count (a tap opens the normal detail screen), the
                // normal name and the related-product toggle. The hot comments and the related
                // list are filled below.
                id_recommend_comment.setText(String.valueOf(comment_count));

                id_recommend_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2 = new Intent(context, NormalDetailActivity_2_8_0.class);

                        intent2.putExtra("normal_video_id", item.getVideo_id());
                        intent2.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                        context.startActivity(intent2);
                    }
                });
                id_product_name_lin.setVisibility(View.GONE);
                id_normal_name.setVisibility(View.VISIBLE);
                id_recommend_comment.setVisibility(View.VISIBLE);
                id_related_product.setVisibility(View.VISIBLE);
                id_related_sanjiao_iv_hong.setVisibility(View.VISIBLE);

                List<HomeRecommendNewMsg.ListBean.VideoBean.HotListBean> hot_list = item.getHot_list();

                // Hot comments appear only when comment_count is positive and hot_list is
                // non-empty. The container is cleared first, so rebinding does not append to old
                // rows.
                if (comment_count > 0 && hot_list != null && hot_list.size() > 0) {
                    id_comment_lin.removeAllViews();
                    id_comment_count.setVisibility(View.VISIBLE);
                    id_comment_count.setText("共" + String.valueOf(comment_count) + "条评论");
                    id_comment_lin.setVisibility(View.VISIBLE);

                    if (hot_list != null && hot_list.size() > 0) {
                        for (int i = 0; i < hot_list.size(); i++) {
                            HomeRecommendNewMsg.ListBean.VideoBean.HotListBean hotListBean = hot_list.get(i);
                            TextView tv = new TextView(context);
                            tv.setMaxLines(2);
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(context, 12.5F));

                            // Every row after the first gets a 5dp top margin; the first row keeps
                            // the default layout params.
                            if (i > 0) {
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.topMargin = Utils.dip2px(context, 5F);
                                tv.setLayoutParams(layoutParams);
                            }

                            // deep 0 renders the nickname, a colon and the content, with only the
                            // nickname coloured. The span end uses the same jiequStr(nick, 15)
                            // result as the text, so the offsets line up.
                            if (hotListBean.getDeep() == 0) {
                                String contentson = Utils.jiequStr(hotListBean.getUser_info().getNick_name(), 15) + ":" + hotListBean.getContent();
                                SpannableString style = new SpannableString(contentson);
                                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_user_color)), 0, Utils.jiequStr(hotListBean.getUser_info().getNick_name(), 15).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                Utils.initSpannableString(ViewSourceEnum.TUIJIAN.getStr(), tv, contentson, style, context);
                            } else {
                                // Other depths render the nickname, a two-character separator, the
                                // target's nickname, a colon and the content, and both nicknames
                                // are coloured.
                                String other_son_nickname = hotListBean.getTarget_user_info().getNick_name();

                                String contentson = Utils.jiequStr(hotListBean.getUser_info().getNick_name(), 15) + "回复" + Utils.jiequStr(other_son_nickname, 15) + ":" + hotListBean.getContent();
                                SpannableString style = new SpannableString(contentson);
                                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_user_color)), 0, Utils.jiequStr(hotListBean.getUser_info().getNick_name(), 15).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The second span starts after the separator. Nicknames "abc" (3
                                // characters) and "de" (2 characters) give spans [0, 3) and [5,
                                // 7). Changing the separator length would shift these offsets onto
                                // the wrong characters.
                                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_user_color)), Utils.jiequStr(hotListBean.getUser_info().getNick_name(), 15).length() + 2, Utils.jiequStr(hotListBean.getUser_info().getNick_name(), 15).length() + Utils.jiequStr(other_son_nickname, 15).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                Utils.initSpannableString(ViewSourceEnum.TUIJIAN.getStr(), tv, contentson, style, context);
                            }
                            id_comment_lin.addView(tv);
                        }
                    }
                } else {
                    id_comment_lin.removeAllViews();
                    id_comment_lin.setVisibility(View.GONE);
                    id_comment_count.setVisibility(View.GONE);
                }

                List<HomeRecommendNewMsg.ListBean.VideoBean.InternalProductsBean> internal_list = item.getInternal_products();
                if (internal_list != null && internal_list.size() > 0) {
                    // lowest price among the related products
                    double price_double = Double.parseDouble(internal_list.get(0).getProduct_price());
                    // The BigDecimal values exist only for the comparison. compareTo returns 1
                    // when the running minimum is larger, so the prices "30", "12.5" and "20"
                    // leave 12.5. A null or non-numeric price makes parseDouble throw.
                    for (int i = 0; i < internal_list.size(); i++) {
                        double price_1 = Double.parseDouble(internal_list.get(i).getProduct_price());

                        BigDecimal data1 = new BigDecimal(price_double);
                        BigDecimal data2 = new BigDecimal(price_1);
                        if (data1.compareTo(data2) == 1) {
                            price_double = price_1;
                        }
                    }
                    id_related_product.setVisibility(View.VISIBLE);
                    id_related_sanjiao_iv_hong.setVisibility(View.VISIBLE);
                    String price_str = context.getResources().getString(R.string.renminbi) + " " + Utils.jiequ_new(String.valueOf(price_double));

                    // Longer price strings get smaller text: more than 9 characters gives 10dp, 6
                    // to 9 characters gives 12dp, and 5 or fewer gives 14dp. Each size is
                    // converted to pixels by Utils.dip2px.
                    if (price_str.length() > 9) {
                        id_related_product.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(context, 10F));
                    } else if (price_str.length() > 5) {
                        id_related_product.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(context, 12F));
                    } else {
                        id_related_product.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(context, 14F));
                    }
                    id_related_product.setText(price_str);

                    // A new horizontal layout manager and a new RelatedAdapter are set on every
                    // bind, so the nested list always shows this item's products.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    id_related_recycle.setLayoutManager(layoutManager);
                    RelatedAdapter adapter = new RelatedAdapter(internal_list);
                    id_related_recycle.setAdapter(adapter);

                    // Each tap flips the related list between shown and hidden and swaps which of
                    // the two triangle icons is visible.
                    id_related_product.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (id_related_recycle_lin.getVisibility() == View.VISIBLE) {
                                id_related_recycle_lin.setVisibility(View.GONE);
                                id_related_sanjiao_iv_hong.setVisibility(View.VISIBLE);
                                id_related_sanjiao_iv.setVisibility(View.GONE);
                            } else {
                                id_related_recycle_lin.setVisibility(View.VISIBLE);
                                id_related_sanjiao_iv_hong.setVisibility(View.GONE);
                                id_related_sanjiao_iv.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    // Without related products, the toggle, both triangles and the nested list are
                    // all hidden.
                    id_related_product.setVisibility(View.GONE);
                    id_related_sanjiao_iv_hong.setVisibility(View.GONE);

                    id_related_sanjiao_iv.setVisibility(View.GONE);
                    id_related_recycle_lin.setVisibility(View.GONE);
                }
                id_normal_name.setText(share_name);
            }
            // Media type 1 uses the inline player, and media type 2 shows a static cover. For any
            // other value, both views stay as the recycled holder had them.
            if (item.getMedia_type() == 1) {
                id_dynamic_player_rel.setVisibility(View.VISIBLE);
                id_dynamic_player.setVisibility(View.VISIBLE);
                id_cover_image.setVisibility(View.GONE);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(head_image, imageView);
                // The reused thumbnail may still be attached from the previous bind. Android
                // refuses to add a view that already has a parent, so it is detached before
                // setThumbImageView.
                if (imageView.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) imageView.getParent();
                    viewGroup.removeView(imageView);
                }
                // Tapping the thumbnail opens the detail screen for the type. The player's current
                // position is passed as current_play_position.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getType().equals("1")) {
                            int position = id_dynamic_player.getCurrentPositionWhenPlaying();
                            Log.i("position", "position:" + position);
                            Intent intent = new Intent(context, ProductDetailNewActivity.class);
                            intent.putExtra("current_play_position", position);
                            intent.putExtra("product_id", item.getVideo_id());
                            intent.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                            context.startActivity(intent);
                        } else {
                            int position = id_dynamic_player.getCurrentPositionWhenPlaying();
                            Log.i("position", "position:" + position);
                            Intent intent2 = new Intent(context, NormalDetailActivity_2_8_0.class);
                            intent2.putExtra("current_play_position", position);
                            intent2.putExtra("normal_video_id", item.getVideo_id());
                            intent2.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                            context.startActivity(intent2);
                        }
                    }
                });
                // Same routing as the thumbnail tap, attached to the head row.
                id_top_head_lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getType().equals("1")) {
                            int position = id_dynamic_player.getCurrentPositionWhenPlaying();
                            Log.i("position", "position:" + position);
                            Intent intent = new Intent(context, ProductDetailNewActivity.class);
                            intent.putExtra("current_play_position", position);
                            intent.putExtra("product_id", item.getVideo_id());
                            intent.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                            context.startActivity(intent);
                        } else {
                            int position = id_dynamic_player.getCurrentPositionWhenPlaying();
                            Log.i("position", "position:" + position);
                            Intent intent2 = new Intent(context, NormalDetailActivity_2_8_0.class);
                            intent2.putExtra("current_play_position", position);
                            intent2.putExtra("normal_video_id", item.getVideo_id());
                            intent2.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                            context.startActivity(intent2);
                        }
                    }
                });
                id_dynamic_player.setThumbImageView(imageView);
                // setUp gets the stream URL, while the share sheet uses the https URL. The title
                // and back button are hidden for the list card.
                id_dynamic_player.setUp(item.getVideo_url_stream(), false, null, "");
                id_dynamic_player.getTitleTextView().setVisibility(View.GONE);
                id_dynamic_player.getBackButton().setVisibility(View.GONE);
                id_dynamic_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resolveFullBtn(id_dynamic_player);
                    }
                });
                id_dynamic_player.getVoiceButton().setVisibility(View.VISIBLE);
                // The voice button flips the mute flag of the GSYVideoManager singleton, which
                // every player shares, and shows the drawable for the new state.
                id_dynamic_player.getVoiceButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (GSYVideoManager.instance().isNeedMute()) {
                            id_dynamic_player.getVoiceButton().setImageDrawable(context.getResources().getDrawable(R.drawable.shipin_shengyin_you3x));
                            GSYVideoManager.instance().setNeedMute(false);
                        } else {
                            id_dynamic_player.getVoiceButton().setImageDrawable(context.getResources().getDrawable(R.drawable.shipin_shengyin_wu3x));
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }
                });
                // The icon is reset to the muted drawable on every bind, whatever the shared mute
                // flag currently is.
                id_dynamic_player.getVoiceButton().setImageDrawable(context.getResources().getDrawable(R.drawable.shipin_shengyin_wu3x));

                // Rotation and fullscreen options are set before the callback. setPlayTag and
                // setPlayPosition label the player with TAG and this card's adapter position.
                id_dynamic_player.setRotateViewAuto(true);
                id_dynamic_player.setLockLand(true);
                id_dynamic_player.setPlayTag(TAG);
                id_dynamic_player.setShowFullAnimation(true);
                id_dynamic_player.setNeedLockFull(true);
                id_dynamic_player.setPlayPosition(position);

                id_dynamic_player.setStandardVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Preparing in the list always mutes and hides the play count. In
                        // fullscreen, the sound stays as onEnterFullscreen set it.
                        if (!id_dynamic_player.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(true);
                            id_dynamic_player.getVoiceButton().setImageDrawable(context.getResources().getDrawable(R.drawable.shipin_shengyin_wu3x));
                            id_play_count.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickStartThumb(String url, Object... objects) {
                        super.onClickStartThumb(url, objects);
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        // Pressing start reports a play through the helper that matches the item's
                        // type; other types report nothing.
                        super.onClickStartIcon(url, objects);
                        if (item.getType().equals("1")) {
                            ShowHttpHelper.getInstance().productVideoPlayIncr(context, item.getVideo_id());
                        } else if (item.getType().equals("2")) {
                            ShowHttpHelperNew.getInstance().normal_video_play_incr(item.getVideo_id());
                        }
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        // Only a visible player reports the failure. The caller's handler then
                        // receives what 1 with the id, Integer.parseInt(type) and the card
                        // position.
                        if (id_dynamic_player.getVisibility() == View.VISIBLE) {
                            Message msg = new Message();
                            msg.obj = item.getVideo_id();
                            msg.arg1 = Integer.parseInt(item.getType());
                            msg.arg2 = position;
                            msg.what = 1;
                            recommend_handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {
                        super.onClickBlank(url, objects);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        super.onClickStopFullscreen(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen mutes the shared manager again, and entering it
                        // unmutes, so the sound is on only in fullscreen.
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                });
            } else if (item.getMedia_type() == 2) {
                // Cover cards hide the player and load head_image into the cover. The cover and
                // the head row both open the detail screen without a play position.
                id_dynamic_player.setVisibility(View.GONE);
                id_cover_image.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(head_image, id_cover_image);
                id_cover_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getType().equals("1")) {
                            Intent intent = new Intent(context, ProductDetailNewActivity.class);
                            intent.putExtra("product_id", item.getVideo_id());
                            intent.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                            context.startActivity(intent);
                        } else {
                            Intent intent2 = new Intent(context, NormalDetailActivity_2_8_0.class);
                            intent2.putExtra("normal_video_id", item.getVideo_id());
                            intent2.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                            context.startActivity(intent2);
                        }
                    }
                });
                id_top_head_lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getType().equals("1")) {
                            Intent intent = new Intent(context, ProductDetailNewActivity.class);
                            intent.putExtra("product_id", item.getVideo_id());
                            intent.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                            context.startActivity(intent);
                        } else {
                            Intent intent2 = new Intent(context, NormalDetailActivity_2_8_0.class);
                            intent2.putExtra("normal_video_id", item.getVideo_id());
                            intent2.putExtra("PageSource", ViewSourceEnum.TUIJIAN.getStr());
                            context.startActivity(intent2);
                        }
                    }
                });
            }
        }

        /**
         * Opens this player in window fullscreen using the holder's context; it is wired to the
         * player's fullscreen button.
         */
        private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
            standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
        }

    }

    /**
     * Static, so it has no outer instance and uses the adapter's static context for inflation and
     * drawables. The list is used as given, and its size is the item count.
     */
    public static class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.RelatedHolder> {
        private List<HomeRecommendNewMsg.ListBean.VideoBean.InternalProductsBean> list;

        public RelatedAdapter(List<HomeRecommendNewMsg.ListBean.VideoBean.InternalProductsBean> list) {
            this.list = list;
        }


        @Override
        public RelatedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_related, parent, false);
            RelatedHolder relatedHolder = new RelatedHolder(view);
            return relatedHolder;
        }

        @Override
        public void onBindViewHolder(RelatedHolder holder, int position) {
            HomeRecommendNewMsg.ListBean.VideoBean.InternalProductsBean item = list.get(position);
            holder.onBind(item, position, list.size());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class RelatedHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.id_related_product_iv)
            ImageView id_related_product_iv;
            @InjectView(R.id.id_related_product_price)
            TextView id_related_product_price;
            @InjectView(R.id.id_third_icon)
            ImageView id_third_icon;
            @InjectView(R.id.divider_line_1)
            View divider_line_1;

            public RelatedHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }

            public void onBind(final HomeRecommendNewMsg.ListBean.VideoBean.InternalProductsBean bean, final int position, int size) {
                ImageLoader.getInstance().displayImage(bean.getProduct_head_image(), id_related_product_iv);
                // type 1 products show no source icon. Other products show an icon chosen by
                // product_source 1, 2 or 3, and any other source clears the icon.
                if (bean.getType() == 1) {
                    id_third_icon.setVisibility(View.GONE);
                } else {
                    id_third_icon.setVisibility(View.VISIBLE);
                    switch (bean.getProduct_source()) {
                        case 1:
                            id_third_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.disanfang_tb2x));
                            break;
                        case 2:
                            id_third_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.disanfang_jd2x));
                            break;
                        case 3:
                            id_third_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.disanfnag_amazon2x));
                            break;
                        default:
                            id_third_icon.setImageDrawable(null);
                            break;
                    }
                }
                id_related_product_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // type 1 opens the in-app product detail with from_disanfang true. Other
                        // products go to HtmlThirdActivity.open with the source, both URLs and the
                        // id.
                        if (bean.getType() == 1) {
                            Intent intent = new Intent(context, ProductDetailNewActivity.class);
                            intent.putExtra("product_id", bean.getProduct_id());
                            intent.putExtra("from_disanfang", true);
                            context.startActivity(intent);
                        } else {
                            HtmlThirdActivity.open(bean.getProduct_source(),context, bean.getProduct_url(), bean.getProduct_scheme_url(), bean.getProduct_id());
                        }
                    }
                });

                // The price follows renminbi with no space, unlike the card's own price. A null or
                // empty price gives empty text.
                if (bean.getProduct_price() != null && !"".equals(bean.getProduct_price())) {
                    id_related_product_price.setText(context.getResources().getString(R.string.renminbi) + Utils.jiequ_new(bean.getProduct_price()));
                } else {
                    id_related_product_price.setText("");
                }

                // Only the first related item shows divider_line_1.
                if (position == 0) {
                    divider_line_1.setVisibility(View.VISIBLE);
                } else {
                    divider_line_1.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * constructs the adapter. Replies carry the raw response in obj and are parsed by ShowParser;
     * code 0 is the only success path in each case.
     */
    private Handler recommendAdapterHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // On success, marks the user at fav_position as followed and, if that card is on
                // screen, swaps its follow icon. Off-screen cards pick up the bean change on their
                // next bind.
                case 10:
                    ReturnMsgModel fellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    if ((fellowReturn.getMessage() != null) && (!"".equals(fellowReturn.getMessage()))) {
                        ShowDoTools.showTextToast(context, fellowReturn.getMessage());
                    }
                    switch (fellowReturn.getCode()) {
                        case 0:
                            datas.get(fav_position).getData().getUser().setIs_faved(1);
                            RecommendHolder viewHolder = getHolderAtPosition(fav_position);
                            if (viewHolder != null) {
                                viewHolder.id_follow.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_quxiaoguanzhu2x));
                            }
                            break;
                    }
                    break;
                // Mirror of case 10: on success, sets is_faved to 0 and restores the follow
                // drawable on a visible card.
                case 11:
                    ReturnMsgModel delFellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    if ((delFellowReturn.getMessage() != null) && (!"".equals(delFellowReturn.getMessage()))) {
                        ShowDoTools.showTextToast(context, delFellowReturn.getMessage());
                    }
                    switch (delFellowReturn.getCode()) {
                        case 0:
                            datas.get(fav_position).getData().getUser().setIs_faved(0);
                            RecommendHolder viewHolder = getHolderAtPosition(fav_position);
                            if (viewHolder != null) {
                                viewHolder.id_follow.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_jiaguanzhu2x));
                            }
                            break;
                    }
                    break;
                case 100:
                    // Generic failure toast with no data change.
                    Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    break;
                // On success, sets is_faved to 1 and adds one to the fav count that matches the
                // type, so product_fav_count 7 becomes 8. It then repaints the visible card with
                // the like drawable and red text. Other codes only show the message.
                case 30:
                    commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            datas.get(collect_position).getData().setIs_faved(1);
                            HomeRecommendNewMsg.ListBean.VideoBean videoBean = datas.get(collect_position).getData();
                            if (videoBean.getType() != null && videoBean.getType().equals("1")) {
                                datas.get(collect_position).getData().setProduct_fav_count(datas.get(collect_position).getData().getProduct_fav_count() + 1);
                            } else if (videoBean.getType() != null && videoBean.getType().equals("2")) {
                                datas.get(collect_position).getData().setNormal_fav_count(datas.get(collect_position).getData().getNormal_fav_count() + 1);
                            }
                            RecommendHolder viewHolder = getHolderAtPosition(collect_position);
                            if (viewHolder != null) {
                                Drawable drawable = context.getResources().getDrawable(R.drawable.like);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                if (videoBean.getType() != null && videoBean.getType().equals("1")) {
                                    viewHolder.id_recommend_collect.setText(String.valueOf(datas.get(collect_position).getData().getProduct_fav_count()));
                                } else if (videoBean.getType() != null && videoBean.getType().equals("2")) {
                                    viewHolder.id_recommend_collect.setText(String.valueOf(datas.get(collect_position).getData().getNormal_fav_count()));
                                }
                                viewHolder.id_recommend_collect.setTextColor(context.getResources().getColor(R.color.red_1_10));
                                viewHolder.id_recommend_collect.setCompoundDrawables(drawable, null, null, null);
                            }
                            break;
                        default:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            break;
                    }
                    break;
                // Mirror of case 30: on success, sets is_faved to 0, subtracts one (8 becomes 7),
                // and repaints a visible card with recommend_xihuan2x and grey text.
                case 40:
                    commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()) {
                        case 0:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            datas.get(collect_position).getData().setIs_faved(0);
                            HomeRecommendNewMsg.ListBean.VideoBean videoBean = datas.get(collect_position).getData();
                            if (videoBean.getType() != null && videoBean.getType().equals("1")) {
                                datas.get(collect_position).getData().setProduct_fav_count(datas.get(collect_position).getData().getProduct_fav_count() - 1);
                            } else if (videoBean.getType() != null && videoBean.getType().equals("2")) {
                                datas.get(collect_position).getData().setNormal_fav_count(datas.get(collect_position).getData().getNormal_fav_count() - 1);
                            }
                            RecommendHolder viewHolder = getHolderAtPosition(collect_position);
                            if (viewHolder != null) {
                                Drawable drawable = context.getResources().getDrawable(R.drawable.recommend_xihuan2x);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                if (videoBean.getType() != null && videoBean.getType().equals("1")) {
                                    viewHolder.id_recommend_collect.setText(String.valueOf(datas.get(collect_position).getData().getProduct_fav_count()));
                                } else if (videoBean.getType() != null && videoBean.getType().equals("2")) {
                                    viewHolder.id_recommend_collect.setText(String.valueOf(datas.get(collect_position).getData().getNormal_fav_count()));

                                }
                                viewHolder.id_recommend_collect.setTextColor(context.getResources().getColor(R.color.grey_30));
                                viewHolder.id_recommend_collect.setCompoundDrawables(drawable, null, null, null);
                            }
                            break;
                        default:
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            break;
                    }
                    break;
            }
        }
    };

    // holder currently shown for an adapter position, or null when it is scrolled off the screen
    private RecommendHolder getHolderAtPosition(int position) {
        // RecyclerView children are the attached rows in order, so the row for a position is child
        // (position minus the first visible position). With the first visible position at 4,
        // position 6 is child 2. A position above the first visible one gives a negative offset
        // and null, and an offset past the last child makes getChildAt return null.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (position - firstItemPosition >= 0) {
            View view = recyclerView.getChildAt(position - firstItemPosition);
            if (view != null && recyclerView.getChildViewHolder(view) != null) {
                // The cast assumes a card row. Callers pass only positions recorded by
                // RecommendHolder listeners, and those are never 0, the banner's position.
                RecommendHolder viewHolder = (RecommendHolder) recyclerView.getChildViewHolder(view);
                return viewHolder;
            }
        }
        return null;
    }
}
