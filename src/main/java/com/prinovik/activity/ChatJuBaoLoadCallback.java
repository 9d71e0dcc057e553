/*
 * Handles the reply to submitting a report: the progress dialog closes, a success status shows the
 * done dialog, and any other non-null reply shows its message.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.android.dialog.ToastUtil;

class ChatJuBaoLoadCallback extends ResponseCallback {
    final ChatJuBaoActivity activity;

    ChatJuBaoLoadCallback(ChatJuBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object data) {

        // The dialog is dismissed before the status is checked, so it closes alike on success, on
        // failure and on a null reply.
        activity.progressDialog.dismiss();
        ApiJsonResponse response = (ApiJsonResponse) data;
        if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            activity.showReportDoneDialog();
        } else {
            if (response != null) {
                ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
