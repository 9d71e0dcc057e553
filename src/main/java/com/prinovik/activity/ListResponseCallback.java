/*
 * Receives one page of published items from the API and hands it to the activity's LoadMiyuesTask.
 * The list work runs in that task rather than in this callback.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponsePageMiyueList;

class ListResponseCallback extends ResponseCallback {
	final MiyuePublishedActivity activity;

	ListResponseCallback(MiyuePublishedActivity miyuePublishedActivity) {
		activity = miyuePublishedActivity;
	}

    @Override
    public void onResponse(Object o) {
      ApiJsonResponsePageMiyueList pl = (ApiJsonResponsePageMiyueList)o;
      // The raw page response, null included, goes to LoadMiyuesTask for processing.
      activity.new LoadMiyuesTask().execute(pl);
    }
}
