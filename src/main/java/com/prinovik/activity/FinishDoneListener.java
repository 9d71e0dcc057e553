/*
 * Click handler on the answer-finish screen that calls its btn_paopao_answer_finish method,
 * ignoring the clicked view.
 */
package com.prinovik.activity;

import android.view.View;

class FinishDoneListener implements View.OnClickListener {
    final PaopaoAnswerFinishActivity_ activity;

    FinishDoneListener(PaopaoAnswerFinishActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.btn_paopao_answer_finish();
    }
}
