/*
 * Click handler that calls the gold activity's goBack method whenever its view is clicked.
 */
package com.prinovik.activity;

import android.view.View;

class MyGoldRefreshClickListener
  implements View.OnClickListener
{
  final MyGoldActivity_ activity;

  MyGoldRefreshClickListener(MyGoldActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.goBack();
  }
}
