/*
 * Click listener that passes a tap to the share activity's onCancelClick.
 */
package com.prinovik.activity;

import android.view.View;

class ShareCancelClickListener implements View.OnClickListener{   
	final PaopaoShareActivity_ activity;
	ShareCancelClickListener(PaopaoShareActivity_ pa) {
		this.activity = pa;
	}  
	public void onClick(View v) {
		activity.onCancelClick();
    }
}
