/*
 * Binds one share-management row. It casts the passed holder to this class and fills its views
 * from a ListBean. The cover goes through Universal Image Loader; the counters and the publish day
 * are set as text, and the two badges are shown or hidden from the lock flag and status.
 */
package galsabex.showdo.sharemanage.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import galsabex.showdo.sharemanage.IViewHolder;
import galsabex.showdo.sharemanage.model.ShareManageMsg;

/**
 * 分享管理列表一行的控件，由 ShareManageAdapter 填入
 */
public class SharaManageViewHolder implements IViewHolder<ShareManageMsg.ListBean> {
    /**
     * These fields are public and never set in this class. Whoever creates the holder must assign
     * them from the row layout before setData runs, or binding throws.
     */
    public ImageView mShareImage;
    public TextView mShareName;
    public TextView mShareZhuanfa;
    public TextView mShareXihuan;
    public TextView mShareBofang;
    public TextView mSharePinglun;
    public TextView mShareRiqi;
    public ImageView mForbidIv;
    public ImageView mShenqingjiejinzhongIv;

    @Override
    public void setData(Context context, ShareManageMsg.ListBean msg, IViewHolder holder) {
        // Writes to the passed holder, not to this, so one instance can bind any row's holder. A
        // holder of another class fails this cast.
        SharaManageViewHolder h = (SharaManageViewHolder) holder;
        ImageLoader.getInstance().displayImage(msg.getNormal_video_head_image(), h.mShareImage);
        h.mShareName.setText(msg.getNormal_video_title());
        h.mShareZhuanfa.setText("转发 " + msg.getForward_count());
        h.mShareXihuan.setText("喜欢 " + msg.getFaved_count());
        h.mShareBofang.setText("播放 " + msg.getVideo_play_count());
        h.mSharePinglun.setText("评论 " + msg.getComment_count());
        // publish_date 为秒
        h.mShareRiqi.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(msg.getPublish_date() * 1000L)));
        // 被锁定的显示禁售标记，状态 "4" 为申请解禁中
        h.mForbidIv.setVisibility(msg.getIs_locking() == 1 ? View.VISIBLE : View.GONE);
        // Both badges are set on every bind. If a holder is reused, a badge left from the previous
        // row is hidden again.
        h.mShenqingjiejinzhongIv.setVisibility("4".equals(msg.getStatus()) ? View.VISIBLE : View.GONE);
    }
}
