/*
 * Fills five WheelViews found in a layout with year, month, day, hour and minute, and formats the
 * selection as text. The constructor only looks the wheels up. setDateTime must run before
 * getValue, since it installs the adapters and the listener that calls updateDays whenever the
 * year or month wheel changes. The year wheel holds indexes relative to startYear, so every read
 * adds startYear back.
 */
package com.widget.time;

import android.view.View;

import com.solvomex.network.R;

import java.util.Calendar;

/**
 * Binds the year, month, day, hour and minute wheels of the timepicker layout and reads them back
 * as "yyyy-MM-dd HH:mm". Years run from this year to the next; the day wheel follows the month.
 */
public class TimePicker {
    /** Text size of the wheels in pixels, from TimepickerConfigBuilder; 0 keeps the default. */
    public int config;
    private final boolean hasSelectTime;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    /**
     * Read once when the picker is made; the year wheel's index 0 stands for this year.
     */
    private final int startYear = Calendar.getInstance().get(Calendar.YEAR);

    public TimePicker(View view, boolean hasSelectTime) {
        this.hasSelectTime = hasSelectTime;
        yearWheel = (WheelView) view.findViewById(R.id.year);
        monthWheel = (WheelView) view.findViewById(R.id.month);
        dayWheel = (WheelView) view.findViewById(R.id.day);
        hourWheel = (WheelView) view.findViewById(R.id.hour);
        minuteWheel = (WheelView) view.findViewById(R.id.min);
    }

    /**
     * month is 0-based, day 1-based.
     */
    public void setDateTime(int year, int month, int day, int hour, int minute) {
        WheelView[] wheels = {yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel};
        for (WheelView wheel : wheels) {
            // Set on every wheel before adapters and values, so their sizes follow it; with 0 each
            // wheel falls back to its own default.
            wheel.textSize = config;
        }
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, startYear + 1));
        yearWheel.setLabel("年");
        // A year outside startYear..startYear+1 gives an index the non-cyclic wheel ignores, so
        // the wheel keeps its current item.
        yearWheel.setCurrentItem(year - startYear);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setLabel("月");
        // Index 0 shows 1, so a 0-based month lands on its own number; this is the same numbering
        // Calendar uses in updateDays.
        monthWheel.setCurrentItem(month);
        // The day adapter must exist before the day is set, because setCurrentItem ignores any
        // index when there is no adapter or the index is past the count.
        updateDays();
        dayWheel.setLabel("日");
        dayWheel.setCurrentItem(day - 1);
        OnWheelChangedListener dayUpdater = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // The listeners are added only after the first values are in place, so setting those
        // values doesn't rebuild the day wheel again.
        yearWheel.addChangingListener(dayUpdater);
        monthWheel.addChangingListener(dayUpdater);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        // Cyclic, so dragging past 23 wraps to 0 instead of stopping.
        hourWheel.setCyclic(true);
        hourWheel.setLabel("时");
        hourWheel.setCurrentItem(hour);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setCyclic(true);
        minuteWheel.setLabel("分");
        minuteWheel.setCurrentItem(minute);
        // GONE also frees the hidden wheels' space in the layout, and getValue then leaves the
        // time out.
        int timeVisibility = hasSelectTime ? View.VISIBLE : View.GONE;
        hourWheel.setVisibility(timeVisibility);
        minuteWheel.setVisibility(timeVisibility);
    }

    // The day wheel gets as many days as the chosen month has, and a day past the end moves to
    // the last one.
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The calendar is cleared, then set to day 1 of the chosen year and month;
        // getActualMaximum then gives the month's length, for example 29 for month index 1 in a
        // leap year.
        calendar.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A new adapter keeps the wheel's current index, which may now be past the end, hence the
        // clamp: index 30 (day 31) moving to a 30-day month becomes index 29.
        dayWheel.setAdapter(new NumericWheelAdapter(1, days));
        if (dayWheel.getCurrentItem() > days - 1) {
            dayWheel.setCurrentItem(days - 1);
        }
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        // Wheel indexes are turned back into values, adding 1 to month and day: indexes 3 and 0
        // give "04-01".
        value.append(startYear + yearWheel.getCurrentItem()).append('-')
                .append(pad(monthWheel.getCurrentItem() + 1)).append('-')
                .append(pad(dayWheel.getCurrentItem() + 1));
        if (hasSelectTime) {
            value.append(' ').append(pad(hourWheel.getCurrentItem())).append(':')
                    .append(pad(minuteWheel.getCurrentItem()));
        }
        return value.toString();
    }

    private static String pad(int number) {
        // Gives two digits for values from 0 to 99: 7 gives "07".
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
