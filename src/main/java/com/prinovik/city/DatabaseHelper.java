/*
 * Creates the schema through CityDaoMaster and seeds the city table from a CSV resource in
 * onCreate, which SQLiteOpenHelper calls only when the database has no schema yet. The version
 * passed up is CityDaoMaster.SCHEMA_VERSION, so raising it sends existing databases through the
 * subclass's onUpgrade.
 */
package com.prinovik.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.solvomex.network.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens a database of the CityDaoMaster schema under the given name. On first use it creates all
 * the tables and fills the city table from res/raw/app_city.csv (id, name, level, fid, orderid
 * a line); subclasses say how an older version is upgraded.
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper {

	private final Context context;
	private final String dbName;

	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory, CityDaoMaster.SCHEMA_VERSION);
		this.context = context;
		this.dbName = name;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// false asks for tables created without IF NOT EXISTS, which holds here because onCreate
		// runs on an empty database.
		CityDaoMaster.createAllTables(db, false);
		// One compiled statement is reused for every row; each bind overwrites the previous row's
		// values before executeInsert.
		SQLiteStatement insert = db.compileStatement(
				"INSERT INTO APP_CITY (_id, NAME, LEVEL, FID, ORDERID) VALUES (?, ?, ?, ?, ?)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.app_city), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// split drops trailing empty fields and also splits inside names, so 1,a,2,3,
				// gives four fields and a name holding a comma gives six; either line is skipped.
				String[] row = line.split(",");
				if (row.length == 5) {
					insert.bindLong(1, Long.parseLong(row[0]));
					insert.bindString(2, row[1]);
					// A field that is not a number throws NumberFormatException, which the
					// IOException catch below does not take.
					insert.bindLong(3, Long.parseLong(row[2]));
					insert.bindLong(4, Long.parseLong(row[3]));
					insert.bindLong(5, Long.parseLong(row[4]));
					insert.executeInsert();
				}
			}
			reader.close();
		} catch (IOException e) {
			// A read failure leaves the tables created, holding whatever rows were inserted before
			// it.
			Log.e("greenDAO", "no city list for " + dbName, e);
		}
	}

	public String getDbName() {
		return dbName;
	}
}
