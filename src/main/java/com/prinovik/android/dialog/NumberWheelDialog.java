/*
 * Shows one wheel of caller-supplied strings and tracks the picked position in selectedIndex,
 * which NumberWheelListener updates on each wheel change. Callers pass in and read back a 1-based
 * position, and getValue adds one back.
 */
package com.prinovik.android.dialog;

import android.app.Activity;
import android.content.Context;

import com.solvomex.network.R;
import com.prinovik.android.utils.AppUtils;
import com.widget.time.ArrayWheelAdapter;
import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

/**
 * 数字选择对话框
 */
public class NumberWheelDialog extends GenericDialog {

	OnWheelChangedListener listener = new NumberWheelListener(this);

	private WheelView wheel;
	private ArrayWheelAdapter adapter;
	private Context context;
	private Activity activity;
	private String[] items;
	int selectedIndex;
	
	public NumberWheelDialog(Context context, Activity activity,String[] items,int index) {
		super(context);
		this.context = context;
		this.activity = activity;
		this.items = items;
		// Converts the 1-based index to 0-based: 3 gives 2, while 1, 0 or any negative value gives
		// 0.
		this.selectedIndex = index<=1?0:index-1;
		setContentLayout(R.layout.wheel_one_data_dialog);
		wheel = (WheelView)findViewById(R.id.wv_one_data_wheel_dialog);
		setupWheel();
	}
	
	private void setupWheel(){
		adapter = new ArrayWheelAdapter<String>(items);
		wheel.setAdapter(adapter);
		wheel.setCurrentItem(selectedIndex);
		wheel.addChangingListener(listener);
		// Integer division drops the remainder first, so a height of 1280 gives 12 * 3 = 36.
		int Padding = AppUtils.getScreenHeight(activity)/100*3;
		wheel.padding = Padding;
	}
	
	public String initViews(){
		return items[selectedIndex];
	}
	
	public int getValue(){
		return selectedIndex+1;
	}
}
