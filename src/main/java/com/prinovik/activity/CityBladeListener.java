/*
 * Scrolls the city list to the row stored for the letter picked on the BladeView. Letters that
 * have no entry in letterPositions are ignored.
 */
package com.prinovik.activity;

import com.prinovik.activity.view.BladeView;

class CityBladeListener implements BladeView.OnLetterSelectedListener {

	final MiyueDianpingCityList list;
	CityBladeListener(MiyueDianpingCityList list) {
		this.list = list;
	}
	
	@Override
	public void onLetterSelected(String s) {
		if (list.letterPositions.get(s) != null) {
			list.citysList.setSelection(list.letterPositions.get(s));
		}

	}

}
