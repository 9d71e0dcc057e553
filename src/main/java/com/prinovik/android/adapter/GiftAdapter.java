/*
 * Two modes share one list of GiftInfo. The plain constructor shows a list the caller owns. The
 * record constructor builds one GiftInfo per Message2 and keeps the records in the same order, so
 * a row's position indexes both lists. Only in record mode is a handler set. Then every bound row
 * gets a click listener that posts its record.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.dao.gen.Message2;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the gifts a user has received: picture, name and the giver's nick. Later pages are
 * appended with addItems.
 */
public class GiftAdapter extends BaseAdapter {

	Activity activity;
	private List<GiftInfo> gifts;
	private List<Message2> records;
	private Handler handler;

	public GiftAdapter(Activity activity, List<GiftInfo> gifts) {
		this.activity = activity;
		this.gifts = gifts;
	}

	/** The gift records answering a bubble; tapping one posts gift_list_item_send_ok with it to the handler. */
	public GiftAdapter(Activity activity, List<Message2> records, Handler handler) {
		// Starts from an empty mutable list so the converted gifts can be added below.
		this(activity, new ArrayList<GiftInfo>());
		for (Message2 record : records) {
			// Only the gift's name, the nick and the gift photo are copied, which is all a row
			// shows.
			GiftInfo gift = new GiftInfo();
			gift.setName(record.getGiftName());
			gift.setNick(record.getNick());
			gift.setImage(record.getGiftPhoto());
			gifts.add(gift);
		}
		// The records are kept so a tap can hand its record to the handler, found at the same
		// index as its GiftInfo.
		this.records = records;
		this.handler = handler;
	}

	public void addItems(List<GiftInfo> list) {
		gifts.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GiftInfo gift = gifts.get(position);
		GiftViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.me_and_user_gift_item, parent, false);
			holder = new GiftViewHolder();
			holder.giftImage = (ImageView) convertView.findViewById(R.id.iv_gift_item);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_gift_item_name);
			holder.nickView = (TextView) convertView.findViewById(R.id.tv_gift_item_nick);
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}
		holder.nameView.setText(gift.getName());
		holder.nickView.setText(gift.getNick());
		Picasso.with(activity).load("http://upload.app.example/gift/" + gift.getImage())
				.placeholder(R.drawable.pic_default_formizhao).error(R.drawable.pic_default_formizhao)
				.into(holder.giftImage);
		if (handler != null) {
			// A new listener is set on every bind, so a recycled row posts the record of its
			// current position, not of the one it was first built for.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The message's what is the gift_list_item_send_ok resource id and its obj is
					// the record. sendToTarget delivers it on the handler's own thread.
					handler.obtainMessage(R.id.gift_list_item_send_ok, records.get(position)).sendToTarget();
				}
			});
		}
		return convertView;
	}

	class GiftViewHolder {
		ImageView giftImage;
		TextView nameView;
		TextView nickView;
	}
}
