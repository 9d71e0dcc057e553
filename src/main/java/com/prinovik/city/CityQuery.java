/*
 * Reads region rows from the app_city table as Tag entities. A singleton opens "citydb" through
 * CityOpenHelper once and keeps only the AppCityDao from a new session. Queries follow the fid
 * parent link (0 at top level) sorted by orderid, look rows up by _id or by name prefix, and join
 * up to three names into one display string.
 */
package com.prinovik.city;

import android.content.Context;

import com.prinovik.dao.gen.AppCityDao;
import com.prinovik.dao.gen.DaoSession;
import com.prinovik.dao.gen.Tag;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;
import org.common.lang.util.StringUtils;


/**
 * 城市数据操作
 *
 */
public class CityQuery {

	private static CityQuery instance;


	private static String  DB_NAME  = "citydb";
	private AppCityDao  cityDao  = null;
	private CityQuery(){}



	/**
	 * The context is used only on the first call; later calls return the same instance whatever
	 * context they pass.
	 */
	public static synchronized CityQuery getInstance(Context context) {
		if (instance == null) {
			instance = new CityQuery();
			DatabaseHelper helper = new CityOpenHelper(context, DB_NAME, null);
			CityDaoMaster daoMaster=new CityDaoMaster(helper.getWritableDatabase());
			DaoSession daoSession=  daoMaster.createSession();
			instance.cityDao=daoSession.getAppCityDao();
		}
		return instance;
	}


	public List<Tag> listRootCities(){
		List<Tag> tags =null;
		// The order clause sits inside the raw where text, so it ends up after WHERE and the rows
		// come back sorted by orderid.
		tags= cityDao.queryBuilder().where(new WhereCondition.StringCondition("fid=0 order by orderid")).list();
		return tags;
	}

	public List<Tag> listChildren(int cityid){
		List<Tag> tags =null;
		// Same query as listSubCities: the direct children whose fid equals cityid, ordered by
		// orderid; an id with no children yields an empty list.
		tags= cityDao.queryBuilder().where(new WhereCondition.StringCondition("fid=?  order by orderid",cityid)).list();
		return tags;
	}
	/**
	 * 返回下级地区
     */
	public List<Tag> listSubCities(int cityid){
		List<Tag> tags =null;
		tags= cityDao.queryBuilder().where(new WhereCondition.StringCondition("fid=?  order by orderid",cityid)).list();
		return tags;
	}

	/**
	 * 按id查找地区
	 */
	public Tag findById(int id){
		Tag tag =null;
		List<Tag> tags = cityDao.queryBuilder().where(new WhereCondition.StringCondition("_id=?",id)).list();
		if (tags!=null&&tags.size()>0){
			 tag=tags.iterator().next();
		}
		return tag;
	}
	/**
	 * 拼接省·市·区的名称
	 */
	public String getFullName(int province,int city,int district){
		// Example: names "A", "B" and "C" give A, separator, B, separator, C. If the city id is
		// missing or its name is empty, the result is A, separator, C. The province name never has
		// a separator before it.
		StringBuilder builder=new StringBuilder();
		List<Tag> tags = cityDao.queryBuilder().where(new WhereCondition.StringCondition("_id=?",province)).list();
		if (tags!=null&&tags.size()>0){
			builder.append(tags.iterator().next().getName());
		}
		else {
			builder.append("");
		}

		tags = cityDao.queryBuilder().where(new WhereCondition.StringCondition("_id=?",city)).list();
		if (tags!=null&&tags.size()>0){
			if (!StringUtils.isEmpty(tags.iterator().next().getName())) {
				builder.append("\u00b7" + tags.iterator().next().getName());
			}
		}
		else {
			builder.append("");
		}
		tags = cityDao.queryBuilder().where(new WhereCondition.StringCondition("_id=?",district)).list();
		if (tags!=null&&tags.size()>0){
			if (!StringUtils.isEmpty(tags.iterator().next().getName())) {
				builder.append("\u00b7" + tags.iterator().next().getName());
			}
		}
		else {
			builder.append("");
		}
		return builder.toString();
	}

	/**
	 * 按名称查找地区
	 */
	public Tag findByName(String name){
		Tag tag =null;
		// Empty input, or the text "null" in any letter case, returns null without running a
		// query.
		if (StringUtils.isEmpty(name)||"null".equalsIgnoreCase(name)){
			return tag;
		}
		// Matches a row whose name starts with the argument or is a prefix of it: for "AB", both a
		// row "A" and a row "ABC" match. There is no order clause, so which match comes first is
		// left to SQLite.
		List<Tag> tags= cityDao.queryBuilder().where(new WhereCondition.StringCondition("name like ?||'%' or ? like name||'%'",name,name)).list();
		if (tags!=null&&tags.size()>0){
			tag=tags.iterator().next();
		}
		return tag;
	}


}
