/*
 * Click handler on the hand-password settings screen that calls openSetup; the pressed view is
 * ignored and no state is kept.
 */
package com.prinovik.activity;

import android.view.View;

class HandPasswdSetupClickListener implements View.OnClickListener {
    final MeHandPasswdActivity_ activity;

    HandPasswdSetupClickListener(MeHandPasswdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openSetup();
    }
}
