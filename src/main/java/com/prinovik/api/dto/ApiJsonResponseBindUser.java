/*
 * Envelope with data typed as plain Object, leaving status and message as its only typed parts.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseBindUser extends ApiJsonResponse<Object> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseBindUser() {
	}

	public ApiJsonResponseBindUser(String status, String message) {
		super(status, message);
	}
}
