/*
 * Opens the user info screen for a User fixed when the listener is built. It starts from the
 * DynamicAdapter's activity and passes that object under the key "user".
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

class UserProfileClickListener implements View.OnClickListener {
  final DynamicAdapter adapter;
  private final User user;

  UserProfileClickListener(DynamicAdapter paramDynamicAdapter, User paramUser) {
    this.adapter = paramDynamicAdapter;
    this.user = paramUser;
  }

  public void onClick(View paramView) {
    ActivityNavigator.start(this.adapter.activity, UserInfoActivity_.class, "user", this.user);
  }
}
