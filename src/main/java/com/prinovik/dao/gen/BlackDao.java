/*
 * Maps Profile objects to rows of the BLACK table. Each row pairs an owner id (UID) with another
 * user id (BUID) and holds a copy of that user's profile fields. The base class calls bindValues
 * for inserts and updates, readEntity to turn cursor rows into Profiles, and updateKeyAfterInsert
 * to store the new row id. Property names differ from the column names they map to. Only the
 * ordinal and the column name decide where a value goes, and all four mapping methods must keep
 * the same ordinal order.
 */
package com.prinovik.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "BLACK": the users the user has blacklisted (uid the owner, buid the blacklisted user).
*/
public class BlackDao extends AbstractDao<Profile, Long> {

    public static final String TABLENAME = "BLACK";

    /**
     * Properties of entity Profile; the ordinal is the column's place in the table.
     */
    public static class Properties {
        /**
         * This is the only key. A null id on insert lets SQLite assign one.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ownerId = new Property(1, Long.class, "ownerId", false, "UID");
        /**
         * Maps the BUID column, so a query built on Properties.parentId filters by BUID.
         */
        public final static Property parentId = new Property(2, Long.class, "parentId", false, "BUID");
        public final static Property name = new Property(3, String.class, "name", false, "NICK");
        /**
         * Ordinals 4 to 9, level through version, store GENDER, YEAR, MONTH, DAY, HOPE and JOB in
         * that order. A query built on one of these Properties compares the column named here, not
         * one matching the Java name.
         */
        public final static Property level = new Property(4, Integer.class, "level", false, "GENDER");
        public final static Property score = new Property(5, Integer.class, "score", false, "YEAR");
        public final static Property rank = new Property(6, Integer.class, "rank", false, "MONTH");
        public final static Property total = new Property(7, Integer.class, "total", false, "DAY");
        public final static Property description = new Property(8, String.class, "description", false, "HOPE");
        public final static Property version = new Property(9, Integer.class, "version", false, "JOB");
        public final static Property note = new Property(10, String.class, "note", false, "PHOTO");
    };

    public BlackDao(DaoConfig config) {
        super(config);
    }

    public BlackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the ordinals, because bindValues and readEntity address
        // columns by position. Inserting a column in the middle would shift every later field.
        db.execSQL("CREATE TABLE " + constraint + "'BLACK' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'UID' INTEGER ," + // 1: ownerId
                "'BUID' INTEGER ," + // 2: parentId
                "'NICK' TEXT ," + // 3: name
                "'GENDER' INTEGER ," + // 4: level
                "'YEAR' INTEGER ," + // 5: score
                "'MONTH' INTEGER ," + // 6: rank
                "'DAY' INTEGER ," + // 7: total
                "'HOPE' TEXT ," + // 8: description
                "'JOB' INTEGER ," + // 9: version
                "'PHOTO' TEXT);"); // 10: note
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BLACK'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Profile entity) {
        // Clears the previous row's bindings, so fields left null below end up as NULL rather than
        // reusing old values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The parameter index is the ordinal plus one, so ownerId at ordinal 1 binds at 2 and
            // note at ordinal 10 binds at 11.
            stmt.bindLong(1, id);
        }
 
        Long ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindLong(2, ownerId);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            // Integer values go through bindLong, since the statement only binds long for whole
            // numbers. They are read back with getInt.
            stmt.bindLong(5, level);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(6, score);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(7, rank);
        }
 
        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(8, total);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(10, version);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(11, note);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so the base class can get the key without building
        // a whole Profile. A NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Profile readEntity(Cursor cursor, int offset) {
        // Arguments follow the Profile constructor's order, not the column order: description,
        // which is column 8, is passed fifth, right after name, and level through version follow
        // it.
        Profile entity = new Profile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ownerId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // description
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // score
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // rank
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // total
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // version
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // note
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Profile entity, int offset) {
        // Fills an existing Profile in place from the same columns. Every field is set, and a NULL
        // column sets null rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOwnerId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setScore(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRank(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTotal(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVersion(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setNote(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected Long updateKeyAfterInsert(Profile entity, long rowId) {
        // Called after an insert with SQLite's new row id. Storing it makes getKey return it, so
        // later updates and deletes target this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Profile entity) {
        // A null entity yields a null key rather than an exception, and so does a Profile not yet
        // inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
