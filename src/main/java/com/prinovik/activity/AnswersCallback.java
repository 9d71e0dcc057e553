/*
 * Handles the reply for a page of answers on PaopaoAnswerViewActivity. The loading dialog is
 * always dismissed and a null reply is ignored. A failure status or null data toasts the server
 * message, while a successful reply with a null list does nothing, leaving the current display as
 * it was.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseAskSee;

/**
 * Shows a page of the other user's answers.
 */
class AnswersCallback extends ResponseCallback {
	final PaopaoAnswerViewActivity activity;

	AnswersCallback(PaopaoAnswerViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.loadingDialog.dismiss();
		ApiJsonResponseAskSee response = (ApiJsonResponseAskSee) result;
		if (response == null) {
			return;
		}
		if (!"success".equalsIgnoreCase(response.getStatus()) || response.getData() == null) {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		} else if (response.getData().getList() != null) {
			activity.showAnswers(response.getData().getList());
		}
	}
}
