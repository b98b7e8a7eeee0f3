// Stand-in for ByteDance's AppLog: no analytics service here; events record nothing.
package com.bytedance.applog;

public class AppLog {

    public static void onEventV3(String event) {
    }
}
