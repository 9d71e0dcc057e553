/*
 * Click listener that asks the share activity to load invite info through loadInviteInfo.
 */
package com.prinovik.activity;

import android.view.View;

class ShareInviteInfoClickListener implements View.OnClickListener{ 
	final PaopaoShareActivity_ activity;
	ShareInviteInfoClickListener(PaopaoShareActivity_ pa) {
		this.activity = pa;
	}   
    @Override
    public void onClick(View v) {
        activity.loadInviteInfo();
    }
}
