// Stand-in for io.fabric.sdk.android.Fabric (Fabric, not served by any Maven registry): starts the kits
// once, which here only logs them. It sends no report anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static Fabric singleton;

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            for (Kit kit : kits) {
                Log.i("app_log", "Fabric stand-in: kit " + kit.getIdentifier());
            }
        }
        return singleton;
    }
}
