/*
 * Resizes TimePickerDialog's day wheel when the month wheel moves, so the day range fits the new
 * month. The field months receives the 31-day list and longMonths receives the 30-day list from
 * TimePickerDialog.setDateTime.
 */
package com.prinovik.android.dialog;

import com.widget.time.NumericWheelAdapter;
import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

import java.util.List;

class MonthChangedListener implements OnWheelChangedListener {
	final TimePickerDialog owner;
	private final List months;
	private final List longMonths;

	MonthChangedListener(TimePickerDialog paramDateTimePicker, List months,
			List longMonths) {
		owner = paramDateTimePicker;
		this.months = months;
		this.longMonths = longMonths;
	}

	@Override
	public void onChanged(WheelView wheelview, int oldValue, int newValue) {
		// The wheel index is 0-based, so index 1 means month 2, which is in neither list and falls
		// through to the leap-year test.
		int newVal = newValue + 1;
		if (months.contains(String.valueOf(newVal))) {
			owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (longMonths.contains(String.valueOf(newVal))) {
			owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
			// Clamps a day that no longer fits: moving from day 31 to a 30-day month selects index
			// 29, which is day 30.
			if (owner.getDay() > 30)
				owner.dayWheel.setCurrentItem(29);
		} else if (((owner.yearWheel.getCurrentItem() + TimePickerDialog.baseYear) % 4 == 0)
				&& ((owner.yearWheel.getCurrentItem() + TimePickerDialog.baseYear) % 100 != 0)
				|| ((owner.yearWheel.getCurrentItem() + TimePickerDialog.baseYear) % 400 == 0)) {
			owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
			if (owner.getDay() > 29)
				owner.dayWheel.setCurrentItem(28);
		} else {
			owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
			if (owner.getDay() > 28)
				owner.dayWheel.setCurrentItem(27);
		}
	}

}
