/*
 * After publishing succeeds, opens the published item in MiyueViewActivity_ with its data under
 * "miyue" and closes the success screen. Any other status, or no reply, leaves the success screen
 * open.
 */
package com.prinovik.activity;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseMiyue;

class PublishInfoCallback extends ResponseCallback {
	final MiyuePublishSuccess success;

	PublishInfoCallback(MiyuePublishSuccess miyuePublishSuccess) {
		success = miyuePublishSuccess;
	}

    @Override
    public void onResponse(Object o) {
        ApiJsonResponseMiyue rsp = (ApiJsonResponseMiyue)o;
        if (rsp != null && rsp.getStatus().equalsIgnoreCase("success")) {
            ActivityNavigator.start(
                    success,
                    MiyueViewActivity_.class,
                    "miyue",
                    rsp.getData()
            );
            success.finish();
        }
    }
}
