/*
 * Opens BigHeadActivity_ from the near screen, first dismissing the mode popup and nulling the
 * field so other listeners see it as closed.
 */
package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.ActivityNavigator;

class NearBigHeadClickListener implements View.OnClickListener {
	final NearActivityNew activity;
	
	NearBigHeadClickListener(NearActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.modePopup != null) {
			activity.modePopup.dismiss();
			activity.modePopup = null;
		}
		
		ActivityNavigator.start(activity, BigHeadActivity_.class);
	}
}
