// Stand-in for Umeng analytics' MobclickAgent: the app's sessions and events are accepted and recorded nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    /**
     * Every method in this class has an empty body, while Umeng's agent records sessions and
     * events and sends them to its servers.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
    }

    public static void setSessionContinueMillis(long millis) {
    }
}
