package com.prinovik.activity;

import android.view.View;

/**
 * A click sends the typed comment.
 */
class MiyueActivityRefreshClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueActivityRefreshClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.onSendComment();
  }
}
