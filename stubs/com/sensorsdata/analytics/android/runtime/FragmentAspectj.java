// Stand-in for com.sensorsdata.analytics.android.runtime.FragmentAspectj (SensorsData runtime aspects,
// not served by any Maven registry). Called by the woven Fragment onCreateView / onResume /
// setUserVisibleHint bodies.
package com.sensorsdata.analytics.android.runtime;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/** Advice for the page views of fragments. */
public class FragmentAspectj {

    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    /**
     * Around onCreateView(inflater, container, savedInstanceState): runs the fragment's own body
     * through the join point and returns the view it made, then tells SensorsData the view exists.
     */
    public Object fragmentOnCreateViewMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        Object result = joinPoint.proceed();
        if (result instanceof View) {
            Object saved = AspectReport.arg(joinPoint, 2);
            try {
                SensorsDataAutoTrackHelper.onFragmentViewCreated(joinPoint.getTarget(), (View) result,
                        saved instanceof Bundle ? (Bundle) saved : null);
            } catch (RuntimeException e) {
                AspectReport.failed("fragment view", e);
            }
        }
        return result;
    }

    /** After onResume(): reports the fragment's page view. */
    public void onResumeMethod(JoinPoint joinPoint) {
        if (joinPoint == null || joinPoint.getTarget() == null) {
            return;
        }
        try {
            SensorsDataAutoTrackHelper.trackFragmentResume(joinPoint.getTarget());
        } catch (RuntimeException e) {
            AspectReport.failed("fragment resume", e);
        }
    }

    /** After setUserVisibleHint(boolean): reports the fragment becoming visible or hidden. */
    public void setUserVisibleHintMethod(JoinPoint joinPoint) {
        Object visible = AspectReport.arg(joinPoint, 0);
        if (joinPoint == null || joinPoint.getTarget() == null || !(visible instanceof Boolean)) {
            return;
        }
        try {
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(joinPoint.getTarget(), (Boolean) visible);
        } catch (RuntimeException e) {
            AspectReport.failed("fragment visibility", e);
        }
    }
}
