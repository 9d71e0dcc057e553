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

/**
 * List adapter for a dynamic's comments. The list passed in is used directly and changed in place.
 */
public class CommentListAdapter extends BaseAdapter {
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
    // New comments go to the top, so the list is held newest first.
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
    return paramInt;
  }

  /**
   * Rows are recycled, so every view state set here must be set on each call, or old values from
   * another row stay visible.
   */
  public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
    Log.i("tag", "DynamicComment...getView");
    Object localObject1 = getComment(paramInt);
    CommentViewHolder localObject2;
    if (paramView == null) {
      paramView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dynamic_comment_item, paramViewGroup, false);
      localObject2 = new CommentViewHolder();
      ((CommentViewHolder)localObject2).avatar = (ImageView)paramView.findViewById(R.id.iv_miyue_listitem_head_thumbnail);
      ((CommentViewHolder)localObject2).nick = (TextView)paramView.findViewById(R.id.tv_miyue_user_nick);
      ((CommentViewHolder)localObject2).time = (TextView)paramView.findViewById(R.id.tv_miyue_comment_time);
      ((CommentViewHolder)localObject2).content = (TextView)paramView.findViewById(R.id.tv_miyue_comment_content);
      ((CommentViewHolder)localObject2).divider = paramView.findViewById(R.id.line_miyue_comment_item_leftgone);
      paramView.setTag(localObject2);
    } else {
      localObject2 = (CommentViewHolder)paramView.getTag();
    }

    User user = ((DynamicComment)localObject1).getUser();
    if (((CommentViewHolder)localObject2).avatar != null) {
      Picasso.with(this.activity).cancelRequest(((CommentViewHolder)localObject2).avatar);
      ((CommentViewHolder)localObject2).avatar.setImageResource(R.drawable.messagelist_header_default_round);
      ((CommentViewHolder)localObject2).avatar.setOnClickListener(null);
      ((CommentViewHolder)localObject2).avatar.setClickable(false);
    }
    ((CommentViewHolder)localObject2).nick.setText("");
    if (user != null) {
      // The avatar is loaded and made clickable only when a photo name exists; otherwise the
      // default image is shown without a listener.
      if ((((CommentViewHolder)localObject2).avatar != null) && (!StringUtils.isEmpty(user.getPhoto()))) {
           Picasso.with(this.activity).load("http://upload.example/photo/200x200/"+user.getPhoto()).placeholder(R.drawable.messagelist_header_default_round).error(R.drawable.messagelist_header_default_round).transform(new CircleTransform()).into(((CommentViewHolder)localObject2).avatar);
        ((CommentViewHolder)localObject2).avatar.setOnClickListener(new CommentAvatarClickListener(this, (DynamicComment)localObject1)
        );
      }
      ((CommentViewHolder)localObject2).nick.setText(user.getNick());
    }
    // The last item hides its divider line
    if (this.getCount() - 1 == paramInt) {
      ((CommentViewHolder)localObject2).divider.setVisibility(View.GONE);
    } else {
      ((CommentViewHolder)localObject2).divider.setVisibility(View.VISIBLE);
    }
    ((CommentViewHolder)localObject2).time.setText(AppUtils.formatTimeAgo(((DynamicComment)localObject1).getCreated(), false));
    // A failure while setting the content text leaves that field unchanged and is not reported.
    try {
      ((CommentViewHolder)localObject2).content.setText(((DynamicComment)localObject1).getContent());
    } catch (Exception localException) {
    }
    return paramView;
  }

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
