/*
 * Click handler that calls the password-change screen's onSubmitClick; the clicked view is ignored
 * and the screen does the work.
 */
package com.prinovik.activity;

import android.view.View;

class ChangePasswdSubmitClickListener implements View.OnClickListener {
    final MeChangePasswdActivity_ activity;

    ChangePasswdSubmitClickListener(MeChangePasswdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick();
    }
}
