/*
 * Shows a confirmation dialog before an item is deleted, and nothing is sent to the server until
 * the second button is pressed. The first button gets CancelDeleteListener and the second gets
 * ConfirmDeleteListener. Both receive this dialog so that they can dismiss it.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.api.dto.DynamicInfo;

class DeleteDynamicClickListener implements View.OnClickListener {
  final DynamicAdapter adapter;
  private final DynamicInfo info;

  DeleteDynamicClickListener(DynamicAdapter paramDynamicAdapter, DynamicInfo paramDynamicInfo) {
    this.adapter = paramDynamicAdapter;
    this.info = paramDynamicInfo;
  }

  public void onClick(View paramView) {
    GenericDialog localGenericDialog = new GenericDialog(this.adapter.activity);
    localGenericDialog.setTitle("删除这条动态");
    localGenericDialog.setMessage("确定删除这条动态?");
    localGenericDialog.setButton1("返回", new CancelDeleteListener(this, localGenericDialog));
    localGenericDialog.setButton2("确定",  new ConfirmDeleteListener(this, this.info, localGenericDialog));
    localGenericDialog.show();
  }
}
