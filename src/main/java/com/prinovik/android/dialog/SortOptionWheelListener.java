package com.prinovik.android.dialog;

import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

/**
 * Writes each new 0-based wheel position into SortOptionDialog.selectedIndex, which
 * getSelectedOrder later maps to a sort key.
 */
class SortOptionWheelListener implements OnWheelChangedListener {
	final SortOptionDialog owner;

	SortOptionWheelListener(SortOptionDialog sortOptionDialog) {
		owner = sortOptionDialog;
	}

	@Override
	public void onChanged(WheelView wheelview, int oldValue, int newValue) {
		owner.selectedIndex = newValue;
	}
}
