/*
 * Envelope whose data is one AskIndex; the status-and-message constructor leaves it null.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseAskIndex extends ApiJsonResponse<AskIndex> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseAskIndex() {
	}

	public ApiJsonResponseAskIndex(String status, String message) {
		super(status, message);
	}
}
