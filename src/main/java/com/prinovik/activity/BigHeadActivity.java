/*
 * Shows a stack of user photo cards. Each card is liked or dismissed through its buttons, which
 * send an unlikePush or follow request for the card at the application's current card index. When
 * the views are set up, it either fetches a fresh list from the server or rebuilds the cards from
 * a Gson string cached in per-user prefs, depending on the cached date and content. Closing, by
 * button or back key, goes through saveAndExit, which drops the swiped users from the list and
 * caches the rest. A broadcast receiver and a PaopaoService binding are set up in onCreate and
 * released in onDestroy.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andtinder.view.CardContainer;
import com.solvomex.network.R;
import com.google.gson.Gson;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.common.lang.util.StringUtils;

@EActivity(value = R.layout.big_head_activity)
public class BigHeadActivity extends BaseActivity {

    /**
     * Injected by BigHeadActivity_.initInjections. This is a separate field from BaseActivity.app
     * despite the shared name, and the code in this class reads this one.
     */
    @App
    MyApplication app;

    @ViewById
    CardContainer cardContainer;

    @ViewById
    ImageButton rightButton;

    @ViewById
    ImageButton noSenseButton;

    @ViewById
    ImageButton likeButton;

    @ViewById
    TextView likeTitle;

    @ViewById
    RelativeLayout bottomLayout;

    @ViewById
    TextView centerTip;

    @ViewById
    TextView topTip;

    ApiClient api;

    ResponseCallback likeCallback;

    com.andtinder.view.SimpleCardStackAdapter cardAdapter;

    private ResponseCallback photoListCallback;

    private ResponseCallback dislikeCallback;

    WaitingDialog loadingDialog;

    /**
     * Users in the order the cache or server supplied. The card index counts swiped cards, and
     * saveAndExit and onDislikeClicked map it onto this list from the end.
     */
    ArrayList<User> users;

    PrefsHelper prefs;

    private BroadcastReceiver receiver;

    PaopaoService.LocalBinder serviceBinder;

    int currentIndex  = 0;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Stays null until the service connects, which happens asynchronously after
            // bindService.
            serviceBinder = (PaopaoService.LocalBinder) service;

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    };

    /**
     * The callbacks and receiver are built once here, before onCreate, and each is tied to this
     * instance.
     */
    public BigHeadActivity() {
        photoListCallback = new BigHeadUserListCallback(this);
        likeCallback = new BigHeadResponseCallback(this);
        dislikeCallback = new BigHeadFollowCallback(this);
        receiver = new BigHeadReceiver(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate; BaseActivity.onDestroy removes it again.
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);

        api = new ApiClient();

        IntentFilter filter;
        // Receives only broadcasts whose action is this class's full name.
        filter = new IntentFilter(BigHeadActivity.class.getName());
        registerReceiver(receiver, filter);
        Intent serviceData = new Intent(BigHeadActivity.this, PaopaoService.class);
        // BIND_AUTO_CREATE creates the service if needed; onDestroy unbinds it.
        bindService(serviceData, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @AfterViews
    void initViews() {
        // Reset so that the card index starts from the top of the stack built below.
        app.setCardIndex(0);
        // Gender 1 selects one like label; any other value selects the other.
        if (app.getCurrentUser().getGender() == 1) {
            likeTitle.setText("亲一个");
        } else {
            likeTitle.setText("粉一个");
        }
        prefs = new PrefsHelper(this, "bigphotolist"
                + app.getCurrentUser().getUid());
        String userStr = prefs.getString("bigphotokey", "");
        long time = prefs.getLong("bigphototime", 0L);

        // Fetches from the server when no time is cached (0) or when the cached day-of-month
        // differs from today's, e.g. cached on the 3rd and opened on the 4th. Otherwise the cached
        // string is used, and an empty string shows the empty-state tip.
        if (time == 0) {
            loadPhotoList();
        } else {
            if (new Date(time).getDate() != new Date(System.currentTimeMillis())
                    .getDate()) {
                loadPhotoList();
            } else {
                if (StringUtils.isEmpty(userStr)) {
                    bottomLayout.setVisibility(View.INVISIBLE);
                    centerTip.setVisibility(View.VISIBLE);
                    return;
                }
                // The token supplies the full generic list type, which Gson needs to build User
                // elements.
                Type type = new BigHeadUserListToken(this).getType();
                users = new Gson().fromJson(userStr, type);
                if (users != null && users.size() != 0) {
                    // Each user becomes one card holding its uid and photo, in list order.
                    cardAdapter = new com.andtinder.view.SimpleCardStackAdapter(this);
                    List<com.andtinder.model.CardModel> mDatas = new ArrayList<com.andtinder.model.CardModel>();
                    for (int i = 0; i < users.size(); i++) {
                        mDatas.add(new com.andtinder.model.CardModel(
                                users.get(i).getUid(), users.get(i).getPhoto()));
                    }
                    cardAdapter.addAll(mDatas);
                    this.cardContainer.setAdapter(cardAdapter);
                } else {
                    bottomLayout.setVisibility(View.INVISIBLE);
                    centerTip.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Shows a waiting dialog before the request; this method neither closes it nor records the
     * fetch time.
     */
    private void loadPhotoList() {
        loadingDialog = new WaitingDialog(this);
        loadingDialog.show();
        api.homeBoList(photoListCallback);
    }

    @Click
    void onLikeClicked() {
        // Returns without any request when AppUtils.isWithinInterval(1200) is true.
        if (AppUtils.isWithinInterval(1200l)) {
            return;
        }
        if (cardAdapter != null) {
            // With 5 cards, the tip appears once the index is 4 or more (5 - 2 = 3 < 4), that is,
            // when acting on the last card.
            if (cardAdapter.getCount() - 2 < app.getCardIndex()) {
                bottomLayout.setVisibility(View.INVISIBLE);
                centerTip.setVisibility(View.VISIBLE);
            }
            cardContainer.like(BigHeadActivity.this);
            Log.d("tag",
                    cardAdapter.getCard(app.getCardIndex()).getId()
                            + "");
            // The id is read at app.getCardIndex() after like() has run, and is sent with the like
            // callback.
            api.unlikePush(cardAdapter.getCard(app.getCardIndex())
                            .getId(), likeCallback);
        }
    }

    @Click
    void onDislikeClicked() {
        if (AppUtils.isWithinInterval(1200l)) {
            return;
        }
        if (cardAdapter != null) {
            if (cardAdapter.getCount() - 2 < app.getCardIndex()) {
                bottomLayout.setVisibility(View.INVISIBLE);
                centerTip.setVisibility(View.VISIBLE);
            }
            cardContainer.dislike(BigHeadActivity.this);
            // Kept in a field so that the logs and the follow request all use the same index.
            currentIndex = app.getCardIndex();
            Log.d("tag", cardAdapter.getCard(currentIndex).getId()
                    + "");
            // The list position is mirrored from the end: with 5 users and index 1, this logs
            // users[3].
            Log.d("tag",
                    users.get(users.size() - 1 - currentIndex).getUid()
                            + "");
            // Sends follow with the literal 1 and the dislike callback.
            api.follow(cardAdapter.getCard(
                    currentIndex).getId(), 1, dislikeCallback);
        }
    }
    
    @Click
    void onCloseClicked() {
        saveAndExit();
    }
    
    private void saveAndExit() {
        if (users != null && users.size() != 0) {
            int start = 0;
            // start is the card index clamped to the list. With 5 users, index 3 gives 3, index 7
            // gives 4, and index 0 gives 0.
            if (app.getCardIndex() > users.size() - 1) {
                start = users.size() - 1;
            } else {
                start = app.getCardIndex();
            }
            if (start < 1) {
                start = 0;
            }
            Log.i("tag","start:"+start);
            // A visible empty-state tip means the cards ran out, so the cache is cleared instead
            // of trimmed.
            if(centerTip.isShown()) {
                prefs.setString("bigphotokey", "");
                finish();
                return;
            }
            // drop the cards already swiped away, counted from the end of the list
            int last = users.size() - 1;
            // Removes entries one at a time from the end. With 5 users and start 3, it removes
            // positions 4, 3 and 2, leaving users 0 and 1 to be cached.
            for(int i = 0; i< start; i++) {
                users.remove(last - i);
            }
            if (users == null || users.size() == 0) {
                prefs.setString("bigphotokey", "");
            } else { 
                // Only the list is written back and bigphototime keeps its value, so initViews on
                // the same day rebuilds from this trimmed cache.
                String userStr = new Gson().toJson(users);
                prefs.setString("bigphotokey", userStr);
            }
        }
        finish();
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the first back event exits through saveAndExit and is consumed; repeated events and
        // other keys get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0) {
            saveAndExit();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Click
    void toggleTopTip() {
        // isShown also checks the ancestors' visibility, so the tip counts as hidden whenever a
        // parent is hidden.
        if (topTip.isShown()) {
            topTip.setVisibility(8);
        } else {
            topTip.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    protected void onDestroy() {
        // Undoes onCreate's receiver registration and service binding before the base teardown.
        unregisterReceiver(receiver);
        unbindService(serviceConnection);
        System.gc();
        super.onDestroy();
    }
}
