/*
 * Dialog button handler that dismisses the view activity's confirm dialog, regardless of which
 * button or dialog triggered it.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class MiyueViewCancelDialogListener
  implements DialogInterface.OnClickListener
{
  final MiyueViewActivity activity;

  MiyueViewCancelDialogListener(MiyueViewActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.confirmDialog.dismiss();
  }
}
