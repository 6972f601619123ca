/*
 * Holds the date and time of an event's start as ready-made strings, with one group name alongside
 * them. No field is parsed, checked or derived from another, so callers get back exactly what was
 * set, including null for any field never set. Implementing Serializable lets an instance be
 * written with standard Java serialization.
 */
package com.zalrenor.Models;

import java.io.Serializable;

/**
 * The server's pre-formatted parts of an event's start date and time.
 */
public class StartDateFormatModel implements Serializable {
    /**
     * The ten fields are package-private with capitalised names, so code in this package can read
     * them without the getters. Day, month and year are strings, not numbers, so no arithmetic or
     * range check applies to them.
     */
    String Days, DayOfMonth, DayOfWeek, DayOfWeekLong, Month, MonthText, MonthTextLong, Year, TimeText, GroupName;

    public String getDays() {
        return Days;
    }

    public void setDays(String days) {
        this.Days = days;
    }

    public String getDayOfMonth() {
        return DayOfMonth;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.DayOfMonth = dayOfMonth;
    }

    public String getDayOfWeek() {
        return DayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.DayOfWeek = dayOfWeek;
    }

    public String getDayOfWeekLong() {
        return DayOfWeekLong;
    }

    public void setDayOfWeekLong(String dayOfWeekLong) {
        this.DayOfWeekLong = dayOfWeekLong;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        this.Month = month;
    }

    public String getMonthText() {
        return MonthText;
    }

    public void setMonthText(String monthText) {
        this.MonthText = monthText;
    }

    public String getMonthTextLong() {
        return MonthTextLong;
    }

    public void setMonthTextLong(String monthTextLong) {
        this.MonthTextLong = monthTextLong;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        this.Year = year;
    }

    public String getTimeText() {
        return TimeText;
    }

    public void setTimeText(String timeText) {
        this.TimeText = timeText;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        this.GroupName = groupName;
    }
}
