// Stand-in for the QQ connect SDK (not served): the answer to a login or share request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
