/*
 * Converts between a DatePicker's date and MM/DD/YYYY text, shifting between the picker's
 * zero-based month and the one-based month in the text.
 */
package com.dalrevo.android.utils;

import android.widget.DatePicker;

public class DatePickerUtils {

	public static String formatDatePickerString(DatePicker datePicker) {
		String dateReturn = "";

		// getMonth is zero-based, so a picker month of 2 becomes "3", then "03" after padding.
		String month = Integer.toString((datePicker.getMonth() + 1));

		if (month.length() == 1) {
			month = "0" + month;
		}

		String year = Integer.toString(datePicker.getYear());

		String dayOfMonth = Integer.toString(datePicker.getDayOfMonth());

		if (dayOfMonth.length() == 1) {
			dayOfMonth = "0" + dayOfMonth;
		}

		dateReturn = month + "/" + dayOfMonth + "/" + year;

		return dateReturn;
	}

	public static void loadDatePicker(String dateText,
			DatePicker datePickMenu) {

		// Splits at the first two slashes; text with fewer slashes makes substring throw, and
		// non-numeric parts make parseInt throw.
		String month = dateText.substring(0, dateText.indexOf('/'));
		String dayAndYear = dateText.substring(dateText.indexOf('/') + 1,
				dateText.length());
		String day = dayAndYear.substring(0, dayAndYear.indexOf('/'));
		String year = dayAndYear.substring(dayAndYear.indexOf('/') + 1, dayAndYear.length());

		LogHelper.d(DatePickerUtils.class, "Parsing Month ["
				+ month + "] day [" + day + "] year [" + year
				+ "]");

		datePickMenu.updateDate(Integer.parseInt(year),
				Integer.parseInt(month) - 1, Integer.parseInt(day));

	}

}
