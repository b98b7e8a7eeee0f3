// Stand-in for the QQ SDK's Tencent: there is no QQ sign-in here, so no result is ever handled.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
