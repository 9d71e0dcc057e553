package com.prinovik.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The columns that the city table gains after it is created: ORDERID, the order in which the
 * cities are listed (AppCityDao's count).
 */
public class CityTables {

    public void addColToTags(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("PRAGMA table_info('APP_CITY')", null);
        boolean has = false;
        while (cursor.moveToNext()) {
            // Column names are compared case-insensitively, as SQLite treats identifiers.
            if ("ORDERID".equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("name")))) {
                has = true;
            }
        }
        cursor.close();
        if (!has) {
            db.execSQL("ALTER TABLE 'APP_CITY' ADD COLUMN 'ORDERID' INTEGER");
        }
    }
}
