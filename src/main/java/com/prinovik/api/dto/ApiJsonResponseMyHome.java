/*
 * Envelope whose data is a MyHome; the status-and-message constructor leaves it null.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseMyHome extends ApiJsonResponse<MyHome> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseMyHome() {
	}

	public ApiJsonResponseMyHome(String status, String message) {
		super(status, message);
	}
}
