/*
 * Touch handler that, on a press while the reply bar is shown, hides the soft keyboard, hides the
 * reply bar (8) and shows the action bar (0).
 */
package com.prinovik.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class MiyueViewTouchHideEmojiListener
  implements View.OnTouchListener
{
  final MiyueViewActivity activity;

  MiyueViewTouchHideEmojiListener(MiyueViewActivity activity)
  {
    this.activity = activity;
  }

  public boolean onTouch(View v, MotionEvent event)
  {
    // Action 0 is a press down; moves and releases are ignored.
    if (event.getAction() == 0) {
      if (this.activity.replyBar.isShown()) {
        InputMethodManager imm = (InputMethodManager)this.activity.getSystemService("input_method");
        imm.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);

        this.activity.replyBar.setVisibility(8);
        this.activity.actionBar.setVisibility(0);
      }
    }
    // Returning false leaves the event unconsumed, so the touched view still receives it.
    return false;
  }
}
