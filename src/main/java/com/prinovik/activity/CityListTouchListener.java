/*
 * Touch listener that always returns false, so it never consumes an event and the list handles
 * every touch itself.
 */
package com.prinovik.activity;

import android.view.MotionEvent;
import android.view.View;

class CityListTouchListener implements
		View.OnTouchListener {

	final MiyueDianpingCityList list;
	CityListTouchListener(MiyueDianpingCityList list) {
		this.list = list;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
