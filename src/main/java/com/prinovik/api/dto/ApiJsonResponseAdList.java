/*
 * Envelope whose data is a list of Ad banners, null when built with the status-and-message
 * constructor.
 */
package com.prinovik.api.dto;

import java.util.List;

public class ApiJsonResponseAdList extends ApiJsonResponse<List<Ad>> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseAdList() {
	}

	public ApiJsonResponseAdList(String status, String message) {
		super(status, message);
	}
}
