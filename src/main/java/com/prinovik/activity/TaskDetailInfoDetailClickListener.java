/*
 * Sends every click, whichever view was clicked, to
 * PaopaoTaskDetailInfoActivity_.onClickPlaceholder on that activity.
 */
package com.prinovik.activity;

import android.view.View;

class TaskDetailInfoDetailClickListener implements View.OnClickListener {
    final PaopaoTaskDetailInfoActivity_ activity;

    TaskDetailInfoDetailClickListener(PaopaoTaskDetailInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClickPlaceholder();
    }
}
