/*
 * Envelope whose data is a Reward; ApiJsonResponseActive nests this whole envelope as its own
 * data.
 */
package com.prinovik.api.dto;

public class ApiJsonResponseReward extends ApiJsonResponse<Reward> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseReward() {
	}

	public ApiJsonResponseReward(String status, String message) {
		super(status, message);
	}
}
