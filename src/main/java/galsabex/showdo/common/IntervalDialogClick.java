/*
 * Wraps a DialogInterface click listener so that presses closer together than
 * Constants.button_jiange milliseconds reach it only once, and reports presses to a dialog
 * analytics aspect. onClick builds a join point from the dialog and the boxed button index, runs
 * the interval check, and hands the point to the aspect in a finally block, so dropped or throwing
 * presses are reported too.
 */
package galsabex.showdo.common;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.runtime.DialogOnClickAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class IntervalDialogClick implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private DialogInterface.OnClickListener listener;
    long lastClick;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("IntervalDialogClick.java", IntervalDialogClick.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.common.IntervalDialogClick",
                "android.content.DialogInterface:int", "dialogInterface:i", "", "void"), 19);
    }

    public IntervalDialogClick(DialogInterface.OnClickListener l) {
        listener = l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, dialog, Conversions.intObject(which));
            try {
                // 防止连续点击
                if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
                    listener.onClick(dialog, which);
                    // The timestamp is taken after the listener returns; if the listener throws,
                    // lastClick keeps its old value and the next press is forwarded.
                    lastClick = System.currentTimeMillis();
                }
            } finally {
                // 点击统计埋点
                DialogOnClickAspectj.aspectOf().onClickAOP(point);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
