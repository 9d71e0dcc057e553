/*
 * Feeds a list view with the users who joined one Miyue. Each row shows avatar, nick, age badge
 * and credit, adds the phone once the user is confirmed, and has chat and confirm buttons. The
 * listeners carry this adapter and the row's User. The confirm path goes to the server and back
 * through ConfirmCallback, which sets join status 2 and calls moveUserToTop. getView reads that
 * status, and hasConfirmedUser scans the whole list so that one confirmed user hides the confirm
 * button on every row. The list and the Miyue are shared with the caller and changed in place.
 */
package com.prinovik.android.adapter;

import com.prinovik.android.utils.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.activity.MiyueJoinActivity;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.DictionaryConfig;

import java.util.Iterator;
import java.util.List;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

public class MiyueJoinAdapter extends BaseAdapter {
    /**
     * Package-visible, like miyue, so the listeners and ConfirmCallback can reach the activity,
     * its service and the Miyue.
     */
    MiyueJoinActivity activity;
    Miyue miyue;
    private List<User> users;

    /**
     * Whether any user in the list has join status 2; while so, every row hides the confirm button.
     */
    private boolean hasConfirmedUser() {
        // A null list counts as having no confirmed user, matching getCount's zero rows.
        if (users == null)
            return false;
        for (User u : users) {
            if (u != null && u.getJoinstatus() == 2)
                return true;
        }
        return false;
    }

    public MiyueJoinAdapter(MiyueJoinActivity activity,
                            PullToRefreshListView refreshListView, List<User> users, Miyue miyue) {
        this.activity = activity;
        this.users = users;
        this.miyue = miyue;
    }

    public MiyueJoinAdapter(MiyueJoinActivity activity, List<User> users,
                            Miyue miyue) {
        super();
        this.activity = activity;
        this.users = users;
        this.miyue = miyue;
    }

    /**
     * Matches by uid value, not object identity, so a different instance with the same uid still
     * moves the listed one; uids 7, 3, 9 given 9 become 9, 7, 3.
     */
    public void moveUserToTop(User user) {

        for (Iterator<User> iter = users.iterator(); iter.hasNext(); ) {
            User u = iter.next();
            if (u.getUid().longValue() == user.getUid().longValue()) {
                // The element is removed through the iterator, and the loop breaks right after the
                // add, so iteration never continues over the changed list.
                iter.remove();
                users.add(0, u);
                // Redraws only on a match; an unknown uid leaves the list and rows as they were.
                super.notifyDataSetChanged();
                break;
            }
        }
    }

    public void addUsers(List<User> joins) {
        // Appends the page as given, with no duplicate check against users already listed.
        users.addAll(joins);
        super.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    public int getCount() {
        // A null list yields zero rows.
        return users == null ? 0 : users.size();
    }

    public User getUser(int position) {
        return users.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Copies the profile fields onto every listed user with the same uid; join status and phone
     * are left alone, and no redraw is triggered here.
     */
    public void updateUser(User u) {
        for (User user : users) {
            if (user.getUid().longValue() == u.getUid().longValue()) {
                user.setJob(u.getJob());
                user.setNick(u.getNick());
                user.setHope(u.getHope());
                user.setVip(u.getVip());
                user.setGender(u.getGender());
                user.setYear(u.getYear());
                user.setPhoto(u.getPhoto());
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        User user = this.getUser(position);
        JoinHolder holder = null;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) activity
                    .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.miyue_join_list_item,
                    parent, false);
            holder = new JoinHolder();

            holder.avatar = (ImageView) convertView
                    .findViewById(R.id.iv_miyue_listitem_head_thumbnail);
            holder.nick = (TextView) convertView
                    .findViewById(R.id.tv_miyue_user_nick);
            holder.age = (TextView) convertView
                    .findViewById(R.id.tv_miyue_user_old);
            holder.joinGold = (TextView) convertView
                    .findViewById(R.id.tv_miyue_joingold);
            holder.confirmButton = (TextView) convertView
                    .findViewById(R.id.tv_miyue_confirm);
            holder.chatButton = (TextView) convertView
                    .findViewById(R.id.tv_miyue_chat);
            holder.phone = (TextView) convertView
                    .findViewById(R.id.tv_miyue_user_phonenumber);
            holder.divider = convertView
                    .findViewById(R.id.view_miyue_join_listitem_bottomline);
            convertView.setTag(holder);
        } else {
            holder = (JoinHolder) convertView.getTag();
        }
        // A null user skips all field binding and keeps the recycled contents, yet the buttons
        // below still get listeners.
        if (user != null) {
            if (holder.avatar != null
                    && !StringUtils.isEmpty(user.getPhoto())) {
                Picasso.with(activity)
                        .load("http://upload.app.example/photo/200x200/"
                                + user.getPhoto())
                        .placeholder(R.drawable.messagelist_header_default_round)
                        .error(R.drawable.messagelist_header_default_round)
                        .transform(new CircleTransform()).into(holder.avatar);
                holder.avatar.setOnClickListener(new JoinAvatarClickListener(this,
                        user));
            } else if (holder.avatar != null) {
                AppUtils.clearAvatar(holder.avatar, R.drawable.messagelist_header_default_round);
            }
            if (holder.nick != null
                    && !StringUtils.isEmpty(user.getNick()))
                holder.nick.setText(user.getNick());

            // Shows joingold after a fixed label.
            if (holder.joinGold != null)
                holder.joinGold.setText("信用:" + user.getJoingold());

            if (holder.age != null) {
                if (user.getGender() == Integer.valueOf("1")) {
                    holder.age.setBackgroundResource(R.drawable.icon_bg_boy);

                } else {
                    holder.age.setBackgroundResource(R.drawable.icon_bg_girl);
                }
                // The age number is drawn over the gender background chosen just above.
                holder.age.setText(String.valueOf(user.getAge()));
            }

            // The phone is shown only for a confirmed joiner, and fixed placeholder text is used
            // when the phone is empty.
            if (user.getJoinstatus() == 2) {
                holder.phone.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(user.getPhone()))
                    holder.phone.setText("没填写联系方式");
                else
                    holder.phone.setText("" + user.getPhone());
            } else
                holder.phone.setVisibility(View.GONE);

            // Once a joiner is confirmed, no row offers a confirm button.
            if (hasConfirmedUser()) {
                holder.confirmButton.setVisibility(View.GONE);
            } else {
                // The label wraps the pronoun that DictionaryConfig picks for the user's gender.
                holder.confirmButton.setText("选"
                        + DictionaryConfig.getPronounByGender(user.getGender())
                        + "约会");
                holder.confirmButton.setVisibility(View.VISIBLE);
            }
        }

        // Here the last row hides its divider; with 3 users, position 2 hides it and positions 0
        // to 1 show it.
        if (position == (this.getCount() - 1)) {
            holder.divider.setVisibility(View.GONE);
        } else
            holder.divider.setVisibility(View.VISIBLE);

        // New listeners are bound on every call, so a recycled row always acts on the user it now
        // shows.
        holder.chatButton
                .setOnClickListener(new JoinChatClickListener(this,
                        user));
        holder.confirmButton
                .setOnClickListener(new JoinConfirmClickListener(this,
                        user));

        return convertView;
    }

    /**
     * Caches a row's child views in the view's tag so recycled rows skip the lookups.
     */
    class JoinHolder {
        ImageView avatar;

        TextView nick;

        TextView age;

        TextView confirmButton;

        TextView chatButton;

        TextView phone;

        TextView joinGold;

        View divider;
    }
}
