/*
 * Registers the six generated DAOs with greenDAO and builds DaoSession objects from the resulting
 * config map, at schema version 3. createAllTables and dropAllTables are static and work directly
 * on a SQLiteDatabase, so an open helper can call them while building or clearing the schema. The
 * constructor must run registerDaoClass for each DAO before createSession is used, because every
 * session reads daoConfigMap.
 */
package com.prinovik.city;

import android.database.sqlite.SQLiteDatabase;

import com.prinovik.dao.gen.AppCityDao;
import com.prinovik.dao.gen.BlackDao;
import com.prinovik.dao.gen.CityTables;
import com.prinovik.dao.gen.DaoSession;
import com.prinovik.dao.gen.FansDao;
import com.prinovik.dao.gen.FollowDao;
import com.prinovik.dao.gen.FriendDao;
import com.prinovik.dao.gen.MessageDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
*/
public class CityDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 3;

    @Override
    public AbstractDaoSession newSession() {
        return createSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        MessageDao.createTable(db, ifNotExists);
        FriendDao.createTable(db, ifNotExists);
        FollowDao.createTable(db, ifNotExists);
        FansDao.createTable(db, ifNotExists);
        BlackDao.createTable(db, ifNotExists);
        AppCityDao.createTable(db, ifNotExists);

        // Runs only after all six tables are created, on the same database; dropAllTables has no
        // step that matches it.
        new CityTables().addColToTags(db);

    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        MessageDao.dropTable(db, ifExists);
        FriendDao.dropTable(db, ifExists);
        FollowDao.dropTable(db, ifExists);
        FansDao.dropTable(db, ifExists);
        BlackDao.dropTable(db, ifExists);
        AppCityDao.dropTable(db, ifExists);
    }

    public CityDaoMaster(SQLiteDatabase db) {
        // daoConfigMap is filled by the registerDaoClass calls below; a DAO left out here has no
        // config for any session built from this master.
        super(db, SCHEMA_VERSION);
        registerDaoClass(MessageDao.class);
        registerDaoClass(FriendDao.class);
        registerDaoClass(FollowDao.class);
        registerDaoClass(FansDao.class);
        registerDaoClass(BlackDao.class);
        registerDaoClass(AppCityDao.class);
    }
    
    public DaoSession createSession() {
        // The Session identity scope makes the session reuse one entity object per key for as long
        // as the session lives.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession createSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
