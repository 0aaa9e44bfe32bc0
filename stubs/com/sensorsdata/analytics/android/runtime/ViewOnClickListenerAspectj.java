// Stand-in for com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj (SensorsData runtime
// aspects, not served by any Maven registry). The woven click handlers call it after their own body ran.
package com.sensorsdata.analytics.android.runtime;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.aspectj.lang.JoinPoint;

/**
 * After advice for View.OnClickListener.onClick, ButterKnife @OnClick methods and
 * View.OnLongClickListener.onLongClick. Clicks on a view are reported as $AppClick.
 */
public class ViewOnClickListenerAspectj {

    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    /** After onClick(View): reports the clicked view. */
    public void onViewClickAOP(JoinPoint joinPoint) {
        reportClick(AspectReport.firstArg(joinPoint, View.class));
    }

    /** After an @OnClick method: reports the view when the method took one. */
    public void onButterknifeClickAOP(JoinPoint joinPoint) {
        reportClick(AspectReport.firstArg(joinPoint, View.class));
    }

    /** After onLongClick(View): a long press is not a click, so nothing is reported. */
    public void onViewLongClickAOP(JoinPoint joinPoint) {
    }

    private void reportClick(View view) {
        if (view == null) {
            return;
        }
        try {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (RuntimeException e) {
            AspectReport.failed("click", e);
        }
    }
}
