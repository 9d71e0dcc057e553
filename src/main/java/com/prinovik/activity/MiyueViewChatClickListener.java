/*
 * Keeps the MiyueViewActivity_ given at construction and calls onChatClick on every click it
 * receives.
 */
package com.prinovik.activity;

import android.view.View;

/**
 * A click opens the chat with the organiser.
 */
class MiyueViewChatClickListener
  implements View.OnClickListener
{
  final MiyueViewActivity_ activity;

  MiyueViewChatClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.onChatClick();
  }
}
