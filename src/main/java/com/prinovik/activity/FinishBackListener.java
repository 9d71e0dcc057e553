/*
 * Left title button handler on the answer-finish screen, calling its titile_bt_left method with no
 * arguments.
 */
package com.prinovik.activity;

import android.view.View;

class FinishBackListener implements View.OnClickListener {
    final PaopaoAnswerFinishActivity_ activity;

    FinishBackListener(PaopaoAnswerFinishActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.titile_bt_left();
    }
}
