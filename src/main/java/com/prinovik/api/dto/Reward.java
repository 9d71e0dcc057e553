/*
 * A reward answer, read-only: the gold amount, the sign-in day count and a date id.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

public class Reward implements Serializable {
	private static final long serialVersionUID = 1L;

	private long gold;
	private int signdays;
	private long dateid;

	public long getGold() {
		return gold;
	}

	public int getSigndays() {
		return signdays;
	}

	public long getDateid() {
		return dateid;
	}
}
