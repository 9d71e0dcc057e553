/*
 * Click listener that only forwards a tap to askPrivate on the answer-view activity.
 */
package com.prinovik.activity;

import android.view.View;

class ViewOtherListener implements View.OnClickListener {
    final PaopaoAnswerViewActivity_ activity;

    ViewOtherListener(PaopaoAnswerViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.askPrivate();
    }
}
