// Stand-in for com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj
// (SensorsData runtime aspects, not served by any Maven registry). Called by the woven item listeners.
package com.sensorsdata.analytics.android.runtime;

import org.aspectj.lang.JoinPoint;

/** Advice for AdapterView item listeners. */
public class AdapterViewOnItemClickListenerAspectj {

    private static final AdapterViewOnItemClickListenerAspectj INSTANCE = new AdapterViewOnItemClickListenerAspectj();

    public static AdapterViewOnItemClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    /** Before onItemLongClick: a long press is not an item click, so nothing is reported. */
    public void onItemLongClickMethod(JoinPoint joinPoint) {
    }
}
