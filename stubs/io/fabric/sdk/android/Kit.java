// Stand-in for io.fabric.sdk.android.Kit (Fabric, not served by any Maven registry): one Fabric kit.
package io.fabric.sdk.android;

public abstract class Kit {

    public abstract String getIdentifier();
}
