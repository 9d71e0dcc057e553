/*
 * Envelope whose data is a HomeTask; it is null when built from status and message only.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseHomeTask extends ApiJsonResponse<HomeTask> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseHomeTask() {
	}

	public ApiJsonResponseHomeTask(String status, String message) {
		super(status, message);
	}
}
