// Stand-in for cn.sharesdk.framework.Platform (ShareSDK, not served by any Maven registry): one share or
// sign-in platform. No platform app is on this device, so no account is ever signed in to remove.
package cn.sharesdk.framework;

import android.content.Context;

/**
 * removeAccount does nothing here, unlike ShareSDK's, which clears the stored authorization.
 */
public abstract class Platform {

    protected Platform(Context context) {
    }

    public abstract String getName();

    /** Forgets the signed-in account (the flag is for removing cookies too); none is kept here. */
    public void removeAccount(boolean removeCookie) {
    }

    /** The values of one share. */
    public static class ShareParams {
    }
}
