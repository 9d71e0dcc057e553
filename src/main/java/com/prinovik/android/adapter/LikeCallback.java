/*
 * Applies a successful like reply to the item and to the row bound to it. It toasts the server
 * message, marks the DynamicInfo as liked, adds one to its like count, and swaps the like view to
 * the filled drawable with the new count. Any other non-null reply only toasts its message, and a
 * null reply does nothing.
 */
package com.prinovik.android.adapter;

import android.widget.Toast;
import android.graphics.drawable.Drawable;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.DynamicInfo;

class LikeCallback extends ResponseCallback {
  final LikeClickListener parent;
  private final DynamicInfo info;
  private final DynamicAdapter.ViewHolder holder;

  LikeCallback(LikeClickListener paramLikeClickListener, DynamicInfo paramDynamicInfo, DynamicAdapter.ViewHolder paramViewHolder) {
    this.parent = paramLikeClickListener;
    this.info = paramDynamicInfo;
    this.holder = paramViewHolder;
  }

  public void onResponse(Object paramObject) {
    ApiJsonResponse localApiJsonResponse = (ApiJsonResponse) paramObject;
    if ((localApiJsonResponse != null) && ("success".equalsIgnoreCase(localApiJsonResponse.getStatus()))) {
      if ((localApiJsonResponse != null) && ("success".equalsIgnoreCase(localApiJsonResponse.getStatus()))) {
        ToastUtil.makeToast(this.parent.adapter.activity, localApiJsonResponse.getMessage(), Toast.LENGTH_SHORT).show();
        this.info.setLiked(1);
        // Example: a like count of 12 becomes 13, and the like view then shows "13".
        this.info.setLikes(1 + this.info.getLikes());
        Drawable drawableObj = this.parent.adapter.activity.getResources().getDrawable(R.drawable.dynamic_item_update_admire_yes);
        // setCompoundDrawables draws using the drawable's bounds, so the bounds must be set first.
        // Without setBounds the icon would have zero size and would not appear.
        drawableObj.setBounds(0, 0, drawableObj.getMinimumWidth(), drawableObj.getMinimumHeight());
        holder.likeView.setCompoundDrawables(drawableObj, null, null, null);
        holder.likeView.setText(new StringBuilder(String.valueOf(this.info.getLikes())).toString());
      }
    }else if (localApiJsonResponse != null)
      ToastUtil.makeToast(this.parent.adapter.activity, localApiJsonResponse.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
