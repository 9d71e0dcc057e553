/*
 * Receives the reply to a photo like request sent from PhotoZoomAdapter. A single instance,
 * created with that adapter, is shared by every like button in it.
 */
package com.prinovik.android.adapter;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class PhotoPraiseCallback extends ResponseCallback {

    final PhotoZoomAdapter owner;

    PhotoPraiseCallback(PhotoZoomAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object result) {
        // The result is expected to be an ApiJsonResponse. A null result is passed over.
        ApiJsonResponse response = (ApiJsonResponse) result;
        if (response != null) {
            if ("success".equalsIgnoreCase(response.getStatus())) {

            } else {
            }
        }
    }
}
