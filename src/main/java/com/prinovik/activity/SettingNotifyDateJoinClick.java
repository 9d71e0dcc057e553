/*
 * Click listener that forwards every click on its view to the activity's onDateJoinToggled method.
 */
package com.prinovik.activity;

import android.view.View;

class SettingNotifyDateJoinClick implements View.OnClickListener {

    final MeSettingNotifyActivity_ activity;

    SettingNotifyDateJoinClick(MeSettingNotifyActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View paramView) {
        this.activity.onDateJoinToggled();
    }

}
