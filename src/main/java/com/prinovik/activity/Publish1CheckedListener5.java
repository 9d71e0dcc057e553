/*
 * Calls the publish activity's selectTravel on every change of checked state, both checking and
 * unchecking, whichever button fired.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;

class Publish1CheckedListener5 implements android.widget.CompoundButton.OnCheckedChangeListener {

	final MiyuePublish1Activity_ activity;
	Publish1CheckedListener5(MiyuePublish1Activity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		activity.selectTravel();
		
	}

}
