package com.prinovik.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database of the CityDaoMaster schema under the given name, creating all its tables on
 * first use; subclasses say how an older version is upgraded.
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper {

	private final String dbName;

	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory, CityDaoMaster.SCHEMA_VERSION);
		this.dbName = name;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		CityDaoMaster.createAllTables(db, false);
	}

	public String getDbName() {
		return dbName;
	}
}
