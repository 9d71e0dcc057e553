/*
 * Writes a checkbox's state into the adapter's checkedStates under the position captured at bind
 * time. getCheckedReports later reads that map, collecting only the entries that hold true.
 */
package com.prinovik.android.adapter;

import android.widget.CompoundButton;

class ReportCheckListener implements CompoundButton.OnCheckedChangeListener{

	final ChatMessageAdapter adapter;
	private final int position;
	
	ReportCheckListener(ChatMessageAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			adapter.checkedStates.put(this.position, true);
		} else{
			adapter.checkedStates.put(this.position, false);
		}
	}
}
