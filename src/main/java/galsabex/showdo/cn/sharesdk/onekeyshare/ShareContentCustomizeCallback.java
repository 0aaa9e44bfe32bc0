/*
 * Callback handed a Platform and its ShareParams, which implementers may modify.
 */
package galsabex.showdo.cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
