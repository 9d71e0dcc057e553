/*
 * Serializable pairing of a sender and a receiver with a text and an extra string, all public
 * fields set by the constructor.
 */
package com.prinovik.android.model;

import com.prinovik.api.dto.User;

import java.io.Serializable;

public class UserPair implements Serializable {

	public User sender;
	public User receiver;

	public String text;

	public String extra;

	public UserPair(User s, User r, String t, String e) {
		sender = s;
		receiver = r;
		text = t;
		extra = e;
	}
}
