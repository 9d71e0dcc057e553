/*
 * Opens MeVisitorPullActivity_ for one dynamic item, passing showTitleType 2 and the item's id as
 * a Long under "Dynamicdid". Unlike the comment listeners it uses a plain start, so no result
 * comes back to the activity.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.MeVisitorPullActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.DynamicInfo;

import java.util.HashMap;

class VisitorClickListener
  implements View.OnClickListener
{
  final DynamicAdapter adapter;
  private final DynamicInfo info;

  VisitorClickListener(DynamicAdapter paramDynamicAdapter, DynamicInfo paramDynamicInfo)
  {
    this.adapter = paramDynamicAdapter;
    this.info = paramDynamicInfo;
  }

  public void onClick(View paramView) {
    HashMap localHashMap = new HashMap();
    localHashMap.put("showTitleType", Integer.valueOf(2));
    localHashMap.put("Dynamicdid", Long.valueOf(this.info.getId()));
    ActivityNavigator.start(this.adapter.activity, MeVisitorPullActivity_.class, localHashMap);
  }
}
