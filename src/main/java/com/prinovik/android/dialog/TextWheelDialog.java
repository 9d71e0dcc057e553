/*
 * Shows a vertical wheel of caller-supplied strings, from the spinnerwheel package, inside a
 * GenericDialog. The constructor turns a 1-based index into the wheel's 0-based start position.
 * setupWheel then attaches the value-change and item-click listeners. initViews gives the text at
 * selectedIndex, and bindListeners gives that position back in 1-based form.
 */
package com.prinovik.android.dialog;

import android.app.Activity;
import android.content.Context;

import com.solvomex.network.R;
import com.prinovik.spinnerwheel.OnWheelChangedListener;
import com.prinovik.spinnerwheel.OnWheelClickedListener;
import com.prinovik.spinnerwheel.OnWheelScrollListener;
import com.prinovik.spinnerwheel.WheelVerticalView;
import com.prinovik.spinnerwheel.adapters.TextArrayWheelAdapter;

public class TextWheelDialog extends GenericDialog {
	
	OnWheelScrollListener wheelListener = new WheelScrollStateListener(this);
	OnWheelChangedListener scrollListener = new WheelValueChangeListener(this);
	OnWheelClickedListener stopListener = new WheelItemClickListener(this);
	
	private WheelVerticalView wheel;
	private String[] items;
	private int selectedIndex;
	private Context context;
	private Activity activity;
	
	public TextWheelDialog(Context context, Activity activity,String[] items,int index){
		super(context);
		this.context = context;
		this.activity = activity;
		this.items = items;
		// Index 5 gives 4, while 1, 0 and any negative value give 0.
		this.selectedIndex = index<=0?0:index-1;
		setContentLayout(R.layout.wheel_one_dialog);
		wheel = (WheelVerticalView)findViewById(R.id.wheelverview_wheel_one_dialog);
		setupWheel();
	}
	
	private void setupWheel(){
		// The wheel and initViews use the items passed to the constructor.
		wheel.setViewAdapter(new TextArrayWheelAdapter(context, items));
		wheel.setCurrentItem(selectedIndex, false);
		
		wheel.addValueChangeListener(scrollListener);
		wheel.addItemClickListener(stopListener);
	}
	
	public String initViews(){
		return items[selectedIndex];
	}
	
	public int bindListeners(){
		// Adds one so that callers get back the same 1-based numbering they passed in.
		return selectedIndex+1;
	}
}
