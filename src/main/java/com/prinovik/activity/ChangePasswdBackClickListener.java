/*
 * Click handler that hands the press to the password-change screen's onCancelClick, passing no
 * view or data along.
 */
package com.prinovik.activity;

import android.view.View;

class ChangePasswdBackClickListener implements View.OnClickListener {
    final MeChangePasswdActivity_ activity;

    ChangePasswdBackClickListener(MeChangePasswdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCancelClick();
    }
}
