/*
 * Shows a friend list. Each row gets a circular avatar, a nick, an age badge whose background
 * follows gender, an intro line built from a fixed label plus the user's hope text, and a job
 * icon. Rows are inflated from friend_list_item only when no recycled row is given and are reused
 * through a FriendViewHolder tag. Every shown field is set or cleared on each bind, so a recycled
 * row keeps nothing from its last user. updateUser patches matching entries in place, while
 * addUsers appends and notifies.
 */
package com.prinovik.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.DictionaryConfig;
import com.squareup.picasso.Picasso;

import org.common.lang.util.StringUtils;

import java.util.List;

public class FriendListAdapter extends BaseAdapter {

	private Context context;
	private List<User> users;
	
	
	static class FriendViewHolder {
		ImageView photoView;
		TextView nickView;
		TextView ageView;
		TextView introView;
		ImageView jobView;
	}
	
	@Override
	public Object getItem(int position) {
		return getUser(position);
	}
	
	
	public FriendListAdapter(Context context, PullToRefreshListView plistView,
			List<User> users) {
		super();
		this.context = context;
		this.users = users;
	}
	
	public FriendListAdapter(Context context,
			 List<User> users) {
		super();
		this.context = context;
		this.users = users;
	}

	public void addUsers(List<User> datas) {
		users.addAll(datas);
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// Returns 0 when no list was given. The other methods still need a non-null list.
		return users == null ? 0 : users.size();
	}

	public User getUser(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	/**
	 * Matches on uid by long value, not by Long identity, and copies job, nick, hope, gender, year
	 * and photo into every matching entry. It does not call notifyDataSetChanged, so visible rows
	 * change only when the caller notifies.
	 */
	public void updateUser(User user) {
		for (User myuser : users) {
		    if (myuser.getUid().longValue() == user.getUid().longValue()) {
		    	myuser.setJob(user.getJob());
		    	myuser.setNick(user.getNick());
		    	myuser.setHope(user.getHope());
		    	myuser.setGender(user.getGender());
		    	myuser.setYear(user.getYear());
		    	myuser.setPhoto(user.getPhoto());
		    }
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		User user = getUser(position);
		FriendViewHolder friendVh;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.friend_list_item, parent, false);
			friendVh = new FriendViewHolder();
			friendVh.photoView = (ImageView) convertView.findViewById(R.id.iv_friend_listitem_head_thumbnail);
			friendVh.nickView = (TextView) convertView.findViewById(R.id.iv_friend_listitem_nick);
			friendVh.ageView = (TextView) convertView.findViewById(R.id.iv_friend_listitem_time);
			friendVh.introView = (TextView) convertView.findViewById(R.id.iv_friend_listitem_intro);
			friendVh.jobView = (ImageView) convertView.findViewById(R.id.iv_friend_listitem_job);
			convertView.setTag(friendVh);
		} else {
			friendVh = (FriendViewHolder) convertView.getTag();
		}
		
		Picasso.with(context).load("http://upload.app.example/photo/200x200/" +user.getPhoto())
		.transform(new CircleTransform())
			.placeholder(R.drawable.messagelist_header_default_round)
			.error(R.drawable.messagelist_header_default_round)
			.into(friendVh.photoView);
		
		friendVh.nickView.setText(user.getNick());
		// Age is set only when a birth year exists; otherwise the age text is cleared so a
		// recycled row does not keep the previous user's age.
		if (user.getYear() != null) {
			Integer age = user.getAge();
			friendVh.ageView.setText(age.toString());
		} else {
			friendVh.ageView.setText("");
		}
		// Gender 1 gives the boy background, and any other value gives the girl background.
		if (user.getGender() == Integer.valueOf(1))
			friendVh.ageView.setBackgroundResource(R.drawable.icon_bg_boy);
		else
			friendVh.ageView.setBackgroundResource(R.drawable.icon_bg_girl);
		// A blank hope leaves the intro empty; otherwise the hope follows a fixed label.
		friendVh.introView.setText(StringUtils.isBlank(user.getHope()) ? "" : "找人一起："+user.getHope());
		
		// The JOB_ICON dictionary maps a job id to a drawable resource id stored as a string. A
		// missing mapping or no job falls back to icon_pro_none_a. Loading through Picasso each
		// time also replaces any pending load on the recycled view.
		if(user.getJob()!=null){
			String resourceId = DictionaryConfig.getInstance().getOptionLabel("JOB_ICON", user.getJob().toString());
			if(resourceId==null){
				Picasso.with(context).load(R.drawable.icon_pro_none_a)
				 .into(friendVh.jobView);
			}else{
				Picasso.with(context).load(Integer.valueOf(resourceId))
				 .into(friendVh.jobView);
			}
		}else{
			Picasso.with(context).load(R.drawable.icon_pro_none_a)
			 .into(friendVh.jobView);
		}
		return convertView;
	}
}
