/*
 * Carries one chat message's fields as plain getters and setters, plus a second set of names that
 * read and write the same fields, and two static helpers that classify a model string and build a
 * preview line. The fields hold no checks, and any of them may be null until set. Instances are
 * Serializable with a fixed version id.
 */
package com.prinovik.message;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * A chat message as it goes over XMPP: who from and to, its model (text, image, sound, ...), its body and the extra values each model carries.
 */
public class ImMessage implements Serializable {
	/**
	 * Fixed, so a change to the class does not by itself change the id that serialized instances
	 * are checked against.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * May carry an "@" part after the uid; getFromIdNumber reads the part before it.
	 */
	private String from;
	private String to;
	private String type;
	private String model;
	private String body;
	private Long time;
	private Long otime;
	/**
	 * 1 marks a flash image in buildPreview; getStatus also returns this field.
	 */
	private Short flash;
	private Integer flashTime;
	private String nick;
	/**
	 * Also read as a priority by getPriority.
	 */
	private Short gender;
	private String photo;
	private String log;
	private String lat;
	private Integer year;
	private Integer job;
	private String hope;
	private Short duration;
	private Long bid;
	private Long buid;
	private String bphoto;
	private String bmatched;
	private Long aid;
	private Long giftId;
	private String giftPhoto;
	private Integer giftGold;
	private Integer giftScore;
	private String giftName;
	private String device;
	private String token;
	private String passwd;
	private String sign;
	private String newface;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public Long getTime() {
		return time;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public Long getOtime() {
		return otime;
	}

	public void setOtime(Long otime) {
		this.otime = otime;
	}

	public Short getFlash() {
		return flash;
	}

	public void setFlash(Short flash) {
		this.flash = flash;
	}

	public Integer getFlashTime() {
		return flashTime;
	}

	public void setFlashTime(Integer flashTime) {
		this.flashTime = flashTime;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public Short getGender() {
		return gender;
	}

	public void setGender(Short gender) {
		this.gender = gender;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public Integer getYear() {
		return year;
	}

	public void setYear(Integer year) {
		this.year = year;
	}

	public Integer getJob() {
		return job;
	}

	public void setJob(Integer job) {
		this.job = job;
	}

	public String getHope() {
		return hope;
	}

	public void setHope(String hope) {
		this.hope = hope;
	}

	public Short getDuration() {
		return duration;
	}

	public void setDuration(Short duration) {
		this.duration = duration;
	}

	public Long getBid() {
		return bid;
	}

	public void setBid(Long bid) {
		this.bid = bid;
	}

	public Long getBuid() {
		return buid;
	}

	public void setBuid(Long buid) {
		this.buid = buid;
	}

	public String getBphoto() {
		return bphoto;
	}

	public void setBphoto(String bphoto) {
		this.bphoto = bphoto;
	}

	public String getBmatched() {
		return bmatched;
	}

	public void setBmatched(String bmatched) {
		this.bmatched = bmatched;
	}

	public Long getAid() {
		return aid;
	}

	public void setAid(Long aid) {
		this.aid = aid;
	}

	public Long getGiftId() {
		return giftId;
	}

	public void setGiftId(Long giftId) {
		this.giftId = giftId;
	}

	public String getGiftPhoto() {
		return giftPhoto;
	}

	public void setGiftPhoto(String giftPhoto) {
		this.giftPhoto = giftPhoto;
	}

	public Integer getGiftGold() {
		return giftGold;
	}

	public void setGiftGold(Integer giftGold) {
		this.giftGold = giftGold;
	}

	public Integer getGiftScore() {
		return giftScore;
	}

	public void setGiftScore(Integer giftScore) {
		this.giftScore = giftScore;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getNewface() {
		return newface;
	}

	public void setNewface(String newface) {
		this.newface = newface;
	}

	/*
	 * The same values under the names that the chat screen and the service use: nonce is the
	 * model, secret the body, timestamp the time, fromId and toId the two users.
	 */

	public String getNonce() {
		return model;
	}

	public void setNonce(String nonce) {
		this.model = nonce;
	}

	public String getSecret() {
		return body;
	}

	public void setSecret(String secret) {
		this.body = secret;
	}

	public Long getTimestamp() {
		return time;
	}

	public void setTimestamp(long timestamp) {
		// The long is boxed into time; getTimestamp and getTime read the same field, which is null
		// if never set.
		this.time = timestamp;
	}

	public String getFromId() {
		return from;
	}

	public String getToId() {
		return to;
	}

	public void setToId(String toId) {
		this.to = toId;
	}

	/** The sender's uid: from up to any "@". */
	public Long getFromIdNumber() {
		// Takes the text before the first "@": "12345@host" gives 12345; with no "@", or one at
		// index 0, the whole string is parsed, so "@host" throws NumberFormatException, and a null
		// from throws NullPointerException.
		int i = from.indexOf("@");
		return Long.valueOf(i > 0 ? from.substring(0, i) : from);
	}

	/**
	 * The flash field under another name.
	 */
	public Short getStatus() {
		return flash;
	}

	public Integer getPriority() {
		// Widens gender to an Integer; a null gender gives null rather than failing on unboxing.
		return gender == null ? null : Integer.valueOf(gender.intValue());
	}

	/**
	 * nick under another name; getExtraInfo below likewise returns photo.
	 */
	public String getTitle() {
		return nick;
	}

	public String getExtraInfo() {
		return photo;
	}

	/** The kinds of message that show in a chat and count as unread; the rest are notices. */
	public static boolean isExtraType(String model) {
		// Case-insensitive: "Text" is a chat model, "notice" is not, and null is false.
		return model != null && CHAT_MODELS.contains(model.toLowerCase());
	}

	/** The line shown for a message in the lists and the notification. */
	public static String buildPreview(String model, Short flash, String body) {
		// Each media-like model maps to a fixed bracketed label instead of its body; matching
		// ignores case.
		if ("image".equalsIgnoreCase(model)) {
			// An image with flash 1 gets a different label from other images; a null flash counts
			// as not 1.
			return flash != null && flash == 1 ? "[\u95ea\u56fe]" : "[\u56fe\u7247]";
		} else if ("sound".equalsIgnoreCase(model)) {
			return "[\u8bed\u97f3]";
		} else if ("location".equalsIgnoreCase(model)) {
			return "[\u4f4d\u7f6e]";
		} else if ("gift".equalsIgnoreCase(model)) {
			return "[\u793c\u7269]";
		} else if ("question".equalsIgnoreCase(model)) {
			return "[\u95ee\u7b54]";
		} else if ("bubble".equalsIgnoreCase(model)) {
			return "[\u6ce1\u6ce1]";
		} else if (model != null && model.toLowerCase().endsWith("miyue")) {
			return "[\u871c\u7ea6]";
		}
		// Text, agree, disagree, unknown and null models fall through to the body itself, which
		// may be null.
		return body;
	}

	/**
	 * Lower-case names, since isExtraType lower-cases its input before the lookup; the list is
	 * fixed-size and searched in order.
	 */
	private static final List<String> CHAT_MODELS = Arrays.asList("text", "image", "sound", "location", "gift",
			"question", "agree", "disagree", "bubble", "joinmiyue", "confirmmiyue", "invitemiyue");

	public enum Platform {
		ANDROID("android");

		public final String label;

		Platform(String label) {
			this.label = label;
		}
	}
}
