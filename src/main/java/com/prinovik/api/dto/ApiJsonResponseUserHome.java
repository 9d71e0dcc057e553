/*
 * Envelope whose data is a UserHome; the two-argument constructor leaves it null.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseUserHome extends ApiJsonResponse<UserHome> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseUserHome() {
	}

	public ApiJsonResponseUserHome(String status, String message) {
		super(status, message);
	}
}
