/*
 * Builds a read-only message list. Each Message2 becomes a row from message_list_item with a
 * circular avatar, the sender name, a relative time and a preview, with the row's views cached in
 * a MessageViewHolder tag. Unlike MessageAllListAdapter, it has no swipe actions, unread marker or
 * badges, and it shows the sender name as stored rather than HTML-unescaped. addMessages appends
 * to the caller's list and notifies the view.
 */
package com.prinovik.android.adapter;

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
import com.prinovik.android.utils.AppUtils;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.ImMessage;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

	private Context context;
	private List<Message2> messages;

	static class MessageViewHolder {
		ImageView photoView;
		TextView nickView;
		TextView timeView;
		TextView messageView;
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	public MessageListAdapter(Context context,
			List<Message2> messages) {
		super();
		this.context = context;
		this.messages = messages;
	}

	public void addMessages(List<Message2> datas) {
		messages.addAll(datas);
		super.notifyDataSetChanged();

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
		MessageViewHolder messageVh;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.message_list_item, parent,
					false);
			messageVh = new MessageViewHolder();
			messageVh.photoView = (ImageView) convertView
					.findViewById(R.id.iv_message_listitem_head);
			messageVh.nickView = (TextView) convertView
					.findViewById(R.id.iv_message_listitem_nick);
			messageVh.timeView = (TextView) convertView
					.findViewById(R.id.iv_message_listitem_time);
			messageVh.messageView = (TextView) convertView
					.findViewById(R.id.iv_message_listitem_message);
			convertView.setTag(messageVh);
		} else {
			messageVh = (MessageViewHolder) convertView.getTag();
		}

		// The avatar URL is the message's avatar path appended to a fixed 200x200 photo base. The
		// round default image shows while loading and on failure.
		Picasso
				.with(context)
				.load("http://upload.app.example/photo/200x200/" + message.getAvatar())
				.placeholder(R.drawable.messagelist_header_default_round)
				.error(R.drawable.messagelist_header_default_round)
				.transform(new CircleTransform()).into(messageVh.photoView);
		messageVh.nickView.setText(message.getSenderName());
		messageVh.timeView.setText(AppUtils.formatTimeAgo(
				message.getCreateTime(), true));

		// The preview comes from ImMessage.buildPreview, built from the message's extra data,
		// state and content, the same call the conversation list adapter uses.
		messageVh.messageView
				.setText(ImMessage.buildPreview(message.getExtra(),
						message.getState(), message.getContent()));
		// Logs the position and sender name at debug level on every bind.
		Log.d("adp", position + "-" + message.getSenderName());
		
		return convertView;
	}
}
