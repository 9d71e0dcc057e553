/*
 * Opens UserInfoActivity_ for the User stored in the clicked view's tag, launched from
 * BlackListAdapter's activity. A tag that is not a User makes the cast throw.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

class UserInfoClickListener implements View.OnClickListener {
    final BlackListAdapter owner;

    UserInfoClickListener(BlackListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        User user = (User)v.getTag();
        ActivityNavigator.start(owner.activity, UserInfoActivity_.class, "user", user);
    }
}
