/*
 * Envelope typed with Object data, so any payload is accepted without a fixed shape.
 */
package com.prinovik.api.dto;

public class ApiJsonResponsePhotoIndex extends ApiJsonResponse<Object> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponsePhotoIndex() {
	}

	public ApiJsonResponsePhotoIndex(String status, String message) {
		super(status, message);
	}
}
