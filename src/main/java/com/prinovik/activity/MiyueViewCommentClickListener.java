/*
 * Stores a MiyueViewActivity_ and calls onCommentButtonClick whenever clicked, ignoring which view
 * raised the event.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * A click opens the comment input.
 */
class MiyueViewCommentClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueViewCommentClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.onCommentButtonClick();
  }
}
