/*
 * Envelope whose data is typed only as Object, so only status and message have a fixed type.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseGiftGive extends ApiJsonResponse<Object> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseGiftGive() {
	}

	public ApiJsonResponseGiftGive(String status, String message) {
		super(status, message);
	}
}
