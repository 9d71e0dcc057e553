/*
 * Envelope typed so that its data is read as a User rather than as a bubble.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseBubbleSend extends ApiJsonResponse<User> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseBubbleSend() {
	}

	public ApiJsonResponseBubbleSend(String status, String message) {
		super(status, message);
	}
}
