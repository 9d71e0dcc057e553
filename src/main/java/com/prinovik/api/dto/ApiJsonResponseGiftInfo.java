/*
 * Envelope whose data is a single GiftInfo, left null by the two-argument constructor.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseGiftInfo extends ApiJsonResponse<GiftInfo> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseGiftInfo() {
	}

	public ApiJsonResponseGiftInfo(String status, String message) {
		super(status, message);
	}
}
