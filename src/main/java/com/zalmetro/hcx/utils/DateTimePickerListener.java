package com.zalmetro.hcx.utils;

/**
 * Callback that receives the year, month and day of a picked date.
 */
public interface DateTimePickerListener {

    /**
     * 选择日期时间后需要处理的事情
     * @param year
     * @param month
     * @param day
     */
    void onDateTimePicked(int year, int month, int day);
}
