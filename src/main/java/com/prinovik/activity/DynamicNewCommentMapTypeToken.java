package com.prinovik.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type token for reading a HashMap of String to String.
 */
class DynamicNewCommentMapTypeToken extends TypeToken<HashMap<String, String>> {
final DynamicNewCommentActivity activity;

DynamicNewCommentMapTypeToken(DynamicNewCommentActivity activity){
	this.activity = activity;
}
}
