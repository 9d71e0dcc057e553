/*
 * Pairs an int gold amount with a price as plain serializable fields.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

public class Payment implements Serializable {

	private static final long serialVersionUID = -6092301284441308141L;

	private int gold;
	/**
	 * Price is a float, so a decimal amount such as 0.1 is stored only approximately.
	 */
	private float price;

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

}
