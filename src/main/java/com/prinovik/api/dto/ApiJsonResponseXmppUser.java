/*
 * Envelope whose data is declared as Object, so only status and message carry a fixed type.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseXmppUser extends ApiJsonResponse<Object> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseXmppUser() {
	}

	public ApiJsonResponseXmppUser(String status, String message) {
		super(status, message);
	}
}
