/*
 * Handles the server reply to a rating submission on the rate screen. It dismisses the loading
 * dialog and toasts the server message. On a "success" status it wraps the activity's content in a
 * notice, stores a record for each recipient through the content DAO and sends a matching message
 * through the service binder. The recipients depend on the rated miyue: its owner when the current
 * user is the confirmer, otherwise each joiner. After a success the rate activity finishes, and
 * any miyue view activity on the activity stack is closed too.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.User;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.MessageFactory;

class MiyueRateSubmitCallback extends ResponseCallback {

	final MiyueRateActivity activity;

	MiyueRateSubmitCallback(MiyueRateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object results) {
		// Dismissed first, so the spinner goes away whatever the reply is, including a null one.
		activity.loadingDialog.dismiss();

		ApiJsonResponse response = (ApiJsonResponse) results;

		if (response != null) {
			ToastUtil.makeToast(activity, response.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}

		// The status comparison ignores case. A null response or any other status leaves the
		// screen open, with nothing stored or sent.
		if (response != null
				&& "success".equalsIgnoreCase(response.getStatus())) {
			if (this.activity.miyue.isConfirmMe(this.activity.application.getCurrentUser()
					.getUid())) {
				User user = this.activity.miyue.getUser();

				// Overwrites activity.content with the full notice, which quotes the miyue title
				// and the rating text and ends with a "tap to view" phrase. Both messages below
				// read the new value, so this must come first.
				this.activity.content = new StringBuilder().append("我对你发起的蜜约：").append(
						this.activity.miyue.getTitle()).append("，发起了评价：")
						.append(this.activity.content).append("，点击查看")
						.toString();

				// The stored record uses the miyue owner's gender, nick and photo, while the sent
				// message below carries the current user's. The trailing 1 is passed to toRecord
				// unchanged.
				Message2 msgEntry = MessageFactory.toRecord(
						MessageFactory.newConfirmMiyueMessage(
								this.activity.application.getCurrentUser().getUid()
										.longValue(), user.getUid()
										.longValue(), user.getGender()
										.shortValue(), user.getNick(),
								user.getPhoto(), this.activity.content,
								Long.valueOf(this.activity.miyue.getId())),
						Short.valueOf((short) 1));

				this.activity.application.getContentDao().insert(msgEntry);

				this.activity.serviceBinder
						.sendMessage(MessageFactory.newConfirmMiyueMessage(
								this.activity.application.getCurrentUser().getUid()
										.longValue(), this.activity.miyue
										.getUid(), this.activity.application
										.getCurrentUser().getGender().shortValue(),
								this.activity.application.getCurrentUser().getNick(),
								this.activity.application.getCurrentUser().getPhoto(),
								this.activity.content, Long
										.valueOf(this.activity.miyue.getId())));
			} else if (this.activity.miyue.getJoiner() != null) {
				// Runs only when the current user is not the confirmer and the joiner list is
				// non-null. An empty list stores and sends nothing, but the activities still
				// finish below.
				this.activity.content = new StringBuilder().append("我对你参加的蜜约：").append(
						this.activity.miyue.getTitle()).append("，发起了评价：")
						.append(this.activity.content).append("，点击查看")
						.toString();

				for (User user : this.activity.miyue.getJoiner()) {
					// For each joiner, the stored record is built with newInviteMiyueMessage,
					// while the sent message uses newConfirmMiyueMessage.
					Message2 msgEntry = MessageFactory.toRecord(
							MessageFactory.newInviteMiyueMessage(
									this.activity.application.getCurrentUser().getUid()
											.longValue(), user.getUid()
											.longValue(), user.getGender()
											.shortValue(), user.getNick(),
									user.getPhoto(), this.activity.content,
									Long.valueOf(this.activity.miyue.getId())),
							Short.valueOf((short) 1));

					this.activity.application.getContentDao()
							.insert(msgEntry);

					this.activity.serviceBinder
							.sendMessage(MessageFactory
									.newConfirmMiyueMessage(
											this.activity.application.getCurrentUser()
													.getUid().longValue(), user
													.getUid().longValue(),
											this.activity.application.getCurrentUser()
													.getGender().shortValue(),
											this.activity.application.getCurrentUser()
													.getNick(),
											this.activity.application.getCurrentUser()
													.getPhoto(),
											this.activity.content, Long
													.valueOf(this.activity.miyue
															.getId())));
				}
			}

			// Both finishes happen only on a success status, whichever branch ran above.
			this.activity.finish();
			ActivityStack.getInstance().finishActivity(MiyueViewActivity_.class);
		}
	}
}
