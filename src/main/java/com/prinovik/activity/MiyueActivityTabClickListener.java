package com.prinovik.activity;

import android.view.View;

/**
 * A click re-runs initViews().
 */
class MiyueActivityTabClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueActivityTabClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.initViews();
  }
}
