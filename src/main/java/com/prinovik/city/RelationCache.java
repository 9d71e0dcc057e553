/*
 * Keeps local copies of the owner's friend, follow, fans and black lists in four tables, reached
 * through the DAOs of the application's shared DaoSession. The save methods replace whole lists
 * from server User lists, while single changes keep the tables consistent: a follow plus an
 * existing fan row, or a fan plus an existing follow row, adds a friend row, and removing a follow
 * or a fan also deletes the friend row. Every public instance method except escapeSql is
 * synchronized on the one instance.
 */
package com.prinovik.city;

import android.content.Context;
import android.database.Cursor;

import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.BlackDao;
import com.prinovik.dao.gen.DaoSession;
import com.prinovik.dao.gen.Fans;
import com.prinovik.dao.gen.FansDao;
import com.prinovik.dao.gen.Follow;
import com.prinovik.dao.gen.FollowDao;
import com.prinovik.dao.gen.Friend;
import com.prinovik.dao.gen.FriendDao;
import com.prinovik.dao.gen.Profile;

import java.util.ArrayList;
import java.util.List;
import org.common.lang.util.StringUtils;


/**
 * 好友、关注、粉丝、黑名单的本地缓存
 */
public class RelationCache {

    /**
     * Created once by getInstance; the four DAOs below are set there and never reassigned.
     */
    private static RelationCache instance;

    private FriendDao friendDao;
    private FollowDao followDao;
    private FansDao fansDao;
    private BlackDao blackDao;

    private RelationCache() {

    }

    /**
     * Taken from the first getInstance call only. Its application context must be a MyApplication,
     * or the cast in getInstance throws.
     */
    private static Context appContext;







    private int pageSize=20;

    public static synchronized RelationCache getInstance(Context context) {

        if (instance == null) {
            // All four DAO fields are set before the method returns, and the class-level lock
            // makes other callers wait until then.
            instance = new RelationCache();
            if (appContext == null) {
                appContext = context;
            }

            DaoSession daoSession = ((MyApplication) (appContext.getApplicationContext())).getDaoSession(appContext);

            instance.friendDao = daoSession.getFriendDao();
            instance.followDao=daoSession.getFollowDao();
            instance.fansDao=daoSession.getFansDao();
            instance.blackDao=daoSession.getBlackDao();

        }


        return instance;

    }

    public synchronized long insertFriend(Friend friend) {
        // Returns the row id that greenDAO assigns to the inserted friend.
        return friendDao.insert(friend);
    }

    public synchronized List<Friend> listFriends() {
        return friendDao.queryBuilder().orderDesc(FriendDao.Properties.id).list();

    }
    public synchronized List<Follow> listFollows() {
        return followDao.queryBuilder().orderDesc(FollowDao.Properties.id).list();

    }
    public synchronized List<Fans> listFans() {
        return fansDao.queryBuilder().orderDesc(FansDao.Properties.id).list();

    }
    public synchronized void replaceFriends(List<Friend> friends) {
        // The table is emptied before the insert, so afterwards it holds exactly the given list;
        // an empty list leaves it empty.
        friendDao.deleteAll();
        friendDao.insertInTx(friends);
    }
    public synchronized void replaceFollows(List<Follow> friends) {
        followDao.deleteAll();
        followDao.insertInTx(friends);
    }
    public synchronized void replaceFans(List<Fans> friends) {
        fansDao.deleteAll();
        fansDao.insertInTx(friends);
    }
    public synchronized void replaceBlacks(List<Profile> friends) {
        blackDao.deleteAll();
        blackDao.insertInTx(friends);
    }

    public synchronized boolean isFriend(Long ownuid,Long uid) {

        boolean isfriend=false;
        // Only uid enters the query; ownuid is not used. A null uid produces "fuid=null", which
        // matches no row, so the result is false.
        String sql = "select count(*) from friend where fuid=" + uid ;
        Cursor cursor = friendDao.getDatabase().rawQuery(sql, null);

        int count=0;
        // count(*) yields one row; if moveToFirst fails anyway, count stays at 0.
        if (cursor.moveToFirst()){
            count=cursor.getInt(0);
        }
        cursor.close();
        // Example: two rows with fuid 5 give a count of 2 and true; no matching row gives 0 and
        // false.
        isfriend=count>0;
        return isfriend;
    }
    public synchronized boolean isFollow(Long ownuid,Long uid) {

        boolean isfollow=false;
        String sql = "select count(*) from follow where  fuid=" + uid ;
        Cursor cursor = friendDao.getDatabase().rawQuery(sql, null);

        int count=0;
        if (cursor.moveToFirst()){
            count=cursor.getInt(0);
        }
        cursor.close();
        isfollow=count>0;
        return isfollow;
    }
    public synchronized boolean isFan(Long ownuid,Long uid) {

        boolean isfan=false;
        String sql = "select count(*) from fans where  fuid=" + uid ;
        Cursor cursor = friendDao.getDatabase().rawQuery(sql, null);

        int count=0;
        if (cursor.moveToFirst()){
            count=cursor.getInt(0);
        }
        cursor.close();
        isfan=count>0;
        return isfan;
    }
    public synchronized boolean isBlack(Long ownuid,Long uid) {

        boolean isfan=false;
        // Blocked users are keyed by buid, not by fuid as in the other three tables.
        String sql = "select count(*) from black where  buid=" + uid ;
        Cursor cursor = blackDao.getDatabase().rawQuery(sql, null);

        int count=0;
        if (cursor.moveToFirst()){
            count=cursor.getInt(0);
        }
        cursor.close();
        isfan=count>0;
        return isfan;
    }


    public synchronized boolean removeBlack(Long ownuid,Long uid) {
        // Returns true in every case; a failure shows up only as an exception from execSQL.
        String sql = "delete from black where buid=" + uid ;
        blackDao.getDatabase().execSQL(sql);
        return true;
    }
    //取消关注，同时移除好友
    public synchronized boolean removeFollow(Long ownuid,Long uid) {
        // The friend row is deleted as well, since addFollow and addFan add a friend row only when
        // both a follow row and a fan row exist.
        String sql = "delete from follow where fuid=" + uid ;
        followDao.getDatabase().execSQL(sql);

        sql = "delete from friend where fuid=" + uid ;
        friendDao.getDatabase().execSQL(sql);
        return true;
    }
    //移除粉丝，同时移除好友
    public synchronized boolean removeFan(Long ownuid,Long uid) {
        // The friend row goes with the fan row, for the same reason as in removeFollow.
        String sql = "delete from fans where fuid=" + uid ;
        fansDao.getDatabase().execSQL(sql);
        sql = "delete from friend where fuid=" + uid ;
        friendDao.getDatabase().execSQL(sql);
        return true;
    }

    public synchronized boolean updateUserInfo(User user) {

        try {
            // Text fields are quoted and passed through escapeSql, while gender, job and year are
            // concatenated as they are. Rows are matched by fuid only, and the black table is not
            // changed.
            String sql = "update friend set nick='" + escapeSql(user.getNick()) + "',gender=" + user.getGender()
                    + ",job=" + user.getJob() + ",year=" + user.getYear() + ",photo='" + escapeSql(user.getPhoto()) +"',hope='" +  escapeSql(user.getHope()) + "'  where  fuid=" + user.getUid() ;
            friendDao.getDatabase().execSQL(sql);
            sql = "update follow set nick='" + escapeSql(user.getNick()) + "',gender=" + user.getGender()
                    + ",job=" + user.getJob() + ",year=" + user.getYear() + ",photo='" + escapeSql(user.getPhoto()) +"',hope='" +  escapeSql(user.getHope()) + "'  where  fuid=" + user.getUid() ;
            followDao.getDatabase().execSQL(sql);
            sql = "update fans set nick='" + escapeSql(user.getNick()) + "',gender=" + user.getGender()
                    + ",job=" + user.getJob() + ",year=" + user.getYear() + ",photo='" + escapeSql(user.getPhoto()) +"',hope='" +  escapeSql(user.getHope()) + "'  where  fuid=" + user.getUid() ;
            fansDao.getDatabase().execSQL(sql);

        } catch (Exception ex) {
            // An exception stops the remaining updates, so earlier tables keep the new values and
            // later ones keep the old; true is returned either way.
            ex.printStackTrace();
            return true;
        }
        return true;

    }

    /**
     * Doubles single quotes so the text fits inside a '...' literal: "O'Neil" becomes "O''Neil".
     * Null or empty input gives "", so a missing nick is stored as an empty string, not NULL.
     */
    public String escapeSql(String str){
        if (StringUtils.isEmpty(str)) {
            return "";
        }else {
            return str.replace("'", "''");
        }
    }

    public synchronized void saveFriends(List<User> users, User user) {
        List<Friend> friends = new ArrayList<Friend>();
        // A null list leaves the table unchanged, but an empty list clears it through
        // replaceFriends.
        if (users != null) {
            for (User u : users) {
                Friend friend = new Friend();
                friend.setDistance(u.getDistance());
                friend.setFuid(u.getUid());
                friend.setGender(u.getGender());
                friend.setYear(u.getYear());
                friend.setMonth(u.getMonth());
                friend.setDay(u.getDay());
                friend.setHope(u.getHope());
                friend.setJob(u.getJob());
                friend.setHeartbeattime(u.getHeartbeattime());
                friend.setNick(u.getNick());
                friend.setPhoto(u.getPhoto());
                friend.setSignature(u.getSignature());
                // Every row is stamped with the owner's uid, so user must be non-null whenever
                // users has entries.
                friend.setUid(user.getUid());
                friends.add(friend);
            }
            replaceFriends(friends);
        }

    }

    /**
     * Same shape as saveFriends, for the follow table: null users leaves it as it is, and an empty
     * list clears it.
     */
    public synchronized void saveFollows(List<User> users, User user) {
        List<Follow> follows = new ArrayList<Follow>();
        if (users != null) {
            for (User u : users) {
                Follow follos = new Follow();
                follos.setDistance(u.getDistance());
                follos.setFuid(u.getUid());
                follos.setGender(u.getGender());
                follos.setYear(u.getYear());
                follos.setMonth(u.getMonth());
                follos.setDay(u.getDay());
                follos.setHope(u.getHope());
                follos.setJob(u.getJob());
                follos.setHeartbeattime(u.getHeartbeattime());
                follos.setNick(u.getNick());
                follos.setPhoto(u.getPhoto());
                follos.setSignature(u.getSignature());
                follos.setUid(user.getUid());
                follows.add(follos);
            }
            replaceFollows(follows);
        }

    }

    public synchronized void saveFans(List<User> users,  User user) {
        List<Fans> fans = new ArrayList<Fans>();
        if (users != null) {
            for (User u : users) {
                Fans fan = new Fans();
                fan.setDistance(u.getDistance());
                fan.setFuid(u.getUid());
                fan.setGender(u.getGender());
                fan.setYear(u.getYear());
                fan.setMonth(u.getMonth());
                fan.setDay(u.getDay());
                fan.setHope(u.getHope());
                fan.setJob(u.getJob());
                fan.setHeartbeattime(u.getHeartbeattime());
                fan.setNick(u.getNick());
                fan.setPhoto(u.getPhoto());
                fan.setSignature(u.getSignature());
                fan.setUid(user.getUid());
                fans.add(fan);
            }
            replaceFans(fans);
        }

    }

    public synchronized void saveBlacks(List<User> users, User user) {
        List<Profile> blacks = new ArrayList<Profile>();
        if (users != null) {
            for (User u : users) {
                Profile profile = new Profile();
                // Black rows have no distance, heartbeat time or signature, and they key the other
                // user by buid.
                profile.setBuid(u.getUid());
                profile.setGender(u.getGender());
                profile.setYear(u.getYear());
                profile.setMonth(u.getMonth());
                profile.setDay(u.getDay());
                profile.setHope(u.getHope());
                profile.setJob(u.getJob());
                profile.setNick(u.getNick());
                profile.setPhoto(u.getPhoto());
                profile.setUid(user.getUid());
                blacks.add(profile);
            }
            replaceBlacks(blacks);
        }

    }

    //从关注，好友，粉丝中移除
    public synchronized void removeRelation(Long ownerid, Long uid) {

        // Both calls delete the friend row; the second delete simply matches nothing. The black
        // table is not touched.
        removeFan(ownerid,uid);
        removeFollow(ownerid,uid);

    }

    public synchronized void addBlack(User  user, User owner) {

        try {
            Profile black = new Profile();
            black.setBuid(user.getUid());
            black.setGender(user.getGender());
            black.setYear(user.getYear());
            black.setMonth(user.getMonth());
            black.setDay(user.getDay());
            black.setHope(user.getHope());
            black.setJob(user.getJob());
            black.setNick(user.getNick());
            black.setPhoto(user.getPhoto());
            black.setUid(owner.getUid());
            // The insert runs first; if it throws, the removals below are skipped and the
            // exception is only printed.
            blackDao.insert(black);
            // Clears the fan, follow and friend rows for this user, so a blocked user stays in
            // none of the other lists.
            removeRelation(owner.getUid(), user.getUid());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //已经关注某人
    public synchronized void addFollow(User  user, User owner) {
        try {
            Follow follow = new Follow();
            follow.setFuid(user.getUid());
            follow.setGender(user.getGender());
            follow.setYear(user.getYear());
            follow.setMonth(user.getMonth());
            follow.setDay(user.getDay());
            follow.setHope(user.getHope());
            follow.setJob(user.getJob());
            follow.setNick(user.getNick());
            follow.setPhoto(user.getPhoto());
            follow.setUid(owner.getUid());
            // Example: if fans already holds a row with fuid 7, following user 7 also writes a
            // friend row for 7.
            followDao.insert(follow);

            //如果已经是他的粉丝
            if (isFan( owner.getUid(),user.getUid())){
                // Friend rows built here carry fewer fields than those from saveFriends: distance,
                // heartbeat time and signature stay unset.
                Friend friend = new Friend();
                friend.setFuid(user.getUid());
                friend.setGender(user.getGender());
                friend.setYear(user.getYear());
                friend.setMonth(user.getMonth());
                friend.setDay(user.getDay());
                friend.setHope(user.getHope());
                friend.setJob(user.getJob());
                friend.setNick(user.getNick());
                friend.setPhoto(user.getPhoto());
                friend.setUid(owner.getUid());
                friendDao.insert(friend);
            }
        } catch (Exception e) {
            // Errors are printed and dropped; if the follow insert fails, no friend row is
            // attempted.
            e.printStackTrace();
        }

    }

    //某人刚刚关注

    public synchronized void addFan(User  user, User owner) {

        try {
            Fans fan = new Fans();
            fan.setFuid(user.getUid());
            fan.setGender(user.getGender());
            fan.setYear(user.getYear());
            fan.setMonth(user.getMonth());
            fan.setDay(user.getDay());
            fan.setHope(user.getHope());
            fan.setJob(user.getJob());
            fan.setNick(user.getNick());
            fan.setPhoto(user.getPhoto());
            fan.setUid(owner.getUid());
            // Mirrors addFollow: the fan row goes in first, then a friend row is added only if a
            // follow row for this user already exists.
            fansDao.insert(fan);

            //如果已经关注了对方
            if (isFollow( owner.getUid(),user.getUid())){
                Friend friend = new Friend();
                friend.setFuid(user.getUid());
                friend.setGender(user.getGender());
                friend.setYear(user.getYear());
                friend.setMonth(user.getMonth());
                friend.setDay(user.getDay());
                friend.setHope(user.getHope());
                friend.setJob(user.getJob());
                friend.setNick(user.getNick());
                friend.setPhoto(user.getPhoto());
                friend.setUid(owner.getUid());
                friendDao.insert(friend);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
