/*
 * A CountDownTimer whose constructor picks the mode. Given a TextView, it counts down on that view
 * and puts the given text back at the end. Given a Handler, it only posts message 50 when the time
 * runs out.
 */
package galsabex.showdo.common.tool;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * Two uses: the verification-code button ("60秒后重发", disabled until the time is up, then its
 * text comes back), and the cart's quantity change, sent as message 50 (arg1 = row) once the
 * taps have paused for the whole time.
 */
public class ShowCountDownTimer extends CountDownTimer {

    private TextView textView;
    private String text;
    private Handler handler;
    private int position;

    public ShowCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, String text) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = text;
    }

    public ShowCountDownTimer(long millisInFuture, long countDownInterval, Handler handler) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
    }

    /** Restarts the wait for the row at position. */
    public void productCountStart(int position) {
        this.position = position;
        // Cancelling first restarts the full wait on every tap. A tap on another row before the
        // end replaces the position, so only the last row is posted.
        cancel();
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            textView.setEnabled(false);
            // E.g. 59999 ms left shows 59.
            textView.setText(millisUntilFinished / 1000 + "秒后重发");
        }
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            textView.setEnabled(true);
            textView.setText(text);
        }
        if (handler != null) {
            // arg1 carries the row set by productCountStart; it stays 0 if only start() was
            // called.
            Message msg = new Message();
            msg.what = 50;
            msg.arg1 = position;
            handler.sendMessage(msg);
        }
    }
}
