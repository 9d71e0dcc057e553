/*
 * Holds a MiyueViewActivity_ and calls toggleFacePanel on each click, so repeated clicks keep
 * flipping the panel.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * A click shows or hides the emoji panel.
 */
class MiyueViewFaceClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueViewFaceClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.toggleFacePanel();
  }
}
