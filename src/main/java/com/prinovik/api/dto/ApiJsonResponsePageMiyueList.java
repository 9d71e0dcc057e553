/*
 * Envelope whose data is a MiyueList object rather than a plain List of Miyue.
 */
package com.prinovik.api.dto;

public class ApiJsonResponsePageMiyueList extends ApiJsonResponse<MiyueList> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponsePageMiyueList() {
	}

	public ApiJsonResponsePageMiyueList(String status, String message) {
		super(status, message);
	}
}
