/*
 * Polls the recorder amplitude, updates the volume icon and schedules activity.amplitudePoller
 * again on the main handler.
 */
package com.prinovik.activity;

class ChatAmplitudeRunnable implements Runnable {
    final ChatActivity activity;

    ChatAmplitudeRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        double amp = activity.voiceRecorder.getAmplitude();
        activity.updateVolumeIcon(amp);
        // Each run schedules amplitudePoller 300 ms later, so polling continues as long as that
        // chain stays queued on mainHandler.
        activity.mainHandler.postDelayed(activity.amplitudePoller, 300);
    }
}
