package com.prinovik.activity;

import android.view.View;

/**
 * A click opens the chat with the organiser.
 */
class MiyueActivitySaveClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueActivitySaveClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.onChatClick();
  }
}
