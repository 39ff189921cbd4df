/*
 * Plain holder that TallyDetailAdapter expands into one header row followed by its records. The
 * adapter also sums these records for the header totals.
 */
package com.sollaza.jay.tallybook.bean;

import com.sollaza.jay.tallybook.entity.BookingLogBean;

import java.util.List;

/**
 * One day of the ledger: the day as "yyyy-MM-dd" and that day's records.
 */
public class DaylistBean {
    private String time;
    private List<BookingLogBean> dataList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Must be non-null when handed to TallyDetailAdapter, which adds and iterates it directly.
     */
    public List<BookingLogBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<BookingLogBean> dataList) {
        this.dataList = dataList;
    }
}
