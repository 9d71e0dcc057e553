/*
 * Envelope whose data is a list of PrizeInfo; the list is null when the two-argument constructor
 * is used.
 */
package com.prinovik.api.dto;

import java.util.List;

public class ApiJsonResponsePrizeList extends ApiJsonResponse<List<PrizeInfo>> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponsePrizeList() {
	}

	public ApiJsonResponsePrizeList(String status, String message) {
		super(status, message);
	}
}
