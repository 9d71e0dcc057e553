/*
 * Click listener that calls the share activity's shareToRenren on each tap.
 */
package com.prinovik.activity;

import android.view.View;

class ShareRenrenClickListener implements View.OnClickListener{ 
	final PaopaoShareActivity_ activity;
	ShareRenrenClickListener(PaopaoShareActivity_ pa) {
		this.activity = pa;
	} 
    @Override
    public void onClick(View v) {
        activity.shareToRenren();
    }
}
