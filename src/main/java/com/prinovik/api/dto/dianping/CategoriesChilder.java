/*
 * Holds only the subcategory's name.
 */
package com.prinovik.api.dto.dianping;

import java.io.Serializable;

/**
 * A subcategory of a business category.
 */
public class CategoriesChilder implements Serializable {
	private static final long serialVersionUID = 1L;

	private String category_name;

	public String getCategory_name() {
		return category_name;
	}
}
