/*
 * Maps BookingLogBean onto the BOOKING_LOG_BEAN table for greenDAO. Properties gives each field's
 * column index and name, and createTable and dropTable issue the DDL. bindValues writes an entity
 * into a prepared statement, readEntity builds or refills one from a cursor, and the key methods
 * read and write id. The column order 0 to 8 is shared by Properties, the CREATE TABLE list, the
 * bind indexes and the cursor offsets. Bind indexes are 1-based, so column n binds at n+1. A
 * change to one of the four must be made in all of them.
 */
package com.sollaza.jay.tallybook.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.sollaza.jay.tallybook.entity.BookingLogBean;

/**
 * DAO for table "BOOKING_LOG_BEAN".
 */
public class BookingLogBeanDao extends AbstractDao<BookingLogBean, Long> {

    /**
     * The table name used by the generated SQL and by greenDAO.
     */
    public static final String TABLENAME = "BOOKING_LOG_BEAN";

    /**
     * Properties of entity BookingLogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property (true) and maps to "_id". The other properties are
         * ordinary columns whose names are the field names in upper case with underscores.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Category = new Property(2, String.class, "category", false, "CATEGORY");
        public final static Property Money = new Property(3, String.class, "money", false, "MONEY");
        public final static Property TallyDate = new Property(4, java.util.Date.class, "tallyDate", false, "TALLY_DATE");
        public final static Property MonthDate = new Property(5, String.class, "monthDate", false, "MONTH_DATE");
        public final static Property CreateTime = new Property(6, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property CardType = new Property(7, String.class, "cardType", false, "CARD_TYPE");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
    }


    public BookingLogBeanDao(DaoConfig config) {
        super(config);
    }

    public BookingLogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Dates become INTEGER millisecond columns and money stays TEXT. TYPE is the only non-key
        // column declared NOT NULL, matching the primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKING_LOG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"CATEGORY\" TEXT," + // 2: category
                "\"MONEY\" TEXT," + // 3: money
                "\"TALLY_DATE\" INTEGER," + // 4: tallyDate
                "\"MONTH_DATE\" TEXT," + // 5: monthDate
                "\"CREATE_TIME\" INTEGER," + // 6: createTime
                "\"CARD_TYPE\" TEXT," + // 7: cardType
                "\"REMARK\" TEXT);"); // 8: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes the SQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKING_LOG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookingLogBean entity) {
        // Needed because null fields below are skipped rather than bound. Clearing first makes
        // every skipped parameter NULL instead of the previous entity's value when the statement
        // is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so AUTOINCREMENT assigns the next row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, because a primitive int is never null.
        stmt.bindLong(2, entity.getType());
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(3, category);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(4, money);
        }
 
        java.util.Date tallyDate = entity.getTallyDate();
        if (tallyDate != null) {
            // The Date is stored as its millisecond value. readEntity turns the same number back
            // into an equal Date.
            stmt.bindLong(5, tallyDate.getTime());
        }
 
        String monthDate = entity.getMonthDate();
        if (monthDate != null) {
            stmt.bindString(6, monthDate);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime.getTime());
        }
 
        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(8, cardType);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a platform SQLiteStatement. The index
     * mapping and null handling are identical and must be kept in step with it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookingLogBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(3, category);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(4, money);
        }
 
        java.util.Date tallyDate = entity.getTallyDate();
        if (tallyDate != null) {
            stmt.bindLong(5, tallyDate.getTime());
        }
 
        String monthDate = entity.getMonthDate();
        if (monthDate != null) {
            stmt.bindString(6, monthDate);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime.getTime());
        }
 
        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(8, cardType);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. It is 0 when the row
        // holds only this table, and larger when it is joined after another table's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookingLogBean readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, because getLong would turn NULL into
        // 0. A missing date would then come back as the epoch instead of null. type is read
        // unchecked because the column is NOT NULL.
        BookingLogBean entity = new BookingLogBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // money
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // tallyDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // monthDate
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cardType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookingLogBean entity, int offset) {
        // Refills an existing instance instead of allocating a new one. It uses the same offsets
        // and null rules as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setCategory(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMoney(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTallyDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setMonthDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setCardType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BookingLogBean entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it in the entity means the bean passed
        // to insert carries its id afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookingLogBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookingLogBean entity) {
        // Expects a non-null entity. An entity whose id is still null counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO issue UPDATE statements for this entity.
        return true;
    }
    
}
