/*
 * Sends a follow request; FollowResponse then reacts to the server's reply. On success, three
 * things happen in order: the relation cache is updated, a chat record is saved locally, and a
 * message goes out through the bound service. The caller's done callback runs after that, whatever
 * the reply.
 */
package com.prinovik.android.utils;

import android.app.Activity;

import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.city.RelationCache;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.MessageFactory;
import com.prinovik.service.PaopaoService;

/**
 * Follows a user the way the other follow buttons do: once the server agrees, the relation is
 * cached, a note is kept in the chat with that user and a follow message is sent to them; then
 * done hears the server's answer.
 */
public class FollowHelper {

    public static void follow(Activity activity, PaopaoService.LocalBinder service, ApiClient api, User user,
            Callback done) {
        // user.getUid() must not be null, since it is unboxed here before any request is sent.
        api.follow(user.getUid().longValue(), 1, new FollowResponse(activity, service, user, done));
    }

    static class FollowResponse extends ResponseCallback {
        private final Activity activity;
        private final PaopaoService.LocalBinder service;
        private final User user;
        private final Callback done;

        FollowResponse(Activity activity, PaopaoService.LocalBinder service, User user, Callback done) {
            this.activity = activity;
            this.service = service;
            this.user = user;
            this.done = done;
        }

        @Override
        public void onResponse(Object result) {
            ApiJsonResponse response = (ApiJsonResponse) result;
            // Only a non-null reply whose status equals "success", ignoring case, counts; anything
            // else goes straight to done.
            if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
                MyApplication app = (MyApplication) activity.getApplication();
                User me = app.getCurrentUser();
                RelationCache.getInstance(activity).addFollow(user, me);
                // The saved note is a text message from the current user to the followed one. It
                // carries the followed user's nick, gender and photo.
                Message2 record = MessageFactory.toRecord(MessageFactory.newTextMessage(me.getUid(),
                        user.getUid(), user.getGender(), user.getNick(), user.getPhoto(),
                        "我关注了" + user.getNick() + "！", "", ""), Short.valueOf((short) 1));
                app.getContentDao().save(record);
                // The follow message carries the current user's own profile fields, so the
                // receiver gets the follower's details.
                service.sendMessage(MessageFactory.newFollowMessage(me.getUid(), user.getUid(),
                        me.getGender(), me.getNick(), me.getPhoto(), me.getJob(), me.getYear(),
                        me.getHope(), "我关注了你，是你的粉丝了哦", null, null));
            }
            // Runs for every reply, including failures and null, so the caller always hears back.
            done.onResult(result);
        }
    }
}
