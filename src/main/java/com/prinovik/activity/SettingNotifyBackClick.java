/*
 * Click listener that forwards every click on its view to the activity's onBackClicked method.
 */
package com.prinovik.activity;

import android.view.View;

class SettingNotifyBackClick implements View.OnClickListener {

	final MeSettingNotifyActivity_ activity;

    SettingNotifyBackClick(MeSettingNotifyActivity_ activity) {
        this.activity = activity;
    }
	@Override
	public void onClick(View paramView) {
    	this.activity.onBackClicked();
    }
}
