/*
 * Envelope whose data is a BubbleBudget, which in turn wraps a BubbleConfirm in its bubble field.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseBubbleBudget extends ApiJsonResponse<BubbleBudget> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseBubbleBudget() {
	}

	public ApiJsonResponseBubbleBudget(String status, String message) {
		super(status, message);
	}
}
