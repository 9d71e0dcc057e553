/*
 * Envelope whose data is a list of Setting entries, null when built from status and message.
 */
package com.prinovik.api.dto;

import java.util.List;

public class ApiJsonResponseSettingList extends ApiJsonResponse<List<Setting>> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseSettingList() {
	}

	public ApiJsonResponseSettingList(String status, String message) {
		super(status, message);
	}
}
