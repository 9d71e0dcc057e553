/*
 * Click listener that forwards every click on its view to the activity's onFansToggled method.
 */
package com.prinovik.activity;

import android.view.View;

class SettingNotifyFansClick implements View.OnClickListener {

    final MeSettingNotifyActivity_ activity;

    SettingNotifyFansClick(MeSettingNotifyActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View paramView) {
        this.activity.onFansToggled();
    }

}
