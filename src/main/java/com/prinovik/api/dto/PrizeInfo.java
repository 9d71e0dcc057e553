/*
 * One prize, read-only: its id, its name and a gold amount.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

public class PrizeInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private int gold;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getGold() {
		return gold;
	}
}
