/*
 * Dialog button handler that dismisses the view activity's confirm dialog, ignoring which button
 * was pressed and which dialog was passed in.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class MiyueViewBalanceCancelListener
  implements DialogInterface.OnClickListener
{
  final MiyueViewActivity activity;

  MiyueViewBalanceCancelListener(MiyueViewActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.confirmDialog.dismiss();
  }
}
