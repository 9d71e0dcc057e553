/*
 * Click handler that passes a click on its view to the join activity's onBackClick.
 */
package com.prinovik.activity;

import android.view.View;

class JoinClickListener implements View.OnClickListener{

	final MiyueJoinActivity_ activity;
	JoinClickListener(MiyueJoinActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}

}
