/*
 * greenDAO entity whose fields map one to one onto the columns created by BookingLogBeanDao. The
 * full constructor is what the DAO calls when reading a row. The no-argument constructor plus
 * setters is how TallyBookNoteActivity builds a record before insert.
 */
package com.sollaza.jay.tallybook.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * One ledger record. type 1 is an expense, 2 an income; money is kept as text; monthDate is the
 * record's month as "yyyyMM"; cardType names the card (CardBean type) it was paid with.
 */
@Entity
public class BookingLogBean {
    /**
     * null until the record is inserted. The DAO then writes the database row id back here, and a
     * row inserted with a null id gets its number from AUTOINCREMENT.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * A primitive, so it is always written. The column is NOT NULL, and a value read back from the
     * database is never missing.
     */
    private int type;
    private String category;
    /**
     * Kept as typed text, such as "12.50". TallyDetailAdapter parses it with Double.valueOf
     * whenever it sums a day.
     */
    private String money;
    /**
     * Stored as milliseconds since the epoch in an INTEGER column and rebuilt as a Date on read.
     */
    private Date tallyDate;
    /**
     * Kept as text so that records of one month can be matched on the string alone.
     */
    private String monthDate;
    private Date createTime;
    private String cardType;
    private String remark;

    /**
     * Parameter order follows the column order 0 to 8 that readEntity passes in.
     */
    public BookingLogBean(Long id, int type, String category, String money, Date tallyDate,
            String monthDate, Date createTime, String cardType, String remark) {
        this.id = id;
        this.type = type;
        this.category = category;
        this.money = money;
        this.tallyDate = tallyDate;
        this.monthDate = monthDate;
        this.createTime = createTime;
        this.cardType = cardType;
        this.remark = remark;
    }

    public BookingLogBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Date getTallyDate() {
        return this.tallyDate;
    }

    public void setTallyDate(Date tallyDate) {
        this.tallyDate = tallyDate;
    }

    public String getMonthDate() {
        return this.monthDate;
    }

    public void setMonthDate(String monthDate) {
        this.monthDate = monthDate;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
