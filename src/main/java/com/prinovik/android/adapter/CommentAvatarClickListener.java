/*
 * Opens the user info screen for the author of one comment when the avatar in a comment row is
 * tapped. It starts from the adapter's activity and passes the comment's User object under the key
 * "user".
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.DynamicComment;

class CommentAvatarClickListener implements View.OnClickListener {
  final CommentListAdapter adapter;
  private final DynamicComment comment;

  CommentAvatarClickListener(CommentListAdapter paramCommentListAdapter, DynamicComment paramDynamicComment) {
    this.adapter = paramCommentListAdapter;
    this.comment = paramDynamicComment;
  }

  public void onClick(View paramView) {
    ActivityNavigator.start(this.adapter.activity, UserInfoActivity_.class, "user", this.comment.getUser());
  }
}
