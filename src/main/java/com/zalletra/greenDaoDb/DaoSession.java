/*
 * Builds one database session over six entity DAOs and hands them out. The constructor takes each
 * DAO's shared configuration from daoConfigMap and clones it, so this session gets its own
 * identity scope of the requested type. It then creates each DAO bound to its cloned configuration
 * and to this session, and registers that DAO under its entity class. clear empties those scopes
 * later, and the getters return the same DAO instances for the whole life of the session.
 */
package com.zalletra.greenDaoDb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// 自动生成的代码，请勿更改
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned configuration per DAO; each holds that DAO's identity scope, which is why clear
     * works through these fields rather than through the DAOs.
     */
    private final DaoConfig couserRemindGdDaoConfig;
    private final DaoConfig dailyDownloadFileGdDaoConfig;
    private final DaoConfig dailyDownloadOneDayFileGdDaoConfig;
    private final DaoConfig rCBookDetailGdDaoConfig;
    private final DaoConfig testUserGdDaoConfig;
    private final DaoConfig testZonGdDaoConfig;

    private final CouserRemindGdDao couserRemindGdDao;
    private final DailyDownloadFileGdDao dailyDownloadFileGdDao;
    private final DailyDownloadOneDayFileGdDao dailyDownloadOneDayFileGdDao;
    private final RCBookDetailGdDao rCBookDetailGdDao;
    private final TestUserGdDao testUserGdDao;
    private final TestZonGdDao testZonGdDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map is looked up by DAO class, so a class missing from daoConfigMap gives null and
        // the clone call throws NullPointerException. Cloning keeps the identity scope out of the
        // shared configuration, so two sessions built from the same map do not share cached
        // entities.
        couserRemindGdDaoConfig = daoConfigMap.get(CouserRemindGdDao.class).clone();
        couserRemindGdDaoConfig.initIdentityScope(type);

        dailyDownloadFileGdDaoConfig = daoConfigMap.get(DailyDownloadFileGdDao.class).clone();
        dailyDownloadFileGdDaoConfig.initIdentityScope(type);

        dailyDownloadOneDayFileGdDaoConfig = daoConfigMap.get(DailyDownloadOneDayFileGdDao.class).clone();
        dailyDownloadOneDayFileGdDaoConfig.initIdentityScope(type);

        rCBookDetailGdDaoConfig = daoConfigMap.get(RCBookDetailGdDao.class).clone();
        rCBookDetailGdDaoConfig.initIdentityScope(type);

        testUserGdDaoConfig = daoConfigMap.get(TestUserGdDao.class).clone();
        testUserGdDaoConfig.initIdentityScope(type);

        testZonGdDaoConfig = daoConfigMap.get(TestZonGdDao.class).clone();
        testZonGdDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every configuration has its scope, because each DAO
        // picks up its configuration's identity scope when it is constructed.
        couserRemindGdDao = new CouserRemindGdDao(couserRemindGdDaoConfig, this);
        dailyDownloadFileGdDao = new DailyDownloadFileGdDao(dailyDownloadFileGdDaoConfig, this);
        dailyDownloadOneDayFileGdDao = new DailyDownloadOneDayFileGdDao(dailyDownloadOneDayFileGdDaoConfig, this);
        rCBookDetailGdDao = new RCBookDetailGdDao(rCBookDetailGdDaoConfig, this);
        testUserGdDao = new TestUserGdDao(testUserGdDaoConfig, this);
        testZonGdDao = new TestZonGdDao(testZonGdDaoConfig, this);

        // Registering by entity class lets session-wide calls such as insert or load on an entity
        // object find the matching DAO.
        registerDao(CouserRemindGd.class, couserRemindGdDao);
        registerDao(DailyDownloadFileGd.class, dailyDownloadFileGdDao);
        registerDao(DailyDownloadOneDayFileGd.class, dailyDownloadOneDayFileGdDao);
        registerDao(RCBookDetailGd.class, rCBookDetailGdDao);
        registerDao(TestUserGd.class, testUserGdDao);
        registerDao(TestZonGd.class, testZonGdDao);
    }
    
    /**
     * Drops the cached entities in all six identity scopes, so later loads read fresh rows from
     * the database; the DAOs themselves stay usable.
     */
    public void clear() {
        couserRemindGdDaoConfig.clearIdentityScope();
        dailyDownloadFileGdDaoConfig.clearIdentityScope();
        dailyDownloadOneDayFileGdDaoConfig.clearIdentityScope();
        rCBookDetailGdDaoConfig.clearIdentityScope();
        testUserGdDaoConfig.clearIdentityScope();
        testZonGdDaoConfig.clearIdentityScope();
    }

    public CouserRemindGdDao getCouserRemindGdDao() {
        return couserRemindGdDao;
    }

    public DailyDownloadFileGdDao getDailyDownloadFileGdDao() {
        return dailyDownloadFileGdDao;
    }

    public DailyDownloadOneDayFileGdDao getDailyDownloadOneDayFileGdDao() {
        return dailyDownloadOneDayFileGdDao;
    }

    public RCBookDetailGdDao getRCBookDetailGdDao() {
        return rCBookDetailGdDao;
    }

    public TestUserGdDao getTestUserGdDao() {
        return testUserGdDao;
    }

    public TestZonGdDao getTestZonGdDao() {
        return testZonGdDao;
    }

}
