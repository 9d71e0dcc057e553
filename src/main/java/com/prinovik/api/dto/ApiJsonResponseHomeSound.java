/*
 * Envelope with an untyped Object payload; nothing about its data is fixed beyond status and
 * message.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseHomeSound extends ApiJsonResponse<Object> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseHomeSound() {
	}

	public ApiJsonResponseHomeSound(String status, String message) {
		super(status, message);
	}
}
