/*
 * Opens or creates tally_book.db through the generated DaoMaster helper. It keeps a single
 * DaoSession in a static field, which every caller of getDaoSession shares.
 */
package com.sollaza.jay.tallybook.db.SQLite;

import android.content.Context;

import com.sollaza.jay.tallybook.entity.dao.DaoMaster;
import com.sollaza.jay.tallybook.entity.dao.DaoSession;

/**
 * Holds the ledger database's session. initDatabase runs once from the application's onCreate.
 */
public class DBRepository {
    private static DaoSession daoSession;

    public static void initDatabase(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "tally_book.db");
        // The session is built on the writable database, so the DAOs obtained from it can insert
        // and update.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Returns null until initDatabase has run.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
