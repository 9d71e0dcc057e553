/*
 * A value change listener tied to a TextWheelDialog. Its single callback has an empty body, so a
 * wheel moving from one value to another triggers nothing here.
 */
package com.prinovik.android.dialog;

import com.prinovik.spinnerwheel.AbstractWheel;
import com.prinovik.spinnerwheel.OnWheelChangedListener;

/**
 * Wheel value change listener; ignores changes.
 */
class WheelValueChangeListener implements OnWheelChangedListener {
	final TextWheelDialog outer;

	WheelValueChangeListener(TextWheelDialog textWheelDialog) {
		outer = textWheelDialog;
	}

	@Override
	public void onValueChanged(AbstractWheel wheel, int oldValue, int newValue) {
	}
}
