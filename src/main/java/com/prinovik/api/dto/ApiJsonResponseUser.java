/*
 * Envelope whose data is one User, the same data type as ApiJsonResponseBubbleSend.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseUser extends ApiJsonResponse<User> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseUser() {
	}

	public ApiJsonResponseUser(String status, String message) {
		super(status, message);
	}
}
