/*
 * Handles the reply to a like on the current pager photo. Any non-null reply shows its message. On
 * success it plays the like animation and schedules LikeAnimationHideRunnable to hide the
 * indicator one second later. It also swaps the like button image, updates the photo's like count
 * and liked flag, and rebinds the photo info. If the service is bound, it sends a like message
 * from the current user to the photo's uid.
 */
package com.prinovik.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.Photo;
import com.prinovik.message.MessageFactory;
import com.squareup.picasso.Picasso;

class ZoomViewPagerLikeResponseHandler extends ResponseCallback {
    final UserInfoZoomViewPagerImageActivity activity;
    
    ZoomViewPagerLikeResponseHandler(UserInfoZoomViewPagerImageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object t) {
        ApiJsonResponse response = (ApiJsonResponse) t;
        if (response != null) {
            ToastUtil.makeToast(activity, response.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
        if (response != null
                && "success".equalsIgnoreCase(response
                        .getStatus())) {
            activity.praiseOneView.setVisibility(View.VISIBLE);
            activity.praiseOneView
                    .startAnimation(activity.praiseAnimation);
            // new Handler() binds to the Looper of the thread running this callback, so the hide
            // runs on that same thread.
            Handler handler = new Handler();
            handler.postDelayed(new LikeAnimationHideRunnable(this), 1000);
            Picasso.with(activity)
                    .load(R.drawable.bigphoto_btn_admire_b)
                    .into(activity.praiseButton);
            Photo photo = activity.photos.get(activity.position);
            // Example: 4 likes become 5 locally; the count is changed in place rather than
            // reloaded from the server.
            photo.setLikes(photo.getLikes() + 1);
            photo.setLiked(1);
            activity.bindPhotoInfo(photo);
            // serviceBinder is filled in by ZoomViewPagerServiceConnection when the service
            // connects; until it is set, no message is sent.
            if (activity.serviceBinder != null) {
                // The message carries the current user's uid, gender, nick and photo, the photo's
                // uid and a fixed text literal.
                activity.serviceBinder.sendMessage(MessageFactory
                        .newLikePhotoMessage(
                                activity.app10.getCurrentUser()
                                        .getUid(),
                                photo.getUid(),
                                activity.app10.getCurrentUser()
                                        .getGender(),
                                activity.app10.getCurrentUser()
                                        .getNick(),
                                activity.app10.getCurrentUser()
                                        .getPhoto(),
                                "\u6211\u8d5e\u4e86\u4f60\u7684\u7167\u7247"));
            }
        }
    }
}
