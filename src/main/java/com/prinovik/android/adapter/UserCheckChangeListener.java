/*
 * Mirrors a checkbox in UserGridAdapter into the User at a fixed position: checked sets the status
 * to 1 and unchecked sets it to 0. The position is fixed when the listener is built, so each bind
 * must install a fresh listener.
 */
package com.prinovik.android.adapter;

import android.widget.CompoundButton;

import com.prinovik.api.dto.User;

class UserCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  final UserGridAdapter adapter;
  private final int position;

  UserCheckChangeListener(UserGridAdapter paramUserGridAdapter, int paramInt) {
    this.adapter = paramUserGridAdapter;
    this.position = paramInt;
  }

  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
    User localObject = this.adapter.getUser(this.position);
    if (paramBoolean)
      ((User)localObject).setStatus(Integer.valueOf(1));
    else
      ((User)localObject).setStatus(Integer.valueOf(0));
  }
}
