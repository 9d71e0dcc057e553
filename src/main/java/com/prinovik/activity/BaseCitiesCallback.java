/*
 * Handles the cities reply from the dianping API. An OK status, in any letter case, saves the
 * whole reply as JSON under "dianping_citylist" in the "dianping" preferences, and any other
 * status is shown in a short toast.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.google.gson.Gson;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.dianping.ResponseGetCities;

class BaseCitiesCallback extends ResponseCallback{
	final BaseActivity activity;

	BaseCitiesCallback(BaseActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		// A null reply fails both checks, so nothing is stored and no toast appears.
		ResponseGetCities cities = (ResponseGetCities) response;
		if(cities!=null&&"OK".equalsIgnoreCase(cities.getStatus())){
			PrefsHelper helper = new PrefsHelper(activity, "dianping");
			helper.setString("dianping_citylist", new Gson().toJson(cities));
		}else if(cities!=null){
			ToastUtil.makeToast(activity, cities.getStatus()+"", Toast.LENGTH_SHORT).show();
		}
		
	}

}
