/*
 * Serializable holder for one category: its name and the list of child subcategories, each of type
 * CategoriesChilder, read and written through plain getters and setters with no checks or copying.
 */
package com.prinovik.api.dto.dianping;

import java.io.Serializable;
import java.util.List;

public class Categories implements Serializable{
	private static final long serialVersionUID = 8635358764085415247L;
	private String category_name;
	private List<CategoriesChilder> subcategories;
	public String getCategory_name() {
		return category_name;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public List<CategoriesChilder> getSubcategories() {
		return subcategories;
	}
	public void setSubcategories(List<CategoriesChilder> subcategories) {
		this.subcategories = subcategories;
	}
}
