/*
 * Envelope whose data is a list of BubbleInfo; the status-and-message constructor leaves the list
 * null.
 */
package com.prinovik.api.dto;

import java.util.List;

public class ApiJsonResponseBubbleList extends ApiJsonResponse<List<BubbleInfo>> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseBubbleList() {
	}

	public ApiJsonResponseBubbleList(String status, String message) {
		super(status, message);
	}
}
