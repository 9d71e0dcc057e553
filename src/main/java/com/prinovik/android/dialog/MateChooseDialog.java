/*
 * Lets the user tick at most two of four checkboxes and sums the integer tags of the ticked ones.
 * The ticked boxes are kept in selectedBoxes in tick order. Every check change routes through
 * onCheckedChanged into updateSelection, which drops the oldest box when a third is ticked. The
 * constructor must find the views, register the listener and create the list before preselecting,
 * because each preselecting setChecked fires the listener that fills the list.
 */
package com.prinovik.android.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.solvomex.network.R;

import java.util.ArrayList;
import java.util.List;

public class MateChooseDialog extends GenericDialog implements CompoundButton.OnCheckedChangeListener {

	private CheckBox mate01Box;
	private CheckBox mate03Box;
	private CheckBox mate04Box;
	private CheckBox mate02Box;
	private Context context;
	private List<CheckBox> selectedBoxes;
	private int mateTag = 0;
	private Integer colorType;
	
	public MateChooseDialog(Context context,int mate1,int mate2, Integer colorType) {
		super(context);
		this.context = context;
		this.colorType = colorType;
		setContentLayout(R.layout.mul_choose_viedialog_for_mate);
		bindListeners();
		selectMate(mate1);
		selectMate(mate2);
		Log.i("tag", "mate1:"+mate1+"mate2:"+mate2);
	}
	
	private void selectMate(int mate){
		// Codes 1, 2, 4 and 8 each tick one box, and any other value, such as 0, ticks nothing.
		// The order differs from the box numbers: 2 ticks mate03Box and 4 ticks mate02Box.
		switch (mate) {
		case 1:
			mate01Box.setChecked(true);
			break;
		case 2:
			mate03Box.setChecked(true);
			break;
		case 4:
			mate02Box.setChecked(true);
			break;
		case 8:
			mate04Box.setChecked(true);
			break;
		default:
			break;
		}
	}


	private void updateSelection(CheckBox aim) {
		if (aim.isChecked()) {
			selectedBoxes.add(aim);
			// With A and B ticked, ticking C gives [A, B, C], so A is removed from the list and
			// unticked.
			if (selectedBoxes.size() > 2) {
				CheckBox one = selectedBoxes.get(0);
				// The box is removed before it is unticked, so the nested callback that
				// setChecked(false) fires finds nothing left to remove.
				selectedBoxes.remove(0);
				one.setChecked(false);
			}
		} else {
			int index = 0;
			while (index < selectedBoxes.size()) {
				if (aim.getTag().toString().equalsIgnoreCase(selectedBoxes.get(index).getTag().toString())) {
					selectedBoxes.remove(index);
				}
				index++;
			}

		}
	}


	private void bindListeners() {
			mate01Box = (CheckBox) findViewById(R.id.cb_mul_choose_mate_01);
			mate02Box = (CheckBox) findViewById(R.id.cb_mul_choose_mate_02);
			mate03Box = (CheckBox) findViewById(R.id.cb_mul_choose_mate_03);
			mate04Box = (CheckBox) findViewById(R.id.cb_mul_choose_mate_04);
			mate01Box.setOnCheckedChangeListener(this);
			mate03Box.setOnCheckedChangeListener(this);
			mate04Box.setOnCheckedChangeListener(this);
			mate02Box.setOnCheckedChangeListener(this);
			// This unboxes colorType, so it must not be null. Only the value 1 selects the first
			// label.
			if(colorType==Integer.parseInt("1")){
				mate03Box.setText("红颜知己");
			}else {
				mate03Box.setText("蓝颜知己");
			}
			selectedBoxes = new ArrayList<CheckBox>();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView == mate01Box) {
			updateSelection(mate01Box);
		} else if (buttonView == mate03Box) {
			updateSelection(mate03Box);
		} else if (buttonView == mate04Box) {
			updateSelection(mate04Box);
		} else if (buttonView == mate02Box) {
			updateSelection(mate02Box);
		}
	}
	
	/**
	 * Tags must be integer strings. The sum is recomputed into mateTag on each call.
	 */
	public int getCount(){
		mateTag = 0;
		for(int i = 0; i < selectedBoxes.size();i++){
			mateTag =mateTag+Integer.parseInt(selectedBoxes.get(i).getTag().toString());
		}
		Log.i("tag", "mateTag:"+mateTag);
		return mateTag;
	}
}
