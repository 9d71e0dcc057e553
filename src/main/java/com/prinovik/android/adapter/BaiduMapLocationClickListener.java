/*
 * Opens the map location screen for a location chat message, passing two coordinates and a
 * description as extras.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.BaiduMapLocation_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.dao.gen.Message2;

import java.util.HashMap;

class BaiduMapLocationClickListener implements View.OnClickListener {
	final ChatMessageAdapter2 outer;
	private final Message2 message;

	BaiduMapLocationClickListener(ChatMessageAdapter2 chatMessageAdapter2,
			Message2 message) {
		outer = chatMessageAdapter2;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, Object> objectMap = new HashMap<String, Object>();
		// Coordinates come from the message's summary and imageUrl fields, parsed by
		// Double.valueOf, which throws NumberFormatException on non-numeric text and
		// NullPointerException on null.
		objectMap.put("log", Double.valueOf(message.getSummary()));
		objectMap.put("lat", Double.valueOf(message.getImageUrl()));
		objectMap.put("locationString", message.getContent());
		ActivityNavigator.start(outer.activity, BaiduMapLocation_.class,
				objectMap);
	}

}
