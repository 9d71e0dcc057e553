/*
 * Click listener that calls the share activity's shareToWeixinCircle on each tap.
 */
package com.prinovik.activity;

import android.view.View;

class ShareWeixinCircleClickListener implements View.OnClickListener{ 
	final PaopaoShareActivity_ activity;
	ShareWeixinCircleClickListener(PaopaoShareActivity_ pa) {
		this.activity = pa;
	}  
	@Override
     public void onClick(View v) {  
		activity.shareToWeixinCircle();
	 }
}
