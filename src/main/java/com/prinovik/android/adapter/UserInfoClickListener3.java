/*
 * Opens the profile screen for the user in a PraiseListAdapter row when its avatar is tapped. It
 * passes the User under the key "user" through ActivityNavigator, starting from that adapter's
 * activity.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

class UserInfoClickListener3 implements View.OnClickListener {

    final PraiseListAdapter owner;

    private final User user;

    UserInfoClickListener3(PraiseListAdapter owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.start(owner.activity, UserInfoActivity_.class, "user", user);
    }
}
