package com.prinovik.activity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson type token for reading a Map of String to String.
 */
class DynamicNewCommentMapTypeToken extends TypeToken<Map<String, String>> {
final DynamicNewCommentActivity activity;

DynamicNewCommentMapTypeToken(DynamicNewCommentActivity activity){
	this.activity = activity;
}
}
