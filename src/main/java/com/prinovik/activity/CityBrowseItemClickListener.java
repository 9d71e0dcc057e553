/*
 * Sends the name of the tapped city to the list's returnCity. The row position is used directly as
 * the index into the browse adapter.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

class CityBrowseItemClickListener implements
AdapterView.OnItemClickListener {

	final MiyueDianpingCityList list;
	CityBrowseItemClickListener(MiyueDianpingCityList list) {
		this.list = list;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		list.returnCity(list.cityAdapter.getCityAt(position).getName());
	}

}
