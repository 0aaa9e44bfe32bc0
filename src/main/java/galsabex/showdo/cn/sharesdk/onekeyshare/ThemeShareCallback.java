/*
 * Callback handed a map from each platform to its share-data key/value map.
 */
package galsabex.showdo.cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public interface ThemeShareCallback {

    void doShare(HashMap<Platform, HashMap<String, Object>> shareData);

}
