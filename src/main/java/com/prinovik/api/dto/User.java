/*
 * Holds a user's profile, account, device and location data as a serializable bean, and derives
 * display strings from them. Most members are plain accessors, while several text getters
 * HTML-unescape what their setters stored. Derived getters turn the birth fields into an age or
 * star sign, the distance into metres or kilometres, and the mate codes into labels looked up
 * through DictionaryConfig. The XMPP server list is parsed lazily from the xmpp string and cached
 * until setNewXmppServer clears it. setMateAll and getMateArr convert between a bitmask and the
 * two mate slots, and copyData merges another user's non-null fields into this one by reflection.
 */
package com.prinovik.api.dto;

import com.prinovik.android.utils.AppUtils;
import com.prinovik.api.request.DictionaryConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.common.lang.util.StringUtils;
import org.common.lib.date.DateUtils;


public class User implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable as long as the set of fields is changed
	 * compatibly.
	 */
	private static final long	serialVersionUID		= 4621699747704372111L;
	public static final int		FACE_VERIFY_NOT			= 0;
	public static final int		FACE_VERIFY_YES			= 1;

	public static final int		SECRET_ZHIMAKAIMEN		= 0;
	public static final int		SECRET_HIDDEN			= 1;
	/**
	 * 财富等级是否隐藏 0:公开 1:隐藏
	 */
	public static final int		WEALTH_OPEN				= 0;
	public static final int		WEALTH_HIDDEN			= 1;
	/**
	 * 禁言状态
	 */
	public static final int		GAG_FORBIT_NOT			= 0;
	public static final int		GAG_FORBIT_NOTAPPLY		= 1;
	public static final int		GAG_FORBIT_APPLYED		= 2;
	public static final int		GAG_FORBIT_FAIL			= 3;
	/**
	 * XMPP服务器
	 */
	private List<XmppIpPort>	xmppServerList;
	private Long				uid;								// 用户ID
	private String				token;								// 登录令牌
	private String				oauth_token;						// 第三方登录令牌
	private String				oauth_uid;							// 第三方登录唯一标识
	private String				oauth_type;							// 第三方登录类型

	private String				phone;								// 手机号
	private String				email;								// 邮箱
	private String				password;							// 密码
	private String				nick;								// 昵称
	private Integer				gender;								// 性别
	private Integer				sex;								// 真实性别
	private Integer				wealth;								// 财富等级
	private Integer				secret;								// 隐私模式

	private Integer				year;								// 出生年
	private Integer				month;								// 出生月
	private Integer				day;								// 出生日
	private Integer				height;								// 身高
	private Integer				weight;								// 体重
	private Integer				education;							// 学历
	private Integer				salary;								// 收入
	private Integer				car;								// 车子

	private String				photo;								// 大头照
	private String				cover;								// 封面图

	private String				qq;									// QQ号码
	private String				weibo;								// 微博
	private Integer				job;								// 工作
	/**
	 * Starts as an empty string, not null, so a fresh user unescapes to an empty hobby; copyData
	 * will still overwrite it with the other user's value, including that user's empty default.
	 */
	private String				hobby			= "";				// 兴趣
	private String				hope			= "";					// 期望

	private String				school;								// 毕业院校
	private Integer				grade;								// 等级
	private Integer				gradeimg;							// 等级图
	private Integer				marriage;							// 婚姻状况

	private Integer				pro;								// 省份
	private Integer				city;								// 城市
	private Integer				district;							// 区县
	private String				matchtip		= "";				// 密友状态
	/**
	 * Kept as a string flag that starts at "0" rather than null.
	 */
	private String				matched			= "0";				// 是否匹配

	/**
	 * Both slots start at 0 rather than null, which lets getMateAllStr unbox them on a fresh
	 * object and makes getMateArr return a map instead of null.
	 */
	private Integer				mate1			= 0;				// 找什么样的
	private Integer				mate2			= 0;

	private String				signature;							// 签名
	private String				explain;							// 认证说明
	private String				profile;							// 个人简介
	private Integer				good;								// 好评次数
	private Integer				bad;								// 差评次数

	private Integer				diamond;							// 钻石
	private Long				gold;								// 币
	private Long				score;								// 积分

	private String				os;									// 系统版本
	private String				model;								// 设备名称

	private String				uuid;								// 唯一id

	private String				imei;								// imei 唯一标识符
	private Long				regip;								// 注册ip
	private String				regaddr;							// 注册地址
	private Long				regdate;							// 注册时间

	private Long				loginip;							// 登录ip
	private String				loginaddr;							// 登录地址
	private Long				logindate;							// 登录时间

	private Integer				todaylogIntegerimes;				// 今日登录次数
	private Long				totallogIntegerimes;				// 总登录次数
	private Long				totalonlinetime;					// 总在线时长

	private Integer				vip;								// 会员状态
	private Integer				gag;								// 禁言状态
	private String				sound;								// 声音
	private Integer				inside;								// 员工

	private Integer				verify;								// 验证状态
	private Short				faceverify;							// 人脸验证状态
	private Integer				status;								// 资料状态

	/**
	 * Comma-separated list of host or host:port entries; getXmppServer parses it once into
	 * xmppServerList.
	 */
	private String				xmpp;								// 后台Xmpp服务器地址列表

	/**
	 * Distance in metres; getDistanceStr switches to kilometres from 1000 upwards.
	 */
	private Integer				distance;							// 距离(米)
	private Long				heartbeattime;						// 心跳时间
	private Long				updated;
	private Long				created;

	private double				longitude		= 0.0;				// 经度
	private double				latitude		= 0.0;				// 纬度
	/**
	 * Primitive with a default of -1 instead of a nullable wrapper, so copyData always copies it
	 * from the other user.
	 */
	private int					joinstatus		= -1;				// 申请加入字段
	private Integer				joingold;							// 申请指定字段

	private List<DynamicInfo>	dynamics;

	/**
	 * Walks the dynamics in list order and collects image entries until count are gathered. The
	 * break only leaves the inner loop, so later dynamics are still visited but add nothing once
	 * the list is full. A count of 0 or less gives an empty list, and a null dynamics list gives
	 * null rather than an empty list.
	 */
	public List<String> getDynamicsPhotos(final int count) {
		if (dynamics != null) {
			final List<String> photos = new ArrayList<String>();
			for (final DynamicInfo dynamic : dynamics) {
				final String imageArr[] = dynamic.getImageArr();
				if (imageArr != null) {
					for (final String photo : imageArr) {
						if (photos.size() < count) {
							photos.add(photo);
						} else {
							break;
						}
					}
				}
			}
			return photos;
		}
		return null;
	}

	/**
	 * 获得Xmpp服务器地址，从列表中随机选取一个
	 */
	public XmppIpPort getXmppServer() {

		// Parsing happens only on the first call; later calls reuse the cached list even if
		// setXmpp has since changed the string, so setNewXmppServer is the way to force a
		// re-parse.
		if (xmppServerList == null) {
			xmppServerList = new ArrayList<XmppIpPort>();
			if (xmpp != null) {
				// Example: "h1:5223,h2" yields two entries, h1 on port 5223 and h2 on the default
				// port 5222; a non-numeric port makes Integer.valueOf throw NumberFormatException.
				final String xmppServer[] = xmpp.split(",");
				for (final String xmppServerStr : xmppServer) {
					final String xmppServerArr[] = xmppServerStr.split(":");
					final XmppIpPort xmppIpPort = new XmppIpPort();
					xmppIpPort.setIp(xmppServerArr[0]);
					// The default port is set first and replaced only when the entry has exactly
					// one colon-separated port part.
					xmppIpPort.setPort(5222);
					if (xmppServerArr.length == 2) {
						xmppIpPort.setPort(Integer.valueOf(xmppServerArr[1]));
					}
					xmppServerList.add(xmppIpPort);
				}
			}
		}
		// Math.random() is in [0,1), so the truncated product is a valid index from 0 to size-1;
		// with a null xmpp the list is empty and get(0) throws IndexOutOfBoundsException.
		return xmppServerList.get((int) (Math.random() * xmppServerList.size()));
	}

	/**
	 * 设置新的Xmpp服务器
	 */
	public void setNewXmppServer(final String xmpp) {
		this.xmpp = xmpp;
		// Dropping the cache makes the next getXmppServer call parse the new string.
		this.xmppServerList = null;
	}

	public Integer getAge() {
		// A missing birth year falls back to a fixed age of 20.
		if (year == null) {
			return 20;
		}
		final Date date = new Date();
		// Date.getYear counts from 1900, hence the offset. The age is a plain difference of
		// calendar years, so someone born 30 years before the current year is 30 whether or not
		// their birthday has passed.
		final Integer tempYear = date.getYear() + 1900;
		return (tempYear - year);
	}

	public String getYearMonthDayStr() {
		// Joins the parts without zero padding, so month 3 and day 7 end in "-3-7"; a null part is
		// appended as the text "null".
		final StringBuffer sb = new StringBuffer();
		sb.append(year);
		sb.append("-");
		sb.append(month);
		sb.append("-");
		sb.append(day);

		return sb.toString();
	}

	public String getAstro() {
		String result = "";
		// Returns an empty string unless both month and day are set; values outside the ranges
		// below, such as month 13, also leave it empty.
		if (month != null && day != null) {
			// The branches are tested in order, each covering the end of one month and the start
			// of the next; for example month 3 day 21 fails the first two and matches the third.
			// Month 1 days 1 to 19 fall through to the last branch.
			if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
				result = "水瓶座";
			} else if ((month == 2 && day >= 19) || (month == 3 && day <= 20)) {
				result = "双鱼座";
			} else if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
				result = "白羊座";
			} else if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
				result = "金牛座";
			} else if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
				result = "双子座";
			} else if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
				result = "巨蟹座";
			} else if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
				result = "狮子座";
			} else if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
				result = "处女座";
			} else if ((month == 9 && day >= 23) || (month == 10 && day <= 23)) {
				result = "天秤座";
			} else if ((month == 10 && day >= 24) || (month == 11 && day <= 22)) {
				result = "天蝎座";
			} else if ((month == 11 && day >= 23) || (month == 12 && day <= 21)) {
				result = "射手座";
			} else if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
				result = "魔蝎座";
			}
		}
		return result;
	}

	public String getMateStr() {
		if (mate1 == null) {
			return "";
		}
		// Unboxes gender for the comparison, so a null gender throws NullPointerException; gender
		// 1 selects the MATEHONGYAN table, anything else MATELANYAN, and mate1 is looked up even
		// when it is 0.
		return gender == Integer.parseInt("1") ? DictionaryConfig.getInstance().getOptionLabel("MATEHONGYAN", String.valueOf(mate1)) : DictionaryConfig
				.getInstance().getOptionLabel("MATELANYAN", String.valueOf(mate1));
	}

	public String getMateAllStr() {
		// Picks the dictionary table by gender just as getMateStr does, with the same
		// NullPointerException on a null gender; the branches below also unbox mate1 and mate2.
		final String key = gender == Integer.parseInt("1") ? "MATEHONGYAN" : "MATELANYAN";
		// A slot of 0 counts as unset; with both set, the two labels are joined by one space,
		// mate1 first.
		if (mate1 == 0 && mate2 == 0) {
			return "";
		} else if (mate1 == 0 && mate2 != 0) {
			return DictionaryConfig.getInstance().getOptionLabel(key, String.valueOf(mate2));
		} else if (mate1 != 0 && mate2 == 0) {
			return DictionaryConfig.getInstance().getOptionLabel(key, String.valueOf(mate1));
		} else if (mate1 != 0 && mate2 != 0) {
			final StringBuilder sb = new StringBuilder();
			sb.append(DictionaryConfig.getInstance().getOptionLabel(key, String.valueOf(mate1))).append(" ").append(DictionaryConfig.getInstance().getOptionLabel(key, String.valueOf(mate2)));
			return sb.toString();
		}

		return "";
	}

	/**
	 * 从位掩码中取出前两个匹配的选项，分别存入mate1和mate2
	 */
	public void setMateAll(final int mate) {
		final List<Integer> allMate = new ArrayList<Integer>();
		// Each option key of the MATEHONGYAN table is treated as a bit value and kept when all its
		// bits are set in mate. Example: with keys 1, 2 and 4, a mate of 5 keeps 1 and 4. A key of
		// 0 would match every mask.
		for (final String mateKey : DictionaryConfig.getInstance().getOptionTable("MATEHONGYAN").keySet()) {
			final int rInt = Integer.valueOf(mateKey);
			if ((mate & rInt) == rInt) {
				allMate.add(rInt);
			}
		}
		// Only the first two matches in the table's key order are stored and further bits are
		// ignored; with no match, mate1 and mate2 keep their previous values.
		if (allMate.size() == 1) {
			mate1 = allMate.get(0);
			mate2 = 0;
		} else if (allMate.size() > 1) {
			mate1 = allMate.get(0);
			mate2 = allMate.get(1);
		}
	}

	/**
	 * 获得mate1和mate2所选项对应的位置（0-4）
	 */
	public HashMap<Integer, Boolean> getMateArr() {
		// Null is returned only when both slots are null; with the default 0 values the result is
		// a map, possibly empty.
		if (mate1 == null && mate2 == null) {
			return null;
		}
		final HashMap<Integer, Boolean> mateMap = new HashMap<Integer, Boolean>();
		for (final String mateKey : DictionaryConfig.getInstance().getOptionTable("MATEHONGYAN").keySet()) {
			final int mateInt = Integer.valueOf(mateKey);
			// Translates the stored bit value into its bit position, 1 to 0, 2 to 1, 4 to 2, 8 to
			// 3 and 16 to 4, so mate1 4 and mate2 16 give {2: true, 4: true}. Values that are not
			// keys of the table, or not one of these five, add nothing.
			if (mate1 != null && mate1 == mateInt) {
				switch (mateInt) {
				case 1:
					mateMap.put(0, true);
					break;
				case 2:
					mateMap.put(1, true);
					break;
				case 4:
					mateMap.put(2, true);
					break;
				case 8:
					mateMap.put(3, true);
					break;
				case 16:
					mateMap.put(4, true);
					break;
				}
			}

			// Checked separately from mate1, so equal slots simply write the same entry twice.
			if (mate2 != null && mate2 == mateInt) {
				switch (mateInt) {
				case 1:
					mateMap.put(0, true);
					break;
				case 2:
					mateMap.put(1, true);
					break;
				case 4:
					mateMap.put(2, true);
					break;
				case 8:
					mateMap.put(3, true);
					break;
				case 16:
					mateMap.put(4, true);
					break;
				}
			}
		}
		return mateMap;
	}

	public String getDistanceStr() {
		if (distance == null) {
			return "";
		} else if (distance < 1000) {
			return (distance + "m");
		} else {
			// Formats with one decimal place in the default locale, so 2345 metres becomes
			// "2.3km", with a comma separator in some locales.
			return (String.format("%.1f", (double) distance / 1000) + "km");
		}
	}

	public String getHeartbeattimeStr() {
		if (heartbeattime == null) {
			return "";
		} else {
			// Null gives an empty string; any other value goes to AppUtils.formatTimeAgo.
			return AppUtils.formatTimeAgo(heartbeattime, false);
		}
	}

	public String getUpdatedStr() {
		if (updated == null) {
			return "";
		} else {
			return AppUtils.formatTimeAgo(updated, false);
		}
	}

	public String getGenderStr() {
		if (gender == null) {
			return "";
		} else {
			// Looks up the label for the numeric gender code in the GENDER option table.
			return DictionaryConfig.getInstance().getOptionLabel("GENDER", String.valueOf(gender));
		}
	}

	public String getGayStr() {
		if (gender == null) {
			return "";
		}
		// Echoes gender as a string only for the codes 1 and 0; any other code gives an empty
		// string.
		if (gender.intValue() == Integer.valueOf("1").intValue()) {
			return "1";
		}
		if (gender.intValue() == Integer.valueOf("0").intValue()) {
			return "0";
		}
		return "";
	}

	public String getGenderRevertStr() {
		if (gender == null) {
			return "";
		}
		// Mirror of getGayStr: code 1 yields "0" and code 0 yields "1", anything else an empty
		// string.
		if (gender.intValue() == Integer.valueOf("1").intValue()) {
			return "0";
		}
		if (gender.intValue() == Integer.valueOf("0").intValue()) {
			return "1";
		}
		return "";
	}

	public String getGenderTaStr() {
		if (gender == null) {
			return "";
		}
		// The pronoun is derived by DictionaryConfig from the gender code; null is caught above.
		return DictionaryConfig.getPronounByGender(gender);
	}

	public String getCreatedStr() {
		if (created == null) {
			return "";
		} else {
			// The raw created value is passed to AppUtils.formatDateLabel without unit conversion,
			// unlike getCreatedDateStr.
			return AppUtils.formatDateLabel(created);
		}
	}

	public String getCreatedDateStr() {
		if (created == null) {
			return "";
		} else {
			// created is multiplied by 1000 because it is held in seconds while Date expects
			// milliseconds; the result looks like yyyy.MM.dd.
			return DateUtils.format(new Date(created * 1000), "yyyy.MM.dd");
		}
	}

	public User() {
	}

	public User(final Long uid) {
		this.uid = uid;
	}

	public User(final Long uid, final String nick) {
		this.uid = uid;
		this.nick = nick;
	}

	/**
	 * Builds the minimal user with id, nickname, gender code and photo; all other fields keep
	 * their declared defaults.
	 */
	public User(final Long uid, final String nick, final Integer gender, final String photo) {
		this.uid = uid;
		this.nick = nick;
		this.gender = gender;
		this.photo = photo;
	}

	public String getToken() {
		return token;
	}

	public void setToken(final String token) {
		this.token = token;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(final Long uid) {
		this.uid = uid;
	}

	public Long getUpdated() {
		return updated;
	}

	public void setUpdated(final Long updated) {
		this.updated = updated;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(final String phone) {
		this.phone = phone;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(final Integer sex) {
		this.sex = sex;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	public String getNick() {
		// The stored nickname stays escaped; only the read is unescaped, so passing a getNick
		// result back to setNick stores unescaped text.
		return StringUtils.unescapeHtml(nick);
	}

	public void setNick(final String nick) {
		this.nick = nick;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(final Integer gender) {
		this.gender = gender;
	}

	public Integer getYear() {
		return year;
	}

	public void setYear(final Integer year) {
		this.year = year;
	}

	public Integer getMonth() {
		return month;
	}

	public void setMonth(final Integer month) {
		this.month = month;
	}

	public Integer getDay() {
		return day;
	}

	public void setDay(final Integer day) {
		this.day = day;
	}

	public Integer getHeight() {
		return height;
	}

	public void setHeight(final Integer height) {
		this.height = height;
	}

	public Integer getSalary() {
		return salary;
	}

	public void setSalary(final Integer salary) {
		this.salary = salary;
	}

	public Integer getCar() {
		return car;
	}

	public void setCar(final Integer car) {
		this.car = car;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(final String photo) {
		this.photo = photo;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(final String qq) {
		this.qq = qq;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(final String weibo) {
		this.weibo = weibo;
	}

	public Integer getEducation() {
		return education;
	}

	public void setEducation(final Integer education) {
		this.education = education;
	}

	public String getSchool() {
		// Like getNick, the school name is unescaped on read and stored raw by the setter.
		return StringUtils.unescapeHtml(school);
	}

	public void setSchool(final String school) {
		this.school = school;
	}

	public Integer getJob() {
		return job;
	}

	public void setJob(final Integer job) {
		this.job = job;
	}

	public String getHobby() {
		return StringUtils.unescapeHtml(hobby);
	}

	public void setHobby(final String hobby) {
		this.hobby = hobby;
	}

	public Integer getMate1() {
		return mate1;
	}

	public void setMate1(final Integer mate1) {
		this.mate1 = mate1;
	}

	public Integer getMate2() {
		return mate2;
	}

	public void setMate2(final Integer mate2) {
		this.mate2 = mate2;
	}

	public String getSignature() {
		return StringUtils.unescapeHtml(signature);
	}

	public void setSignature(final String signature) {
		this.signature = signature;
	}

	public String getExplain() {
		return StringUtils.unescapeHtml(explain);
	}

	public void setExplain(final String explain) {
		this.explain = explain;
	}

	public String getProfile() {
		// Profile text is unescaped on read, as for signature and explain above; hope, by
		// contrast, is returned as stored.
		return StringUtils.unescapeHtml(profile);
	}

	public void setProfile(final String profile) {
		this.profile = profile;
	}

	public Integer getGood() {
		return good;
	}

	public void setGood(final Integer good) {
		this.good = good;
	}

	public Integer getBad() {
		return bad;
	}

	public void setBad(final Integer bad) {
		this.bad = bad;
	}

	public Integer getDiamond() {
		return diamond;
	}

	public void setDiamond(final Integer diamond) {
		this.diamond = diamond;
	}

	public Long getGold() {
		return gold;
	}

	public void setGold(final Long gold) {
		this.gold = gold;
	}

	public Long getScore() {
		return score;
	}

	public void setScore(final Long score) {
		this.score = score;
	}

	public String getOs() {
		return os;
	}

	public void setOs(final String os) {
		this.os = os;
	}

	public String getModel() {
		// An empty or null model yields the fallback label "未知"; anything else is upper-cased for
		// display.
		return StringUtils.isEmpty(model) ? "未知" : model.toUpperCase();
	}

	public void setModel(final String model) {
		this.model = model;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(final String uuid) {
		this.uuid = uuid;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(final String imei) {
		this.imei = imei;
	}

	public Long getRegip() {
		return regip;
	}

	public void setRegip(final Long regip) {
		this.regip = regip;
	}

	public String getRegaddr() {
		return regaddr;
	}

	public void setRegaddr(final String regaddr) {
		this.regaddr = regaddr;
	}

	public Long getRegdate() {
		return regdate;
	}

	public void setRegdate(final Long regdate) {
		this.regdate = regdate;
	}

	public Long getLoginip() {
		return loginip;
	}

	public void setLoginip(final Long loginip) {
		this.loginip = loginip;
	}

	public String getLoginaddr() {
		return loginaddr;
	}

	public void setLoginaddr(final String loginaddr) {
		this.loginaddr = loginaddr;
	}

	public Long getLogindate() {
		return logindate;
	}

	public void setLogindate(final Long logindate) {
		this.logindate = logindate;
	}

	public Integer getTodaylogIntegerimes() {
		return todaylogIntegerimes;
	}

	public void setTodaylogIntegerimes(final Integer todaylogIntegerimes) {
		this.todaylogIntegerimes = todaylogIntegerimes;
	}

	public Long getTotallogIntegerimes() {
		return totallogIntegerimes;
	}

	public void setTotallogIntegerimes(final Long totallogIntegerimes) {
		this.totallogIntegerimes = totallogIntegerimes;
	}

	public Long getTotalonlinetime() {
		return totalonlinetime;
	}

	public void setTotalonlinetime(final Long totalonlinetime) {
		this.totalonlinetime = totalonlinetime;
	}

	public Integer getVip() {
		return vip;
	}

	public void setVip(final Integer vip) {
		this.vip = vip;
	}

	public Integer getGag() {
		return gag;
	}

	public void setGag(final Integer gag) {
		this.gag = gag;
	}

	public Integer getInside() {
		return inside;
	}

	public void setInside(final Integer inside) {
		this.inside = inside;
	}

	public Integer getVerify() {
		return verify;
	}

	public void setVerify(final Integer verify) {
		this.verify = verify;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(final Integer status) {
		this.status = status;
	}

	public String getXmpp() {
		return xmpp;
	}

	public void setXmpp(final String xmpp) {
		// Changes only the string; a server list already cached by getXmppServer is kept until
		// setNewXmppServer is called.
		this.xmpp = xmpp;
	}

	public Integer getDistance() {
		return distance;
	}

	public void setDistance(final Integer distance) {
		this.distance = distance;
	}

	public Long getHeartbeattime() {
		return heartbeattime;
	}

	public void setHeartbeattime(final Long heartbeattime) {
		this.heartbeattime = heartbeattime;
	}

	public Integer getGrade() {
		return grade;
	}

	public void setGrade(final Integer grade) {
		this.grade = grade;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(final String cover) {
		this.cover = cover;
	}

	public Long getCreated() {
		return created;
	}

	public void setCreated(final Long created) {
		this.created = created;
	}

	public String getOauth_uid() {
		return oauth_uid;
	}

	public void setOauth_uid(final String oauth_uid) {
		this.oauth_uid = oauth_uid;
	}

	public String getOauth_token() {
		return oauth_token;
	}

	public void setOauth_token(final String oauth_token) {
		this.oauth_token = oauth_token;
	}

	public String getOauth_type() {
		return oauth_type;
	}

	public void setOauth_type(final String oauth_type) {
		this.oauth_type = oauth_type;
	}

	public String getMatchtip() {
		return matchtip;
	}

	public void setMatchtip(final String matchtip) {
		this.matchtip = matchtip;
	}

	public String getMatched() {
		return matched;
	}

	public void setMatched(final String matched) {
		this.matched = matched;
	}

	public Integer getWealth() {
		return wealth;
	}

	public void setWealth(final Integer wealth) {
		this.wealth = wealth;
	}

	public Integer getSecret() {
		return secret;
	}

	public void setSecret(final Integer secret) {
		this.secret = secret;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(final String sound) {
		this.sound = sound;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(final Integer weight) {
		this.weight = weight;
	}

	public Integer getPro() {
		return pro;
	}

	public void setPro(final Integer pro) {
		this.pro = pro;
	}

	public Integer getCity() {
		return city;
	}

	public void setCity(final Integer city) {
		this.city = city;
	}

	public Integer getDistrict() {
		return district;
	}

	public void setDistrict(final Integer district) {
		this.district = district;
	}

	public Integer getMarriage() {
		return marriage;
	}

	public void setMarriage(final Integer marriage) {
		this.marriage = marriage;
	}

	public String getHope() {
		return hope;
	}

	public void setHope(final String hope) {
		this.hope = hope;
	}

	public Short getFaceverify() {
		return faceverify;
	}

	public void setFaceverify(final Short faceverify) {
		this.faceverify = faceverify;
	}

	public Integer getGradeimg() {
		return gradeimg;
	}

	public void setGradeimg(final Integer gradeimg) {
		this.gradeimg = gradeimg;
	}

	public int getJoinstatus() {
		return joinstatus;
	}

	public void setJoinstatus(final int joinstatus) {
		this.joinstatus = joinstatus;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(final double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(final double latitude) {
		this.latitude = latitude;
	}

	public Integer getJoingold() {
		return joingold;
	}

	public void setJoingold(final Integer joingold) {
		this.joingold = joingold;
	}

	public List<DynamicInfo> getDynamics() {
		return dynamics;
	}

	public void setDynamics(final List<DynamicInfo> dynamics) {
		this.dynamics = dynamics;
	}

	/**
	 * Takes over every value that the other user has set, keeping this user's own where the other
	 * has none.
	 */
	public void copyData(final User other) {
		// A null source leaves this user unchanged.
		if (other == null) {
			return;
		}
		// getDeclaredFields covers the private fields of this class only. Reference fields are
		// copied by reference, so after the merge both users share the same dynamics and
		// xmppServerList objects.
		for (final java.lang.reflect.Field field : User.class.getDeclaredFields()) {
			// Skipping static fields leaves serialVersionUID and the constants alone, since those
			// are final and cannot be set.
			if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			try {
				final Object value = field.get(other);
				// Primitive fields arrive boxed and are never null, so longitude, latitude and
				// joinstatus are always overwritten, as are defaults such as hobby or mate1. A
				// non-null xmpp from the other user replaces this one's string without clearing
				// this user's cached server list unless the other's cache is also set.
				if (value != null) {
					field.set(this, value);
				}
			} catch (final IllegalAccessException e) {
				// An access failure skips only this field; the loop continues with the rest.
				e.printStackTrace();
			}
		}
	}
}
