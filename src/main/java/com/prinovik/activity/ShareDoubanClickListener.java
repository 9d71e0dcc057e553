/*
 * Click listener that calls the share activity's shareToDouban on each tap.
 */
package com.prinovik.activity;

import android.view.View;

class ShareDoubanClickListener  implements View.OnClickListener{
	final PaopaoShareActivity_ activity;
	ShareDoubanClickListener(PaopaoShareActivity_ pa) {
		this.activity = pa;
	} 
	@Override
     public void onClick(View v) {
		activity.shareToDouban();
	 }
}
