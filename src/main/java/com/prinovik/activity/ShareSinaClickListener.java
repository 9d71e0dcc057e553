/*
 * Click listener that calls the share activity's shareToSina on each tap.
 */
package com.prinovik.activity;

import android.view.View;

class ShareSinaClickListener implements View.OnClickListener{  
	final PaopaoShareActivity_ activity;
	ShareSinaClickListener(PaopaoShareActivity_ pa) {
		this.activity = pa;
	}   
	 @Override
     public void onClick(View v) {  
		 activity.shareToSina();
     }

}
