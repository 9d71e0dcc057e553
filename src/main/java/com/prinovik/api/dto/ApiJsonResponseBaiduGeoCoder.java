/*
 * Only the status is mapped. It starts at -1, so a reply lacking the field never reads as the
 * success value 0.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

/**
 * The map service's reverse geocoding answer: status 0 on success.
 */
public class ApiJsonResponseBaiduGeoCoder implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status = -1;

	public int getStatus() {
		return status;
	}
}
