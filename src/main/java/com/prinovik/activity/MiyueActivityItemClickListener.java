package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A click on a comment row starts a reply to that position.
 */
class MiyueActivityItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MiyueViewActivity_ activity;

  MiyueActivityItemClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.replyToComment(position);
  }
}
