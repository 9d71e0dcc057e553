/*
 * Sends every click, whichever view was clicked, to PaopaoAnswerSecretActivity_.titile_bt_left.
 */
package com.prinovik.activity;

import android.view.View;

class SecretBackListener implements View.OnClickListener {
    final PaopaoAnswerSecretActivity_ activity;

    SecretBackListener(PaopaoAnswerSecretActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.titile_bt_left();
    }
}
