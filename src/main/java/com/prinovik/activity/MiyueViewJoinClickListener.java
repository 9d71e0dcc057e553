/*
 * Keeps the given MiyueViewActivity_ and calls its onJoinClick on every click, whatever the view.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * A click starts the join flow.
 */
class MiyueViewJoinClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueViewJoinClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.onJoinClick();
  }
}
