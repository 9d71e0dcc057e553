// Stand-in for Tencent's IUiListener: receives the answer of a QQ sign-in or profile request.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
