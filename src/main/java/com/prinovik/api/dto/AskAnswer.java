package com.prinovik.api.dto;

import java.io.Serializable;

public class AskAnswer implements Serializable {
	private static final long serialVersionUID = 1L;

	private int pri;

	public void setPri(int pri) {
		this.pri = pri;
	}
}
