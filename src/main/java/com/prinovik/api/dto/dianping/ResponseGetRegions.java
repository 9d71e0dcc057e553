/*
 * Nests three levels: the answer holds City entries, each City holds Neighborhood districts, and
 * each district holds its neighbourhood names.
 */
package com.prinovik.api.dto.dianping;

import java.io.Serializable;
import java.util.List;

/**
 * The regions answer: for each city its districts.
 */
public class ResponseGetRegions implements Serializable {
	private static final long serialVersionUID = 1L;

	private String status;
	private List<ResponseGetRegions.City> cities;

	public String getStatus() {
		return status;
	}

	public List<ResponseGetRegions.City> getCities() {
		return cities;
	}

	/**
	 * Static nested class, so a City is built without an outer ResponseGetRegions instance.
	 */
	public static class City implements Serializable {
		private static final long serialVersionUID = 1L;

		private String city_name;
		private List<Neighborhood> districts;

		public String getCity_name() {
			return city_name;
		}

		public List<Neighborhood> getDistricts() {
			return districts;
		}
	}
}
