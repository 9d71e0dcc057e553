/*
 * Converts chat messages between three forms: an incoming XMPP stanza, the in-memory ImMessage,
 * and the stored Message2 row. It also builds outgoing ImMessages for each kind of chat event. The
 * incoming toRecord flattens a stanza's named attributes, plus its first child's text, into an
 * ImMessage, and toXmppPacket does the reverse for sending. The Message2 overloads map to and from
 * storage, choosing owner and peer from a state or direction flag. Every newXxx builder starts
 * from createChatMessage and then sets a model string and any fields specific to that kind; the
 * createXxx methods and toDaoMessage only delegate.
 */
package com.prinovik.message;

import app.xmpp.core.client.Connector;
import app.xmpp.core.client.protocol.stanzas.Message;
import app.xmpp.core.client.xml.DefaultElement;
import app.xmpp.core.client.xml.Element;

import com.prinovik.api.dto.GiftInfo;
import com.prinovik.api.dto.User;
import com.prinovik.dao.gen.Message2;

import java.util.Date;
import org.common.lang.util.StringUtils;


public class MessageFactory {

	/**
	 * Every attribute is read from the event's stanza first and then copied into a fresh
	 * ImMessage. Numeric attributes are parsed only when non-empty, so a missing one leaves its
	 * field null. A present but non-numeric one makes Long, Integer or Short.valueOf throw
	 * NumberFormatException out of this method.
	 */
	public static ImMessage toRecord(Connector.ConnectorEvent message) throws Exception {

		Element params = message.getStanza();

		String to = params.getAttribute("to");
		String from = params.getAttribute("from");
		String type = params.getAttribute("type");
		String device = params.getAttribute("device");

		String model = params.getAttribute("model");
		String time = params.getAttribute("time");
		String otime = params.getAttribute("otime");

		String flash = params.getAttribute("flash");
		String flashtime = params.getAttribute("flashtime");
		
		String photo = params.getAttribute("photo");
		// Nick, hope, gift name and the body text are HTML-unescaped on the way in; every other
		// string attribute is stored exactly as received.
		String nick = StringUtils.unescapeHtml(params.getAttribute("nick"));
		String gender = params.getAttribute("gender");

		String log = params.getAttribute("log");
		String lat = params.getAttribute("lat");

		String year = params.getAttribute("year");
		String job = params.getAttribute("job");
		String hope = StringUtils.unescapeHtml(params.getAttribute("hope"));
		String duration = params.getAttribute("duration");

		String bid = params.getAttribute("bid");
		String buid = params.getAttribute("buid");
		String bphoto = params.getAttribute("bphoto");
		String bmatched = params.getAttribute("bmatched");

		String aid = params.getAttribute("aid");

		String gid = params.getAttribute("gid");
		String gphoto = params.getAttribute("gphoto");
		String ggold = params.getAttribute("ggold");
		String gscore = params.getAttribute("gscore");
		String gname = StringUtils.unescapeHtml(params.getAttribute("gname"));

		String token = params.getAttribute("token");
		String passwd = params.getAttribute("passwd");
		String sign = params.getAttribute("sign");
		String newface = params.getAttribute("newface");
		// The body comes from the stanza's first child rather than from a named element, which
		// matches toXmppPacket, where the body element is the only child added.
		String secret = StringUtils.unescapeHtml(params.getFirstChild().getValue());


		ImMessage msg = new ImMessage();

		// from is set from the raw attribute, which may still carry an "@" suffix; parseUserId
		// strips it when the message is turned into a Message2.
		msg.setFrom(from);

		msg.setLat(lat);
		msg.setLog(log);

		msg.setModel(model);
		msg.setNick(nick);

		// gender and duration are parsed as Short, so a value outside -32768..32767 throws rather
		// than wrapping.
		if (!StringUtils.isEmpty(gender))
			msg.setGender(Short.valueOf(gender));

		if (!StringUtils.isEmpty(otime))
			msg.setOtime(Long.valueOf(otime));

		msg.setPhoto(photo);
		if (!StringUtils.isEmpty(time))
			msg.setTime(Long.valueOf(time));

		msg.setTo(to);

		msg.setType(type);

		msg.setHope(hope);

		if (!StringUtils.isEmpty(year))
			msg.setYear(Integer.valueOf(year));

		if (!StringUtils.isEmpty(job))
			msg.setJob(Integer.valueOf(job));

		if (!StringUtils.isEmpty(duration))
			msg.setDuration(Short.valueOf(duration));

		if (!StringUtils.isEmpty(aid)) {
			msg.setAid(Long.valueOf(aid));
		}

		if (!StringUtils.isEmpty(ggold)) {
			msg.setGiftGold(Integer.valueOf(ggold));
		}

		if (!StringUtils.isEmpty(gid)) {
			msg.setGiftId(Long.valueOf(gid));
		}

		if (!StringUtils.isEmpty(gscore)) {
			msg.setGiftScore(Integer.valueOf(gscore));
		}

		// gphoto, gname, bphoto, photo and similar plain strings are copied even when absent or
		// empty, so the field holds whatever getAttribute returned.
		msg.setGiftPhoto(gphoto);

		msg.setGiftName(gname);

		if (!StringUtils.isEmpty(bid)) {
			msg.setBid(Long.valueOf(bid));
		}

		// Unlike the plain strings, bmatched and device are set only when non-empty, so an empty
		// attribute leaves them null instead of "".
		if (!StringUtils.isEmpty(bmatched)) {
			msg.setBmatched(bmatched);
		}

		msg.setBphoto(bphoto);

		// When buid is present it both fills buid and replaces the sender: with from="12@host" and
		// buid="34", getFrom() returns "34". This must stay after the earlier setFrom or the
		// override is lost.
		if (!StringUtils.isEmpty(buid)) {
			msg.setBuid(Long.valueOf(buid));
			msg.setFrom(buid);
		}

		// token, passwd, sign and newface are copied verbatim; of these, toXmppPacket only writes
		// sign and newface back out.
		msg.setToken(token);

		msg.setPasswd(passwd);

		msg.setSign(sign);

		msg.setNewface(newface);
		msg.setBody(secret);

		if (!StringUtils.isEmpty(flash)) {
			msg.setFlash(Short.valueOf(flash));
		}

		if (!StringUtils.isEmpty(flashtime)) {
			msg.setFlashTime(Integer.valueOf(flashtime));
		}

		if (!StringUtils.isEmpty(device)) {
			msg.setDevice(device);
		}

		return msg;
	}

	/**
	 * Optional attributes are added only when their field is non-null, so the receiving side sees
	 * them as absent and leaves those fields null. No from attribute is written here.
	 */
	public static Message toXmppPacket(ImMessage message)
			throws Exception {
		String text = message.getBody();


		// The to attribute below appends "@" and a fixed domain to the stored value, so a to of
		// "42" becomes "42@" followed by that domain.
		Element packet = new DefaultElement("message");

		// 设置目标ID
		packet.setAttribute("to",""+message.getTo()+"@"+("xmpp.messenger.example"));

		// The wire type is always "chat", whatever the ImMessage's own type field says.
		packet.setAttribute("type", "chat");

		packet.setAttribute("model", message.getModel());

		// otime, flash and flashtime are optional on the wire, while model and time are always
		// written.
		if ((message.getOtime() != null))
			packet.setAttribute("otime", String.valueOf(message.getOtime()));

		packet.setAttribute("time", String.valueOf(message.getTime()));

		if ((message.getFlash() != null)) {
			packet.setAttribute("flash", String.valueOf(message.getFlash()));
		}
		if ((message.getFlashTime() != null)) {
			packet.setAttribute("flashtime", String.valueOf(message.getFlashTime()));
		}

		if (message.getPhoto() != null) {
			packet.setAttribute("photo", message.getPhoto());
		}

		if (message.getNick() != null) {
			packet.setAttribute("nick",
					message.getNick());
		}

		if (message.getGender() != null) {
			packet.setAttribute("gender", message.getGender().toString());
		}

		if (message.getLog() != null) {
			packet.setAttribute("log", message.getLog());
		}

		if (message.getLat() != null) {
			packet.setAttribute("lat",
					message.getLat());
		}

		if (message.getJob() != null) {
			packet.setAttribute("job", message.getJob().toString());
		}

		if (message.getYear() != null) {
			packet.setAttribute("year",
					message.getYear().toString());
		}

		if (message.getHope() != null) {
			packet.setAttribute("hope",
					message.getHope().toString());
		}

		if (message.getDuration() != null) {
			packet.setAttribute("duration", String.valueOf(message.getDuration()));
		}

		if (message.getBid() != null) {
			packet.setAttribute("bid", message.getBid().toString());
		}

		if (message.getBuid() != null) {
			packet.setAttribute("buid", message.getBuid().toString());
		}

		if (message.getBphoto() != null) {
			packet.setAttribute("bphoto",
					message.getBphoto().toString());
		}

		if (message.getBmatched() != null) {
			packet.setAttribute("bmatched",
					message.getBmatched().toString());
		}

		// aid is sent only when positive, so an aid of 0 or below arrives as absent and is parsed
		// back as null.
		if (message.getAid() != null && message.getAid() > 0) {
			packet.setAttribute("aid", message.getAid().toString());
		}

		if (message.getGiftId() != null) {
			packet.setAttribute("gid", message.getGiftId().toString());
		}

		if (message.getGiftPhoto() != null) {
			packet.setAttribute("gphoto",
					message.getGiftPhoto().toString());
		}

		if (message.getGiftGold() != null) {
			packet.setAttribute("ggold", message.getGiftGold().toString());
		}

		if (message.getGiftScore() != null) {
			packet.setAttribute("gscore", message.getGiftScore().toString());
		}

		if (message.getGiftName() != null) {
			packet.setAttribute("gname",
					message.getGiftName().toString());
		}

		if (message.getDevice() != null) {
			packet.setAttribute("device",
					message.getDevice().toString());
		}

		String sign = message.getSign();
		if (sign != null) {
			packet.setAttribute("sign", sign);
		}

		String newface = message.getNewface();
		if (newface != null) {
			packet.setAttribute("newface", newface);
		}

		// The text travels in the single child "body" element; everything else travels as
		// attributes of the message element.
		Element body = new DefaultElement("body");

		body.setValue(text);

		packet.addChild(body);

		return Message.create(packet);

	}

	/**
	 * state must be non-null because it is unboxed, and from and to must both be parseable by
	 * parseUserId. A state of 0 stores the row as owned by the sender; any other value stores it
	 * as owned by the receiver.
	 */
	public static Message2 toRecord(ImMessage message,
			Short state) {
		Message2 msg = new Message2();

		msg.setBid(message.getBid());
		msg.setBmatched(message.getBmatched());
		msg.setBphoto(message.getBphoto());
		msg.setBuid(message.getBuid());

		msg.setState(state);
		msg.setDuration(message.getDuration());

		msg.setFlash(message.getFlash());
		msg.setFlashTime(message.getFlashTime());
		// New rows always start with readStatus, playStatus and top at 0, whatever the message
		// holds.
		msg.setReadStatus(Short.valueOf((short) 0));
		msg.setPlayStatus(Short.valueOf((short) 0));
		msg.setTop(Short.valueOf((short) 0));

		msg.setLat(message.getLat());
		msg.setLog(message.getLog());
		msg.setModel(message.getModel());
		msg.setDevice(message.getDevice());


		// state 0: the message came from the peer (from); otherwise it is sent to the peer (to)
		if (state.shortValue() == 0) {

			// Direction 0: owner is the sender and peer the receiver, so from="5", to="9@host"
			// gives ownerId 5 and peerId 9.
			msg.setBody(message.getBody());
			msg.setOwnerId(parseUserId(message.getFrom()));
			msg.setGender(message.getGender());
			msg.setNick(message.getNick());
			msg.setPhoto(message.getPhoto());
			msg.setPeerId(parseUserId(message.getTo()));
			msg.setDirection(Short.valueOf((short) 0));
			msg.setOrigin(Short.valueOf((short) 0));

		} else {
			// Only this branch fills receivedBody, with the same text as body. Owner and peer are
			// swapped and direction and origin are both 1, so from="5", to="9" gives ownerId 9 and
			// peerId 5.
			msg.setBody(message.getBody());
			msg.setReceivedBody(message.getBody());
			msg.setOwnerId(parseUserId(message.getTo()));
			msg.setGender(message.getGender());
			msg.setNick(message.getNick());
			msg.setPhoto(message.getPhoto());
			msg.setPeerId(parseUserId(message.getFrom()));
			msg.setDirection(Short.valueOf((short) 1));
			msg.setOrigin(Short.valueOf((short) 1));
		}

		// Fields shared by both directions are copied after the branch; gift values and aid pass
		// through unchanged, nulls included.
		msg.setTime(message.getTime());
		msg.setType(message.getType());
		msg.setGiftGold(message.getGiftGold());
		msg.setGiftId(message.getGiftId());
		msg.setGiftPhoto(message.getGiftPhoto());
		msg.setGiftScore(message.getGiftScore());
		msg.setGiftName(message.getGiftName());
		msg.setAid(message.getAid());

		return msg;
	}

	/**
	 * Reverses the owner/peer swap made by toRecord, so from and to come back as in the original
	 * message but as bare decimal ids with no "@" suffix. direction, ownerId and peerId must be
	 * non-null because they are unboxed or dereferenced.
	 */
	public static ImMessage fromRecord(Message2 record,
                                       User user) {
		ImMessage message = new ImMessage();

		message.setBid(record.getBid());
		message.setBmatched(record.getBmatched());
		message.setBphoto(record.getBphoto());
		message.setBuid(record.getBuid());
		message.setDuration(record.getDuration());

		// A null flash stays null; otherwise its value is narrowed to a Short.
		message.setFlash(record.getFlash() == null ? null : Short.valueOf(record.getFlash().shortValue()));
		message.setFlashTime(record.getFlashTime());

		message.setLat(record.getLat());
		message.setLog(record.getLog());

		message.setModel(record.getModel());

		message.setDevice(record.getDevice());

		message.setBody(record.getBody());

		// Direction 0 takes gender, nick and photo from the row. Direction 1 takes them from the
		// given user, so user and its gender must be non-null only for direction-1 rows.
		if (record.getDirection().shortValue() == 0) {
			message.setFrom(record.getOwnerId().toString());
			message.setTo(record.getPeerId().toString());
			message.setGender(record.getGender());
			message.setNick(record.getNick());
			message.setPhoto(record.getPhoto());
		} else {
			message.setFrom(record.getPeerId().toString());
			message.setTo(record.getOwnerId().toString());
			message.setGender(Short.valueOf(user.getGender().shortValue()));
			message.setNick(user.getNick());
			message.setPhoto(user.getPhoto());
		}

		message.setTime(record.getTime());

		message.setType(record.getType());

		message.setGiftGold(record.getGiftGold());

		message.setGiftId(record.getGiftId());

		message.setGiftPhoto(record.getGiftPhoto());

		message.setGiftScore(record.getGiftScore());
		message.setGiftName(record.getGiftName());
		message.setAid(record.getAid());

		return message;
	}

	/**
	 * stub2 and stub3 become log and lat through createChatMessage, and stub becomes hope. The
	 * counters are crossed relative to the signature: newLikes1 goes to year and newLikes2 to job.
	 */
	public static ImMessage newFollowMessage(long uid, long friendId,
                                             int gender, String nick, String photo, Integer newLikes2, Integer newLikes1, String stub, String secret, String stub2, String stub3) {

		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, stub2, stub3);

		msg.setModel("follow");

		msg.setHope(stub);

		msg.setYear(newLikes1);
		msg.setJob(newLikes2);
		
		return msg;
	}

	public static ImMessage newUnfollowMessage(long uid,
                                               long friendId, int gender, String nick, String photo, String secret, String stub, String stub2) {
		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, stub, stub2);

		msg.setModel("unfollow");

		return msg;
	}

	public static ImMessage newBlackMessage(long uid, long friendId,
                                            int gender, String nick, String photo, String secret, String stub, String stub2) {
		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, stub, stub2);

		msg.setModel("black");

		return msg;
	}

	public static ImMessage newUnblackMessage(long uid,
                                              long friendId, int gender, String nick, String photo, String secret, String stub, String stub2) {
		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, stub, stub2);

		msg.setModel("unblack");

		return msg;
	}

	/**
	 * GiftInfo supplies gold, score, image and name, and gift must be non-null. The gift id is not
	 * set, so toXmppPacket omits gid for these messages.
	 */
	public static ImMessage newGiftMessage(long uid, long toUid,
                                           int sex, String nick, String photo, String secret, String stub, String stub2,
                                           GiftInfo gift) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		msg.setModel("gift");

		msg.setGiftGold(Integer.valueOf(gift.getGold()));
		msg.setGiftScore(Integer.valueOf(gift.getScore()));

		msg.setGiftPhoto(gift.getImage());
		msg.setGiftName(gift.getName());

		return msg;
	}

	public static ImMessage newQuestionMessage(long uid, long toUid,
                                               int sex, String nick, String photo, String secret, String stub, String stub2,
                                               GiftInfo gift, Long timestamp) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		msg.setModel("question");
		// The timestamp is carried in aid. Because toXmppPacket writes aid only when positive, a
		// null or non-positive timestamp is not sent.
		msg.setAid(timestamp);

		msg.setGiftGold(Integer.valueOf(gift.getGold()));
		msg.setGiftScore(Integer.valueOf(gift.getScore()));

		msg.setGiftPhoto(gift.getImage());
		msg.setGiftName(gift.getName());

		return msg;
	}

	public static ImMessage newAgreeMessage(long uid, long toUid,
                                            int sex, String nick, String photo, String secret, Long timestamp) {
		// This builder and the other event builders that pass null for stub and stub2 leave log
		// and lat null, so no location attributes go on the wire.
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, null, null);

		msg.setModel("agree");
		msg.setAid(timestamp);

		return msg;
	}

	public static ImMessage newInviteMessage(long uid, long toUid,
                                             int sex, String nick, String photo, String secret) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, null, null);

		msg.setModel("invite");

		return msg;
	}

	public static ImMessage newLikePhotoMessage(long uid, long toUid,
                                                int sex, String nick, String photo, String secret) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, null, null);

		msg.setModel("likephoto");

		return msg;
	}

	public static ImMessage newDisagreeMessage(long uid,
                                               long toUid, int sex, String nick, String photo, String secret,
                                               Long timestamp) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, null, null);

		msg.setModel("disagree");
		msg.setAid(timestamp);

		return msg;
	}

	public static ImMessage newTextMessage(long uid,
                                           long toUid, int sex, String nick, String photo, String secret, String stub, String stub2) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		msg.setModel("text");

		return msg;
	}

	public static ImMessage newImageMessage(long uid,
                                            long toUid, int sex, String nick, String photo, String secret, String stub, String stub2) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		msg.setModel("image");

		return msg;
	}

	public static ImMessage newSizedImageMessage(long uid,
                                                 long toUid, int sex, String nick, String photo, String secret, String stub, String stub2, int maxCount) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		// Sets flash to 1 instead of createChatMessage's default 0 and stores maxCount in
		// flashTime. Model stays "image", so only flash distinguishes this from newImageMessage.
		msg.setFlash(Short.valueOf((short) 1));
		msg.setFlashTime(Integer.valueOf(maxCount));

		msg.setModel("image");

		return msg;
	}

	public static ImMessage newSoundMessage(long uid,
                                            long toUid, int sex, String nick, String photo, String secret, String stub, String stub2, short duration) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		// duration is carried as a short; it is written as the duration attribute and parsed back
		// as Short.
		msg.setDuration(Short.valueOf(duration));

		msg.setModel("sound");

		return msg;
	}

	public static ImMessage newVideoMessage(long uid,
                                            long toUid, int sex, String nick, String photo, String secret, String stub, String stub2) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		msg.setModel("video");

		return msg;
	}

	public static ImMessage newLocationMessage(long uid,
                                               long toUid, int sex, String nick, String photo, String secret, String log, String lat) {
		// log and lat fill createChatMessage's last two slots, which it stores as log and lat.
		// Location messages therefore use the same fields that other kinds fill from stub and
		// stub2.
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, log, lat);

		msg.setModel("location");

		return msg;
	}

	public static ImMessage newJoinMiyueMessage(long uid,
                                                long friendId, int gender, String nick, String photo,
                                                String secret, Long timestamp) {
		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, null, null);

		msg.setModel("joinmiyue");
		// The join, confirm and invite builders that follow all store their timestamp in aid,
		// exactly as question and agree do.
		msg.setAid(timestamp);

		return msg;
	}

	public static ImMessage newConfirmMiyueMessage(
			long uid, long friendId, int gender, String nick, String photo,
			String secret, Long timestamp) {

		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, null, null);

		msg.setModel("confirmmiyue");
		msg.setAid(timestamp);

		return msg;
	}

	public static ImMessage newInviteMiyueMessage(long uid,
                                                  long friendId, int gender, String nick, String photo,
                                                  String secret, Long timestamp) {
		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, null, null);

		msg.setModel("invitemiyue");
		msg.setAid(timestamp);

		return msg;
	}

	public static ImMessage newReceiptMessage(long uid,
                                              long friendId, int gender, String nick, String photo,
                                              String secret, Long expireTime) {
		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, null, null);

		msg.setModel("receipt");
		// The expiry is carried in otime, which toXmppPacket writes only when non-null.
		msg.setOtime(expireTime);

		return msg;
	}

	/**
	 * Sets flash 0, type "chat", the current wall-clock milliseconds as time, the Android device
	 * label, and uid and touid as decimal strings. stub and stub2 become log and lat, and secret
	 * becomes the body.
	 */
	public static ImMessage createChatMessage(long uid, long touid,
                                               int gender, String nick, String photo, String secret, String stub, String stub2) {
		long now = new Date().getTime();

		ImMessage msg = new ImMessage();

		msg.setFlash(Short.valueOf((short) 0));

		msg.setType("chat");

		msg.setTime(Long.valueOf(now));

		msg.setDevice(ImMessage.Platform.ANDROID.label);

		msg.setFrom(String.valueOf(uid));

		msg.setTo(String.valueOf(touid));

		msg.setNick(nick);
		// gender is narrowed with a cast rather than checked, so 1 stays 1 but 65537 also becomes
		// 1.
		msg.setGender(Short.valueOf((short) gender));
		
		msg.setPhoto(photo);
		msg.setLog(stub);
		msg.setLat(stub2);
		msg.setBody(secret);


		return msg;
	}

	/*
	 * The names that the chat screen builds its messages with.
	 */

	public static ImMessage createTextMessage(long uid, long toUid, int sex, String nick, String photo, String secret, String stub, String stub2) {
		// Each createXxx method forwards its arguments unchanged to the matching newXxx builder;
		// createOriginalImageMessage maps to the flash image variant, newSizedImageMessage.
		return newTextMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);
	}

	public static ImMessage createImageMessage(long uid, long toUid, int sex, String nick, String photo, String secret, String stub, String stub2) {
		return newImageMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);
	}

	public static ImMessage createOriginalImageMessage(long uid, long toUid, int sex, String nick, String photo, String secret, String stub, String stub2, int maxCount) {
		return newSizedImageMessage(uid, toUid, sex, nick, photo, secret, stub, stub2, maxCount);
	}

	public static ImMessage createSoundMessage(long uid, long toUid, int sex, String nick, String photo, String secret, String stub, String stub2, short duration) {
		return newSoundMessage(uid, toUid, sex, nick, photo, secret, stub, stub2, duration);
	}

	public static ImMessage createGiftMessage(long uid, long toUid, int sex, String nick, String photo, String secret, String stub, String stub2, GiftInfo gift) {
		return newGiftMessage(uid, toUid, sex, nick, photo, secret, stub, stub2, gift);
	}

	public static ImMessage createLocationMessage(long uid, long toUid, int sex, String nick, String photo, String secret, String log, String lat) {
		return newLocationMessage(uid, toUid, sex, nick, photo, secret, log, lat);
	}

	public static ImMessage createReceiptMessage(long uid, long toUid, int sex, String nick, String photo, String secret, Long expireTime) {
		return newReceiptMessage(uid, toUid, sex, nick, photo, secret, expireTime);
	}

	public static ImMessage createAgreeMessage(long uid, long toUid, int sex, String nick, String photo, String secret, Long timestamp) {
		return newAgreeMessage(uid, toUid, sex, nick, photo, secret, timestamp);
	}

	public static ImMessage createDisagreeMessage(long uid, long toUid, int sex, String nick, String photo, String secret, Long timestamp) {
		return newDisagreeMessage(uid, toUid, sex, nick, photo, secret, timestamp);
	}

	public static Message2 toDaoMessage(ImMessage message, Short state) {
		// Same state rules as toRecord(ImMessage, Short): 0 means owned by the sender, anything
		// else owned by the receiver.
		return toRecord(message, state);
	}

	/**
	 * Parses the digits before the first "@", so "42@host" gives 42 and "42" also gives 42. A null
	 * string throws NullPointerException, and non-digit text throws NumberFormatException.
	 */
	public static Long parseUserId(String string) {

		int i = string.indexOf("@");

		// Because the check is i > 0, an "@" at index 0 is not treated as a separator, and the
		// whole string goes to Long.valueOf.
		if (i > 0)
			return Long.valueOf(string.substring(0, i));

		return Long.valueOf(string);
	}
}
