/*
 * Mirrors the end-hour wheel into endText by using the wheel's new index to look up hourLabels, so
 * every wheel index must exist in that array.
 */
package com.prinovik.activity;

import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

class DenytimeEndWheelListener implements OnWheelChangedListener {
	final MeSettingDenytimeActivity activity;

	DenytimeEndWheelListener(MeSettingDenytimeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		activity.endText.setText(activity.hourLabels[newValue]);
	}
}
