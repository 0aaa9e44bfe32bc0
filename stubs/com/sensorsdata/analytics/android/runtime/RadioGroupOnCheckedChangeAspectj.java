// Stand-in for com.sensorsdata.analytics.android.runtime.RadioGroupOnCheckedChangeAspectj (SensorsData
// runtime aspects, not served by any Maven registry). Called by the woven onCheckedChanged bodies.
package com.sensorsdata.analytics.android.runtime;

import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.aspectj.lang.JoinPoint;

/** After advice for RadioGroup.OnCheckedChangeListener.onCheckedChanged(group, checkedId). */
public class RadioGroupOnCheckedChangeAspectj {

    private static final RadioGroupOnCheckedChangeAspectj INSTANCE = new RadioGroupOnCheckedChangeAspectj();

    public static RadioGroupOnCheckedChangeAspectj aspectOf() {
        return INSTANCE;
    }

    public void onCheckedChangedAOP(JoinPoint joinPoint) {
        Object group = AspectReport.arg(joinPoint, 0);
        Object checkedId = AspectReport.arg(joinPoint, 1);
        if (!(group instanceof RadioGroup) || !(checkedId instanceof Integer)) {
            return;
        }
        try {
            SensorsDataAutoTrackHelper.trackRadioGroup((RadioGroup) group, (Integer) checkedId);
        } catch (RuntimeException e) {
            AspectReport.failed("radio group", e);
        }
    }
}
