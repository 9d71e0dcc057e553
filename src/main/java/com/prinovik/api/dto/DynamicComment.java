/*
 * A comment with its author in user. uid has only a getter and reuid only a setter. uid is boxed
 * and may be null, while id, reuid and created are primitives that read 0 when absent.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

public class DynamicComment implements Serializable {
	private static final long serialVersionUID = 1L;

	private long id;
	private Long uid;
	private long reuid;
	private String content;
	private long created;
	private User user;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Long getUid() {
		return uid;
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

	public long getCreated() {
		return created;
	}

	public void setCreated(long created) {
		this.created = created;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
