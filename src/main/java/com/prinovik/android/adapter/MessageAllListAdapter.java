/*
 * Backs the conversation list shown in a SwipeListView, one Message2 per row. Each row has a front
 * view that fills the row and a back view swipeWidth pixels wide. Clicking the back view goes
 * through ItemActionClickListener, which closes the open row and passes the position to the
 * OnItemActionListener. Rows show an unread dot when readState is 0, a relation badge from
 * getIconResource, the avatar, the unescaped sender name, a relative time and a content preview.
 * updateMessage replaces the entry with the same sender and moves it to the top, or inserts a new
 * one there.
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.activity.view.SwipeListView;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.ImMessage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import org.common.lang.util.StringUtils;

public class MessageAllListAdapter extends BaseAdapter {
	/**
	 * Width in pixels of the swipe-revealed back view; it is applied to every row's backView on
	 * each bind.
	 */
	private int swipeWidth = 0;

	private Activity activity;
	private List<Message2> messages;
	/**
	 * Package-visible so that ItemActionClickListener can read the listener and the list view.
	 */
	OnItemActionListener itemActionListener = null;
	SwipeListView listView;
	MyApplication app; 
	 /**
	  * Per-account preferences named from the current user's uid. A true boolean stored under a
	  * sender id selects the stop-message badge in getIconResource.
	  */
	 PrefsHelper chatSettings;
	static class MessageAllViewHolder {
		ImageView photoView;
		TextView nickView;
		TextView timeView;
		TextView messageView;
		ImageView unreadIconView;
		ImageView typeIconView;
		View fontView;
		View backView;
		View bottomLineView;
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	/**
	 * Needs a logged-in user, because the preferences name is built from
	 * app.getCurrentUser().getUid().
	 */
	public  MessageAllListAdapter(Activity activity, List<Message2> messages,
			int swipeWidth, SwipeListView listView,OnItemActionListener itemActionListener) {
		super();
		this.activity = activity;
		this.messages = messages;
		this.listView = listView;
		app = (MyApplication) activity.getApplication();
		this.swipeWidth = swipeWidth;
		this.itemActionListener = itemActionListener;
		 chatSettings = new PrefsHelper(
				 activity, "chatuser"+app.getCurrentUser().getUid().toString());
	}

	public  void markAllRead(){
		if(messages!=null){
			for(Message2 m: messages){
				// readState 1 means read and 0 means unread, which is the value getView checks
				// before showing the unread dot.
				m.setReadState((short)1);
			}
			this.notifyDataSetChanged();
		} 
	}
	public void markRead(int position){
		Message2 message = getMessage(position);
		message.setReadState((short)1);
		this.notifyDataSetChanged();
	}
	public void addMessages(List<Message2> datas) {
		messages.addAll(datas);
		this.notifyDataSetChanged();
	}
	public List<Message2> getMessages(){
		return this.messages;
	}
	public void scrollToTop( ) {
		listView.setSelection(0);
	}
	public void scrollTo(int position) {
		listView.setSelection(position);
		}
	/**
	 * Matches by sender id compared as long values. A matching entry takes the new content, type,
	 * time, extra, state, sender name, detail and avatar, plus the given read state, and moves to
	 * index 0. With no match, the new message is inserted at index 0 as given and keeps its own
	 * read state.
	 */
	public void updateMessage(Message2 message2,Short state) {
		if (messages != null) {
			Boolean flag = false;
			for (Message2 message1 : messages) {
				if (message1.getSenderId().longValue() == message2.getSenderId().longValue()) {
					message1.setContent(message2.getContent());
					message1.setMessageType(message2.getMessageType());
					message1.setCreateTime(message2.getCreateTime());
					message1.setReadState(state);
					message1.setExtra(message2.getExtra());
					message1.setState(message2.getState());
					message1.setSenderName(message2.getSenderName());
					message1.setSenderDetail(message2.getSenderDetail());
					message1.setAvatar(message2.getAvatar());
					//move to the first
					messages.remove(message1);
					messages.add(0, message1);
					flag = true;
					break;
				}
			}
			if (!flag)
				messages.add(0, message2);
			super.notifyDataSetChanged();
		} else {
			// With no list yet, a new one holding only this message is created, and no notify is
			// sent.
			messages = new ArrayList<Message2>();
			messages.add(message2);
		}
	}
	
	/**
	 * Clears and refills the same list object instead of replacing it, so a caller holding the
	 * list from getMessages sees the change.
	 */
	public void setMessages(List<Message2> datas) {
		messages.clear();
		messages.addAll(datas);
		 
		this.notifyDataSetChanged();
	}
	public void removeMessage(int position){
		messages.remove(position);
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	public Message2 getMessage(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Message2 message = getMessage(position);
		MessageAllViewHolder messageAllVh;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.message_list_all_item,
					parent, false);
			messageAllVh = new MessageAllViewHolder();
			messageAllVh.fontView = convertView
					.findViewById(R.id.message_font);
			messageAllVh.backView = convertView
					.findViewById(R.id.message_back);
			messageAllVh.photoView = (ImageView) convertView
					.findViewById(R.id.iv_message_alllistitem_head);
			messageAllVh.nickView = (TextView) convertView
					.findViewById(R.id.iv_message_alllistitem_nick);
			messageAllVh.timeView = (TextView) convertView
					.findViewById(R.id.iv_message_alllistitem_time);
			messageAllVh.messageView = (TextView) convertView
					.findViewById(R.id.tv_message_allistitem_message);
			messageAllVh.unreadIconView = (ImageView) convertView
					.findViewById(R.id.iv_message_alllistitem_message);
			messageAllVh.typeIconView = (ImageView) convertView
					.findViewById(R.id.iv_message_alllistitem_type);
			messageAllVh.bottomLineView = convertView
					.findViewById(R.id.view_message_list_all_item_bottom_lineid);
			convertView.setTag(messageAllVh);
		} else {

			messageAllVh = (MessageAllViewHolder) convertView.getTag();
		}
		if (message.getReadState() == 0) {
			messageAllVh.unreadIconView.setVisibility(View.VISIBLE);
		} else {
			messageAllVh.unreadIconView.setVisibility(View.GONE);
		}
		// Layout params are set on every bind so that the front view fills the row and the back
		// view is exactly swipeWidth wide, even on recycled rows.
		LayoutParams lp = new LayoutParams(
				LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT);
		messageAllVh.fontView.setLayoutParams(lp);
		
		LayoutParams lp2 = new LayoutParams(
				swipeWidth, LayoutParams.MATCH_PARENT);
		messageAllVh.backView.setLayoutParams(lp2);
		// The listener captures the position at bind time, so a new one is made on each bind as
		// rows recycle.
		messageAllVh.backView.setOnClickListener(new ItemActionClickListener(this, position));
		// Only the last row shows the bottom divider line.
		if(getCount()-1 == position){
			messageAllVh.bottomLineView.setVisibility(View.VISIBLE);
		    
		}else{
			messageAllVh.bottomLineView.setVisibility(View.GONE);
		}

		Picasso
				.with(activity)
				.load("http://upload.app.example/photo/200x200/" + message.getAvatar())
				.placeholder(R.drawable.messagelist_header_default_round)
				.error(R.drawable.messagelist_header_default_round)
				.transform(new CircleTransform()).into(messageAllVh.photoView);
		int iconRes = getIconResource(message);
		// Zero means no badge, so the image is cleared instead of keeping a recycled row's icon.
		if(iconRes==0){
			messageAllVh.typeIconView.setImageDrawable(null);
		}else{
			Picasso.with(activity).load(iconRes).into(messageAllVh.typeIconView);
		}
		messageAllVh.nickView.setText(StringUtils.unescapeHtml(message.getSenderName()));
		messageAllVh.timeView.setText(AppUtils.formatTimeAgo(
				message.getCreateTime(), true));

		messageAllVh.messageView
				.setText(ImMessage.buildPreview(message.getExtra(),
						message.getState(), message.getContent()));
		Log.d("adp", position + "-" + message.getSenderName()+message.toString() );
		return convertView;
	}
	// Badge for the conversation: blacklisted, muted, mutual like, or liked by the sender; 0 for none
	int  getIconResource(Message2 message ){
	   
		MyApplication		app = (MyApplication) activity.getApplication();
		// Checks run in order and the first hit wins: blacklist beats mute, mute beats mutual
		// friend, and friend beats fan. Each DAO check gets the receiver id first and the sender
		// id second.
		if(   app.getSecondaryDao().isBlack(message.getReceiverId(), message.getSenderId())){
			  return R.drawable.blacklist_a;
		   }
		   else if(chatSettings.getBoolean(message.getSenderId().toString(), false)){
			   return R.drawable.stop_message_a;
		   }
		   else if(app.getSecondaryDao().isFriend(message.getReceiverId(), message.getSenderId())){
			   return R.drawable.love_each_a;
		   }
		   else if(app.getSecondaryDao().isFan(message.getReceiverId(), message.getSenderId())){
			   return R.drawable.love_my_a;
		   }
		   return 0;
	 }

	public static interface OnItemActionListener {
		public void onItemAction(View view, int position);
	}
}
