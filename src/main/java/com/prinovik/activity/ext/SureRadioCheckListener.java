/*
 * A radio group listener that finds the newly checked button in PhotoSureActivity and passes it to
 * applyFilter.
 */
package com.prinovik.activity.ext;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 在PhotoSureActivity中加滤镜实现
 */
class SureRadioCheckListener implements RadioGroup.OnCheckedChangeListener {

	final PhotoSureActivity activity;

	SureRadioCheckListener(PhotoSureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The id is looked up across the whole activity; the view found must be a RadioButton, or
		// the cast throws ClassCastException.
		RadioButton rb = (RadioButton) activity.findViewById(checkedId);
		activity.applyFilter(rb);
	}

}
