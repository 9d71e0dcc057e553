/*
 * Handles an API reply for BigHeadActivity by casting the untyped result to ApiJsonResponse and
 * testing whether it is non-null with a status other than "success", ignoring case.
 */
package com.prinovik.activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class BigHeadResponseCallback extends ResponseCallback {

    final BigHeadActivity activity;

    BigHeadResponseCallback(BigHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        ApiJsonResponse response = (ApiJsonResponse) result;
        if (response != null && !"success".equalsIgnoreCase(response.getStatus())) {
        }
    }
}
