/*
 * Switches the near screen to view mode 2, which NearUserItemClickListener serves from the list
 * adapter. The mode is saved under near_show_mode and a refresh starts. The mode popup closes on
 * every change.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class NearShowMode2CheckListener implements CompoundButton.OnCheckedChangeListener {
	final NearActivityNew activity;
	private final RadioButton button;

	NearShowMode2CheckListener(NearActivityNew activity, RadioButton button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (button.isChecked()) {
			activity.viewMode = 2;			
			activity.prefs.setInt("near_show_mode", activity.viewMode);
			activity.refreshView.setRefreshing();
		}

		if (activity.modePopup != null) {
			activity.modePopup.dismiss();
			activity.modePopup = null;
		}
	}
}
