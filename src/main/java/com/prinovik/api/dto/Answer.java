/*
 * Each Answer can hold further Ask nodes, so Answer and Ask nest to any depth. aid is primitive
 * and reads 0 when absent, and content is the only field that can be changed after creation.
 */
package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One answer of a question: its id, its text and the sub-questions it leads to.
 */
public class Answer implements Serializable {
	private static final long serialVersionUID = 1L;

	private long aid;
	private String content;
	private List<Ask> ask;

	public long getAid() {
		return aid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<Ask> getAsk() {
		return ask;
	}
}
