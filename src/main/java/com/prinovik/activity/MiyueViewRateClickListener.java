/*
 * Holds one MiyueViewActivity_ and calls onRateClick for every click; the clicked view is not
 * read.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * A click opens the rating screen.
 */
class MiyueViewRateClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueViewRateClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.onRateClick();
  }
}
