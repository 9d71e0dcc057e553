/*
 * Touch handler that hides the keyboard and swaps the reply bar for the action bar when a press
 * lands while the reply bar is visible.
 */
package com.prinovik.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class MiyueViewTouchHideInputListener
  implements View.OnTouchListener
{
  final MiyueViewActivity activity;

  MiyueViewTouchHideInputListener(MiyueViewActivity activity)
  {
    this.activity = activity;
  }

  public boolean onTouch(View v, MotionEvent event)
  {
    if ((event.getAction() == 0) && 
      (this.activity.replyBar.isShown())) {
      InputMethodManager imm = (InputMethodManager)this.activity.getSystemService("input_method");
      // Flag 2 hides the keyboard only if it was not forced open. The window token comes from the
      // focused view, so some view has to hold focus here.
      imm.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);

      this.activity.replyBar.setVisibility(8);
      this.activity.actionBar.setVisibility(0);
    }
    // False leaves the event unconsumed for the view itself.
    return false;
  }
}
