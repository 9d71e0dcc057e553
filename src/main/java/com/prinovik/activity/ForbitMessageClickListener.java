/*
 * Click handler that forwards every click on its view to the activity's submit method.
 */
package com.prinovik.activity;

import android.view.View;

class ForbitMessageClickListener implements View.OnClickListener {
	final ForbitMessage_ activity;

	ForbitMessageClickListener(ForbitMessage_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
