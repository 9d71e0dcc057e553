/*
 * Opens a joiner's profile screen when their avatar is tapped, passing that User under the "user"
 * key; MiyueJoinAdapter attaches one only to rows whose user has a photo.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

class JoinAvatarClickListener implements View.OnClickListener {
    final MiyueJoinAdapter owner;
    private final User user;

    JoinAvatarClickListener(MiyueJoinAdapter owner,
                            User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.start(owner.activity,
                UserInfoActivity_.class, "user", user);
    }
}
