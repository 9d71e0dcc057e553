/*
 * Envelope whose data is a BubbleConfirm directly, without the BubbleBudget wrapper.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseBubbleConfirm extends ApiJsonResponse<BubbleConfirm> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseBubbleConfirm() {
	}

	public ApiJsonResponseBubbleConfirm(String status, String message) {
		super(status, message);
	}
}
