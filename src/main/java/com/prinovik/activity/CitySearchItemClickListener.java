/*
 * Sends the name of the tapped city to the list's returnCity. The row position is used directly as
 * the index into the search adapter.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

class CitySearchItemClickListener implements
AdapterView.OnItemClickListener {

	final MiyueDianpingCityList list;
	CitySearchItemClickListener(MiyueDianpingCityList list) {
		this.list = list;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		list.returnCity(list.searchAdapter.getCityAt(position).getName());
	}

}
