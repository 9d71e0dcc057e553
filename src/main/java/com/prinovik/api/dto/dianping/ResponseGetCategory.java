/*
 * The categories answer: a status string and the list of Categories.
 */
package com.prinovik.api.dto.dianping;

import java.io.Serializable;
import java.util.List;

public class ResponseGetCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	private String status;
	private List<Categories> categories;

	public String getStatus() {
		return status;
	}

	public List<Categories> getCategories() {
		return categories;
	}
}
