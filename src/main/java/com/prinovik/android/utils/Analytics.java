/*
 * Thin wrappers that send custom analytics events to the analytics SDK's MobclickAgent, either
 * with a ready attribute map or with a flat list of strings.
 */
package com.prinovik.android.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Analytics {

	public static void onEvent(Context context, String eventId,
			Map<String, String> kvs) {
		com.umeng.analytics.MobclickAgent.onEvent(context, eventId, kvs);
	}

	/**
	 * With no extra arguments the bare event is sent, and a single extra argument goes as the
	 * event's label. An even count is read as key, value pairs, so ("page","home","src","push")
	 * becomes {page=home, src=push}, and a repeated key keeps its last value.
	 */
	public static void onEventPairs(Context context, String eventId,
			String... kvs) {
		if (kvs == null || kvs.length == 0) {
			com.umeng.analytics.MobclickAgent.onEvent(context, eventId);
		} else if (kvs.length == 1) {
			com.umeng.analytics.MobclickAgent.onEvent(context, eventId, kvs[0]);
		} else if (kvs.length % 2 == 0) {
			Map<String, String> map = new HashMap<String, String>();
			for (int i = 0, len = kvs.length; i < len; i += 2) {
				map.put(kvs[i], kvs[i + 1]);
			}
			com.umeng.analytics.MobclickAgent.onEvent(context, eventId, map);
		}
	}

}
