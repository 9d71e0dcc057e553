package com.prinovik.message;

import b.f.a.a.f.a_2;
import b.f.a.a.f.b_2;
import b.f.a.a.g.c.e;
import b.f.a.a.g_2;

import com.prinovik.api.dto.GiftInfo;
import com.prinovik.api.dto.User;
import com.prinovik.dao.gen.Message2;

import java.util.Date;

import org.b.a.d.c_2;
import org.b.a.e.i;

public class MessageFactory {

	public static ImMessage toRecord(g_2.a_2 message) throws Exception {

		b_2 params = message.c();

		String to = params.a("to");
		String from = params.a("from");
		String type = params.a("type");
		String device = params.a("device");

		String model = params.a("model");
		String time = params.a("time");
		String otime = params.a("otime");

		String flash = params.a("flash");
		String flashtime = params.a("flashtime");
		
		String photo = params.a("photo");
		String nick = c_2.d(params.a("nick"));
		String gender = params.a("gender");

		String log = params.a("log");
		String lat = params.a("lat");

		String year = params.a("year");
		String job = params.a("job");
		String hope = c_2.d(params.a("hope"));
		String duration = params.a("duration");

		String bid = params.a("bid");
		String buid = params.a("buid");
		String bphoto = params.a("bphoto");
		String bmatched = params.a("bmatched");

		String aid = params.a("aid");

		String gid = params.a("gid");
		String gphoto = params.a("gphoto");
		String ggold = params.a("ggold");
		String gscore = params.a("gscore");
		String gname = c_2.d(params.a("gname"));

		String token = params.a("token");
		String passwd = params.a("passwd");
		String sign = params.a("sign");
		String newface = params.a("newface");
		String secret = c_2.d(params.d().h());


		ImMessage msg = new ImMessage();

		msg.setFrom(from);

		msg.setLat(lat);
		msg.setLog(log);

		msg.setModel(model);
		msg.setNick(nick);

		if (!i.f(gender))
			msg.setGender(Short.valueOf(gender));

		if (!i.f(otime))
			msg.setOtime(Long.valueOf(otime));

		msg.setPhoto(photo);
		if (!i.f(time))
			msg.setTime(Long.valueOf(time));

		msg.setTo(to);

		msg.setType(type);

		msg.setHope(hope);

		if (!i.f(year))
			msg.setYear(Integer.valueOf(year));

		if (!i.f(job))
			msg.setJob(Integer.valueOf(job));

		if (!i.f(duration))
			msg.setDuration(Short.valueOf(duration));

		if (!i.f(aid)) {
			msg.setAid(Long.valueOf(aid));
		}

		if (!i.f(ggold)) {
			msg.setGiftGold(Integer.valueOf(ggold));
		}

		if (!i.f(gid)) {
			msg.setGiftId(Long.valueOf(gid));
		}

		if (!i.f(gscore)) {
			msg.setGiftScore(Integer.valueOf(gscore));
		}

		msg.setGiftPhoto(gphoto);

		msg.setGiftName(gname);

		if (!i.f(bid)) {
			msg.setBid(Long.valueOf(bid));
		}

		if (!i.f(bmatched)) {
			msg.setBmatched(bmatched);
		}

		msg.setBphoto(bphoto);

		if (!i.f(buid)) {
			msg.setBuid(Long.valueOf(buid));
			msg.setFrom(buid);
		}

		msg.setToken(token);

		msg.setPasswd(passwd);

		msg.setSign(sign);

		msg.setNewface(newface);
		msg.setBody(secret);

		if (!i.f(flash)) {
			msg.setFlash(Short.valueOf(flash));
		}

		if (!i.f(flashtime)) {
			msg.setFlashTime(Integer.valueOf(flashtime));
		}

		if (!i.f(device)) {
			msg.setDevice(device);
		}

		return msg;
	}

	public static e toXmppPacket(ImMessage message)
			throws Exception {
		String text = message.getBody();


		b_2 packet = new a_2("message");

		// 设置目标ID
		packet.b("to",""+message.getTo()+"@"+("xmpp.messenger.example"));

		packet.b("type", "chat");

		packet.b("model", message.getModel());

		if ((message.getOtime() != null))
			packet.b("otime", String.valueOf(message.getOtime()));

		packet.b("time", String.valueOf(message.getTime()));

		if ((message.getFlash() != null)) {
			packet.b("flash", String.valueOf(message.getFlash()));
		}
		if ((message.getFlashTime() != null)) {
			packet.b("flashtime", String.valueOf(message.getFlashTime()));
		}

		if (message.getPhoto() != null) {
			packet.b("photo", message.getPhoto());
		}

		if (message.getNick() != null) {
			packet.b("nick",
					message.getNick());
		}

		if (message.getGender() != null) {
			packet.b("gender", message.getGender().toString());
		}

		if (message.getLog() != null) {
			packet.b("log", message.getLog());
		}

		if (message.getLat() != null) {
			packet.b("lat",
					message.getLat());
		}

		if (message.getJob() != null) {
			packet.b("job", message.getJob().toString());
		}

		if (message.getYear() != null) {
			packet.b("year",
					message.getYear().toString());
		}

		if (message.getHope() != null) {
			packet.b("hope",
					message.getHope().toString());
		}

		if (message.getDuration() != null) {
			packet.b("duration", String.valueOf(message.getDuration()));
		}

		if (message.getBid() != null) {
			packet.b("bid", message.getBid().toString());
		}

		if (message.getBuid() != null) {
			packet.b("buid", message.getBuid().toString());
		}

		if (message.getBphoto() != null) {
			packet.b("bphoto",
					message.getBphoto().toString());
		}

		if (message.getBmatched() != null) {
			packet.b("bmatched",
					message.getBmatched().toString());
		}

		if (message.getAid() != null && message.getAid() > 0) {
			packet.b("aid", message.getAid().toString());
		}

		if (message.getGiftId() != null) {
			packet.b("gid", message.getGiftId().toString());
		}

		if (message.getGiftPhoto() != null) {
			packet.b("gphoto",
					message.getGiftPhoto().toString());
		}

		if (message.getGiftGold() != null) {
			packet.b("ggold", message.getGiftGold().toString());
		}

		if (message.getGiftScore() != null) {
			packet.b("gscore", message.getGiftScore().toString());
		}

		if (message.getGiftName() != null) {
			packet.b("gname",
					message.getGiftName().toString());
		}

		if (message.getDevice() != null) {
			packet.b("device",
					message.getDevice().toString());
		}

		String sign = message.getSign();
		if (sign != null) {
			packet.b("sign", sign);
		}

		String newface = message.getNewface();
		if (newface != null) {
			packet.b("newface", newface);
		}

		b_2 body = new a_2("body");

		body.e(text);

		packet.b(body);

		return e.f(packet);

	}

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
		msg.setReadStatus(Short.valueOf((short) 0));
		msg.setPlayStatus(Short.valueOf((short) 0));

		msg.setLat(message.getLat());
		msg.setLog(message.getLog());
		msg.setModel(message.getModel());
		msg.setDevice(message.getDevice());


		// state 0: the local user is the sender; otherwise the peer is
		if (state.shortValue() == 0) {

			msg.setBody(message.getBody());
			msg.setOwnerId(parseUserId(message.getFrom()));
			msg.setGender(message.getGender());
			msg.setNick(message.getNick());
			msg.setPhoto(message.getPhoto());
			msg.setPeerId(parseUserId(message.getTo()));
			msg.setDirection(Short.valueOf((short) 0));
			msg.setOrigin(Short.valueOf((short) 0));

		} else {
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

	public static ImMessage fromRecord(Message2 record,
                                       User user) {
		ImMessage message = new ImMessage();

		message.setBid(record.getBid());
		message.setBmatched(record.getBmatched());
		message.setBphoto(record.getBphoto());
		message.setBuid(record.getBuid());
		message.setDuration(record.getDuration());

		message.setFlash(Short.valueOf(record.getFlash().shortValue()));
		message.setFlashTime(record.getFlashTime());

		message.setLat(record.getLat());
		message.setLog(record.getLog());

		message.setModel(record.getModel());

		message.setDevice(record.getDevice());

		message.setBody(record.getBody());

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

	public static ImMessage newFollowMessage(long uid, long friendId,
                                             short gender, String nick, String photo, Integer newLikes2, Integer newLikes1, String stub, String secret, String stub2, String stub3) {

		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, stub2, stub3);

		msg.setModel("follow");

		msg.setHope(stub);

		msg.setYear(newLikes1);
		msg.setJob(newLikes2);
		
		return msg;
	}

	public static ImMessage newUnfollowMessage(long uid,
                                               long friendId, short gender, String nick, String photo, String secret, String stub, String stub2) {
		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, stub, stub2);

		msg.setModel("unfollow");

		return msg;
	}

	public static ImMessage newBlackMessage(long uid, long friendId,
                                            short gender, String nick, String photo, String secret, String stub, String stub2) {
		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, stub, stub2);

		msg.setModel("black");

		return msg;
	}

	public static ImMessage newUnblackMessage(long uid,
                                              long friendId, short gender, String nick, String photo, String secret, String stub, String stub2) {
		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, stub, stub2);

		msg.setModel("unblack");

		return msg;
	}

	public static ImMessage newGiftMessage(long uid, long toUid,
                                           short sex, String nick, String photo, String secret, String stub, String stub2,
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
                                               short sex, String nick, String photo, String secret, String stub, String stub2,
                                               GiftInfo gift, Long timestamp) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		msg.setModel("question");
		msg.setAid(timestamp);

		msg.setGiftGold(Integer.valueOf(gift.getGold()));
		msg.setGiftScore(Integer.valueOf(gift.getScore()));

		msg.setGiftPhoto(gift.getImage());
		msg.setGiftName(gift.getName());

		return msg;
	}

	public static ImMessage newAgreeMessage(long uid, long toUid,
                                            short sex, String nick, String photo, String secret, Long timestamp) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, null, null);

		msg.setModel("agree");
		msg.setAid(timestamp);

		return msg;
	}

	public static ImMessage newInviteMessage(long uid, long toUid,
                                             short sex, String nick, String photo, String secret) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, null, null);

		msg.setModel("invite");

		return msg;
	}

	public static ImMessage newLikePhotoMessage(long uid, long toUid,
                                                short sex, String nick, String photo, String secret) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, null, null);

		msg.setModel("likephoto");

		return msg;
	}

	public static ImMessage newDisagreeMessage(long uid,
                                               long toUid, short sex, String nick, String photo, String secret,
                                               Long timestamp) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, null, null);

		msg.setModel("disagree");
		msg.setAid(timestamp);

		return msg;
	}

	public static ImMessage newTextMessage(long uid,
                                           long toUid, short sex, String nick, String photo, String secret, String stub, String stub2) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		msg.setModel("text");

		return msg;
	}

	public static ImMessage newImageMessage(long uid,
                                            long toUid, short sex, String nick, String photo, String secret, String stub, String stub2) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		msg.setModel("image");

		return msg;
	}

	public static ImMessage newSizedImageMessage(long uid,
                                                 long toUid, short sex, String nick, String photo, String secret, String stub, String stub2, int maxCount) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		msg.setFlash(Short.valueOf((short) 1));
		msg.setFlashTime(Integer.valueOf(maxCount));

		msg.setModel("image");

		return msg;
	}

	public static ImMessage newSoundMessage(long uid,
                                            long toUid, short sex, String nick, String photo, String secret, String stub, String stub2, short duration) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		msg.setDuration(Short.valueOf(duration));

		msg.setModel("sound");

		return msg;
	}

	public static ImMessage newVideoMessage(long uid,
                                            long toUid, short sex, String nick, String photo, String secret, String stub, String stub2) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, stub, stub2);

		msg.setModel("video");

		return msg;
	}

	public static ImMessage newLocationMessage(long uid,
                                               long toUid, short sex, String nick, String photo, String secret, String log, String lat) {
		ImMessage msg = createChatMessage(uid, toUid, sex, nick, photo, secret, log, lat);

		msg.setModel("location");

		return msg;
	}

	public static ImMessage newJoinMiyueMessage(long uid,
                                                long friendId, short gender, String nick, String photo,
                                                String secret, Long timestamp) {
		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, null, null);

		msg.setModel("joinmiyue");
		msg.setAid(timestamp);

		return msg;
	}

	public static ImMessage newConfirmMiyueMessage(
			long uid, long friendId, short gender, String nick, String photo,
			String secret, Long timestamp) {

		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, null, null);

		msg.setModel("confirmmiyue");
		msg.setAid(timestamp);

		return msg;
	}

	public static ImMessage newInviteMiyueMessage(long uid,
                                                  long friendId, short gender, String nick, String photo,
                                                  String secret, Long timestamp) {
		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, null, null);

		msg.setModel("invitemiyue");
		msg.setAid(timestamp);

		return msg;
	}

	public static ImMessage newReceiptMessage(long uid,
                                              long friendId, short gender, String nick, String photo,
                                              String secret, Long expireTime) {
		ImMessage msg = createChatMessage(uid, friendId, gender, nick, photo, secret, null, null);

		msg.setModel("receipt");
		msg.setOtime(expireTime);

		return msg;
	}

	public static ImMessage createChatMessage(long uid, long touid,
                                               short gender, String nick, String photo, String secret, String stub, String stub2) {
		long now = new Date().getTime();

		ImMessage msg = new ImMessage();

		msg.setFlash(Short.valueOf((short) 0));

		msg.setType("chat");

		msg.setTime(Long.valueOf(now));

		msg.setDevice(ImMessage.Platform.ANDROID.label);

		msg.setFrom(String.valueOf(uid));

		msg.setTo(String.valueOf(touid));

		msg.setNick(nick);
		msg.setGender(Short.valueOf(gender));
		
		msg.setPhoto(photo);
		msg.setLog(stub);
		msg.setLat(stub2);
		msg.setBody(secret);


		return msg;
	}

	public static Long parseUserId(String string) {

		int i = string.indexOf("@");

		if (i > 0)
			return Long.valueOf(string.substring(0, i));

		return Long.valueOf(string);
	}
}
