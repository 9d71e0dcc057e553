/*
 * Setters fill it from the creation form, while the reply supplies counters, comments, joiners and
 * rates. date is held in seconds, so each conversion to Date or to the clock multiplies or divides
 * by 1000. Display helpers turn codes into text: status and audience labels are fixed strings, the
 * type label comes from DictionaryConfig, and distance is given in metres.
 */
package com.prinovik.api.dto;

import com.prinovik.api.request.DictionaryConfig;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * A date (miyue): what, when (date in seconds), where, who may join, the gold it offers, and its state (datestatus) and the viewer's (joinstatus).
 */
public class Miyue implements Serializable {
	private static final long serialVersionUID = 1L;

	private long id;
	private Long uid;
	private User user;
	private String title;
	private int type;
	/**
	 * Seconds, not milliseconds; 0 until set or parsed.
	 */
	private long date;
	private String descript;
	/**
	 * Boxed; null falls into the same any-sex branch of getSexAndFollowStr as every value other
	 * than 0 and 1.
	 */
	private Integer sex;
	private Integer pay;
	private int follow;
	private int gold;
	private int more;
	private int joingold;
	private long pro;
	private long city;
	private String cityName;
	private String shop;
	private String lat;
	private String lng;
	private String image;
	private Integer distance;
	private int datestatus;
	private int joinstatus;
	private int joins;
	private int visits;
	private int comments;
	/**
	 * These lists are null when the reply omits them; isConfirmMe and isRated check for that
	 * before looping.
	 */
	private List<MiyueComment> commentlists;
	private List<User> joiner;
	private List<MiyueRates> rates;

	public long getId() {
		return id;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public User getUser() {
		return user;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getDate() {
		return date;
	}

	public String getDescript() {
		return descript;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public Integer getPay() {
		return pay;
	}

	public void setPay(Integer pay) {
		this.pay = pay;
	}

	public int getFollow() {
		return follow;
	}

	public void setFollow(int follow) {
		this.follow = follow;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getMore() {
		return more;
	}

	public int getJoingold() {
		return joingold;
	}

	public void setPro(Long pro) {
		this.pro = pro;
	}

	public void setCity(Long city) {
		this.city = city;
	}

	public String getCityName() {
		return cityName;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getImage() {
		return image;
	}

	public Integer getDistance() {
		return distance;
	}

	public int getDatestatus() {
		return datestatus;
	}

	public void setDatestatus(int datestatus) {
		this.datestatus = datestatus;
	}

	public int getJoinstatus() {
		return joinstatus;
	}

	public void setJoinstatus(int joinstatus) {
		this.joinstatus = joinstatus;
	}

	public int getJoins() {
		return joins;
	}

	public int getVisits() {
		return visits;
	}

	public int getComments() {
		return comments;
	}

	public List<MiyueComment> getCommentlists() {
		return commentlists;
	}

	public List<User> getJoiner() {
		return joiner;
	}

	public List<MiyueRates> getRates() {
		return rates;
	}

	/**
	 * Sets the date from the picker's text "yyyy-MM-dd HH:mm"; text that does not parse leaves the
	 * date as it was.
	 */
	public void setDateStr(String dateStr) {
		try {
			// A new SimpleDateFormat is made on each call, so no instance is shared. Parsing uses
			// the default time zone, and dividing by 1000 turns milliseconds into the seconds that
			// date holds.
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateStr).getTime() / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	public String getDateStr() {
		// date * 1000 is long arithmetic, giving the milliseconds Date expects. It formats in the
		// default time zone, as setDateStr parses.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(date * 1000));
	}

	public String getDateStrNoHour() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(date * 1000));
	}

	/** True once the date's time has passed. */
	public boolean ifExpired() {
		// The clock's milliseconds are divided by 1000 to compare in seconds, so a date equal to
		// the current second does not yet count as expired.
		return date < System.currentTimeMillis() / 1000;
	}

	/** True when the date has no position: both coordinates missing or zero. */
	public boolean ifLatLngZero() {
		// This is an exact zero test on parsed doubles, so "0.0" and unparsable text also count as
		// zero.
		return toDouble(lat) == 0 && toDouble(lng) == 0;
	}

	private static double toDouble(String value) {
		try {
			// null and text that Double.parseDouble rejects both read as 0, so bad input never
			// throws out of ifLatLngZero.
			return value == null ? 0 : Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getDistanceStr() {
		if (distance == null) {
			return "";
		} else if (distance < 1000) {
			return distance + "m";
		} else {
			// Same format as DynamicInfo.getDistanceKm: 850 gives "850m" and 2500 gives "2.5km".
			return String.format("%.1f", (double) distance / 1000) + "km";
		}
	}

	/** 0 cancelled, 1 open for joining, 2 confirmed, 3 rated. */
	public String getDatestatusStr() {
		// Any status outside 0 to 3 gives empty text rather than an error.
		switch (datestatus) {
		case 0:
			return "\u5df2\u64a4\u9500";
		case 1:
			return "\u62a5\u540d\u4e2d";
		case 2:
			return "\u5df2\u786e\u8ba4";
		case 3:
			return "\u5df2\u8bc4\u4ef7";
		default:
			return "";
		}
	}

	/** Who may join: sex 0 women only, 1 men only, else anyone; follow 1 friends only. */
	public String getSexAndFollowStr() {
		String str;
		// The null checks come before each comparison, since comparing a null Integer with 0 would
		// throw when unboxing.
		if (sex != null && sex == 0) {
			str = "\u4ec5\u7ea6\u5973\u6027";
		} else if (sex != null && sex == 1) {
			str = "\u4ec5\u7ea6\u7537\u6027";
		} else {
			str = "\u4e0d\u9650\u6027\u522b";
		}
		// The friends-only label is appended, after a space, to whichever sex label was chosen.
		if (follow == 1) {
			str += " \u4ec5\u9650\u597d\u53cb";
		}
		return str;
	}

	public String getTypeStr() {
		// The int type is turned into decimal text and passed with "MIYUE_TYPE" to look up its
		// label.
		return DictionaryConfig.getInstance().getOptionLabel("MIYUE_TYPE", String.valueOf(type));
	}

	public String getShareTitle() {
		return title;
	}

	public String getShareContentMy() {
		return descript;
	}

	public Long getUid() {
		return uid;
	}

	public long getPro() {
		return pro;
	}

	public long getCity() {
		return city;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/** True when uid is one of the joiners this date confirmed. */
	public boolean isConfirmMe(Long uid) {
		if (joiner != null) {
			for (User user : joiner) {
				// Compares the boxed uids with equals; a joiner with a null uid is skipped, and a
				// null argument never matches.
				if (user.getUid() != null && user.getUid().equals(uid)) {
					return true;
				}
			}
		}
		return false;
	}

	/** True when uid has already rated this date. */
	public boolean isRated(Long uid) {
		if (rates != null) {
			for (MiyueRates rate : rates) {
				// uid is unboxed only after its null check, so a null uid returns false without
				// throwing.
				if (uid != null && rate.getUid() == uid.longValue()) {
					return true;
				}
			}
		}
		return false;
	}

	public void setJoingold(int joingold) {
		this.joingold = joingold;
	}
}
