/*
 * Click listener that calls the share activity's shareToQzone on each tap.
 */
package com.prinovik.activity;

import android.view.View;

class ShareQzoneClickListener implements View.OnClickListener{
	final PaopaoShareActivity_ activity;
	ShareQzoneClickListener(PaopaoShareActivity_ pa) {
		this.activity = pa;
	} 
    @Override
    public void onClick(View v) {
    	activity.shareToQzone();
    }
}
