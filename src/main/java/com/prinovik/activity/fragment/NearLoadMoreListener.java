/*
 * When the last list row becomes visible, clears hasMore before calling requestData, so further
 * scroll events start no second request until hasMore is true again.
 */
package com.prinovik.activity.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearLoadMoreListener
  implements PullToRefreshBase.OnLastItemVisibleListener
{
  NearLoadMoreListener(DynamicNearFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onLastItemVisible()
  {
    if (this.fragment.hasMore)
    {
      this.fragment.hasMore = false;
      this.fragment.requestData();
    }
  }

  final DynamicNearFragment fragment;
}
