/*
 * On pull-to-refresh, shows the current time as the last-updated label. It then resets lastId to 0
 * and only afterwards calls requestData, so the new request reads the reset value.
 */
package com.prinovik.activity.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  NearRefreshListener(DynamicNearFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    String time = DateUtils.formatDateTime(this.fragment.app, System.currentTimeMillis(), 524305);
    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(time);
    this.fragment.lastId = 0L;
    this.fragment.requestData();
  }

  final DynamicNearFragment fragment;
}
