/*
 * A scroll listener tied to a TextWheelDialog. Both callbacks have empty bodies, so registering it
 * has no effect when a wheel's scrolling starts or stops.
 */
package com.prinovik.android.dialog;

import com.prinovik.spinnerwheel.AbstractWheel;
import com.prinovik.spinnerwheel.OnWheelScrollListener;

/**
 * Wheel scroll listener; ignores scroll start and finish.
 */
class WheelScrollStateListener implements OnWheelScrollListener {
	final TextWheelDialog outer;

	WheelScrollStateListener(TextWheelDialog textWheelDialog) {
		outer = textWheelDialog;
	}

	@Override
	public void onScrollingFinished(AbstractWheel wheel) {
	}

	@Override
	public void onScrollingStarted(AbstractWheel wheel) {
	}
}
