/*
 * Confirm-dialog button handler that asks the API to cancel the viewed miyue by id and then
 * dismisses the confirm dialog.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class MiyueViewDeleteListener
  implements DialogInterface.OnClickListener
{
  final MiyueViewActivity activity;

  MiyueViewDeleteListener(MiyueViewActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    // The dialog closes as soon as the request is issued; the outcome arrives later in the
    // callback.
    this.activity.miyueApi.cancelDate(Long.valueOf(this.activity.miyue.getId()), new MiyueViewDeleteCallback(this));

    this.activity.confirmDialog.dismiss();
  }
}
