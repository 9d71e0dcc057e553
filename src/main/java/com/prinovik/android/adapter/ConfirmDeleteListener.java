/*
 * Handles the confirm button of the delete dialog. It asks the adapter's API to remove the item by
 * its id, passing a DeleteDynamicCallback, and then dismisses the dialog. The list itself changes
 * only when that callback receives a success reply.
 */
package com.prinovik.android.adapter;

import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.api.dto.DynamicInfo;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
  final DeleteDynamicClickListener parent;
  private final DynamicInfo info;
  private final GenericDialog dialog;

  ConfirmDeleteListener(DeleteDynamicClickListener paramDeleteDynamicClickListener, DynamicInfo paramDynamicInfo, GenericDialog paramGenericDialog) {
    this.parent = paramDeleteDynamicClickListener;
    this.info = paramDynamicInfo;
    this.dialog = paramGenericDialog;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    this.parent.adapter.api.removeDynamic(Long.valueOf(info.getId()), new DeleteDynamicCallback(this, this.info));
    this.dialog.dismiss();
  }
}
