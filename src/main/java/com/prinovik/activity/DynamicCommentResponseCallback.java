/*
 * Handles the server reply to posting a comment. On success it builds the comment locally and
 * returns it to the caller as the activity result; otherwise it shows the server's message. The
 * progress dialog is dismissed first in every case.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.DynamicComment;
import com.prinovik.api.dto.User;

class DynamicCommentResponseCallback extends ResponseCallback {
final DynamicCommentActivity activity;

DynamicCommentResponseCallback(DynamicCommentActivity activity){
	this.activity = activity;
}

@Override
public void onResponse(Object result) {
	activity.progressDialog.dismiss();
	ApiJsonResponse responseDto = (ApiJsonResponse) result;

	if (responseDto != null
			&& "success".equalsIgnoreCase(responseDto.getStatus())) {
		if (responseDto != null
				&& "success".equalsIgnoreCase(responseDto.getStatus())) {
			ToastUtil.makeToast(activity,
					responseDto.getMessage(), Toast.LENGTH_SHORT)
					.show();
			// The returned DynamicComment is built on the device, not from the reply: trimmed edit
			// text, the current time, the dynamic's id, the reply target, and a User holding only
			// the current user's uid, photo and nick.
			DynamicComment dc = new DynamicComment();
			dc.setContent(((DynamicCommentActivity) activity).commentEdit
					.getText().toString().trim());
			dc.setCreated(System.currentTimeMillis());
			dc.setId(activity.dynamicId);
            dc.setReuid(activity.targetId);
			User me = activity.app.getCurrentUser();
			User u = new User(me.getUid());
			u.setPhoto(me.getPhoto());
			u.setNick(me.getNick());
			dc.setUser(u);
			// After RESULT_OK the caller reads type (from commentType) and commentInfo from the
			// result extras.
			Intent result1 = new Intent();
			Bundle b = new Bundle();
			b.putInt("type", activity.commentType);
			b.putSerializable("commentInfo", dc);
			result1.putExtras(b);
			activity.setResult(Activity.RESULT_OK,
					result1);
			activity.finish();
		}
	} else {
		// A null reply shows no toast; the dialog is already gone and the activity stays open.
		if (responseDto != null)
			ToastUtil.makeToast(activity,
					responseDto.getMessage(), Toast.LENGTH_SHORT)
					.show();
	}
}
}
