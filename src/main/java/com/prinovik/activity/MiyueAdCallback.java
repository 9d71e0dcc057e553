/*
 * Shows the ad area and passes the ads to the activity only when the reply carries at least one
 * ad. A null or empty reply leaves the layout's visibility as it was.
 */
package com.prinovik.activity;

import android.view.View;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.Ad;
import com.prinovik.api.dto.ApiJsonResponseAdList;

import java.util.List;

class MiyueAdCallback extends ResponseCallback {

	final MiyueActivity activity;

	MiyueAdCallback(MiyueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object responseBody) {
		ApiJsonResponseAdList response = (ApiJsonResponseAdList) responseBody;
		if (response != null && response.getData() != null
				&& response.getData().size() >= 1) {
			activity.adLayout.setVisibility(View.VISIBLE);
			List<Ad> adList = response.getData();
			activity.showAds(adList);
		}
	}

}
