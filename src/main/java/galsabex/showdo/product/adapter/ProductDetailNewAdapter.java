/*
 * Backs the product detail screen's RecyclerView with three kinds of row, chosen purely by
 * position: position 0 is a header bound from detailModel, positions 1 to datas.size() - 1 are
 * buyer-show entries read from datas at the same index, and every later position is a fresh
 * comment read from comment_list at position minus datas.size(). The header holder drives the
 * interactive parts of the page. It reads and mutates detailModel, sends favorite, follow, report,
 * take-down and delete requests through the HTTP helper singletons with its own Handlers as reply
 * targets, and passes state changes to the activity through mainHandler as bare message codes.
 * Flash-sale headers run a once-per-second Handler loop that recomputes the countdown from server
 * timestamps minus the seconds elapsed since the bind. The constructor casts the Context to
 * ProductDetailNewActivity, and setDetailModel must run before the share and save-video features
 * can see a video URL.
 */
package galsabex.showdo.product.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.convenientbanner.ConvenientBannerNew;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import rx.Subscriber;

import galsabex.showdo.R;
import galsabex.showdo.cache.datebase.CacheModel;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadService;
import galsabex.showdo.cache.download.FileUtils;
import galsabex.showdo.cache.entity.CacheBean;
import galsabex.showdo.cache.net.RetrofitClient;
import galsabex.showdo.common.CommonDialog;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.CreateErWeiMa;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ToastUtils;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog;
import galsabex.showdo.common.view.CircularProgressBar.CustomAlertDialog;
import galsabex.showdo.common.view.CircularProgressBar.WriteAlertDialog;
import galsabex.showdo.common.view.CustomView.TextViewDel;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.follow.weight.FlowLayout;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.voucher.MyReceiveVoucherActivity;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.adapter.DetailPageFlowlayoutAdapter;
import galsabex.showdo.normal.bean.NormalCommentMsg2_5_9;
import galsabex.showdo.product.AddProductActivity;
import galsabex.showdo.product.BannerHolder;
import galsabex.showdo.product.PlayVideoActivity;
import galsabex.showdo.product.ProductBuyerShowImageAvtivity;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.product.bean.ProductDetailMsgNew;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareActivity;
import galsabex.showdo.share.ShareMsg;
import galsabex.showdo.shop.bean.DeleteMsg;
import galsabex.showdo.showbuyer.main.entity.BuyerShowListBean;
import galsabex.showdo.square.TwoDimensionCodeActivity;

/**
 * Element 0 of datas is never passed to a CommentHolder, because position 0 is always the header;
 * only datas[1] onward appear as buyer-show rows, and comments follow after the last of them.
 */
public class ProductDetailNewAdapter extends BaseRecycleViewAdapter<BuyerShowListBean.ListBean> {
    /**
     * Product shown in the header. Each header bind reads it, and the holder's response handlers
     * change it in place (favorite flag and count, seller follow flag, status), so later taps
     * branch on those updated values rather than on a fresh server copy.
     */
    private ProductDetailMsgNew detailModel;
    private Context mContext;//上下文
    private LayoutInflater inflater;//布局填充
    /**
     * Same object as mContext, cast in the constructor. It is used wherever an Activity is
     * required, such as startActivityForResult, setResult with finish, getLayoutInflater and the
     * isFinishing check that stops the countdown loop.
     */
    private ProductDetailNewActivity activity;//扫秒购商品详情界面
    /**
     * Selects the flash-sale header layout instead of the normal one, and it is the only switch
     * that starts the countdown loop in the header holder.
     */
    private boolean isScekill = false;//是否急速抢购
    private String product_id;
    /**
     * Starts as the constructor argument, but each header bind overwrites it with "1" or "0"
     * according to isScekill. The value is then copied into the global forward message on share
     * and into the forward-URL request.
     */
    private String spike_str = "0";//是否急速抢购的标识:0:普通购买;1:急速抢购商品
    /**
     * Set by the caller, not counted here. It is printed only in the title of the first
     * fresh-comment row and can differ from comment_list.size().
     */
    private int fresh_comment_count = 0;//评论总数
    /**
     * Handler owned by the hosting screen. Rows report events to it only by message code (state
     * changes, like results, login prompts, reply requests), so the meaning of each code is
     * defined by that handler, not here.
     */
    private Handler mainHandler;

    public int getFresh_comment_count() {
        return fresh_comment_count;
    }

    public void setFresh_comment_count(int fresh_comment_count) {
        this.fresh_comment_count = fresh_comment_count;
    }

    /**
     * Fresh comments rendered after the buyer-show rows. This adapter only appends to the list.
     * getComment_list hands out the live list, so a caller that clears or edits it must also
     * refresh the adapter.
     */
    private List<NormalCommentMsg2_5_9.ListBean> comment_list = new ArrayList<>();

    public List<NormalCommentMsg2_5_9.ListBean> getComment_list() {
        return comment_list;
    }

    //添加新鲜评论数据
    public void addCommentDatas(List<NormalCommentMsg2_5_9.ListBean> list) {
        // A null list adds nothing but still triggers a full notifyDataSetChanged. That rebinds
        // the header as well, which resets its countdown counter to 0 in a flash sale.
        if (list != null) {
            comment_list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Passed unchanged to every BannerHolder the banner creates. It is assigned only in the
     * constructor and never updated afterwards.
     */
    private int current_play_position;//正在轮播视频的currentPosition

    /**
     * Keeps the caller's list as datas without copying it, so later changes to that list show up
     * here after a notify call.
     */
    public ProductDetailNewAdapter(Context context, List<BuyerShowListBean.ListBean> list, boolean isScekill, ProductDetailMsgNew detailMsgNew, String product_id, String spike_str, int current_play_position, Handler mainHandler) {
        mContext = context;
        // Throws ClassCastException when the context is not a ProductDetailNewActivity, so the
        // adapter cannot be hosted by any other screen.
        activity = (ProductDetailNewActivity) context;
        datas = list;
        this.isScekill = isScekill;
        inflater = LayoutInflater.from(mContext);
        this.detailModel = detailMsgNew;
        this.product_id = product_id;
        this.spike_str = spike_str;
        this.mainHandler = mainHandler;
        this.current_play_position = current_play_position;
    }

    public ProductDetailMsgNew getDetailModel() {
        return detailModel;
    }

    private ArrayList<String> videoUrlList;

    /**
     * Replaces the header model and rebuilds the video list from downloadUrl. The list is created
     * on first use, cleared on reuse and ends up with zero or one URL. The method does not notify
     * the adapter, so callers refresh separately. Until the first call videoUrlList stays null,
     * which the save-video menu checks for.
     */
    public void setDetailModel(ProductDetailMsgNew detailModel, String downloadUrl) {
        this.detailModel = detailModel;
        if (videoUrlList == null) {
            videoUrlList = new ArrayList<>();
        } else {
            videoUrlList.clear();
        }
        // An empty or null URL leaves the list empty, so the more-menu does not offer the
        // save-video item.
        if (!TextUtils.isEmpty(downloadUrl)) {
            videoUrlList.add(downloadUrl);
        }
    }

    /**
     * Dispatches on the same position rules as getItemType. For comment rows the list index is the
     * position minus datas.size(): with datas.size() 4 (header slot plus three buyer shows),
     * position 6 binds comment_list[2]. The raw position is also passed, so the comment holder can
     * place the section title and the last divider.
     */
    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
        int type = getItemType(position);
        if (type == 0) {
            ProductHeadHolder productHeadHolder = (ProductHeadHolder) holder;
            productHeadHolder.onBind(detailModel);
        } else if (type == 1) {
            CommentHolder commentHolder = (CommentHolder) holder;
            // Buyer-show rows read datas at the adapter position itself, which is why datas[0] is
            // skipped.
            commentHolder.onBind(datas.get(position));
        } else {//新鲜评论
            ProductCommentHodler productCommentHodler = (ProductCommentHodler) holder;
            productCommentHodler.onBind(comment_list.get(position - datas.size()), position, position - datas.size());
        }
    }

    /**
     * viewType comes from getItemType: 0 inflates the header layout, 1 the buyer-show layout, and
     * any other value the fresh-comment layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == 0) {
            // Inflating with the parent but attachToRoot false gives the row the RecyclerView's
            // layout params without adding it to the parent. RecyclerView attaches the row itself.
            view = inflater.inflate(R.layout.item_product_new_1, parent, false);
            holder = new ProductHeadHolder(view);
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.item_comment_content, parent, false);
            holder = new CommentHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_normal_comment, parent, false);
            holder = new ProductCommentHodler(view);
        }
        return holder;
    }

    /**
     * Only the position is consulted, not the data. With datas.size() 3, position 0 is the header,
     * 1 and 2 are buyer shows, and 3 and up are comments. With a single element in datas the
     * middle range is empty, and every position after 0 is a comment.
     */
    @Override
    public int getItemType(int position) {
        int type;
        if (position == 0) {
            type = 0;
        } else if (position >= 1 && position <= datas.size() - 1) {
            type = 1;
        } else {//新鲜评论
            type = 2;
        }
        return type;
    }

    /**
     * Total rows are the base adapter's count plus the comments. The comment index math in
     * onBindViewHolderA subtracts datas.size(), so the two stay consistent only while the base
     * count equals datas.size().
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + comment_list.size();
    }


    /**
     * Header row. Its views are injected by ButterKnife. Its Handlers (attentionHandler, handler,
     * actionHandler and mHandler) belong to each holder and are created on the thread that builds
     * the holder, which is the UI thread during onCreateViewHolder, so their callbacks can touch
     * views directly.
     */
    public class ProductHeadHolder extends RecyclerView.ViewHolder {
        /**
         * 解析的数据
         **/
        String des = "";
        //Banner图
        @InjectView(R.id.banner)
        ConvenientBannerNew banner;
        //创建布局
        @InjectView(R.id.product_detail_my_image_authentication)
        ImageView product_detail_my_image_authentication;
        @InjectView(R.id.product_detail_avatar)
        RoundImageViewByXfermode product_detail_avatar;
        @InjectView(R.id.product_detail_avatar_rel)
        RelativeLayout product_detail_avatar_rel;
        @InjectView(R.id.main_page_my_avatar_border)
        ImageView main_page_my_avatar_border;
        @InjectView(R.id.product_detail_username)
        TextView product_detail_username;
        @InjectView(R.id.product_detail_user_fave)
        ImageView product_detail_user_fave;
        @InjectView(R.id.topic_flowLayout)
        FlowLayout topic_flowLayout;
        @InjectView(R.id.buyer_show_title)
        TextView buyer_show_title;
        @InjectView(R.id.product_detail_user_fans_line)
        View product_detail_user_fans_line;
        @InjectView(R.id.product_detail_user_fans)
        TextView product_detail_user_fans;
        @InjectView(R.id.product_detail_user_attention)
        TextView product_detail_user_attention;
        @InjectView(R.id.user_fave_layout)
        LinearLayout user_fave_layout;
        @InjectView(R.id.product_detail_product_price)
        TextView product_detail_product_price;
        @InjectView(R.id.product_spike_price)
        TextViewDel product_spike_price;
        @InjectView(R.id.product_delivery_price)
        TextView product_delivery_price;
        @InjectView(R.id.product_detail_product_name)
        TextView product_detail_product_name;
        @InjectView(R.id.huancun)
        TextView mHuanCunTv;
        @InjectView(R.id.product_detail_product_description)
        TextView product_detail_product_description;
        @InjectView(R.id.product_detail_huancun)
        ImageView mHuancunIv;
        @InjectView(R.id.bofang_num)
        TextView mBofangNumTv;
        @InjectView(R.id.share)
        TextView mShareTv;
        @InjectView(R.id.left_num_tv)
        TextView mLeftNumTv;
        @InjectView(R.id.like)
        TextView mLikeTv;
        @InjectView(R.id.product_detail_like_icon)
        ImageView product_detail_like_icon;
        @InjectView(R.id.normal_detail_share_text)
        ImageView normal_detail_share_text;
        @InjectView(R.id.product_more)
        ImageView mProductMoreIv;
        @InjectView(R.id.play_count)
        TextView play_count;
        @InjectView(R.id.forward_price)
        TextView mForwardPriceTv;
        @InjectView(R.id.forward_price_nextline)
        TextView mForwardPriceNextLineTv;
        //分享功能
        @InjectView(R.id.scekill_share)
        TextView scekill_share;
        @InjectView(R.id.scekill_share_iv)
        ImageView scekill_share_iv;
        //右上角的参与角标
        @InjectView(R.id.scekill_state)
        ImageView mStateIv;
        @InjectView(R.id.scekill_state_view)
        LinearLayout mStateView;
        @InjectView(R.id.voucher_rel)
        RelativeLayout voucher_rel;
        //正在秒杀布局
        @InjectView(R.id.id_seckill_list_time)
        TextView id_seckill_list_time;//秒杀时间
        @InjectView(R.id.id_seckill_list_interval)
        TextView id_seckill_list_interval;//时间段
        @InjectView(R.id.id_daojishi_lin)
        LinearLayout id_daojishi_lin;//倒计时
        @InjectView(R.id.id_seckill_list_number)
        TextView id_seckill_list_number;//参与人数
        //秒杀综合布局
        @InjectView(R.id.scekill_layout)
        LinearLayout scekill_layout;
        @InjectView(R.id.not_scekill_layout)
        LinearLayout not_scekill_layout;
        @InjectView(R.id.scekill_spike_price)
        TextViewDel scekill_spike_price;
        @InjectView(R.id.scekill_product_delivery_price)
        TextView scekill_product_delivery_price;
        @InjectView(R.id.scekill_name)
        TextView scekill_name;
        @InjectView(R.id.scekill_huodongshijian_ll)
        LinearLayout scekill_huodongshijian_ll;
        @InjectView(R.id.scekill_bofang_num)
        TextView scekill_bofang_num;
        @InjectView(R.id.scekill_buy_num)
        TextView scekill_buy_num;
        @InjectView(R.id.scekill_description)
        TextView scekill_description;
        @InjectView(R.id.scekill_price)
        TextView scekill_price;
        @InjectView(R.id.not_scekill_ll)
        LinearLayout not_scekill_ll;
        @InjectView(R.id.info_lin)
        LinearLayout info_lin;
        //用于测量宽度
        @InjectView(R.id.celiang_ll)
        LinearLayout mCeliangLL;
        //是否已收藏该商品
        private boolean is_like;
        private final int detailType = 1;
        /**
         * 秒杀状态
         **/
        private static final int JIJIANGKAIQIANG = 1;
        /**
         * State codes for setSeckillState. setSeckillStateUi picks LIJIQIANGGOU while counting
         * down to the end time, JIJIANGKAIQIANG while counting down to the start time, YIJIESHU
         * once the countdown is negative or the status is "3", and YISHOUWAN for any other
         * non-empty status.
         */
        private static final int LIJIQIANGGOU = 2;
        private static final int YISHOUWAN = 3;
        private static final int YIJIESHU = 4;
        /**
         * 分享标识
         **/
        long lastClick;
        /**
         * Click timestamps for debouncing. lastClick is shared by both share buttons and
         * lastClick1 belongs to the follow button. A tap within Constants.button_jiange ms of the
         * last accepted tap is ignored.
         */
        long lastClick1;
        /**
         * Read by the normal-layout price branch. A value above zero shows the min price struck
         * through next to the model's spike price.
         */
        private double spike_price;
        /**
         * Last favorite or unfavorite reply parsed by handler. It is kept as a field but is read
         * only inside the case that parsed it.
         */
        private ReturnMsgModel onlyMsg;
        /**
         * Follower count that attentionHandler adjusts after follow and unfollow replies. It
         * starts at 0 for each holder, and this is the number printed after those replies.
         */
        int fans_count = 0;

        private DetailPageFlowlayoutAdapter mFlowlayoutAdapter;

        /**
         * Formatters for the flash-sale interval text. They use the device's default time zone, so
         * the same server timestamps show different clock times on devices set to other zones.
         * Each holder has its own instances.
         */
        private SimpleDateFormat sdf_mdhm = new SimpleDateFormat("MM月dd日 HH:mm");
        private SimpleDateFormat sdf_hm = new SimpleDateFormat("HH:mm");
        private SimpleDateFormat sdf_md = new SimpleDateFormat("MM月dd日");

        public ProductHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Offers the product video for saving. With exactly one URL it queues a download under a
         * fresh UUID and starts DownloadService. With more than one it opens ShareActivity with
         * the list, and with none it shows a toast. setDetailModel puts at most one URL in the
         * list, so with that writer the direct-download path is the one taken.
         */
        private void saveVideo() {
            if (videoUrlList != null && videoUrlList.size() != 0) {
                if (videoUrlList.size() == 1) {
                    DownloadService.getDownloadManager(ShowDoApplication.getInstance()).addSingleVideoDownloadTask(ShowDoTools.getUUID(), videoUrlList.get(0));
                    Intent downloadIntent = new Intent(mContext, DownloadService.class);
                    mContext.startService(downloadIntent);
                } else {//需要分享
                    Intent intent = new Intent(mContext, ShareActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("video_url_list", videoUrlList);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            } else {
                ToastUtils.show("没有可以保存的视频");
            }
        }

        /**
         * Binds the whole header from detailModel. The model, its user and the user's
         * certification must be non-null. Numeric strings such as the view count, buy count,
         * stock, forward price and delivery price must parse, or the bind throws
         * NumberFormatException. In the flash-sale branch, count is reset before the countdown
         * loop is restarted.
         */
        public void onBind(final ProductDetailMsgNew detailModel) {
            //缓存信息是否存在
            if (CacheModel.getInstance().getCacheBeanById(product_id) != null) {
                mHuancunIv.setImageResource(R.drawable.xiangqing_yihuancun);
                mHuancunIv.setClickable(false);
                mHuanCunTv.setText("已缓存");
            } else {
                mHuancunIv.setImageResource(R.drawable.xiangqing_huancun);
                mHuancunIv.setClickable(true);
                mHuancunIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show("开始缓存");
                        huancun();
                    }
                });
            }
            //创建轮播图
            banner.setPages(new CBViewHolderCreator<BannerHolder>() {
                @Override
                public BannerHolder createHolder() {
                    // Each banner page holder is built with product_id and current_play_position,
                    // both passed through from the adapter.
                    return new BannerHolder(product_id, current_play_position);
                }
            }, detailModel.getVideo_image_list())
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
            //用户信息
            ProductDetailMsgNew.UserBean userBean = detailModel.getUser();
            // Neither the user nor the certification is null-checked, and both are dereferenced
            // later in this bind.
            ProductDetailMsgNew.UserBean.CertificationBean certificationBean = userBean.getCertification();
            //买家秀
            if (detailModel.getBuyer_show_total() > 0) {
                // The buyer-show title appears only when the total is positive, and it includes
                // that total.
                buyer_show_title.setVisibility(View.VISIBLE);
                buyer_show_title.setText("买家秀 " + detailModel.getBuyer_show_total());
            } else {
                buyer_show_title.setVisibility(View.GONE);
            }
            //观看次数
            String scanCount = detailModel.getProduct_views_count();
            // Flash-sale branch: spike_str becomes "1", so shares are tagged with it, and only the
            // flash-sale layout is shown.
            if (isScekill) {//急速抢购显示的布局
                spike_str = "1";
                scekill_layout.setVisibility(View.VISIBLE);//秒杀布局
                not_scekill_layout.setVisibility(View.GONE);//非秒杀布局
                if (!TextUtils.isEmpty(scanCount)) {
                    // The view count must be an integer string; anything else throws. Above 10000
                    // the count is divided by 10000.0 and passed to the video_play_count_3 format,
                    // so 25000 becomes 2.5. Exactly 10000 still uses the plain label followed by
                    // the full number.
                    int video_play_count_int = Integer.parseInt(scanCount);
                    if (video_play_count_int > 10000) {
                        double count = video_play_count_int / 10000.0;//把整型转化为double类型
                        scekill_bofang_num.setText(String.format(mContext.getResources().getString(R.string.video_play_count_3), count));
                    } else {
                        scekill_bofang_num.setText(mContext.getString(R.string.play_count) + " " + video_play_count_int);
                    }
                } else {
                    // A missing count prints the label followed by 0.
                    scekill_bofang_num.setText(mContext.getString(R.string.play_count) + " 0");
                }
                scekill_name.setText(detailModel.getProduct_name());
                ShowDoTools.adjustLineSpace(scekill_name);//调整行距
                /** 设置秒杀购买数**/
                if (!TextUtils.isEmpty(detailModel.getBuy_num()) && Integer.parseInt(detailModel.getBuy_num()) != 0) {
                    // The buy-count line is shown only when the string is present and not
                    // numerically zero. A non-numeric value throws.
                    scekill_buy_num.setVisibility(View.VISIBLE);
                    scekill_buy_num.setText(String.format(mContext.getResources().getString(R.string.seckill_buy_num), detailModel.getBuy_num()));
                } else {
                    scekill_buy_num.setVisibility(View.GONE);
                }
                /***设置商品的原价格***/
                scekill_spike_price.setLineColor(R.color.black_30);
                // Old-price range. If both ends are present and equal, one price is shown. If both
                // are present and differ, the text is min~max with each end prefixed by the
                // renminbi string, so 9.9 and 19.9 give two prefixed prices joined by a tilde. If
                // only one end is present, that end is shown alone and not passed through
                // Utils.jiequ_new. If neither is present, the text is left unchanged.
                if (!TextUtils.isEmpty(detailModel.getOldMinPriceString()) || !TextUtils.isEmpty(detailModel.getOldMaxPriceString())) {
                    if (!TextUtils.isEmpty(detailModel.getOldMinPriceString()) && !TextUtils.isEmpty(detailModel.getOldMaxPriceString())) {
                        if (detailModel.getOldMinPriceString().equals(detailModel.getOldMaxPriceString())) {
                            scekill_spike_price.setText(mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(detailModel.getOldMinPriceString()));
                        } else {
                            scekill_spike_price.setText(mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(detailModel.getOldMinPriceString()) + "~" + mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(detailModel.getOldMaxPriceString()));
                        }
                    } else {
                        scekill_spike_price.setText(TextUtils.isEmpty(detailModel.getOldMinPriceString()) ? mContext.getString(R.string.renminbi) + " " + detailModel.getOldMaxPriceString() : mContext.getString(R.string.renminbi) + " " + detailModel.getOldMinPriceString());
                    }
                }
                /***设置商品的产品价格***/
                if (!TextUtils.isEmpty(detailModel.getNowMinPriceString()) || !TextUtils.isEmpty(detailModel.getNowMaxPriceString())) {
                    // Current flash-sale price, chosen by the same rules as the old-price range
                    // above.
                    if (!TextUtils.isEmpty(detailModel.getNowMinPriceString()) && !TextUtils.isEmpty(detailModel.getNowMaxPriceString())) {
                        if (detailModel.getNowMinPriceString().equals(detailModel.getNowMaxPriceString())) {
                            scekill_price.setText(mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(detailModel.getNowMinPriceString()));
                        } else {
                            scekill_price.setText(mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(detailModel.getNowMinPriceString()) + "~" + mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(detailModel.getNowMaxPriceString()));
                        }
                    } else {
                        scekill_price.setText(TextUtils.isEmpty(detailModel.getNowMinPriceString()) ? mContext.getString(R.string.renminbi) + " " + detailModel.getNowMaxPriceString() : mContext.getString(R.string.renminbi) + " " + detailModel.getNowMinPriceString());
                    }
                }
                /**设置商品的描述信息**/
                des = detailModel.getProduct_description();
                // A null or empty description hides the view; otherwise the trimmed text is shown
                // with adjusted line spacing.
                if (des != null && des.length() > 0) {
                    scekill_description.setText(des.trim());
                    ShowDoTools.adjustLineSpace(scekill_description);
                } else {
                    scekill_description.setVisibility(View.GONE);
                }
                ShowDoTools.adjustLineSpace(scekill_description);
                /**分享按钮**/
                scekill_share_iv.setOnClickListener(new View.OnClickListener() {
                    // Share tap. The static fields Constants.forwardOtherMsg and
                    // Constants.forwardCallbackRequestMsg are replaced before ShareActivity
                    // starts, so they describe this product at the time of the tap, with item type
                    // "1" and an empty forward charge. Text, image, title and forward prices come
                    // from detailModel. The video list goes into the bundle as it stands, which is
                    // null if setDetailModel has not run.
                    @Override
                    public void onClick(View v) {
                        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
                            Constants.forwardOtherMsg = new ForwardOtherMsg();
                            Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_PRODUCT);
                            Constants.forwardOtherMsg.setId(product_id);
                            Constants.forwardOtherMsg.setSpike(spike_str);
                            Constants.forwardOtherMsg.setForward_charge("");
                            Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                            Constants.forwardCallbackRequestMsg.setItem_id(product_id);
                            Constants.forwardCallbackRequestMsg.setItem_type("1");
                            ShareMsg shareMsg = new ShareMsg();
                            shareMsg.setShare_detail(detailModel.getProduct_description());
                            shareMsg.setShare_img(detailModel.getProduct_header_image_32());
                            shareMsg.setShare_title(detailModel.getProduct_name());
                            shareMsg.setForward_price(detailModel.getForward_price());
                            shareMsg.setMax_forward_price(detailModel.getMax_forward_price());
                            Intent intent = new Intent(mContext, ShareActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("shareMsg", shareMsg);
                            bundle.putStringArrayList("video_url_list", videoUrlList);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            // The debounce timestamp is updated only after a share has actually
                            // started.
                            lastClick = System.currentTimeMillis();
                        }
                    }
                });
                scekill_share.setText(String.valueOf(detailModel.getForward_count()));
                /**参加活动的信息**/
                if (!TextUtils.isEmpty(detailModel.getResidueProduct())) {
                    // Stock is shown only when present, and it must parse as an integer. Above 10
                    // the text is black; at 10 or fewer it takes the highlight color.
                    mLeftNumTv.setText("还剩 " + detailModel.getResidueProduct() + " 件");
                    if (Integer.parseInt(detailModel.getResidueProduct()) > 10) {
                        mLeftNumTv.setTextColor(Color.BLACK);
                    } else {
                        mLeftNumTv.setTextColor(Color.parseColor("#ff2e6b"));
                    }
                }
                if (!TextUtils.isEmpty(detailModel.getJoinPopulation())) {
                    // The participant count passes through Utils.jiequ_wan before display.
                    String join_str = detailModel.getJoinPopulation();
                    join_str = Utils.jiequ_wan(join_str);
                    id_seckill_list_number.setText("参与人数" + join_str);
                }
                /**更新秒杀时间**/
                count = 0;
                // count is zeroed first because each tick subtracts it from the server-side time
                // gap. removeMessages(0) then drops any pending tick, so a rebind does not start a
                // second loop, which would advance count twice per second.
                if (isScekill) {
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessage(0);
                }
            } else {
                // Normal branch: spike_str becomes "0" and only the normal layout is shown.
                spike_str = "0";//普通详情
                not_scekill_layout.setVisibility(View.VISIBLE);
                scekill_layout.setVisibility(View.GONE);
                // Same play-count formatting as the flash-sale branch, written to play_count
                // instead.
                if (!TextUtils.isEmpty(scanCount)) {
                    int video_play_count_int = Integer.parseInt(scanCount);
                    if (video_play_count_int > 10000) {
                        double count = video_play_count_int / 10000.0;//把整型转化为double类型
                        play_count.setText(String.format(mContext.getResources().getString(R.string.video_play_count_3), count));
                    } else {
                        play_count.setText(mContext.getString(R.string.play_count) + " " + video_play_count_int);
                    }
                } else {
                    play_count.setText(mContext.getString(R.string.play_count) + " 0");
                }
                // Both forward-price labels open the same info dialog, and after layout only one
                // of them is visible.
                mForwardPriceTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonDialog.getInstance().resId(mContext, R.layout.dialog_forward_price).show();
                    }
                });
                mForwardPriceNextLineTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonDialog.getInstance().resId(mContext, R.layout.dialog_forward_price).show();
                    }
                });
                // Hides both forward-price labels when neither forward price is set. The
                // forward-price block after this branch sets their visibility again for every
                // header.
                if (TextUtils.isEmpty(detailModel.getForward_price()) && TextUtils.isEmpty(detailModel.getMax_forward_price())) {
                    mForwardPriceTv.setVisibility(View.GONE);
                    mForwardPriceNextLineTv.setVisibility(View.GONE);
                }
                product_detail_product_name.setText(detailModel.getProduct_name());
                ShowDoTools.adjustLineSpace(product_detail_product_name);
                // When spike_price is above zero, the min price is struck through in red and the
                // model's spike price becomes the main price. Otherwise the range rules used for
                // the flash-sale prices apply to min_price and max_price.
                if (spike_price > 0.0) {
                    product_spike_price.setVisibility(View.VISIBLE);
                    product_spike_price.setText(mContext.getString(R.string.renminbi) + " " + detailModel.getMin_price());
                    product_spike_price.setLineColor(R.color.red_1_9);
                    product_detail_product_price.setText(mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(String.valueOf(detailModel.getSpike_price())));
                } else {
                    if (!TextUtils.isEmpty(detailModel.getMin_price()) || !TextUtils.isEmpty(detailModel.getMax_price())) {
                        if (!TextUtils.isEmpty(detailModel.getMin_price()) && !TextUtils.isEmpty(detailModel.getMax_price())) {
                            if (detailModel.getMin_price().equals(detailModel.getMax_price())) {
                                product_detail_product_price.setText(mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(detailModel.getMin_price()));
                            } else {
                                product_detail_product_price.setText(mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(detailModel.getMin_price()) + "~" + mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(detailModel.getMax_price()));
                            }
                        } else {
                            product_detail_product_price.setText(TextUtils.isEmpty(detailModel.getMin_price()) ? mContext.getString(R.string.renminbi) + " " + detailModel.getMax_price() : mContext.getString(R.string.renminbi) + " " + detailModel.getMin_price());
                        }
                    }
                }
                des = detailModel.getProduct_description();
                if (des != null && des.length() > 0) {
                    product_detail_product_description.setVisibility(View.VISIBLE);
                    product_detail_product_description.setText(des.trim());
                    ShowDoTools.adjustLineSpace(product_detail_product_description);
                } else {
                    product_detail_product_description.setVisibility(View.GONE);
                }
                ShowDoTools.adjustLineSpace(product_detail_product_description);
                /**收藏功能**/
                if (detailModel.getIs_faved() == 0) {
                    // is_faved 0 shows the outline favorite icon; any other value shows the filled
                    // one.
                    product_detail_like_icon.setImageResource(R.drawable.xiangqingye_shouchang);
                } else {
                    product_detail_like_icon.setImageResource(R.drawable.like);
                }
                product_detail_like_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Favoriting needs a login; without one, the login screen opens. The
                        // request follows the model's current flag, and handler's favorite cases
                        // flip that flag on success, so repeated taps alternate between add and
                        // delete.
                        if (Constants.loginMsg != null) {
                            if (detailModel.getIs_faved() == 0) {
                                ShowHttpHelperNew.getInstance().add_favorite(mContext, handler, Constants.loginMsg.getAuth_token(), detailModel.getProduct_id(), 1);
                            } else {
                                ShowHttpHelperNew.getInstance().del_favorite(mContext, handler, Constants.loginMsg.getAuth_token(), detailModel.getProduct_id(), 1);
                            }
                        } else {
                            loginInfo();
                        }
                    }
                });
                // Same share flow as the flash-sale button, using the same lastClick debounce
                // timestamp; spike_str is "0" here.
                normal_detail_share_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
                            Constants.forwardOtherMsg = new ForwardOtherMsg();
                            Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_PRODUCT);
                            Constants.forwardOtherMsg.setId(product_id);
                            Constants.forwardOtherMsg.setSpike(spike_str);
                            Constants.forwardOtherMsg.setForward_charge("");
                            Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                            Constants.forwardCallbackRequestMsg.setItem_id(product_id);
                            Constants.forwardCallbackRequestMsg.setItem_type("1");
                            ShareMsg shareMsg = new ShareMsg();
                            shareMsg.setShare_detail(detailModel.getProduct_description());
                            shareMsg.setShare_img(detailModel.getProduct_header_image_32());
                            shareMsg.setShare_title(detailModel.getProduct_name());
                            shareMsg.setForward_price(detailModel.getForward_price());
                            shareMsg.setMax_forward_price(detailModel.getMax_forward_price());
                            Intent intent = new Intent(mContext, ShareActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("shareMsg", shareMsg);
                            bundle.putStringArrayList("video_url_list", videoUrlList);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            lastClick = System.currentTimeMillis();
                        }
                    }
                });
                // Forward and favorite counts come straight from the model. handler changes the
                // favorite count locally after a successful favorite change.
                mShareTv.setText(String.valueOf(detailModel.getForward_count()));
                mLikeTv.setText(String.valueOf(detailModel.getFaved_count()));
            }

            // ImageLoader loads the seller avatar into the view asynchronously.
            ImageLoader.getInstance().displayImage(userBean.getAvatar(), product_detail_avatar);
            product_detail_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the seller avatar opens the profile screen. It passes flag 0 when
                    // the logged-in user owns the product, and otherwise flag 1 with the seller's
                    // user_id, which also covers logged-out users.
                    if (Constants.loginMsg != null && detailModel.getUser().getUser_id().equals(Constants.loginMsg.getUser_id())) {
                        Intent intent = new Intent(activity, MyMainPageActivity.class);
                        intent.putExtra("PageSource", ViewSourceEnum.SHANGPINGXIANGQINGYE.getStr());
                        intent.putExtra("flag", 0);//查看自己的
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, MyMainPageActivity.class);
                        intent.putExtra("PageSource", ViewSourceEnum.SHANGPINGXIANGQINGYE.getStr());
                        intent.putExtra("flag", 1);//查看其他人的
                        intent.putExtra("user_id", detailModel.getUser().getUser_id());
                        activity.startActivity(intent);
                    }
                }
            });

            // Badge order is fixed: if_vip first, then if_official_vip, then if_celebrity_vip. A
            // user with none of them gets no border. The two image views show the frame and the
            // badge.
            if (certificationBean.getIf_vip() == 1) {
                main_page_my_avatar_border.setImageResource(R.drawable.xiangqingyegenren2x);
                product_detail_my_image_authentication.setImageResource(R.drawable.geren3x);
            } else if (certificationBean.getIf_official_vip() == 1) {
                main_page_my_avatar_border.setImageResource(R.drawable.xiangqingyeguanfang2x);
                product_detail_my_image_authentication.setImageResource(R.drawable.guanfang2x);
            } else if (certificationBean.getIf_celebrity_vip() == 1) {
                main_page_my_avatar_border.setImageResource(R.drawable.xiangqingyedaren2x);
                product_detail_my_image_authentication.setImageResource(R.drawable.daren2x);
            } else {
                main_page_my_avatar_border.setVisibility(View.GONE);
            }

            // The nickname is set only when present; a missing name leaves the view's previous
            // text.
            if (!"".equals(userBean.getNick_name()) && userBean.getNick_name() != null) {
                String nick_name = userBean.getNick_name();
                product_detail_username.setText(nick_name);
            }
            // Gender "1" gets one icon, and every other value, including null, gets the other.
            // setBounds is required because setCompoundDrawables draws with the drawable's own
            // bounds rather than its intrinsic size.
            if ("1".equals(userBean.getGender())) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.xiangqingye_nan2x);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                product_detail_username.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.xiangqingye_nv2x);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                product_detail_username.setCompoundDrawables(null, null, drawable, null);
            }

            product_detail_user_fans.setText("粉丝" + userBean.getFans_count());
            product_detail_user_attention.setText("关注" + userBean.getFriend_shop_count());
            // The forward price is shown only when forward_price is present and parses to at least
            // 0.1; a non-numeric value throws. Inside this block forward_price is known to be
            // non-empty, so a missing max_forward_price shows forward_price alone. Different
            // values such as 0.5 and 2 are shown as the two values joined by a tilde, inserted
            // into the forward_price format.
            if (!TextUtils.isEmpty(detailModel.getForward_price()) && Float.parseFloat(detailModel.getForward_price()) >= 0.1) {
                if (!TextUtils.isEmpty(detailModel.getForward_price()) || !TextUtils.isEmpty(detailModel.getMax_forward_price())) {
                    if (!TextUtils.isEmpty(detailModel.getForward_price()) && !TextUtils.isEmpty(detailModel.getMax_forward_price())) {
                        if (detailModel.getForward_price().equals(detailModel.getMax_forward_price())) {
                            mForwardPriceTv.setText(String.format(mContext.getString(R.string.forward_price), " " + Utils.jiequ_new(detailModel.getForward_price())));
                            mForwardPriceNextLineTv.setText(String.format(mContext.getString(R.string.forward_price), " " + Utils.jiequ_new(detailModel.getForward_price())));
                        } else {
                            mForwardPriceTv.setText(String.format(mContext.getString(R.string.forward_price), " " + Utils.jiequ_new(detailModel.getForward_price()) + "~" + Utils.jiequ_new(detailModel.getMax_forward_price())));
                            mForwardPriceNextLineTv.setText(String.format(mContext.getString(R.string.forward_price), " " + Utils.jiequ_new(detailModel.getForward_price()) + "~" + Utils.jiequ_new(detailModel.getMax_forward_price())));
                        }
                    } else {
                        mForwardPriceTv.setText(String.format(mContext.getString(R.string.forward_price), TextUtils.isEmpty(detailModel.getForward_price()) ? " " + detailModel.getMax_forward_price() : " " + detailModel.getForward_price()));
                        mForwardPriceNextLineTv.setText(String.format(mContext.getString(R.string.forward_price), TextUtils.isEmpty(detailModel.getForward_price()) ? " " + detailModel.getMax_forward_price() : " " + detailModel.getForward_price()));
                    }
                }
                mForwardPriceTv.setVisibility(View.VISIBLE);
                // The choice between the inline and next-line labels can only be made after
                // layout, so a one-shot global-layout listener measures mCeliangLL and removes
                // itself first so it runs once. If the measured width reaches the screen width
                // minus 40 dp, the price moves to its own line. On a 1080 px screen at density 3
                // the limit is 1080 - 120 = 960 px.
                mCeliangLL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mCeliangLL.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int width = mCeliangLL.getMeasuredWidth();
                        int max_width = Constants.WIDTH - ShowDoTools.dip2px(mContext, 40);
                        if (width >= max_width) {
                            mForwardPriceNextLineTv.setVisibility(View.VISIBLE);
                            mForwardPriceTv.setVisibility(View.GONE);
                        } else {
                            mForwardPriceNextLineTv.setVisibility(View.GONE);
                            mForwardPriceTv.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                mForwardPriceTv.setVisibility(View.GONE);
                mForwardPriceNextLineTv.setVisibility(View.GONE);
            }
            // The free-delivery label is made visible only when the delivery price parses to
            // exactly 0; other values leave it as inflated. A non-numeric string throws.
            if (detailModel.getProduct_delivery_price() != null && Double.parseDouble(detailModel.getProduct_delivery_price()) == 0) {
                product_delivery_price.setVisibility(View.VISIBLE);
            }
            //转发用户头像加载
            if (detailModel.getForward_user_list() != null && detailModel.getForward_user_list().size() > 0) {
                View itemLayout;
                int max = detailModel.getForward_user_list().size();
                for (int i = 0; i < max; i++) {
                    itemLayout = inflater.inflate(R.layout.item_product_detail_avatar, null);
                    RoundImageViewByXfermode avatar = (RoundImageViewByXfermode) itemLayout.findViewById(R.id.forward_avatar);
                    RelativeLayout forward_avatar_rel = (RelativeLayout) itemLayout.findViewById(R.id.forward_avatar_rel);
                    final ProductDetailMsgNew.ForwardUserListBean user = detailModel.getForward_user_list().get(i);
                    ImageLoader.getInstance().displayImage(user.getAvatar(), avatar);
                    forward_avatar_rel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A forward-user tap opens the profile with flag 0 only for the
                            // logged-in user's own avatar. Logged-out users get flag 1 with that
                            // user's id.
                            Intent intent = new Intent(mContext, MyMainPageActivity.class);
                            intent.putExtra("PageSource", ViewSourceEnum.SHANGPINGXIANGQINGYE.getStr());
                            if (Constants.loginMsg != null) {
                                if (Constants.loginMsg.getUser_id().equals(user.getUser_id())) {
                                    intent.putExtra("flag", 0);//查看自己的
                                    mContext.startActivity(intent);
                                } else {
                                    intent.putExtra("flag", 1);//查看其他人的
                                    intent.putExtra("user_id", user.getUser_id());
                                    mContext.startActivity(intent);
                                }
                            } else {
                                intent.putExtra("flag", 1);//查看其他人的
                                intent.putExtra("user_id", user.getUser_id());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
            }
            product_detail_user_fans.setText("粉丝" + userBean.getFans_count());
            product_detail_user_attention.setText("关注" + userBean.getFriend_shop_count());
            /**判断登录和更新粉丝的Ui渲染**/
            if (Constants.loginMsg != null) {
                // The follow button is hidden when the logged-in user owns the product. Otherwise,
                // and for logged-out users, it shows the icon matching the seller's is_faved flag.
                if (Constants.loginMsg.getUser_id().equals(userBean.getUser_id())) {
                    user_fave_layout.setVisibility(View.GONE);
                } else {
                    user_fave_layout.setVisibility(View.VISIBLE);
                    if (detailModel.getUser().getIs_faved() == 1) {
                        product_detail_user_fave.setImageResource(R.drawable.tuijian_quxiaoguanzhu2x);
                    } else {
                        product_detail_user_fave.setImageResource(R.drawable.tuijian_jiaguanzhu2x);
                    }
                }
            } else {
                user_fave_layout.setVisibility(View.VISIBLE);
                if (detailModel.getUser().getIs_faved() == 1) {
                    product_detail_user_fave.setImageResource(R.drawable.tuijian_quxiaoguanzhu2x);
                } else {
                    product_detail_user_fave.setImageResource(R.drawable.tuijian_jiaguanzhu2x);
                }
            }
            /**关注商家**/
            user_fave_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Following needs a login. The request is chosen from the seller's current
                    // is_faved flag, and attentionHandler flips that flag on success, so the next
                    // tap sends the opposite request. The debounce timestamp is set right after
                    // sending, whatever the reply.
                    if (Constants.loginMsg != null) {
                        if (System.currentTimeMillis() - lastClick1 > Constants.button_jiange) {
                            ProductDetailMsgNew.UserBean userBean = detailModel.getUser();
                            if (userBean.getIs_faved() == 1) {//取消关注
                                ShowHttpHelper.getInstance().delFellowSeller(mContext, attentionHandler, Constants.loginMsg.getAuth_token(), userBean.getUser_id());
                            } else {
                                ShowHttpHelper.getInstance().fellowSeller(mContext, attentionHandler, Constants.loginMsg.getAuth_token(), userBean.getUser_id());
                            }
                            lastClick1 = System.currentTimeMillis();
                        }
                    } else {
                        loginInfo();
                    }
                }
            });
            /**话题**/
            if (detailModel.getTopics() != null && detailModel.getTopics().size() != 0) {
                // Topics feed a new DetailPageFlowlayoutAdapter on each bind; with no topics the
                // flow layout is hidden.
                mFlowlayoutAdapter = new DetailPageFlowlayoutAdapter(detailModel.getTopics(), mContext);
                topic_flowLayout.setMyAdapter(mFlowlayoutAdapter);
            } else {
                topic_flowLayout.setVisibility(View.GONE);
            }
            /**领取优惠卷**/
            if (detailModel.getShop_coupon() == 0) {
                // A shop_coupon of 0 hides the voucher row. Any other value shows it and wires it
                // to the voucher screen.
                voucher_rel.setVisibility(View.GONE);
            } else {
                voucher_rel.setVisibility(View.VISIBLE);
                voucher_rel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int flag = 0;//0查看自己的,1查看别人的
                        // Logged-out users and the owner both get flag 0. user_id is added for
                        // flag 1 and for logged-out users.
                        if (Constants.loginMsg == null || detailModel.getUser().getUser_id().equals(Constants.loginMsg.getUser_id())) {
                            flag = 0;
                        } else {
                            flag = 1;
                        }
                        android.content.Intent intent3 = new android.content.Intent(activity, MyReceiveVoucherActivity.class);
                        intent3.putExtra("flag", flag);
                        if (flag == 1 || Constants.loginMsg == null) {//看别人,需要他们的user_id
                            intent3.putExtra("user_id", detailModel.getUser().getUser_id());
                        }
                        activity.startActivity(intent3);
                    }
                });
            }
            /**下架,编辑,删除, 查看二维码**/
            mProductMoreIv.setOnClickListener(new View.OnClickListener() {
                // The more-menu is rebuilt on each tap, and logged-out users go to login. While
                // the product is locked, the owner gets save video (when a URL exists) and the QR
                // code. When it is unlocked and status is "1", edit, take down and delete are
                // added. An owner with any other status gets no menu. Other users get save video,
                // the QR code and a report submenu.
                @Override
                public void onClick(View v) {
                    if (Constants.loginMsg == null) {
                        loginInfo();
                    } else {
                        if (Constants.loginMsg.getUser_id().equals(detailModel.getUser().getUser_id())) {
                            if (detailModel.getIs_locking() == 1) {
                                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext).builder();
                                // setCancelable(false) and setCanceledOnTouchOutside(false) keep
                                // back presses and outside touches from dismissing this sheet.
                                actionSheetDialog.setCancelable(false).setCanceledOnTouchOutside(false);
                                /**保存视频**/
                                if (videoUrlList != null && videoUrlList.size() > 0) {
                                    actionSheetDialog.addSheetItem("保存视频", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    saveVideo();
                                                }
                                            });
                                }
                                /**查看二维码**/
                                actionSheetDialog.addSheetItem("查看二维码", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                checkTwoDemensionCode();
                                            }
                                        }).show();
                            } else {
                                // equals is called on the returned status, so it must be non-null
                                // here. The handlers set the status to "1" after a put-on-shelf
                                // reply and to "0" after a take-down reply.
                                if (detailModel.getStatus().equals("1")) {
                                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext).builder();
                                    actionSheetDialog.setCancelable(false).setCanceledOnTouchOutside(false);
                                /**保存视频**/
                                    if (videoUrlList != null && videoUrlList.size() > 0) {
                                        actionSheetDialog.addSheetItem("保存视频", ActionSheetDialog.SheetItemColor.Blue,
                                                new ActionSheetDialog.OnSheetItemClickListener() {
                                                    @Override
                                                    public void onClick(int which) {
                                                        saveVideo();
                                                    }
                                                });
                                    }
                                    actionSheetDialog.addSheetItem("编辑", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    editTitle();
                                                }
                                            }).addSheetItem("下架", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    offShelvesNormalVideo();
                                                }
                                            }).addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    deleteNormal();
                                                }
                                            }).addSheetItem("查看二维码", ActionSheetDialog.SheetItemColor.Blue,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    checkTwoDemensionCode();
                                                }
                                            }).show();
                                }
                            }
                        } else {
                            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext).builder();
                            actionSheetDialog.setCancelable(false).setCanceledOnTouchOutside(false);
                            if (videoUrlList != null && videoUrlList.size() > 0) {
                                /**保存视频**/
                                actionSheetDialog.addSheetItem("保存视频", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                saveVideo();
                                            }
                                        });
                            }
                            actionSheetDialog.addSheetItem("查看二维码", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            checkTwoDemensionCode();
                                        }
                                    }).addSheetItem("举报", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // Report reasons map to codes 1 to 6 in menu order,
                                            // each with an empty description. The last item, code
                                            // 7, first asks for free text in a WriteAlertDialog
                                            // and then sends what the user typed.
                                            new ActionSheetDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false).
                                                    addSheetItem("广告", ActionSheetDialog.SheetItemColor.Blue,
                                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                                @Override
                                                                public void onClick(int which) {
                                                                    reportNormal(1, "");
                                                                }
                                                            }).
                                                    addSheetItem("恶意灌水", ActionSheetDialog.SheetItemColor.Blue,
                                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                                @Override
                                                                public void onClick(int which) {
                                                                    reportNormal(2, "");
                                                                }
                                                            }).
                                                    addSheetItem("人身攻击", ActionSheetDialog.SheetItemColor.Blue,
                                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                                @Override
                                                                public void onClick(int which) {
                                                                    reportNormal(3, "");
                                                                }
                                                            }).
                                                    addSheetItem("欺诈", ActionSheetDialog.SheetItemColor.Blue,
                                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                                @Override
                                                                public void onClick(int which) {
                                                                    reportNormal(4, "");
                                                                }
                                                            }).
                                                    addSheetItem("色情", ActionSheetDialog.SheetItemColor.Blue,
                                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                                @Override
                                                                public void onClick(int which) {
                                                                    reportNormal(5, "");
                                                                }
                                                            }).
                                                    addSheetItem("违法犯罪", ActionSheetDialog.SheetItemColor.Blue,
                                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                                @Override
                                                                public void onClick(int which) {
                                                                    reportNormal(6, "");
                                                                }
                                                            }).
                                                    addSheetItem("其它", ActionSheetDialog.SheetItemColor.Blue,
                                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                                @Override
                                                                public void onClick(int which) {
                                                                    final WriteAlertDialog writeAlertDialog = new WriteAlertDialog(mContext);
                                                                    writeAlertDialog.builder().setTitle(mContext.getString(R.string.other_text)).
                                                                            setPositiveButton(mContext.getString(R.string.confirm), new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    reportNormal(7, writeAlertDialog.returnContent());
                                                                                }
                                                                            }).
                                                                            setNegativeButton(mContext.getString(R.string.cancle), new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                }
                                                                            }).show();
                                                                }
                                                            }).show();
                                        }
                                    }).show();
                        }
                    }
                }
            });

        }

        /**
         * Asks for confirmation, then sends remove_product with product_id parsed as an integer
         * and actionHandler as the reply target; that handler's case 8 finishes the screen on
         * success. The method is reached only from the owner menu, where the login was checked
         * when the menu opened.
         */
        private void deleteNormal() {
            new CustomAlertDialog(mContext).builder()
                    .setTitle(mContext.getString(R.string.wenxintishi))
                    .setMsg("是否确认删除商品?")
                    .setPositiveButton(mContext.getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowHttpHelperNew.getInstance().remove_product(actionHandler, Constants.loginMsg.getAuth_token(), Integer.parseInt(product_id));
                        }
                    }).setNegativeButton(mContext.getString(R.string.cancle), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }).show();
        }

        /**
         * Confirms, then sends DelProduct for product_id with actionHandler as the reply target.
         * actionHandler's case 10 sets the status to "0" on success, so the owner's next tap on
         * the more button shows no menu.
         */
        public void offShelvesNormalVideo() {
            new CustomAlertDialog(mContext).builder()
                    .setTitle(mContext.getString(R.string.wenxintishi))
                    .setMsg("是否确认下架商品?")
                    .setPositiveButton(mContext.getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowHttpHelper.getInstance().DelProduct(activity, actionHandler, Constants.loginMsg.getAuth_token(), Integer.parseInt(product_id));
                        }
                    }).setNegativeButton(mContext.getString(R.string.cancle), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }).show();
        }

        /**
         * Opens the product editor in edit mode for this product with request code 30, so the
         * result returns to the activity's onActivityResult, not to this adapter.
         */
        private void editTitle() {
            Intent toEdit = new Intent(mContext, AddProductActivity.class);
            toEdit.putExtra("edit_flag", 1);
            toEdit.putExtra("edit_product_id", detailModel.getProduct_id());
            activity.startActivityForResult(toEdit, 30);
        }

        /**
         * Sends a report on this product with product_id as both the string id and the parsed
         * integer, and a target type of 1. handler's case 555 shows the result. The login was
         * checked when the more-menu opened.
         */
        public void reportNormal(int type, String description) {
            ShowHttpHelper1_9.getInstance().report_add(mContext, handler, Constants.loginMsg.getAuth_token(), product_id, type, Integer.parseInt(product_id), 1, description);
        }

        /**
         * Builds a 400 x 400 QR bitmap for a product page address ending in product_id and
         * compresses it to PNG bytes; the quality argument is ignored because PNG is lossless. The
         * bytes are passed to TwoDimensionCodeActivity as the "bitmap" extra.
         */
        public void checkTwoDemensionCode() {
            Bitmap bmp = CreateErWeiMa.createQRImage("https://m.shop.example/product.html?pid=" + product_id, 400, 400);
            Intent intent = new Intent(mContext, TwoDimensionCodeActivity.class);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            intent.putExtra("bitmap", bitmapByte);
            mContext.startActivity(intent);
        }

        public void loginInfo() {//登陆跳转
            Intent intent = new Intent(mContext, MyLoginRegActivity.class);
            mContext.startActivity(intent);
        }

        /****
         * 异步请求处理
         ****/
        private Handler attentionHandler = new Handler() {
            // Follow replies. what 10 is a follow and what 11 an unfollow. Each shows the server
            // message, and only on code 0 updates the icon, the printed follower count and the
            // seller's is_faved flag. what 100 shows a generic failure toast.
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 10://添加关注
                        ReturnMsgModel fellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                        ShowDoTools.showTextToast(mContext, fellowReturn.getMessage());
                        switch (fellowReturn.getCode()) {
                            case 0:
                                /**1表示已关注,0表示未关注**/
                                product_detail_user_fave.setImageResource(R.drawable.tuijian_quxiaoguanzhu2x);
                                // fans_count starts at 0 for each holder, so the number printed
                                // after a follow is the count kept here, not the user's fans_count
                                // from the model.
                                fans_count = fans_count + 1;
                                product_detail_user_fans.setText("粉丝" + fans_count);
                                detailModel.getUser().setIs_faved(1);
                                break;
                        }
                        break;
                    case 11://移除关注
                        ReturnMsgModel delFellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                        ShowDoTools.showTextToast(mContext, delFellowReturn.getMessage());
                        switch (delFellowReturn.getCode()) {
                            case 0:
                                product_detail_user_fave.setImageResource(R.drawable.tuijian_jiaguanzhu2x);
                                product_detail_user_fans.setText("粉丝" + fans_count);
                                fans_count = fans_count - 1;
                                detailModel.getUser().setIs_faved(0);
                                break;
                        }
                        break;
                    case 100:
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
        /****
         * 重写Handler接受数据和消息
         ****/
        private Handler handler = new Handler() {
            // Replies for product actions and favorites, keyed by message code. Each case parses
            // msg.obj as text before branching on the server code.
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Code 0 marks the product as on sale and returns. Codes other than 0 and 333
                    // first toast the server message. Every non-zero code then reaches the second
                    // parse below, which reads the same payload as a forward-URL result. When that
                    // result's code is 0, it renders a QR code for the returned base address
                    // followed by "/n/", product_id and ".html".
                    case 244://上架结果
                        ReturnMsgModel returnMsg = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                        switch (returnMsg.getCode()) {
                            case 0:
                                ShowDoTools.showTextToast(mContext, returnMsg.getMessage());
                                detailModel.setStatus("1");
                                return;
                            case 333:
                                break;
                            default:
                                ShowDoTools.showTextToast(mContext, returnMsg.getMessage());
                                break;
                        }
                        ReturnMsgModel result333 = ShowParser.getInstance().getForWardProductUrl(msg.obj.toString());
                        switch (result333.getCode()) {
                            case 0://获取成功
                                Bitmap bmp = CreateErWeiMa.createQRImage(result333.getMessage() + "/n/" + product_id + ".html"
                                        , 400, 400);
                                Intent intent = new Intent(mContext, TwoDimensionCodeActivity.class);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                byte[] bitmapByte = baos.toByteArray();
                                intent.putExtra("bitmap", bitmapByte);
                                mContext.startActivity(intent);
                                break;
                            case 2://获取失败
                                ShowDoTools.showTextToast(mContext, result333.getMessage());
                                break;
                        }
                        break;
                    case 222://获取分享地址
                        ReturnMsgModel result = ShowParser.getInstance().getForWardProductUrl(msg.obj.toString());
                        switch (result.getCode()) {
                            case 0://获取成功,传递对应的值
                                ShareMsg shareMsg = new ShareMsg();
                                shareMsg.setShare_detail(detailModel.getProduct_description());
                                shareMsg.setShare_img(detailModel.getProduct_header_image_32());
                                shareMsg.setShare_title(detailModel.getProduct_name());
                                shareMsg.setShare_url(result.getMessage());
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("shareMsg", shareMsg);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                                break;
                            case 2://失败提示
                                ShowDoTools.showTextToast(mContext, result.getMessage());
                                break;
                        }
                        break;
                    // Report reply: code 0 shows a fixed success text, and any other code shows
                    // the server message.
                    case 555://举报
                        ReturnMsgModel report_result = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                        switch (report_result.getCode()) {
                            case 0:
                                ShowDoTools.showTextToast(mContext, "举报成功");
                                break;
                            default:
                                ShowDoTools.showTextToast(mContext, report_result.getMessage());
                                break;
                        }
                        break;
                    // what 103 carries a plain message string, which is shown as is.
                    case 103:
                        ShowDoTools.showTextToast(mContext, msg.obj.toString());
                        break;
                    // Favorite success sets the icon, the model flag and is_like to favorited. The
                    // activity is told with message 291, and the favorite count goes up by one
                    // both in the model and on screen.
                    case 30://收藏
                        onlyMsg = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                        switch (onlyMsg.getCode()) {
                            case 0://收藏成功
                                ShowDoTools.showTextToast(mContext, onlyMsg.getMessage());
                                product_detail_like_icon.setImageResource(R.drawable.like);
                                detailModel.setIs_faved(1);//已收藏
                                is_like = true;
                                mainHandler.sendEmptyMessage(291);
                                detailModel.setFaved_count(detailModel.getFaved_count() + 1);
                                mLikeTv.setText(String.valueOf(detailModel.getFaved_count()));
                                break;
                            default:
                                ShowDoTools.showTextToast(mContext, onlyMsg.getMessage());
                                break;
                        }
                        break;
                    // Unfavorite success mirrors the favorite case: flag 0, is_like false, message
                    // 564 to the activity, and the count goes down by one.
                    case 40://取消收藏
                        onlyMsg = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                        switch (onlyMsg.getCode()) {
                            case 0://取消收藏成功
                                ShowDoTools.showTextToast(mContext, onlyMsg.getMessage());
                                product_detail_like_icon.setImageResource(R.drawable.xiangqingye_shouchang);
                                detailModel.setIs_faved(0);
                                is_like = false;
                                mainHandler.sendEmptyMessage(564);
                                detailModel.setFaved_count(detailModel.getFaved_count() - 1);
                                mLikeTv.setText(String.valueOf(detailModel.getFaved_count()));
                                break;
                            default:
                                ShowDoTools.showTextToast(mContext, onlyMsg.getMessage());
                                break;
                        }
                        break;
                }
            }
        };
        /**
         * Owner and report actions plus their replies. Cases 4 and 6 receive the option messages
         * built in case 3. Cases 8 and 10 handle the delete and take-down replies, and 555 handles
         * the report reply.
         */
        private Handler actionHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0://编辑
                        // Same editor launch as editTitle, with request code 30.
                        Intent toEdit = new Intent(mContext, AddProductActivity.class);
                        toEdit.putExtra("edit_flag", 1);
                        toEdit.putExtra("edit_product_id", detailModel.getProduct_id());
                        activity.startActivityForResult(toEdit, 30);
                        break;
                    case 1://删除
                        // Confirms deletion with the product name in the message, then sends
                        // remove_product with this handler as the reply target.
                        new AlertDialog.Builder(mContext).setMessage("是否确认删除\"" + detailModel.getProduct_name() + "\"?").
                                setTitle(mContext.getString(R.string.wenxintishi)).
                                setPositiveButton(mContext.getString(R.string.sure),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ShowHttpHelperNew.getInstance().remove_product(actionHandler, Constants.loginMsg.getAuth_token(), Integer.parseInt(product_id));
                                            }
                                        }).setNegativeButton(mContext.getString(R.string.cancle), null).create().show();
                        break;
                    case 100:
                        ShowDoTools.showTextToast(mContext, msg.obj.toString());
                        break;
                    case 10:
                        // Take-down reply: code 0 shows the message and sets the status to "0",
                        // code 1 is silent, codes 2 and 3 show the message, and other codes do
                        // nothing.
                        DeleteMsg deleteMsg = ShowParser.getInstance().parseDeleteMsg(msg.obj.toString());
                        switch (deleteMsg.getCode()) {
                            case 0:
                                ShowDoTools.showTextToast(mContext, deleteMsg.getMsg());
                                detailModel.setStatus("0");
                                break;
                            case 1:
                                break;
                            case 2:
                                ShowDoTools.showTextToast(mContext, deleteMsg.getMsg());
                                break;
                            case 3:
                                ShowDoTools.showTextToast(mContext, deleteMsg.getMsg());
                                break;
                        }
                        break;
                    case 8:
                        ReturnMsgModel commonResult = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                        switch (commonResult.getCode()) {
                            // Delete success sets result code 2 before finish so the previous
                            // screen receives it, then closes the detail screen.
                            case 0:
                                ShowDoTools.showTextToast(mContext, commonResult.getMessage());
                                activity.setResult(2);
                                activity.finish();
                                break;
                            default:
                                ShowDoTools.showTextToast(mContext, commonResult.getMessage());
                                break;
                        }
                        break;
                    case 2:
                        // Confirms the take-down with the product name, then sends DelProduct with
                        // this handler as the reply target.
                        new AlertDialog.Builder(mContext).setMessage(mContext.getString(R.string.sure_undercarriage) + "\"" + detailModel.getProduct_name() + "\"?").setTitle(mContext.getString(R.string.wenxintishi)).setPositiveButton(mContext.getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ShowHttpHelper.getInstance().DelProduct(activity, actionHandler, Constants.loginMsg.getAuth_token(), Integer.parseInt(product_id));
                            }
                        }).setNegativeButton(mContext.getString(R.string.cancle), null).create().show();
                        break;
                    case 3:
                        // Builds the report option dialog through the shared
                        // OptionAlertDialogFactory singleton. The eight messages line up with the
                        // eight options: indices 0-5 become what 4 with arg1 1-6, index 6 becomes
                        // what 6 for free text, and index 7 becomes what 5. The fourth option, for
                        // example, gives arg1 4. Logged-out users are sent to login instead.
                        if (Constants.loginMsg != null) {
                            ArrayList<Message> msgList = new ArrayList<>();
                            OptionAlertDialogFactory optionAlertDialogFactory = OptionAlertDialogFactory.getInstance();
                            optionAlertDialogFactory.options = new String[]{"广告", "恶意灌水", "人身攻击", "欺诈", "色情", "违法犯罪", "其他", "取消"};
                            for (int i = 0; i < 8; i++) {
                                Message handmsg = new Message();
                                // 广告 1 灌水广告 2 人身攻击 3 欺诈 4 色情 5 违法犯罪 6 其他 7
                                if (i == 7) {
                                    handmsg.what = 5;
                                } else if (i == 6) {
                                    handmsg.what = 6;
                                } else {
                                    handmsg.what = 4;
                                    handmsg.arg1 = i + 1;
                                }
                                msgList.add(handmsg);
                            }
                            optionAlertDialogFactory.msgList = msgList;
                            AlertDialog alertDialog = optionAlertDialogFactory.getAlertDailog();
                            alertDialog.show();
                        } else {
                            loginInfo();
                        }
                        break;
                    case 4:
                        String id = detailModel.getProduct_id();
                        int type = msg.arg1;
                        // Reports this product with the reason code from arg1, target type 1 and
                        // an empty description. The product id must parse as an integer.
                        ShowHttpHelper1_9.getInstance().report_add(mContext, handler, Constants.loginMsg.getAuth_token(), id, type, Integer.parseInt(id), 1, "");
                        break;
                    case 6:
                        // Free-text report: the typed text is trimmed and sent with reason code 7
                        // for this product.
                        LayoutInflater inflater = activity.getLayoutInflater();
                        View layout = inflater.inflate(R.layout.dialog_report_other, null);
                        final EditText other_content = (EditText) layout.findViewById(R.id.report_other_content);
                        new AlertDialog.Builder(mContext).setView(layout).setTitle("其他").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String itemId = detailModel.getProduct_id();
                                String otherContent = other_content.getText().toString().trim();//填写的其他内容
                                ShowHttpHelper1_9.getInstance().report_add(mContext, handler, Constants.loginMsg.getAuth_token(), itemId, 7, Integer.parseInt(itemId), 1, otherContent);
                            }
                        }).setNegativeButton("取消", null).show();
                        break;
                    case 33:
                        // Requests the forward URL with 333 as the reply code. Logged-out users
                        // send an empty token instead of being sent to login.
                        if (Constants.loginMsg != null) {
                            ShowHttpHelper.getInstance().getForwardUrl(activity, handler, product_id, Constants.loginMsg.getAuth_token(), "1", spike_str, 333);
                        } else {
                            ShowHttpHelper.getInstance().getForwardUrl(activity, handler, product_id, "", "1", spike_str, 333);
                        }
                        break;
                    case 555://举报
                        ReturnMsgModel reportMsg = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                        switch (reportMsg.getCode()) {
                            case 0:
                                ShowDoTools.showTextToast(mContext, "举报成功");
                                break;
                            default:
                                ShowDoTools.showTextToast(mContext, reportMsg.getMessage());
                                break;
                        }
                        break;
                }
            }
        };

        /**
         * Queues the product for offline caching. The request asks the cache-list endpoint for
         * this product_id, and each returned item gets a video download task and a picture task.
         */
        private void huancun() {
            Map parameMap = new HashMap<>();
            parameMap.put("network_status", ShowDoTools.getNetWorkType());
            parameMap.put("operators", ShowDoTools.getSimOperatorName());
            // request_time is epoch milliseconds at the moment the map is built.
            parameMap.put("request_time", System.currentTimeMillis());
            parameMap.put("request_url", "index/get_home_cache_list");
            parameMap.put("version", "2.8.0");
            parameMap.put("id", product_id);
            parameMap.put("phone_type", "1");
            parameMap.put("type", "1");
            new RetrofitClient.Builder().subUrl("Interfaces/index").parames(parameMap).subscriber(new Subscriber<ResponseBody>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged. The cache icon keeps its click listener and
                    // clickable state, so the user can tap again.
                    Log.i("ljfldskjfljkfd", e.getMessage() + "错误");
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    String string = null;
                    try {
                        // string() reads the whole body once. An IOException here skips every task
                        // in the reply.
                        string = responseBody.string();
                        CacheBean productCacheBean = GsonUtils.changeGsonToBean(string, CacheBean.class);
                        DownLoadManager downloadManager = DownloadService.getDownloadManager(ShowDoApplication.getInstance());
                        Set<String> picSet;
                        // One download task per returned item, keyed by that item's product_id
                        // rather than by the adapter's product_id.
                        for (CacheBean.ListBean cacheBean : productCacheBean.getList()) {
                            String videoUrl = null;
                            picSet = new HashSet<>();
                            // Every media entry contributes its image_url. An entry of type "1"
                            // also supplies the video URL, and a later type-"1" entry replaces an
                            // earlier one. With no such entry, the task gets a null video URL.
                            for (CacheBean.ListBean.VideoImageBean videoImageBean : cacheBean.getVideo_image_list()) {
                                if ("1".equals(videoImageBean.getType())) {
                                    videoUrl = videoImageBean.getVideo_https_url();
                                }
                                picSet.add(videoImageBean.getImage_url());
                            }
                            // The task receives the whole item bean along with the video URL and
                            // two fixed labels.
                            downloadManager.addTask(cacheBean.getProduct_id(), videoUrl, cacheBean, "ProductCacheBean", "hand");
                            // The icon switches to cached inside the loop, so a reply with an
                            // empty list leaves it clickable.
                            mHuancunIv.setClickable(false);
                            mHuancunIv.setImageResource(R.drawable.xiangqing_yihuancun);
                            // The header image and avatar join the set. The HashSet drops
                            // duplicates, such as a header image that also appears in the media
                            // list.
                            picSet.add(cacheBean.getProduct_header_image());
                            picSet.add(cacheBean.getUser().getAvatar());
                            // Pictures already recorded for this item are filtered out before the
                            // picture task is queued.
                            downloadManager.addPicTask(cacheBean.getProduct_id(), processUrlList(cacheBean.getProduct_id(), picSet));
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).creat().post();

        }

        /**
         * Filters out pictures already recorded for cacheId. The stored set holds keys made of
         * cacheId followed by FileUtils.getSingleUrl(url), and a URL whose key is present is
         * dropped, as is any empty URL. With no stored set the input is returned as is, empty
         * entries included. synchronized serializes calls on this holder.
         */
        private synchronized Set<String> processUrlList(String cacheId, Set<String> urls) {
            ShowDoSharedpreferences showDoSharedpreferences = new ShowDoSharedpreferences();
            Set<String> stringSet = showDoSharedpreferences.getStringSet(cacheId);
            String id;
            if (stringSet != null) {
                Set<String> picList = new HashSet<>();
                for (String url : urls) {
                    if (!TextUtils.isEmpty(url)) {
                        id = cacheId + FileUtils.getSingleUrl(url);
                        if (!stringSet.contains(id)) {
                            picList.add(url);
                        }
                    }
                }
                urls = picList;
            }

            return urls;
        }

        /**
         * 秒杀下的各种状态
         *
         * @param flag
         */
        private void setSeckillState(int flag) {
            // Applies one state's visuals and tells the activity with a state-specific code: 222,
            // 333, 444 or 666. The first two states keep the countdown row visible with the sale
            // colors, and the last two hide it and turn the prices black. Because
            // setSeckillStateUi runs every second, the activity receives these codes on every
            // tick.
            switch (flag) {
                case JIJIANGKAIQIANG:
                    // Only this state recolors the time text; the other states keep whatever color
                    // it already has.
                    id_seckill_list_time.setTextColor(mContext.getResources().getColor(R.color.orange));
                    mStateIv.setImageResource(R.drawable.miaosha_weikaishi2x);
                    mainHandler.sendEmptyMessage(222);
                    scekill_product_delivery_price.setTextColor(Color.parseColor("#F83269"));
                    scekill_price.setTextColor(Color.parseColor("#F83269"));
                    mStateIv.setVisibility(View.VISIBLE);
                    id_daojishi_lin.setVisibility(View.VISIBLE);
                    break;
                case LIJIQIANGGOU:
                    mStateIv.setImageResource(R.drawable.miaosha_qianggouzhong2x);
                    mainHandler.sendEmptyMessage(333);
                    scekill_product_delivery_price.setTextColor(Color.parseColor("#F83269"));
                    scekill_price.setTextColor(Color.parseColor("#F83269"));
                    mStateIv.setVisibility(View.VISIBLE);
                    id_daojishi_lin.setVisibility(View.VISIBLE);
                    break;
                case YISHOUWAN:
                    mStateIv.setImageResource(R.drawable.miaosha_yishouwan2x);
                    mainHandler.sendEmptyMessage(444);
                    scekill_product_delivery_price.setTextColor(Color.BLACK);
                    scekill_price.setTextColor(Color.BLACK);
                    id_daojishi_lin.setVisibility(View.GONE);
                    mStateIv.setVisibility(View.VISIBLE);
                    break;
                case YIJIESHU:
                    mStateIv.setImageResource(R.drawable.miaosha_yijieshu2x);
                    mainHandler.sendEmptyMessage(666);
                    scekill_product_delivery_price.setTextColor(Color.BLACK);
                    scekill_price.setTextColor(Color.BLACK);
                    id_daojishi_lin.setVisibility(View.GONE);
                    mStateIv.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Recomputes the flash-sale state once per tick. Times are server seconds, and the
         * remaining time is the target minus now_time minus count, the seconds elapsed since the
         * header bind. Status "1" counts to the end time, "2" to the start time, "3" means ended,
         * and any other non-empty status uses YISHOUWAN. The start and end times are parsed before
         * the status check, so they must be numeric even when the status is empty.
         */
        private void setSeckillStateUi() {
            String status = detailModel.getSpikeStatus();//秒杀状态
            String start_time = detailModel.getActionStartTime();//开始时间
            String end_time = detailModel.getActionEndTime();//结束时间
            long now_time = detailModel.getNow_time();
            long end_time_long = Long.parseLong(end_time);//结束时间
            long start_time_long = Long.parseLong(start_time);//开始时间
            String action_start;
            String action_end;
            long time;
            // Message 777 goes to the activity on every tick, before any state message.
            mainHandler.sendEmptyMessage(777);
            if (status != null && !"".equals(status)) {
                if (status.equals("1") || status.equals("2")) {
                    if (status.equals("1")) {//结束时间
                        // Example: an end time 1000 s after now_time with count 30 leaves 970 s.
                        // The state is set once here and again after the sign check below, so a
                        // single tick can send two state codes to the activity.
                        time = end_time_long - now_time - count;
                        /** 抢购中**/
                        setSeckillState(LIJIQIANGGOU);
                    } else {
                        time = start_time_long - now_time - count;
                        /** 即将开抢**/
                        setSeckillState(JIJIANGKAIQIANG);
                    }
                    // A negative remainder means the target moment has passed. For example, count
                    // 1001 against a 1000 s gap gives -1, and the sale is then shown with the
                    // ended state.
                    if (time < 0) {
                        // Timestamps are in seconds, hence the multiplication by 1000 for Date.
                        action_start = sdf_mdhm.format(new Date(Long.parseLong(start_time) * 1000));// 时间戳转换成时间
                        action_end = sdf_hm.format(new Date(Long.parseLong(end_time) * 1000));
                        /**** 设置为已结束状态 ***/
                        setSeckillState(YIJIESHU);
                    } else {
                        /**** 设置为抢购中或即将开抢状态 ***/
                        if (status.equals("1")) {
                            // While counting to the end, the start is shown as a time of day only;
                            // in the other cases the start includes the month and day.
                            action_start = sdf_hm.format(new Date(Long.parseLong(start_time) * 1000));// 时间戳转换成时间
                            action_end = sdf_hm.format(new Date(Long.parseLong(end_time) * 1000));
                            setSeckillState(LIJIQIANGGOU);
                        } else {
                            action_start = sdf_mdhm.format(new Date(Long.parseLong(start_time) * 1000));// 时间戳转换成时间
                            action_end = sdf_hm.format(new Date(Long.parseLong(end_time) * 1000));
                            setSeckillState(JIJIANGKAIQIANG);
                        }
                    }
                    /***设置时间的更新 ***/
                    if (status.equals("1")) {
                        // Status "1" labels the countdown as time until the end, and status "2" as
                        // time until the start. Utils.getCountDown formats the seconds.
                        id_seckill_list_time.setText(Utils.getCountDown(time) + " 结束 ");
                    } else {
                        id_seckill_list_time.setText(Utils.getCountDown(time) + " 开始 ");
                    }
                } else if (status.equals("3")) {
                    action_start = sdf_mdhm.format(new Date(Long.parseLong(start_time) * 1000));// 时间戳转换成时间
                    action_end = sdf_hm.format(new Date(Long.parseLong(end_time) * 1000));
                    /**** 设置为已结束状态 ***/
                    setSeckillState(YIJIESHU);
                } else {
                    action_start = sdf_mdhm.format(new Date(Long.parseLong(start_time) * 1000));// 时间戳转换成时间
                    action_end = sdf_hm.format(new Date(Long.parseLong(end_time) * 1000));
                    setSeckillState(YISHOUWAN);
                }
                // The interval reads start-end. A null or empty status leaves both the interval
                // and the countdown text untouched.
                id_seckill_list_interval.setText(action_start + "-" + action_end);
            }
        }

        /**
         * Countdown loop for this holder. It is created with the holder, so it posts to the UI
         * thread's looper.
         */
        private MyHandler mHandler = new MyHandler();
        /**
         * Seconds elapsed since the last header bind. onBind resets it, and each tick increments
         * it after redrawing.
         */
        private int count = 0;

        /**
         * Drives the flash-sale countdown. Each what 0 redraws the state from the model, adds one
         * elapsed second to count and, while the activity is not finishing, queues the next tick
         * 1000 ms later. count therefore
         * approximates the seconds since the last header bind.
         */
        class MyHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (activity.isFinishing()) {
                            break;
                        }
                        setSeckillStateUi();
                        count++;
                        // The next tick is queued from inside this one, so the period is 1 s plus
                        // processing time, and count slowly falls behind wall-clock time.
                        sendEmptyMessageDelayed(0, 1000);
                        break;
                }
            }
        }
    }

    /**
     * Fresh-comment row. Its views are found by id rather than injected. Likes, replies and login
     * prompts go to the activity through mainHandler, and reports go to adapterhandler.
     */
    class ProductCommentHodler extends RecyclerView.ViewHolder {
        RoundImageViewByXfermode avatar;
        TextView title;
        TextView nickname;
        TextView content;
        TextView item_comment_zan;
        TextView city;
        ImageView reply_comment;
        ImageView gender;
        View comment_divding_line;

        public ProductCommentHodler(View itemView) {
            super(itemView);
            comment_divding_line = itemView.findViewById(R.id.comment_divding_line);
            avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.item_comment_avatar);
            title = (TextView) itemView.findViewById(R.id.title);
            nickname = (TextView) itemView.findViewById(R.id.item_comment_nickname);
            content = (TextView) itemView.findViewById(R.id.item_comment_content);
            item_comment_zan = (TextView) itemView.findViewById(R.id.item_comment_zan);
            city = (TextView) itemView.findViewById(R.id.city);
            reply_comment = (ImageView) itemView.findViewById(R.id.reply_comment);
            gender = (ImageView) itemView.findViewById(R.id.gender);
        }

        /**
         * position is the adapter position and position1 the index in comment_list. The section
         * title shows only on the first comment row, where position equals datas.size(); for
         * datas.size() 4 that is position 4.
         */
        public void onBind(final NormalCommentMsg2_5_9.ListBean bean, final int position,final  int position1) {
            if (position == datas.size()) {
                title.setVisibility(View.VISIBLE);
                title.setText("新鲜评论 " + fresh_comment_count);
            } else {
                title.setVisibility(View.GONE);
            }

            /**用户信息的Ui绘制**/
            ImageLoader.getInstance().displayImage(bean.getUser_info().getAvatar(), avatar);
            // Profile navigation works as in the header (flag 0 for the logged-in author,
            // otherwise flag 1 with user_id), but it is tagged with the TUWENXIANGQINGYE page
            // source.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyMainPageActivity.class);
                    intent.putExtra("PageSource", ViewSourceEnum.TUWENXIANGQINGYE.getStr());
                    if (Constants.loginMsg != null) {
                        if (Constants.loginMsg.getUser_id().equals(bean.getUser_info().getUser_id())) {
                            intent.putExtra("flag", 0);//查看自己的
                            mContext.startActivity(intent);
                        } else {
                            intent.putExtra("flag", 1);//查看其他人的
                            intent.putExtra("user_id", bean.getUser_info().getUser_id());
                            mContext.startActivity(intent);
                        }
                    } else {
                        intent.putExtra("flag", 1);//查看其他人的
                        intent.putExtra("user_id", bean.getUser_info().getUser_id());
                        mContext.startActivity(intent);
                    }
                }
            });
            nickname.setText(bean.getUser_info().getNick_name());
            // The nickname opens the same profile as the avatar, with the same flag rules.
            nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyMainPageActivity.class);
                    intent.putExtra("PageSource", ViewSourceEnum.TUWENXIANGQINGYE.getStr());
                    if (Constants.loginMsg != null) {
                        if (Constants.loginMsg.getUser_id().equals(bean.getUser_info().getUser_id())) {
                            intent.putExtra("flag", 0);//查看自己的
                            mContext.startActivity(intent);
                        } else {
                            intent.putExtra("flag", 1);//查看其他人的
                            intent.putExtra("user_id", bean.getUser_info().getUser_id());
                            mContext.startActivity(intent);
                        }
                    } else {
                        intent.putExtra("flag", 1);//查看其他人的
                        intent.putExtra("user_id", bean.getUser_info().getUser_id());
                        mContext.startActivity(intent);
                    }
                }
            });
            // Gender "1" picks one icon, and every other value the other.
            if ("1".equals(bean.getUser_info().getGender())) {
                gender.setImageResource(R.drawable.xiangqingye_nan2x);
            } else {
                gender.setImageResource(R.drawable.xiangqingye_nv2x);
            }
            // A missing or empty city falls back to a fixed label.
            if (bean.getCity() != null && !"".equals(bean.getCity())) {//市
                city.setText(bean.getCity());
            } else {
                city.setText("秀兜网友");
            }
            /***被赞绘制*/
            if (bean.getIsCommented() == 1) {
                // isCommented 1 shows the filled like icon at 15 x 15 dp, and any other value the
                // empty one. The bounds are set explicitly because setCompoundDrawables draws with
                // them.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.zan);
                drawable.setBounds(0, 0, Utils.dip2px(mContext, 15), Utils.dip2px(mContext, 15));
                item_comment_zan.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.unzan);
                drawable.setBounds(0, 0, Utils.dip2px(mContext, 15), Utils.dip2px(mContext, 15));
                item_comment_zan.setCompoundDrawables(null, null, drawable, null);
            }
            // null, the literal "null" and empty counts clear the text.
            if (bean.getZan_count() != null && !"null".equals(bean.getZan_count()) && !"".equals(bean.getZan_count())) {
                item_comment_zan.setText(String.valueOf(bean.getZan_count()));
            } else {
                item_comment_zan.setText("");
            }
            // A like tap is guarded against double taps and needs a login; without one, message
            // 556 goes to the activity. It acts only while isCommented is 0. The icon switches at
            // once, and done_product gets mainHandler, position1, the current count, a bundle
            // holding those two values, and 24 as its last argument.
            item_comment_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isOnNoDoubleClick()) {
                        if (Constants.loginMsg != null) {
                            if (bean.getIsCommented() == 0) {
                                Drawable drawable = mContext.getResources().getDrawable(R.drawable.zan);
                                drawable.setBounds(0, 0, Utils.dip2px(mContext, 15), Utils.dip2px(mContext, 15));
                                item_comment_zan.setCompoundDrawables(null, null, drawable, null);
                                //创建动画
                                AnimationSet animationSet = new AnimationSet(true);
                                // Scales from 1.0 to 1.5 around the view's center over 300 ms.
                                // fillAfter is left unset, so the view returns to normal size when
                                // the animation ends.
                                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                scaleAnimation.setDuration(300);
                                animationSet.addAnimation(scaleAnimation);
                                item_comment_zan.startAnimation(animationSet);
                                //赞
                                String id = bean.getId();
                                String zan_count_str = bean.getZan_count();
                                int zan_count = 0;
                                // An empty or "null" count is sent as 0. A non-numeric count throws.
                                if (!TextUtils.isEmpty(zan_count_str) && !"null".equals(zan_count_str)) {
                                    // An empty or "null" count is sent as 0, and a non-numeric
                                    // count throws.
                                    zan_count = Integer.parseInt(zan_count_str);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position1);
                                bundle.putInt("zan_count", zan_count);
                                ShowHttpHelper1_9.getInstance().done_product(mainHandler, id, product_id, Constants.loginMsg.getAuth_token(), bean.getUser_info().getUser_id(), position1, zan_count, bean.getDeep(), bundle, 24);
                            }
                        } else {
                            mainHandler.sendEmptyMessage(556);
                        }
                    }
                }
            });
            // Menu for a comment: Reply hands the comment to the activity through comment(), and
            // Report goes through jubao. The later setCanceledOnTouchOutside(true) replaces the
            // earlier false, so an outside touch dismisses the sheet while back presses do not.
            reply_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isOnNoDoubleClick()) {
                        /**评论和举报**/
                        new galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog(mContext).builder().setCancelable(false).
                                setCanceledOnTouchOutside(false).addSheetItem("回复", galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog.SheetItemColor.Blue,
                                new galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        comment(bean, position);
                                    }
                                }).addSheetItem("举报", galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog.SheetItemColor.Blue,
                                new galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        jubao(bean);
                                    }
                                }).setCanceledOnTouchOutside(true).show();
                    }
                }
            });

            //@对象指定的颜色
            if (bean.getDeep() == 0) {
                // Top-level comments (deep 0) render their text as is. Replies put a two-character
                // prefix before the target's nickname, cut with Utils.jiequStr at 15, and color
                // just that name. For the nickname abc, the span covers indices 2 to 5, right
                // after the prefix and before the colon and the text.
                Utils.initSpannableString(ViewSourceEnum.PRODUCTXIANGQINGYE_PINGLUN.getStr(), content, bean.getContent(), mContext, new ArrayList());
            } else {//二级评论
                String other_son_nickname = bean.getTarget_user_info().getNick_name();
                String contentson = "回复" + Utils.jiequStr(other_son_nickname, 15) + ":" + bean.getContent();
                SpannableString style = new SpannableString(contentson);
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.comment_user_color)), 2, Utils.jiequStr(other_son_nickname, 15).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Utils.initSpannableString(ViewSourceEnum.PRODUCTXIANGQINGYE_PINGLUN.getStr(), content, contentson, style, mContext);
            }
            // The divider is hidden on the last row. With data_size 4 and three comments, the last
            // position is 3 + 4 - 1 = 6. With data_size 1 or less it is comment_list.size(), which
            // for data_size 1 is the same position as the formula gives.
            int data_size = getDataSize();
            if (data_size > 1) {
                if (position == comment_list.size() + data_size - 1) {
                    comment_divding_line.setVisibility(View.GONE);
                } else {
                    comment_divding_line.setVisibility(View.VISIBLE);
                }
            } else {
                if (position == comment_list.size()) {
                    comment_divding_line.setVisibility(View.GONE);
                } else {
                    comment_divding_line.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 二级评论
     *
     * @param bean
     * @param position
     */
    private void comment(NormalCommentMsg2_5_9.ListBean bean, int position) {
        // Hands a reply request to the activity. root_id and user_id identify the comment and its
        // author, the bean is attached as a Parcelable, arg1 holds the adapter position and what
        // is 25.
        Message msg = new Message();
        android.os.Bundle data = new android.os.Bundle();
        data.putString("root_id", bean.getId());
        data.putString("user_id", bean.getUser_info().getUser_id());
        data.putParcelable("NormalCommentModel2_5_9", bean);
        msg.arg1 = position;
        msg.setData(data);
        msg.what = 25;
        mainHandler.sendMessage(msg);
    }

    /**
     * Posts the comment id to adapterhandler with what 0 instead of building the dialog here, so
     * the dialog is built when the handler processes the message.
     */
    private void jubao(NormalCommentMsg2_5_9.ListBean bean) {
        Message handmsg = new Message();
        handmsg.what = 0;
        handmsg.obj = bean.getId();
        adapterhandler.sendMessage(handmsg);
    }

    /****
     * 重写Handler接受数据和消息
     ***/
    private Handler adapterhandler = new Handler() {
        // Comment reports. Case 0 builds the option dialog, and cases 4 and 6 receive the option
        // messages it prepared, each carrying the comment id in obj.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Logged-out users get message 556 to the activity instead of the dialog.
                    if (Constants.loginMsg != null) {
                        ArrayList<Message> msgList = new ArrayList<>();
                        OptionAlertDialogFactory optionAlertDialogFactory = OptionAlertDialogFactory.getInstance();
                        // OptionAlertDialogFactory is a shared singleton, so builder, handler,
                        // options and msgList are all set before getAlertDailog reads them.
                        optionAlertDialogFactory.builder = new AlertDialog.Builder(mContext);
                        optionAlertDialogFactory.handler = adapterhandler;
                        optionAlertDialogFactory.options = new String[]{"广告", "恶意灌水", "人身攻击", "欺诈", "色情", "违法犯罪", "其他", "取消"};
                        String id = msg.obj.toString();
                        // Index i maps to a message: 0-5 become what 4 with reason arg1 i + 1, 6
                        // becomes what 6 for free text, and 7 becomes what 5 with no id, which
                        // this handler has no case for. The third option, for example, sends
                        // reason 3.
                        for (int i = 0; i < 8; i++) {
                            Message handmsg = new Message();
                            // 广告 1 灌水广告 2 人身攻击 3 欺诈 4 色情 5 违法犯罪 6 其他 7
                            if (i == 7) {
                                handmsg.what = 5;
                            } else if (i == 6) {
                                handmsg.what = 6;
                                handmsg.obj = id;
                            } else {
                                handmsg.what = 4;
                                handmsg.arg1 = i + 1;
                                handmsg.obj = id;
                            }
                            msgList.add(handmsg);
                        }
                        optionAlertDialogFactory.msgList = msgList;
                        AlertDialog alertDialog = optionAlertDialogFactory.getAlertDailog();
                        alertDialog.show();
                    } else {
                        mainHandler.sendEmptyMessage(556);
                    }
                    break;
                case 4:
                    String id = msg.obj.toString();
                    int type = msg.arg1;
                    // Comment report with target type 3. The comment id goes in as the item id,
                    // the product id is parsed as the integer id, and the reply goes to
                    // mainHandler.
                    ShowHttpHelper1_9.getInstance().report_add(mContext, mainHandler, Constants.loginMsg.getAuth_token(), id, type, Integer.parseInt(product_id), 3, "");
                    break;
                case 6:
                    final String item_id = msg.obj.toString();
                    View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_report_other, null);
                    final EditText other_content = (EditText) layout.findViewById(R.id.report_other_content);
                    new AlertDialog.Builder(mContext).setView(layout).setTitle("其他").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            String otherContent = other_content.getText().toString().trim();//填写的其他内容
                            // Free-text comment report with reason 7 and the trimmed text.
                            ShowHttpHelper1_9.getInstance().report_add(mContext, mainHandler, Constants.loginMsg.getAuth_token(), item_id, 7, Integer.parseInt(product_id), 3, otherContent);
                        }
                    }).setNegativeButton("取消", null).show();
                    break;
            }
        }
    };

    /**
     * Counts non-overlapping occurrences by cutting soap just after each match, so "[se][se]x"
     * with "[se]" gives 2. rule must be non-empty, since an empty rule matches at index 0 without
     * shortening soap.
     */
    public int getSubCount(String soap, String rule) {
        int count = 0;
        while (true) {
            int index = soap.indexOf(rule);
            if (index == -1) {
                return count;
            } else {
                count++;
                soap = soap.substring(index + rule.length());
            }
        }
    }

    /**
     * Compares the text length with the summed lengths of the emoji tokens found. Each multiplier
     * is its token's length including brackets: "[cool]" 6, "[guzhang]" 9, "[huaixiao]" 10,
     * "[kuxiaobude]" 12, "[se]" 4, "[shuaidao]" 10, "[yun]" 5. "[se][yun]" has length 9 = 4 + 5
     * and returns true, while "[se]!" has 5 against 4 and returns false. An empty string returns
     * true, and null throws.
     */
    public boolean checkEmojiStr(String str) {
        boolean falg = false;
        int str_length = str.length();
        int cool_count = getSubCount(str.toString(), "[cool]");
        int guzhang_count = getSubCount(str.toString(), "[guzhang]");
        int huaixiao_count = getSubCount(str.toString(), "[huaixiao]");
        int kuxiaobude_count = getSubCount(str.toString(), "[kuxiaobude]");
        int se_count = getSubCount(str.toString(), "[se]");
        int shuaidao_count = getSubCount(str.toString(), "[shuaidao]");
        int yun_count = getSubCount(str.toString(), "[yun]");
        int emaji_count = cool_count + guzhang_count + huaixiao_count + kuxiaobude_count + se_count + shuaidao_count + yun_count;
        int emaji_length = cool_count * 6 + guzhang_count * 9 + huaixiao_count * 10 + kuxiaobude_count * 12 + se_count * 4 + shuaidao_count * 10 + yun_count * 5;
        if (str_length == emaji_length) {
            return true;
        }
        return falg;
    }

    /**
     * Buyer-show row: avatar, name, comment text, product type and price, then at most one video
     * tile and a grid of images split over two rows.
     */
    public class CommentHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_comment_avatar)
        RoundImageViewByXfermode avatar;
        @InjectView(R.id.item_comment_nickname)
        TextView nickname;
        @InjectView(R.id.city)
        TextView city;
        @InjectView(R.id.item_comment_content)
        TextView content;
        @InjectView(R.id.lin1)
        LinearLayout lin1;
        @InjectView(R.id.lin2)
        LinearLayout lin2;
        @InjectView(R.id.product_price)
        TextView product_price;
        @InjectView(R.id.product_type)
        TextView product_type;
        @InjectView(R.id.image_and_video_lin)
        LinearLayout image_and_video_lin;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Tile size is the screen width in dp minus 105 dp, split three ways and converted back to
         * pixels. On a 1080 px screen at density 3 that is (360 - 105) / 3 = 85 dp, about 255 px.
         * Integer division drops any remainder.
         */
        public void onBind(BuyerShowListBean.ListBean data) {
            int width = Utils.px2dip(mContext, Constants.WIDTH);//屏幕宽度
            width = (width - 105) / 3;
            width = Utils.dip2px(mContext, width);
            final BuyerShowListBean.ListBean.UserBean userBean = data.getUser();
            ImageLoader.getInstance().displayImage(userBean.getAvatar(), avatar);
            // Profile navigation: flag 0 for the logged-in author, otherwise flag 1 with the
            // author's user_id.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyMainPageActivity.class);
                    intent.putExtra("PageSource", ViewSourceEnum.SHANGPINGXIANGQINGYE.getStr());
                    if (Constants.loginMsg != null) {
                        if (Constants.loginMsg.getUser_id().equals(userBean.getUser_id())) {
                            intent.putExtra("flag", 0);//查看自己的
                            mContext.startActivity(intent);
                        } else {
                            intent.putExtra("flag", 1);//查看其他人的
                            intent.putExtra("user_id", userBean.getUser_id());
                            mContext.startActivity(intent);
                        }
                    } else {
                        intent.putExtra("flag", 1);//查看其他人的
                        intent.putExtra("user_id", userBean.getUser_id());
                        mContext.startActivity(intent);
                    }
                }
            });
            // The nickname is trimmed, so a null name throws here.
            nickname.setText(userBean.getNick_name().trim());
            // checkEmojiStr reads the length of the comment, so a null comment throws.
            boolean hasEmoji = checkEmojiStr(data.getProduct_show_comment());
            //整条都是表情时在末尾补一个空格
            if (hasEmoji) {
                Utils.initSpannableString(ViewSourceEnum.SHANGPINGXIANGQINGYE.getStr(), content, data.getProduct_show_comment() + " ", mContext, new ArrayList());
            } else {
                Utils.initSpannableString(ViewSourceEnum.SHANGPINGXIANGQINGYE.getStr(), content, data.getProduct_show_comment(), mContext, new ArrayList());
            }
            // Product types longer than 15 characters are cut with Utils.jiequStr; a null type
            // throws.
            String product_type_str = data.getProduct_type();
            if (product_type_str.length() > 15) {
                product_type_str = Utils.jiequStr(product_type_str, 15);
            }
            product_type.setText("规格: " + product_type_str);
            String product_price_str = data.getProduct_price();
            product_price.setText("价格: " + product_price_str);
            // A null, empty or placeholder city value falls back to a fixed label.
            if (data.getCity() != null && !"".equals(data.getCity()) && !"请选择".equals(data.getCity())) {//设置城市
                city.setText(data.getCity().trim());
            } else {
                city.setText("秀兜网友");
            }
            // Both rows are cleared first because the holder is recycled. Without this, tiles from
            // an earlier buyer show would pile up.
            lin1.removeAllViews();
            lin2.removeAllViews();
            final ArrayList<String> product_image_list = data.getProduct_image_list();
            // Second-row visibility. Without a video tile the first row holds three images, so a
            // second row is needed from four images on; with a video tile it holds two, so from
            // three. A video with no images still shows the first row for the tile.
            if (data.getProduct_show_head_image() == null || "".equals(data.getProduct_show_head_image())) {
                if (product_image_list != null && product_image_list.size() > 0) {
                    if (product_image_list.size() > 3) {
                        lin1.setVisibility(View.VISIBLE);
                        lin2.setVisibility(View.VISIBLE);
                    } else {
                        lin1.setVisibility(View.VISIBLE);
                        lin2.setVisibility(View.GONE);
                    }
                } else {
                    lin1.setVisibility(View.GONE);
                    lin2.setVisibility(View.GONE);
                }
            } else {
                if (product_image_list != null && product_image_list.size() > 0) {
                    if (product_image_list.size() > 2) {
                        lin1.setVisibility(View.VISIBLE);
                        lin2.setVisibility(View.VISIBLE);
                    } else {
                        lin1.setVisibility(View.VISIBLE);
                        lin2.setVisibility(View.GONE);
                    }
                } else {
                    lin1.setVisibility(View.VISIBLE);
                    lin2.setVisibility(View.GONE);
                }
            }

            // Number of image slots in the first row: 2 beside the video tile, 3 without it.
            int count = 2;
            if (data.getProduct_show_head_image() == null || "".equals(data.getProduct_show_head_image())) {
                count = 3;
            } else {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // The video tile goes first in row one. Its cover gets the computed square size,
                // and its play button opens PlayVideoActivity with the buyer show's id, video URL
                // and cover image.
                View view = inflater.inflate(R.layout.item_comment_content_video, null);
                RelativeLayout buyer_show_rel = (RelativeLayout) view.findViewById(R.id.buyer_show_rel);
                ImageView buyer_show_iv = (ImageView) view.findViewById(R.id.buyer_show_iv);
                // The cast relies on the cover view sitting inside a RelativeLayout in the video
                // tile layout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) buyer_show_iv.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                ImageView buyer_show_play = (ImageView) view.findViewById(R.id.buyer_show_play);
                buyer_show_rel.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(data.getProduct_show_head_image(), buyer_show_iv);
                buyer_show_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, PlayVideoActivity.class);
                        intent.putExtra("id", data.getId());
                        intent.putExtra("video_url", data.getProduct_show_url());
                        intent.putExtra("head_img", data.getProduct_show_head_image());
                        mContext.startActivity(intent);
                    }
                });
                lin1.addView(view);
            }
            if (product_image_list != null && product_image_list.size() > 0) {
                // First row: images 0 to count - 1, or fewer when the list is shorter.
                for (int i = 0; i < count && i < product_image_list.size(); i++) {
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    View view = inflater.inflate(R.layout.item_comment_content_picture, null);
                    ImageView buyer_show_picture_iv = (ImageView) view.findViewById(R.id.buyer_show_picture_iv);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) buyer_show_picture_iv.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = width;
                    ImageLoader.getInstance().displayImage(product_image_list.get(i), buyer_show_picture_iv);
                    final int itemIndex = i;
                    buyer_show_picture_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, ProductBuyerShowImageAvtivity.class);
                            // Each tap opens the full image list at the tapped index.
                            intent.putStringArrayListExtra("img_list", product_image_list);
                            intent.putExtra("current_item", itemIndex);
                            mContext.startActivity(intent);
                        }
                    });
                    lin1.addView(view);
                }
                // Every image from index count onward goes to row two, with no upper limit. Seven
                // images without a video put 0-2 in row one and 3-6 in row two. With exactly three
                // images and no video, this loop runs zero times.
                if (product_image_list.size() > 2) {
                    for (int i = count; i < product_image_list.size(); i++) {
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        View view = inflater.inflate(R.layout.item_comment_content_picture, null);
                        ImageView buyer_show_picture_iv = (ImageView) view.findViewById(R.id.buyer_show_picture_iv);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) buyer_show_picture_iv.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = width;
                        ImageLoader.getInstance().displayImage(product_image_list.get(i), buyer_show_picture_iv);
                        final int itemIndex = i;
                        buyer_show_picture_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, ProductBuyerShowImageAvtivity.class);
                                intent.putStringArrayListExtra("img_list", product_image_list);
                                intent.putExtra("current_item", itemIndex);
                                mContext.startActivity(intent);
                            }
                        });
                        lin2.addView(view);
                    }
                }
            }
        }
    }
}
