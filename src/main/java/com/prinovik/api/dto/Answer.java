package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One answer of a question and the sub-questions it leads to.
 */
public class Answer implements Serializable {
	private static final long serialVersionUID = 1L;

	private String content;
	private List<Ask> ask;

	public void setContent(String content) {
		this.content = content;
	}

	public List<Ask> getAsk() {
		return ask;
	}
}
