/*
 * Holds a bubble's name and image and its gold and score figures, all getters only. The int fields
 * read 0 when absent.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

public class BubbleConfirm implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private int gold;
	private int score;
	private String image;

	public String getName() {
		return name;
	}

	public int getGold() {
		return gold;
	}

	public int getScore() {
		return score;
	}

	public String getImage() {
		return image;
	}
}
