/*
 * Click listener that forwards every click on its view to the activity's onDenytimeClicked method.
 */
package com.prinovik.activity;

import android.view.View;

class SettingNotifyDenytimeClick implements View.OnClickListener {

	final MeSettingNotifyActivity_ activity;

    SettingNotifyDenytimeClick(MeSettingNotifyActivity_ activity) {
        this.activity = activity;
    }
	@Override
	public void onClick(View paramView) {
    	this.activity.onDenytimeClicked();
    }
}
