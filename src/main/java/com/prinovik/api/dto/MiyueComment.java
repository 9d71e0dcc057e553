/*
 * Carries one date comment as plain fields, with the commenting user's profile nested in user; the
 * only derived value is the display text of created.
 */
package com.prinovik.api.dto;

import com.prinovik.android.utils.AppUtils;

import java.io.Serializable;

/**
 * A comment on a date; reuid is the user it answers, created is in seconds.
 */
public class MiyueComment implements Serializable {
	private static final long serialVersionUID = 1L;

	private long dateid;
	/**
	 * uid is a boxed Long and may be null, while reuid is a primitive and reads 0 when unset.
	 */
	private Long uid;
	private long reuid;
	private String content;
	private long created;
	private User user;

	public long getDateid() {
		return dateid;
	}

	public void setDateid(long dateid) {
		this.dateid = dateid;
	}

	public Long getUid() {
		return uid;
	}

	public long getReuid() {
		return reuid;
	}

	public void setReuid(long reuid) {
		this.reuid = reuid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreated(long created) {
		this.created = created;
	}

	public User getUser() {
		return user;
	}

	/**
	 * created, in seconds, is passed to AppUtils.formatTimeAgo with false; the text is computed on
	 * each call and never stored.
	 */
	public String getCreatedStr() {
		return AppUtils.formatTimeAgo(created, false);
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
