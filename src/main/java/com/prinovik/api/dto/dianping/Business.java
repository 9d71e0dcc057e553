/*
 * Read-only result of a business search; the underscore names follow the answer's keys, which Gson
 * matches by field name.
 */
package com.prinovik.api.dto.dianping;

import java.io.Serializable;
import java.util.List;

/**
 * A business found by the search: name, place, price per person and photo.
 */
public class Business implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String city;
	private List<String> regions;
	private List<String> categories;
	/**
	 * Coordinates are floats, which hold about seven significant digits.
	 */
	private float latitude;
	private float longitude;
	/**
	 * avg_price is an int and reads 0 when the answer omits it.
	 */
	private int avg_price;
	private String s_photo_url;

	public String getName() {
		return name;
	}

	public String getCity() {
		return city;
	}

	public List<String> getRegions() {
		return regions;
	}

	public List<String> getCategories() {
		return categories;
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public int getAvg_price() {
		return avg_price;
	}

	public String getS_photo_url() {
		return s_photo_url;
	}
}
