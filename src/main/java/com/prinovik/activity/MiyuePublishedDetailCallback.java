/*
 * Finishes the item tap begun by ItemClickListener. It closes the loading dialog shown there and,
 * when the reply status is success, opens MiyueViewActivity_ with the item data under the key
 * "miyue".
 */
package com.prinovik.activity;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseMiyue;

class MiyuePublishedDetailCallback extends ResponseCallback {
	final ItemClickListener listener;
	MiyuePublishedDetailCallback(ItemClickListener itemClickListener) {
		listener = itemClickListener;
	}

    @Override
    public void onResponse(Object o) {
      listener.activity.loadingDialog.dismiss();
      ApiJsonResponseMiyue rsp = (ApiJsonResponseMiyue)o;
      // Status matching ignores case. Any other status leaves the list on screen after the dialog
      // closes.
      if (rsp!= null && rsp.getStatus().equalsIgnoreCase("success")) {
        ActivityNavigator.start(listener.activity, MiyueViewActivity_.class, "miyue", rsp.getData());
      }
    }
}
