/*
 * Shows three wheels for year, month and day, and keeps the day wheel's range matched to the
 * chosen month and year. The constructor inflates the layout and finds the wheels. initDate must
 * run next to fill them. After that, YearChangeListener and MonthChangeListener rebuild the day
 * range whenever the year or month wheel moves. The year range comes from the static minYear and
 * maxYear, which every instance shares, and the getters turn zero-based wheel indexes back into
 * calendar values.
 */
package com.prinovik.android.dialog;

import android.app.Activity;
import android.content.Context;

import com.solvomex.network.R;
import com.prinovik.android.utils.AppUtils;
import com.widget.time.NumericWheelAdapter;
import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class BirthdayDialog extends GenericDialog {

    private Activity activity;

    private Context context;
    /**
     * Computed once, when the class loads, as the current year minus 60. It is static and shared
     * with every instance and with the listeners, which add it to the year wheel's index.
     */
    static int minYear = Calendar.getInstance().get(Calendar.YEAR) - 60;
    private static int maxYear = Calendar.getInstance().get(Calendar.YEAR) - 16;

    private int screenWidth;
    WheelView yearPicker, monthPicker, dayPicker;

    public BirthdayDialog(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
        screenWidth = AppUtils.getScreenHeight(this.activity);
        this.setContentLayout(R.layout.reg_birthday_dialog);

        yearPicker = (WheelView) findViewById(R.id.birthday_picker_year);
        monthPicker = (WheelView) findViewById(R.id.birthday_picker_month);
        dayPicker = (WheelView) findViewById(R.id.birthday_picker_day);

    }

    public static int getMinYear() {
        return minYear;
    }

    /**
     * Changes the range for every dialog, so call it before initDate, where the year adapter and
     * the index offset are fixed.
     */
    public static void setMinYear(int minYear) {
        BirthdayDialog.minYear = minYear;
    }

    public static int getMaxYear() {
        return maxYear;
    }

    public static void setMaxYear(int maxYear) {
        BirthdayDialog.maxYear = maxYear;
    }

    /**
     * Expects a calendar year, a month from 1 to 12 and a day of the month. The year wheel index
     * is year - minYear, so 1990 with minYear 1965 selects index 25.
     */
    public void initDate(int year, int month, int day) {

        String[] longMonthArray = {"1", "3", "5", "7", "8", "10", "12"};
        String[] shortMonthArray = {"4", "6", "9", "11"};
        List longMonths = Arrays.asList(longMonthArray);
        List shortMonths = Arrays.asList(shortMonthArray);

        yearPicker.setAdapter(new NumericWheelAdapter(minYear, maxYear));
        yearPicker.setLabel("年");
        yearPicker.setCurrentItem(year - minYear);

        monthPicker.setAdapter(new NumericWheelAdapter(1, 12));
        monthPicker.setLabel("月");
        // A month of 0 or below selects January. The day range below still follows the raw month
        // value, so any month outside 1-12 takes the February branch.
        monthPicker.setCurrentItem(month > 0 ? month - 1 : 0);
        // Months are matched as strings against the lists, so 4 becomes "4" and gets 30 days.
        // February uses the Gregorian leap rule, so 2000 gets 29 days and 1900 gets 28.
        if (longMonths.contains(String.valueOf(month))) {
            dayPicker.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(month))) {
            dayPicker.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // 闰年
            if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0))
                dayPicker.setAdapter(new NumericWheelAdapter(1, 29));
            else
                dayPicker.setAdapter(new NumericWheelAdapter(1, 28));
        }

        dayPicker.setLabel("日");
        // Converts the 1-based day to a zero-based index, so day 31 becomes index 30.
        dayPicker.setCurrentItem(day - 1);

        // Both listeners share these month lists and read the wheels through this dialog when the
        // year or month changes.
        OnWheelChangedListener yearChange = new YearChangeListener(this, longMonths, shortMonths);
        OnWheelChangedListener monthChange = new MonthChangeListener(this, longMonths, shortMonths);

        yearPicker.addChangingListener(yearChange);
        monthPicker.addChangingListener(monthChange);

        // Integer division runs first, so 1920 gives 19 * 3 = 57, and any value under 100 gives 0.
        int dp = screenWidth / 100 * 3;
        dayPicker.textSize = dp;
        monthPicker.textSize = dp;
        yearPicker.textSize = dp;

    }


    public String getBirthdayString() {
        StringBuffer sb = new StringBuffer();
        // Builds year-month-day without zero padding. With minYear 1965, indexes 25, 2 and 6 give
        // 1990-3-7.
        sb.append(yearPicker.getCurrentItem() + minYear).append("-").append((monthPicker.getCurrentItem() + 1)).append("-").append((dayPicker.getCurrentItem() + 1));
        return sb.toString();
    }

    public int getYear() {
        return yearPicker.getCurrentItem() + minYear;
    }

    public int getMonth() {
        return monthPicker.getCurrentItem() + 1;
    }

    public int getDay() {
        return dayPicker.getCurrentItem() + 1;
    }

}
