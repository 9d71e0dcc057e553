/*
 * Confirm-dialog button handler that asks the API to unjoin the current user from the viewed
 * miyue, passing itself to the callback, and then closes the confirm dialog.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

class MiyueViewRewardListener
  implements DialogInterface.OnClickListener
{
  final MiyueViewActivity activity;

  MiyueViewRewardListener(MiyueViewActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    this.activity.miyueApi.unjoinDate(Long.valueOf(this.activity.miyue.getId()), this.activity.app.getCurrentUser().getUid(), new MiyueViewRewardCallback(this));

    this.activity.confirmDialog.dismiss();
  }
}
