/*
 * Lists visitor users. Each row shows a round avatar, a nickname, a time text followed by a
 * relation label, an age badge whose background depends on gender, and a job icon. The
 * constructor's type fixes the label once for all rows. The job icon comes from the JOB_ICON
 * option in DictionaryConfig, whose label is used as a drawable resource id, with a default icon
 * as fallback. addVisitors and removeVisitor change the constructor's list in place and refresh
 * the views.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.DictionaryConfig;

import java.util.List;
import com.squareup.picasso.Picasso;

public class VisitorAdapter extends BaseAdapter {

    private Activity activity;
    private List<User> visitors;
    /**
     * Appended directly after the time text. Type 2 gives "赞过你" (liked you), and any other type
     * gives "查看过你" (viewed you).
     */
    private String relationLabel;

    public VisitorAdapter(Activity activity, List<User> visitors, int type) {
        this.activity = activity;
        this.visitors = visitors;
        if (type == 2) {
            relationLabel = "赞过你";
        } else {
            relationLabel = "查看过你";
        }
    }

    /**
     * A null list is ignored and no refresh happens. Otherwise the items are appended in place to
     * the constructor's list.
     */
    public void addVisitors(List<User> newItems) {
        if (newItems != null) {
            this.visitors.addAll(newItems);
            super.notifyDataSetChanged();
        }
    }

    /**
     * Removes by index, so every later row shifts up one.
     */
    public void removeVisitor(int position) {
        this.visitors.remove(position);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return visitors.size();
    }

    public User getVisitor(int position) {
        return visitors.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getVisitor(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final User user = getVisitor(position);
        VisitorViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.me_visitor_list_item, parent, false);
            holder = new VisitorViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_me_visitor_list_head);
            holder.nickView = (TextView) convertView.findViewById(R.id.iv_me_visitor_list_nick);
            holder.timeView = (TextView) convertView.findViewById(R.id.iv_me_visitor_list_time);
            holder.genderView = (TextView) convertView.findViewById(R.id.tv_me_visitor_list_sex);
            holder.jobView = (ImageView) convertView.findViewById(R.id.iv_me_visitor_list_job);
            convertView.setTag(holder);
        } else {
            holder = (VisitorViewHolder) convertView.getTag();
        }

        // The avatar is fetched by photo name and cropped to a circle, with the default round
        // header shown while loading and on error.
        Picasso.with(activity).load("http://upload.photos.example/photo/200x200/" + user.getPhoto()).placeholder(R.drawable.messagelist_header_default_round).error(R.drawable.messagelist_header_default_round).transform(new CircleTransform()).into(holder.avatarView);

        holder.nickView.setText(user.getNick());
        holder.timeView.setText(user.getCreatedStr() + relationLabel);
        // The age text is set only when a year is present, and cleared otherwise.
        if (user.getYear() != null) {
            // getAge must be non-null whenever getYear is, because toString is called on it.
            holder.genderView.setText(user.getAge().toString());
        } else {
            holder.genderView.setText("");
        }
        // A gender of 1 selects the boy background, and every other value the girl background.
        if (user.getGender() == Integer.valueOf("1")) {
            holder.genderView.setBackgroundResource(R.drawable.icon_bg_boy);
        } else {
            holder.genderView.setBackgroundResource(R.drawable.icon_bg_girl);
        }

        if (user.getJob() != null) {
            // The job is turned into text to form the lookup key. A label that is found must parse
            // as an integer resource id.
            String code = DictionaryConfig.getInstance().getOptionLabel("JOB_ICON", user.getJob() + "");
            if (code == null) {
                // The same default icon is used when the job has no dictionary entry and when the
                // user has no job at all.
                Picasso.with(activity).load(R.drawable.icon_pro_none_a).into(holder.jobView);
            } else {
                Picasso.with(activity).load(Integer.valueOf(code)).into(holder.jobView);
            }
        } else {
            Picasso.with(activity).load(R.drawable.icon_pro_none_a).into(holder.jobView);
        }

        return convertView;
    }

    /**
     * Cached in the view's tag, so the five child views are looked up only once per inflated row.
     */
    class VisitorViewHolder {

        ImageView avatarView;
        TextView nickView;
        TextView timeView;
        TextView genderView;
        ImageView jobView;
    }
}
