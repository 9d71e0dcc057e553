/*
 * Handles the sound upload response. It dismisses any loading dialog. On success it renames the
 * recording to a per-user file in the message directory, toasts the message, returns RESULT_OK and
 * finishes. A failed response only shows its message.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseHomeSound;
import com.prinovik.api.request.DictionaryConfig;

import java.io.File;

class TaskSoundUploadCallback extends ResponseCallback{
	final PaopaoTaskSoundActivity activity;
	TaskSoundUploadCallback(PaopaoTaskSoundActivity pa){
		this.activity = pa;
	}
	@Override
	public void onResponse(Object data) {
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		ApiJsonResponseHomeSound apiJsonResponse = (ApiJsonResponseHomeSound) data;
		if (apiJsonResponse != null
				&& "success".equalsIgnoreCase(apiJsonResponse.getStatus())) {
			File sourceFile = new File(activity.filePath);
			// For uid 42 the new path is messageFileDir followed by tsound42.amr.
			String newPath = DictionaryConfig.messageFileDir + "tsound"
					+ activity.app.getCurrentUser().getUid() + ".amr";
			sourceFile.renameTo(new File(newPath));
			ToastUtil.makeToast(activity, apiJsonResponse.getMessage(),
					Toast.LENGTH_SHORT).show();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else if (apiJsonResponse != null) {
			ToastUtil.makeToast(activity, apiJsonResponse.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
