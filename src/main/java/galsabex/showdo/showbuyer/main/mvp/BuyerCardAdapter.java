/*
 * Binds a list of buyer-show entries to swipeable card views and runs inline video playback on
 * each card. onBindData builds a Holder of the card's views only when the card's buyer_show_tag_2
 * tag equals the position, and stores it under buyer_show_tag_1. prepareView then reads that
 * holder back, fills text, images and certification badges, and attaches the click listeners.
 * Playback progress per card is kept in the holder's flag, which the play, dialog and navigation
 * handlers read and reset. The result of Utils.authVideoPlay decides whether a play tap starts the
 * video at once or asks through a confirmation dialog first.
 */
package galsabex.showdo.showbuyer.main.mvp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelperNew;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.player.PlayViewWithControl;
import galsabex.showdo.player.SeekBarChangeEvent;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.showbuyer.main.entity.BuyerShowListBean;
import galsabex.showdo.showbuyer.main.weight.BaseCardAdapter;

public class BuyerCardAdapter extends BaseCardAdapter {
    /**
     * Shared by every bind and every listener. Click handlers call datas.get(position) when
     * clicked, not when bound, so they see whatever list is current at that moment.
     */
    private List<BuyerShowListBean.ListBean> datas;
    private Context mContext;

    public BuyerCardAdapter(List<BuyerShowListBean.ListBean> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
    }

    /**
     * Only swaps the list reference; nothing here rebinds cards. Listeners already attached will
     * index the new list with their stored position.
     */
    public void setData(List<BuyerShowListBean.ListBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public int getCardLayoutId() {
        return R.layout.card_item;
    }

    @Override
    public void onBindData(final int position, final View cardview) {

        // With no data the card is left untouched, so it keeps whatever it showed before.
        if (datas == null || datas.size() == 0) {
            return;
        }
        // The buyer_show_tag_2 tag must hold an Integer before binding, or unboxing a null throws.
        // A fresh holder with flag 0 is built only when the tag matches. For example, a card
        // tagged 3 bound at position 3 gets a new holder, but bound at position 4 it keeps the
        // holder already stored under buyer_show_tag_1.
        int tag = (int) cardview.getTag(R.id.buyer_show_tag_2);
        if (tag == position) {
            Holder holder = new Holder();
            holder.mHeadVideoIv = ((ImageView) cardview.findViewById(R.id.normal_detail_headerImg));
            holder.mHeadPlayIv = ((ImageView) cardview.findViewById(R.id.normal_detail_play));
            holder.mCardFrl = (FrameLayout) cardview.findViewById(R.id.card_video_frl);
            // Hides the player frame so a freshly built card shows the header image until play is
            // tapped.
            holder.mCardFrl.setVisibility(View.GONE);
            holder.mUserIV = ((RoundImageViewByXfermode) cardview.findViewById(R.id.item_comment_avatar));
            holder.mPlayView = (PlayViewWithControl) cardview.findViewById(R.id.playView);
            holder.mPlayControlIV = (ImageView) cardview.findViewById(R.id.btnPlayUrl);
            holder.mNowTime = (TextView) cardview.findViewById(R.id.now_time);
            holder.mTotalTime = (TextView) cardview.findViewById(R.id.total_time);
            holder.mSeekBar = (SeekBar) cardview.findViewById(R.id.skbProgress);
            holder.mProgressBar = (ProgressBar) cardview.findViewById(R.id.media_progress);
            holder.mControlRL = (RelativeLayout) cardview.findViewById(R.id.media_control);
            holder.mLookTV = (TextView) cardview.findViewById(R.id.card_look);
            holder.mUserNickname = ((TextView) cardview.findViewById(R.id.item_comment_nickname));
            holder.mCommentTv = ((TextView) cardview.findViewById(R.id.item_comment));
            holder.mSnTv = ((TextView) cardview.findViewById(R.id.card_item_sn));
            holder.mPriceTv = ((TextView) cardview.findViewById(R.id.card_item_price));
            holder.product_name = ((TextView) cardview.findViewById(R.id.product_name));

            holder.mAvatarCircleIv = (ImageView) cardview.findViewById(R.id.item_comment_avatar_border);
            holder.mAvatarIv = (ImageView) cardview.findViewById(R.id.item_comment_avatar_authentication);
            // Flag 0 makes the next play tap load the URL with reset() instead of resuming.
            holder.flag = 0;
            holder.mFullScreenIv = (ImageView) cardview.findViewById(R.id.fullscreen);
            cardview.setTag(R.id.buyer_show_tag_1, holder);
        }
        // Runs whether or not a new holder was built, so a card always gets its text and listeners
        // refreshed for this position.
        prepareView(position, cardview);

    }

    private void prepareView(final int position, View cardview) {
        // If no holder was ever stored for this card, nothing is bound and only a log line is
        // written.
        final Holder holder = (Holder) cardview.getTag(R.id.buyer_show_tag_1);
        if (holder == null) {
            Log.i("lfjlajljdf", "null");
        } else {
            // position must be below datas.size(). getUser() and getCertification() are
            // dereferenced below without null checks, so every entry needs both.
            BuyerShowListBean.ListBean listBean = datas.get(position);
            //设置头图
            if (!TextUtils.isEmpty(listBean.getProduct_show_head_image())) {
                ImageLoader.getInstance().displayImage(listBean.getProduct_show_head_image(), holder.mHeadVideoIv);
            }
            //用户头像
            if (!TextUtils.isEmpty(listBean.getUser().getAvatar())) {
                ImageLoader.getInstance().displayImage(listBean.getUser().getAvatar(), holder.mUserIV);
            }
            holder.mAvatarCircleIv.setVisibility(View.VISIBLE);
            holder.mAvatarIv.setVisibility(View.VISIBLE);
            // Only the exact string "1" counts, and the checks run in order: personal VIP, then
            // official, then celebrity. A user flagged "1" for both VIP and official therefore
            // gets the personal badge pair.
            if ("1".equals(listBean.getUser().getCertification().getIf_vip())) {
                holder.mAvatarCircleIv.setImageResource(R.drawable.xiangqingyegenren2x);
                holder.mAvatarIv.setImageResource(R.drawable.geren3x);
            } else if ("1".equals(listBean.getUser().getCertification().getIf_official_vip())) {
                holder.mAvatarCircleIv.setImageResource(R.drawable.xiangqingyeguanfang2x);
                holder.mAvatarIv.setImageResource(R.drawable.guanfang3x);
            } else if ("1".equals(listBean.getUser().getCertification().getIf_celebrity_vip())) {
                holder.mAvatarCircleIv.setImageResource(R.drawable.xiangqingyedaren2x);
                holder.mAvatarIv.setImageResource(R.drawable.daren3x);
            } else {
                // The badges are only hidden here. They are made visible again before the checks
                // above on every bind.
                holder.mAvatarCircleIv.setVisibility(View.GONE);
                holder.mAvatarIv.setVisibility(View.GONE);
            }


            // Resets the playback visuals on every bind, so a reused card shows the header image
            // and play button again with the player frame hidden.
            holder.mFullScreenIv.setVisibility(View.GONE);
            holder.mHeadPlayIv.setVisibility(View.VISIBLE);
            holder.mHeadVideoIv.setVisibility(View.VISIBLE);
            holder.mCardFrl.setVisibility(View.GONE);
            //sn,编号

            holder.mSnTv.setText(String.format(mContext.getResources().getString(R.string.show_buyer_nickname), listBean.getUser().getNick_name()));
            holder.mCommentTv.setText(listBean.getProduct_show_comment());
            holder.mSnTv.setText(String.format(mContext.getResources().getString(R.string.show_buyer_sn), listBean.getProduct_type()));
            holder.mPriceTv.setText(String.format(mContext.getResources().getString(R.string.show_buyer_price), listBean.getProduct_price()));
            String product_name_str = Utils.jiequStr(listBean.getProduct_name(), 14);
            holder.product_name.setText(product_name_str);
            holder.mUserNickname.setText(listBean.getUser().getNick_name());
            // The seek bar drives the play view, and the play view receives the seek bar and both
            // time labels to update during playback.
            holder.mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeEvent(holder.mPlayView));
            holder.mPlayView.setSkbProgress(holder.mSeekBar, holder.mNowTime, holder.mTotalTime);
            // Runs once the MediaPlayer exists. On completion it shows the header image and play
            // button again and pins the seek bar at its maximum. It does not change flag, so after
            // a finished first play (flag 1) the next tap takes the resume branch and calls
            // start().
            holder.mPlayView.setOnPlayerCreated(new PlayViewWithControl.onPlayerCreated() {
                @Override
                public void excute(MediaPlayer mMediaPlayer) {
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            holder.mHeadPlayIv.setVisibility(View.VISIBLE);
                            holder.mHeadVideoIv.setVisibility(View.VISIBLE);
                            holder.mSeekBar.setProgress(holder.mSeekBar.getMax());
                        }
                    });
                }
            }, holder.mProgressBar);

            // The control bar toggles only while the video is playing. Otherwise a tap always
            // hides it.
            holder.mPlayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.mPlayView.isPlaying()) {
                        if (holder.mControlRL.getVisibility() == View.GONE) {
                            holder.mControlRL.setVisibility(View.VISIBLE);
                        } else {
                            holder.mControlRL.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mControlRL.setVisibility(View.GONE);
                    }
                }
            });

            // authVideoPlay results 0 and 1 route through showDialog with the no-network or
            // no-Wi-Fi message, and 2 plays at once. Any other value only shows the frame. With
            // result 2, flag 0 loads the URL and sets flag to 1, flag 2 seeks to 0 and restarts,
            // and any other flag resumes with start().
            holder.mHeadPlayIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String videoUrl = datas.get(position).getProduct_show_url();
                    String productId = datas.get(position).getProduct_show_id();
                    //展示视频
                    holder.mCardFrl.setVisibility(View.VISIBLE);
                    int auth_net = Utils.authVideoPlay(mContext);

                    if (auth_net == 0) {
                        showDialog(productId, videoUrl, holder, mContext.getString(R.string.net_unconnected));
                    } else if (auth_net == 1) {
                        showDialog(productId, videoUrl, holder, mContext.getString(R.string.wifi_unconnected));
                    } else if (auth_net == 2) {
                        MobclickAgent.onEvent(mContext, "play_product_video");
                        if (holder.flag == 0) {
                            Log.i("kjdlfkjasljf", "开始播放");
                            holder.mPlayView.reset(videoUrl);
                            holder.flag = 1;
                            holder.mHeadPlayIv.setVisibility(View.INVISIBLE);
                            holder.mHeadVideoIv.setVisibility(View.INVISIBLE);
                            holder.mProgressBar.setVisibility(View.VISIBLE);
                            // The play count request is sent only when a video is first loaded,
                            // not when it is resumed or restarted.
                            ShowHttpHelperNew.getInstance().normal_video_play_incr(datas.get(position).getProduct_show_id());

                        } else if (holder.flag == 2) {
                            holder.mPlayView.seekTo(0);
                            holder.mPlayView.start();
                            holder.mHeadPlayIv.setVisibility(View.INVISIBLE);
                            holder.mHeadVideoIv.setVisibility(View.INVISIBLE);
                            holder.mPlayControlIV.setImageResource(R.drawable.video_player_pause);
                        } else {
                            holder.mHeadPlayIv.setVisibility(View.INVISIBLE);
                            holder.mHeadVideoIv.setVisibility(View.INVISIBLE);
                            holder.mPlayControlIV.setImageResource(R.drawable.video_player_pause);
                            holder.mPlayView.start();
                        }

                    }
                }
            });

            holder.mLookTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, ProductDetailNewActivity.class);
                    intent.putExtra("product_id", datas.get(position).getProduct_id());
                    // Setting flag back to 0 before leaving makes the next play tap on this card
                    // reload the URL rather than resume.
                    holder.flag = 0;
                    mContext.startActivity(intent);
                }
            });
            //查看用户的主页
            holder.mUserIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String user_id = datas.get(position).getUser().getUser_id();
                    Intent intent = null;

                    // Opening the page for the logged-in user sends flag 0 with no user_id. Any
                    // other user gets flag 1 plus their id. user_id must be non-null because
                    // equals is called on it.
                    if (Constants.loginMsg != null && user_id.equals(Constants.loginMsg.getUser_id())) {
                        intent = new Intent(mContext, MyMainPageActivity.class);
                        intent.putExtra("flag", 0);
                    } else {
                        intent = new Intent(mContext, MyMainPageActivity.class);
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", user_id);
                    }

                    holder.flag = 0;
                    mContext.startActivity(intent);
                }
            });

            holder.mPlayControlIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mMediaPlayer stays null until the player is created, so taps before the
                    // first load are ignored.
                    if (holder.mPlayView != null && holder.mPlayView.mMediaPlayer != null) {
                        // Pausing also brings back the header image and play button and hides the
                        // spinner and control bar. Resuming only swaps the icon and calls start(),
                        // leaving the cover hidden.
                        if (holder.mPlayView.isPlaying()) {
                            holder.mPlayControlIV.setImageResource(R.drawable.video_player_play);
                            holder.mPlayView.pause();
                            holder.mHeadPlayIv.setVisibility(View.VISIBLE);
                            holder.mHeadVideoIv.setVisibility(View.VISIBLE);
                            holder.mProgressBar.setVisibility(View.GONE);
                            holder.mControlRL.setVisibility(View.GONE);
                        } else {
                            holder.mPlayControlIV.setImageResource(R.drawable.video_player_pause);
                            holder.mPlayView.start();
                        }
                    }

                }
            });
        }
    }

    @Override
    public int getVisibleCardCount() {
        return super.getVisibleCardCount();
    }

    /**
     * Views of one card plus its playback flag. Instances are kept as the card's buyer_show_tag_1
     * tag and shared by all listeners bound to that card.
     */
    public static class Holder {
        RoundImageViewByXfermode mUserIV;
        ImageView mAvatarCircleIv;//头像旁边圆圈
        ImageView mAvatarIv;//头像右下方的小图标

        ImageView mHeadVideoIv;
        ImageView mHeadPlayIv;
        PlayViewWithControl mPlayView;
        ImageView mPlayControlIV;
        TextView mUserNickname;
        TextView mCommentTv;
        TextView mSnTv;
        /**
         * 0 means no video loaded yet, and 1 is set right after reset(url). 2 is checked by the
         * play handler and means seek to 0 before starting.
         */
        int flag;
        FrameLayout mCardFrl;


        ImageView mFullScreenIv;
        TextView mNowTime;
        TextView mTotalTime;
        SeekBar mSeekBar;

        ProgressBar mProgressBar;
        RelativeLayout mControlRL;
        TextView mPriceTv;
        TextView product_name;
        TextView mLookTV;

    }

    /**
     * Continue re-checks connectivity with ShowDoTools before doing anything; if there is no
     * network it only shows a toast. When connected, flag 0 loads the URL, counts the play and
     * sets flag to 1. Any other flag, including 2, resumes with start() and does not seek to 0
     * first. Cancel does nothing, and the frame that the play tap already showed stays visible.
     */
    private void showDialog(final String productId, final String videoUrl, final Holder holder, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("友情提醒");
        builder.setMessage(msg);
        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MobclickAgent.onEvent(mContext, "play_product_video");
                boolean ifconnectnet = ShowDoTools.isConnectionNetWork(mContext);
                if (ifconnectnet) {
                    if (holder.flag == 0) {
                        holder.mPlayView.reset(videoUrl);
                        holder.mHeadPlayIv.setVisibility(View.INVISIBLE);
                        holder.mHeadVideoIv.setVisibility(View.INVISIBLE);
                        holder.mProgressBar.setVisibility(View.VISIBLE);
                        ShowHttpHelperNew.getInstance().normal_video_play_incr(productId);
                        holder.flag = 1;
                    } else {
                        holder.mHeadPlayIv.setVisibility(View.INVISIBLE);
                        holder.mHeadVideoIv.setVisibility(View.INVISIBLE);
                        holder.mPlayControlIV.setImageResource(R.drawable.video_player_pause);
                        holder.mPlayView.start();
                    }
                } else {
                    ShowDoTools.showTextToast(mContext, "没有可用网络");
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

}
