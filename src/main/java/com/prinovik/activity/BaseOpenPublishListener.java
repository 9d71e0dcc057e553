/*
 * Click handler that starts the publish screen from the given activity and then dismisses the
 * dialog it was built with.
 */
package com.prinovik.activity;

import android.app.Dialog;
import android.view.View;

import com.prinovik.android.utils.ActivityNavigator;

class BaseOpenPublishListener
  implements View.OnClickListener
{
  final BaseActivity activity;
  private final Dialog dialog;

  BaseOpenPublishListener(BaseActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onClick(View view)
  {
    // Navigation is requested first, and the dialog is dismissed only afterwards, in the same
    // click.
    ActivityNavigator.start(this.activity, MiyuePublish1Activity_.class);

    this.dialog.dismiss();
  }
}
