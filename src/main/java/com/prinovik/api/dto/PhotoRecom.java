/*
 * One entry of the photo square: the photo's id, title, image and counters together with the
 * owner's profile fields and the users who liked it. Only liked and likes have setters.
 */
package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A photo of the photo square with its owner's profile.
 */
public class PhotoRecom implements Serializable {
	private static final long serialVersionUID = 1L;

	private long pid;
	private Long uid;
	private String nick;
	private String head;
	/**
	 * gender, year, job and vip are boxed and their getters return Integer, so unboxing one that
	 * is absent throws NullPointerException; city, views, likes and liked are plain ints that read
	 * 0.
	 */
	private Integer gender;
	private Integer year;
	private Integer job;
	private String hope;
	private int city;
	private Integer vip;
	private String title;
	private String photo;
	private int views;
	private int likes;
	private int liked;
	/**
	 * likers is null when the answer leaves it out; nothing here creates an empty list.
	 */
	private List<User> likers;

	public long getPid() {
		return pid;
	}

	public Long getUid() {
		return uid;
	}

	public String getNick() {
		return nick;
	}

	public String getHead() {
		return head;
	}

	public Integer getGender() {
		return gender;
	}

	public Integer getYear() {
		return year;
	}

	public Integer getJob() {
		return job;
	}

	public String getHope() {
		return hope;
	}

	public int getCity() {
		return city;
	}

	public Integer getVip() {
		return vip;
	}

	public String getTitle() {
		return title;
	}

	public String getPhoto() {
		return photo;
	}

	public int getViews() {
		return views;
	}

	public int getLikes() {
		return likes;
	}

	public int getLiked() {
		return liked;
	}

	public void setLiked(int liked) {
		this.liked = liked;
	}

	public List<User> getLikers() {
		return likers;
	}

	public void setLikes(int likes) {
		this.likes = likes;
	}
}
