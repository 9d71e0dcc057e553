/*
 * Feeds a list view with comment rows, each showing the author's round avatar, nick, relative time
 * and text. The adapter keeps the caller's list and changes it in place: new pages are appended at
 * the end, a single new comment goes to the top, and both refresh the view. Rows are recycled
 * through a view holder kept in the view tag. Tapping an avatar that has a photo opens the
 * author's profile through CommentAvatarClickListener, which reads this adapter's activity field.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.api.dto.DynamicComment;
import com.prinovik.api.dto.User;

import java.util.List;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

public class CommentListAdapter extends BaseAdapter {
  /**
   * Package-visible so that listeners such as CommentAvatarClickListener can start activities from
   * it.
   */
  Activity activity;
  private List<DynamicComment> comments;
  private ScrollListView listView;

  public Object getItem(int paramInt) {
    return getComment(paramInt);
  }

  public CommentListAdapter(Activity paramActivity, List<DynamicComment> paramList, ScrollListView paramScrollListView) {
    this.activity = paramActivity;
    this.comments = paramList;
    this.listView = paramScrollListView;
  }

  public void addComments(List<DynamicComment> paramList) {
    this.comments.addAll(paramList);
    notifyDataSetChanged();
  }

  public void addComment(DynamicComment paramDynamicComment) {
    // Index 0 puts the newest comment first. Appending it instead would place it after every
    // loaded page.
    this.comments.add(0, paramDynamicComment);
    notifyDataSetChanged();
  }

  public int getCount() {
    return this.comments.size();
  }

  public DynamicComment getComment(int paramInt) {
    return this.comments.get(paramInt);
  }

  public long getItemId(int paramInt) {
    // The position doubles as the id, so a row's id shifts by one whenever addComment inserts at
    // the top.
    return paramInt;
  }

  public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
    Log.i("tag", "DynamicComment...getView");
    DynamicComment comment = getComment(paramInt);
    CommentViewHolder holder;
    // Inflate the row and look up its child views only for a fresh row. A recycled row brings its
    // holder in the tag.
    if (paramView == null) {
      paramView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dynamic_comment_item, paramViewGroup, false);
      holder = new CommentViewHolder();
      holder.avatar = (ImageView)paramView.findViewById(R.id.iv_miyue_listitem_head_thumbnail);
      holder.nick = (TextView)paramView.findViewById(R.id.tv_miyue_user_nick);
      holder.time = (TextView)paramView.findViewById(R.id.tv_miyue_comment_time);
      holder.content = (TextView)paramView.findViewById(R.id.tv_miyue_comment_content);
      holder.divider = paramView.findViewById(R.id.line_miyue_comment_item_leftgone);
      paramView.setTag(holder);
    } else {
      holder = (CommentViewHolder)paramView.getTag();
    }

    User user = comment.getUser();
    if (holder.avatar != null) {
      // Reset the avatar and the nick before binding, so that a row reused from another comment
      // does not keep that comment's user when this comment has no user or no photo.
      AppUtils.clearAvatar(holder.avatar, R.drawable.messagelist_header_default_round);
    }
    holder.nick.setText("");
    if (user != null) {
      // The avatar is loaded and made clickable only when a photo name exists; otherwise the
      // default image is shown without a listener.
      if ((holder.avatar != null) && (!StringUtils.isEmpty(user.getPhoto()))) {
           Picasso.with(this.activity).load("http://upload.example/photo/200x200/"+user.getPhoto()).placeholder(R.drawable.messagelist_header_default_round).error(R.drawable.messagelist_header_default_round).transform(new CircleTransform()).into(holder.avatar);
        holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, comment)
        );
      }
      holder.nick.setText(user.getNick());
    }
    // The last item hides its divider line
    if (this.getCount() - 1 == paramInt) {
      holder.divider.setVisibility(View.GONE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }
    holder.time.setText(AppUtils.formatTimeAgo(comment.getCreated(), false));
    // The content is set inside a try, so a failure there still returns the row with the other
    // fields filled.
    try {
      holder.content.setText(comment.getContent());
    } catch (Exception localException) {
    }
    return paramView;
  }

  /**
   * Caches the row's child views so that getView skips findViewById on recycled rows.
   */
  class CommentViewHolder
  {
    View divider;
    ImageView avatar;
    TextView nick;
    TextView time;
    TextView content;

    CommentViewHolder()
    {
    }
  }
}
