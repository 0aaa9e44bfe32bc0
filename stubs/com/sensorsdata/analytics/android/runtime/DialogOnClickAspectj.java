// Stand-in for com.sensorsdata.analytics.android.runtime.DialogOnClickAspectj (SensorsData runtime
// aspects, not served by any Maven registry). Called by the woven DialogInterface.OnClickListener bodies.
package com.sensorsdata.analytics.android.runtime;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.aspectj.lang.JoinPoint;

/** After advice for DialogInterface.OnClickListener.onClick(dialog, which). */
public class DialogOnClickAspectj {

    private static final DialogOnClickAspectj INSTANCE = new DialogOnClickAspectj();

    public static DialogOnClickAspectj aspectOf() {
        return INSTANCE;
    }

    public void onClickAOP(JoinPoint joinPoint) {
        Object dialog = AspectReport.arg(joinPoint, 0);
        Object which = AspectReport.arg(joinPoint, 1);
        if (!(dialog instanceof DialogInterface) || !(which instanceof Integer)) {
            return;
        }
        try {
            SensorsDataAutoTrackHelper.trackDialog((DialogInterface) dialog, (Integer) which);
        } catch (RuntimeException e) {
            AspectReport.failed("dialog click", e);
        }
    }
}
