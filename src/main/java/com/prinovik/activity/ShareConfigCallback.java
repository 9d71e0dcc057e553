/*
 * Reads the share configuration: on success the content of the share entry replaces shareText,
 * then a ShareHelper is built with a fixed link, the title and the text.
 */
package com.prinovik.activity;

import com.prinovik.android.utils.ShareHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseConfig;
import com.prinovik.api.dto.Share;

class ShareConfigCallback extends ResponseCallback{
	final PaopaoShareActivity activity;
	ShareConfigCallback(PaopaoShareActivity pa) {
		this.activity = pa;
	}
    @Override
    public void onResponse(Object data) {
        ApiJsonResponseConfig apiJsonResponseConfig = (ApiJsonResponseConfig) data;
        if (apiJsonResponseConfig.getStatus().equalsIgnoreCase("success")) {
            Share shareObj = (Share) apiJsonResponseConfig.getData().get("share");
            if (shareObj != null && shareObj.getContent() != null) {
                activity.shareText=shareObj.getContent();
            }
        }

        // The helper is rebuilt on every response, so shareText keeps its earlier value when the
        // status fails or the content is null.
        activity.resultHandler = new ShareHelper(activity,
                "http://www.app-site.example/share/app", activity.shareTitle,
                activity.shareText);
    }

}
