/*
 * Click listener that forwards every click on its view to the activity's onSysToggled method.
 */
package com.prinovik.activity;

import android.view.View;

class SettingNotifySysClick implements View.OnClickListener {

    final MeSettingNotifyActivity_ activity;

    SettingNotifySysClick(MeSettingNotifyActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View paramView) {
        this.activity.onSysToggled();
    }

}
