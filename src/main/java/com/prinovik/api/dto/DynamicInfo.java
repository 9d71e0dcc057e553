/*
 * A feed entry read from replies. Only liked, likes and locationforandroid can be written
 * afterwards. Two helpers turn raw fields into display values: getImageArr splits images, and
 * getDistanceKm formats distance given in metres.
 */
package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A feed entry: its type (a DictionaryConfig folder), text, images (comma-separated file names), the miyue id in ids for a date entry, likes and comments.
 */
public class DynamicInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private long id;
	private Long uid;
	private User user;
	private String type;
	private String content;
	private String images;
	private String ids;
	private long created;
	/**
	 * Boxed so a missing distance stays null, which getDistanceKm shows as empty text.
	 */
	private Integer distance;
	private int liked;
	private int likes;
	private List<User> likers;
	private List<DynamicComment> commentlists;
	private int locationforandroid;

	public long getId() {
		return id;
	}

	public Long getUid() {
		return uid;
	}

	public User getUser() {
		return user;
	}

	public String getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public String getImages() {
		return images;
	}

	public String getIds() {
		return ids;
	}

	public long getCreated() {
		return created;
	}

	public Integer getDistance() {
		return distance;
	}

	public int getLiked() {
		return liked;
	}

	public void setLiked(int liked) {
		this.liked = liked;
	}

	public int getLikes() {
		return likes;
	}

	public void setLikes(int likes) {
		this.likes = likes;
	}

	public List<User> getLikers() {
		return likers;
	}

	public List<DynamicComment> getCommentlists() {
		return commentlists;
	}

	public void setLocationforandroid(int locationforandroid) {
		this.locationforandroid = locationforandroid;
	}

	/**
	 * The image file names, split from images at commas; null when there are none.
	 */
	public String[] getImageArr() {
		if (images == null || images.length() == 0) {
			return null;
		}
		// split drops trailing empty strings, so "a.jpg,b.jpg," gives two names, while
		// "a.jpg,,b.jpg" keeps an empty middle one.
		return images.split(",");
	}

	/**
	 * Distance as shown: metres below 1000, else kilometres with one decimal; empty when unknown.
	 */
	public String getDistanceKm() {
		if (distance == null) {
			return "";
		} else if (distance < 1000) {
			return distance + "m";
		} else {
			// 999 gives "999m" and 1234 gives "1.2km". String.format uses the default locale, so
			// the decimal mark may be a comma.
			return String.format("%.1f", (double) distance / 1000) + "km";
		}
	}
}
