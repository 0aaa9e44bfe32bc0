// Stand-in for com.tencent.tauth.IUiListener (QQ connect SDK, not served by any Maven registry): the
// answer of a QQ sign-in or share.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
