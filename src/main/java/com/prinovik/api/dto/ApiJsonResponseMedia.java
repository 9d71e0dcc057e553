/*
 * Envelope whose data is a MediaInfo carrying the uploaded file's url.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseMedia extends ApiJsonResponse<MediaInfo> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseMedia() {
	}

	public ApiJsonResponseMedia(String status, String message) {
		super(status, message);
	}
}
