/*
 * Asks for the categories of one city; city is the only parameter this class adds.
 */
package com.prinovik.api.dto.dianping;

public class RequestGetCategory extends RequestBaseDianping {
	private static final long serialVersionUID = 1L;

	private String city;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
