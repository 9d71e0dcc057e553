package com.prinovik.activity;

import android.view.View;

/**
 * A click starts the join flow.
 */
class MiyueActivityOpenClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueActivityOpenClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.onJoinClick();
  }
}
