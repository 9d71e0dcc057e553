/*
 * Posts each step once, 16 ms after the call, through one static Handler on the main looper; a
 * step that needs another frame must request it again itself.
 */
package android.org.swift.util.view;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs animation steps on the main thread, one frame (16 ms) apart.
 */
final class FrameScheduler {
    private static final int FRAME_MILLIS = 16;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private FrameScheduler() {
    }

    static void requestAnimationFrame(Runnable step) {
        handler.postDelayed(step, FRAME_MILLIS);
    }
}
