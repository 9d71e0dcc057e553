/*
 * Envelope whose data is a HashMap from string keys to Share entries; a key that is absent reads
 * as null from the map.
 */
package com.prinovik.api.dto;

import java.util.HashMap;

public class ApiJsonResponseConfig extends ApiJsonResponse<HashMap<String, Share>> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseConfig() {
	}

	public ApiJsonResponseConfig(String status, String message) {
		super(status, message);
	}
}
