/*
 * Click listener that forwards every click on its view to the activity's onBackClicked method.
 */
package com.prinovik.activity;

import android.view.View;

class BaiduLocationButtonListener implements View.OnClickListener
 {

	final BaiduMapLocation_ activity;

	BaiduLocationButtonListener(BaiduMapLocation_ baiduMapLocation_) {
		this.activity = baiduMapLocation_;
	}
	@Override
    public void onClick(View view){
        activity.onBackClicked();
    }

}
