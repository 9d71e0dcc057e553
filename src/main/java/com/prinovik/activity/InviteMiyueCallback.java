/*
 * Handles the reply when inviting the viewed user to a miyue. A success with no data opens the
 * invite dialog instead. A success with data stores an invite record locally, sends the invite
 * through the message service and confirms with a toast. Any other status shows a network toast.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseMiyue;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.dto.User;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.MessageFactory;

class InviteMiyueCallback extends ResponseCallback {

	final UserInfoActivity owner;
	/**
	 * The invited user; their uid, gender, nick and photo fill the stored record.
	 */
	private final User user;

	InviteMiyueCallback(UserInfoActivity owner, User user) {
		this.owner = owner;
		this.user = user;
	}

	@Override
	public void onResponse(Object obj) {
		// Closed first, so the dialog also goes away on a null reply, which otherwise does
		// nothing.
		owner.waitingDialog.dismiss();

		ApiJsonResponseMiyue response = (ApiJsonResponseMiyue) obj;
		if (response != null) {
			if ("success".equalsIgnoreCase(response.getStatus())) {
				if (response.getData() == null) {
					owner.showInviteDialog();
				} else {
					Miyue miyue = response.getData();
					if (miyue != null) {
						Message2 messageRecord = MessageFactory.toRecord(
								MessageFactory
										.newInviteMiyueMessage(
												owner.app.getCurrentUser().getUid(),
												this.user.getUid(), this.user
														.getGender(),
												this.user.getNick(),
												this.user.getPhoto(), "来参加我的密约，交个朋友吧，点击查看约会。",
												miyue.getId()),
								(short) 1);

						owner.app.getContentDao().a(messageRecord);
						// The sent copy carries the current user's gender, nick and photo instead
						// of the invited user's; both copies share the same text and miyue id.
						owner.paopaoServiceStub
								.sendMessage(MessageFactory
										.newInviteMiyueMessage(
												owner.app.getCurrentUser()
														.getUid(), this.user
														.getUid(),
												owner.app.getCurrentUser()
														.getGender(), owner.app
														.getCurrentUser()
														.getNick(),
												owner.app.getCurrentUser()
														.getPhoto(),
												"来参加我的密约，交个朋友吧，点击查看约会。",
												miyue.getId()));
						ToastUtil.makeToast(owner, "邀请已发送",
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				ToastUtil.makeToast(owner.getBaseContext(), "网络不给力",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

}
