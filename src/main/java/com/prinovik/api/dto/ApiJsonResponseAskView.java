/*
 * Envelope whose data is plain Object, so no payload shape is fixed; only status and message are
 * typed.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseAskView extends ApiJsonResponse<Object> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseAskView() {
	}

	public ApiJsonResponseAskView(String status, String message) {
		super(status, message);
	}
}
