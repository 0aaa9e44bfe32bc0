/*
 * Drives a RecyclerView that lays out a content detail page as five fixed header rows, then an
 * optional block of hot comments, then fresh comments. getItemViewType maps each position to a row
 * type from 0 to 6, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * from mNormalDetailMsg and the two comment lists, finding list indices by subtracting the header
 * and hot rows. Most taps are not handled here but forwarded as Message codes to the Handler given
 * to the constructor; reports go through the internal adapterhandler instead. Video blocks in the
 * body row create players that are collected for resetPlayer, and only the first one bound starts
 * on its own. Comment data comes in through setDatas, addCommentDatas, addItem and the list
 * setters, and only the first three notify the RecyclerView.
 */
package galsabex.showdo.normal.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.ui.OptionAlertDialogFactory;
import galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.follow.weight.FlowLayout;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.bean.NormalCommentMsg2_5_9;
import galsabex.showdo.normal.bean.NormalDetailMsg;
import galsabex.showdo.pay.common.PayConstants;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.product.Videopack.SampleListener;
import galsabex.showdo.view.common.HtmlThirdActivity;
import galsabex.showdo.view.main.discovery.ListSsyVideoPlayer;

public class NormalDetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, read resources, build the report dialogs and start the profile,
     * product and third-party activities launched from row taps.
     */
    public Context mContext;
    private LayoutInflater mInflater;
    /**
     * Source for all five header rows. When it is null getItemCount returns 0, so no row is bound
     * and no getter on it is called.
     */
    public NormalDetailMsg mNormalDetailMsg;
    /**
     * The reference is replaced by setListBeanList and setDatas, so this can be the caller's own
     * list, and addCommentDatas or addItem then change that list too.
     */
    private List<NormalCommentMsg2_5_9.ListBean> listBeanList = new ArrayList<>(); // 存放评论数据
    /**
     * Its size decides which positions are hot rows and shifts the index of every fresh comment,
     * so replacing it without a full notify leaves positions out of step.
     */
    private List<NormalCommentMsg2_5_9.HotListBean> hotListBeanList = new ArrayList<>(); //存放热门评论数据
    /**
     * Owner's handler. Taps arrive on it as what codes: 1 for the comment icon, 2 for like, 4 for
     * share, 5 for the product button, 25 for a reply and 556 when an action needs a login. Code 1
     * is also sent with obj set to the video id when a video fails to start, so the receiver can
     * tell the two apart by obj. The HTTP helpers called here post their results to it as well.
     */
    private Handler mHandler;
    /**
     * Number of fixed header rows before the first comment. getItemCount, addItem and the comment
     * index math subtract it, while getItemViewType and onBindViewHolder use the literals 4 and 5
     * for the same boundary, so all of them must move together.
     */
    private int detail_count = 5;
    /**
     * Parsed with Integer.parseInt for every report, so a non-numeric id throws
     * NumberFormatException when a report is sent; it is also passed as a string to the like call
     * and the play counter.
     */
    private String normal_video_id;
    /**
     * Shown after the fresh-comment label on the first fresh row; it is read only at bind time.
     */
    private int fresh_comment_count;
    /**
     * Shown in the browse row's comment counter instead of a count from mNormalDetailMsg.
     */
    private int comment_count;

    /**
     * 举报处理
     */
    private Handler adapterhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs the report flow in steps: what 0 builds the reason picker, 4 sends a preset
            // reason, 5 is the cancel entry and does nothing, and 6 asks for free text before
            // sending. jubao starts it with what 0, and the dialog's options post the later codes
            // back to this same handler.
            switch (msg.what) {
                case 0:
                    // A report needs a logged-in user; without one the owner gets 556 and no
                    // dialog opens.
                    if (Constants.loginMsg != null) {
                        ArrayList<Message> msgList = new ArrayList<Message>();
                        // The factory is a shared singleton, so its builder, handler, options and
                        // msgList are all overwritten here before getAlertDailog is called; the
                        // dialog then posts the chosen message to this handler.
                        OptionAlertDialogFactory.getInstance().builder = new AlertDialog.Builder(mContext);
                        OptionAlertDialogFactory.getInstance().handler = adapterhandler;
                        OptionAlertDialogFactory.getInstance().options = new String[]{"广告", "恶意灌水", "人身攻击", "欺诈", "色情", "违法犯罪", "其他", "取消"};
                        String id = msg.obj.toString();
                        // Builds one message per option, matched by index to the eight options.
                        // Indices 0 to 5 become what 4 with arg1 from 1 to 6, index 6 becomes what
                        // 6 and index 7 becomes what 5. For example, picking the third option (i =
                        // 2) posts what 4, arg1 3 and the comment id. The loop bound has to stay
                        // equal to the length of the options array.
                        for (int i = 0; i < 8; i++) {
                            Message handmsg = new Message();
                            if (i == 7) {
                                handmsg.what = 5;
                            } else if (i == 6) {
                                handmsg.what = 6;
                                handmsg.obj = id;
                            } else {
                                handmsg.what = 4;
                                handmsg.arg1 = i + 1;//0代表空，1代表广告，所以的话从1开始
                                handmsg.obj = id;
                            }
                            msgList.add(handmsg);
                        }
                        OptionAlertDialogFactory.getInstance().msgList = msgList;
                        AlertDialog alertDialog = OptionAlertDialogFactory.getInstance().getAlertDailog();
                        alertDialog.show();
                    } else {
                        mHandler.sendEmptyMessage(556);
                    }
                    break;
                case 4:
                    // Only reached from the dialog built under what 0, which already checked
                    // loginMsg, so the token read here comes from that session.
                    String id = msg.obj.toString();
                    int type = msg.arg1;
                    // The comment id from obj and the reason code from arg1 go to report_add
                    // together with the numeric content id; results are posted to mHandler, not to
                    // this handler.
                    ShowHttpHelper1_9.getInstance().report_add(mContext, mHandler, Constants.loginMsg.getAuth_token(), id, type, Integer.parseInt(normal_video_id), 4, "");
                    break;
                // The cancel option carries no data, so there is nothing to do.
                case 5:
                    break;
                // Opens a second dialog with a text box. On confirm the report is sent with reason
                // 7, one past the six preset reasons numbered 1 to 6, and the typed text as the
                // last argument.
                case 6: {
                    final String itemId = msg.obj.toString();
                    View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_report_other, null);
                    final EditText other_content = (EditText) layout.findViewById(R.id.report_other_content);
                    new AlertDialog.Builder(mContext).setView(layout).setTitle("其他").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Text is trimmed before sending; an empty box still sends the report
                            // with an empty string.
                            String otherContent = other_content.getText().toString().trim();
                            ShowHttpHelper1_9.getInstance().report_add(mContext, mHandler, Constants.loginMsg.getAuth_token(), itemId, 7, Integer.parseInt(normal_video_id), 4, otherContent);
                        }
                    }).setNegativeButton("取消", null).show();
                }
            }
        }
    };
    /**
     * Every video player created while binding the body row is appended here so resetPlayer can
     * reach them all; binding the row again appends the new players as well.
     */
    List<ListSsyVideoPlayer> player_list;
    /**
     * Seek offset handed to the first auto-started video through setSeekOnStart, so playback can
     * carry on from where the caller left it.
     */
    private int current_play_position;


    /**
     * id must be a numeric string because report requests parse it; the comment lists start empty
     * until setDatas or the setters fill them.
     */
    public NormalDetailCommentAdapter(Context context, NormalDetailMsg normalDetailMsg, Handler handler, String id, int current_play_position) {
        mContext = context;
        mNormalDetailMsg = normalDetailMsg;
        mHandler = handler;
        normal_video_id = id;
        mInflater = LayoutInflater.from(mContext);
        player_list = new ArrayList<ListSsyVideoPlayer>();
        this.current_play_position = current_play_position;
    }

    /**
     * Set to 1 once the first video block auto-starts and never reset, so later binds of the body
     * row build players without starting them.
     */
    private int first_video_flag = 0;


    /**
     * Only stores the value; the fresh-comment header shows it the next time that row is bound.
     */
    public void setFresh_comment_count(int fresh_comment_count) {
        this.fresh_comment_count = fresh_comment_count;
    }

    public int getFresh_comment_count() {
        return fresh_comment_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    /**
     * Stores the value without notifying; the browse row shows it on its next bind.
     */
    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * Returns the live list, so changes made by the caller show up in the rows after a notify.
     */
    public List<NormalCommentMsg2_5_9.ListBean> getListBeanList() {
        return listBeanList;
    }

    /**
     * Swaps the list reference without notifying, so the caller must notify the adapter, or
     * positions and counts stay out of step.
     */
    public void setListBeanList(List<NormalCommentMsg2_5_9.ListBean> listBeanList) {
        this.listBeanList = listBeanList;
    }

    public List<NormalCommentMsg2_5_9.HotListBean> getHotListBeanList() {
        return hotListBeanList;
    }

    /**
     * Changing the hot list moves every fresh comment's position, so a full notify should follow
     * this call.
     */
    public void setHotListBeanList(List<NormalCommentMsg2_5_9.HotListBean> hotListBeanList) {
        this.hotListBeanList = hotListBeanList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            View view = mInflater.inflate(R.layout.item_normal_detail_title, parent, false);
            viewHolder = new NormalDetailTitleViewHodler(view);
        } else if (viewType == 1) {
            View view = mInflater.inflate(R.layout.item_normal_detail_linearlayout, parent, false);
            viewHolder = new NormalDetailLinearLayoutViewHodler(view);
        } else if (viewType == 2) {
            View view = mInflater.inflate(R.layout.item_flowlayout, parent, false);
            viewHolder = new NormalDetailFlowLayoutViewHodler(view);
        } else if (viewType == 3) {
            View view = mInflater.inflate(R.layout.item_browse_sum_text, parent, false);
            viewHolder = new NormalDetailBrowseViewHodler(view);
        } else if (viewType == 4) {
            View view = mInflater.inflate(R.layout.item_internal_products_linearlayout, parent, false);
            viewHolder = new NormalDetailInternalProductLinreaLayoutViewHodler(view);
        } else if (viewType == 5) {
            View view = mInflater.inflate(R.layout.item_normal_comment, parent, false);
            viewHolder = new NormalCommentViewHodler(view);
        } else {
            View view = mInflater.inflate(R.layout.item_normal_comment, parent, false);
            viewHolder = new NormalCommentViewHodler(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, so binding follows the current list
        // sizes rather than the type the holder was created for.
        int type = getItemViewType(position);
        if (type == 0) {
            NormalDetailTitleViewHodler viewHodler = (NormalDetailTitleViewHodler) holder;
            viewHodler.title.setText(mNormalDetailMsg.getTitle());
            // Adjusts the line spacing after the text is set, so the spacing applies to the title
            // just shown.
            ShowDoTools.adjustLineSpace(viewHodler.title);
        } else if (type == 1) {
            NormalDetailLinearLayoutViewHodler viewHodler = (NormalDetailLinearLayoutViewHodler) holder;
            // The body row builds its blocks itself; position is passed on only to be used as the
            // video play position.
            viewHodler.onBind(position);
        } else if (type == 2) {
            NormalDetailFlowLayoutViewHodler viewHodler = (NormalDetailFlowLayoutViewHodler) holder;
            // 添加话题列表
            if (mNormalDetailMsg.getNormal_topics() != null && mNormalDetailMsg.getNormal_topics().size() != 0) {
                viewHodler.topic_flowLayout.setVisibility(View.VISIBLE);
                // A new flow adapter is built on every bind, so the tags always reflect the
                // current topic list.
                DetailPageFlowlayoutAdapter mFlowlayoutAdapter = new DetailPageFlowlayoutAdapter(mNormalDetailMsg.getNormal_topics(), mContext);
                viewHodler.topic_flowLayout.setMyAdapter(mFlowlayoutAdapter);
            } else {
                viewHodler.topic_flowLayout.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            NormalDetailBrowseViewHodler viewHodler = (NormalDetailBrowseViewHodler) holder;
            // 浏览量
            if (mNormalDetailMsg.getNormal_views_count() > 10000) {
                double count = mNormalDetailMsg.getNormal_views_count() / 10000.0;
                viewHodler.normal_detail_play_count.setText(String.format(mContext.getResources().getString(R.string.video_browse_count), count));
            } else {
                viewHodler.normal_detail_play_count.setText(mContext.getString(R.string.browse) + " " + mNormalDetailMsg.getNormal_views_count());
            }

            viewHodler.comment_num.setText(String.valueOf(comment_count));
            viewHodler.like_num.setText(String.valueOf(mNormalDetailMsg.getLike_count()));
            viewHodler.share_num.setText(String.valueOf(mNormalDetailMsg.getShare_count()));

            // isFaved 0 shows the not-liked icon and any other value shows the liked icon.
            if (mNormalDetailMsg.getIsFaved() == 0) {
                viewHodler.like_icon.setImageResource(R.drawable.xiangqingye_shouchang);
            } else {
                viewHodler.like_icon.setImageResource(R.drawable.like);
            }

            // 评论icon
            viewHodler.comment_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The browse row acts on no tap itself: comment, like, share and the product
                    // button only send what codes 1, 2, 4 and 5 to mHandler, and the owner does
                    // the work.
                    mHandler.sendEmptyMessage(1);
                }
            });

            // 喜欢
            viewHodler.like_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mHandler.sendEmptyMessage(2);
                }
            });

            // 分享
            viewHodler.share_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mHandler.sendEmptyMessage(4);
                }
            });

            // 推荐品牌
            viewHodler.product_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mHandler.sendEmptyMessage(5);
                }
            });


        } else if (type == 4) {

            NormalDetailInternalProductLinreaLayoutViewHodler viewHodler = (NormalDetailInternalProductLinreaLayoutViewHodler) holder;
            // 推荐品牌列表
            if (mNormalDetailMsg.getInternal_products() != null && mNormalDetailMsg.getInternal_products().size() != 0) {
                viewHodler.internal_products_line.setVisibility(View.VISIBLE);
                // Clears the product rows left by an earlier bind of this recycled holder before
                // adding them again; without this the rows would pile up.
                viewHodler.internal_products_linearlayout.removeAllViews();
                final List<NormalDetailMsg.InternalProductsBean> list = mNormalDetailMsg.getInternal_products();
                for (int i = 0; i < list.size(); i++) {
                    final NormalDetailMsg.InternalProductsBean bean = list.get(i);
                    View itemView = mInflater.inflate(R.layout.item_internal_products_2_8_0, null);
                    View view_line = itemView.findViewById(R.id.view_line);
                    LinearLayout internal_products_layout = (LinearLayout) itemView.findViewById(R.id.internal_products_layout);
                    ImageView product_head_image = (ImageView) itemView.findViewById(R.id.product_head_image);
                    TextView product_name = (TextView) itemView.findViewById(R.id.product_name);
                    TextView product_price = (TextView) itemView.findViewById(R.id.product_price);
                    TextView forward_price = (TextView) itemView.findViewById(R.id.forward_price);
                    ImageView product_source = (ImageView) itemView.findViewById(R.id.product_source);
                    String product_head_image_url = bean.getProduct_head_image();
                    if (product_head_image != null && !"".equals(product_head_image))
                        ImageLoader.getInstance().displayImage(product_head_image_url, product_head_image);
                    final String product_id = bean.getProduct_id();
                    // product_type 1 opens the in-app product screen with the product id and
                    // source extras; any other type opens HtmlThirdActivity, which needs
                    // product_source to parse as an int.
                    internal_products_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (bean.getProduct_type() == 1) {
                                Intent intent = new Intent(mContext, ProductDetailNewActivity.class);
                                // Sets the shared static Constants.forward_charge_uid before the
                                // activity starts, so it is in place when the product screen
                                // opens.
                                Constants.forward_charge_uid = PayConstants.user_id;
                                intent.putExtra("product_id", product_id);
                                intent.putExtra("PageSource", ViewSourceEnum.TUWENXIANGQINGYE.getStr());
                                intent.putExtra("from_disanfang", true);
                                mContext.startActivity(intent);
                            } else {
                                HtmlThirdActivity.open(Integer.parseInt(bean.getProduct_source()), mContext, bean.getProduct_url(), bean.getProduct_scheme_url(), bean.getProduct_id());
                            }
                        }
                    });
                    String product_name_str = bean.getProduct_name();
                    // Names longer than 26 characters are cut to 26 and given an ellipsis; a
                    // 30-character name becomes 26 characters plus "...", 29 in all.
                    if (product_name_str.length() > 26) {
                        product_name_str = product_name_str.substring(0, 26) + "...";
                    }
                    product_name.setText(product_name_str);
                    String product_price_str = bean.getProduct_price();
                    // A null price skips jiequ_new, and string concatenation then shows "¥ null".
                    if (product_price_str != null) {
                        product_price_str = Utils.jiequ_new(product_price_str);
                    }
                    product_price.setText("¥ " + product_price_str);
                    double forward_price_num = bean.getForward_price();
                    // 0.01 is the smallest amount that shows the reward label, so 0 or 0.005 hides
                    // it.
                    if (forward_price_num >= 0.01) {//判断是否有转发奖励
                        String forward_price_num1 = Utils.jiequ(forward_price_num);
                        forward_price.setVisibility(View.VISIBLE);
                        forward_price.setText("转发奖励 " + forward_price_num1 + "元");
                    } else {
                        forward_price.setVisibility(View.GONE);
                    }


                    // A non-numeric source throws here. 0 hides the badge, 1 to 3 pick one of
                    // three third-party icons, and any other value shows the badge with the image
                    // set in the inflated layout.
                    int source = Integer.parseInt(bean.getProduct_source());
                    // 判断是否为第三方
                    if (source == 0) { // 0 表示自营商品
                        product_source.setVisibility(View.GONE);
                    } else {
                        product_source.setVisibility(View.VISIBLE);
                        if (source == 1) { // 淘宝
                            product_source.setImageResource(R.drawable.disanfang_tb2x);
                        } else if (source == 2) { // 京东
                            product_source.setImageResource(R.drawable.disanfang_jd2x);
                        } else if (source == 3) { // Amazon
                            product_source.setImageResource(R.drawable.disanfnag_amazon2x);
                        }
                    }
                    // The divider is hidden only under the last product; with three products the
                    // row at i = 2 has none.
                    if (i == mNormalDetailMsg.getInternal_products().size() - 1) {
                        view_line.setVisibility(View.GONE);
                    } else {
                        view_line.setVisibility(View.VISIBLE);
                    }
                    viewHodler.internal_products_linearlayout.addView(itemView);
                }
            } else {
                viewHodler.item_internal_products_linearlayout.setVisibility(View.GONE);
            }

        } else if (type == 5) {
            // Index into hotListBeanList: the first hot row is at adapter position 5, which gives
            // index 0.
            final int position1 = position - detail_count;
            final NormalCommentViewHodler viewHodler = (NormalCommentViewHodler) holder;// 显示标签
            final NormalCommentMsg2_5_9.HotListBean item = hotListBeanList.get(position1);
            // Only the first hot row shows the section title; the literal 5 is the same boundary
            // as detail_count.
            if (position == 5) {
                viewHodler.title.setVisibility(View.VISIBLE);
                viewHodler.title.setText(R.string.hot_comment);
            } else {
                viewHodler.title.setVisibility(View.GONE);
            }


            // Gender "1" gets one icon and every other value, null included, gets the other.
            if ("1".equals(item.getUser_info().getGender())) { // 代表男
                viewHodler.gender.setImageResource(R.drawable.xiangqingye_nan2x);
            } else {
                viewHodler.gender.setImageResource(R.drawable.xiangqingye_nv2x);
            }
            String avatar = item.getUser_info().getAvatar();
            // Image loading is asynchronous; the avatar view is filled when the download finishes.
            ImageLoader.getInstance().displayImage(avatar, viewHodler.avatar);
            // 点击昵称跳转到用户的主页面
            viewHodler.nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, MyMainPageActivity.class);
                    intent.putExtra("PageSource", ViewSourceEnum.TUWENXIANGQINGYE.getStr());
                    // If the logged-in user wrote this comment, the profile opens with flag 0 and
                    // no user_id; otherwise, or when nobody is logged in, it opens with flag 1 and
                    // the author's user_id. The avatar tap below runs the same logic.
                    if (Constants.loginMsg != null) {
                        // Compares ids as strings with equals, so the logged-in user's id must not
                        // be null.
                        if (Constants.loginMsg.getUser_id().equals(item.getUser_info().getUser_id())) {
                            intent.putExtra("flag", 0);
                            mContext.startActivity(intent);
                        } else { // // 其他用户点击他人的主页面
                            intent.putExtra("flag", 1);
                            intent.putExtra("user_id", item.getUser_info().getUser_id());
                            mContext.startActivity(intent);
                        }
                    } else {
                        // // 其他用户点击他人的主页面
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", item.getUser_info().getUser_id());
                        mContext.startActivity(intent);
                    }

                }
            });

            // 点击头像跳转到用户的主页面
            viewHodler.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyMainPageActivity.class);
                    intent.putExtra("PageSource", ViewSourceEnum.TUWENXIANGQINGYE.getStr());
                    if (Constants.loginMsg != null) {

                        if (Constants.loginMsg.getUser_id().equals(item.getUser_info().getUser_id())) {
                            intent.putExtra("flag", 0);
                            mContext.startActivity(intent);
                        } else { // // 其他用户点击他人的主页面
                            intent.putExtra("flag", 1);
                            intent.putExtra("user_id", item.getUser_info().getUser_id());
                            mContext.startActivity(intent);
                        }

                    } else {
                        // // 其他用户点击他人的主页面
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", item.getUser_info().getUser_id());
                        mContext.startActivity(intent);
                    }
                }
            });

            if (item.getIsCommented() == 1) { // 点赞
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.zan);
                // setCompoundDrawables uses the drawable's bounds as given, so the 15dp square
                // bounds must be set first, or the icon would not show at that size.
                drawable.setBounds(0, 0, Utils.dip2px(mContext, 15), Utils.dip2px(mContext, 15));
                viewHodler.item_comment_zan.setCompoundDrawables(null, null, drawable, null);
            } else { // 未点赞
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.unzan);
                drawable.setBounds(0, 0, Utils.dip2px(mContext, 15), Utils.dip2px(mContext, 15));
                viewHodler.item_comment_zan.setCompoundDrawables(null, null, drawable, null);
            }
            // A null, "null" or empty count clears the text.
            if (item.getZan_count() == null || "null".equals(item.getZan_count()) || "".equals(item.getZan_count())) {
                viewHodler.item_comment_zan.setText("");
            } else {
                viewHodler.item_comment_zan.setText(String.valueOf(item.getZan_count()));
            }

            // 点赞
            viewHodler.item_comment_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes on only when Utils.isOnNoDoubleClick returns true, which limits how
                    // fast repeated taps trigger a like.
                    if (Utils.isOnNoDoubleClick()) {
                        if (Constants.loginMsg != null) {
                            int isCommented = item.getIsCommented();
                            // Only a comment not yet liked reacts; tapping one already liked does
                            // nothing, as there is no unlike. The icon switches and scales from
                            // 1.0 to 1.5 about its center over 300 ms before any server reply, and
                            // the item's isCommented and zan_count are left for the owner to
                            // change.
                            if (isCommented == 0) {
                                Drawable drawable = mContext.getResources().getDrawable(R.drawable.zan);
                                drawable.setBounds(0, 0, Utils.dip2px(mContext, 15), Utils.dip2px(mContext, 15));
                                viewHodler.item_comment_zan.setCompoundDrawables(null, null, drawable, null);
                                AnimationSet animationSet = new AnimationSet(true);
                                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                scaleAnimation.setDuration(300);
                                animationSet.addAnimation(scaleAnimation);
                                viewHodler.item_comment_zan.startAnimation(animationSet);
                                String id = item.getId();
                                // An empty or "null" count is sent as 0. Any other value must parse
                                // as an integer.
                                int zan_count = TextUtils.isEmpty(item.getZan_count()) || "null".equals(item.getZan_count()) ? 0 : Integer.parseInt(item.getZan_count());
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position1);
                                bundle.putInt("zan_count", zan_count);
                                bundle.putInt("comment_type", 1);
                                // position1 is the index inside hotListBeanList, not the adapter
                                // position. The bundle carries it, the count sent and comment_type
                                // 1, so the handler that gets the reply can find the hot row;
                                // fresh rows send comment_type 2.
                                ShowHttpHelper1_9.getInstance().done(mHandler, id, normal_video_id, Constants.loginMsg.getAuth_token(), item.getUser_info().getUser_id(), position1, zan_count, item.getDeep(), bundle, 24);
                            }
                        } else {
                            mHandler.sendEmptyMessage(556);
                        }
                    }
                }
            });

            viewHodler.reply_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isOnNoDoubleClick()) {
                        // The sheet offers reply, which posts what 25 to the owner through
                        // comment, and report, which starts the adapterhandler flow through jubao.
                        new ActionSheetDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                                .addSheetItem("回复", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        comment(item, position1);
                                    }
                                }).addSheetItem("举报", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                jubao(item);
                            }
                        }).setCanceledOnTouchOutside(true).show();
                    }
                }
            });
            viewHodler.nickname.setText(item.getUser_info().getNick_name());
            // Top-level comments (deep 0) show their content as is. Replies are prefixed with the
            // reply word, the target's nickname run through Utils.jiequStr with 15, and a colon.
            // The colored span starts at 2, the length of the reply word, and ends 2 plus the
            // length of that same jiequStr result, so it covers the nickname exactly. For a
            // nickname of 5 characters the span is 2 to 7.
            if (item.getDeep() == 0) {
                Utils.initSpannableString(ViewSourceEnum.TUWENXIANGQINGYE_PINGLUN.getStr(), viewHodler.content, item.getContent(), mContext, new ArrayList<String>());
            } else {
                String other_son_nickname = item.getTarget_user_info().getNick_name();
                String contentson = "回复" + Utils.jiequStr(other_son_nickname, 15) + ":" + item.getContent();
                SpannableString style = new SpannableString(contentson);    //创建 SpannableString对象
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.comment_user_color)), 2, Utils.jiequStr(other_son_nickname, 15).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置被回复用户昵称的文字颜色
                Utils.initSpannableString(ViewSourceEnum.TUWENXIANGQINGYE_PINGLUN.getStr(), viewHodler.content, contentson, style, mContext);
            }
            // A missing or empty city shows a fixed fallback label instead.
            if (item.getCity() == null || "".equals(item.getCity())) {
                viewHodler.city.setText("秀兜网友");
            } else {
                viewHodler.city.setText(item.getCity());
            }

        } else {
            final NormalCommentViewHodler viewHodler = (NormalCommentViewHodler) holder;
            // Index into listBeanList, past the header and hot rows. With 3 hot comments, position
            // 8 gives 8 - 5 - 3 = 0, the first fresh comment.
            final int position1 = position - detail_count - hotListBeanList.size();
            final NormalCommentMsg2_5_9.ListBean item = listBeanList.get(position1);
            // Position of the first fresh row, which carries the section title with
            // fresh_comment_count. With no hot comments this is 5, the row right after the header.
            int fresh_comment_position = hotListBeanList.size() + 5;
            // 判断是否有热门评论
            if (hotListBeanList.size() > 0) {
                // 新鲜评论的位置
                if (position == fresh_comment_position) {
                    viewHodler.title.setVisibility(View.VISIBLE);
                    viewHodler.title.setText(mContext.getString(R.string.fresh_comment) + " " + fresh_comment_count);
                } else {
                    viewHodler.title.setVisibility(View.GONE);
                }
            } else {
                // 新鲜评论的位置
                if (position == fresh_comment_position) {
                    viewHodler.title.setVisibility(View.VISIBLE);
                    viewHodler.title.setText(mContext.getString(R.string.fresh_comment) + " " + fresh_comment_count);
                } else {
                    viewHodler.title.setVisibility(View.GONE);
                }
            }


            if ("1".equals(item.getUser_info().getGender())) { // 代表男
                viewHodler.gender.setImageResource(R.drawable.xiangqingye_nan2x);
            } else {
                viewHodler.gender.setImageResource(R.drawable.xiangqingye_nv2x);
            }
            String avatar = item.getUser_info().getAvatar();
            ImageLoader.getInstance().displayImage(avatar, viewHodler.avatar);
            // 点击昵称跳转到用户的主页面
            viewHodler.nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, MyMainPageActivity.class);
                    intent.putExtra("PageSource", ViewSourceEnum.TUWENXIANGQINGYE.getStr());
                    if (Constants.loginMsg != null) {
                        if (Constants.loginMsg.getUser_id().equals(item.getUser_info().getUser_id())) {
                            intent.putExtra("flag", 0);
                            mContext.startActivity(intent);
                        } else { // // 其他用户点击他人的主页面
                            intent.putExtra("flag", 1);
                            intent.putExtra("user_id", item.getUser_info().getUser_id());
                            mContext.startActivity(intent);
                        }
                    } else {
                        // // 其他用户点击他人的主页面
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", item.getUser_info().getUser_id());
                        mContext.startActivity(intent);
                    }

                }
            });

            // 点击头像跳转到用户的主页面
            viewHodler.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyMainPageActivity.class);
                    intent.putExtra("PageSource", ViewSourceEnum.TUWENXIANGQINGYE.getStr());
                    if (Constants.loginMsg != null) {

                        if (Constants.loginMsg.getUser_id().equals(item.getUser_info().getUser_id())) {
                            intent.putExtra("flag", 0);
                            mContext.startActivity(intent);
                        } else { // // 其他用户点击他人的主页面
                            intent.putExtra("flag", 1);
                            intent.putExtra("user_id", item.getUser_info().getUser_id());
                            mContext.startActivity(intent);
                        }

                    } else {
                        // // 其他用户点击他人的主页面
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", item.getUser_info().getUser_id());
                        mContext.startActivity(intent);
                    }
                }
            });

            if (item.getIsCommented() == 1) { // 点赞
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.zan);
                drawable.setBounds(0, 0, Utils.dip2px(mContext, 15), Utils.dip2px(mContext, 15));
                viewHodler.item_comment_zan.setCompoundDrawables(null, null, drawable, null);
            } else { // 未点赞
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.unzan);
                drawable.setBounds(0, 0, Utils.dip2px(mContext, 15), Utils.dip2px(mContext, 15));
                viewHodler.item_comment_zan.setCompoundDrawables(null, null, drawable, null);
            }
            if (item.getZan_count() == null || "null".equals(item.getZan_count()) || "".equals(item.getZan_count())) {
                viewHodler.item_comment_zan.setText("");
            } else {
                viewHodler.item_comment_zan.setText(String.valueOf(item.getZan_count()));
            }

            // 点赞
            viewHodler.item_comment_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isOnNoDoubleClick()) {
                        if (Constants.loginMsg != null) {
                            int isCommented = item.getIsCommented();
                            if (isCommented == 0) {
                                Drawable drawable = mContext.getResources().getDrawable(R.drawable.zan);
                                drawable.setBounds(0, 0, Utils.dip2px(mContext, 15), Utils.dip2px(mContext, 15));
                                viewHodler.item_comment_zan.setCompoundDrawables(null, null, drawable, null);
                                AnimationSet animationSet = new AnimationSet(true);
                                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                scaleAnimation.setDuration(300);
                                animationSet.addAnimation(scaleAnimation);
                                viewHodler.item_comment_zan.startAnimation(animationSet);
                                String id = item.getId();
                                // Same parse as in the hot-comment branch: an empty or "null"
                                // count is sent as 0.
                                int zan_count = TextUtils.isEmpty(item.getZan_count()) || "null".equals(item.getZan_count()) ? 0 : Integer.parseInt(item.getZan_count());
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position1);
                                bundle.putInt("zan_count", zan_count);
                                // comment_type 2 marks a fresh comment, so the reply handler
                                // updates listBeanList at position1 rather than the hot list.
                                bundle.putInt("comment_type", 2);
                                ShowHttpHelper1_9.getInstance().done(mHandler, id, normal_video_id, Constants.loginMsg.getAuth_token(), item.getUser_info().getUser_id(), position1, zan_count, item.getDeep(), bundle, 24);
                            }
                        } else {
                            mHandler.sendEmptyMessage(556);
                        }
                    }
                }
            });


            viewHodler.reply_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isOnNoDoubleClick()) {
                        new ActionSheetDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                                .addSheetItem("回复", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        comment(item, position1);
                                    }
                                }).addSheetItem("举报", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                jubao(item);
                            }
                        }).setCanceledOnTouchOutside(true).show();
                    }
                }
            });
            viewHodler.nickname.setText(item.getUser_info().getNick_name());
            if (item.getDeep() == 0) {
                Utils.initSpannableString(ViewSourceEnum.TUWENXIANGQINGYE_PINGLUN.getStr(), viewHodler.content, item.getContent(), mContext, new ArrayList<String>());
            } else {
                String other_son_nickname = item.getTarget_user_info().getNick_name();
                String contentson = "回复" + Utils.jiequStr(other_son_nickname, 15) + ":" + item.getContent();
                SpannableString style = new SpannableString(contentson);    //创建 SpannableString对象
                style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.comment_user_color)), 2, Utils.jiequStr(other_son_nickname, 15).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置被回复用户昵称的文字颜色
                Utils.initSpannableString(ViewSourceEnum.TUWENXIANGQINGYE_PINGLUN.getStr(), viewHodler.content, contentson, style, mContext);
            }
            if (item.getCity() == null || "".equals(item.getCity())) {
                viewHodler.city.setText("秀兜网友");
            } else {
                viewHodler.city.setText(item.getCity());
            }

            // 最后一个评论不显示分割线
            if (position == hotListBeanList.size() + listBeanList.size() + 4) {
                viewHodler.comment_divding_line.setVisibility(View.GONE);
            } else {
                viewHodler.comment_divding_line.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * ###ViewHodler###
     */
    // 标题部分
    class NormalDetailTitleViewHodler extends RecyclerView.ViewHolder {
        TextView title;

        public NormalDetailTitleViewHodler(View itemView) {
            super(itemView);
            // The title TextView comes from item_normal_detail_title, which onCreateViewHolder
            // inflates for type 0.
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    // 用户部分
    class NormalDetailUserViewHodler extends RecyclerView.ViewHolder {
        RelativeLayout user_layout;
        RoundImageViewByXfermode normal_detail_avatar;
        ImageView main_page_my_avatar_border, normal_detail_my_image_authentication;
        ImageView id_follow;
        TextView normal_detail_nickname, normal_detail_user_fans, normal_detail_user_attention;

        public NormalDetailUserViewHodler(View itemView) {
            super(itemView);
            // Finds the user-area views by id; onCreateViewHolder does not create this holder for
            // any row type.
            user_layout = (RelativeLayout) itemView.findViewById(R.id.user_layout);
            normal_detail_avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.normal_detail_avatar);
            main_page_my_avatar_border = (ImageView) itemView.findViewById(R.id.main_page_my_avatar_border);
            normal_detail_my_image_authentication = (ImageView) itemView.findViewById(R.id.normal_detail_my_image_authentication);
            id_follow = (ImageView) itemView.findViewById(R.id.id_follow);
            normal_detail_nickname = (TextView) itemView.findViewById(R.id.normal_detail_nickname);
            normal_detail_user_fans = (TextView) itemView.findViewById(R.id.normal_detail_user_fans);
            normal_detail_user_attention = (TextView) itemView.findViewById(R.id.normal_detail_user_attention);
        }
    }

    class NormalDetailLinearLayoutViewHodler extends RecyclerView.ViewHolder {
        LinearLayout normal_detail_linearlayout;

        public NormalDetailLinearLayoutViewHodler(View itemView) {
            super(itemView);
            // Container that onBind empties and refills with one child view per content block.
            normal_detail_linearlayout = (LinearLayout) itemView.findViewById(R.id.normal_detail_linearlayout);
        }

        public void onBind(int position) {
            // Emptied first because holders are recycled; otherwise blocks from an earlier bind
            // would stay above the new ones.
            normal_detail_linearlayout.removeAllViews();
            List<NormalDetailMsg.ListBean> list = mNormalDetailMsg.getList();
            // A null block list leaves the container empty, and the row has no content.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    final NormalDetailMsg.ListBean bean = list.get(i);
                    View itemView = null;
                    // The block type is a string parsed as int, so a non-numeric type throws. 0
                    // and 1 are text blocks with different layouts, 2 is an image, 3 a video and
                    // any other number a product card.
                    int normal_type = Integer.parseInt(bean.getType());
                    // text
                    if (normal_type == 0) {
                        itemView = mInflater.inflate(R.layout.item_normal_detail_0, null);
                        TextView text = (TextView) itemView.findViewById(R.id.text);
                        // A null or empty text hides the TextView, so the block adds no blank
                        // line.
                        if (bean.getText() != null && !"".equals(bean.getText())) {
                            text.setText(bean.getText());
                            ShowDoTools.adjustLineSpace(text);
                        } else {
                            text.setVisibility(View.GONE);
                        }
                    } else if (normal_type == 1) {
                        itemView = mInflater.inflate(R.layout.item_normal_detail_1, null);
                        TextView text = (TextView) itemView.findViewById(R.id.text);
                        if (bean.getText() != null && !"".equals(bean.getText())) {
                            text.setText(bean.getText());
                            ShowDoTools.adjustLineSpace(text);
                        } else {
                            text.setVisibility(View.GONE);
                        }
                    } else if (normal_type == 2) {// image
                        itemView = mInflater.inflate(R.layout.item_normal_detail_2, null);
                        final ImageView normal_detail_image = (ImageView) itemView.findViewById(R.id.normal_detail_image);
                        int image_width = 0;
                        int image_height = 0;
                        // Images fill the screen width and keep their aspect ratio. With WIDTH
                        // 1080 and a 750 x 1000 image, rate is 1.44 and height 1440. A missing or
                        // "0" dimension gives a square. The width is parsed as a double but the
                        // height as an int, so the height must be a whole number string.
                        int width = Constants.WIDTH;
                        image_width = width;
                        if (bean.getNormal_imagewidth() != null && bean.getNormal_imageHeight() != null
                                && !"0".equals(bean.getNormal_imagewidth()) && !"0".equals(bean.getNormal_imageHeight())) {
                            double rate = image_width / Double.parseDouble(bean.getNormal_imagewidth());
                            image_height = (int) (Integer.parseInt(bean.getNormal_imageHeight()) * rate);
                        } else {
                            image_height = width;
                        }
                        // The params object is changed in place and not set again; the view is
                        // added to the container afterwards, so its first layout uses the new
                        // size.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) normal_detail_image.getLayoutParams();
                        layoutParams.width = image_width;
                        layoutParams.height = image_height;
                        // The default drawable is used both while loading and on failure. After a
                        // successful load the same URL is loaded again with noPlaceholder into the
                        // same view, and failures are ignored.
                        Picasso.with(mContext).load(bean.getNormal_imageurl()).placeholder(R.drawable.defalt).error(R.drawable.defalt).into(normal_detail_image, new Callback() {
                            @Override
                            public void onSuccess() {
                                Picasso.with(mContext).load(bean.getNormal_imageurl()).noPlaceholder().into(normal_detail_image);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } else if (normal_type == 3) {   // video
                        itemView = mInflater.inflate(R.layout.item_normal_detail_3, null);
                        // The player is square by default. Only an exact 16:9 thumbnail, tested by
                        // cross-multiplying to avoid division, gets height WIDTH * 9 / 16. For
                        // 1920 x 1080, 1920 * 9 = 17280 = 1080 * 16, so with WIDTH 1080 the height
                        // becomes 607 by integer division; a 4:3 thumbnail stays square.
                        int video_width = Constants.WIDTH;
                        int video_height = Constants.WIDTH;
                        if (bean.getNormal_video_head_imagewidth() != null && bean.getNormal_video_head_imageHeight() != null) {
                            if (!"0".equals(bean.getNormal_video_head_imagewidth()) && !"0".equals(bean.getNormal_video_head_imageHeight())) {
                                int video_width_int = Integer.parseInt(bean.getNormal_video_head_imagewidth());
                                int video_height_int = Integer.parseInt(bean.getNormal_video_head_imageHeight());
                                if (video_width_int * 9 == video_height_int * 16) {
                                    video_height = video_width * 9 / 16;
                                }
                            }
                        }
                        final ListSsyVideoPlayer detail_player = (ListSsyVideoPlayer) itemView.findViewById(R.id.detail_player);
                        // Collected so resetPlayer can reset every player this adapter has
                        // created.
                        player_list.add(detail_player);
                        LinearLayout.LayoutParams videoLayoutParams = (LinearLayout.LayoutParams) detail_player.getLayoutParams();
                        videoLayoutParams.width = video_width;
                        videoLayoutParams.height = video_height;
                        detail_player.setLayoutParams(videoLayoutParams);
                        detail_player.setVisibility(View.VISIBLE);
                        //用来设置首帧的
                        ImageView imageView = new ImageView(mContext);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageLoader.getInstance().displayImage(bean.getNormal_video_head_imageurl(), imageView);
                        if (imageView.getParent() != null) {
                            ViewGroup viewGroup = (ViewGroup) imageView.getParent();
                            viewGroup.removeView(imageView);
                        }
                        //设置首帧
                        detail_player.setThumbImageView(imageView);
                        // 设置播放资源
                        detail_player.setUp(bean.getNormal_video_https_url(), false, null, "");
                        // Title and back buttons are hidden because the player is shown inline
                        // inside the body row.
                        detail_player.getTitleTextView().setVisibility(View.GONE);
                        detail_player.getBackButton().setVisibility(View.GONE);

                        detail_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resolveFullBtn(detail_player);
                            }
                        });
                        // 视频有声无声
                        detail_player.getVoiceButton().setVisibility(View.VISIBLE);
                        // Mute is a flag on the shared GSYVideoManager instance, not on this
                        // player. The tap flips it and swaps the icon to match, so the setting
                        // carries over to whichever player is active.
                        detail_player.getVoiceButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (GSYVideoManager.instance().isNeedMute()) {
                                    detail_player.getVoiceButton().setImageDrawable(mContext.getResources().getDrawable(R.drawable.shipin_shengyin_you3x));
                                    GSYVideoManager.instance().setNeedMute(false);
                                } else {
                                    detail_player.getVoiceButton().setImageDrawable(mContext.getResources().getDrawable(R.drawable.shipin_shengyin_wu3x));
                                    GSYVideoManager.instance().setNeedMute(true);
                                }
                            }
                        });
                        // Starts with the same icon that the tap handler pairs with
                        // setNeedMute(true).
                        detail_player.getVoiceButton().setImageDrawable(mContext.getResources().getDrawable(R.drawable.shipin_shengyin_wu3x));
                        detail_player.setRotateViewAuto(true);
                        detail_player.setLockLand(true);
                        detail_player.setPlayTag("NormalDetailViewHodler_3");
                        detail_player.setShowFullAnimation(true);
                        detail_player.setNeedLockFull(true);
                        // The body row's adapter position is used as this player's play position,
                        // together with the fixed play tag.
                        detail_player.setPlayPosition(position);
                        detail_player.setStandardVideoAllCallBack(new SampleListener() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                if (!detail_player.isIfCurrentIsFullscreen()) {
                                    detail_player.getVoiceButton().setImageDrawable(mContext.getResources().getDrawable(R.drawable.shipin_shengyin_you3x));
                                    GSYVideoManager.instance().setNeedMute(false);
                                }
                            }

                            @Override
                            public void onClickStartThumb(String url, Object... objects) {
                                super.onClickStartThumb(url, objects);
                            }

                            // Each tap on the start icon asks the server to increase the play
                            // count for normal_video_id.
                            @Override
                            public void onClickStartIcon(String url, Object... objects) {
                                super.onClickStartIcon(url, objects);
                                //播放增加播放量接口
                                ShowHttpHelperNew.getInstance().normal_video_play_incr(normal_video_id);
                            }

                            // Does not call super; instead it reports the failure to the owner as
                            // what 1 with the content id in obj.
                            @Override
                            public void onClickStartError(String url, Object... objects) {
                                Message msg = new Message();
                                msg.obj = normal_video_id;
                                msg.what = 1;
                                mHandler.sendMessage(msg);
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
                                // Leaving fullscreen turns mute back on and entering fullscreen
                                // turns it off, through the shared manager flag.
                                GSYVideoManager.instance().setNeedMute(true);
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(false);
                            }
                        });
                        // Only the first video ever bound starts on its own, seeking to
                        // current_play_position first; first_video_flag stops later blocks and
                        // rebinds from starting.
                        if (first_video_flag == 0) {
                            detail_player.setSeekOnStart(current_play_position);
                            detail_player.startPlayLogic();
                            first_video_flag = 1;
                        }
                    } else { // 种草品牌活动商品
                        // A product card opens the product screen the same way as the
                        // recommended-products row.
                        itemView = mInflater.inflate(R.layout.item_normal_detail_4, null);
                        ImageView product_head_image = (ImageView) itemView.findViewById(R.id.product_head_image);
                        TextView product_name = (TextView) itemView.findViewById(R.id.product_name);
                        TextView product_price = (TextView) itemView.findViewById(R.id.product_price);
                        ImageView product_source_image = (ImageView) itemView.findViewById(R.id.product_source);

                        ImageLoader.getInstance().displayImage(bean.getProduct_head_image(), product_head_image);
                        LinearLayout root_internal_products_layout = (LinearLayout) itemView.findViewById(R.id.root_internal_products_layout);
                        final String product_id = bean.getProduct_id();
                        root_internal_products_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (bean.getProduct_type() == 1) {
                                    Intent intent = new Intent(mContext, ProductDetailNewActivity.class);
                                    Constants.forward_charge_uid = PayConstants.user_id;
                                    intent.putExtra("product_id", product_id);
                                    intent.putExtra("PageSource", ViewSourceEnum.TUWENXIANGQINGYE.getStr());
                                    intent.putExtra("from_disanfang", true);
                                    mContext.startActivity(intent);
                                } else {
                                    HtmlThirdActivity.open(Integer.parseInt(bean.getProduct_source()), mContext, bean.getProduct_url(), bean.getProduct_scheme_url(), bean.getProduct_id());
                                }
                            }
                        });
                        product_name.setText(bean.getProduct_name());
                        product_price.setText(mContext.getString(R.string.renminbi) + " " + Utils.jiequ_new(bean.getProduct_price()));
                        // This card keys its badge on product_type: type 1 hides it, and any other
                        // type shows an icon picked by product_source 1 to 3. The
                        // recommended-products row instead hides the badge when product_source is
                        // 0.
                        int source = bean.getProduct_type();// 判断是否为第三方
                        int product_source = Integer.parseInt(bean.getProduct_source());
                        if (source == 1) {
                            product_source_image.setVisibility(View.GONE);
                        } else {
                            product_source_image.setVisibility(View.VISIBLE);
                            if (product_source == 1) { // 淘宝
                                product_source_image.setImageResource(R.drawable.disanfang_tb2x);
                            } else if (product_source == 2) { // 京东
                                product_source_image.setImageResource(R.drawable.disanfang_jd2x);
                            } else if (product_source == 3) { // Amazon
                                product_source_image.setImageResource(R.drawable.disanfnag_amazon2x);
                            }
                        }
                    }
                    normal_detail_linearlayout.addView(itemView);
                }
            }
        }
    }

    /**
     * 播放全屏转换
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Opens the library's fullscreen window for the given player, using the adapter's context.
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

    // 话题标签
    class NormalDetailFlowLayoutViewHodler extends RecyclerView.ViewHolder {
        FlowLayout topic_flowLayout;

        public NormalDetailFlowLayoutViewHodler(View itemView) {
            super(itemView);
            // The FlowLayout is filled in onBindViewHolder with a new DetailPageFlowlayoutAdapter,
            // or hidden when there are no topics.
            topic_flowLayout = (FlowLayout) itemView.findViewById(R.id.topic_flowLayout);

        }
    }


    // 浏览量及评论、喜欢、分享
    class NormalDetailBrowseViewHodler extends RecyclerView.ViewHolder {
        /**
         * Handles like results for this row. What 30 and 40 carry a server reply parsed by
         * ShowParser; on code 0 they set isFaved to 1 or 0, swap the icon and move like_num up or
         * down by one. Any other code only shows the server message.
         */
        private Handler browseHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ReturnMsgModel commonReturn;
                switch (msg.what) {
                    case 30:
                        commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                        switch (commonReturn.getCode()) {
                            case 0:
                                ShowDoTools.showTextToast(mContext, commonReturn.getMessage());
                                mNormalDetailMsg.setIsFaved(1);
                                like_icon.setImageResource(R.drawable.like);
                                // The count is read back from the TextView, so it must still hold
                                // the integer set at bind; "12" becomes 13, and non-numeric text
                                // would throw.
                                int count = Integer.parseInt(like_num.getText().toString());
                                like_num.setText(String.valueOf(count + 1));
                                break;
                            default:
                                ShowDoTools.showTextToast(mContext, commonReturn.getMessage());
                                break;
                        }
                        break;
                    case 40:
                        commonReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                        switch (commonReturn.getCode()) {
                            case 0:
                                ShowDoTools.showTextToast(mContext, commonReturn.getMessage());
                                mNormalDetailMsg.setIsFaved(0);
                                like_icon.setImageResource(R.drawable.xiangqingye_shouchang);
                                int count = Integer.parseInt(like_num.getText().toString());
                                like_num.setText(String.valueOf(count - 1));
                                break;
                            default:
                                ShowDoTools.showTextToast(mContext, commonReturn.getMessage());
                                break;
                        }
                        break;
                }
            }
        };
        TextView normal_detail_play_count;
        LinearLayout comment_layout;
        TextView comment_num;
        TextView like_num;
        TextView share_num;
        ImageView comment_icon, like_icon, share_icon;
        ImageView product_more;

        public NormalDetailBrowseViewHodler(View itemView) {
            super(itemView);
            // All ids are looked up in item_browse_sum_text, the layout inflated for row type 3.
            normal_detail_play_count = (TextView) itemView.findViewById(R.id.normal_detail_play_count);
            comment_layout = (LinearLayout) itemView.findViewById(R.id.comment_layout);
            comment_num = (TextView) itemView.findViewById(R.id.comment_num);
            like_num = (TextView) itemView.findViewById(R.id.like_num);
            share_num = (TextView) itemView.findViewById(R.id.share_num);
            comment_icon = (ImageView) itemView.findViewById(R.id.comment_icon);
            like_icon = (ImageView) itemView.findViewById(R.id.like_icon);
            share_icon = (ImageView) itemView.findViewById(R.id.share_icon);
            product_more = (ImageView) itemView.findViewById(R.id.product_more);
        }
    }

    class NormalDetailInternalProductLinreaLayoutViewHodler extends RecyclerView.ViewHolder {
        View internal_products_line;
        LinearLayout item_internal_products_linearlayout;
        LinearLayout internal_products_linearlayout;

        public NormalDetailInternalProductLinreaLayoutViewHodler(View itemView) {
            super(itemView);
            // Bound by row type 4; the outer layout is what gets hidden when there are no
            // recommended products.
            internal_products_line = itemView.findViewById(R.id.internal_products_line);
            item_internal_products_linearlayout = (LinearLayout) itemView.findViewById(R.id.item_internal_products_linearlayout);
            internal_products_linearlayout = (LinearLayout) itemView.findViewById(R.id.internal_products_linearlayout);
        }
    }

    class NormalCommentViewHodler extends RecyclerView.ViewHolder {
        View comment_divding_line;
        TextView title;
        RoundImageViewByXfermode avatar;
        ImageView gender;
        TextView nickname;
        TextView content;
        TextView city;
        TextView item_comment_zan;
        ImageView reply_comment;

        public NormalCommentViewHodler(View itemView) {
            super(itemView);
            comment_divding_line = itemView.findViewById(R.id.comment_divding_line);
            avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.item_comment_avatar);
            // title is the section header inside a comment row; it is shown only on the first hot
            // row and the first fresh row.
            title = (TextView) itemView.findViewById(R.id.title);
            nickname = (TextView) itemView.findViewById(R.id.item_comment_nickname);
            content = (TextView) itemView.findViewById(R.id.item_comment_content);
            item_comment_zan = (TextView) itemView.findViewById(R.id.item_comment_zan);
            city = (TextView) itemView.findViewById(R.id.city);
            reply_comment = (ImageView) itemView.findViewById(R.id.reply_comment);
            gender = (ImageView) itemView.findViewById(R.id.gender);

        }
    }


    private void comment(final NormalCommentMsg2_5_9.ListBean item, int position) {
        Message msg = new Message();
        Bundle data = new Bundle();
        // Posts what 25 to the owner with the comment id as root_id, the author's id and the whole
        // item as a Parcelable. arg1 holds the index within listBeanList, and the bundle key tells
        // the receiver that the comment is a fresh one.
        data.putString("root_id", item.getId());
        data.putString("user_id", item.getUser_info().getUser_id());
        data.putParcelable("NormalCommentModel2_5_9", item);
        msg.arg1 = position;
        msg.setData(data);
        msg.what = 25;
        mHandler.sendMessage(msg);
    }

    private void jubao(final NormalCommentMsg2_5_9.ListBean item) {
        Message handmsg = new Message();
        // Reports go through adapterhandler with what 0, so the login check and the reason dialog
        // run there; only the comment id is passed.
        handmsg.what = 0;
        handmsg.obj = item.getId();
        adapterhandler.sendMessage(handmsg);
    }


    private void comment(final NormalCommentMsg2_5_9.HotListBean item, int position) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("root_id", item.getId());
        data.putString("user_id", item.getUser_info().getUser_id());
        // Same as the fresh-comment version, but the key ends in _hot and arg1 is an index into
        // hotListBeanList.
        data.putParcelable("NormalCommentModel2_5_9_hot", item);
        msg.arg1 = position;
        msg.setData(data);
        msg.what = 25;
        mHandler.sendMessage(msg);
    }

    private void jubao(final NormalCommentMsg2_5_9.HotListBean item) {
        Message handmsg = new Message();
        handmsg.what = 0;
        handmsg.obj = item.getId();
        adapterhandler.sendMessage(handmsg);
    }

    @Override
    public int getItemCount() {
        // Header rows plus both lists, or 0 while no detail is set; 3 hot and 10 fresh comments
        // give 5 + 3 + 10 = 18 rows.
        return mNormalDetailMsg != null ? listBeanList.size() + hotListBeanList.size() + detail_count : 0;
    }

    /**
     * position is an index into listBeanList. The header and hot-comment rows are added to it
     * for the insert and range notifications.
     */
    public void addItem(int position, NormalCommentMsg2_5_9.ListBean item) {
        listBeanList.add(position, item);
        int adapterPosition = position + detail_count + hotListBeanList.size();
        notifyItemInserted(adapterPosition);
        // Rows after the insert change their index within listBeanList and may change which row is
        // last, so the range from the new row to the end is rebound. With 2 hot comments and an
        // insert at 0 into a list that now holds 11, the range starts at adapter position 7 and
        // covers 11 rows.
        notifyItemRangeChanged(adapterPosition, listBeanList.size() - position);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 4 are the fixed rows. With hot comments, positions 5 through hot size + 4
        // are type 5 and the rest type 6; with 2 hot comments, 5 and 6 are hot and 7 onward fresh.
        // With none, every position from 5 is type 6.
        int type = 0;
        if (hotListBeanList.size() > 0) {
            if (position == 0) {
                type = 0; //标题
            } else if (position == 1) {
                type = 1; // 内容
            } else if (position == 2) {
                type = 2; // 标签
            } else if (position == 3) {
                type = 3; // 浏览次数
            } else if (position == 4) {
                type = 4; // 推荐品牌列表
            } else if (position >= 5 && position <= hotListBeanList.size() + 4) {
                type = 5; //热门评论
            } else {
                type = 6; // 新鲜评论
            }
        } else {
            if (position == 0) {
                type = 0; //标题
            } else if (position == 1) {
                type = 1; // 内容
            } else if (position == 2) {
                type = 2; // 标签
            } else if (position == 3) {
                type = 3; // 浏览次数
            } else if (position == 4) {
                type = 4; // 推荐品牌列表
            } else {
                type = 6; // 新鲜评论
            }
        }
        return type;
    }


    public void resetPlayer() {
        // Calls onVideoReset on every player collected while binding; an empty list does nothing.
        if (player_list.size() > 0) {
            for (ListSsyVideoPlayer player : player_list) {
                player.onVideoReset();
            }
        }
    }

    public void setDatas(NormalDetailMsg datas, List<NormalCommentMsg2_5_9.ListBean> list, List<NormalCommentMsg2_5_9.HotListBean> hot_list) {
        // Null detail makes getItemCount return 0, hiding every row.
        if (datas != null)
            mNormalDetailMsg = datas;
        else
            mNormalDetailMsg = null;
        if (list != null) {
            // Keeps the given reference; a null list clears the current one in place instead,
            // which also empties a caller's list if one was set earlier.
            listBeanList = list;
        } else {
            listBeanList.clear();
        }
        if (hot_list != null) {
            hotListBeanList = hot_list;
        } else {
            hotListBeanList.clear();
        }
        // A full refresh is needed because the hot list size moves every fresh comment's position
        // and row type.
        notifyDataSetChanged();
    }

    // 添加评论数据
    public void addCommentDatas(List<NormalCommentMsg2_5_9.ListBean> list) {
        // Appends to the current list reference, so a list passed in earlier through setDatas or
        // setListBeanList grows too; null adds nothing, and the whole set is refreshed either way.
        if (list != null) {
            listBeanList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
