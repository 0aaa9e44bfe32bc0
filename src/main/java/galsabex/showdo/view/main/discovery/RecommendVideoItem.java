/*
 * Wraps one list entry so a visibility-tracking list can measure how much of its view shows and
 * react when it becomes active. getVisibilityPercents turns the view's locally visible rectangle
 * into a 0–100 value, using the two private helpers to tell a top clip from a bottom clip. When
 * the item is activated, setActive checks for a player view, connectivity, Wi-Fi and the
 * "play_video_tag" preference. Only then does it post a message to the supplied handler, carrying
 * the video id, numeric type and list position with what = 1. Only data of the VideoBean type
 * sends anything.
 */
package galsabex.showdo.view.main.discovery;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.volokh.danylo.visibility_utils.items.ListItem;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.normal.bean.NormalDetailMsg;
import galsabex.showdo.view.main.discovery.bean.HomeRecommendNewMsg;

/**
 * 用于自动播放item
 */
public class RecommendVideoItem<T> implements ListItem {
    /**
     * Reused on every call and overwritten by getLocalVisibleRect, so it holds only the last
     * measurement.
     */
    private final Rect mCurrentViewRect = new Rect();
    T data;
    private Handler handler;
    private Context context;

    public RecommendVideoItem(T data, Handler handler, Context context) {
        this.data = data;
        this.handler = handler;
        this.context = context;
    }

    public T getData() {
        return data;
    }

    /**
     * 该方法用于评估item在屏幕中的可见性。 它必须返回一个可见性百分比<0 - 100>
     */
    @Override
    public int getVisibilityPercents(View view) {
        int percents = 100;
        // Fills the rectangle in the view's own coordinates. A top above 0 means the upper part is
        // clipped, and a bottom below the height means the lower part is clipped.
        view.getLocalVisibleRect(mCurrentViewRect);
        final int height = view.getHeight();
        // Example with height 400: top 100 gives (400-100)*100/400 = 75. Bottom 300 with top 0
        // gives 300*100/400 = 75. Top 0 and bottom 400 keeps 100. Integer division rounds down.
        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            percents = mCurrentViewRect.bottom * 100 / height;
        }
        return percents;
    }

    /**
     * 此方法通知项目已被视为“活动”。
     * 当内部算法确定item视图的可见百分比超过某个阈值时调用此方法。
     */
    @Override
    public void setActive(View view, int newActiveViewPosition) {
        Log.i("---------------","========"+newActiveViewPosition);
        // A null result, such as for a layout without this player, means nothing happens.
        final StandardGSYVideoPlayer id_dynamic_player = (StandardGSYVideoPlayer) view.findViewById(R.id.id_dynamic_player);
        //播放控制
        if (id_dynamic_player != null) {
            boolean netWork = Utils.isConnectionNetWork(context);
            boolean wifi = Utils.isConnectWifi(context);
            // Both must hold, so auto-play needs a connection that is Wi-Fi, not mobile data.
            if(netWork && wifi) {
                // Defaults to true, so auto-play stays on unless false was saved under this key.
                boolean play_video_tag = ShowDoApplication.getPreferences().getBooleanValue("play_video_tag", true);
                // 只有wifi状态下才自动播放视频
                if (play_video_tag) {
                    if (id_dynamic_player.getVisibility() == View.VISIBLE) {
                        Message msg = new Message();
                        if (data instanceof HomeRecommendNewMsg.ListBean.VideoBean) {
                            HomeRecommendNewMsg.ListBean.VideoBean videoBean = (HomeRecommendNewMsg.ListBean.VideoBean) data;
                            msg.obj = videoBean.getVideo_id();
                            // type must be a decimal integer string; anything else throws
                            // NumberFormatException before the message is sent.
                            msg.arg1 = Integer.parseInt(videoBean.getType());
                            msg.arg2 = newActiveViewPosition;
                            msg.what = 1;
                            handler.sendMessage(msg);
                        } else if (data instanceof NormalDetailMsg.ListBean) {
                            //暂不存在该逻辑
                        }
                    }
                }
            }
        }
    }

    /**
     * 此方法通知项目已被视为“非活动”。
     * 当内部算法确定item视图的可见百分比小于某个阈值时调用此方法。
     */
    @Override
    public void deactivate(View currentView, int position) {

    }


    /**
     * A bottom of 0 is excluded, so a view with nothing visible is not treated as bottom-clipped.
     */
    private boolean viewIsPartiallyHiddenBottom(int viewHeight) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < viewHeight;
    }

    /**
     * Checked before the bottom case, so a view clipped at both ends is measured from the top.
     */
    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

}
