/*
 * Feeds a topic's RecyclerView: position 0 is a header built from a JSON string carried on the
 * first item, and every later position is a post card showing either a video player or a cover
 * image. RecommendHolder.onBind fills a card and wires its clicks, which either start activities
 * or send follow and like requests through ShowHttpHelper and ShowHttpHelperNew with
 * recommendAdapterHandler as the reply target. Before each request the clicked position is stored
 * in fav_position or collect_position. The handler reads it back to update the shared datas list
 * and, through getHolderAtPosition, the row if it is on screen. The caller's Handler, set through
 * setHandler, receives the header tab clicks and playback start errors, so it must be set before
 * either can happen.
 */
package galsabex.showdo.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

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
import galsabex.showdo.view.common.HtmlThirdActivity;
import galsabex.showdo.view.main.discovery.RecommendVideoItem;
import galsabex.showdo.view.main.discovery.bean.HomeRecommendNewMsg;

/**
 * Each list element wraps a VideoBean. The header's element carries its topic data as a JSON
 * string in getJsonStr instead of card fields.
 */
public class TopicListAdapterNew extends BaseRecycleViewAdapter<RecommendVideoItem<HomeRecommendNewMsg.ListBean.VideoBean>> {
    /**
     * Static, so one Context is shared by every instance and by the static RelatedAdapter, which
     * has no other way to reach a Context. Constructing a new adapter replaces it for all of them.
     */
    private static Context context;
    /**
     * Supplied by the caller. It receives what=1 from a failed video start and what=291 or
     * what=1110 from the header tabs.
     */
    private Handler recommend_handler;

    /**
     * Written only by the share click for posts whose type is not "2", then copied into the
     * ShareMsg sent to ShareActivity.
     */
    private String product_name = "";
    private String product_image = "";
    private String product_image_32 = "";
    private String product_id = "";

    /**
     * Position of the card whose like button was pressed last. Handler cases 30 and 40 read it
     * when the reply arrives, so a second press before the reply overwrites it.
     */
    private int collect_position = 0;

    /**
     * Time of the last accepted share click. A new click is dropped unless more than
     * Constants.button_jiange milliseconds have passed since then.
     */
    long lastClick;

    /**
     * Parsed reply of the most recent like or unlike request. It is assigned and read within the
     * same handler case.
     */
    private ReturnMsgModel commonReturn;

    /**
     * Position of the card whose follow button was pressed last. Handler cases 10 and 11 use it to
     * find the author to update.
     */
    private int fav_position = 0;

    /**
     * Must be called before any header tab click or video start error, because both send to this
     * handler without a null check.
     */
    public void setHandler(Handler handler) {
        this.recommend_handler = handler;
    }

    /**
     * List being adapted. getHolderAtPosition maps adapter positions to its on-screen children.
     */
    private RecyclerView recyclerView;

    private static String type_name;

    /**
     * The list is stored by reference, so the handler's is_faved and like-count changes are made
     * on the caller's own objects. The context and type_name are written into static fields.
     */
    public TopicListAdapterNew(List<RecommendVideoItem<HomeRecommendNewMsg.ListBean.VideoBean>> list, Context context, RecyclerView recyclerView, String type_name) {
        this.datas = list;
        this.context = context;
        this.recyclerView = recyclerView;
        this.type_name = type_name;
    }

    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {

        // Position 0 always gets the header holder, matching getItemType and onCreateViewHolderA.
        // Every other position is cast to RecommendHolder and given its position, so its click
        // handlers can record which row they belong to.
        if (position == 0) {
            TopicListHeadHolder topicListHeadHolder = (TopicListHeadHolder) holder;
            topicListHeadHolder.onBind(datas.get(position));
        } else {
            RecommendHolder recommendHolder = (RecommendHolder) holder;
            recommendHolder.onBind(position, datas.get(position));
        }
    }

    /**
     * View type 3 inflates the header layout. Any other value inflates the card layout. The two
     * values must stay in step with getItemType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.item_topic_head, parent, false);
            viewHolder = new TopicListHeadHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend_new, parent, false);
            viewHolder = new RecommendHolder(view);
        }
        return viewHolder;
    }

    /**
     * Returns 3 only for the first position and 0 for every card, so the list has exactly one
     * header row at the top.
     */
    @Override
    public int getItemType(int position) {
        if (position == 0) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * Card row. ButterKnife binds the annotated fields in the constructor. The count and share
     * fields below are refilled on each bind and read later by the click listeners.
     */
    protected class RecommendHolder extends RecyclerView.ViewHolder {

        public static final String TAG = "RecommendHolder";

        public RecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            // One thumbnail ImageView per holder, reused as the player's thumb on every bind.
            // onBind detaches it from its previous parent before reuse.
            imageView = new ImageView(context);
        }

        @InjectView(R.id.id_item_comment_avatar)
        RoundImageViewByXfermode id_item_comment_avatar;
        @InjectView(R.id.id_user_name)
        TextView id_user_name;
        @InjectView(R.id.id_user_sign)
        TextView id_user_sign;
        @InjectView(R.id.id_follow)
        ImageView id_follow;
        @InjectView(R.id.id_dynamic_player)
        public StandardGSYVideoPlayer id_dynamic_player;
        @InjectView(R.id.id_recommend_collect)
        TextView id_recommend_collect;
        @InjectView(R.id.id_recommend_comment)
        TextView id_recommend_comment;
        @InjectView(R.id.id_recommend_share)
        TextView id_recommend_share;
        @InjectView(R.id.id_play_count)
        TextView id_play_count;
        @InjectView(R.id.id_cover_image)
        ImageView id_cover_image;
        @InjectView(R.id.id_comment_lin)
        LinearLayout id_comment_lin;
        @InjectView(R.id.id_product_name)
        TextView id_product_name;
        @InjectView(R.id.id_product_price)
        TextView id_product_price;
        @InjectView(R.id.id_product_name_lin)
        LinearLayout id_product_name_lin;
        @InjectView(R.id.id_normal_name)
        TextView id_normal_name;
        @InjectView(R.id.id_top_head_lin)
        LinearLayout id_top_head_lin;
        @InjectView(R.id.id_gender_iv)
        ImageView id_gender_iv;
        @InjectView(R.id.id_person_flag)
        ImageView id_person_flag;

        @InjectView(R.id.id_comment_count)
        TextView id_comment_count;

        /**
         * Per-holder time of the last accepted follow click. It keeps repeated taps within
         * Constants.button_jiange from sending duplicate follow requests.
         */
        long lastClick1;

        @InjectView(R.id.id_jiang)
        TextView id_jiang;
        @InjectView(R.id.id_related_product)
        TextView id_related_product;
        @InjectView(R.id.id_related_sanjiao_iv)
        ImageView id_related_sanjiao_iv;
        @InjectView(R.id.id_related_sanjiao_iv_hong)
        ImageView id_related_sanjiao_iv_hong;
        @InjectView(R.id.id_related_recycle)
        RecyclerView id_related_recycle;
        @InjectView(R.id.id_related_recycle_lin)
        LinearLayout id_related_recycle_lin;
        @InjectView(R.id.id_flowlayout)
        FlowLayout id_flowlayout;
        @InjectView(R.id.id_dynamic_player_rel)
        public RelativeLayout id_dynamic_player_rel;

        /**
         * These are filled from the product fields when type is "1" and from the normal fields
         * when type is "2". For any other type they keep the values from this holder's previous
         * bind. The share listener reads them at click time, not at bind time.
         */
        int view_count = 0;
        int share_count = 0;
        String share_name = "";
        String share_image = "";
        int fav_count = 0;
        int comment_count = 0;
        String head_image = "";


        /**
         * Thumbnail handed to the video player. The same instance is kept across binds.
         */
        ImageView imageView;

        /**
         * Binds one card. It sizes the media area, then fills the author header, the like and
         * share counters, the topic chips, and the type-specific product or comment section. Last
         * it sets up either the video player (media_type 1) or the static cover (media_type 2).
         * Views that a branch does not touch keep their state from the previous bind of this
         * recycled holder.
         */
        public void onBind(final int position, RecommendVideoItem recommendVideoItem) {

            final HomeRecommendNewMsg.ListBean.VideoBean item = (HomeRecommendNewMsg.ListBean.VideoBean) recommendVideoItem.getData();

            final HomeRecommendNewMsg.ListBean.VideoBean.UserBean userBean = item.getUser();

            // The media area defaults to a Constants.WIDTH square. Only a video whose width and
            // height are both present, non-"0" and exactly 16:9 gets a shorter box. Non-numeric
            // strings would throw from Integer.parseInt.
            int width = Constants.WIDTH;
            int height = Constants.WIDTH;
            if (item.getVideo_width() != null && item.getVideo_height() != null && !"0".equals(item.getVideo_width()) && !"0".equals(item.getVideo_height())) {
                int height_int = Integer.parseInt(item.getVideo_height());
                int width_int = Integer.parseInt(item.getVideo_width());

                // Cross-multiplying tests the ratio without division. For 1280x720, 1280*9 = 11520
                // = 720*16, so with WIDTH 1080 the height becomes 1080*9/16 = 607 after integer
                // division. A portrait 720x1280 fails the test and stays square.
                if (width_int * 9 == height_int * 16) {

                    height = (width * 9 / 16);
                }
            }

            // The same width and height are written into the existing params of the container, the
            // player and the cover, so all three always match. The objects are changed in place
            // and not reassigned.
            LinearLayout.LayoutParams rel_params = (LinearLayout.LayoutParams) id_dynamic_player_rel.getLayoutParams();
            rel_params.width = width;
            rel_params.height = height;

            RelativeLayout.LayoutParams video_params = (RelativeLayout.LayoutParams) id_dynamic_player.getLayoutParams();
            video_params.width = width;
            video_params.height = height;

            RelativeLayout.LayoutParams cover_image_params = (RelativeLayout.LayoutParams) id_cover_image.getLayoutParams();
            cover_image_params.width = width;
            cover_image_params.height = height;


            // With no user object the whole author block is skipped, so avatar, name, follow and
            // badges keep whatever the previous bind showed.
            if (userBean != null) {

                ImageLoader.getInstance().displayImage(userBean.getAvatar(), id_item_comment_avatar);
                // The avatar opens the author's page. Logged-out users and other users' posts get
                // flag 1 with the user_id. The viewer's own post gets flag 0 and no user_id.
                id_item_comment_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, MyMainPageActivity.class);
                        intent.putExtra("PageSource", ViewSourceEnum.HUATI.getStr());
                        intent.putExtra("TopicName", type_name);
                        if (Constants.loginMsg == null) {
                            intent.putExtra("flag", 1);
                            intent.putExtra("user_id", userBean.getUser_id());
                            context.startActivity(intent);
                        } else if (Constants.loginMsg.getUser_id().equals(userBean.getUser_id())) {
                            intent.putExtra("flag", 0);
                            context.startActivity(intent);
                        } else {
                            intent.putExtra("flag", 1);
                            intent.putExtra("user_id", userBean.getUser_id());
                            context.startActivity(intent);
                        }
                    }
                });
                // The name is only set when non-empty. Otherwise the previous bind's text stays.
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


                // The follow button is hidden only when the logged-in user is this post's author.
                if (Constants.loginMsg != null && Constants.loginMsg.getUser_id().equals(userBean.getUser_id())) {
                    id_follow.setVisibility(View.GONE);
                } else {
                    id_follow.setVisibility(View.VISIBLE);
                }

                // is_faved 0 shows the follow icon. Any other value shows the unfollow icon, and
                // the click handler below uses the same field to pick the request.
                if (userBean.getIs_faved() == 0) {

                    id_follow.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_jiaguanzhu2x));

                } else {
                    id_follow.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_quxiaoguanzhu2x));
                }

                // Requires login; otherwise it opens the login screen. After the debounce check,
                // the row's position goes into fav_position for the handler. An is_faved of 1
                // sends the unfollow request and anything else sends the follow request. The
                // handler later flips is_faved in datas, so the next click sends the opposite
                // request.
                id_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Constants.loginMsg != null) {
                            if (System.currentTimeMillis() - lastClick1 > Constants.button_jiange) {

                                fav_position = position;

                                if (userBean.getIs_faved() == 1) {
                                    ShowHttpHelper.getInstance().delFellowSeller(context, recommendAdapterHandler, Constants.loginMsg.getAuth_token(), userBean.getUser_id());
                                } else {
                                    ShowHttpHelper.getInstance().fellowSeller(context, recommendAdapterHandler, Constants.loginMsg.getAuth_token(), userBean.getUser_id());
                                }

                                lastClick1 = System.currentTimeMillis();
                            }
                        } else {
                            context.startActivity(new Intent(context, MyLoginRegActivity.class));
                        }
                    }
                });

                // With no certification object the badge keeps its previous visibility.
                HomeRecommendNewMsg.ListBean.VideoBean.UserBean.CertificationBean certificationBean = userBean.getCertification();
                if (certificationBean != null) {
                    int if_vip = certificationBean.getIf_vip();
                    int if_official_vip = certificationBean.getIf_official_vip();
                    int if_celebrity_vip = certificationBean.getIf_celebrity_vip();

                    // The three checks run in order and each overwrites the image, so the last
                    // matching flag wins. With if_vip=1 and if_celebrity_vip=1, the daren2x image
                    // is shown.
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

                // Only the string "1" selects the first icon. Null or any other value selects the
                // second.
                if ("1".equals(userBean.getGender())) {
                    //男
                    id_gender_iv.setImageResource(R.drawable.xiangqingye_nan2x);
                } else {
                    //女
                    id_gender_iv.setImageResource(R.drawable.xiangqingye_nv2x);
                }
            }

            // The id_jiang label shows only for a present, non-empty forward price whose numeric
            // value is not zero. "0.00" parses to 0 and hides it. A non-numeric string would throw
            // from Double.parseDouble.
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

            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
            // to its intrinsic size first. Without that the icon would have empty bounds.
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

            /** 播放次数是否显示 */
            id_play_count.setVisibility(View.VISIBLE);

            // Counters and share text come from the product fields for type "1" and from the
            // normal fields for type "2".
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

            // At 10000 views or more the count is divided by 10000.0 and passed to the
            // video_play_count_3 format. 25300 gives 2.53 to the format, while 9999 is printed as
            // a plain integer after the literal prefix.
            if (view_count >= 10000) {

                double count = view_count / 10000.0;

                id_play_count.setText(String.format(context.getResources().getString(R.string.video_play_count_3), count));

            } else {
                id_play_count.setText("浏览 " + view_count);
            }

            id_recommend_collect.setText(String.valueOf(fav_count));

            // Not debounced. The position goes into collect_position for handler cases 30 and 40.
            // is_faved 1 sends del_favorite and anything else sends add_favorite. The type string
            // is passed as an int, so it must be numeric or Integer.parseInt throws.
            id_recommend_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collect_position = position;

                    if (Constants.loginMsg != null) {
                        if (item.getIs_faved() == 1) {
                            ShowHttpHelperNew.getInstance().del_favorite(context, recommendAdapterHandler, Constants.loginMsg.getAuth_token(), item.getVideo_id(), Integer.parseInt(item.getType()));
                        } else {
                            ShowHttpHelperNew.getInstance().add_favorite(context, recommendAdapterHandler, Constants.loginMsg.getAuth_token(), item.getVideo_id(), Integer.parseInt(item.getType()));
                        }

                    } else {
                        context.startActivity(new Intent(context, MyLoginRegActivity.class));
                    }
                }
            });

            id_recommend_share.setText(String.valueOf(share_count));
            // Debounced through the adapter-wide lastClick. Both branches set the static
            // Constants.forwardOtherMsg and forwardCallbackRequestMsg before starting
            // ShareActivity. The Bundle carries the ShareMsg and a one-element list holding the
            // https video URL.
            id_recommend_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
                        if (item.getType().equals("2")) {

                            // A type "2" post is shared as FORWARD_NORMAL with callback item type
                            // "2". Constants.ITEM_ID is set only on this path.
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

                            Intent intent1 = new Intent(context, ShareActivity.class);

                            Bundle bundle = new Bundle();
                            bundle.putParcelable("shareMsg", shareMsg);

                            ArrayList<String> list = new ArrayList<>();
                            list.add(item.getVideo_url_https());
                            bundle.putStringArrayList("video_url_list", list);

                            intent1.putExtras(bundle);

                            context.startActivity(intent1);
                            Constants.ITEM_ID = item.getVideo_id();


                            lastClick = System.currentTimeMillis();

                        } else {
                            // Every type other than "2" is shared as a product: FORWARD_PRODUCT,
                            // spike "0", the post's forward price as the charge, and callback item
                            // type "1". The product_* fields keep the values used.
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

                            // Null forward prices are turned into "" so ShareMsg never receives
                            // null for either price.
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

                            Intent intent1 = new Intent(context, ShareActivity.class);

                            Bundle bundle = new Bundle();
                            bundle.putParcelable("shareMsg", shareMsg);

                            ArrayList<String> list = new ArrayList<>();
                            list.add(item.getVideo_url_https());
                            bundle.putStringArrayList("video_url_list", list);

                            intent1.putExtras(bundle);

                            context.startActivity(intent1);

                        }
                    }
                }
            });

            // At most the first three topics become chips. The loop breaks at i == 3.
            // removeAllViews runs first so a recycled holder does not keep the old chips, and an
            // empty or null list hides the flow layout.
            if (item.getTopics() != null && item.getTopics().size() > 0) {

                id_flowlayout.setVisibility(View.VISIBLE);

                id_flowlayout.removeAllViews();

                for (int i = 0; i < item.getTopics().size(); i++) {
                    if (i < 3) {
                        LinearLayout tx_lin = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_discovery_topic_textview, id_flowlayout, false);

                        TextView tx = (TextView) tx_lin.findViewById(R.id.id_topic);

                        tx.setMaxLines(2);
                        tx.setEllipsize(TextUtils.TruncateAt.END);

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tx.getLayoutParams();

                        // The first chip's left margin is zeroed on its params in place so the row
                        // starts flush.
                        if (i == 0) {
                            params.leftMargin = 0;
                        }

                        // Each chip opens the topic list for its own name with flag 2, using the
                        // final copy captured here.
                        final String topic_name = item.getTopics().get(i);
                        tx.setText("#" + topic_name);
                        tx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, TopicListActivity.class);
                                intent.putExtra("PageSource", ViewSourceEnum.HUATI.getStr());
                                intent.putExtra("type_name", topic_name);
                                intent.putExtra("flag", 2);
                                context.startActivity(intent);
                            }
                        });
                        id_flowlayout.addView(tx_lin);
                    } else {
                        break;
                    }
                }

            } else {
                id_flowlayout.setVisibility(View.GONE);
            }


            // A product post (type "1") hides the comment and related-product areas and shows the
            // product name with a price prefixed by the renminbi string resource and a space.
            if (item.getType() != null && item.getType().equals("1")) {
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

                // A normal post (type "2") shows its comment count. Tapping it opens the normal
                // detail page with the topic name and video id.
                id_recommend_comment.setText(String.valueOf(comment_count));

                id_recommend_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent2 = new Intent(context, NormalDetailActivity_2_8_0.class);
                        intent2.putExtra("PageSource", ViewSourceEnum.HUATI.getStr());
                        intent2.putExtra("TopicName", type_name);
                        intent2.putExtra("normal_video_id", item.getVideo_id());
                        context.startActivity(intent2);

                    }
                });

                id_product_name_lin.setVisibility(View.GONE);
                id_normal_name.setVisibility(View.VISIBLE);
                id_recommend_comment.setVisibility(View.VISIBLE);
                id_related_product.setVisibility(View.VISIBLE);
                id_related_sanjiao_iv_hong.setVisibility(View.VISIBLE);

                /** 评论数和列表的显示 */
                List<HomeRecommendNewMsg.ListBean.VideoBean.HotListBean> hot_list = item.getHot_list();
                // The comment block appears only when comment_count is positive and hot_list is
                // non-empty. Otherwise it is emptied and hidden. Old rows are removed before
                // adding so recycled holders do not stack comments.
                if (comment_count > 0 && hot_list != null && hot_list.size() > 0) {
                    id_comment_lin.removeAllViews();
                    id_comment_count.setVisibility(View.VISIBLE);
                    id_comment_count.setText("共" + String.valueOf(comment_count) + "条评论");
                    id_comment_lin.setVisibility(View.VISIBLE);

                    if (hot_list != null && hot_list.size() > 0) {

                        // Each hot comment becomes a TextView of at most two lines. Only rows
                        // after the first get a 5dp top margin, so the first sits at the top of
                        // the block.
                        for (int i = 0; i < hot_list.size(); i++) {

                            HomeRecommendNewMsg.ListBean.VideoBean.HotListBean hotListBean = hot_list.get(i);

                            TextView tv = new TextView(context);
                            tv.setMaxLines(2);
                            if (i > 0) {
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.topMargin = Utils.dip2px(context, 5);
                                tv.setLayoutParams(layoutParams);
                            }

                            // A deep 0 comment reads "name:content", and only the name part is
                            // colored. The span runs from 0 to the length of the name as returned
                            // by Utils.jiequStr(..., 15), the same string that was placed in the
                            // text.
                            if (hotListBean.getDeep() == 0) {
                                String contentson = Utils.jiequStr(hotListBean.getUser_info().getNick_name(), 15) + ":" + hotListBean.getContent();
                                SpannableString style = new SpannableString(contentson);
                                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_user_color)), 0, Utils.jiequStr(hotListBean.getUser_info().getNick_name(), 15).length(), 33);

                                Utils.initSpannableString(ViewSourceEnum.HUATI_PINGLUN.getStr(), tv, contentson, style, context);
                            } else {
                                // A reply reads "name" + the two-character connector literal +
                                // "target" + ":" + content. The second span starts two characters
                                // after the first name ends. With names of length 3 and 3, the
                                // spans cover 0–3 and 5–8 (end exclusive).
                                String other_son_nickname = hotListBean.getTarget_user_info().getNick_name();
                                String contentson = Utils.jiequStr((hotListBean.getUser_info().getNick_name()), 15) + "回复" + Utils.jiequStr(other_son_nickname, 15) + ":" + hotListBean.getContent();
                                SpannableString style = new SpannableString(contentson);

                                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_user_color)), 0, Utils.jiequStr(hotListBean.getUser_info().getNick_name(), 15).length(), 33);
                                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.comment_user_color)), Utils.jiequStr(hotListBean.getUser_info().getNick_name(), 15).length() + 2, Utils.jiequStr(hotListBean.getUser_info().getNick_name(), 15).length() + Utils.jiequStr(other_son_nickname, 15).length() + 2, 33);

                                Utils.initSpannableString(ViewSourceEnum.HUATI_PINGLUN.getStr(), tv, contentson, style, context);
                            }

                            id_comment_lin.addView(tv);

                        }

                    }

                } else {
                    id_comment_lin.removeAllViews();
                    id_comment_lin.setVisibility(View.GONE);
                    id_comment_count.setVisibility(View.GONE);
                }

                // Finds the lowest price among the post's related products. It starts from the
                // first price and replaces it whenever the current minimum compares greater. For
                // "99", "59.9", "120" the result is 59.9. Any null or non-numeric price throws
                // from Double.parseDouble.
                List<HomeRecommendNewMsg.ListBean.VideoBean.InternalProductsBean> internal_list = item.getInternal_products();
                if (internal_list != null && internal_list.size() > 0) {
                    double price_double = Double.parseDouble(internal_list.get(0).getProduct_price());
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

                    // The label is the renminbi resource, a space and the double's String.valueOf
                    // form, all passed through Utils.jiequ_new. Its length sets the text size:
                    // above 9 characters 10dp, 6–9 characters 12dp, 5 or fewer 14dp.
                    String price_str = Utils.jiequ_new(context.getResources().getString(R.string.renminbi) + " " + String.valueOf(price_double));

                    if (price_str.length() > 9) {
                        id_related_product.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(context, 10));
                    } else if (price_str.length() > 5) {
                        id_related_product.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(context, 12));
                    } else {
                        id_related_product.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(context, 14));
                    }

                    id_related_product.setText(price_str);
                    // A new horizontal layout manager and RelatedAdapter are set on every bind, so
                    // the strip always shows this post's products.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    id_related_recycle.setLayoutManager(layoutManager);

                    RelatedAdapter adapter = new RelatedAdapter(internal_list);

                    id_related_recycle.setAdapter(adapter);

                    // Toggles the product strip. Opening it shows the list and the plain arrow,
                    // and closing it hides the list and shows the red arrow. The bind itself does
                    // not reset the strip's visibility in this branch.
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
                    // With no related products the price label, both arrows and the strip are all
                    // hidden.
                    id_related_product.setVisibility(View.GONE);
                    id_related_sanjiao_iv_hong.setVisibility(View.GONE);
                    id_related_sanjiao_iv.setVisibility(View.GONE);
                    id_related_recycle_lin.setVisibility(View.GONE);
                }

                id_normal_name.setText(share_name);
            }

            // media_type 1 shows the player and hides the cover. For values other than 1 or 2
            // neither branch runs, and the media views keep the previous bind's state.
            if (item.getMedia_type() == 1) {
                id_dynamic_player_rel.setVisibility(View.VISIBLE);
                id_dynamic_player.setVisibility(View.VISIBLE);
                id_cover_image.setVisibility(View.GONE);

                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(head_image, imageView);

                // A View can have only one parent, and the reused thumbnail may still be attached
                // from the last bind. Detaching it first prevents an IllegalStateException when
                // the player adds it again.
                if (imageView.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) imageView.getParent();
                    viewGroup.removeView(imageView);
                }


                // Tapping the thumbnail opens the product detail for type "1" and the normal
                // detail for any other type. The header bar below uses the same rule.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (item.getType().equals("1")) {
                            Intent intent1 = new Intent(context, ProductDetailNewActivity.class);
                            intent1.putExtra("PageSource", ViewSourceEnum.HUATI.getStr());
                            intent1.putExtra("TopicName", type_name);
                            intent1.putExtra("product_id", item.getVideo_id());
                            context.startActivity(intent1);
                        } else {

                            Intent intent2 = new Intent(context, NormalDetailActivity_2_8_0.class);
                            intent2.putExtra("normal_video_id", item.getVideo_id());
                            intent2.putExtra("PageSource", ViewSourceEnum.HUATI.getStr());
                            intent2.putExtra("TopicName", type_name);
                            context.startActivity(intent2);
                        }
                    }
                });

                id_top_head_lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (item.getType().equals("1")) {

                            Intent intent1 = new Intent(context, ProductDetailNewActivity.class);
                            intent1.putExtra("PageSource", ViewSourceEnum.HUATI.getStr());
                            intent1.putExtra("TopicName", type_name);
                            intent1.putExtra("product_id", item.getVideo_id());

                            context.startActivity(intent1);
                        } else {
                            Intent intent2 = new Intent(context, NormalDetailActivity_2_8_0.class);
                            intent2.putExtra("PageSource", ViewSourceEnum.HUATI.getStr());
                            intent2.putExtra("TopicName", type_name);
                            intent2.putExtra("normal_video_id", item.getVideo_id());
                            context.startActivity(intent2);

                        }
                    }
                });

                id_dynamic_player.setThumbImageView(imageView);

                // Loads the stream URL with caching off. The title and back button are hidden
                // because the card shows its own header.
                id_dynamic_player.setUp(item.getVideo_url_stream(), false, null, "");

                id_dynamic_player.getTitleTextView().setVisibility(View.GONE);
                id_dynamic_player.getBackButton().setVisibility(View.GONE);

                /**
                 * 进入全屏
                 */
                id_dynamic_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        resolveFullBtn(id_dynamic_player);

                    }
                });

                id_dynamic_player.getVoiceButton().setVisibility(View.VISIBLE);
                // Mute is global in GSYVideoManager, so this toggle affects whichever video plays.
                // The icon is reset to the muted image on every bind, whatever the current global
                // state.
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

                id_dynamic_player.getVoiceButton().setImageDrawable(context.getResources().getDrawable(R.drawable.shipin_shengyin_wu3x));

                // Rotation, landscape lock, fullscreen animation and fullscreen lock are set on
                // each bind. The tag and position identify this row's player to the video manager.
                id_dynamic_player.setRotateViewAuto(true);

                id_dynamic_player.setLockLand(true);

                id_dynamic_player.setPlayTag(TAG);

                id_dynamic_player.setShowFullAnimation(true);

                id_dynamic_player.setNeedLockFull(true);

                id_dynamic_player.setPlayPosition(position);

                // Playback events. Preparing outside fullscreen forces mute and hides the view
                // counter. Pressing start reports a play for the post's type. Entering fullscreen
                // unmutes and leaving it mutes again.
                id_dynamic_player.setStandardVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (!id_dynamic_player.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(true);
                            id_play_count.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickStartThumb(String url, Object... objects) {
                        super.onClickStartThumb(url, objects);
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);
                        if (item.getType().equals("1")) {
                            ShowHttpHelper.getInstance().productVideoPlayIncr(context, item.getVideo_id());
                        } else if (item.getType().equals("2")) {
                            ShowHttpHelperNew.getInstance().normal_video_play_incr(item.getVideo_id());
                        }
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        // A start error is passed to the caller's handler only while the player is
                        // visible: what=1, obj=video id, arg1=numeric type, arg2=row position.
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
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }
                });


            } else if (item.getMedia_type() == 2) {

                // media_type 2 hides the player and loads the same header image into the static
                // cover view.
                id_dynamic_player.setVisibility(View.GONE);
                id_cover_image.setVisibility(View.VISIBLE);

                ImageLoader.getInstance().displayImage(head_image, id_cover_image);

                // The cover and the header bar send the user to the product detail for type "1"
                // and to the normal detail otherwise, with the same extras as the video branch.
                id_cover_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (item.getType().equals("1")) {
                            Intent intent1 = new Intent(context, ProductDetailNewActivity.class);
                            intent1.putExtra("PageSource", ViewSourceEnum.HUATI.getStr());
                            intent1.putExtra("TopicName", type_name);
                            intent1.putExtra("product_id", item.getVideo_id());
                            context.startActivity(intent1);
                        } else {
                            Intent intent2 = new Intent(context, NormalDetailActivity_2_8_0.class);
                            intent2.putExtra("normal_video_id", item.getVideo_id());
                            intent2.putExtra("TopicName", type_name);
                            intent2.putExtra("PageSource", ViewSourceEnum.HUATI.getStr());
                            context.startActivity(intent2);
                        }

                    }
                });

                id_top_head_lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (item.getType().equals("1")) {
                            Intent intent1 = new Intent(context, ProductDetailNewActivity.class);
                            intent1.putExtra("PageSource", ViewSourceEnum.HUATI.getStr());
                            intent1.putExtra("TopicName", type_name);
                            intent1.putExtra("product_id", item.getVideo_id());
                            context.startActivity(intent1);
                        } else {
                            Intent intent2 = new Intent(context, NormalDetailActivity_2_8_0.class);
                            intent2.putExtra("normal_video_id", item.getVideo_id());
                            intent2.putExtra("TopicName", type_name);
                            intent2.putExtra("PageSource", ViewSourceEnum.HUATI.getStr());
                            context.startActivity(intent2);
                        }
                    }
                });

            }


        }

        /**
         * Opens this holder's player in fullscreen using the adapter's context.
         */
        private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
            standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
        }

    }


    /**
     * Maps an adapter position to its on-screen holder. It subtracts the first visible position to
     * get the child index: with first visible 4 and position 6, it reads child 2. An index outside
     * the visible children gives null, so callers update only the data when the row is off screen.
     */
    private RecommendHolder getHolderAtPosition(int position) {

        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = lm.findFirstVisibleItemPosition();
        final View view = recyclerView.getChildAt(position - first);
        // the item may have been scrolled out of view
        if (view == null) {
            return null;
        }

        // The cast holds only for card rows. Callers pass fav_position or collect_position, which
        // are always card positions of 1 or more.
        return (recyclerView.getChildViewHolder(view) == null) ? null : ((RecommendHolder) recyclerView.getChildViewHolder(view));

    }

    /**
     * Runs on the thread that created the adapter, normally the main thread, so it can touch
     * views. Each reply in msg.obj is parsed by ShowParser into a ReturnMsgModel before its code
     * is checked.
     */
    private Handler recommendAdapterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Follow reply. A non-empty server message is toasted whatever the code. Only code
                // 0 marks the author as followed in datas and, if the row is visible, switches its
                // icon to unfollow.
                case 10: {
                    ReturnMsgModel fellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());

                    if (fellowReturn.getMessage() != null && !"".equals(fellowReturn.getMessage())) {
                        ShowDoTools.showTextToast(context, fellowReturn.getMessage());
                    }
                    switch (fellowReturn.getCode()) {
                        case 0: {

                            // The model is updated before the view so a later rebind of this row
                            // shows the same state even when the row is off screen now.
                            datas.get(fav_position).getData().getUser().setIs_faved(1);

                            TopicListAdapterNew.RecommendHolder viewHolder = getHolderAtPosition(fav_position);
                            if (viewHolder != null) {
                                viewHolder.id_follow.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_quxiaoguanzhu2x));
                            }

                            break;
                        }
                    }
                    break;
                }
                // Unfollow reply. It mirrors case 10 and sets is_faved to 0 with the follow icon.
                case 11: {
                    ReturnMsgModel delFellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    if (delFellowReturn.getMessage() != null && !"".equals(delFellowReturn.getMessage())) {
                        ShowDoTools.showTextToast(context, delFellowReturn.getMessage());
                    }
                    switch (delFellowReturn.getCode()) {
                        case 0: {

                            datas.get(fav_position).getData().getUser().setIs_faved(0);

                            TopicListAdapterNew.RecommendHolder viewHolder = getHolderAtPosition(fav_position);
                            if (viewHolder != null) {
                                viewHolder.id_follow.setImageDrawable(context.getResources().getDrawable(R.drawable.tuijian_jiaguanzhu2x));
                            }

                            break;
                        }
                    }
                    break;
                }

                // Like reply. Code 0 sets is_faved to 1 and adds one to the type-specific like
                // count (12 becomes 13), then repaints a visible row in the liked color and icon.
                // Any other code only toasts the message.
                case 30: {
                    commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()) {
                        case 0: {
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            datas.get(collect_position).getData().setIs_faved(1);

                            HomeRecommendNewMsg.ListBean.VideoBean videoBean = datas.get(collect_position).getData();
                            if (videoBean.getType() != null && videoBean.getType().equals("1")) {
                                datas.get(collect_position).getData().setProduct_fav_count((datas.get(collect_position).getData().getProduct_fav_count() + 1));
                            } else if (videoBean.getType() != null && videoBean.getType().equals("2")) {
                                datas.get(collect_position).getData().setNormal_fav_count((datas.get(collect_position).getData().getNormal_fav_count() + 1));
                            }

                            TopicListAdapterNew.RecommendHolder viewHolder = getHolderAtPosition(collect_position);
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
                        }
                        default: {
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            break;
                        }
                    }
                    break;
                }
                // Unlike reply. Code 0 sets is_faved to 0 and subtracts one from the type-specific
                // count, then repaints in grey. Other codes only toast.
                case 40: {
                    commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                    switch (commonReturn.getCode()) {
                        case 0: {
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            datas.get(collect_position).getData().setIs_faved(0);

                            HomeRecommendNewMsg.ListBean.VideoBean videoBean = datas.get(collect_position).getData();
                            if (videoBean.getType() != null && videoBean.getType().equals("1")) {
                                datas.get(collect_position).getData().setProduct_fav_count((datas.get(collect_position).getData().getProduct_fav_count() - 1));
                            } else if (videoBean.getType() != null && videoBean.getType().equals("2")) {
                                datas.get(collect_position).getData().setNormal_fav_count((datas.get(collect_position).getData().getNormal_fav_count() - 1));
                            }

                            TopicListAdapterNew.RecommendHolder viewHolder = getHolderAtPosition(collect_position);
                            if (viewHolder != null) {
                                Drawable drawable = context.getResources().getDrawable(R.drawable.recommend_xihuan2x);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                if (videoBean.getType() != null && videoBean.getType().equals("1")) {
                                    viewHolder.id_recommend_collect.setText(String.valueOf(datas.get(collect_position).getData().getProduct_fav_count()));
                                } else if (videoBean.getType() != null && videoBean.getType().equals("2")) {
                                    viewHolder.id_recommend_collect.setText(String.valueOf(datas.get(collect_position).getData().getNormal_fav_count()));
                                }
                                viewHolder.id_recommend_collect.setCompoundDrawables(drawable, null, null, null);
                                viewHolder.id_recommend_collect.setTextColor(context.getResources().getColor(R.color.grey_30));
                            }
                            break;
                        }
                        default: {
                            ShowDoTools.showTextToast(context, commonReturn.getMessage());
                            break;
                        }
                    }
                    break;
                }

                // A generic failure toast with no model change.
                case 100:
                    Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    break;


            }
        }
    };

    /**
     * Header row. It shows the topic image, title, description and four counters, plus two tabs
     * whose clicks go to the caller's handler.
     */
    class TopicListHeadHolder extends RecyclerView.ViewHolder {
        public static final String TAG = "TopicListHeadHolder";
        @InjectView(R.id.head_title)
        TextView headTitle;
        @InjectView(R.id.head_share_count)
        TextView head_share_count;
        @InjectView(R.id.head_content_count)
        TextView head_content_count;
        @InjectView(R.id.head_like_count)
        TextView head_like_count;
        @InjectView(R.id.head_image)
        ImageView headImage;
        @InjectView(R.id.head_content_des)
        TextView head_content_des;
        @InjectView(R.id.head_canyu_count)
        TextView head_canyu_count;

        @InjectView(R.id.most_new_layout)
        RelativeLayout newLayout;
        @InjectView(R.id.most_hot_layout)
        RelativeLayout hotLayout;
        @InjectView(R.id.most_new_text)
        TextView mNewTv;
        @InjectView(R.id.most_hot_text)
        TextView mHotTv;


        public TopicListHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * The first list item holds the header as JSON, which Gson turns into a TopicListBean on
         * each bind. Invalid JSON would throw from fromJson.
         */
        public void onBind(RecommendVideoItem recommendVideoItem) {
            Gson gson = new Gson();

            TopicListBean mTopicListBean = gson.fromJson(((HomeRecommendNewMsg.ListBean.VideoBean) recommendVideoItem.getData()).getJsonStr(), TopicListBean.class);

            // Each tab sends its own what value (291 or 1110) to the caller's handler and colors
            // itself black and the other tab grey. The colors change locally without waiting for
            // any reply.
            hotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 291;

                    recommend_handler.sendMessage(msg);
                    mHotTv.setTextColor(context.getResources().getColor(R.color.black));
                    mNewTv.setTextColor(context.getResources().getColor(R.color.grey_30));
                }
            });

            newLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 1110;

                    recommend_handler.sendMessage(msg);
                    mNewTv.setTextColor(context.getResources().getColor(R.color.black));
                    mHotTv.setTextColor(context.getResources().getColor(R.color.grey_30));
                }
            });

            // The header image is given a height of Constants.WIDTH.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headImage.getLayoutParams();
            layoutParams.height = Constants.WIDTH;
            headImage.setLayoutParams(layoutParams);


            ImageLoader.getInstance().displayImage(mTopicListBean.getHead_image(), headImage);


            headTitle.setVisibility(View.VISIBLE);
            headTitle.setText("# " + mTopicListBean.getHead_name());

            if (!TextUtils.isEmpty(mTopicListBean.getHead_title())) {
                head_content_des.setVisibility(View.VISIBLE);
                head_content_des.setText(mTopicListBean.getHead_title());
            } else {
                head_content_des.setVisibility(View.GONE);
            }

            String joinPopulation = mTopicListBean.getJoinPopulation();
            String forwarNumber = mTopicListBean.getForwarNumber();
            String contentNumber = mTopicListBean.getContentNumber();
            String attentionNumber = mTopicListBean.getAttentionNumber();


            // Each counter is parsed as a double and, only when strictly above 10000, divided by
            // 10000.0 and formatted with the wan string. "25300" passes 2.53 to it, while exactly
            // "10000" is shown unchanged. A null counter is concatenated into the label as the
            // text "null".
            if (joinPopulation != null && !"".equals(joinPopulation)) {

                double joinPopulation_int = Double.parseDouble(joinPopulation);

                if (joinPopulation_int > 10000) {


                    joinPopulation_int = joinPopulation_int / 10000.0;

                    joinPopulation = String.format(context.getResources().getString(R.string.wan), joinPopulation_int);

                }
            }

            if (forwarNumber != null && !"".equals(forwarNumber)) {

                double forwarNumber_int = Double.parseDouble(forwarNumber);

                if (forwarNumber_int > 10000) {


                    forwarNumber_int = forwarNumber_int / 10000.0;

                    forwarNumber = String.format(context.getResources().getString(R.string.wan), forwarNumber_int);

                }
            }

            if (contentNumber != null && !"".equals(contentNumber)) {

                double contentNumber_int = Double.parseDouble(contentNumber);

                if (contentNumber_int > 10000) {


                    contentNumber_int = contentNumber_int / 10000.0;

                    contentNumber = String.format(context.getResources().getString(R.string.wan), contentNumber_int);

                }
            }


            if (attentionNumber != null && !"".equals(attentionNumber)) {

                double attentionNumber_int = Double.parseDouble(attentionNumber);

                if (attentionNumber_int > 10000) {


                    attentionNumber_int = attentionNumber_int / 10000.0;

                    attentionNumber = String.format(context.getResources().getString(R.string.wan), attentionNumber_int);

                }
            }


            head_canyu_count.setText("参与 " + joinPopulation);
            head_share_count.setText("转发 " + forwarNumber);
            head_content_count.setText("内容 " + contentNumber);
            head_like_count.setText("喜欢 " + attentionNumber);
        }
    }


    /**
     * Horizontal strip of related products inside a card. It is static, so it reaches the Context
     * and topic name only through the outer class's static fields.
     */
    public static class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.RelatedHolder> {


        private List<HomeRecommendNewMsg.ListBean.VideoBean.InternalProductsBean> list;

        public RelatedAdapter(List<HomeRecommendNewMsg.ListBean.VideoBean.InternalProductsBean> list) {
            this.list = list;
        }

        @Override
        public RelatedHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflates with the outer static context rather than the parent's context.
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_related, parent, false);

            RelatedHolder holder = new RelatedHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(RelatedHolder holder, int position) {

            HomeRecommendNewMsg.ListBean.VideoBean.InternalProductsBean item = list.get(position);

            holder.onBind(item, position, list.size());
        }

        @Override
        public int getItemCount() {
            // The list comes from the card's item and is never null here, since the card checks it
            // is non-empty before creating this adapter.
            return list.size();
        }

        class RelatedHolder extends RecyclerView.ViewHolder {

            @InjectView(R.id.id_related_product_iv)
            ImageView id_related_product_iv;
            @InjectView(R.id.divider_line_1)
            View divider_line_1;
            @InjectView(R.id.id_related_product_price)
            TextView id_related_product_price;
            @InjectView(R.id.id_third_icon)
            ImageView id_third_icon;

            public RelatedHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }

            /**
             * Loads the product image. Type 1 products get no source badge. Other products get a
             * badge picked by product_source 1, 2 or 3, and any other source clears the image.
             */
            public void onBind(final HomeRecommendNewMsg.ListBean.VideoBean.InternalProductsBean bean, int position, int size) {

                ImageLoader.getInstance().displayImage(bean.getProduct_head_image(), id_related_product_iv);
                /** 内部商品不显示角标 */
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


                // A type 1 product opens the in-app product detail with the from_disanfang flag.
                // Any other type goes through HtmlThirdActivity.open with its source, both URLs
                // and id.
                id_related_product_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean.getType() == 1) {
                            Intent item_intent = new Intent(context, ProductDetailNewActivity.class);
                            item_intent.putExtra("PageSource", ViewSourceEnum.HUATI.getStr());
                            item_intent.putExtra("product_id", bean.getProduct_id());
                            item_intent.putExtra("TopicName", type_name);
                            item_intent.putExtra("from_disanfang", true);
                            context.startActivity(item_intent);
                        } else {
                            HtmlThirdActivity.open(bean.getProduct_source(), context, bean.getProduct_url(), bean.getProduct_scheme_url(), bean.getProduct_id());
                        }
                    }
                });
                // The price is shown with the renminbi prefix and no space. A null or empty price
                // clears the text so a recycled row does not show an old price.
                if (bean.getProduct_price() != null && !"".equals(bean.getProduct_price())) {
                    id_related_product_price.setText(context.getResources().getString(R.string.renminbi) + Utils.jiequ_new(bean.getProduct_price()));
                } else {
                    id_related_product_price.setText("");
                }

                // Only the first item shows divider_line_1. Every other position hides it, so
                // recycled rows reset it.
                if (position == 0) {
                    divider_line_1.setVisibility(View.VISIBLE);
                } else {
                    divider_line_1.setVisibility(View.GONE);
                }
            }
        }

    }

}
