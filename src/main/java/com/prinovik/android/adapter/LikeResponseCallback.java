/*
 * Handles the server reply to a like request. Any non-null reply is shown to the user as a toast.
 * Only a status of "success", compared case-insensitively, marks the photo liked, increments its
 * count and repaints the row. When a chat service is bound, that success path also sends the photo
 * owner a like message carrying the current user's id, gender, nick and photo.
 */
package com.prinovik.android.adapter;

import android.widget.Toast;

import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.PhotoRecom;
import com.prinovik.message.MessageFactory;

class LikeResponseCallback  extends ResponseCallback
{
	private final int position;
	final LikeClickListener2 owner;
	LikeResponseCallback(LikeClickListener2 owner,int position)
	{
		this.owner = owner;
		this.position = position;
	}
		@Override
		public void onResponse(Object result1) {
			ApiJsonResponse response = (ApiJsonResponse) result1;
			if (response != null) {
				ToastUtil.makeToast(owner.adapter.activity, response.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
			if (response != null
					&& response.getStatus().equalsIgnoreCase("success")) {
				// The shared PhotoRecom is changed in place, so getView and refreshLikeView both
				// read the new values; for example, likes 4 becomes 5.
				PhotoRecom recom = owner.adapter.getPhotoAt(position);
				recom.setLiked(1);
				recom.setLikes(recom.getLikes() + 1);

				owner.adapter.refreshLikeView(position);

				// chatService stays null until the adapter receives a binder. In that case the
				// local like still stands, but no message is sent.
				if (owner.adapter.chatService != null) {
					owner.adapter.chatService
							.sendMessage(MessageFactory
									.newLikePhotoMessage(
											owner.adapter.app.getCurrentUser()
													.getUid().longValue(),
											recom.getUid(),
											owner.adapter.app.getCurrentUser()
													.getGender().shortValue(),
											owner.adapter.app.getCurrentUser().getNick(), owner.adapter.
											app.getCurrentUser().getPhoto(),
                                            "我赞了你的照片"));
				}

			}
		}
	}
