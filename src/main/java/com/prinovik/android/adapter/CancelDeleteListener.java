/*
 * Handles the cancel button of the delete dialog built by DeleteDynamicClickListener. It only
 * dismisses that dialog and leaves both the item and the server untouched.
 */
package com.prinovik.android.adapter;

import android.content.DialogInterface;

import com.prinovik.android.dialog.GenericDialog;

class CancelDeleteListener implements DialogInterface.OnClickListener {
  final DeleteDynamicClickListener parent;
  private final GenericDialog dialog;

  CancelDeleteListener(DeleteDynamicClickListener paramDeleteDynamicClickListener, GenericDialog paramGenericDialog) {
    this.parent = paramDeleteDynamicClickListener;
    this.dialog = paramGenericDialog;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    this.dialog.dismiss();
  }
}
