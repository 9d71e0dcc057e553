/*
 * One photo of a user with its view, like and report counters; only liked, likes and reported have
 * setters, and everything else is only read.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

/**
 * A user's photo. location tells where photo points: 2 an uploaded file name, 1 a local path, else a drawable id.
 */
public class Photo implements Serializable {
	private static final long serialVersionUID = 1L;

	private long pid;
	/**
	 * uid is boxed and may be null.
	 */
	private Long uid;
	private String photo;
	private String title;
	private String createDay;
	private int status;
	private int liked;
	private int likes;
	private int views;
	/**
	 * location decides how getPhoto is to be read, as the class comment gives it; 0, the default,
	 * falls in the drawable-id case.
	 */
	private int location;
	private int reported;

	public long getPid() {
		return pid;
	}

	public Long getUid() {
		return uid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getTitle() {
		return title;
	}

	public String getCreateDay() {
		return createDay;
	}

	public int getStatus() {
		return status;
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

	public int getViews() {
		return views;
	}

	public int getLocation() {
		return location;
	}

	public int getReported() {
		return reported;
	}

	public void setReported(int reported) {
		this.reported = reported;
	}

	public void setLikes(int likes) {
		this.likes = likes;
	}
}
