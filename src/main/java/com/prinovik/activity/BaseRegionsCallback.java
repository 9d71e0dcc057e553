/*
 * Handles the regions reply from the dianping API. An OK status, in any letter case, saves the
 * reply as JSON under "dianping_regions" in the "dianping" preferences, and any other status is
 * shown in a short toast.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.google.gson.Gson;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.dianping.ResponseGetRegions;

class BaseRegionsCallback extends ResponseCallback {
	final BaseActivity activity;
	BaseRegionsCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object object) {
		ResponseGetRegions regions = (ResponseGetRegions) object;
		if(regions!=null&&"OK".equalsIgnoreCase(regions.getStatus())){
			PrefsHelper helper = new PrefsHelper(activity, "dianping");
			helper.setString("dianping_regions", new Gson().toJson(regions));
		}else if(regions!=null){
			// A reply whose status is null shows the text "null", because the status is joined to
			// an empty string.
			ToastUtil.makeToast(activity, regions.getStatus()+"", Toast.LENGTH_SHORT).show();
		}

	}

}
