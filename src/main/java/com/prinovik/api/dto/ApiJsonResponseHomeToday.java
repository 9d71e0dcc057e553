/*
 * Envelope whose data is a HomeToday; it is null when built from status and message only.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseHomeToday extends ApiJsonResponse<HomeToday> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseHomeToday() {
	}

	public ApiJsonResponseHomeToday(String status, String message) {
		super(status, message);
	}
}
