// Stand-in for com.tencent.connect.share.QzoneShare (QQ connect SDK, not served by any Maven registry):
// the Bundle keys of a Qzone share, the same names as the QQ share (the app's ShareUtil writes them
// by hand).
package com.tencent.connect.share;

public class QzoneShare {

    public static final String SHARE_TO_QQ_KEY_TYPE = QQShare.SHARE_TO_QQ_KEY_TYPE;
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
    public static final String SHARE_TO_QQ_TITLE = QQShare.SHARE_TO_QQ_TITLE;
    public static final String SHARE_TO_QQ_SUMMARY = QQShare.SHARE_TO_QQ_SUMMARY;
    public static final String SHARE_TO_QQ_TARGET_URL = QQShare.SHARE_TO_QQ_TARGET_URL;
    public static final String SHARE_TO_QQ_IMAGE_URL = QQShare.SHARE_TO_QQ_IMAGE_URL;
}
