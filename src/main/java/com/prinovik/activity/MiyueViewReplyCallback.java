/*
 * Handles the reply to posting a comment. It toasts the server message, and on success appends the
 * pending comment to the comment list and makes the comment count visible (0).
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import org.common.lang.util.StringUtils;

class MiyueViewReplyCallback extends ResponseCallback {
	final MiyueViewActivity activity;

	MiyueViewReplyCallback(MiyueViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object results) {
		ApiJsonResponse response = (ApiJsonResponse) results;

		if (response != null) {
			ToastUtil.makeToast(this.activity, response.getMessage(), Toast.LENGTH_LONG).show();

			if (response.getStatus().equalsIgnoreCase("success")) {
				if (!StringUtils.isEmpty(this.activity.replyTargetName)) {
					// When a reply target is set, the content is prefixed before it is shown:
					// target "Ann" with content "hi" becomes "回复 Ann:hi".
					this.activity.pendingComment
							.setContent("回复 " + this.activity.replyTargetName
									+ ":"
									+ this.activity.pendingComment.getContent());
				}
				this.activity.commentAdapter.addComment(this.activity.pendingComment);
				this.activity.commentCountText.setVisibility(0);
			}
		}
	}
}
