/*
 * Envelope whose data is a plain list of User, without the p field of ApiJsonResponsePageUserList.
 */
package com.prinovik.api.dto;

import java.util.List;

public class ApiJsonResponseUserList extends ApiJsonResponse<List<User>> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseUserList() {
	}

	public ApiJsonResponseUserList(String status, String message) {
		super(status, message);
	}
}
