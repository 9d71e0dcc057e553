/*
 * One rating left on a date: the rater's id, nick and photo, the rating's text, and a result code
 * shown through getResultString.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

public class MiyueRates implements Serializable {
	private static final long serialVersionUID = 1L;

	private long uid;
	private String nick;
	private String photo;
	private String content;
	private int result;

	public long getUid() {
		return uid;
	}

	public String getNick() {
		return nick;
	}

	public String getPhoto() {
		return photo;
	}

	public String getContent() {
		return content;
	}

	/**
	 * The rating as shown: 1 is a good rating (the good radio's tag), anything else a bad one.
	 */
	public String getResultString() {
		// Only the exact value 1 picks the first label; 0, 2 or any other code falls to the
		// second.
		return result == 1 ? "\u597d\u8bc4" : "\u5dee\u8bc4";
	}
}
