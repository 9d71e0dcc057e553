/*
 * Gson type token whose anonymous-subclass form keeps the full ArrayList<User> element type
 * available when deserializing at runtime.
 */
package com.prinovik.activity;

import com.google.gson.reflect.TypeToken;
import com.prinovik.api.dto.User;

import java.util.ArrayList;

class BigHeadUserListToken extends TypeToken<ArrayList<User>> { 
	
	final BigHeadActivity owner;
	
	BigHeadUserListToken(BigHeadActivity owner){
		this.owner = owner;
	}
}
