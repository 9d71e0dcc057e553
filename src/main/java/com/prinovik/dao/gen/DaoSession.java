/*
 * Builds one DAO per table for a database and registers each under its entity class, so the
 * session can route entity operations to the right DAO. Every config is cloned from the shared map
 * before its identity scope is set up, so each session keeps its own cache of loaded objects. Two
 * message helpers wrap MessageDao.
 */
package com.prinovik.dao.gen;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Session of the tables that CityDaoMaster registers: one DAO each, sharing one identity scope type.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messageDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig followDaoConfig;
    private final DaoConfig fansDaoConfig;
    private final DaoConfig blackDaoConfig;
    private final DaoConfig appCityDaoConfig;

    private final MessageDao messageDao;
    private final FriendDao friendDao;
    private final FollowDao followDao;
    private final FansDao fansDao;
    private final BlackDao blackDao;
    private final AppCityDao appCityDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for every DAO class. If one is missing, get returns null and
        // calling clone on it throws a NullPointerException.
        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        followDaoConfig = daoConfigMap.get(FollowDao.class).clone();
        followDaoConfig.initIdentityScope(type);

        fansDaoConfig = daoConfigMap.get(FansDao.class).clone();
        fansDaoConfig.initIdentityScope(type);

        blackDaoConfig = daoConfigMap.get(BlackDao.class).clone();
        blackDaoConfig.initIdentityScope(type);

        appCityDaoConfig = daoConfigMap.get(AppCityDao.class).clone();
        appCityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, and each receives
        // this session.
        messageDao = new MessageDao(messageDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        followDao = new FollowDao(followDaoConfig, this);
        fansDao = new FansDao(fansDaoConfig, this);
        blackDao = new BlackDao(blackDaoConfig, this);
        appCityDao = new AppCityDao(appCityDaoConfig, this);

        // Profile objects go through BlackDao and Tag objects through AppCityDao. The entity
        // class, not the table name, is the lookup key.
        registerDao(Message2.class, messageDao);
        registerDao(Friend.class, friendDao);
        registerDao(Follow.class, followDao);
        registerDao(Fans.class, fansDao);
        registerDao(Profile.class, blackDao);
        registerDao(Tag.class, appCityDao);
    }

    /** Every stored message after the row from, oldest first. */
    public List<Message2> loadMessages(long from) {
        // The WHERE clause is appended to the DAO's select. Because the test is _id > from, the
        // row from itself is excluded: from 0 returns every row with a positive id, and from 5
        // starts at 6 or later.
        return messageDao.queryRaw("WHERE _id > ? ORDER BY _id", String.valueOf(from));
    }

    /** Deletes every stored message. */
    public void clearAll() {
        // Removes all rows of MessageDao's table; the other tables are untouched.
        messageDao.deleteAll();
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public FollowDao getFollowDao() {
        return followDao;
    }

    public FansDao getFansDao() {
        return fansDao;
    }

    public BlackDao getBlackDao() {
        return blackDao;
    }

    public AppCityDao getAppCityDao() {
        return appCityDao;
    }
}
