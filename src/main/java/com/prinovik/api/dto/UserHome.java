/*
 * Another user's home page: profile, a follow flag, the date count, and lists of dates and feed
 * entries.
 */
package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.List;

public class UserHome implements Serializable {
	private static final long serialVersionUID = 1L;

	private User user;
	/**
	 * followed is the only settable field; it is boxed, so it may be null as well as a number.
	 */
	private Integer followed;
	private int datecount;
	private List<Miyue> dates;
	private List<DynamicInfo> dynamic;

	public User getUser() {
		return user;
	}

	public Integer getFollowed() {
		return followed;
	}

	public void setFollowed(Integer followed) {
		this.followed = followed;
	}

	public int getDatecount() {
		return datecount;
	}

	public List<Miyue> getDates() {
		return dates;
	}

	public List<DynamicInfo> getDynamic() {
		return dynamic;
	}
}
