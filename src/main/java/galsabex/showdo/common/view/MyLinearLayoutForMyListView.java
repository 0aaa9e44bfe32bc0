/*
 * A LinearLayout that watches vertical finger movement to decide whether to take touches away from
 * its children. On DOWN it records the y position and clears flag. On MOVE it intercepts only when
 * the finger has drifted at most one pixel from that start. On UP it runs the click listener. Its
 * own onTouchEvent never consumes events, but it still calls performClick when an UP reaches it.
 */
package galsabex.showdo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 可以处理listview点击事件
 *
 */

public class MyLinearLayoutForMyListView extends LinearLayout {
    /**
     * Y position of the latest DOWN, the reference point for the drift check on each MOVE.
     */
    float _y = 0;

    /**
     * Value returned from onInterceptTouchEvent. It is reset on DOWN and UP and recomputed on
     * every MOVE.
     */
    boolean flag = false;


    public MyLinearLayoutForMyListView(Context context,
                                       AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                _y = event.getY();
                Log.i("MyLinearLayoutForMyListView", "onTouchEvent子ACTION_DOWN"
                );
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                Log.i("MyLinearLayoutForMyListView", "onTouchEvent子ACTION_UP");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("MyLinearLayoutForMyListView", "onTouchEvent子ACTION_MOVE"
                );
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, even after performClick has run on UP.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        float Ys = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("MyLinearLayoutForMyListView", "onInterceptTouchEvent子ACTION_DOWN");
                _y = ev.getY();
                flag = false;
                break;
            case MotionEvent.ACTION_UP:
                Log.i("MyLinearLayoutForMyListView", "onInterceptTouchEvent子ACTION_UP");
                System.out.println("onInterceptTouchEvent ACTION_UP");
                flag = false;
                // Fires the click listener for an UP seen while intercepting is being decided,
                // whatever flag held before.
                callOnClick();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("MyLinearLayoutForMyListView", "onInterceptTouchEvent子ACTION_MOVE");
                float now_y = ev.getY();
                Ys = now_y - _y;
                Log.i("测试测试", _y + ":" + now_y + ":" + Ys);
                // Example: with _y at 100, a move to 100.8 gives Ys 0.8, so flag is true and the
                // gesture is taken from the children. A move to 102 gives 2, so the children keep
                // it.
                if (Math.abs(Ys) > 1) {
                    flag = false;
                } else {
                    flag = true;
                }
                break;
            default:
                break;

        }
        return flag;
    }


}
