/*
 * Upgrades the city database one version at a time. onUpgrade builds a map from target version to
 * a list of SQL statements, then runs the list for each version above oldVersion up to newVersion,
 * in ascending version order and in list order within a version. When the old and new versions are
 * equal, it instead drops every table through CityDaoMaster and calls onCreate. Each executed
 * statement is logged with the database name from getDbName.
 */
package com.prinovik.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityOpenHelper extends DatabaseHelper {

	public CityOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Each key is the version that a step upgrades to: key 2 holds the app_city changes and
		// key 3 the message change. The highest key, 3, equals CityDaoMaster.SCHEMA_VERSION.
		Map<Integer,List<String>> upgradeSqls=new HashMap<Integer,List<String>>();

		//第2个版本需修复的sql
		List<String> createSqls= new ArrayList<String>();
		// The three inserts form a chain through fid: 99 is a level-1 root (fid 0), 9901 is its
		// level-2 child, and 990101 is the level-3 child of 9901.
		createSqls.add("insert into app_city (_id,name,level,fid) values (99, '\u6d77\u5916', 1, 0);\t\t\t\t\t");
		createSqls.add("insert into app_city (_id,name,level,fid) values (9901, '\u6d77\u5916', 2, 99);      ");
		createSqls.add("insert into app_city (_id,name,level,fid) values (990101, '\u6d77\u5916', 3, 9901);  ");
		// Must come before the updates below, which write to this new column.
		createSqls.add("alter table app_city add column orderid int;                                 ");
		// Sets orderid to 1 on every row first, including the three inserted above, so the per-id
		// updates that follow override it for the listed ids; rows that are not listed keep 1.
		createSqls.add("update app_city set orderid=1;                                ");
		// Id 33 also gets 1, so it shares orderid 1 with every unlisted row; id 99 is placed last,
		// at 35.
		createSqls.add("update app_city set orderid=1  where _id=33;                                 ");
		createSqls.add("update app_city set orderid=2  where _id=11;                                 ");
		createSqls.add("update app_city set orderid=3  where _id=31;                                 ");
		createSqls.add("update app_city set orderid=4  where _id=44;                                 ");
		createSqls.add("update app_city set orderid=5  where _id=32;                                 ");
		createSqls.add("update app_city set orderid=6  where _id=37;                                 ");
		createSqls.add("update app_city set orderid=7  where _id=41;                                 ");
		createSqls.add("update app_city set orderid=8  where _id=13;                                 ");
		createSqls.add("update app_city set orderid=9  where _id=51;                                 ");
		createSqls.add("update app_city set orderid=10 where _id=35;                                 ");
		createSqls.add("update app_city set orderid=11 where _id=42;                                 ");
		createSqls.add("update app_city set orderid=12 where _id=61;                                 ");
		createSqls.add("update app_city set orderid=13 where _id=34;                                 ");
		createSqls.add("update app_city set orderid=14 where _id=43;                                 ");
		createSqls.add("update app_city set orderid=15 where _id=12;                                 ");
		createSqls.add("update app_city set orderid=16 where _id=23;                                 ");
		createSqls.add("update app_city set orderid=17 where _id=14;                                 ");
		createSqls.add("update app_city set orderid=18 where _id=53;                                 ");
		createSqls.add("update app_city set orderid=19 where _id=52;                                 ");
		createSqls.add("update app_city set orderid=20 where _id=36;                                 ");
		createSqls.add("update app_city set orderid=21 where _id=50;                                 ");
		createSqls.add("update app_city set orderid=22 where _id=65;                                 ");
		createSqls.add("update app_city set orderid=23 where _id=15;                                 ");
		createSqls.add("update app_city set orderid=24 where _id=21;                                 ");
		createSqls.add("update app_city set orderid=25 where _id=22;                                 ");
		createSqls.add("update app_city set orderid=26 where _id=45;                                 ");
		createSqls.add("update app_city set orderid=27 where _id=62;                                 ");
		createSqls.add("update app_city set orderid=28 where _id=46;                                 ");
		createSqls.add("update app_city set orderid=29 where _id=64;                                 ");
		createSqls.add("update app_city set orderid=30 where _id=63;                                 ");
		createSqls.add("update app_city set orderid=31 where _id=54;                                 ");
		createSqls.add("update app_city set orderid=32 where _id=71;                                 ");
		createSqls.add("update app_city set orderid=33 where _id=81;                                 ");
		createSqls.add("update app_city set orderid=34 where _id=82;                                 ");
		createSqls.add("update app_city set orderid=35 where _id=99;                                 ");


		upgradeSqls.put(2, createSqls);

		createSqls= new ArrayList<String>();
		createSqls.add("alter table message add column iskeyword integer;");
		// The new column starts out null on existing rows; this sets it to 0 on all of them.
		createSqls.add("update   message set  iskeyword=0;");
		upgradeSqls.put(3, createSqls);

		// Equal versions rebuild the schema: all six DAO tables are dropped, with no error for
		// tables that are absent, and onCreate runs on the emptied database, so the rows they held
		// are lost.
		if (oldVersion==newVersion){
			CityDaoMaster.dropAllTables(db, true);
			onCreate(db);

		}else {
			// Example: upgrading from 1 to 3 runs the version-2 list and then the version-3 list,
			// while 2 to 3 runs only the two message statements. If oldVersion is greater than
			// newVersion, the loop body never runs.
			for (int w = oldVersion + 1; w <= newVersion; w++) {
				List<String> sqls = upgradeSqls.get(w);
				// A version with no entry, such as 4 or higher here, is skipped without error.
				if (sqls != null && sqls.size() != 0) {
					for (String sq : sqls) {
						if (sq != null) {
							db.execSQL(sq);
							// The log line comes after execSQL, so a statement that throws is not
							// logged, and the exception stops all remaining steps.
							Log.i("greenDAO", "upgrading db:" + getDbName() + " version " + oldVersion + " to " + newVersion + " by "
									+ sq);
						}
					}
				}
			}
		}

	}

}
