/*
 * Guards a View click listener against rapid repeat taps. onClick forwards to the wrapped listener
 * only when more than Constants.button_jiange milliseconds have passed since the last forwarded
 * click. In a finally block it then passes a join point for the call to an analytics aspect, so
 * taps dropped by the check, or whose listener throws, are reported too.
 */
package galsabex.showdo.common;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IntervalClick implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    View.OnClickListener clickListener;
    long lastClick;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("IntervalClick.java", IntervalClick.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.common.IntervalClick", "android.view.View", "view",
                "", "void"), 17);
    }

    public IntervalClick(View.OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            try {
                // 防止连续点击
                if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
                    clickListener.onClick(v);
                    lastClick = System.currentTimeMillis();
                }
            } finally {
                // 点击统计埋点
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, without declaring them: the cast to
     * T is erased, and the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
