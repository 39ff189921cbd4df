/*
 * Sets up process-wide state once in onCreate: it keeps the application Context in a static field,
 * initialises the utility library, and opens the ledger database before any screen runs.
 */
package com.sollaza.jay.tallybook;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.sollaza.jay.tallybook.db.SQLite.DBRepository;

/**
 * 账本库的 Application，保存全局 Context
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
        //打开账本数据库
        DBRepository.initDatabase(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }
}
