// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics, not served by any Maven registry): the
// crash-report kit; here it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Reports no crashes, unlike the Crashlytics kit.
 */
public class Crashlytics extends Kit {

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }
}
