/*
 * Feeds a list view with Miyue comments, one row each showing the author's avatar and nick, the
 * time, and the content run through the expression parser. Rows reuse inflated views through a
 * CommentHolder kept as the view's tag. addComment puts a new comment at the top, and addComments
 * appends a page of comments. Both change the caller's list in place and then redraw.
 */
package com.prinovik.android.adapter;

import com.prinovik.android.utils.AppUtils;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ExpressionManager;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.api.dto.MiyueComment;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;

import java.util.List;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

public class MiyueCommentAdapter extends BaseAdapter {

    /**
     * Package-visible so CommentUserClickListener can start screens from it.
     */
    Activity activity;
    MyApplication app;
    private List<MiyueComment> comments;

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    public MiyueCommentAdapter(Activity activity, List<MiyueComment> comments) {
        this.activity = activity;
        this.comments = comments;
        // The cast requires the application object to be a MyApplication; any other type throws
        // here.
        app = (MyApplication) activity.getApplication();
    }

    public void addComments(List<MiyueComment> moreComments) {
        // Changes the list given to the constructor, so its holder sees the added comments too.
        comments.addAll(moreComments);
        notifyDataSetChanged();
    }

    public void addComment(MiyueComment comment) {
        // Index 0 puts the newest comment first and shifts every other comment down one position.
        comments.add(0, comment);
        notifyDataSetChanged();
    }

    public int getCount() {
        return comments.size();
    }

    public MiyueComment getComment(int position) {
        return comments.get(position);
    }

    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever addComment inserts at the top.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MiyueComment comment = this.getComment(position);
        CommentHolder holder = null;
        View view = convertView;
        // Only a freshly inflated row needs the findViewById lookups; a recycled row already
        // carries its holder in the tag.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) activity
                    .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.miyue_comment_item, parent,
                    false);
            holder = new CommentHolder();
            holder.avatar = (ImageView) view
                    .findViewById(R.id.iv_miyue_listitem_head_thumbnail);
            holder.nick = (TextView) view
                    .findViewById(R.id.tv_miyue_user_nick);
            holder.time = (TextView) view
                    .findViewById(R.id.tv_miyue_comment_time);
            holder.content = (TextView) view
                    .findViewById(R.id.tv_miyue_comment_content);

            holder.divider = (View) view.findViewById(R.id.line_miyue_comment_item_leftgone);
            view.setTag(holder);
        } else {
            holder = (CommentHolder) view.getTag();
        }
        // When the comment has no user, the avatar and nick keep whatever the recycled row showed
        // before.
        User user = comment.getUser();

        if (user != null) {
            // A photo is loaded and made clickable only when the user has one; otherwise the default
            // avatar is shown and a tap reaches the row.
            if (holder.avatar != null) {
                if (!StringUtils.isEmpty(user.getPhoto())) {
                    Picasso.with(activity)
                            .load("http://upload.app.example/photo/200x200/"
                                    + user.getPhoto())
                            .placeholder(R.drawable.messagelist_header_default_round)
                            .error(R.drawable.messagelist_header_default_round)
                            .transform(new CircleTransform()).into(holder.avatar);
                    holder.avatar.setOnClickListener(new CommentUserClickListener(this,
                            comment));
                } else {
                    AppUtils.clearAvatar(holder.avatar, R.drawable.messagelist_header_default_round);
                }
            }
            holder.nick.setText(user.getNick());

        }
        // Only the last row shows its divider; with 5 comments, position 4 shows it and positions
        // 0 to 3 hide it.
        if((getCount()-1) == position){
            holder.divider.setVisibility(View.VISIBLE);
        }else {
            holder.divider.setVisibility(View.GONE);
        }
        holder.time.setText(comment.getCreatedStr());

        try {
            // Removes any compound drawables left on a recycled view before the new text is set.
            holder.content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The text comes from parseExpressions applied to the raw content, with the activity
            // as context.
            holder.content.setText(ExpressionManager.parseExpressions(activity, comment.getContent()));
        } catch (Exception e) {

        }
        return view;
    }

    /**
     * Caches a row's child views so recycled rows skip the lookups.
     */
    class CommentHolder {
        ImageView avatar;

        TextView nick;

        TextView time;

        TextView content;

        View divider;
    }
}
