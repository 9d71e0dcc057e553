/*
 * Mirrors the start-hour wheel into beginText by using the wheel's new index to look up
 * hourLabels, so every wheel index must exist there.
 */
package com.prinovik.activity;

import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

class DenytimeStartWheelListener implements OnWheelChangedListener {
	final MeSettingDenytimeActivity activity;

	DenytimeStartWheelListener(MeSettingDenytimeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		activity.beginText.setText(activity.hourLabels[newValue]);
	}
}
