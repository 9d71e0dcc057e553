/*
 * Maps Follow objects to and from rows of the SQLite table FOLLOW through greenDAO's AbstractDao,
 * which calls these hooks from its insert, update, load and query methods. Four places share one
 * column order and must agree: the Properties ordinals, the CREATE TABLE statement, the bind
 * indexes in bindValues (ordinal plus one) and the cursor positions in both readEntity methods
 * (offset plus ordinal). createTable must have run before any other call reaches the table.
 */
package com.prinovik.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "FOLLOW": the users the user follows.
*/
public class FollowDao extends AbstractDao<Follow, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FOLLOW";

    /**
     * Properties of entity Follow; the ordinal is the column's place in the table.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, whether it is the primary key, and
         * column name. Only id is the key, and it maps to column _id.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property uid = new Property(1, Long.class, "uid", false, "UID");
        public final static Property fuid = new Property(2, Long.class, "fuid", false, "FUID");
        public final static Property nick = new Property(3, String.class, "nick", false, "NICK");
        public final static Property gender = new Property(4, Integer.class, "gender", false, "GENDER");
        public final static Property year = new Property(5, Integer.class, "year", false, "YEAR");
        public final static Property month = new Property(6, Integer.class, "month", false, "MONTH");
        public final static Property day = new Property(7, Integer.class, "day", false, "DAY");
        public final static Property hope = new Property(8, String.class, "hope", false, "HOPE");
        public final static Property job = new Property(9, Integer.class, "job", false, "JOB");
        public final static Property photo = new Property(10, String.class, "photo", false, "PHOTO");
        public final static Property signature = new Property(11, String.class, "signature", false, "SIGNATURE");
        public final static Property distance = new Property(12, Integer.class, "distance", false, "DISTANCE");
        public final static Property heartbeattime = new Property(13, Long.class, "heartbeattime", false, "HEARTBEATTIME");
    };

    public FollowDao(DaoConfig config) {
        super(config);
    }

    public FollowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign a rising _id when an insert leaves it unbound, and it
        // never reuses the key of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "'FOLLOW' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'UID' INTEGER ," + // 1: uid
                "'FUID' INTEGER ," + // 2: fuid
                "'NICK' TEXT ," + // 3: nick
                "'GENDER' INTEGER ," + // 4: gender
                "'YEAR' INTEGER ," + // 5: year
                "'MONTH' INTEGER ," + // 6: month
                "'DAY' INTEGER ," + // 7: day
                "'HOPE' TEXT ," + // 8: hope
                "'JOB' INTEGER ," + // 9: job
                "'PHOTO' TEXT ," + // 10: photo
                "'SIGNATURE' TEXT ," + // 11: signature
                "'DISTANCE' INTEGER ," + // 12: distance
                "'HEARTBEATTIME' INTEGER);"); // 13: heartbeattime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FOLLOW'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Follow entity) {
        // The statement is reused across calls, so its old bindings are cleared first. A null
        // field is then left unbound and stored as SQL NULL, rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite picks the next row id and
            // updateKeyAfterInsert copies it back.
            stmt.bindLong(1, id);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }
 
        Long fuid = entity.getFuid();
        if (fuid != null) {
            stmt.bindLong(3, fuid);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(4, nick);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            // Integer fields are widened to long for bindLong. Parameters count from 1, so gender,
            // with ordinal 4, goes to parameter 5.
            stmt.bindLong(5, gender);
        }
 
        Integer year = entity.getYear();
        if (year != null) {
            stmt.bindLong(6, year);
        }
 
        Integer month = entity.getMonth();
        if (month != null) {
            stmt.bindLong(7, month);
        }
 
        Integer day = entity.getDay();
        if (day != null) {
            stmt.bindLong(8, day);
        }
 
        String hope = entity.getHope();
        if (hope != null) {
            stmt.bindString(9, hope);
        }
 
        Integer job = entity.getJob();
        if (job != null) {
            stmt.bindLong(10, job);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(11, photo);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(12, signature);
        }
 
        Integer distance = entity.getDistance();
        if (distance != null) {
            stmt.bindLong(13, distance);
        }
 
        Long heartbeattime = entity.getHeartbeattime();
        if (heartbeattime != null) {
            // heartbeattime is the last column, ordinal 13, bound as parameter 14. A new column
            // would follow it here and in the other three places that share the order.
            stmt.bindLong(14, heartbeattime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. offset is where those columns start in
        // the cursor: 0 for a plain query, higher when they follow another table's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Follow readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because the primitive getters cannot return
        // null. For example, with offset 0, distance is read from cursor column 12.
        Follow entity = new Follow( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // fuid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nick
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // gender
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // year
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // month
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // day
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hope
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // job
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // photo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // signature
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // distance
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // heartbeattime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Follow entity, int offset) {
        // Refills an object the caller already holds, in the same column order, so every field is
        // overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFuid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setNick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGender(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setYear(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMonth(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDay(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setHope(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJob(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPhoto(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSignature(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDistance(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setHeartbeattime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }

    @Override
    protected Long updateKeyAfterInsert(Follow entity, long rowId) {
        // rowId is the value SQLite gave _id. Keeping it on the entity lets a later update or
        // delete find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Follow entity) {
        // A null entity, or one never inserted, yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update calls for Follow rows.
        return true;
    }
}
