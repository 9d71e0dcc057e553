/*
 * Sends every click, whichever view was clicked, to PaopaoAnswerSecretActivity_.bt_next.
 */
package com.prinovik.activity;

import android.view.View;

class SecretNextListener implements View.OnClickListener {
    final PaopaoAnswerSecretActivity_ activity;

    SecretNextListener(PaopaoAnswerSecretActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bt_next();
    }
}
