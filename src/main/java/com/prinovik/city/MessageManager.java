/*
 * Wraps the greenDAO MessageDao of the current database in a process-wide instance and serves
 * reads and writes on table MESSAGE. Inserts and deletes go through the DAO, while counts and flag
 * updates run as raw SQL on the DAO's database, and most methods are synchronized on the instance.
 * Many public methods are aliases that forward to one implementation, so a change to that method
 * reaches all of them.
 */
package com.prinovik.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;
import com.prinovik.dao.gen.MessageDao;

import java.util.Collections;
import java.util.List;

import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * 聊天消息的本地存储: the current user's messages in table MESSAGE, other being the user talked to
 * and COME_OR_TO 0 for a message that came from other.
 */
public class MessageManager {

	private static MessageManager instance;

	/**
	 * Kept only to tell whether the application's master has changed since the DAO was made.
	 */
	private CityDaoMaster master;

	private MessageDao messageDao;

	private MessageManager() {
	}

	/**
	 * On the application's current database, the logged-in user's (a logout drops it, and the next
	 * user gets his own). Its session keeps no entities, so a row read after one of the updates
	 * below shows the update.
	 */
	public static synchronized MessageManager getInstance(Context context) {
		CityDaoMaster master = ((MyApplication) context.getApplicationContext()).getDaoMaster(context);
		// The master is compared by identity; a different one replaces the instance, and a
		// reference kept from before still points at the older DAO.
		if (instance == null || instance.master != master) {
			instance = new MessageManager();
			instance.master = master;
			instance.messageDao = master.createSession(IdentityScopeType.None).getMessageDao();
		}
		return instance;
	}

	private SQLiteDatabase db() {
		return messageDao.getDatabase();
	}

	private int count(String sql, String... args) {
		Cursor cursor = db().rawQuery(sql, args);
		// An empty result gives 0 instead of failing on the cursor.
		int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		return count;
	}

	/** Stores the message and returns its new row id. */
	public synchronized long insertMessage(Message2 message) {
		return messageDao.insert(message);
	}

	/**
	 * insert, save, saveMessage and a all forward to insertMessage, which is the synchronized one.
	 */
	public long insert(Message2 message) {
		return insertMessage(message);
	}

	public long save(Message2 message) {
		return insertMessage(message);
	}

	public long saveMessage(Message2 message) {
		return insertMessage(message);
	}

	public long a(Message2 message) {
		return insertMessage(message);
	}

	/** The last message of each conversation, newest first, skipping the first from of them. */
	public synchronized List<Message2> getMessagesByUser(long from) {
		// MAX(_id) picks the most recently inserted row for each OTHER, across all rows whatever
		// ME is; LIMIT -1 means no limit in SQLite, so OFFSET does the paging: a from of 20 skips
		// the first 20 conversations and returns the rest.
		return messageDao.queryRaw("WHERE _id IN (SELECT MAX(_id) FROM MESSAGE GROUP BY OTHER)"
				+ " ORDER BY SENDTIME DESC LIMIT -1 OFFSET ?", String.valueOf(from));
	}

	/** All messages with the user other, oldest first. */
	public synchronized List<Message2> listMessages(Long other) {
		return messageDao.queryRaw("WHERE OTHER = ? ORDER BY _id", String.valueOf(other));
	}

	public List<Message2> getMessagesFrom(Long other) {
		return listMessages(other);
	}

	/**
	 * A page of the conversation with other: up to pageSize messages older than the row
	 * beforeId, oldest first.
	 */
	public List<Message2> queryMessages(long beforeId, Long me, Long other, int pageSize) {
		// -1 as comeOrTo keeps both directions.
		return queryMessages(beforeId, me, other, pageSize, -1);
	}

	/** As above; comeOrTo 0 or 1 keeps only messages that came from or went to other, -1 both. */
	public synchronized List<Message2> queryMessages(long beforeId, Long me, Long other, int pageSize, int comeOrTo) {
		// Every bound value is a string, so ? = '-1' is true only when comeOrTo is -1, and the
		// COME_OR_TO test is then skipped. DESC with LIMIT takes the newest pageSize rows below
		// beforeId: beforeId 100 and pageSize 20 give ids 99 down to 80 when all belong to the
		// pair.
		List<Message2> page = messageDao.queryRaw("WHERE _id < ? AND ME = ? AND OTHER = ? AND (? = '-1' OR COME_OR_TO = ?)"
				+ " ORDER BY _id DESC LIMIT ?", String.valueOf(beforeId), String.valueOf(me), String.valueOf(other),
				String.valueOf(comeOrTo), String.valueOf(comeOrTo), String.valueOf(pageSize));
		// Reversed in place so the page reads oldest first, 80 up to 99 in the example above.
		Collections.reverse(page);
		return page;
	}

	/** The gift records that answer the bubble bid, oldest first; filter "0", the only one the app keeps, lists them all. */
	public synchronized List<Message2> queryBubbles(long bid, String filter) {
		return messageDao.queryRaw("WHERE BID = ? ORDER BY _id", String.valueOf(bid));
	}

	public synchronized boolean hasConversation(Long me, Long other) {
		return count("SELECT COUNT(*) FROM MESSAGE WHERE ME = ? AND OTHER = ?", String.valueOf(me),
				String.valueOf(other)) > 0;
	}

	/** Unread messages from all users. */
	public synchronized int getUnreadCount() {
		// A row counts as unread when COME_OR_TO is 0 and ISREAD is NULL or 0; the explicit IS
		// NULL is needed because NULL = 0 is not true in SQL.
		return count("SELECT COUNT(*) FROM MESSAGE WHERE COME_OR_TO = 0 AND (ISREAD IS NULL OR ISREAD = 0)");
	}

	/** Unread messages from other. */
	public synchronized int getUnreadCount(Long other) {
		return count("SELECT COUNT(*) FROM MESSAGE WHERE OTHER = ? AND COME_OR_TO = 0 AND (ISREAD IS NULL OR ISREAD = 0)",
				String.valueOf(other));
	}

	public int countUnread(Long other) {
		return getUnreadCount(other);
	}

	/** Marks every message from other as read. */
	public synchronized void markRead(Long me, Long other) {
		// Sets ISREAD on every row of the pair, sent messages included; the unread counts look
		// only at COME_OR_TO 0, so the extra rows change no count.
		db().execSQL("UPDATE MESSAGE SET ISREAD = 1 WHERE ME = ? AND OTHER = ?", new Object[] { me, other });
	}

	public synchronized void markChatRead(Long other) {
		// Unlike markRead(me, other), rows of any ME match here.
		db().execSQL("UPDATE MESSAGE SET ISREAD = 1 WHERE OTHER = ?", new Object[] { other });
	}

	/** Marks one message as read. */
	public synchronized void markRead(Long id) {
		db().execSQL("UPDATE MESSAGE SET ISREAD = 1 WHERE _id = ?", new Object[] { id });
	}

	/** Marks a sound message as listened to. */
	public synchronized void markPlayed(Long id) {
		db().execSQL("UPDATE MESSAGE SET ISLISTENED = 1 WHERE _id = ?", new Object[] { id });
	}

	public void markAsRead(Long id) {
		// markAsRead and markSoundRead both set ISLISTENED, not ISREAD, because they go through
		// markPlayed.
		markPlayed(id);
	}

	public void markSoundRead(Long id) {
		markPlayed(id);
	}

	/** How many more times a flash image may be viewed. */
	public synchronized void updateCount(Long id, Integer count) {
		db().execSQL("UPDATE MESSAGE SET FLASH_TIME = ? WHERE _id = ?", new Object[] { count, id });
	}

	/** The state of a question or flash image: 1 read, 2 agreed, 3 refused. */
	public synchronized void updateStatus(Long id, short status) {
		db().execSQL("UPDATE MESSAGE SET ISREAD_BY_OTHER = ? WHERE _id = ?", new Object[] { status, id });
	}

	/** The sending state of the message sent at sendtime: 0 sent, 1 failed. */
	public synchronized void updateSendStatus(Long sendtime, short status) {
		// Matches by SENDTIME, so every row with exactly that time gets the status.
		db().execSQL("UPDATE MESSAGE SET ISSEND = ? WHERE SENDTIME = ?", new Object[] { status, sendtime });
	}

	/** Stores a file's path: the local copy when local, else its name on the server. */
	public synchronized void updateMessage(Long id, boolean local, String path) {
		// Only one of two fixed column names enters the SQL text; the path itself is bound as a
		// parameter.
		db().execSQL("UPDATE MESSAGE SET " + (local ? "MESSAGE_LOCAL" : "MESSAGE_REMOTE") + " = ? WHERE _id = ?",
				new Object[] { path, id });
	}

	public void updateMediaUrl(Long id, boolean local, String path) {
		updateMessage(id, local, path);
	}

	public void updateLocalPath(Long id, boolean local, String path) {
		updateMessage(id, local, path);
	}

	public synchronized void deleteMessage(Long id) {
		// Deletes by the primary key _id; an id with no row changes nothing.
		messageDao.deleteByKey(id);
	}

	public synchronized void deleteConversation(Long me, Long other) {
		db().execSQL("DELETE FROM MESSAGE WHERE ME = ? AND OTHER = ?", new Object[] { me, other });
	}

	public synchronized void deleteAll() {
		// Empties MESSAGE for every ME and OTHER in this database.
		messageDao.deleteAll();
	}
}
