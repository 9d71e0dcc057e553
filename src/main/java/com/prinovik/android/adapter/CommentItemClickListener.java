/*
 * Opens the comment screen when a row in an item's inline comment list is tapped. It differs from
 * CommentClickListener only in "reuid", which here is the uid of the tapped comment rather than
 * the uid of the item.
 */
package com.prinovik.android.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.activity.DynamicCommentActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.DynamicComment;
import com.prinovik.api.dto.DynamicInfo;

import java.util.HashMap;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
  final DynamicAdapter adapter;
  private final DynamicInfo info;

  CommentItemClickListener(DynamicAdapter paramDynamicAdapter, DynamicInfo paramDynamicInfo) {
    this.adapter = paramDynamicAdapter;
    this.info = paramDynamicInfo;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    HashMap localHashMap = new HashMap();
    localHashMap.put("did", Long.valueOf(this.info.getId()));
    // The tapped row position indexes getCommentlists() directly, so the inline list's rows must
    // match that list one for one and in the same order.
    localHashMap.put("reuid", ((DynamicComment) this.info.getCommentlists().get(paramInt)).getUid());
    localHashMap.put("type", this.adapter.listMode);
    // 3400 is the request code for the comment screen
    ActivityNavigator.startForResult(this.adapter.activity, DynamicCommentActivity_.class, 3400, localHashMap);
  }
}
