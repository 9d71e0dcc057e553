/*
 * Resizes TimePickerDialog's day wheel when the year wheel moves, which changes the outcome only
 * for February. The field months receives the 31-day list and longMonths receives the 30-day list.
 * A month in neither list gets 29 or 28 days from the leap test on the new year.
 */
package com.prinovik.android.dialog;

import com.widget.time.NumericWheelAdapter;
import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

import java.util.List;

class YearChangedListener implements OnWheelChangedListener {
	final TimePickerDialog owner;
	private final List months;
	private final List longMonths;

	YearChangedListener(TimePickerDialog owner, List months, List longMonths) {
		this.owner = owner;
		this.months = months;
		this.longMonths = longMonths;
	}

	@Override
	public void onChanged(WheelView wheelview, int oldValue, int newValue) {
		int _year = newValue + TimePickerDialog.baseYear;
		if (months.contains(String.valueOf(owner.monthWheel.getCurrentItem() + 1))) {
			owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (longMonths.contains(String.valueOf(owner.monthWheel.getCurrentItem() + 1))) {
			owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
			if (owner.getDay() > 30)
				owner.dayWheel.setCurrentItem(29);
		} else if ((_year % 4 == 0) && (_year % 100 != 0) || _year % 400 == 0) {
			owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
			if (owner.getDay() > 29)
				owner.dayWheel.setCurrentItem(28);
		} else {
			owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
			// Moving from a leap year to a non-leap year with day 29 selected moves the selection
			// to index 27, which is day 28.
			if (owner.getDay() > 28)
				owner.dayWheel.setCurrentItem(27);
		}
	}
}
