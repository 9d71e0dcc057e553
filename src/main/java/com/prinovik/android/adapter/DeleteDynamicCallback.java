/*
 * Receives the server's reply to a delete request. On a status of "success", in any case, it
 * toasts the server message, removes the item from the adapter's dynamics list and refreshes the
 * list. Any other non-null reply only toasts its message, and a null reply does nothing. It
 * reaches the adapter through ConfirmDeleteListener and that listener's DeleteDynamicClickListener
 * parent.
 */
package com.prinovik.android.adapter;

import android.widget.Toast;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.DynamicInfo;

class DeleteDynamicCallback extends ResponseCallback {
  final ConfirmDeleteListener parent;
  private final DynamicInfo info;

  DeleteDynamicCallback(ConfirmDeleteListener paramConfirmDeleteListener, DynamicInfo paramDynamicInfo) {
    this.parent = paramConfirmDeleteListener;
    this.info = paramDynamicInfo;
  }

  public void onResponse(Object paramObject) {
    ApiJsonResponse localApiJsonResponse = (ApiJsonResponse) paramObject;
    if ((localApiJsonResponse != null) && ("success".equalsIgnoreCase(localApiJsonResponse.getStatus()))) {
      if ((localApiJsonResponse != null) && ("success".equalsIgnoreCase(localApiJsonResponse.getStatus()))) {
        ToastUtil.makeToast(this.parent.parent.adapter.activity, localApiJsonResponse.getMessage(), Toast.LENGTH_SHORT).show();
        this.parent.parent.adapter.dynamics.remove(this.info);
        this.parent.parent.adapter.notifyDataSetChanged();
      }
    }else if ( localApiJsonResponse != null)
      ToastUtil.makeToast(this.parent.parent.adapter.activity, localApiJsonResponse.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
