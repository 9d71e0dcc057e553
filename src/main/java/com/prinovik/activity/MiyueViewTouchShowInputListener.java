/*
 * Touch handler that, on a press, hides the emoji face panel, focuses the comment input and shows
 * the soft keyboard for it.
 */
package com.prinovik.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class MiyueViewTouchShowInputListener
  implements View.OnTouchListener
{
  final MiyueViewActivity activity;

  MiyueViewTouchShowInputListener(MiyueViewActivity activity)
  {
    this.activity = activity;
  }

  public boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == 0)
    {
      this.activity.facePanel.setVisibility(8);
      // Focus is requested before showSoftInput, so the keyboard is shown for the comment input.
      this.activity.commentInput.requestFocus();

      InputMethodManager inputManager = (InputMethodManager)this.activity.getSystemService("input_method");
      inputManager.showSoftInput(this.activity.commentInput, 0);
    }
    return false;
  }
}
