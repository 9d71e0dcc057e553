/*
 * Shows one wheel of sort choices and maps the chosen position to a sort key. The constructor
 * limits the starting index and builds the wheel on it. SortOptionWheelListener then writes each
 * wheel move into selectedIndex. getSelectedOrder turns positions 0, 1 and 2 into distance, gold
 * and date.
 */
package com.prinovik.android.dialog;

import android.app.Activity;
import android.content.Context;

import com.solvomex.network.R;
import com.prinovik.android.utils.AppUtils;
import com.widget.time.ArrayWheelAdapter;
import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

public class SortOptionDialog extends GenericDialog {

	/**
	 * 设置默认选择项
	 * 
	 * @param selectedIndex
	 *            从0开始
	 */
	private void setSelectedIndex(int selectedIndex) {
		// Any value other than 0, 1 or 2, such as 5 or -1, falls back to 0.
		switch (selectedIndex) {
		case 0:
			this.selectedIndex = 0;
			break;
		case 1:
			this.selectedIndex = 1;
			break;
		case 2:
			this.selectedIndex = 2;
			break;
		default:
			this.selectedIndex = 0;
			break;
		}
	}

	int selectedIndex;
	OnWheelChangedListener listener = new SortOptionWheelListener(this);
	private WheelView wheel;
	private ArrayWheelAdapter adapter;
	private Context context;
	private Activity activity;
	private String[] items;

	public SortOptionDialog(Context context,Activity activity,String[] items,int selectedIndex) {
		super(context);
		this.context = context;
		this.activity = activity;
		this.items = items;
		setSelectedIndex(selectedIndex);
		setContentLayout(R.layout.wheel_one_data_dialog);
		wheel = (WheelView) findViewById(R.id.wv_one_data_wheel_dialog);
		
		setupWheel();
	}

	private void setupWheel() {
		adapter = new ArrayWheelAdapter<String>(items);
		wheel.setAdapter(adapter);
		wheel.setCurrentItem(selectedIndex);
		wheel.addChangingListener(listener);
		
		int Padding = AppUtils.getScreenHeight(activity)/100*3;
		wheel.padding = Padding;
		
	}

	public String initViews() {
		// Throws if items has fewer than selectedIndex + 1 entries.
		return items[selectedIndex];
	}

	public String getSelectedOrder() {
		String sortKey = "distance";
		// Positions past 2, which can occur when items has more than three entries, keep the
		// distance default.
		switch (selectedIndex) {
		case 0:
			sortKey = "distance";
			break;
		case 1:
			sortKey = "gold";
			break;
		case 2:
			sortKey = "date";
			break;
		}
		return sortKey;
	}
}
