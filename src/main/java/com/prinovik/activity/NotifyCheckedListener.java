/*
 * Reacts to the deny-time switch in MeSettingNotifyActivity. It saves the switch state under
 * "denytime", opens MeSettingDenytimeActivity_ with request code 9001 when the switch is turned
 * on, and refreshes the summary text.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;

import com.prinovik.android.utils.ActivityNavigator;

class NotifyCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final MeSettingNotifyActivity activity;

	NotifyCheckedListener(MeSettingNotifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// The saved value is read from denytimeBox rather than from the checked argument.
		activity.settings.setBoolean("denytime", activity.denytimeBox.isChecked());
		if (checked) {
			ActivityNavigator.startForResult(activity, MeSettingDenytimeActivity_.class, 9001);
		}
		activity.refreshDenytimeText();
	}
}
