/*
 * Opens the profile screen for one user when a view is tapped. It passes the User under the key
 * "user" through ActivityNavigator, starting from the MyPhotoSquareAdapter's activity.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

class UserInfoClickListener2 implements View.OnClickListener {

    final MyPhotoSquareAdapter adapter;

    private final User user;

    UserInfoClickListener2(MyPhotoSquareAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.start(adapter.activity, UserInfoActivity_.class, "user", user);
    }
}
