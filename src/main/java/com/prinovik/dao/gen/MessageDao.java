/*
 * Converts Message2 objects to and from rows of the SQLite table MESSAGE for greenDAO's
 * AbstractDao. One column order runs through the whole class: each Property's ordinal is the
 * column's position in createTable, its cursor offset in both readEntity methods, and, plus one,
 * its bind slot in bindValues. On insert or update, AbstractDao has bindValues fill a compiled
 * statement from the entity, and after an insert updateKeyAfterInsert writes the new row id back.
 * On load, readEntity builds a new entity from a cursor row, or refills an existing one. Adding or
 * moving a column means changing Properties, createTable, bindValues, both readEntity methods and
 * the Message2 constructor together.
 */
package com.prinovik.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE".
*/
public class MessageDao extends AbstractDao<Message2, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable; the index statements in
     * createTable also name MESSAGE directly.
     */
    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property marked as primary key (true), and its column is named
         * _id, the name Android's CursorAdapter requires. The ordinals of the properties below run
         * 0 to 32 with no gaps, which matches the 33 columns created in createTable.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property messageLocal = new Property(1, String.class, "messageLocal", false, "MESSAGE_LOCAL");
        public final static Property messageRemote = new Property(2, String.class, "messageRemote", false, "MESSAGE_REMOTE");
        public final static Property other = new Property(3, Long.class, "other", false, "OTHER");
        public final static Property otherNick = new Property(4, String.class, "otherNick", false, "OTHER_NICK");
        /**
         * Short properties are stored in INTEGER columns and read back with getShort, so a stored
         * value must lie between -32768 and 32767 to come back unchanged.
         */
        public final static Property otherGender = new Property(5, Short.class, "otherGender", false, "OTHER_GENDER");
        public final static Property otherPhoto = new Property(6, String.class, "otherPhoto", false, "OTHER_PHOTO");
        public final static Property me = new Property(7, Long.class, "me", false, "ME");
        public final static Property flash = new Property(8, Short.class, "flash", false, "FLASH");
        /**
         * The Java property name here is written as flash_time, while the column is FLASH_TIME and
         * the entity accessors are getFlashTime and setFlashTime.
         */
        public final static Property flashTime = new Property(9, Integer.class, "flash_time", false, "FLASH_TIME");
        public final static Property model = new Property(10, String.class, "model", false, "MODEL");
        public final static Property type = new Property(11, String.class, "type", false, "TYPE");
        public final static Property issend = new Property(12, Short.class, "issend", false, "ISSEND");
        public final static Property isread = new Property(13, Short.class, "isread", false, "ISREAD");
        public final static Property islistened = new Property(14, Short.class, "islistened", false, "ISLISTENED");
        public final static Property iskeyword = new Property(15, Short.class, "iskeyword", false, "ISKEYWORD");
        public final static Property isreadByOther = new Property(16, Short.class, "isreadByOther", false, "ISREAD_BY_OTHER");
        public final static Property comeOrTo = new Property(17, Short.class, "comeOrTo", false, "COME_OR_TO");
        public final static Property sendtime = new Property(18, Long.class, "sendtime", false, "SENDTIME");
        public final static Property log = new Property(19, String.class, "log", false, "LOG");
        public final static Property lat = new Property(20, String.class, "lat", false, "LAT");
        public final static Property duration = new Property(21, Short.class, "duration", false, "DURATION");
        public final static Property bid = new Property(22, Long.class, "bid", false, "BID");
        public final static Property buid = new Property(23, Long.class, "buid", false, "BUID");
        public final static Property bphoto = new Property(24, String.class, "bphoto", false, "BPHOTO");
        public final static Property bmatched = new Property(25, String.class, "bmatched", false, "BMATCHED");
        public final static Property aid = new Property(26, Long.class, "aid", false, "AID");
        public final static Property gid = new Property(27, Long.class, "gid", false, "GID");
        public final static Property gphoto = new Property(28, String.class, "gphoto", false, "GPHOTO");
        public final static Property ggold = new Property(29, Integer.class, "ggold", false, "GGOLD");
        public final static Property gscore = new Property(30, Integer.class, "gscore", false, "GSCORE");
        public final static Property gname = new Property(31, String.class, "gname", false, "GNAME");
        public final static Property device = new Property(32, String.class, "device", false, "DEVICE");
    };

    /**
     * Builds the DAO from the table configuration alone, with no session.
     */
    public MessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to AbstractDao.
     */
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, every statement below gets the prefix, for example "CREATE TABLE
        // IF NOT EXISTS 'MESSAGE'" and "CREATE INDEX IF NOT EXISTS IDX_MESSAGE_OTHER". With false,
        // calling this on a database that already has the table makes SQLite throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite never reuse the id of a deleted row. The column order
        // here defines the offsets that readEntity reads.
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'MESSAGE_LOCAL' TEXT," + // 1: messageLocal
                "'MESSAGE_REMOTE' TEXT," + // 2: messageRemote
                "'OTHER' bigint," + // 3: other
                "'OTHER_NICK' TEXT," + // 4: otherNick
                "'OTHER_GENDER' INTEGER," + // 5: otherGender
                "'OTHER_PHOTO' TEXT," + // 6: otherPhoto
                "'ME' bigint," + // 7: me
                "'FLASH' INTEGER," + // 8: flash
                "'FLASH_TIME' INTEGER," + // 9: flashTime
                "'MODEL' TEXT," + // 10: model
                "'TYPE' TEXT," + // 11: type
                "'ISSEND' INTEGER," + // 12: issend
                "'ISREAD' INTEGER," + // 13: isread
                "'ISLISTENED' INTEGER," + // 14: islistened
                "'ISKEYWORD' INTEGER," + // 15: iskeyword
                "'ISREAD_BY_OTHER' INTEGER," + // 16: isreadByOther
                "'COME_OR_TO' INTEGER," + // 17: comeOrTo
                "'SENDTIME' bigint," + // 18: sendtime
                "'LOG' TEXT," + // 19: log
                "'LAT' TEXT," + // 20: lat
                "'DURATION' INTEGER," + // 21: duration
                "'BID' INTEGER," + // 22: bid
                "'BUID' INTEGER," + // 23: buid
                "'BPHOTO' TEXT," + // 24: bphoto
                "'BMATCHED' TEXT," + // 25: bmatched
                "'AID' INTEGER," + // 26: aid
                "'GID' INTEGER," + // 27: gid
                "'GPHOTO' TEXT," + // 28: gphoto
                "'GGOLD' INTEGER," + // 29: ggold
                "'GSCORE' INTEGER," + // 30: gscore
                "'GNAME' TEXT," + // 31: gname
                "'DEVICE' TEXT);"); // 32: device
        // The five indexes cover the OTHER, ME, MODEL, SENDTIME and BID columns. They reuse the
        // same constraint prefix, so the ifNotExists choice also applies to them.
        db.execSQL("CREATE INDEX " + constraint + "IDX_MESSAGE_OTHER ON MESSAGE" +
                " (OTHER);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_MESSAGE_ME ON MESSAGE" +
                " (ME);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_MESSAGE_MODEL ON MESSAGE" +
                " (MODEL);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_MESSAGE_SENDTIME ON MESSAGE" +
                " (SENDTIME);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_MESSAGE_BID ON MESSAGE" +
                " (BID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table also removes its indexes in SQLite. If ifExists is false and the
        // table is missing, execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Message2 entity) {
        // The same compiled statement is reused for each entity. Clearing first resets every slot
        // to NULL, so a null field below writes NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // Statement slots are 1-based, so each slot is the property ordinal plus one: id at
        // ordinal 0 binds to slot 1, and device at ordinal 32 binds to slot 33. A null id leaves
        // _id NULL on insert, so SQLite assigns the next id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String messageLocal = entity.getMessageLocal();
        if (messageLocal != null) {
            stmt.bindString(2, messageLocal);
        }
 
        String messageRemote = entity.getMessageRemote();
        if (messageRemote != null) {
            stmt.bindString(3, messageRemote);
        }
 
        Long other = entity.getOther();
        if (other != null) {
            stmt.bindLong(4, other);
        }
 
        String otherNick = entity.getOtherNick();
        if (otherNick != null) {
            stmt.bindString(5, otherNick);
        }
 
        Short otherGender = entity.getOtherGender();
        if (otherGender != null) {
            // The Short is unboxed and widened to long for bindLong, so no value is lost.
            stmt.bindLong(6, otherGender);
        }
 
        String otherPhoto = entity.getOtherPhoto();
        if (otherPhoto != null) {
            stmt.bindString(7, otherPhoto);
        }
 
        Long me = entity.getMe();
        if (me != null) {
            stmt.bindLong(8, me);
        }
 
        Short flash = entity.getFlash();
        if (flash != null) {
            stmt.bindLong(9, flash);
        }
 
        Integer flashTime = entity.getFlashTime();
        if (flashTime != null) {
            // The Integer is widened to long in the same way.
            stmt.bindLong(10, flashTime);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(11, model);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
 
        Short issend = entity.getIssend();
        if (issend != null) {
            stmt.bindLong(13, issend);
        }
 
        Short isread = entity.getIsread();
        if (isread != null) {
            stmt.bindLong(14, isread);
        }
 
        Short islistened = entity.getIslistened();
        if (islistened != null) {
            stmt.bindLong(15, islistened);
        }
 
        Short iskeyword = entity.getIskeyword();
        if (iskeyword != null) {
            stmt.bindLong(16, iskeyword);
        }
 
        Short isreadByOther = entity.getIsreadByOther();
        if (isreadByOther != null) {
            stmt.bindLong(17, isreadByOther);
        }
 
        Short comeOrTo = entity.getComeOrTo();
        if (comeOrTo != null) {
            stmt.bindLong(18, comeOrTo);
        }
 
        Long sendtime = entity.getSendtime();
        if (sendtime != null) {
            stmt.bindLong(19, sendtime);
        }
 
        String log = entity.getLog();
        if (log != null) {
            stmt.bindString(20, log);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(21, lat);
        }
 
        Short duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(22, duration);
        }
 
        Long bid = entity.getBid();
        if (bid != null) {
            // The INTEGER column holds 64-bit values in SQLite, so the full Long is stored.
            stmt.bindLong(23, bid);
        }
 
        Long buid = entity.getBuid();
        if (buid != null) {
            stmt.bindLong(24, buid);
        }
 
        String bphoto = entity.getBphoto();
        if (bphoto != null) {
            stmt.bindString(25, bphoto);
        }
 
        String bmatched = entity.getBmatched();
        if (bmatched != null) {
            stmt.bindString(26, bmatched);
        }
 
        Long aid = entity.getAid();
        if (aid != null) {
            stmt.bindLong(27, aid);
        }
 
        Long gid = entity.getGid();
        if (gid != null) {
            stmt.bindLong(28, gid);
        }
 
        String gphoto = entity.getGphoto();
        if (gphoto != null) {
            stmt.bindString(29, gphoto);
        }
 
        Integer ggold = entity.getGgold();
        if (ggold != null) {
            stmt.bindLong(30, ggold);
        }
 
        Integer gscore = entity.getGscore();
        if (gscore != null) {
            stmt.bindLong(31, gscore);
        }
 
        String gname = entity.getGname();
        if (gname != null) {
            stmt.bindString(32, gname);
        }
 
        String device = entity.getDevice();
        if (device != null) {
            // Slot 33 is the last one and must match the column count of the insert statement that
            // AbstractDao prepares.
            stmt.bindString(33, device);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, at the row's offset, and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Message2 readEntity(Cursor cursor, int offset) {
        // Passes all 33 columns positionally to the Message2 constructor, so the argument order
        // must match that constructor's parameter list. The offset lets the entity's columns start
        // partway into a wider row: with offset 5, id comes from column 5 and device from column
        // 37. A NULL column gives a null field instead of 0.
        Message2 entity = new Message2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // messageLocal
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // messageRemote
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // other
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // otherNick
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5), // otherGender
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // otherPhoto
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // me
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8), // flash
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // flashTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // model
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // type
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12), // issend
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13), // isread
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14), // islistened
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15), // iskeyword
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16), // isreadByOther
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17), // comeOrTo
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // sendtime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // log
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // lat
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21), // duration
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // bid
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // buid
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // bphoto
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // bmatched
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // aid
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // gid
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // gphoto
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // ggold
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // gscore
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // gname
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // device
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Message2 entity, int offset) {
        // Refills an existing instance in place. Every setter is called, so a NULL column
        // overwrites the field's previous value with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageLocal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessageRemote(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOther(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setOtherNick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOtherGender(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5));
        entity.setOtherPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMe(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setFlash(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8));
        entity.setFlashTime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setModel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIssend(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12));
        entity.setIsread(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13));
        entity.setIslistened(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14));
        entity.setIskeyword(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15));
        entity.setIsreadByOther(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16));
        entity.setComeOrTo(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17));
        entity.setSendtime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setLog(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLat(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDuration(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21));
        entity.setBid(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setBuid(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setBphoto(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBmatched(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAid(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setGid(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setGphoto(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setGgold(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setGscore(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setGname(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setDevice(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    @Override
    protected Long updateKeyAfterInsert(Message2 entity, long rowId) {
        // Copies the id SQLite assigned on insert into the entity, so later updates and deletes of
        // this object find its row. The returned value is the key AbstractDao uses for the entity.
        entity.setId(rowId);
        return rowId;
    } 

    @Override
    public Long getKey(Message2 entity) {
        // A null entity gives a null key, and so does an entity that has not been inserted yet,
        // because its id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }    

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows of this table.
        return true;
    }
}
