/*
 * Click listener that forwards every click on its view to the activity's onMessageToggled method.
 */
package com.prinovik.activity;

import android.view.View;

class SettingNotifyMessageClick implements View.OnClickListener {

    final MeSettingNotifyActivity_ activity;

    SettingNotifyMessageClick(MeSettingNotifyActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View paramView) {
        this.activity.onMessageToggled();
    }

}
