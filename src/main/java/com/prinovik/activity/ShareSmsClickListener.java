/*
 * Click listener that calls sendInviteSms on the share activity.
 */
package com.prinovik.activity;

import android.view.View;

class ShareSmsClickListener implements View.OnClickListener{  
	final PaopaoShareActivity_ activity;
	ShareSmsClickListener(PaopaoShareActivity_ pa) {
		this.activity = pa;
	}   
	public void onClick(View v) {
        activity.sendInviteSms();
    }
}
