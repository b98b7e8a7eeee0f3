// Stand-in for Umeng's MobclickAgent: no analytics service here; page events record nothing.
package com.umeng.analytics;

public class MobclickAgent {

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }
}
