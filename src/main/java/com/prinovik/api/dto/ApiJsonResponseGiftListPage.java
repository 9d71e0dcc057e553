/*
 * Envelope whose data is a list of GiftInfo, the same type as ApiJsonResponseGiftList, with no
 * extra field of its own.
 */
package com.prinovik.api.dto;

import java.util.List;

public class ApiJsonResponseGiftListPage extends ApiJsonResponse<List<GiftInfo>> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseGiftListPage() {
	}

	public ApiJsonResponseGiftListPage(String status, String message) {
		super(status, message);
	}
}
