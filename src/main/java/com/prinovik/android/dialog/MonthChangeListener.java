/*
 * Keeps the birthday day wheel's range in step with the month wheel. On each change it builds a
 * new day adapter of 31, 30, 29 or 28 entries and pulls the day back to the last valid one.
 */
package com.prinovik.android.dialog;

import com.widget.time.NumericWheelAdapter;
import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

import java.util.List;

class MonthChangeListener implements OnWheelChangedListener {
    final BirthdayDialog owner;
    private final List longMonths;
    private final List shortMonths;

    MonthChangeListener(BirthdayDialog owner, List longMonths, List shortMonths) {
        this.owner = owner;
        this.longMonths = longMonths;
        this.shortMonths = shortMonths;
    }

    @Override
    public void onChanged(WheelView wheelView, int oldValue, int newValue) {

        // The wheel index is zero-based, so index 3 is April. The month lists hold strings, hence
        // String.valueOf.
        int month = newValue + 1;
        if (longMonths.contains(String.valueOf(month))) {
            owner.dayPicker.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(month))) {
            owner.dayPicker.setAdapter(new NumericWheelAdapter(1, 30));
            // Reads the day index under the new adapter. Moving from 31 March to April gives 31 >
            // 30, so index 29 selects the 30th.
            if (owner.getDay() > 30) {
                owner.dayPicker.setCurrentItem(29);
            }
        } else {
            // 闰年
            if (((owner.yearPicker.getCurrentItem() + owner.minYear) % 4 == 0 && (owner.yearPicker.getCurrentItem() + owner.minYear) % 100 != 0)
                    || (owner.yearPicker.getCurrentItem() + owner.minYear) % 400 == 0) {
                // The year comes from the year wheel index plus minYear. 2000 counts as leap and
                // 1900 does not, and a day above 29 drops to index 28.
                owner.dayPicker.setAdapter(new NumericWheelAdapter(1, 29));
                if (owner.getDay() > 29) {
                    owner.dayPicker.setCurrentItem(28);
                }
            } else {
                owner.dayPicker.setAdapter(new NumericWheelAdapter(1, 28));
                if (owner.getDay() > 28) {
                    owner.dayPicker.setCurrentItem(27);
                }
            }
        }
    }
}
