package com.prinovik.activity;

import android.view.View;

/**
 * A click shows the cancel confirmation.
 */
class MiyueActivityMenuClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueActivityMenuClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.showCancelDialog();
  }
}
