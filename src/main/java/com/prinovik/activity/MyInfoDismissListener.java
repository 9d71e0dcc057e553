/*
 * Dialog button handler that dismisses the info screen's option dialog, whichever button was
 * pressed.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class MyInfoDismissListener
  implements DialogInterface.OnClickListener
{

  final MyInfoActivity activity;

  MyInfoDismissListener(MyInfoActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.optionDialog.dismiss();
  }
}
