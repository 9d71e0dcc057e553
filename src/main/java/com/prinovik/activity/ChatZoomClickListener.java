/*
 * Click handler that sends the zoom activity back through goBack, whatever view was clicked.
 */
package com.prinovik.activity;

import android.view.View;

class ChatZoomClickListener implements View.OnClickListener {
	final ChatZoomImageActivity_ activity;

	ChatZoomClickListener(ChatZoomImageActivity_ activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.goBack();
	}

}
