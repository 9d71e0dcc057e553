/*
 * The data is itself an ApiJsonResponseReward envelope, so the reward sits one data level deeper.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseActive extends ApiJsonResponse<ApiJsonResponseReward> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseActive() {
	}

	public ApiJsonResponseActive(String status, String message) {
		super(status, message);
	}
}
