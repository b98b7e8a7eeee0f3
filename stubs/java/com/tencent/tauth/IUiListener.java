// Stand-in for the QQ SDK's IUiListener: the sign-in result callbacks (never called here).
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
