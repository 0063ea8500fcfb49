/*
 * Formats, parses and compares times for display, using SimpleDateFormat for pattern strings and
 * date4j DateTime for instants in a chosen zone. Static helpers keep no state. Instance methods
 * use the injected ResourceProvider to turn time gaps into localized text: relative "ago" phrases,
 * day-of-month suffixes, and days, hours or minutes remaining. Gaps come from getMillisSecsDiff,
 * which reads both DateTimes as UTC millis, and are then bucketed by elapsedDays, elapsedHours and
 * elapsedMinutes. The nested Dagger module supplies the instance, and the two annotation types
 * group pattern strings.
 */
package com.tormero.android.utils;

import androidx.core.util.Pair;

import com.tormero.R;
import com.tormero.android.dagger.ApplicationScope;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import hirondelle.date4j.DateTime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class DateUtils {

    /**
     * Matches only when the whole string starts with four digits, a dash, two digits, a dash and
     * two digits, followed by at least one more character, so a bare year-month-day value with
     * nothing after it fails.
     */
    private static final String DATE_FORMAT_REGEX_STRING = "\\d{4}-\\d{2}-\\d{2}.+";

    /**
     * Shared UTC zone; getMillisSecsDiff and getTimeAgo read both DateTimes in it, so their
     * differences do not depend on the device zone.
     */
    public static final TimeZone TIME_ZONE_UTC = TimeZone.getTimeZone("UTC");
    public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;

    public static final int SECONDS_PER_MINUTE = 60;
    public static final int MINUTES_PER_HOUR = 60;
    public static final int HOURS_PER_DAY = 24;
    public static final int DAYS_PER_WEEK = 7;
    public static final int WEEKS_PER_MONTH = 4;
    public static final int MONTHS_PER_YEAR = 12;

    /**
     * One minute is 60,000 ms; the hour and day constants build on it, and a day, 86,400,000 ms,
     * still fits in an int.
     */
    public static final int MILLIS_PER_MINUTE = 60 * 1000;
    public static final int HALF_HOUR_MSECS = MILLIS_PER_MINUTE * MINUTES_PER_HOUR / 2;
    public static final int MIN_MSECS = MILLIS_PER_MINUTE;
    public static final int ONE_HOUR_MSECS = MILLIS_PER_MINUTE * MINUTES_PER_HOUR;
    public static final int ONE_DAY_IN_MSECS = HOURS_PER_DAY * ONE_HOUR_MSECS;
    public static final int ONE_HOUR_IN_MSECS = ONE_HOUR_MSECS;

    public static final long ONE_DAY_MSECS = HOURS_PER_DAY * ONE_HOUR_MSECS;
    /**
     * 900,000 ms, the step used by getDateTimeRoundedToNearest15Min.
     */
    private static final long MILLIS_IN_15MIN = MIN_MSECS * 15;

    /**
     * Source of localized strings and plurals for the relative-time, suffix and remaining-time
     * methods; the static helpers do not touch it.
     */
    private ResourceProvider resourceProvider;

    public DateUtils(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public static String getUTCTime(String format) {
        Calendar c = Calendar.getInstance(TIME_ZONE_UTC);
        Date d = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format, DEFAULT_LOCALE);
        return sdf.format(d);
    }

    /**
     * Formats the current time in the device's default time zone.
     */
    public static String getLocalTime(String format) {
        Calendar c = Calendar.getInstance();
        Date d = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format, DEFAULT_LOCALE);

        return sdf.format(d);
    }

    /**
     * The formatter carries the zone, not the Date, so the same epoch millis print as UTC wall
     * time.
     */
    public static String getUTCTimeFromMS(long millis, String dateFormat) {
        Date d = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, DEFAULT_LOCALE);
        sdf.setTimeZone(TIME_ZONE_UTC);
        return sdf.format(d);
    }

    public DateTime parseDateTime(String inputStr) {
        return parseDateTime(inputStr, TimeZone.getDefault());
    }

    /**
     * The pattern needs milliseconds and a literal Z; uppercasing first lets a lowercase t or z
     * pass. The parsed instant is then placed in timeZone. A ParseException is reported as
     * non-fatal and yields null, so callers must handle null; a null inputStr throws instead.
     */
    public DateTime parseDateTime(String inputStr, TimeZone timeZone) {
        DateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        spf.setTimeZone(TIME_ZONE_UTC);
        Date newDate = null;
        try {
            newDate = spf.parse(inputStr.toUpperCase());
            return DateTime.forInstant(newDate.getTime(), timeZone);
        } catch (ParseException e) {
            LogHelper.eReportNonFatal(getClass(), e);
            return null;
        }
    }

    public static Pair<String, String> getUTCAndLocalTime(String utcDateFormat,
            String localDateFormat) {
        // One Date serves both formatters, so the two strings describe the same instant and differ
        // only in zone and pattern.
        Date localTime = Calendar.getInstance().getTime();

        // Create new SimpleDateFormat with the requested date format
        SimpleDateFormat utcDateFormatter = new SimpleDateFormat(utcDateFormat, DEFAULT_LOCALE);

        // Get UTC Time by setting the time zone of the SimpleDateFormat to UTC
        utcDateFormatter.setTimeZone(DateUtils.TIME_ZONE_UTC);
        String utcTime = utcDateFormatter.format(localTime);

        SimpleDateFormat localDateFormatter = new SimpleDateFormat(localDateFormat,
                DEFAULT_LOCALE);
        String localTimeString = localDateFormatter.format(localTime);

        return new Pair<>(utcTime, localTimeString);
    }

    /**
     * Moves forward to the next multiple of 15 minutes of epoch time read in the default zone,
     * never backward: 10:07 becomes 10:15, while 10:15:00.000 comes back unchanged.
     */
    public static DateTime getDateTimeRoundedToNearest15Min(DateTime originalTime) {
        long currentMillis  = originalTime.getMilliseconds(TimeZone.getDefault());
        long remainderMillis = currentMillis % MILLIS_IN_15MIN;
        if (remainderMillis != 0) {
            long alignedMillis = currentMillis - remainderMillis + MILLIS_IN_15MIN;
            return DateTime.forInstant(alignedMillis, TimeZone.getDefault());
        }
        return originalTime;

    }

    public static String getDate(long milliSeconds, String dateFormat) {
        // Uses the device default locale and zone, unlike the English-locale helpers above.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * The pattern is compiled again on every call.
     */
    public static boolean isValidDateFormat(String date) {
        Pattern pattern = Pattern.compile(DATE_FORMAT_REGEX_STRING);
        return pattern.matcher(date).matches();
    }

    /**
     * Treats the wall-clock fields as UTC and returns the same instant in the device zone.
     */
    public static DateTime convertUTCTimeToLocalTime(DateTime utcTime) {
        return utcTime.changeTimeZone(TIME_ZONE_UTC, TimeZone.getDefault());
    }

    public static long getMilliSecFromString(String dateString, String dateFormat)
            throws ParseException {
        // Parses in the device default locale and zone; a string that does not fit throws
        // ParseException to the caller.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
        Date postDate = dateFormatter.parse(dateString);
        return postDate.getTime();
    }

    public String getTimeAgo(DateTime relativeTime) {
        return getTimeAgo(relativeTime, DateTime.now(TIME_ZONE_UTC));
    }

    /**
     * Returns an empty string for a null or future relativeTime. Each unit is counted separately
     * from the total seconds, with months as 30-day blocks and years as 365-day blocks, and the
     * first threshold that matches wins. Example: 90,000 seconds gives 25 hours, which is past the
     * 24-hour limit, so days is 1 and the days phrase is used.
     */
    public String getTimeAgo(DateTime relativeTime, DateTime nowTime) {
        if (relativeTime == null) {
            return "";
        }
        int years;
        int months;
        int weeks;
        int days;
        int hours;
        int minutes;
        int seconds;

        long currentTime = nowTime.getMilliseconds(TIME_ZONE_UTC);
        long relativeTimeLong = relativeTime.getMilliseconds(TIME_ZONE_UTC);

        // The long division runs before the value widens to double, so a 1,999 ms gap counts as 1
        // second.
        double differenceInSeconds = (currentTime - relativeTimeLong) / 1000;

        if (differenceInSeconds < 0) {
            return "";
        }

        years = (int) Math.floor(differenceInSeconds / (365 * HOURS_PER_DAY * MINUTES_PER_HOUR * SECONDS_PER_MINUTE));
        months = (int) Math.floor(differenceInSeconds / (30 * HOURS_PER_DAY * MINUTES_PER_HOUR * SECONDS_PER_MINUTE));

        months = months < 0 ? months + MONTHS_PER_YEAR : months;

        weeks = (int) Math.floor(differenceInSeconds / (DAYS_PER_WEEK * HOURS_PER_DAY * MINUTES_PER_HOUR * SECONDS_PER_MINUTE));
        weeks = weeks < 0 ? weeks + WEEKS_PER_MONTH * 13 : weeks;

        days = (int) Math.floor(differenceInSeconds / (HOURS_PER_DAY * MINUTES_PER_HOUR * SECONDS_PER_MINUTE));

        hours = (int) Math.floor(differenceInSeconds / (MINUTES_PER_HOUR * SECONDS_PER_MINUTE));
        hours = hours < 0 ? hours + HOURS_PER_DAY : hours;

        minutes = (int) Math.floor(differenceInSeconds / SECONDS_PER_MINUTE);
        minutes = minutes < 0 ? minutes + MINUTES_PER_HOUR : minutes;

        seconds = (int) Math.floor(differenceInSeconds);

        // Thresholds are checked from smallest to largest; anything under 14 seconds shows the
        // phrase without a count.
        if (seconds < 14) {
            return resourceProvider.getString(R.string.just_now);
        } else if (seconds < SECONDS_PER_MINUTE) {
            return resourceProvider.getString(R.string.seconds_ago, seconds);
        } else if (minutes < MINUTES_PER_HOUR) {
            return resourceProvider.getString(R.string.minutes_ago, minutes);
        } else if (hours <= HOURS_PER_DAY) {
            return resourceProvider.getString(R.string.hours_ago, hours);
        } else if (days <= DAYS_PER_WEEK) {
            return resourceProvider.getString(R.string.days_ago, days);
        } else if (weeks == 1) {
            return resourceProvider.getString(R.string.a_week_ago, weeks);
        } else if (weeks <= WEEKS_PER_MONTH) {
            return resourceProvider.getString(R.string.weeks_ago, weeks);
        } else if (months <= MONTHS_PER_YEAR) {
            return resourceProvider.getString(R.string.months_ago, months);
        }
        return resourceProvider.getString(R.string.years_ago, years);
    }

    /**
     * 11 to 19 always take th; otherwise the last digit decides, so 1, 21 and 31 give st, 22 gives
     * nd, and 12 gives th.
     */
    public String getDateSuffix(DateTime dateTime) {
        int days = dateTime.getDay();
        if (days > 10 && days < 20) {
            return resourceProvider.getString(R.string.th_suffix);
        }
        switch (days % 10) {
            case 1:
                return resourceProvider.getString(R.string.st_suffix);
            case 2:
                return resourceProvider.getString(R.string.nd_suffix);
            case 3:
                return resourceProvider.getString(R.string.rd_suffix);
            default:
                return resourceProvider.getString(R.string.th_suffix);
        }
    }

    /**
     * Both values are read as UTC millis, so the result is positive when stopTime is later.
     */
    public long getMillisSecsDiff(DateTime startTime, DateTime stopTime) {
        long startTimeLong = startTime.getMilliseconds(TIME_ZONE_UTC);
        long stopTimeLong = stopTime.getMilliseconds(TIME_ZONE_UTC);
        return stopTimeLong - startTimeLong;
    }

    /**
     * Rounds the absolute difference to the nearest whole day using float math: 36 hours is 1.5
     * days and becomes 2.
     */
    public long elapsedDays(long msecs) {
        return Math.round(Math.abs(msecs) / (float)(ONE_DAY_IN_MSECS));
    }

    /**
     * The sign is dropped, so a date one day ahead and one day behind both give 1.
     */
    public long elapsedDays(DateTime date) {
        long msecs = getMillisSecsDiff(date, DateTime.now(TIME_ZONE_UTC));
        return Math.round(Math.abs(msecs) / (float)(ONE_DAY_IN_MSECS));
    }

    /**
     * Truncates to whole hours and keeps only the part below a day: 26 hours gives 2.
     */
    public long elapsedHours(long msecs) {
        return TimeUnit.MILLISECONDS.toHours(Math.abs(msecs)) % HOURS_PER_DAY;
    }

    /**
     * Rounds to the nearest minute: 90 seconds gives 2.
     */
    public long elapsedMinutes(long msecs) {
        return Math.round(Math.abs(msecs) / (float)(MIN_MSECS));
    }

    /**
     * Reads the DateTime's raw text with currentFormat and writes it with dateFormat, both in
     * English and the device zone. Text that does not fit currentFormat is logged and null is
     * returned.
     */
    public String getFormattedTimeInString(DateTime date, String currentFormat, String dateFormat) {
        SimpleDateFormat simpleDateFormat;
        try {
            simpleDateFormat = new SimpleDateFormat(currentFormat, DEFAULT_LOCALE);
            Date parsedDate = simpleDateFormat.parse(date.getRawDateString());
            simpleDateFormat = new SimpleDateFormat(dateFormat, DEFAULT_LOCALE);
            return simpleDateFormat.format(parsedDate);
        } catch (ParseException e) {
            LogHelper.e(getClass(), e);
        }
        return null;
    }

    /**
     * Uses date4j's own format tokens, not SimpleDateFormat letters.
     */
    public String getFormattedTime(DateTime datetime, String dateFormat) {
        return datetime.format(dateFormat, Locale.US);
    }

    public String getDaysRemainingFromToday(DateTime dateTime) {
        // Measured from now to dateTime, so a future date gives a positive value.
        long diffInMilliSecs = getMillisSecsDiff(DateTime.now(TIME_ZONE_UTC), dateTime);
        return getDaysRemainingFromToday(diffInMilliSecs);
    }

    /**
     * A full day or more shows rounded days (36 hours gives 2 days). More than one hour shows
     * truncated hours (90 minutes gives 1). Exactly one hour or less shows rounded minutes, so one
     * hour reads as 60 minutes. The count picks the plural form and also fills the text.
     */
    public String getDaysRemainingFromToday(long timeLeft) {
        if (timeLeft >= ONE_DAY_IN_MSECS) {
            return resourceProvider.getQuantityString(R.plurals.days_left,
                    (int)(elapsedDays(timeLeft)),
                    (int)(elapsedDays(timeLeft)));
        } else if (timeLeft > ONE_HOUR_IN_MSECS) {
            return resourceProvider.getQuantityString(R.plurals.hours_left,
                    (int)(elapsedHours(timeLeft)),
                    (int)(elapsedHours(timeLeft)));
        }

        return resourceProvider.getQuantityString(R.plurals.mins_left,
                (int)(elapsedMinutes(timeLeft)),
                (int)(elapsedMinutes(timeLeft)));
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Gives one DateUtils per ApplicationScope component, built with the injected
     * ResourceProvider.
     */
    @dagger.Module
    public static class Module {

        @ApplicationScope
        @Provides
        DateUtils dateUtils(ResourceProvider resourceProvider) {
            return new DateUtils(resourceProvider);
        }
    }

    /**
     * Kept only in source. MONTH_DATE, MONTH_DAY_YEAR and MONTH_YEAR use upper-case D and YYYY,
     * which date4j reads as day and year, while SimpleDateFormat would read D as day of year.
     * EVENT_FORMAT is the same pattern parseDateTime uses.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateTimeFormatType {
        String MONTH_DATE_FORMAT = "MMM D";
        String MONTH_DAY_YEAR_FORMAT = "MMM D YYYY";
        String PAYLOAD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        String MONTH_YEAR_FORMAT = "MMM YYYY";
        String EVENT_LOCAL_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
        String EVENT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    }

    /**
     * Patterns in SimpleDateFormat letters, with lower-case d for day of month and h:mm a for a
     * 12-hour clock with AM or PM.
     */
    public @interface SimpleDateFormatType {
        String MONTH_DATE_FORMAT = "MMM d";
        String MONTH_DATE_YEAR_FORMAT = "MMM d, yyyy";
        String MONTH_DATE_HOUR_FORMAT = "MMM d, h:mm a";
        String TIME_MONTH_DAY_FORMAT = "h:mm a MMM d";
        String FULL_MONTH_DAY_FORMAT = "MMMM d";
    }

}
