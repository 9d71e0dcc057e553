/*
 * Once FollowHelper reports a result, reloads the header through the fragment's loadUserInfo,
 * whatever the result value is.
 */
package com.prinovik.activity.fragment;

import com.prinovik.android.utils.Callback;

class TaFollowCallback
  implements Callback
{
  TaFollowCallback(TaFollowClickListener clickListener)
  {
    this.taClick = clickListener;
  }

  @Override
  public void onResult(Object result)
  {
    this.taClick.fragment.loadUserInfo();
  }

  final TaFollowClickListener taClick;
}
