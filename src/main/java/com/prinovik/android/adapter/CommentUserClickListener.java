/*
 * Opens the profile screen of a comment's author when that author's avatar is tapped;
 * MiyueCommentAdapter attaches one to each row whose user has a photo.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.MiyueComment;

class CommentUserClickListener implements View.OnClickListener {
    final MiyueCommentAdapter owner;
    private final MiyueComment comment;

    CommentUserClickListener(MiyueCommentAdapter owner, MiyueComment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Passes the comment's User under the "user" key and starts from the adapter's activity.
        ActivityNavigator.start(owner.activity,
                UserInfoActivity_.class, "user", comment.getUser());
    }
}
