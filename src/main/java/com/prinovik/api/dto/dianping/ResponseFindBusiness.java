/*
 * A search answer: a status string and the businesses found, null when absent.
 */
package com.prinovik.api.dto.dianping;

import java.io.Serializable;
import java.util.List;

public class ResponseFindBusiness implements Serializable {
	private static final long serialVersionUID = 1L;

	private String status;
	private List<Business> businesses;

	public String getStatus() {
		return status;
	}

	public List<Business> getBusinesses() {
		return businesses;
	}
}
