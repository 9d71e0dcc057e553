/*
 * Bundles what a home page shows: the user's profile, visitors, feed entries, the counters
 * visitorcount through confirmcount, and the bound third-party accounts. No field is set here
 * except user, so the lists and the map stay null when the answer leaves them out.
 */
package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class MyHome implements Serializable {
	private static final long serialVersionUID = 1L;

	private User user;
	private List<User> visitor;
	private List<DynamicInfo> dynamic;
	/**
	 * The counters are plain ints and read 0 when the answer omits them.
	 */
	private int visitorcount;
	private int followedcount;
	private int fanscount;
	private int dynamiclikes;
	private int madecount;
	private int joincount;
	private int confirmcount;
	private HashMap<String, String> oauth;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public List<User> getVisitor() {
		return visitor;
	}

	public List<DynamicInfo> getDynamic() {
		return dynamic;
	}

	public int getVisitorcount() {
		return visitorcount;
	}

	public int getFollowedcount() {
		return followedcount;
	}

	public int getFanscount() {
		return fanscount;
	}

	public int getDynamiclikes() {
		return dynamiclikes;
	}

	public int getMadecount() {
		return madecount;
	}

	public int getJoincount() {
		return joincount;
	}

	public int getConfirmcount() {
		return confirmcount;
	}

	/**
	 * The third-party accounts bound to this user, by type.
	 */
	public HashMap<String, String> getOauth() {
		return oauth;
	}
}
