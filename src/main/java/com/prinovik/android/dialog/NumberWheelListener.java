package com.prinovik.android.dialog;

import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

/**
 * Copies each new 0-based wheel position into NumberWheelDialog.selectedIndex, which getValue and
 * initViews read afterward.
 */
class NumberWheelListener implements OnWheelChangedListener {
	final NumberWheelDialog owner;

	NumberWheelListener(NumberWheelDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged(WheelView wheelview, int oldValue, int newValue) {
		owner.selectedIndex = newValue;
	}
}
