/*
 * Click listener that forwards every click on its view to the activity's onSoundToggled method.
 */
package com.prinovik.activity;

import android.view.View;

class SettingNotifySoundClick implements View.OnClickListener {

    final MeSettingNotifyActivity_ activity;

    SettingNotifySoundClick(MeSettingNotifyActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View paramView) {
        this.activity.onSoundToggled();
    }

}
