/*
 * Envelope carrying an AskSee as data; only the data type differs from the base class.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseAskSee extends ApiJsonResponse<AskSee> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseAskSee() {
	}

	public ApiJsonResponseAskSee(String status, String message) {
		super(status, message);
	}
}
