// Stand-in for the QQ SDK's UiError: the sign-in error type (never created here).
package com.tencent.tauth;

public class UiError {
}
