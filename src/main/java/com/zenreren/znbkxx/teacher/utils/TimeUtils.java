/*
 * Static helpers for dates and clock-style text. They format Date objects or timestamps with fixed
 * or given patterns, check whether a date is today or yesterday, and render second counts as
 * padded hour, minute and second text. Other helpers turn "mm:ss" or "HH:mm:ss" back into an
 * elapsedRealtime base and compute future instants on a GMT+8 calendar. No method keeps state:
 * each call builds its own SimpleDateFormat or Calendar.
 */
package com.zenreren.znbkxx.teacher.utils;

import android.os.SystemClock;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    public static final String SERVER_DATE_FORM = "yyyy-MM-dd'T'HH:mm:ss.SSS";//时间格式

    /**
     * FORM1 repeats SERVER_DATE_FORM with milliseconds, and FORM2 is the same layout without the
     * ".SSS" part.
     */
    public static final String SERVER_DATE_FORM1 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static final String SERVER_DATE_FORM2 = "yyyy-MM-dd'T'HH:mm:ss";

    private final static String DATE_FORM_LOCAL1 = "yyyy.MM.dd HH:mm";

    private static final String DATE_FORM_LOCAL2 = "yyyy.MM.dd";

    private static final String DATE_FORM_LOCAL3 = "yyyy.MM.dd";

    /**
     * 根据时间返回字符串： yyyy.MM.dd HH:mm
     *
     * @param date Date时间
     */
    public static String getDate(Date date) {
        // Each call creates its own formatter, so no SimpleDateFormat instance is shared between
        // calls or threads.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORM_LOCAL1, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 根据时间返回字符串： yyyy.MM.dd
     *
     * @param date Date时间
     */
    public static String getDateType2(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORM_LOCAL2, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 根据时间返回字符串： 需要传入字符串格式
     *
     * @param date Date时间
     */
    public static String getDate(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 判断一个时间是不是今天 （npe）
     */
    public static boolean dateIsToday(Date date) {
        boolean flag = false;
        // Both calendars use the default time zone, so "today" means the device's local calendar
        // day. The time of day plays no part in the comparison.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int yearNew = c.get(Calendar.YEAR);
        int monthNew = c.get(Calendar.MONTH);
        int dayNew = c.get(Calendar.DAY_OF_MONTH);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date());
        int yearOld = c2.get(Calendar.YEAR);
        int monthOld = c2.get(Calendar.MONTH);
        int dayOld = c2.get(Calendar.DAY_OF_MONTH);
        if (yearNew == yearOld && monthNew == monthOld && dayNew == dayOld) {
            flag = true;
        }
        return flag;
    }

    /**
     * 判断是否是昨天
     *
     * @param date
     * @return
     */
    public static boolean dateIsYestoday(Date date) {
        boolean flag = false;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // 加一天后与今天比较，跨月、跨年时也正确
        c.add(Calendar.DAY_OF_MONTH, 1);
        int yearNew = c.get(Calendar.YEAR);
        int monthNew = c.get(Calendar.MONTH);
        int dayNew = c.get(Calendar.DAY_OF_MONTH);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date());
        int yearOld = c2.get(Calendar.YEAR);
        int monthOld = c2.get(Calendar.MONTH);
        int dayOld = c2.get(Calendar.DAY_OF_MONTH);
        if (yearNew == yearOld && monthNew == monthOld && dayNew == dayOld) {
            flag = true;
        }
        return flag;
    }

    /*将秒转换成时间的格式：时、分、秒*/
    public static String[] getHHmmssFromSeconds(int time) {
        String[] t = new String[3];
        // Worked example: 3725 seconds gives second 5, other 3720, minute (3720 % 3600) / 60 = 2,
        // other2 3600 and hour 1, so the result is {"01", "02", "05"}. An hour count of 100 or
        // more simply gets more digits.
        int second = time % 60;
        int other = time - second;
        int minute = (other % (60 * 60)) / 60;
        int other2 = other - minute * 60;
        int hour = other2 / (60 * 60);
        t[0] = hour < 10 ? "0" + hour : String.valueOf(hour);
        t[1] = minute < 10 ? "0" + minute : String.valueOf(minute);
        t[2] = second < 10 ? "0" + second : String.valueOf(second);
        return t;
    }

    /**
     * 将毫秒转换成时间格式
     * 毫秒
     */
    public static String getTimeType1FromMillis(int time) {
        // The pattern has no hour field, so 125000 ms shows as "02:05", and the hour part of
        // longer spans is dropped. The Date is formatted in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINA);
        return sdf.format(new Date(time));//返回的时间：mm:ss
    }

    /**
     * Under 3600 seconds this returns "mm:ss", and from 3600 up it returns "HH:mm:ss", padding
     * each part below 10 with a zero. For example, 7 gives "00:07", 75 gives "01:15" and 3725
     * gives "01:02:05".
     */
    public static String getTime(int seconds) {
        if (seconds < 10) {
            return "00:" + "0" + seconds;
        }
        if (seconds < 60) {
            return "00:" + seconds;
        }
        if (seconds < 3600) {
            int minute = seconds / 60;
            int second = seconds - minute * 60;
            if (minute < 10) {
                if (second < 10) {
                    return "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    return minute + ":" + "0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else {
            int hour = seconds / 3600;
            int rest = seconds - hour * 3600;
            int minute = rest / 60;
            int second = rest - minute * 60;
            if (hour < 10) {
                if (minute < 10) {
                    if (second < 10) {
                        return "0" + hour + ":" + "0" + minute + ":" + "0" + second;
                    } else {
                        return "0" + hour + ":" + "0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        return "0" + hour + ":" + minute + ":" + "0" + second;
                    } else {
                        return "0" + hour + ":" + minute + ":" + second;
                    }
                }
            } else {
                if (minute < 10) {
                    if (second < 10) {
                        return hour + ":" + "0" + minute + ":" + "0" + second;
                    } else {
                        return hour + ":" + "0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        return hour + ":" + minute + ":" + "0" + second;
                    } else {
                        return hour + ":" + minute + ":" + second;
                    }
                }
            }
        }

    }

    //倒计时
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative input gives "00:00", and under an hour gives "mm:ss". From 360000
        // seconds up (hour above 99) the result stays at "99:59:59". Example: 4000 gives minute
        // 66, then hour 1, minute 6 and second 4000 - 3600 - 360 = 40, so "01:06:40".
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Only 0 to 9 get a leading zero. Negative numbers and numbers of 10 or more are returned
        // as plain decimal text.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * Splits "mm:ss" or "HH:mm:ss" on colons and converts it to milliseconds; "01:30" gives 90000.
     * The method returns elapsedRealtime minus that value, so elapsedRealtime minus the result
     * equals the shown time. Any other number of parts leaves the offset at 0, and a non-numeric
     * part throws NumberFormatException.
     */
    public static long convertStrTimeToLong(String strTime) {
        String[] timeArry = strTime.split(":");
        long longTime = 0;
        if (timeArry.length == 2) {
            longTime = Integer.parseInt(timeArry[0]) * 1000 * 60 + Integer.parseInt(timeArry[1]) * 1000;
        } else if (timeArry.length == 3) {
            longTime = Integer.parseInt(timeArry[0]) * 1000 * 60 * 60 + Integer.parseInt(timeArry[1]) * 1000 * 60 + Integer.parseInt(timeArry[2]) * 1000;
            Log.e("convertStrTimeToLong", "=====longTime========" + longTime);
        }
        Log.e("convertStrTimeToLong", "=====SystemClock.elapsedRealtime()========" + SystemClock.elapsedRealtime());
        return SystemClock.elapsedRealtime() - longTime;
    }

    /**
     * 根据给定的天数、月数、小时，获取之后的某个时间点 单位毫秒
     */
    public static Long convert2Minute(int day, int month, int hour) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The calendar starts at the current instant, read in the GMT+8 zone. The zone decides
        // where day and month boundaries fall for the additions below. Days are added before
        // months, so near a month end the order of the steps can change the result.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        if (day != 0) {
            calendar.add(Calendar.DATE, day); // 天数据
        }
        if (month != 0) {
            calendar.add(Calendar.MONTH, month); // 月数据
        }
        // The hour offset is always added, even when it is zero or negative, and a negative offset
        // moves the instant back.
        calendar.add(Calendar.HOUR_OF_DAY, hour); // 让日期加
        return calendar.getTimeInMillis();
    }

    /**
     * 根据给定的天数、月数、小时，获取之后的某个时间点 单位秒
     */
    public static Long convert2Second(int day, int month, int hour) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        if (day != 0) {
            calendar.add(Calendar.DATE, day); // 天数据
        }
        if (month != 0) {
            calendar.add(Calendar.MONTH, month); // 月数据
        }
        calendar.add(Calendar.HOUR_OF_DAY, hour); // 让日期加
        // Same computation as convert2Minute, but the epoch millis are integer-divided down to
        // whole seconds.
        return (calendar.getTimeInMillis() / 1000);
    }

    //获取星期几
    public static String getWeek(long timestamp) {
        String week = "";
        Date date = new Date(timestamp);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR); //获取年
        int month = cal.get(Calendar.MONTH) + 1;   //获取月份，0表示1月份
        int day = cal.get(Calendar.DAY_OF_MONTH);    //获取当前天数
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Value 7 falls through to the default
        // branch.
        int mWay = cal.get(Calendar.DAY_OF_WEEK);
        switch (mWay) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            default:
                week = "星期六";
        }
        return week;
    }

    //输入时间戳选择格式返回对应的时间
    public static String getDate2String(long timeStamp, String format) {
        Date d = new Date(timeStamp);
        // Unlike the other formatters in this class, this one uses the device's default locale, so
        // locale-sensitive pattern letters such as month or weekday names follow system settings.
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        return sf.format(d);
    }
}
