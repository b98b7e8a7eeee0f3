// Stand-in for Umeng's OnGetOaidListener: receives the (always empty) OAID.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {

    void onGetOaid(String oaid);
}
