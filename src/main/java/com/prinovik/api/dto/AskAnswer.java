/*
 * title and answer have getters only, while pri has a setter and no getter. Code outside can
 * therefore read pri back only through serialization of the object.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

/**
 * One answered question: its title, the answer given, and pri 1 on the first page shown.
 */
public class AskAnswer implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	private String answer;
	private int pri;

	public String getTitle() {
		return title;
	}

	public String getAnswer() {
		return answer;
	}

	public void setPri(int pri) {
		this.pri = pri;
	}
}
