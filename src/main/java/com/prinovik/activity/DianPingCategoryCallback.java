/*
 * Builds the category menu from the dianping category reply. Only the top-level category named
 * "美食" is used: its subcategory names are appended to the shared categoryList, "美食" is put first,
 * and the left view is filled, enabled and used for the first tab title. An OK reply without that
 * category changes nothing, and a reply with any other status shows that status.
 */
package com.prinovik.activity;

import android.widget.Toast;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.dianping.Categories;
import com.prinovik.api.dto.dianping.CategoriesChilder;
import com.prinovik.api.dto.dianping.ResponseGetCategory;

import java.util.List;

class DianPingCategoryCallback extends ResponseCallback{

	final MiyueDianPingActivity activity;
	/**
	 * Supplied by the caller and extended in place, so the new names go after whatever the list
	 * already holds.
	 */
	private final List categoryList;
	/**
	 * Chooses between setting up the left view's items for the first time and reloading them.
	 */
	private final boolean first;
	DianPingCategoryCallback(MiyueDianPingActivity activity, List categoryList, boolean first) {
		this.activity = activity;
		this.categoryList = categoryList;
		this.first = first;
	}
	
	@Override
	public void onResponse(Object object) {
		ResponseGetCategory category = (ResponseGetCategory) object;
		if (category != null && "OK".equalsIgnoreCase(category.getStatus())) {
			List<Categories> categories =  category.getCategories();
			for (int i = 0; i < categories.size(); i++) {
				if("美食".equalsIgnoreCase(categories.get(i).getCategory_name()))
				{	
					for (int j = 0; j < categories.get(i).getSubcategories().size(); j++) {
						// Each subcategory is cast to CategoriesChilder, so that list must hold
						// only that type.
						categoryList.add(((CategoriesChilder) categories.get(i).getSubcategories().get(j)).getCategory_name());
					}
			            // Inserted at index 0 after the loop so the parent name leads; on an empty
			            // list, subcategories A and B give ["美食", A, B].
			            categoryList.add(0, "美食");
			            // The first load sets the items up; a later one reloads them.
			            if(first==true){
			            	activity.leftView.initCategoryItems(activity, categoryList);
			            }else{
				            
				            activity.leftView.updateCategoryItems(activity, categoryList);
			            }
			            activity.leftView.setEnabled(true);
			            activity.expandTabView.setTabTitle(activity.leftView.getCategoryText(), 0);
					// Stops at the first match, so a second top-level entry with the same name is
					// never read.
					break;
				}
			}
		}else if (category != null) {
			Toast.makeText(activity, category.getStatus()+"", 2000).show();
		}
		
	}

}
