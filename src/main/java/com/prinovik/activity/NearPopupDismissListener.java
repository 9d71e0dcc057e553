/*
 * Popup dismiss listener for NearActivityNew that takes no action when the popup closes.
 */
package com.prinovik.activity;

import android.widget.PopupWindow;

class NearPopupDismissListener implements PopupWindow.OnDismissListener {
	final NearActivityNew activity;
	
	NearPopupDismissListener(NearActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}

}
