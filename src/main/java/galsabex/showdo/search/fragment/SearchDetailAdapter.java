/*
 * Binds search results to a list in one of three layouts, fixed when the adapter is built: type 1
 * is videos and products, type 2 is users and type 3 is topics. onCreate inflates the layout for
 * that type, and onBind fills the shared ViewHolder's matching field group from each
 * SearchResultBean.ListBean. It highlights the keywords stored by setKeyWords, so call setKeyWords
 * before rows are bound. Follow and unfollow requests receive the handler and the row position,
 * and the handler later updates that row's is_faved flag and redraws the row.
 */
package galsabex.showdo.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.SpannableUtils;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.search.bean.SearchResultBean;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;
import galsabex.showdo.topic.TopicListActivity;

/**
 * 这个Adapter主要是适配搜索详情界面的所有的列表，
 * mAdaterType == 1 ：商品搜索界面；
 * mAdaterType == 2 ：用户搜索界面；
 * mAdaterType == 3 ：话题搜索界面；
 */

public class SearchDetailAdapter extends BaseRecyclerAdapter<SearchResultBean.ListBean, SearchDetailAdapter.ViewHolder> {
    /**
     * The type parsed in the constructor: 1, 2 or 3. It picks both the inflated layout and the
     * onBind branch for every row.
     */
    private int mAdaterType = 1;
    /**
     * The search keywords used for highlighting. While this is null, no description snippet is
     * computed and the description view's visibility is left as it was.
     */
    private String[] words;

    /**
     * Receives follow results on the thread whose Looper it was created with. It reads the row
     * index from arg1, which the follow calls in onBind supply as realPosition.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 10 and 11 set is_faved to 1 and 0. notifyItemChanged re-runs onBind, which
            // redraws the follow icon and makes it clickable again.
            switch (msg.what) {
                case 10:
                    //关注的回调
                    getDatas().get(msg.arg1).setIs_faved(1);
                    notifyItemChanged(msg.arg1);
                    break;
                case 11:
                    //取消关注的回调
                    getDatas().get(msg.arg1).setIs_faved(0);
                    notifyItemChanged(msg.arg1);
                    break;
            }
        }
    };

    public SearchDetailAdapter(Context context,String type) {
        super();
        mContext = context;
        // The type string must be numeric, or parseInt throws NumberFormatException. For example,
        // "2" gives the user layout.
        this.mAdaterType = Integer.parseInt(type);
    }

    @Override
    protected void initialAdapter() {

    }

    public void setKeyWords(String[] words) {
        this.words = words;
    }

    @Override
    protected int getItemType(int position) {
        // Returns a single view type for every row, because the layout depends on the adapter's
        // type, not on each item.
        return 0;
    }

    @Override
    public ViewHolder onCreate(ViewGroup parent, int viewType) {
        //三种不同的Item
        View view = null;
        if (mAdaterType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_search_detail_shipin, parent, false);
        } else if (mAdaterType == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_my_page_favorite_user, parent, false);
        } else if (mAdaterType == 3) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_more_fresh_topic, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBind(ViewHolder viewHolder, final int realPosition, final SearchResultBean.ListBean bean) {
        if (mAdaterType == 1) {
            //商品与短视频共用的界面
            if (bean.getType() == 2) {//type =2 是短视频的情况
                // A video with an empty price or a price of "0" shows the plain play-count row.
                // Any other price switches to the product row with a price label.
                if (TextUtils.isEmpty(bean.getThird_product_price()) || "0".equals(bean.getThird_product_price())) {
                    //没有第三方商品价格的普通视频
                    viewHolder.mNormalLayout.setVisibility(View.VISIBLE);
                    viewHolder.mProductLayout.setVisibility(View.GONE);
                    viewHolder.mPlayCountTv.setText(String.format(mContext.getString(R.string.scan_number), bean.getNormal_views_count()));
                } else {
                    viewHolder.mNormalLayout.setVisibility(View.GONE);
                    viewHolder.mProductLayout.setVisibility(View.VISIBLE);
                    viewHolder.mProductPriceTv.setText(mContext.getString(R.string.renminbi) + " " +
                            Utils.jiequ_new(bean.getThird_product_price()));

                    // In the source list, code "1" shows the first third-party badge and "2" shows
                    // the second. Each badge is shown or hidden explicitly so a recycled row never
                    // keeps an earlier item's badges.
                    List<String> third_product_source_list = bean.getThird_product_source();
                    if (third_product_source_list != null) {
                        if (third_product_source_list.contains("1")) {
                            viewHolder.third_product_taobao.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.third_product_taobao.setVisibility(View.GONE);
                        }
                        if (third_product_source_list.contains("2")) {
                            viewHolder.third_product_jingdong.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.third_product_jingdong.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.third_product_jingdong.setVisibility(View.GONE);
                        viewHolder.third_product_taobao.setVisibility(View.GONE);
                    }
                }

                if (!TextUtils.isEmpty(bean.getNormal_video_head_image())) {
                    ImageLoader.getInstance().displayImage(bean.getNormal_video_head_image(), viewHolder.mHeadImgIv);
                }
                SpannableString textViewSpannable = SpannableUtils.getInstance().
                        getArrayColorSpannable(words, bean.getNormal_video_title(), Color.parseColor("#FF2E6B"));
                viewHolder.mNameTv.setText(textViewSpannable);

                //若文字描述中包含搜索关键词，显示
                if (words != null) {
                    String normal_describe = bean.getNormal_describe();
                    // The map's Integer keys are used as indexes into the description. If any
                    // keyword matches, the description is shown from that point on.
                    Map<Integer, String> keyMap = SpannableUtils.getInstance().getKeyMapInContext(normal_describe, words);
                    if (keyMap.size() != 0) {
                        viewHolder.mDepictTv.setVisibility(View.VISIBLE);
                        Integer obj = null;
                        // Takes the first non-null key in the map's iteration order. With key 5, a
                        // description "Fresh apple juice" is shown as "apple juice", with the
                        // keywords highlighted again.
                        for (Map.Entry<Integer, String> entry : keyMap.entrySet()) {
                            obj = entry.getKey();
                            if (obj != null) {
                                break;
                            }
                        }
                        String substring = normal_describe.substring(obj);
                        SpannableString textViewSpannable1 = SpannableUtils.getInstance().
                                getArrayColorSpannable(words, substring, Color.parseColor("#FF2E6B"));
                        viewHolder.mDepictTv.setText(textViewSpannable1);
                    } else {
                        viewHolder.mDepictTv.setVisibility(View.GONE);
                    }

                }
            } else if (bean.getType() == 1) {//type =1 是商品的情况

                viewHolder.mNormalLayout.setVisibility(View.GONE);
                viewHolder.mProductLayout.setVisibility(View.VISIBLE);
                // Products never show third-party badges, so both are hidden here to clear state
                // left by a recycled video row.
                viewHolder.third_product_taobao.setVisibility(View.GONE);
                viewHolder.third_product_jingdong.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(bean.getHeader_image())) {
                    ImageLoader.getInstance().displayImage(bean.getHeader_image(), viewHolder.mHeadImgIv);
                }
                SpannableString textViewSpannable = SpannableUtils.getInstance().
                        getArrayColorSpannable(words, bean.getProduct_name(), Color.parseColor("#FF2E6B"));
                viewHolder.mNameTv.setText(textViewSpannable);
                // The product total must parse as an integer. A total of 0 shows sold-out text on
                // a black background.
                if (Integer.parseInt(bean.getProduct_total()) == 0) {
                    viewHolder.mProductPriceTv.setText("已售完");
                    viewHolder.mProductPriceTv.setBackgroundColor(Color.BLACK);
                } else {
                    // The pink background is set again on each bind because a recycled row may
                    // still have the black sold-out background.
                    viewHolder.mProductPriceTv.setBackgroundColor(Color.parseColor("#F83269"));
                    viewHolder.mProductPriceTv.setText(mContext.getString(R.string.renminbi) + " " +
                            Utils.jiequ_new(bean.getProduct_price()));
                }
                if (words != null) {
                    String product_describe = bean.getProduct_describe();
                    Map<Integer, String> keyMap = SpannableUtils.getInstance().getKeyMapInContext(product_describe, words);
                    if (keyMap.size() != 0) {
                        viewHolder.mDepictTv.setVisibility(View.VISIBLE);
                        Integer obj = null;
                        for (Map.Entry<Integer, String> entry : keyMap.entrySet()) {
                            obj = entry.getKey();
                            if (obj != null) {
                                break;
                            }
                        }
                        String substring = product_describe.substring(obj);
                        textViewSpannable = SpannableUtils.getInstance().
                                getArrayColorSpannable(words, substring, Color.parseColor("#FF2E6B"));
                        viewHolder.mDepictTv.setText(textViewSpannable);
                    }else{
                        viewHolder.mDepictTv.setVisibility(View.GONE);
                    }
                }

            }

            // Runs after both branches have set the title, so the spacing applies to the final
            // text.
            ShowDoTools.adjustLineSpace(viewHolder.mNameTv);
            //搜索短视频界面
            viewHolder.search_shipin_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the video detail screen with the video id as a string, or the product
                    // detail screen with the product id and play count, depending on the item
                    // type.
                    if (bean.getType() == 2) {//购物短视频界面
                        Intent intent = new Intent(mContext, NormalDetailActivity_2_8_0.class);
                        intent.putExtra("normal_video_id", String.valueOf(bean.getNormal_video_id()));
                        mContext.startActivity(intent);
                    } else if (bean.getType() == 1) {//商品详情界面
                        Intent intent = new Intent(mContext, ProductDetailNewActivity.class);
                        intent.putExtra("total", bean.getProduct_play_count());
                        intent.putExtra("product_id", bean.getId());//商品ID
                        mContext.startActivity(intent);
                    }
                }
            });
        } else if (mAdaterType == 2) {
            //更多用户Item的界面
            String avatar = null;
            String nickname = null;
            // A failure in either getter leaves that value null. The null checks below then skip
            // or clear the matching view.
            try {
                avatar = bean.getAvatar();
                nickname = bean.getNick_name();
            } catch (Exception e) {
            }

            // The image view's tag holds the URL last loaded into it, so rebinding the same avatar
            // does not start a second load.
            if (avatar != null && !"".equals(avatar) && !avatar.equals(viewHolder.avatar.getTag())) {
                ImageLoader.getInstance().displayImage(avatar, viewHolder.avatar);
                viewHolder.avatar.setTag(avatar);
            } else if (avatar == null || "".equals(avatar)) {
                // Empty avatar: the pending load is cancelled and the image and tag are cleared,
                // so a recycled row neither keeps nor later receives another user's picture.
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.avatar);
                viewHolder.avatar.setImageDrawable(null);
                viewHolder.avatar.setTag(null);
            }

            //设置昵称
            if (nickname != null) {
                // Names longer than 15 characters are cut to 12 plus "...". A 20-character name is
                // shown as 15 characters.
                if (nickname.length() > 15) {
                    nickname = nickname.substring(0, 12) + "...";
                }
                viewHolder.nick_name.setText(nickname);
            }

            //设置性别
            if ("1".equals(bean.getGender())) {
                // Gender "1" gets the first drawable; any other value, including null, gets the
                // second.
                viewHolder.gender.setImageResource(R.drawable.xiangqingye_nan2x);
            } else {
                viewHolder.gender.setImageResource(R.drawable.xiangqingye_nv2x);
            }

            //设置是否关注
            int is_faved = bean.getIs_faved();
            // The follow button is hidden only when the logged-in user is this row's user. When no
            // one is logged in it is shown, but the click handler does nothing.
            if (Constants.loginMsg != null) {
                if (!bean.getUser_id().equals(Constants.loginMsg.getUser_id())) {
                    viewHolder.is_faved.setVisibility(View.VISIBLE);
                    if (is_faved == 0) {
                        viewHolder.is_faved.setImageResource(R.drawable.tuijian_jiaguanzhu2x);
                    } else {
                        viewHolder.is_faved.setImageResource(R.drawable.tuijian_quxiaoguanzhu2x);
                    }
                    viewHolder.is_faved.setClickable(true);
                } else {
                    viewHolder.is_faved.setVisibility(View.GONE);
                }
            } else {
                viewHolder.is_faved.setVisibility(View.VISIBLE);
                if (is_faved == 0) {
                    viewHolder.is_faved.setImageResource(R.drawable.tuijian_jiaguanzhu2x);
                } else {
                    viewHolder.is_faved.setImageResource(R.drawable.tuijian_quxiaoguanzhu2x);
                }
                viewHolder.is_faved.setClickable(true);
            }

            // The badge is made visible first because a recycled row may have been hidden by the
            // final else. The checks run in order, so personal beats official and official beats
            // celebrity.
            viewHolder.if_vip.setVisibility(View.VISIBLE);
            /*
             * 私人vip
             */
            if ("1".equals(bean.getIf_vip())) {
                viewHolder.if_vip.setImageResource(R.drawable.geren3x);
            }
            /*
             *官方vip
             */
            else if ("1".equals(bean.getIf_official_vip())) {
                viewHolder.if_vip.setImageResource(R.drawable.guanfang3x);
            }
            /*
             * 达人vip
             */
            else if ("1".equals(bean.getIf_celebrity_vip())) {
                viewHolder.if_vip.setImageResource(R.drawable.daren3x);
            }
            /*
             * 不显示vip
             */
            else {
                viewHolder.if_vip.setVisibility(View.GONE);
            }

            // Shows the fan count and follow count on one line, split by a bar.
            viewHolder.signature.setText("粉丝" + bean.getFans_count() + "   |   关注" + bean.getFriend_shop_count());
            //关注点击事件
            viewHolder.is_faved.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(bean.getUser_id()) && Constants.loginMsg != null) {
                        // The follow state is read from the drawable the button currently shows,
                        // not from the bean. The unfollow icon means a click sends an unfollow
                        // request; any other icon sends a follow request.
                        if (viewHolder.is_faved.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(mContext
                                , R.drawable.tuijian_quxiaoguanzhu2x).getConstantState())) {
                            //已关注情况下的点击，取消关注
                            ShowHttpHelper.getInstance().delFellowSeller(mContext, handler, Constants.loginMsg.getAuth_token(), bean.getUser_id(), realPosition);
                            // Disabling the button blocks repeat requests. It becomes clickable
                            // again only when the handler's notifyItemChanged re-runs onBind.
                            viewHolder.is_faved.setClickable(false);
                        } else {
                            //没关注情况下的点击，关注
                            ShowHttpHelper.getInstance().fellowSeller(mContext, handler, Constants.loginMsg.getAuth_token(), bean.getUser_id(), realPosition);
                            viewHolder.is_faved.setClickable(false);
                        }
                    }
                }
            });
            //整个Item被点击
            viewHolder.other_page_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyMainPageActivity.class);
                    // Other users' pages open with their user_id and flag 1. The logged-in user's
                    // own row opens with flag 0 and no user id.
                    if (Constants.loginMsg == null || !bean.getUser_id().equals(Constants.loginMsg.getUser_id())) {
                        intent.putExtra("user_id", bean.getUser_id());
                        intent.putExtra("flag", 1);//进入其他人的主页
                    } else {
                        intent = new Intent(mContext, MyMainPageActivity.class);
                        intent.putExtra("flag", 0);
                    }
                    mContext.startActivity(intent);
                }
            });

        } else if (mAdaterType == 3) {
            //搜索话题更多的界面
            //调整话题名称
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.id_fresh_topic_name.getLayoutParams();

            // Even positions (0, 2, …) put a 3.75dp gap on the right, and odd positions put it on
            // the left.
            if (realPosition % 2 == 0) {// 奇数个,居左
                params.leftMargin = 0;
                params.rightMargin = Utils.dip2px(mContext, 3.75f);
            } else {
                params.leftMargin = Utils.dip2px(mContext, 3.75f);
                params.rightMargin = 0;
            }
            // The topic name is shown with a "# " prefix. A click opens the topic list with its
            // name, its id and the search-result page source.
            viewHolder.id_fresh_topic_name.setText("# " + bean.getTopic_name());
            //话题Item被点击
            viewHolder.id_fresh_topic_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TopicListActivity.class);
                    //PageSource 搜索结果
                    intent.putExtra("PageSource", ViewSourceEnum.SOUSUOJIEGUOYE.getStr());
                    intent.putExtra("type_name", bean.getTopic_name());
                    intent.putExtra("type_id", bean.getTopic_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the view lookups for all three layouts. Each branch of onBind touches only the group
     * that matches the adapter's type.
     */
    public static class ViewHolder extends BaseRecyclerAdapter.Holder {
        //短视频与商品的Holder
        ImageView mHeadImgIv = (ImageView) findView(R.id.header_img_iv);
        TextView mProductPriceTv = (TextView) findView(R.id.product_price_tv);
        TextView mNameTv = (TextView) findView(R.id.name_tv);
        TextView mDepictTv = (TextView) findView(R.id.depict_tv);
        TextView mPlayCountTv = (TextView) findView(R.id.play_count_tv);
        ImageView third_product_taobao = (ImageView) findView(R.id.third_product_taobao);
        ImageView third_product_jingdong = (ImageView) findView(R.id.third_product_jingdong);
        LinearLayout mNormalLayout = (LinearLayout) findView(R.id.normal_layout);
        LinearLayout mProductLayout = (LinearLayout) findView(R.id.product_layout);
        LinearLayout search_shipin_ll = (LinearLayout) findView(R.id.search_shipin_ll);

        //更多用户的Holder
        RoundImageViewByXfermode avatar = (RoundImageViewByXfermode) findView(R.id.fav_avatar);
        ImageView if_vip = (ImageView) findView(R.id.fav_avatar_border);
        TextView nick_name = (TextView) findView(R.id.fav_name);
        ImageView gender = (ImageView) findView(R.id.gender);
        TextView signature = (TextView) findView(R.id.signature);
        ImageView is_faved = (ImageView) findView(R.id.id_follow);
        RelativeLayout other_page_layout = (RelativeLayout) findView(R.id.other_page_layout);


        //更多topic的Holder
        TextView id_fresh_topic_name = (TextView) findView(R.id.id_fresh_topic_name);

        protected ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
