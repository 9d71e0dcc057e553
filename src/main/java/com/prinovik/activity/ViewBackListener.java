/*
 * Click listener that only forwards a tap to onBackClick on the answer-view activity.
 */
package com.prinovik.activity;

import android.view.View;

class ViewBackListener implements View.OnClickListener {
    final PaopaoAnswerViewActivity_ activity;

    ViewBackListener(PaopaoAnswerViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
