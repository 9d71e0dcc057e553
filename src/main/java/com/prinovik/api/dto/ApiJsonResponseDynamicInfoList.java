/*
 * Envelope whose data is a list of DynamicInfo feed entries; the list is null when built from
 * status and message.
 */
package com.prinovik.api.dto;

import java.util.List;

public class ApiJsonResponseDynamicInfoList extends ApiJsonResponse<List<DynamicInfo>> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseDynamicInfoList() {
	}

	public ApiJsonResponseDynamicInfoList(String status, String message) {
		super(status, message);
	}
}
