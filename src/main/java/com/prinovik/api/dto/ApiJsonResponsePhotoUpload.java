/*
 * Envelope whose data parameter is plain Object; status and message are the only typed fields.
 */
package com.prinovik.api.dto;

public class ApiJsonResponsePhotoUpload extends ApiJsonResponse<Object> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponsePhotoUpload() {
	}

	public ApiJsonResponsePhotoUpload(String status, String message) {
		super(status, message);
	}
}
