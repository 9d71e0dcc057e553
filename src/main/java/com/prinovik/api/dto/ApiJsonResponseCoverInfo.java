/*
 * Envelope whose data is a list of CoverInfo, each holding a single image name.
 */
package com.prinovik.api.dto;

import java.util.List;

public class ApiJsonResponseCoverInfo extends ApiJsonResponse<List<CoverInfo>> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseCoverInfo() {
	}

	public ApiJsonResponseCoverInfo(String status, String message) {
		super(status, message);
	}
}
