/*
 * The cities answer: a status string and the city names.
 */
package com.prinovik.api.dto.dianping;

import java.io.Serializable;
import java.util.List;

public class ResponseGetCities implements Serializable {
	private static final long serialVersionUID = 1L;

	private String status;
	private List<String> cities;

	public String getStatus() {
		return status;
	}

	public List<String> getCities() {
		return cities;
	}
}
