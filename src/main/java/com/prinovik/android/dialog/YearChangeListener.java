/*
 * Rebuilds the birthday day wheel when the year wheel moves, since February's length depends on
 * the year. Other months get their fixed 31 or 30 entries again.
 */
package com.prinovik.android.dialog;

import com.widget.time.NumericWheelAdapter;
import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

import java.util.List;

class YearChangeListener implements OnWheelChangedListener {
    final BirthdayDialog owner;
    private final List longMonths;
    private final List shortMonths;

    YearChangeListener(BirthdayDialog owner, List longMonths, List shortMonths) {
        this.owner = owner;
        this.longMonths = longMonths;
        this.shortMonths = shortMonths;
    }

    @Override
    public void onChanged(WheelView wheelView, int oldValue, int newValue) {

        // The wheel index is an offset from the static minYear, so index 35 with minYear 1965 is
        // 2000.
        int year = owner.minYear + newValue;
        if (longMonths.contains(String.valueOf(owner.monthPicker.getCurrentItem() + 1))) {
            owner.dayPicker.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(owner.monthPicker.getCurrentItem() + 1))) {
            owner.dayPicker.setAdapter(new NumericWheelAdapter(1, 30));
            if (owner.getDay() > 30) {
                owner.dayPicker.setCurrentItem(29);
            }
        } else {
            // 闰年
            if (((year % 4 == 0) && (year % 100 != 0))
                    || (year % 400 == 0)) {
                owner.dayPicker.setAdapter(new NumericWheelAdapter(1, 29));
                if (owner.getDay() > 29) {
                    owner.dayPicker.setCurrentItem(28);
                }
            } else {
                // For a non-leap February, moving from 29 February 2000 to 2001 leaves day 29,
                // which drops to index 27, the 28th.
                owner.dayPicker.setAdapter(new NumericWheelAdapter(1, 28));
                if (owner.getDay() > 28) {
                    owner.dayPicker.setCurrentItem(27);
                }
            }
        }
    }
}
