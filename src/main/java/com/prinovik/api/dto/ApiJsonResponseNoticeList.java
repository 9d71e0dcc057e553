/*
 * Envelope whose payload is declared as Object, so its contents keep no fixed Java type.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseNoticeList extends ApiJsonResponse<Object> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseNoticeList() {
	}

	public ApiJsonResponseNoticeList(String status, String message) {
		super(status, message);
	}
}
