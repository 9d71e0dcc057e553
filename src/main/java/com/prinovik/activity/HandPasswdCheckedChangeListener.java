/*
 * Switch handler on the hand-password settings screen that first writes the new state, then
 * applies one visibility to two views.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Stores the lock switch under "hand_passwd" and shows the setup row only while it is on.
 */
class HandPasswdCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MeHandPasswdActivity activity;

    HandPasswdCheckedChangeListener(MeHandPasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.userPrefs.setBoolean("hand_passwd", checked);
        // GONE rather than INVISIBLE, so the hidden row and line take no space in the layout.
        int visibility = checked ? View.VISIBLE : View.GONE;
        activity.handLayout.setVisibility(visibility);
        activity.goneLine.setVisibility(visibility);
    }
}
