/*
 * A read-only key and value pair.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

/**
 * One notification setting of the user: its key and its value, true or false.
 */
public class Setting implements Serializable {
	private static final long serialVersionUID = 1L;

	private String key;
	/**
	 * The value is kept as text, so callers compare strings, not booleans.
	 */
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
