/*
 * Opens the user info screen for the user at the tapped position of a HorizontalPhotoAdapter. It
 * starts from the DynamicAdapter's activity and passes that User under the key "user". The tapped
 * position indexes that adapter's users directly.
 */
package com.prinovik.android.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;

class UserItemClickListener implements AdapterView.OnItemClickListener
{
  final DynamicAdapter adapter;
  private final HorizontalPhotoAdapter users;

  UserItemClickListener(DynamicAdapter paramDynamicAdapter, HorizontalPhotoAdapter paramHorizontalPhotoAdapter)
  {
    this.adapter = paramDynamicAdapter;
    this.users = paramHorizontalPhotoAdapter;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ActivityNavigator.start(this.adapter.activity, UserInfoActivity_.class, "user", this.users.getUser(paramInt));
  }
}
