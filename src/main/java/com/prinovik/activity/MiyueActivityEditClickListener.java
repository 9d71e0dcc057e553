package com.prinovik.activity;

import android.view.View;

/**
 * A click shows or hides the emoji panel.
 */
class MiyueActivityEditClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueActivityEditClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.toggleFacePanel();
  }
}
