/*
 * Feeds a ListView with blacklisted users, one row per User in a list that the caller passes in
 * and this adapter then changes. getView inflates me_black_list_item only when no recycled row is
 * given, caches its child views in a BlackListViewHolder stored as the row tag, and rebinds photo,
 * gender icon, nick, uid and blacklist time on every call. Each bind attaches fresh click
 * listeners. The User is set as the photo's tag before UserInfoClickListener is attached to it.
 * The unblock button sends a blackPop request for that row's user through ApiClient. addUsers and
 * removeUser change the list and then notify the view.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.SquareTransformation;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BlackListAdapter extends BaseAdapter {

	Activity activity;
	private List<User> users;
	
	
	
	/**
	 * Cached child views of one row, kept as the row's tag so that a recycled row skips the
	 * findViewById lookups.
	 */
	static class BlackListViewHolder {
		ImageView photoView;
		ImageView sexView;
		TextView nickView;
		TextView uidView;
		TextView timeView;
		ImageButton unblackButton;
	}
	
	@Override
	public Object getItem(int position) {
		return getUser(position);
	}
	
	public BlackListAdapter(Activity activity, List<User> users) {
		super();
		this.activity = activity;
		this.users = users;
	}

	public void addUsers(List<User> datas) {
		users.addAll(datas);
		super.notifyDataSetChanged();
	}
	
	public void removeUser(int position) {
		// Removes by index, so listeners bound earlier hold positions that now point one user
		// further on until the notify below rebinds the rows.
		users.remove(position);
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
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		User user = getUser(position);
		BlackListViewHolder blackVh;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.me_black_list_item, parent, false);
			blackVh = new BlackListViewHolder();
			blackVh.photoView = (ImageView) convertView.findViewById(R.id.iv_me_black_list_head);
			blackVh.sexView = (ImageView) convertView.findViewById(R.id.iv_me_black_list_sex);
			blackVh.nickView = (TextView) convertView.findViewById(R.id.iv_me_black_list_nick);
			blackVh.uidView = (TextView) convertView.findViewById(R.id.iv_me_black_list_uid);
			blackVh.timeView = (TextView) convertView.findViewById(R.id.iv_me_black_list_time);
			blackVh.unblackButton = (ImageButton) convertView.findViewById(R.id.btn_me_black_list_unblack);
			convertView.setTag(blackVh);
		} else {
			blackVh =  (BlackListViewHolder) convertView.getTag();
		}
		
		// A new listener is created on each bind because the holder, and so the button, is reused
		// for different positions as rows recycle.
		blackVh.unblackButton.setOnClickListener(new UnblackClickListener(position, blackVh));
		
		blackVh.photoView.setTag(user);
		blackVh.photoView.setOnClickListener(new UserInfoClickListener(this));
		// The user's photo path is appended to a fixed 200x200 photo base, cropped square, with
		// the square default image shown while loading and on error.
		Picasso.with(activity).load("http://upload.app.example/photo/200x200/" + user.getPhoto())
			.transform(new SquareTransformation())
			.placeholder(R.drawable.messagelist_header_default_square)
			.error(R.drawable.messagelist_header_default_square)
			.into(blackVh.photoView);
		blackVh.nickView.setText(user.getNick());
		// Gender 1 shows the male icon, 0 shows the female icon, and any other value falls back to
		// the launcher icon.
		if (user.getGender() == 1)
			blackVh.sexView.setImageDrawable(activity.getResources().getDrawable(R.drawable.near_icon_male));
		else if (user.getGender() == 0)
			blackVh.sexView.setImageDrawable(activity.getResources().getDrawable(R.drawable.near_icon_female));
		else
		    blackVh.sexView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_launcher));
		// The uid and the formatted creation date each follow a fixed text label.
		blackVh.uidView.setText("用户号:"+user.getUid());
		blackVh.timeView.setText("拉黑时间:"+user.getCreatedDateStr());
		
		return convertView;
	}
	
	
	/**
	 * Unblocks the user at the position captured when the row was last bound; the id check
	 * confirms the click came from this row's unblock button.
	 */
	class UnblackClickListener implements View.OnClickListener {

		final BlackListAdapter adapter = BlackListAdapter.this;
		int position;
		private BlackListViewHolder holder;

		UnblackClickListener(int position, BlackListViewHolder holder) {
			this.position = position;
			this.holder = holder;
		}

		@Override
		public void onClick(View view) {

			if (view.getId() == holder.unblackButton.getId()) {
				ApiClient api = new ApiClient();
				User user = getUser(position);
				api.blackPop(user.getUid(),new UnblockCallback(this, user));
			}
		}

	}
}
