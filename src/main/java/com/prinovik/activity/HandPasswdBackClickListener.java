/*
 * Back button handler on the hand-password settings screen; it calls close and ignores which view
 * was pressed.
 */
package com.prinovik.activity;

import android.view.View;

class HandPasswdBackClickListener implements View.OnClickListener {
    final MeHandPasswdActivity_ activity;

    HandPasswdBackClickListener(MeHandPasswdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.close();
    }
}
