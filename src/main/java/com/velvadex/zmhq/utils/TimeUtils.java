/*
 * Date helpers built on one yyyy-MM-dd pattern. They format today or a given Date, parse a string
 * back into a Date, and step a date one day back or forward. showDateSelect opens a
 * DatePickerDialog preset to today and returns the picked day to a DateSelect.
 */
package com.velvadex.zmhq.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.velvadex.zmhq.listener.DateSelect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，日期格式均为 yyyy-MM-dd
 */
public class TimeUtils {

    private static SimpleDateFormat format() {
        // SimpleDateFormat keeps mutable state, so each call builds its own instead of sharing
        // one.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    /**
     * 当天日期
     */
    public static String getTime() {
        return format().format(new Date());
    }

    public static Date ConverToDate(String time) throws ParseException {
        // Throws ParseException when the text does not start with the pattern; the result is
        // midnight of that day in the default time zone.
        return format().parse(time);
    }

    public static String ConverToString(Date date) {
        return format().format(date);
    }

    public static String getTimeType(Date date) {
        return ConverToString(date);
    }

    /**
     * 前一天
     */
    public static Date QianYiTian(Date date) {
        return addDays(date, -1);
    }

    /**
     * 后一天
     */
    public static Date HouYiTian(Date date) {
        return addDays(date, 1);
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar rolls the month and year over, so adding -1 to the first of March gives the
        // last day of February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * 选择日期
     */
    public static void showDateSelect(Context context, final DateSelect dateSelect) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selected = Calendar.getInstance();
                // month is zero-based as in Calendar; the time of day stays the current time
                // rather than midnight.
                selected.set(year, month, dayOfMonth);
                dateSelect.OnDateSelect(selected.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
