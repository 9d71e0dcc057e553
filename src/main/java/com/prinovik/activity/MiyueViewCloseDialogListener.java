/*
 * Dialog button handler that dismisses the view activity's join dialog, ignoring the dialog and
 * button arguments it receives.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class MiyueViewCloseDialogListener
  implements DialogInterface.OnClickListener
{
  final MiyueViewActivity activity;

  MiyueViewCloseDialogListener(MiyueViewActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.joinDialog.dismiss();
  }
}
