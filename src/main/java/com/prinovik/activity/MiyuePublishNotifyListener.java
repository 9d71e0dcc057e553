/*
 * Logs each position notification as JSON when one is present. Every notification, null ones
 * included, is then passed on to the base BDNotifyListener.
 */
package com.prinovik.activity;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDNotifyListener;

class MiyuePublishNotifyListener extends BDNotifyListener {
	final MiyuePublishBaiduLocationActivity activity;
	MiyuePublishNotifyListener(MiyuePublishBaiduLocationActivity miyuePublishBaiduLocationActivity) {
		activity = miyuePublishBaiduLocationActivity;
	}

    @Override
    public void onNotify(BDLocation bdLocation, float v) {
      if (bdLocation != null) {
        Log.i("notify:", bdLocation.toJsonString());
      }
      super.onNotify(bdLocation, v);
    }
}
