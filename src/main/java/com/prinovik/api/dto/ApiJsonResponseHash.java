/*
 * Envelope whose data is a LinkedHashMap from Integer to Float, which keeps entries in the order
 * they were put in.
 */
package com.prinovik.api.dto;

import java.util.LinkedHashMap;

public class ApiJsonResponseHash extends ApiJsonResponse<LinkedHashMap<Integer, Float>> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseHash() {
	}

	public ApiJsonResponseHash(String status, String message) {
		super(status, message);
	}
}
