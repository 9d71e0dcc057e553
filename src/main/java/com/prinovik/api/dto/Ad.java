/*
 * It has no setters or constructor, so its three fields are filled only from outside the class, as
 * by deserialization.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

/**
 * A banner: its image file, the tip shown as title and the link it opens.
 */
public class Ad implements Serializable {
	private static final long serialVersionUID = 1L;

	private String image;
	private String tips;
	private String link;

	public String getImage() {
		return image;
	}

	public String getTips() {
		return tips;
	}

	public String getLink() {
		return link;
	}
}
