package com.prinovik.activity;

import android.view.View;

/**
 * Button handler that hides the advertisement view.
 */
class MiyueActivityClickListener2 implements View.OnClickListener {

	final MiyueActivity_ activity;
	MiyueActivityClickListener2(MiyueActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.hideAd();

	}

}
