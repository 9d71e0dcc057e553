/*
 * Opens the comment screen for one dynamic item and expects a result back under request code 3400.
 * The map passes the item id as a Long under "did", the item's uid as "reuid", and the adapter's
 * current listMode as "type".
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.DynamicCommentActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.DynamicInfo;

import java.util.HashMap;

class CommentClickListener implements View.OnClickListener {
  final DynamicAdapter adapter;
  private final DynamicInfo info;

  CommentClickListener(DynamicAdapter paramDynamicAdapter, DynamicInfo paramDynamicInfo) {
    this.adapter = paramDynamicAdapter;
    this.info = paramDynamicInfo;
  }

  public void onClick(View paramView) {
    HashMap localHashMap = new HashMap();
    localHashMap.put("did", Long.valueOf(this.info.getId()));
    localHashMap.put("reuid", this.info.getUid());
    localHashMap.put("type", this.adapter.listMode);
    ActivityNavigator.startForResult(this.adapter.activity, DynamicCommentActivity_.class, 3400, localHashMap);
  }
}
