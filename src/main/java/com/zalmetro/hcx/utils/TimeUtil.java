/*
 * Static helpers that convert between millisecond or second timestamps, formatted strings and
 * Calendar values. formatTime2Chinese parses a string, asks getDaysBetween how many calendar days
 * it lies from now, and for today delegates to getTimesBetween for an elapsed-time label.
 * Formatters are created per call, and each uses the default time zone. Parse failures are usually
 * caught and turned into a fallback value rather than thrown.
 */
package com.zalmetro.hcx.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 工具类 -- 时间
 */
public class TimeUtil {

    /**
     * A null or empty format falls back to the full date-time pattern. The timestamp is in
     * milliseconds and rendered in the default time zone.
     */
    public static String stampToStr(long timestamp, String format) {
        Date date = new Date(timestamp);
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /***
     * 格式化日期字符串为最终显示的字符串形式。公式如下：
     * 今天：相距的时间（如"刚刚"、"5分钟前"）
     * 昨天："昨天"
     * 前天："前天"
     * 其它：原字符串
     *
     * @param sourceDate  源日期字符串
     * @param simpleDateFormat 源日期字符串的格式
     * @return String 返回处理好的时间
     */
    public static String formatTime2Chinese(String sourceDate, String simpleDateFormat) {
        // result starts as the input, so a parse failure or a date three or more days away returns
        // sourceDate unchanged.
        String result = sourceDate;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(simpleDateFormat);
            Date date = sdf.parse(sourceDate);
            long timeInMills = date.getTime();
            Calendar dateObj = Calendar.getInstance();
            dateObj.setTime(date);
            Calendar curDateObj = Calendar.getInstance();
            // getDaysBetween orders its arguments, so diffDays is never negative. The next line
            // turns any future day into -1 so that it reaches the default branch. For example, a
            // date tomorrow gives 1, is after now, becomes -1, and the original string is
            // returned.
            int diffDays = getDaysBetween(curDateObj, dateObj);
            if (diffDays > 0 && dateObj.after(curDateObj)) diffDays = -1;
            //今天
            switch (diffDays) {
                case 0:
                    // A time later today keeps diffDays at 0, because the future check needs
                    // diffDays > 0. getTimesBetween then sees a negative gap and returns its first
                    // label.
                    result = getTimesBetween(timeInMills);
                    break;
                case 1:
                    result = "\u6628\u5929";
                    break;
                case 2:
                    result = "\u524d\u5929";
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取相距的时间
     *
     * @param firstTimeInMills 起始时间
     * @return String
     */
    public static String getTimesBetween(long firstTimeInMills) {
        // Works through seconds, minutes, hours and days in turn, truncating at each step. For
        // example, 7,200,000 ms becomes 7200 s, then 120 min, then 2 hours. Beyond 30 days it
        // reports months of 30 days each, so 75 days gives 2.
        long curTimeInMills = System.currentTimeMillis();
        long timesBetween = curTimeInMills - firstTimeInMills;
        if (timesBetween < 0) {
            return "\u521a\u521a";
        }
        timesBetween /= 1000;
        if (timesBetween < 60) {
            return "\u521a\u521a";
        }
        timesBetween /= 60;
        if (timesBetween < 60) {
            return timesBetween + "\u5206\u949f\u524d";
        }
        timesBetween /= 60;
        if ((timesBetween < 24)) {
            return timesBetween + "\u5c0f\u65f6\u524d";
        }
        int monthDay = 30;
        timesBetween /= 24;
        long months = timesBetween / monthDay;
        if ((timesBetween <= 30)) {
            return timesBetween + "\u5929\u524d";
        } else if (timesBetween > 30) {
            return months + "\u4e2a\u6708\u524d";
        }
        return "";
    }

    /**
     * 获取间隔天数
     *
     * @param dateStart 开始日期
     * @param dateEnd   结束日期
     * @return 间隔天数
     */
    public static int getDaysBetween(Calendar dateStart, Calendar dateEnd) {
        // Swapping makes the result non-negative whatever the argument order. Calendar days are
        // counted, not 24-hour spans, so 23:59 to 00:01 the next morning counts as 1.
        if (dateStart.after(dateEnd)) {
            Calendar swap = dateStart;
            dateStart = dateEnd;
            dateEnd = swap;
        }
        int days = dateEnd.get(Calendar.DAY_OF_YEAR) - dateStart.get(Calendar.DAY_OF_YEAR);
        int y2 = dateEnd.get(Calendar.YEAR);
        if (dateStart.get(Calendar.YEAR) != y2) {
            // The clone lets add() advance the year without changing the caller's Calendar. Each
            // loop adds the full length of one year. For example, the last day of a 365-day year
            // to the first day of the next gives 1 - 365 + 365 = 1.
            dateStart = (Calendar) dateStart.clone();
            do {
                //getActualMaximum()最大天数
                days += dateStart.getActualMaximum(Calendar.DAY_OF_YEAR);
                dateStart.add(Calendar.YEAR, 1);
            } while (dateStart.get(Calendar.YEAR) != y2);
        }
        return days;
    }

    /**
     * 将秒级时间戳字符串转成yyyy-MM-dd格式
     */
    public static String formatDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The input is seconds and is scaled to milliseconds. A non-numeric string throws
        // NumberFormatException, which is not caught. For example, "86400" becomes one day after
        // the epoch, shown in the default time zone.
        long lcc_time = Long.valueOf(time);
        String time1 = format.format(new Date(lcc_time * 1000));
        return time1;
    }

    /**
     * 将秒级时间戳字符串转成yyyy-MM-dd格式
     */
    public static String formatDates(String time) {
        // Same conversion as formatDate: seconds to milliseconds, then yyyy-MM-dd in the default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long lcc_time = Long.valueOf(time);
        String time1 = format.format(new Date(lcc_time * 1000));
        return time1;
    }

    // 秒级时间戳后接两位随机数
    public static String getRandomTime() {
        long timestamp = System.currentTimeMillis() / 1000;
        // nextInt(99) yields 0 to 98, and % 90 + 10 maps that into 10 to 99. For example, 95
        // becomes 5 + 10 = 15. The suffix therefore always has two digits.
        int first = new Random().nextInt(99) % (99 - 10 + 1) + 10; // 生成10-99之间的随机数
        return String.valueOf(timestamp) + first;
    }
    /**
     * 时间格式转换
     */
    public static String getStringToDate(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = "";
        try {
            // Parsing then re-formatting normalises the text to yyyy-MM-dd. A failed parse returns
            // the empty string.
            date = dateFormat.format(dateFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 计算两个时间相差的天数
     *
     * @param endTime 结束时间
     * @param nowTime 当前时间
     * @return nowTime 减 endTime 的天数，解析失败返回0
     */
    public static long dateDiff(String endTime, String nowTime) {
        // Returns whole days from endTime to nowTime, truncated toward zero. For example, a
        // 36-hour gap gives 1, and nowTime before endTime gives a negative count. A parse failure
        // returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        long day = 0;
        try {
            Date now = sdf.parse(nowTime);
            Date end = sdf.parse(endTime);
            long between = now.getTime() - end.getTime();
            day = between / (24 * 60 * 60 * 1000);
            long hour = (between / (60 * 60 * 1000) - day * 24);
            long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (between / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 获取当前时间
     */
    public static String getCurrentDateTime(){
        long time=new Date().getTime();
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The long is accepted because Format.format takes a Number and SimpleDateFormat treats it
        // as milliseconds.
        return format.format(time);
    }

    /**
     * 取当前系统时间型如:2012-08-11
     * @return String
     */
    public static String getcurrentYMD() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String nowString = formatter.format(new Date(System.currentTimeMillis()));
        return nowString;
    }

    /**
     * 得到多少天后的时间
     *
     * @param strDate
     * @param intDays
     * @return
     */
    public static String addDays(String strDate, int intDays) {
        // Calendar.add carries over months and years, and a negative intDays goes back in time. A
        // parse failure returns the empty string.
        String strNewDate = "";
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        Calendar calstart = Calendar.getInstance();
        try {
            date = sdFormat.parse(strDate);
            calstart.setTime(date);
            calstart.add(Calendar.DATE, intDays);
            strNewDate = sdFormat.format(calstart.getTime());
        } catch (ParseException e) {
        }
        return strNewDate;
    }

    /**
     *  时间格式转换
     */
    public static long getStringToDates(String dates){
        // If parsing fails, date keeps its current-time value, so the method returns the present
        // moment in milliseconds instead of failing.
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date();
        try {
            date=formatter.parse(dates);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long lcc_time = date.getTime() ;
        return  lcc_time;
    }

    /**
     * 时间转换
     * @param oldDateStr
     * @return
     * @throws ParseException
     */
    public static String dealDateFormat(String oldDateStr) throws ParseException {
        // Parses an ISO 8601 timestamp with milliseconds and an offset, then re-renders it as
        // yyyy-MM-dd HH:mm:ss in the default time zone without the offset. For example, 10:00 at
        // +08:00 becomes 02:00 when the default zone is UTC. ParseException is passed on to the
        // caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        Date date = simpleDateFormat.parse(oldDateStr);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
        Date date1 = simpleDateFormat1.parse(date.toString());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat2.format(date1);
    }
}
