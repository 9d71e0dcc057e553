/*
 * Envelope whose data is a single Share, the same value type as ApiJsonResponseConfig's map.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseShare extends ApiJsonResponse<Share> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseShare() {
	}

	public ApiJsonResponseShare(String status, String message) {
		super(status, message);
	}
}
