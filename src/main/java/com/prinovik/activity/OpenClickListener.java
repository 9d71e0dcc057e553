/*
 * Routes every click to btn_paopao_answer_open on the PaopaoAnswerSecretActivity_ it keeps,
 * without reading the clicked view.
 */
package com.prinovik.activity;

import android.view.View;

class OpenClickListener implements View.OnClickListener {
    final PaopaoAnswerSecretActivity_ activity;

    OpenClickListener(PaopaoAnswerSecretActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.btn_paopao_answer_open();
    }
}
