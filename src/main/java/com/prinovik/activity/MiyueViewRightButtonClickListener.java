/*
 * Keeps the MiyueViewActivity_ passed in and calls showCancelDialog on each click, with the view
 * ignored.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * A click shows the cancel confirmation.
 */
class MiyueViewRightButtonClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueViewRightButtonClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.showCancelDialog();
  }
}
