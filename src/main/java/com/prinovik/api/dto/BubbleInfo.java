/*
 * A bubble that can be built on the client through setters for content, audience and time, and
 * also read from a reply. createDay, expiredDay, name, gold, score and image have getters only.
 * Age and distance each come as a pair of ints suffixed 1 and 2.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

/**
 * A bubble: what is sent (type, content, photo, gift), to whom (gender -1 for both, age and distance in km) and when (appointment in milliseconds).
 */
public class BubbleInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive ids, so an absent bid or gid reads 0 rather than null.
	 */
	private long bid;
	private long gid;
	private String type;
	private String content;
	private String photo;
	/**
	 * Boxed, so it may also be null; it starts at -1, the both-genders choice, until set.
	 */
	private Integer gender = -1;
	private int age1;
	private int age2;
	private int distance1;
	private int distance2;
	/**
	 * Milliseconds, unlike Miyue.date, which holds seconds; convert before comparing the two.
	 */
	private long appointment;
	/**
	 * The fields from here on have getters only, so they are filled only by deserialization.
	 */
	private String createDay;
	private String expiredDay;
	private String name;
	private int gold;
	private int score;
	private String image;

	public long getBid() {
		return bid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

	public long getGid() {
		return gid;
	}

	public void setGid(long gid) {
		this.gid = gid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public int getAge1() {
		return age1;
	}

	public void setAge1(int age1) {
		this.age1 = age1;
	}

	public int getAge2() {
		return age2;
	}

	public void setAge2(int age2) {
		this.age2 = age2;
	}

	public int getDistance1() {
		return distance1;
	}

	public void setDistance1(int distance1) {
		this.distance1 = distance1;
	}

	public int getDistance2() {
		return distance2;
	}

	public void setDistance2(int distance2) {
		this.distance2 = distance2;
	}

	public long getAppointment() {
		return appointment;
	}

	public String getCreateDay() {
		return createDay;
	}

	public String getExpiredDay() {
		return expiredDay;
	}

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

	public void setAppointment(long appointment) {
		this.appointment = appointment;
	}
}
