// Stand-in for part of the SensorsData Android runtime aspects (com.sensorsdata.analytics.android.runtime),
// which no Maven registry serves: shared helpers of the aspect stand-ins in this package.
package com.sensorsdata.analytics.android.runtime;

import android.util.Log;

import org.aspectj.lang.JoinPoint;

/**
 * Reads the arguments of a join point and hands reporting failures to the log, so analytics
 * never breaks the woven code that called it.
 */
final class AspectReport {

    private AspectReport() {
    }

    /** The argument at index, or null when the join point has fewer arguments. */
    static Object arg(JoinPoint joinPoint, int index) {
        if (joinPoint == null) {
            return null;
        }
        Object[] args = joinPoint.getArgs();
        if (args == null || index >= args.length) {
            return null;
        }
        return args[index];
    }

    /** The first argument of the given type, or null. */
    static <T> T firstArg(JoinPoint joinPoint, Class<T> type) {
        if (joinPoint == null || joinPoint.getArgs() == null) {
            return null;
        }
        for (Object o : joinPoint.getArgs()) {
            if (type.isInstance(o)) {
                return type.cast(o);
            }
        }
        return null;
    }

    static void failed(String what, Throwable t) {
        Log.i("app_log", "SensorsData " + what + " not reported: " + t);
    }
}
