/*
 * Reacts to the time sort radio button. When it becomes checked, the filter is tagged "time",
 * saved as JSON under nearfilter_object, and a refresh starts. The sort popup closes on every
 * change.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.gson.Gson;

class NearFilterTimeCheckListener implements CompoundButton.OnCheckedChangeListener {
	final NearActivityNew activity;
	private final RadioButton button;

	NearFilterTimeCheckListener(NearActivityNew activity, RadioButton button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// This also runs when the button is being unchecked, so its own checked state decides
		// whether to act.
		if (button.isChecked()) {
			activity.filter.title = "time";
			
			// 保存筛选条件到本地
			Gson g = new Gson();
			final String filterSerialized = g.toJson(activity.filter);
			activity.prefs.setString("nearfilter_object",filterSerialized);
			
			activity.refreshView.setRefreshing(); 
		}

		if (activity.sortPopup != null) {
			activity.sortPopup.dismiss();
			activity.sortPopup = null;
		}
	}
}
