/*
 * Lists the users who liked something. Each row shows a round avatar, a nickname, a time text and
 * an optional match percentage. Rows reuse a holder cached in the view's tag. Tapping the avatar
 * opens that user's profile through UserInfoClickListener3, which reads this adapter's activity.
 * addUsers and removeUser change the constructor's list in place and then refresh the views.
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
import com.prinovik.api.dto.User;

import java.util.List;
import com.squareup.picasso.Picasso;

public class PraiseListAdapter extends BaseAdapter {

    /**
     * Package-private so UserInfoClickListener3 can start the profile screen from it.
     */
    Activity activity;
    private List<User> users;

    public PraiseListAdapter(Activity activity, List<User> users) {
        this.activity = activity;
        this.users = users;
    }

    /**
     * Appends in place to the constructor's list, which must be modifiable.
     */
    public void addUsers(List<User> newItems) {
        this.users.addAll(newItems);
        super.notifyDataSetChanged();
    }

    /**
     * Removes by index, so every later row shifts up one. The position must lie in 0 to getCount()
     * - 1.
     */
    public void removeUser(int position) {
        this.users.remove(position);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    public User getUser(int position) {
        return users.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final User user = getUser(position);

        PraiseItemHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.me_praise_list_item, parent, false);
            holder = new PraiseItemHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_me_praise_list_head);
            holder.nickView = (TextView) convertView.findViewById(R.id.iv_me_praise_list_nick);
            holder.timeView = (TextView) convertView.findViewById(R.id.iv_me_praise_list_time);
            holder.matchView = (TextView) convertView.findViewById(R.id.tv_me_praise_list_like);
            convertView.setTag(holder);
        } else {
            holder = (PraiseItemHolder) convertView.getTag();
        }

        holder.matchView.setOnClickListener(new MatchClickListener(position, holder));

        // A new listener on each bind ties the avatar to the user the recycled row now shows.
        holder.avatarView.setOnClickListener(new UserInfoClickListener3(this, user));
        // The avatar is fetched by photo name and cropped to a circle by CircleTransform. The
        // default round header is shown while loading and on error.
        Picasso.with(activity).load("http://upload.photos.example/photo/200x200/" + user.getPhoto()).placeholder(R.drawable.messagelist_header_default_round).error(R.drawable.messagelist_header_default_round).transform(new CircleTransform()).into(holder.avatarView);

        holder.nickView.setText(user.getNick());
        holder.timeView.setText(user.getCreatedStr());
        // getMatched must parse as an integer. A null, zero or negative value hides the label, and
        // GONE frees its space in the row. For example, "85" shows "85%".
        if (user.getMatched() != null && Integer.valueOf(user.getMatched()).intValue() > 0) {
            holder.matchView.setVisibility(View.VISIBLE);
            holder.matchView.setText(user.getMatched() + "%");
        } else {
            holder.matchView.setVisibility(View.GONE);
        }
        // Logs each bind as position-nickname under the "adp" tag.
        Log.d("adp", position + "-" + user.getNick());
        return convertView;
    }

    class PraiseItemHolder {

        ImageView avatarView;
        TextView nickView;
        TextView timeView;
        TextView matchView;
    }

    class MatchClickListener implements View.OnClickListener {

        private int position;
        private PraiseItemHolder holder;

        MatchClickListener(int position, PraiseItemHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View viewClicked) {
            int id = viewClicked.getId();
            int id2 = holder.matchView.getId();
        }
    }
}
