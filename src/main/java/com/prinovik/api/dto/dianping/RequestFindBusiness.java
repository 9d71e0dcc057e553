/*
 * Gathers the search parameters as settable fields on top of RequestBaseDianping; every field has
 * a getter and a setter, and nothing is checked here.
 */
package com.prinovik.api.dto.dianping;

/**
 * A business search: where, what, in which order and page, and the point to search around.
 */
public class RequestFindBusiness extends RequestBaseDianping {
	private static final long serialVersionUID = 1L;

	private String city;
	private String category;
	private String region;
	private String keyword;
	/**
	 * sort, page and the coordinates start at 0 and stay 0 unless set, so an unset point is the
	 * coordinate 0,0 rather than no point at all.
	 */
	private int sort;
	private int page;
	private float latitude;
	private float longitude;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public float getLatitude() {
		return latitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}
}
