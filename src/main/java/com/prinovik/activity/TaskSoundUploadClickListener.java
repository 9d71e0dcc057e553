/*
 * Starts the sound upload once the recording is long enough: under 6 recorded seconds it only
 * shows a toast, otherwise it uploads filePath with uploadCallback.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;

class TaskSoundUploadClickListener implements View.OnClickListener {

	final PaopaoTaskSoundActivity activity;

	TaskSoundUploadClickListener(PaopaoTaskSoundActivity pa) {
		this.activity = pa;
	}

	@Override
	public void onClick(View v) {
		// 5 seconds shows the toast; 6 seconds goes on to upload.
		if (activity.recordSeconds < 6)
			ToastUtil.makeToast(activity, "录音时间不少于6秒", Toast.LENGTH_SHORT)
					.show();
		else {
			// Created only on the first upload, then kept on the activity for the callback to
			// dismiss.
			if (activity.loadingDialog == null)
				activity.loadingDialog = new WaitingDialog(activity, "努力上传中...");
			activity.api.uploadSound(activity.filePath,
					activity.uploadCallback);
		}
	}
}
