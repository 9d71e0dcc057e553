/*
 * Handles the recommend request from the share activity: it shows the server message for any
 * non-null response, and on success it sends an SMS with the recommendation text to the number in
 * the phone input.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ShareUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;

class RecommendCallback extends ResponseCallback{
	final PaopaoShareActivity activity;
	RecommendCallback(PaopaoShareActivity pa) {
		this.activity = pa;
	}
	@Override
	public void onResponse(Object data) {
        ApiJsonResponse recommendResp = (ApiJsonResponse) data;
        if (recommendResp != null) {
            ToastUtil.makeToast(activity,
                    recommendResp.getMessage(), Toast.LENGTH_SHORT).show();
            // The SMS goes only on success, and the number is read from the input when the reply
            // arrives, not when the request went out.
            if (recommendResp.getStatus().equalsIgnoreCase("success")) {
                ShareUtils
                        .sendSms(activity.phoneNumberInput
                                        .getText().toString(),
                                activity.getResources()
                                        .getString(
                                                R.string.paopao_share_tuiguang_tuijian));
            }
        }
    }
}
