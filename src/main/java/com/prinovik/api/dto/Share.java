/*
 * A read-only holder; the int fields read 0 when the answer omits them.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

/**
 * A share or config entry: its text, the reward for it, and for weixin_circle the login count that asks for a share.
 */
public class Share implements Serializable {
	private static final long serialVersionUID = 1L;

	private String content;
	private int gold;
	private int score;
	/**
	 * The underscore name follows the answer's key, which Gson matches by field name.
	 */
	private int weixin_circle;

	public String getContent() {
		return content;
	}

	public int getGold() {
		return gold;
	}

	public int getScore() {
		return score;
	}

	public int getWeixin_circle() {
		return weixin_circle;
	}
}
