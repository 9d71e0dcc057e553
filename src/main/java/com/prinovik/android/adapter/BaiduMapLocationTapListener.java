/*
 * Does the same as BaiduMapLocationClickListener: it opens the map location screen with the
 * message's coordinates and content as extras.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.BaiduMapLocation_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.dao.gen.Message2;

import java.util.HashMap;

/**
 * 相应单击事件 定位
 * 
 */
class BaiduMapLocationTapListener implements View.OnClickListener {
	final ChatMessageAdapter2 outer;

	private final Message2 message;

	BaiduMapLocationTapListener(ChatMessageAdapter2 chatMessageAdapter2,
			Message2 message) {
		outer = chatMessageAdapter2;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, Object> objectMap = new HashMap<String, Object>();
		// summary is parsed to a Double under "log" and imageUrl under "lat". Either parse throws
		// if the field is not a number, before the screen starts.
		objectMap.put("log", Double.valueOf(message.getSummary()));
		objectMap.put("lat", Double.valueOf(message.getImageUrl()));
		objectMap.put("locationString", message.getContent());
		ActivityNavigator.start(outer.activity, BaiduMapLocation_.class,
				objectMap);
	}
}
