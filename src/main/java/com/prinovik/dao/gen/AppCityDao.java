/*
 * Maps Tag objects to rows of APP_CITY for the greenDAO base class. createTable and dropTable
 * manage the table, bindValues writes a Tag into an insert or update statement, and the two
 * readEntity methods read a cursor row back. Every method that touches columns must agree with the
 * Properties ordinals. createTable makes only four columns, so ORDERID at ordinal 4 exists only
 * after CityTables.addColToTags has run on the same database; the DAO reads and writes five
 * columns.
 */
package com.prinovik.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "APP_CITY": provinces (level 1), cities (2) and districts (3), fid the one above; ORDERID is added by CityTables.
*/
public class AppCityDao extends AbstractDao<Tag, Long> {

    public static final String TABLENAME = "APP_CITY";

    /**
     * Properties of entity Tag; the ordinal is the column's place in the table.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes _id the primary key; readKey, getKey and
         * updateKeyAfterInsert all assume it comes first.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property title = new Property(1, String.class, "title", false, "NAME");
        public final static Property code = new Property(2, Short.class, "code", false, "LEVEL");
        public final static Property parentId = new Property(3, Long.class, "parentId", false, "FID");
        public final static Property count = new Property(4, Integer.class, "count", false, "ORDERID");
    };

    public AppCityDao(DaoConfig config) {
        super(config);
    }

    public AppCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, an existing APP_CITY table is left as it is, so calling this
        // again does not fail and does not add ORDERID.
        db.execSQL("CREATE TABLE " + constraint + "'APP_CITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'NAME' TEXT ," + // 1: title
                "'LEVEL' INTEGER ," + // 2: code
                "'FID' INTEGER);"); // 3: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APP_CITY'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Tag entity) {
        // The statement is reused, and null fields below are skipped rather than bound. Without
        // clearing, a skipped field would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The parameter index is the ordinal plus one, because SQLite numbers parameters from
            // 1. A null id stays unbound, so AUTOINCREMENT picks a new row id on insert.
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        Short code = entity.getCode();
        if (code != null) {
            // The Short widens to long for binding, and getShort narrows it back on read.
            stmt.bindLong(3, code);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(4, parentId);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(5, count);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query. A NULL
        // key gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Tag readEntity(Cursor cursor, int offset) {
        // Arguments follow the Tag constructor's order, not the column order: title, which is
        // column 1, is passed fourth, after parentId.
        Tag entity = new Tag( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parentId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Tag entity, int offset) {
        // Refreshes a Tag already held. Every field is set, and a NULL column sets null, so no
        // stale value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }

    @Override
    protected Long updateKeyAfterInsert(Tag entity, long rowId) {
        // Puts SQLite's new row id into the Tag, so getKey returns it and later updates target
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Tag entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class refresh an existing Tag through the in-place
        // readEntity.
        return true;
    }
}
