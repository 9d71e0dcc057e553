/*
 * When the nickname is tapped, opens UserInfoActivity_ with the header's user passed under the key
 * "user". Taps before TaUserInfoCallback has loaded a user are ignored.
 */
package com.prinovik.activity.fragment;

import android.view.View;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;

class TaNicknameClickListener
  implements View.OnClickListener
{
  TaNicknameClickListener(DynamicTaFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    if (this.fragment.user != null)
      ActivityNavigator.start(this.fragment.activity2, UserInfoActivity_.class, "user", this.fragment.user);
  }

  final DynamicTaFragment fragment;
}
