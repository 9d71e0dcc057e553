/*
 * Gson type token capturing HashMap<String, Share>, so the share-config JSON parses into that
 * generic map type.
 */
package com.prinovik.application;

import com.google.gson.reflect.TypeToken;
import com.prinovik.api.dto.Share;

import java.util.HashMap;

class ShareMapToken extends TypeToken<HashMap<String, Share>> {

	final MyApplication application;

	ShareMapToken(MyApplication application) {
		this.application = application;
	}

}
