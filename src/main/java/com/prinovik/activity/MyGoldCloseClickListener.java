/*
 * Click handler that calls the gold activity's openCharge method whenever its view is clicked.
 */
package com.prinovik.activity;

import android.view.View;

class MyGoldCloseClickListener
  implements View.OnClickListener
{
  final MyGoldActivity_ activity;

  MyGoldCloseClickListener(MyGoldActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.openCharge();
  }
}
