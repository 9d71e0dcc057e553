/*
 * Click handler that closes the dialog it was built with. It keeps the activity reference, but
 * onClick never reads it.
 */
package com.prinovik.activity;

import android.app.Dialog;
import android.view.View;

class BaseDialogDismissListener
  implements View.OnClickListener
{
  final BaseActivity activity;
  private final Dialog dialog;

  BaseDialogDismissListener(BaseActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
