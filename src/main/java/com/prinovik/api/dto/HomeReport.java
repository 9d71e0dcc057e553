/*
 * Both fields have setters and no getters, so the values set here leave the object only through
 * serialization.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

/**
 * A chat message picked for a report: its kind and its text.
 */
public class HomeReport implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mode;
	private String message;

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
