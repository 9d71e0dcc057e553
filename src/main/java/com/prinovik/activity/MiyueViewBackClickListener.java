/*
 * Holds a MiyueViewActivity_ and calls its onBackClick for each click; the view argument is not
 * read.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * A click runs the back action.
 */
class MiyueViewBackClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueViewBackClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.onBackClick();
  }
}
