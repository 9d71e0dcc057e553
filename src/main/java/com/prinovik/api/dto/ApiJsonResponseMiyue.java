/*
 * Envelope whose data is a single Miyue date record, with seconds-based date.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseMiyue extends ApiJsonResponse<Miyue> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseMiyue() {
	}

	public ApiJsonResponseMiyue(String status, String message) {
		super(status, message);
	}
}
