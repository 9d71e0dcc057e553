/*
 * Click listener that forwards every click on its view to the activity's onShakeToggled method.
 */
package com.prinovik.activity;

import android.view.View;

class SettingNotifyShakeClick implements View.OnClickListener {

    final MeSettingNotifyActivity_ activity;

    SettingNotifyShakeClick(MeSettingNotifyActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View paramView) {
        this.activity.onShakeToggled();
    }

}
