/*
 * Starts FollowHelper.follow for the header's user, passing the activity, its service and the
 * fragment's ApiClient. Taps are ignored until TaUserInfoCallback has set user.
 */
package com.prinovik.activity.fragment;

import android.view.View;

import com.prinovik.android.utils.FollowHelper;

class TaFollowClickListener
  implements View.OnClickListener
{
  TaFollowClickListener(DynamicTaFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    if (this.fragment.user != null)
      FollowHelper.follow(this.fragment.activity2, this.fragment.activity2.service, this.fragment.apiService, this.fragment.user, new TaFollowCallback(this));
  }

  final DynamicTaFragment fragment;
}
