/*
 * Drives five wheels (year, month, day, hour, minute) that pick a date and time and return it as
 * text or as a Date. The constructor only finds the wheels. setDateTime must run before any
 * getter, since it installs the adapters, the preset values and the YearChangedListener and
 * MonthChangedListener that resize the day wheel. The year range comes from the static baseYear
 * and maxYear, which every instance and both listeners share, so setBaseYear affects all pickers.
 * formatDateTime reads the wheels into text, and getDate parses that text back.
 */
package com.prinovik.android.dialog;

import android.app.Activity;
import android.content.Context;

import com.solvomex.network.R;
import com.prinovik.android.utils.AppUtils;
import com.widget.time.ArrayWheelAdapter;
import com.widget.time.NumericWheelAdapter;
import com.widget.time.WheelView;

import org.common.lib.date.DateUtils;
import org.common.lang.util.StringUtils;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerDialog extends GenericDialog {
	/**
	 * Year wheel position 0 stands for this value, and the listeners add it back to wheel
	 * positions.
	 */
	static int baseYear = Calendar.getInstance().get(Calendar.YEAR);
	private static int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
	/**
	 * Number of minutes by which the picked time must lie ahead of now; 0 turns the check off.
	 */
	public int minuteLimit = 0;
	String[] longMonths = new String[] { "1", "3", "5", "7", "8", "10", "12" };
	String[] shortMonths = new String[] { "4", "6", "9", "11" };
	/**
	 * Minute wheel choices. A minute wheel index is a position in this array, not a minute.
	 */
	Integer[] minuteOptions = new Integer[] {0,10,20,30,40,50};
	private Context context;
	
	 private int screenWidth;
	private Activity activity;

	public TimePickerDialog(Context context,Activity activity, int min) {
		super(context);
		this.context = context;
		this.activity=activity;
		// screenWidth holds the value returned here and only feeds the padding computed in
		// setDateTime.
		screenWidth = AppUtils.getScreenHeight(this.activity);
		setContentLayout(R.layout.timepicker);
		yearWheel = (WheelView) findViewById(R.id.year);
		monthWheel = (WheelView) findViewById(R.id.month);
		dayWheel = (WheelView) findViewById(R.id.day);
		hourWheel = (WheelView) findViewById(R.id.hour);
		minuteWheel = (WheelView) findViewById(R.id.min);
		minuteLimit = min;
	}

	public static int initViews() {
		return baseYear;
	}

	public static void setBaseYear(int baseYear) {
		TimePickerDialog.baseYear = baseYear;
	}

	public static int bindListeners() {
		return maxYear;
	}

	public static void setMaxYear(int maxYear) {
		TimePickerDialog.maxYear = maxYear;
	}

	/**
	 * 设置日期
	 * 
	 * @param year
	 *            年份
	 * @param month
	 *            0-based
	 * @param days
	 *            1-based
	 */
	public void setDateTime(int year, int month, int days, int hour, int minute) {
		List<String> longMonth = Arrays.asList(longMonths);
		List<String> shortMonth = Arrays.asList(shortMonths);
		// 设置年月日选择数据
		yearWheel.setAdapter(new NumericWheelAdapter(baseYear, maxYear));
		yearWheel.setLabel("年");
		// The position is an offset from baseYear, so year should lie between baseYear and maxYear
		// to name a wheel row.
		yearWheel.setCurrentItem(year - baseYear);
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
		monthWheel.setLabel("月");
		monthWheel.setCurrentItem(month);
		if (longMonth.contains(String.valueOf(month + 1))) {
			this.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (shortMonth.contains(String.valueOf(month + 1))) {
			this.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
		} else if ((year % 4 == 0) && (year % 100 != 0) || year % 400 == 0) {
			this.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
		} else {
			this.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
		}
		this.dayWheel.setLabel("日");
		this.dayWheel.setCurrentItem(days - 1);
		hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
		hourWheel.setCyclic(true);
		hourWheel.setLabel("时");
		hourWheel.setCurrentItem(hour);
		minuteWheel.setAdapter(new ArrayWheelAdapter(minuteOptions, 2));
		minuteWheel.setCyclic(true);
		minuteWheel.setLabel("分");
		// A minute not in minuteOptions, such as 35, maps to position 0 and shows 0.
		minuteWheel.setCurrentItem(indexOfMinute(minute));

		YearChangedListener yearChanged = new YearChangedListener(this, longMonth, shortMonth);
		MonthChangedListener monthChanged = new MonthChangedListener(this, longMonth, shortMonth);
		yearWheel.addChangingListener(yearChanged);
		monthWheel.addChangingListener(monthChanged);
		
		// Integer division comes first: 1920 / 100 = 19, and times 3 gives 57.
		int Padding = screenWidth/100*3;
		dayWheel.padding = Padding;
		monthWheel.padding = Padding;
		yearWheel.padding = Padding;
		hourWheel.padding = Padding;
		minuteWheel.padding = Padding;
		
	}

	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	private WheelView hourWheel;
	private WheelView minuteWheel;

	public String formatDateTime() {
		StringBuffer formatedStr = new StringBuffer();
		String year = String.valueOf(yearWheel.getCurrentItem() + baseYear);
		String month = String.valueOf(monthWheel.getCurrentItem() + 1);
		month = StringUtils.pad(month, 2, 2);
		String day = String.valueOf(dayWheel.getCurrentItem() + 1);
		day = StringUtils.pad(day, 2, 2);
		String hour = String.valueOf(hourWheel.getCurrentItem());
		hour = StringUtils.pad(hour, 2, 2);;
		// Reads the adapter item rather than the index, so position 3 yields 30, not 3.
		String minute = String.valueOf(minuteWheel.getAdapter().getItem(minuteWheel.getCurrentItem()));
		minute = StringUtils.pad(minute, 2, 2);
		formatedStr.append(year).append("-").append(month).append("-")
				.append(day).append(" ").append(hour).append(":")
				.append(minute);
		return formatedStr.toString();
	}

	public Date getDate() {
		Date toret;
		try {
			toret = DateUtils.parse(formatDateTime(), "yyyy-MM-dd HH:mm");
		} catch (ParseException e) {
			e.printStackTrace();
			// A parse failure falls back to the current time.
			toret = new Date();
		}
		return toret;
	}
	
	public int indexOfMinute(int min){
		for(int i=0;i<minuteOptions.length;i++){
			if(minuteOptions[i] == min){
				// For example, 30 returns 3; a minute with no match returns 0.
				return i;
			}
		}
		
		return 0;
	}
	
	private boolean isAfterMinimumLimit(){
		// With minuteLimit 30, the picked time must be more than 1,800,000 ms after now.
		return minuteLimit==0||(getDate().getTime()-System.currentTimeMillis()>minuteLimit*60*1000);
	}

	public int getYear() {
		return yearWheel.getCurrentItem() + baseYear;
	}

	public int getMonth() {
		return monthWheel.getCurrentItem() + 1;
	}

	public int getDay() {
		return dayWheel.getCurrentItem() + 1;
	}
}
