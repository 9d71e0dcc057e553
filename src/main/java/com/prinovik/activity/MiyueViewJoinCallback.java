/*
 * Handles the reply to a join request on the miyue view screen. On success it toasts a fixed join
 * notice, deducts any gold the reply reports, marks the miyue as joined (1) and redraws the
 * buttons. It then formats a chat text from the miyue's type, date and shop, stores it as a record
 * addressed to the miyue owner, and sends it through the service binder. Any other status toasts
 * the server message for the long duration.
 */
package com.prinovik.activity;

import android.widget.Toast;
import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseReward;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.MessageFactory;

class MiyueViewJoinCallback extends ResponseCallback {
	final MiyueViewActivity activity;

	MiyueViewJoinCallback(MiyueViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object results) {
		// Dismissed before the null check, so a null reply still closes the spinner.
		this.activity.loadingDialog.dismiss();

		ApiJsonResponseReward response = (ApiJsonResponseReward) results;

		if (response != null)
			if (response.getStatus().equalsIgnoreCase("success")) {
				ToastUtil.makeToast(this.activity,
						"报名成功，待发起者确认；去和Ta聊聊先", 1).show();
				if (response.getData() != null) {
					// Gold is adjusted locally: a user holding 100 with 20 reported in the reply
					// is left with 80.
					this.activity.app.getCurrentUser().setGold(
							this.activity.app.getCurrentUser().getGold()
									- response.getData().getGold());
				}
				this.activity.miyue.setJoinstatus(1);
				this.activity.refreshButtons();

				String content = String.format(this.activity.getResources()
						.getString(R.string.miyue_chat_info_join),
						new Object[] { this.activity.miyue.getTypeStr(),
								this.activity.miyue.getDateStr(),
								this.activity.miyue.getShop() });

				// The stored record carries the owner's gender, nick and photo; the copy sent
				// below carries the current user's.
				Message2 message = MessageFactory
						.toRecord(
								MessageFactory
										.newJoinMiyueMessage(
												this.activity.app.getCurrentUser().getUid()
														.longValue(),
												this.activity.miyue.getUid(),
												this.activity.miyue.getUser()
														.getGender()
														.shortValue(),
												this.activity.miyue.getUser()
														.getNick(),
												this.activity.miyue.getUser()
														.getPhoto(), content,
												Long.valueOf(this.activity.miyue
														.getId())), Short.valueOf((short) 1));

				this.activity.app.getContentDao().insert(message);

				this.activity.serviceBinder.sendMessage(MessageFactory
						.newJoinMiyueMessage(this.activity.app.getCurrentUser().getUid()
								.longValue(), this.activity.miyue.getUid(),
								this.activity.app.getCurrentUser().getGender().shortValue(),
								this.activity.app.getCurrentUser().getNick(),
								this.activity.app.getCurrentUser().getPhoto(), content, Long
										.valueOf(this.activity.miyue.getId())));
			} else {
				ToastUtil.makeToast(this.activity, response.getMessage(), Toast.LENGTH_LONG)
						.show();
			}
	}
}
