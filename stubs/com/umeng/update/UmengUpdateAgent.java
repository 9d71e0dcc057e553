// Stand-in for Umeng's update agent: every check finds no newer version.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A check answers the set listener with status 1 (no update) on the main thread; there is no
 * update server to ask, so there is never a version to offer or show.
 */
public class UmengUpdateAgent {
    private static final int NO_UPDATE = 1;
    private static UmengUpdateListener listener;

    /**
     * Ignored here, as are the next two; in Umeng this limits checks to Wi-Fi when true.
     */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateCheckConfig(boolean check) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** A check on start. */
    public static void update(Context context) {
        check();
    }

    /** A check the user asked for. */
    public static void forceUpdate(Context context) {
        check();
    }

    /** Never reached: no check finds an update to show. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    private static void check() {
        final UmengUpdateListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onUpdateReturned(NO_UPDATE, null);
            }
        });
    }
}
