/*
 * Reports an account-setting server response in MeSettingAccountActivity. It dismisses the loading
 * dialog, toasts the server's message for any non-null response, and finishes the activity only on
 * a success status.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseXmppUser;

class MeSettingAccountResultCallback extends ResponseCallback {
	final MeSettingAccountActivity activity;
	MeSettingAccountResultCallback(final MeSettingAccountActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object result) {
		((MeSettingAccountActivity) activity).loadingDialog.dismiss();
		
		ApiJsonResponseXmppUser res = (ApiJsonResponseXmppUser) result;
		if(res != null){
			ToastUtil.makeToast(activity.getBaseContext(), res.getMessage()+"", Toast.LENGTH_SHORT).show();;
			// On any other status the activity stays open after the toast.
			if("success".equalsIgnoreCase(res.getStatus())){
				activity.finish();
			}
		}
	}

}
