/*
 * Keeps the MiyueViewActivity_ it was built with and calls showSharePopup on each click it gets.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * A click opens the share popup.
 */
class MiyueViewShareClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueViewShareClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.showSharePopup();
  }
}
