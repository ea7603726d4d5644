/*
 * GreenDaoManager builds its session from UApplications.applicationContext, so the first
 * getInstance must come after the application's onCreate has set that field. The database is
 * opened in the constructor, so the thread making the first call does the opening.
 */
package com.zalletra.controller;

import com.zalletra.greenDaoDb.DaoMaster;
import com.zalletra.greenDaoDb.DaoSession;

/**
 * 本地数据库: one greenDAO session over the app's database, opened on first use.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "zalletra.db";
    private static GreenDaoManager instance;

    private final DaoSession session;

    private GreenDaoManager() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(UApplications.applicationContext, DB_NAME);
        session = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    /**
     * synchronized, so two threads calling at once cannot create two sessions.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
