/*
 * Click listener that forwards a tap to onCloseClick on the answer-view activity.
 */
package com.prinovik.activity;

import android.view.View;

class ViewNextListener implements View.OnClickListener {
    final PaopaoAnswerViewActivity_ activity;

    ViewNextListener(PaopaoAnswerViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCloseClick();
    }
}
