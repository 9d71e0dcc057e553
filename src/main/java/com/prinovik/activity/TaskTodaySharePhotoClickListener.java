/*
 * Click listener that only forwards a tap to goToMePhotoTab on the PaopaoTaskTodayActivity_ it was
 * built with.
 */
package com.prinovik.activity;

import android.view.View;

class TaskTodaySharePhotoClickListener implements View.OnClickListener {
    final PaopaoTaskTodayActivity_ activity;

    TaskTodaySharePhotoClickListener(PaopaoTaskTodayActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goToMePhotoTab();
    }
}
