/*
 * Sets a ListView's layout height to the summed measured height of all its rows plus the dividers
 * between them.
 */
package com.prinovik.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHeightHelper {

	
	public static void setListViewHeight(ListView currentListView){
		ListAdapter listAdapter = currentListView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, currentListView);
			// measure(0,0) passes UNSPECIFIED specs, so each row reports its natural height. For
			// example, three 50px rows with a 2px divider give 150 + 2*2 = 154.
			listItem.measure(0,0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = currentListView.getLayoutParams();
		params.height = totalHeight
				+ (currentListView.getDividerHeight() * (listAdapter.getCount() - 1));
		currentListView.setLayoutParams(params);
	}
}
