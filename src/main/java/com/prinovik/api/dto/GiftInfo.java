/*
 * A gift with ids gid and uid, the nick and name shown, its image, gold and score values, and
 * creation time. Every field but gid can be set, so the object can be built locally as well as
 * deserialized. uid is boxed and may be null, while gold, score and created read 0 when absent.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

public class GiftInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private long gid;
	private Long uid;
	private String nick;
	private String name;
	private String image;
	private int gold;
	private int score;
	private long created;

	public long getGid() {
		return gid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public long getCreated() {
		return created;
	}

	public void setCreated(long created) {
		this.created = created;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}
}
