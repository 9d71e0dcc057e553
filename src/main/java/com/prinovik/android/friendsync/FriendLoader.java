/*
 * Background thread that fetches a logged-in user's social data: home config plus page 1 of the
 * friend, following, fan and black lists. Each request has a Done flag, which its callback sets on
 * any reply, and an Ok flag, set only on "success". The loop resends a request only when it is
 * Done but not Ok, so each request has at most one send in flight. When all five are Ok, it
 * broadcasts a state 200 intent whose action is FriendActivity's class name. With no current user
 * it returns at once and broadcasts nothing.
 */
package com.prinovik.android.friendsync;

import android.content.Intent;

import com.prinovik.activity.FriendActivity;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

public class FriendLoader extends Thread {

    String tag = "init_friend";

    /**
     * The Ok flags are set by the callbacks only on a "success" status. Together they decide when
     * the loop ends.
     */
    boolean firstPageOk = false;

    boolean secondPageOk = false;

    boolean thirdPageOk = false;

    boolean fourthPageOk = false;

    boolean configOk = false;

    /**
     * The Done flags are set by the callbacks on every reply, success or not. The loop clears a
     * Done flag just before resending that request.
     */
    boolean firstPageDone = false;

    boolean secondPageDone = false;

    boolean thirdPageDone = false;

    boolean fourthPageDone = false;

    boolean configDone = false;

    /**
     * Each callback is created once and reused for every retry of its request, so all replies land
     * on this loader's flags.
     */
    ResponseCallback configCallback = new FriendConfigCallback(this);

    ResponseCallback firstPageCallback = new FriendFirstPageCallback(this);

    ResponseCallback secondPageCallback = new FriendSecondPageCallback(this);

    ResponseCallback thirdPageCallback = new FriendThirdPageCallback(this);

    ResponseCallback fourthPageCallback = new FriendFourthPageCallback(this);

    MyApplication app;

    public FriendLoader(MyApplication context) {
        this.app = context;
    }


    @Override
    public void run() {
        try {
            if (app.getCurrentUser() != null) {
                ApiClient api = new ApiClient();
                api.homeConfig(configCallback);
                api.friendList(1, firstPageCallback);
                api.followingList(1, secondPageCallback);
                api.fansList(1, thirdPageCallback);
                api.blackList(1, fourthPageCallback);
                // poll once a second and retry every request that finished without success
                while (true) {
                    // There is no retry limit: the loop ends only when all five requests have
                    // succeeded.
                    if (firstPageOk && secondPageOk && thirdPageOk && configOk && fourthPageOk) {
                        break;
                    }
                    // The first check runs one second after the initial sends, which gives the
                    // replies time to arrive before any retry.
                    Thread.sleep(1000L);
                    if ((firstPageOk) || (!firstPageDone)) {
                    } else {
                        // Done is cleared before the resend so the next pass doesn't send a second
                        // copy while this one is still in flight.
                        firstPageDone = false;
                        api.friendList(1, firstPageCallback);
                    }
                    if ((secondPageOk) || (!secondPageDone)) {
                    } else {
                        secondPageDone = false;
                        api.followingList(1, secondPageCallback);
                    }
                    if ((thirdPageOk) || (!thirdPageDone)) {
                    } else {
                        thirdPageDone = false;
                        api.fansList(1, thirdPageCallback);
                    }
                    if ((fourthPageOk) || (!fourthPageDone)) {
                    } else {
                        fourthPageDone = false;
                        api.blackList(1, fourthPageCallback);
                    }
                    // The config check comes last, so skipping it with continue just moves on to
                    // the next pass.
                    if ((configOk) || (!configDone)) {
                        continue;
                    }
                    configDone = false;
                    // For example, if config replies with a non-success status, the next pass
                    // finds Done true and Ok false, clears Done and sends homeConfig again.
                    api.homeConfig(configCallback);
                }
                // Sent only once every list has been saved and the config stored.
                Intent intent = ActivityNavigator.createIntent("state", 200);
                intent.setAction(FriendActivity.class.getName());
                app.sendBroadcast(intent);
            }
            return;
        } catch (Exception ex) {
            // An exception, including an interrupt during sleep, ends the thread here without
            // sending the broadcast.
            ex.printStackTrace();
        }
    }


}
