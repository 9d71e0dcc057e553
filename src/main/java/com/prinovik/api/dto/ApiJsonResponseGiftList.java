/*
 * Envelope whose data is a list of GiftInfo, the same shape as ApiJsonResponseGiftListPage.
 */
package com.prinovik.api.dto;

import java.util.List;

public class ApiJsonResponseGiftList extends ApiJsonResponse<List<GiftInfo>> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseGiftList() {
	}

	public ApiJsonResponseGiftList(String status, String message) {
		super(status, message);
	}
}
