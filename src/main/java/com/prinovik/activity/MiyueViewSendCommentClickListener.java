/*
 * Holds a MiyueViewActivity_ and calls onSendComment on every click; the view passed in is not
 * read.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * A click sends the typed comment.
 */
class MiyueViewSendCommentClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueViewSendCommentClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.onSendComment();
  }
}
