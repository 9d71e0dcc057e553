/*
 * Runnable whose only action is to call the activity's stopRecording.
 */
package com.prinovik.activity;

class ChatInitRunnable implements Runnable {
    final ChatActivity activity;

    ChatInitRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopRecording();
    }
}
