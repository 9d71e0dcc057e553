/*
 * Sends every click, whichever view was clicked, to
 * PaopaoAnswerSecretActivity_.btn_paopao_answer_secret.
 */
package com.prinovik.activity;

import android.view.View;

class SecretClickListener implements View.OnClickListener {
    final PaopaoAnswerSecretActivity_ activity;

    SecretClickListener(PaopaoAnswerSecretActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.btn_paopao_answer_secret();
    }
}
