/*
 * Click listener that forwards every click on its view to the activity's onDateInviteToggled
 * method.
 */
package com.prinovik.activity;

import android.view.View;

class SettingNotifyDateInviteClick implements View.OnClickListener {

	final MeSettingNotifyActivity_ activity;

    SettingNotifyDateInviteClick(MeSettingNotifyActivity_ activity) {
        this.activity = activity;
    }
	@Override
	public void onClick(View paramView) {
    	this.activity.onDateInviteToggled();
    }
}
