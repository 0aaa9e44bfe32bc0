/*
 * Shows a live countdown for one row of the SecKillListActivity list by posting itself as a
 * Runnable once a second. Each tick fetches the activity's adapter, reads the item at position
 * from adapter.datas, and computes the time left to the item's start or end, minus the activity's
 * getCount() offset. The time is formatted by Utils.getCountDown and shown in orange before the
 * start or in red before the end, then the next tick is posted. When the status is unknown or an
 * end countdown expires, the tick posts nothing further and asks the adapter to rebind the row.
 * The context must be a SecKillListActivity, and setPosition must be called before the first tick,
 * one second after construction.
 */
package galsabex.showdo.view.seckill.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.view.seckill.SecKillListActivity;
import galsabex.showdo.view.seckill.bean.SeckillListMsg;

public class TimeTextVeiw extends TextView implements Runnable {
    /**
     * Index into adapter.datas; it is used both to read the item and to notify the adapter, so it
     * must match the row the view is bound to.
     */
    private int position;
    /**
     * Remaining time; run recomputes it from the item on every tick, so a value set through
     * setTime lasts only until the next tick.
     */
    private long time;
    /**
     * True while countdown text is shown and false after hidecompent; isRun exposes it.
     */
    private boolean run = false;
    private String time_str;
    private SecKillListActivity activity;
    private SecKillListActivity.SeckillAdapter adapter;

    public TimeTextVeiw(Context context) {
        this(context, null);
    }

    public TimeTextVeiw(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTextVeiw(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This cast throws ClassCastException unless the view is inflated with the activity itself
        // as its context.
        activity = (SecKillListActivity) context;
        // Starts the tick chain; every later tick is posted by run itself, never by setTime or
        // setPosition.
        this.postDelayed(this, 1000);
    }

    public void setTime(long time) {
        this.time = time;
        // Applies the same getCount() offset that run subtracts, so both paths give the same
        // remaining time.
        this.time = this.time - activity.getCount();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    private void countTime() {
        time_str = Utils.getCountDown(time);
    }


    @Override
    public void run() {
        // The adapter is looked up on every tick and kept in the field because hidecompent relies
        // on it; run always sets it before calling hidecompent.
        adapter = activity.getAdapter();
        SeckillListMsg.ListBean item = adapter.datas.get(position);
        String status = item.getSpikeStatus();
        long now_time = item.getNow_time();
        String end_time = item.getActionEndTime();
        // Both times are parsed before the status is checked, so a bad time string throws even for
        // rows that would be hidden.
        long end_time_long = Long.parseLong(end_time);
        String start_time = item.getActionStartTime();
        long start_time_long = Long.parseLong(start_time);
        if (status != null) {
            if (status.equals("1") || status.equals("2")) {
                if (status.equals("1")) {
                    time = end_time_long - now_time - activity.getCount();
                } else {
                    time = start_time_long - now_time - activity.getCount();
                }
                // While time is positive the text shows the formatted time plus the label "结束" for
                // an end countdown or "开始" for a start countdown, and the next tick is posted.
                if (time > 0) {
                    run = true;
                    countTime();
                    if (status.equals("1")) {
                        setTextColor(getResources().getColor(R.color.red_1_10));
                        setText(time_str + " 结束 ");
                    } else {
                        setTextColor(getResources().getColor(R.color.orange));
                        setText(time_str + " 开始 ");
                    }
                    postDelayed(this, 1000);
                } else {
                    // Time has reached zero or less: an end countdown marks the item "3" and
                    // rebinds the row without posting another tick.
                    if (status.equals("1")) {
                        item.setSpikeStatus("3");
                        hidecompent();
                    } else {
                        // The start has been reached, so the item moves to "1". The local status
                        // is still "2", so this tick still shows the orange start label with a
                        // time of zero or less, and the next tick reads "1" and counts down to the
                        // end.
                        item.setSpikeStatus("1");
                        run = true;
                        countTime();
                        if (status.equals("1")) {
                            setTextColor(getResources().getColor(R.color.red_1_10));
                            setText(time_str + " 结束 ");
                        } else {
                            setTextColor(getResources().getColor(R.color.orange));
                            setText(time_str + " 开始 ");
                        }
                        postDelayed(this, 1000);
                    }
                }

            } else {
                // Any status other than "1" or "2" hides the row and ends the tick chain, because
                // no further callback is posted.
                hidecompent();
            }
        } else {
            hidecompent();
        }
    }


    /**
     * 隐藏组建
     */
    private void hidecompent() {
        // run is cleared, then notifyItemChanged rebinds the row. Because the condition uses ||,
        // the notify is skipped only while the list is both scrolling and computing layout, and a
        // null list skips it too.
        run = false;
        RecyclerView galsabex_common_data = activity.getGalsabex_common_data();
        if (galsabex_common_data != null) {
            if (galsabex_common_data.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !galsabex_common_data.isComputingLayout()) {
                adapter.notifyItemChanged(position);
            }
        }
    }
}
