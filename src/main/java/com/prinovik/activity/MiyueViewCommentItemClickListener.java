/*
 * Relays the list position unchanged to commentListItemClicked on the held MiyueViewActivity_; the
 * parent, row view and row id arguments go unused.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A click on a comment row starts a reply to that position.
 */
class MiyueViewCommentItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MiyueViewActivity_ activity;

  MiyueViewCommentItemClickListener(MiyueViewActivity_ activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.commentListItemClicked(position);
  }
}
