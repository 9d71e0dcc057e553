/*
 * Runs a one-to-one chat screen: it reads the chat partner from the launching intent, loads stored
 * history into a list adapter page by page, and turns text, emoji, voice, image, location and
 * invitation input into outgoing messages. buildMessage picks a MessageFactory method by type.
 * dispatchMessage may then store and show the message, and passes image and sound items to
 * sendHandler and all other types to the bound service binder. Voice capture runs inside
 * onTouchEvent, using a two-value record state, a 60 s countdown timer and an amplitude poll
 * posted on mainHandler. A proximity sensor switches playback between the speaker and the
 * earpiece. Most listeners, callbacks and runnables are separate classes built with this activity
 * as their argument.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.prinovik.activity.ext.PhotoChooserActivity;
import com.prinovik.activity.view.MsgListView;
import com.prinovik.android.adapter.ChatMessageAdapter2;
import com.prinovik.android.adapter.FaceGridAdapter;
import com.prinovik.android.adapter.FaceNavAdapter;
import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.AudioRecorder;
import com.prinovik.android.utils.CountDownTimer;
import com.prinovik.android.utils.EmojiItem;
import com.prinovik.android.utils.ExpressionGroup;
import com.prinovik.android.utils.ExpressionManager;
import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;
import com.prinovik.city.RelationCache;
import com.prinovik.message.ImMessage;
import com.prinovik.message.MessageFactory;
import com.prinovik.service.PaopaoService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.common.io.file.FileHelper;
import org.common.lang.util.StringUtils;

/**
 * Acts as its own sensor listener for speaker and earpiece switching, its own click listener for
 * the input-mode toggles and the send and back buttons, and MsgListView's refresh listener for
 * loading older history.
 */
public class ChatActivity extends BaseActivity
        implements SensorEventListener, View.OnClickListener, MsgListView.OnRefreshListener {
    /**
     * Tick interval in milliseconds, passed to the countdown timer together with its 60000 ms
     * total in initChat.
     */
    private static final int TICK_MS = 1000;

    /**
     * True while the hold-to-talk button replaces the text box; onTouchEvent ignores all recording
     * gestures unless it is set.
     */
    private boolean voiceMode = false;
    /**
     * Holds one of the MODE_ constants below; onClick compares against it so that pressing the
     * active panel's toggle again returns to MODE_TEXT.
     */
    private int inputMode = 0;

    /**
     * These are final ints set from literals, so they count as compile-time constants and can be
     * used as case labels in setInputMode.
     */
    private final int MODE_TEXT = 0;
    private final int MODE_VOICE = 1;
    private final int MODE_EMOJI = 2;
    private final int MODE_EXT = 3;

    /**
     * Record state read by onTouchEvent: 1 means idle and ready for a press, 2 means a recording
     * is running and waiting for release.
     */
    private int recordState = 1;
    Handler mainHandler = new Handler();

    /**
     * Set when a release comes less than one whole second after the press.
     */
    boolean recordTooShort = false;
    /**
     * Starts at -1 so that the first selectFaceCategory(0) call builds the pages; that method does
     * nothing when the index is unchanged.
     */
    int faceCategory = -1;
    /**
     * Recording output path, named after the press time; used both to delete a cancelled recording
     * and as the content of a sent voice message.
     */
    private String voicePath;
    private long recordStartTime;
    private long recordEndTime;
    User chatUser;
    private PrefsHelper chatCache;
    /**
     * Set by the timer's onFinish and read by the next touch event, which then ends the recording.
     */
    private boolean recordTimeout;
    private VoiceCountDownTimer countDownTimer = null;
    /**
     * Notice shown while sound is routed to the earpiece, dismissed when it goes back to the
     * speaker or the activity pauses.
     */
    private LoadingDialog earpieceSwitch;
    /**
     * Selects the original-image factory in buildMessage; dispatchMessage clears it after each
     * send and every extension-menu action clears it first.
     */
    boolean sendOriginal = false;
    /**
     * Created lazily by whichever of requestFollowStatus or requestLocation runs first, so its
     * text stays the one that first caller passed.
     */
    WaitingDialog loadingDialog;
    private long pendingTime;
    private ServiceConnection serviceConnection;
    /**
     * Proximity readings below this value, and below the sensor's maximum range, count as near.
     */
    float proximityThreshold;
    Activity activity;
    Context appContext;
    MyApplication app2;
    ChatMessageAdapter2 messageAdapter;
    MessageHandler messageHandler;
    ExpressionGroup currentFaceGroup;
    FaceNavAdapter faceNavAdapter;
    ArrayList<GridView> facePages;
    ApiClient chatApi = new ApiClient();

    LinearLayout loadingHint;
    LinearLayout tooShortHint; // 时间太短
    LinearLayout cancelHint;
    private TextView countdownText;
    private ImageView cancelIcon;
    private ImageButton moreButton;
    private Button reportButton;
    private RelativeLayout recordingPanel;
    private RelativeLayout cancelWaitPanel;
    private ImageView volumeIcon;
    PopupWindow popupMenu;

    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public android.media.AudioManager audioManager;

    CheckBox keyboardToggle;
    CheckBox emojiToggle;
    CheckBox extToggle;
    private Button backButton;
    Button sendButton;

    private GridView faceNavGrid;
    private GridView extGrid;
    private ViewPager facePager;
    RelativeLayout facePanel;
    RelativeLayout extPanel;
    private LinearLayout pageIndicator;
    private TextView titleText;

    /**
     * Binder used by dispatchMessage and the receipt path to send non-media messages; it must be
     * non-null by the first such send.
     */
    PaopaoService.LocalBinder messageSender;
    private TextView recordButton;
    private MsgListView messageList;
    EditText inputEdit;
    /**
     * Window positions filled by measureRecordViews and used by onTouchEvent to test whether a
     * touch lies on the record button, the cancel panel or the cancel hint.
     */
    private int[] recordBtnLocation;
    private int recordBtnTop;
    private int recordBtnLeft;
    private int[] cancelWaitLocation;
    private int cancelWaitTop;
    private int cancelWaitLeft;
    private int[] cancelLocation;
    private int cancelTop;
    private int cancelLeft;

    ResponseCallback apiCallback;
    ResponseCallback uploadCallback;
    Handler sendHandler;

    AudioRecorder voiceRecorder;

    /**
     * A delete key-down event built once in the constructor.
     */
    final KeyEvent deleteKey;

    /**
     * History paging cursor. It starts at Long.MAX_VALUE, above any id, and after each loaded page
     * it drops to the smallest id in that page; onNewIntent puts it back to Long.MAX_VALUE when
     * the partner changes.
     */
    long oldestMsgId;
    /**
     * Number of messages requested per history page.
     */
    int pageSize;

    BroadcastReceiver messageReceiver;
    View recordPopup;

    private BDLocationListener locationListener;
    /**
     * Stays true until measureRecordViews reads positive coordinates for the cancel panel; until
     * then every voice-mode touch measures again.
     */
    private boolean needPositionCalc;
    private final int recordDelayMs;
    private Runnable stopRecordRunnable;
    Runnable amplitudePoller;
    Runnable hideHintRunnable;

    /**
     * Builds the helpers that need the activity reference before onCreate runs, so the receiver,
     * service connection and callbacks already exist when initChat registers and binds them.
     */
    public ChatActivity() {
        deleteKey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        oldestMsgId = Long.MAX_VALUE;
        pageSize = 10;
        messageReceiver = new ChatMessageReceiver(this);
        proximityThreshold = 5.0f;
        serviceConnection = new ChatServiceConnection(this);
        apiCallback = new ChatVipCheckCallback(this);
        sendHandler = new ChatMediaHandler(this);
        uploadCallback = new ChatAddFriendCallback(this);
        locationListener = new ChatLocationListener(this);
        needPositionCalc = true;
        recordDelayMs = 300;
        stopRecordRunnable = new ChatInitRunnable(this);
        amplitudePoller = new ChatAmplitudeRunnable(this);
        hideHintRunnable = new ChatClearHistoryRunnable(this);
    }

    /**
     * Order matters here: loadChatUser sets app2 and chatUser, which initChat needs for the prefs
     * name, the title and the menus, and the audio and sensor services are fetched before anything
     * registers the sensor. If loadChatUser redirects and calls finish, the rest of onCreate still
     * runs, because finish only schedules the activity's end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate; onDestroy removes it in its finally block.
        ActivityStack.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        loadChatUser();
        setContentView(com.solvomex.network.R.layout.chat);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        initChat();
        earpieceSwitch = new LoadingDialog(this, "听筒模式");

        sendChatState();
    }

    /**
     * Tells MessageActivity that this chat is open by sending xmpp_state 207 with the partner uid;
     * onDestroy sends 208 without a uid. It needs chatUser to be set, so it runs after
     * loadChatUser in both onCreate and onNewIntent.
     */
    void sendChatState() {
        Intent sendIntent = ActivityNavigator.createIntent("xmpp_state", Integer.valueOf(207));
        sendIntent.putExtra("uid", chatUser.getUid().longValue());
        sendIntent.setAction(MessageActivity.class.getName());
        sendBroadcast(sendIntent);
    }

    /**
     * Reads the partner from the "user" serializable extra, so the intent must carry extras. A
     * missing user gives chatId 0, which never triggers the redirect, and a null faceverify skips
     * the check. When faceverify is 0 and the partner uid is above 20000, it opens MainActivity
     * with the tab, me, page, dialog arguments and finishes.
     */
    private void loadChatUser() {
        chatUser = (User) getIntent().getExtras().getSerializable("user");
        long chatId = chatUser != null ? chatUser.getUid() : 0;
        app2 = (MyApplication) getApplication();
        Short faceverify = app2.getCurrentUser().getFaceverify();
        if (faceverify != null && faceverify == 0 && chatId > 20000) {
            ActivityNavigator.start(this, MainActivity.class.getName(), new String[]{"tab", "me", "page", "dialog"});
            finish();
        }
    }

    /**
     * Loads the partner from the new intent but puts the old one back first, so chatUser changes
     * only when both are present and their uids differ. On a switch, playback stops, the adapter
     * is dropped and the cursor is reset, so refreshChat builds a fresh first page for the new
     * partner. The state broadcast is sent in every case.
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // The redirect check runs against the new intent's user, after setIntent replaces it.
        setIntent(newIntent);
        User previousUser = chatUser;
        loadChatUser();
        User chatUser2 = chatUser;
        chatUser = previousUser;
        if (chatUser2 != null && chatUser != null) {
            if (!chatUser2.getUid().equals(chatUser.getUid())) {
                chatUser = chatUser2;
                messageAdapter.stopPlayback();
                messageAdapter = null;
                oldestMsgId = Long.MAX_VALUE;
                refreshChat();
            }
        }

        sendChatState();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    /**
     * Dismisses the earpiece notice so it does not stay up while paused; the proximity listener is
     * handled separately by registerProximity and unregisterProximity.
     */
    @Override
    public void onPause() {
        if (earpieceSwitch != null) {
            earpieceSwitch.dismiss();
        }
        MobclickAgent.onPause(this);
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Teardown stops at the first failing step, which is logged. Removal from the activity
        // stack and super.onDestroy always run.
        try {
            // Sends state 208, the closing counterpart of sendChatState's 207, to MessageActivity.
            Intent sendIntent = ActivityNavigator.createIntent("xmpp_state", Integer.valueOf(208));
            sendIntent.setAction(MessageActivity.class.getName());
            sendBroadcast(sendIntent);
            if (messageAdapter != null) {
                messageAdapter.stopPlayback();
            }
            if (locationClient != null) {
                locationClient.stop();
            }
            // Both were registered in initChat; Android throws if either was not registered, and
            // the throw skips whatever comes after it.
            unregisterReceiver(messageReceiver);
            unbindService(serviceConnection);
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActivityStack.getInstance().removeActivity(this);
            super.onDestroy();
        }
    }

    /**
     * Starts proximity updates at normal rate into onSensorChanged; unregisterProximity undoes it.
     */
    public void registerProximity() {
        if (sensorManager != null) {
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Dismisses the earpiece notice, stops sensor updates and restores speaker output, so playback
     * afterwards goes through the speaker until the sensor is registered again.
     */
    public void unregisterProximity() {
        if (sensorManager != null) {
            if (earpieceSwitch != null) {
                earpieceSwitch.dismiss();
            }
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (audioManager != null) {
            setSpeakerMode(true);
        }
    }

    /**
     * The timer gets a 60000 ms total with TICK_MS ticks. The prefs name is built from the current
     * user's uid, so app2 must already be set. initViews must run before initFaceNav, refreshChat
     * and initExtMenu, which use the views it looks up. The receiver listens for broadcasts whose
     * action is MainActivity's class name, and binding PaopaoService with BIND_AUTO_CREATE hands
     * the binder to serviceConnection.
     */
    void initChat() {
        countDownTimer = new VoiceCountDownTimer(60000, TICK_MS);
        appContext = this;
        activity = this;
        chatCache = new PrefsHelper(this, "chatuser" +
                app2.getCurrentUser().getUid().toString());

        initViews();
        initFaceNav();
        refreshChat();
        initExtMenu();
        IntentFilter filter = new IntentFilter(MainActivity.class.getName());
        registerReceiver(messageReceiver, filter);
        bindService(new Intent(this, PaopaoService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Returns true at once for partner uids below 20000. Otherwise it needs the partner's gender
     * to be 1, a stored conversation between the two uids, or a friendship in the secondary DAO. A
     * uid of exactly 20000, or a null uid, goes on to the second set of checks.
     */
    private boolean isChatAllowed() {
        if (chatUser.getUid() != null && chatUser.getUid().intValue() < 20000) {
            return true;
        }

        return (chatUser.getGender() != null &&
                (chatUser.getGender().intValue() == Integer.valueOf("1").intValue())) ||
                (app2.getContentDao().hasConversation(app2.getCurrentUser().getUid(),
                        chatUser.getUid())) || app2.getSecondaryDao().isFriend(app2.getCurrentUser().getUid(), chatUser.getUid());
    }

    /**
     * At VIP 1 only an exact match passes. Otherwise it passes when the user's level is at most
     * one below the required one. Example: myVip 2 with vipLevel 3 gives -1 and passes; vipLevel 4
     * gives -2 and fails; myVip 1 with vipLevel 1 passes, but with vipLevel 0 it fails.
     */
    final boolean meetsVipLevel(int vipLevel) {
        int myVip = app2.getCurrentUser().getVip();
        if (myVip == 1) {
            return myVip == vipLevel;
        }
        return (myVip - vipLevel < -1) ? false : true;
    }


    /**
     * Sends a stored message to MainActivity with xmpp_state 4, limited to this app's package by
     * setPackage.
     */
    void broadcastMessage(Message2 message) {
        Intent intent = new Intent(MainActivity.class.getName());
        intent.putExtra("xmpp_state", 4);
        Bundle data = new Bundle();
        data.putSerializable("message", message);
        intent.putExtras(data);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Reports a read count to MainActivity with xmpp_state 3; refreshChat sends the unread count
     * first and then 0.
     */
    void notifyReadCount(int readed) {
        Intent intent = new Intent(MainActivity.class.getName());
        intent.putExtra("xmpp_state", 3);
        intent.putExtra("readed", readed);
        sendBroadcast(intent);
    }

    /**
     * Each event first resets output to the speaker, then checks whether the reading counts as
     * near. Near means at least 0, below proximityThreshold and below the sensor's maximum range.
     * Example with a maximum of 5: a reading of 0 is near and switches to the earpiece, while 5 is
     * far and stays on the speaker. Readings from any other sensor type leave the speaker on.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        float range = event.values[0];
        Log.i("tag", "max:" + proximitySensor.getMaximumRange());
        Log.i("tag", "range:" + String.valueOf(range));
        setSpeakerMode(true);
        boolean near = range >= 0.0 &&
                range < proximityThreshold &&
                range < proximitySensor.getMaximumRange();
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            if (near) {
                setSpeakerMode(false);
                if (earpieceSwitch != null) {
                    earpieceSwitch.show();
                }
            } else {
                setSpeakerMode(true);
                if (earpieceSwitch != null) {
                    earpieceSwitch.dismiss();
                }
            }
        }
    }

    /**
     * Speaker mode sets MODE_NORMAL and turns the speakerphone on. Earpiece mode turns the
     * speakerphone off, routes to the earpiece, points the volume keys at the voice-call stream,
     * sets MODE_IN_CALL and sends message 100 to the adapter's callbackHandler when an adapter
     * exists.
     */
    private void setSpeakerMode(boolean isOut) {

        if (isOut) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setRouting(AudioManager.MODE_NORMAL,
                    AudioManager.ROUTE_EARPIECE,
                    AudioManager.ROUTE_ALL);
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            if (messageAdapter != null) {
                messageAdapter.callbackHandler.sendEmptyMessage(100);
            }
        }
    }

    /**
     * Picks a factory method by case-insensitive type, and any other type, including "text", falls
     * back to a text message. Sender fields come from the current user and the receiver is the
     * chat partner. Only the sound branch reads duration, so it must be non-null there. Receipt
     * reads receiptId, agree and disagree read agreeId, and gift reads gift.
     */
    private ImMessage buildMessage(String content,
                                   String type,
                                   GiftInfo gift,
                                   Long receiptId,
                                   Long agreeId,
                                   Short duration,
                                   String location,
                                   String ext) {
        long selfId = app2.getCurrentUser().getUid();
        long receiverId = chatUser.getUid();
        Short selfGender = app2.getCurrentUser().getGender().shortValue();
        String nick = app2.getCurrentUser().getNick();
        String pic = app2.getCurrentUser().getPhoto();
        if ("image".equalsIgnoreCase(type)
                && sendOriginal) {
            return MessageFactory.createOriginalImageMessage(selfId,
                    receiverId, selfGender.shortValue(),
                    nick, pic, content,
                    location, ext, 1);
        } else if ("image".equalsIgnoreCase(type)
                && !sendOriginal) {
            return MessageFactory.createImageMessage(selfId,
                    receiverId, selfGender.shortValue(),
                    nick, pic, content,
                    location, ext);
        } else if ("sound".equalsIgnoreCase(type)) {
            return MessageFactory.createSoundMessage(selfId,
                    receiverId, selfGender.shortValue(),
                    nick, pic, content,
                    location, ext, duration.shortValue());
        } else if ("gift".equalsIgnoreCase(type)) {
            return MessageFactory.createGiftMessage(selfId,
                    receiverId, selfGender.shortValue(),
                    nick, pic, content,
                    location, ext, gift);
        } else if ("receipt".equalsIgnoreCase(type)) {
            return MessageFactory.createReceiptMessage(selfId,
                    receiverId, selfGender.shortValue(),
                    nick, pic, content, receiptId);
        } else if ("agree".equalsIgnoreCase(type)) {
            return MessageFactory.createAgreeMessage(selfId,
                    receiverId, selfGender.shortValue(),
                    nick, pic, content, agreeId);
        } else if ("disagree".equalsIgnoreCase(type)) {
            return MessageFactory.createDisagreeMessage(selfId,
                    receiverId, selfGender.shortValue(),
                    nick, pic, content, agreeId);
        } else if ("location".equalsIgnoreCase(type)) {
            return MessageFactory.createLocationMessage(selfId,
                    receiverId, selfGender.shortValue(),
                    nick, pic, content,
                    location, ext);
        } else {
            return MessageFactory.createTextMessage(selfId,
                    receiverId, selfGender.shortValue(),
                    nick, pic, content,
                    location, ext);
        }
    }


    /**
     * Sends a message of the given type with no extra fields; it is stored locally and shown in
     * the list.
     */
    void sendTypedMessage(String content, String type) {
        dispatchMessage(buildMessage(content, type, null, null, null, null, null, null), true);
    }

    /**
     * The content is the recording's file path and the duration is in whole seconds.
     */
    private void sendVoiceMessage(String fileName, String type, short duration) {
        dispatchMessage(buildMessage(fileName, type, null, null, null, duration, null, null), true);
    }

    // not shown in the message list
    void sendGiftReceipt(String content, String type, Long readTime) {
        // readTime is passed in buildMessage's agreeId slot, which only the agree and disagree
        // types read. Passing false skips the local record, the list entry and the broadcast.
        dispatchMessage(buildMessage(content, type, null, null, readTime, null, null, null), false);
    }

    /**
     * The gift object is only read when type is "gift". Unlike the other overload, this one stores
     * and shows the message.
     */
    void sendGiftReceipt(String fileName, String type, GiftInfo gift) {
        dispatchMessage(buildMessage(fileName, type, gift, null, null, null, null, null), true);
    }

    /**
     * The address goes into buildMessage's location argument and the coordinates into ext.
     */
    void sendLocationMessage(String content, String type,
                                     String address, String coordinates) {
        dispatchMessage(buildMessage(content, type, null, null, null,
                null, address, coordinates), true);
    }

    /**
     * Does nothing when the message's getSecret is empty. With isApim set, it builds a record with
     * state 1 and stores it to get its id. It then adds the record to the adapter and broadcasts
     * it. Any exception is only logged, and the input is cleared and the list scrolled in every
     * case.
     */
    private void dispatchMessage(ImMessage message, boolean isApim) {
        if (message.getSecret().length() > 0) {
            sendOriginal = false;
            recordPopup.setVisibility(View.GONE);
            long messageId = 0L;
            try {
                if (isApim) {
                    Message2 tMsg = MessageFactory.toRecord(message, Short.valueOf((short) 1));
                    // The stored record carries the partner's gender, nick and photo. It is
                    // flagged visible only when its content matches the app's keyword pattern.
                    tMsg.setType(Short.valueOf(chatUser.getGender().shortValue()));
                    tMsg.setSenderName(chatUser.getNick());
                    tMsg.setAvatar(chatUser.getPhoto());
                    String selfPattern = app2.getKeywordPattern();
                    if (tMsg.getContent().matches(selfPattern)) {
                        tMsg.setVisible(Short.valueOf((short) 1));
                    }
                    messageId = app2.getContentDao().insertMessage(tMsg);
                    tMsg.setId(messageId);
                    messageAdapter.addMessage(tMsg);
                    broadcastMessage(tMsg);
                }
                // For image and sound, messageId stays 0 when isApim is false, so the handler then
                // receives mid 0 together with the message.
                if ("image".equalsIgnoreCase(message.getNonce()) ||
                        "sound".equalsIgnoreCase(message.getNonce())) {
                    Message msg = new Message();
                    Bundle data = ActivityNavigator.createBundle("data", message);
                    data.putLong("mid", messageId);
                    msg.setData(data);
                    sendHandler.sendMessage(msg);
                } else {
                    messageSender.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            inputEdit.setText("");
            messageAdapter.scrollToBottom();
        }
    }

    /**
     * Must run after setContentView. Besides finding views, it attaches every listener: this
     * activity handles the toggle, send and back clicks, and the input box and record button get
     * their own touch, text and key listeners.
     */
    public void initViews() {
        countdownText = (TextView) findViewById(com.solvomex.network.R.id.chat_cutdownsoundtime);
        titleText = (TextView) findViewById(com.solvomex.network.R.id.usertop_titile_tv_title);

        moreButton = (ImageButton) findViewById(com.solvomex.network.R.id.usertop_titile_bt_right);
        reportButton = (Button) findViewById(com.solvomex.network.R.id.btn_chat_jubao_fu_btnid);
        moreButton.setOnClickListener(new ChatPrimaryClickListener(this));
        reportButton.setOnClickListener(new ChatSecondaryClickListener(this));
        emojiToggle = (CheckBox) findViewById(com.solvomex.network.R.id.chatting_biaoqing_btn);
        emojiToggle.setOnClickListener(this);
        keyboardToggle = (CheckBox) findViewById(com.solvomex.network.R.id.chatting_keyboard_btn);
        keyboardToggle.setOnClickListener(this);
        extGrid = (GridView) findViewById(com.solvomex.network.R.id.gv_ext_grid);
        facePanel = (RelativeLayout) findViewById(com.solvomex.network.R.id.relay_id_resize_face);
        extPanel = (RelativeLayout) findViewById(com.solvomex.network.R.id.ll_grid_chat_ext);
        sendButton = (Button) findViewById(com.solvomex.network.R.id.btn_chat_face_send_txt_top);
        sendButton.setOnClickListener(this);
        messageList = (MsgListView) findViewById(com.solvomex.network.R.id.listview_chat);
        messageList.setOnTouchListener(new ChatPanelTouchListener(this));
        // Pull-to-refresh stays off here, but onRefresh is still registered so that a later enable
        // loads older pages.
        messageList.setRefreshEnabled(false);
        messageList.setOnRefreshListener(this);
        View head = LayoutInflater.from(this).inflate(com.solvomex.network.R.layout.chat_list_head, null);
        messageList.addHeaderView(head);
        facePager = (ViewPager) findViewById(com.solvomex.network.R.id.vp_chat_face_viewpager);
        pageIndicator = (LinearLayout) findViewById(com.solvomex.network.R.id.page_select);
        faceNavGrid = (GridView) findViewById(com.solvomex.network.R.id.lv_chat_face_nav);
        extToggle = (CheckBox) findViewById(com.solvomex.network.R.id.btn_chat_ext);
        recordButton = (TextView) findViewById(com.solvomex.network.R.id.btn_rcd);
        extToggle.setOnClickListener(this);
        backButton = (Button) findViewById(com.solvomex.network.R.id.usertop_titile_bt_left);
        backButton.setOnClickListener(this);
        volumeIcon = (ImageView) findViewById(com.solvomex.network.R.id.volume);
        recordPopup = (View) findViewById(com.solvomex.network.R.id.rcChat_popup);
        cancelIcon = (ImageView) findViewById(com.solvomex.network.R.id.imageView1_cancle);
        cancelWaitPanel = (RelativeLayout) findViewById(com.solvomex.network.R.id.relay_voice_rcd_wait_cancle);
        recordingPanel = (RelativeLayout) findViewById(com.solvomex.network.R.id.relay_voice_rcd_talking);
        cancelHint = (LinearLayout) findViewById(com.solvomex.network.R.id.lilay_voice_redingor_cancle);
        loadingHint = (LinearLayout) findViewById(com.solvomex.network.R.id.voice_rcd_hint_loading);
        tooShortHint = (LinearLayout) findViewById(com.solvomex.network.R.id.voice_rcd_hint_tooshort);
        // Uses the shared AudioRecorder instance; startRecording and stopRecording act on it.
        voiceRecorder = AudioRecorder.getInstance();
        inputEdit = (EditText) findViewById(com.solvomex.network.R.id.et_sendmessage);
        inputEdit.requestFocus();

        inputEdit.setOnTouchListener(new ChatTouchListener(this));

        inputEdit.addTextChangedListener(new ChatInputWatcher(this));
        inputEdit.setOnKeyListener(new ChatSendKeyListener(this));

        recordButton.setOnTouchListener(new ChatTouchListener2(this));
    }


    /**
     * Builds a fresh drop-down under the more button on each call, twice that button's width, with
     * a profile label built from the partner's gender string. Its four buttons lead to profile,
     * blacklist, report and clear actions.
     */
    final void showMoreMenu() {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout menu = (LinearLayout) inflater.inflate(com.solvomex.network.R.layout.popupchatdialogright, null);
        Button profile = (Button) menu.findViewById(com.solvomex.network.R.id.btn_popupchat_ziliao);

        String tip = String.format(getResources().getString(com.solvomex.network.R.string.chat_right_btn_user_info), chatUser.getGenderTaStr());
        profile.setText(tip);
        Button blacklist = (Button) menu.findViewById(com.solvomex.network.R.id.btn_popupchat_lahei);
        Button report = (Button) menu.findViewById(com.solvomex.network.R.id.btn_popupchat_jubao);
        Button clear = (Button) menu.findViewById(com.solvomex.network.R.id.btn_popupchat_qingkong);
        popupMenu = new PopupWindow(this);
        // A background drawable lets the outside-touchable, focusable popup close when tapped
        // outside.
        popupMenu.setBackgroundDrawable(new BitmapDrawable());
        int moreWidth = moreButton.getWidth();
        popupMenu.setWidth(moreWidth + moreWidth);
        popupMenu.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupMenu.setOutsideTouchable(true);
        popupMenu.setFocusable(true);
        popupMenu.setAnimationStyle(com.solvomex.network.R.style.PopupAnimation);
        popupMenu.setContentView(menu);
        popupMenu.showAsDropDown(moreButton);
        profile.setOnClickListener(new ChatUserInfoClickListener(this));
        blacklist.setOnClickListener(new ChatPopupFirstActionListener(this));
        report.setOnClickListener(new ChatPopupSecondActionListener(this));
        clear.setOnClickListener(new ChatPopupThirdActionListener(this));
    }

    /**
     * The dialog cannot be cancelled by back or by an outside tap, so only its yes and no buttons
     * close it; the confirm listener receives the dialog so it can dismiss it.
     */
    final void showBlacklistDialog() {
        final Dialog dialog = new Dialog(this, com.solvomex.network.R.style.mask_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this)
                .inflate(com.solvomex.network.R.layout.me_setting_clear_info_dialog, null);

        TextView message = (TextView) view.findViewById(com.solvomex.network.R.id.tv_dialog_message_txt);
        message.setText("你确定要将" + chatUser.getGenderTaStr() + "拉进黑名单么?");
        Button no = (Button) view.findViewById(com.solvomex.network.R.id.me_setting_clear_info_dialog_no);
        Button yes = (Button) view.findViewById(com.solvomex.network.R.id.me_setting_clear_info_dialog_yes);
        no.setOnClickListener(new ChatDialogDismissListener(this, dialog));
        yes.setOnClickListener(new ChatDialogConfirmListener(this, dialog));

        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        dialog.setFeatureDrawableAlpha(0, 0);
        dialog.show();
    }

    /**
     * Two-button confirmation; both listeners receive the dialog so that each can close it.
     */
    final void showReportDialog() {
        GenericDialog dialog = new GenericDialog(this);
        dialog.setTitle("举报用户");
        dialog.setMessage("您确定要举报该用户吗?");
        dialog.setButton1("取消", new ChatAlertDismissListener(this, dialog));
        dialog.setButton2("确认", new ChatAlertReportListener(this, dialog));
        dialog.show();
    }

    /**
     * Uses one column per expression group, so all group tabs sit in a single row, and then shows
     * group 0.
     */
    private void initFaceNav() {
        List<ExpressionGroup> navGroup = ExpressionManager.expressions;
        faceNavGrid.setNumColumns(navGroup.size());
        faceNavAdapter = new FaceNavAdapter(this, navGroup);
        faceNavGrid.setAdapter(faceNavAdapter);
        faceNavGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        faceNavGrid.setOnItemClickListener(new ChatListItemClickListener(this));
        selectFaceCategory(0);
    }

    /**
     * Rebuilds the pager and the page dots only when the group actually changes. Each page holds
     * row times padding items, and group 0 keeps one slot free for a delete key.
     */
    final void selectFaceCategory(int category) {
        if (faceCategory != category) {
            faceCategory = category;
            pageIndicator.removeAllViews();
            currentFaceGroup = ExpressionManager.expressions.get(category);

            LayoutInflater inflater = LayoutInflater.from(this);
            List<EmojiItem> pageList = currentFaceGroup.items;
            int total = pageList.size();
            // the first group keeps one slot per page for the delete key
            int pageCount = faceCategory == 0 ? currentFaceGroup.row * currentFaceGroup.padding - 1 :
                    currentFaceGroup.row * currentFaceGroup.padding;

            // Rounds up to whole pages. Example: row 7, padding 3, group 0 gives 20 items per
            // page; 45 items give 45 % 20 = 5, so 2 + 1 = 3 pages, and the last page holds items
            // 40 to 44 plus the delete key. An empty group gives 0 pages.
            pageCount = (total % pageCount) == 0 ? (total / pageCount) : (total / pageCount + 1);

            facePages = new ArrayList<GridView>();

            for (int i = 0; i < pageCount; i++) {
                GridView gridView = (GridView) inflater.inflate(com.solvomex.network.R.layout.chat_face_grid1, null);
                gridView.setNumColumns(currentFaceGroup.row);
                int rowNum = faceCategory == 0 ?
                        currentFaceGroup.row * currentFaceGroup.padding - 1 :
                        currentFaceGroup.row * currentFaceGroup.padding;
                int removeNum = i * rowNum;
                int toIndex = rowNum * (i + 1) > total ? total : rowNum * (i + 1);
                // Skips a page whose slice would start or end past the item list.
                if (removeNum > total || toIndex > total)
                    continue;
                List<EmojiItem> list = new ArrayList<EmojiItem>(pageList.subList(removeNum, toIndex));
                if (faceCategory == 0) {
                    // The delete entry has empty text and the delete drawable, and it is appended
                    // after each page's items in group 0.
                    EmojiItem deleteBitmap = new EmojiItem("", com.solvomex.network.R.drawable.talk_expression_deletechoice);
                    list.add(deleteBitmap);
                }
                gridView.setAdapter(new FaceGridAdapter(appContext, list, gridView, currentFaceGroup));

                gridView.setOnItemClickListener(new ChatEmojiGridClickListener(this));

                facePages.add(gridView);

                ImageView pointIcon = new ImageView(this);
                if (i == 0) {
                    pointIcon.setImageResource(com.solvomex.network.R.drawable.page_focused_yellow);
                } else {
                    pointIcon.setImageResource(com.solvomex.network.R.drawable.page_unfocused);
                }
                pointIcon.setPadding(10, 10, 10, 10);
                pageIndicator.addView(pointIcon);
            }

            ChatPagerAdapter pagerAdapter = new ChatPagerAdapter(this);
            // Keeps every page alive, so swiping never rebuilds the grids.
            facePager.setOffscreenPageLimit(pageCount);
            facePager.setAdapter(pagerAdapter);
            facePager.setOnPageChangeListener(new PageChangeListener());
        }
    }

    /**
     * Marks the dot at idx as focused and all the others as unfocused; an index past the last dot
     * leaves every dot unfocused.
     */
    private void highlightPage(int idx) {
        int total = pageIndicator.getChildCount();
        for (int i = 0; i < total; i++) {
            ImageView tmp = (ImageView) pageIndicator.getChildAt(i);
            if (i == idx)
                tmp.setImageResource(com.solvomex.network.R.drawable.page_focused_yellow);
            else
                tmp.setImageResource(com.solvomex.network.R.drawable.page_unfocused);
        }
    }

    /**
     * Loads the next older page; each call starts a new task that reads from oldestMsgId.
     */
    public void loadHistory() {
        new HistoryLoadTask().execute();
    }

    /**
     * Reports the unread count before marking the chat read, because marking it read resets the
     * count; then 0 is sent.
     */
    public void refreshChat() {
        titleText.setText(chatUser.getNick());
        loadHistory();
        notifyReadCount(app2.getContentDao().countUnread(chatUser.getUid()));
        app2.getContentDao().markChatRead(chatUser.getUid());
        notifyReadCount(0);
    }

    /**
     * Returns the smallest id in the list, or param when no id is smaller. Example: ids 15, 12, 18
     * with param Long.MAX_VALUE give 12; an empty list returns param.
     */
    long minMessageId(List<Message2> list, long param) {
        long ret = param;
        for (Message2 message : list) {
            if (message.getId() < ret) {
                ret = message.getId();
            }
        }
        return ret;
    }

    /**
     * Menu item order must match the position cases in ExtMenuClickListener: album 0, camera 1,
     * invitation 2, location 3. The invitation label uses the partner's gender string.
     */
    public void initExtMenu() {
        ArrayList<HashMap<String, Object>> extData = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> extItem1 = new HashMap<String, Object>();
        extItem1.put("ItemImage", com.solvomex.network.R.drawable.chatting_more_pic_selector);
        extItem1.put("ItemText", "相册");
        extData.add(extItem1);
        HashMap<String, Object> extItem2 = new HashMap<String, Object>();
        extItem2.put("ItemImage", com.solvomex.network.R.drawable.chatting_more_camera_selector);
        extItem2.put("ItemText", "拍照");
        extData.add(extItem2);
        HashMap<String, Object> extItem3 = new HashMap<String, Object>();
        extItem3.put("ItemImage", com.solvomex.network.R.drawable.chatting_more_delete_message_selector);
        extItem3.put("ItemText", "约" + chatUser.getGenderTaStr());
        extData.add(extItem3);
        HashMap<String, Object> extItem4 = new HashMap<String, Object>();
        extItem4.put("ItemImage", com.solvomex.network.R.drawable.chatting_more_gift_selector);
        extItem4.put("ItemText", "位置");
        extData.add(extItem4);

        SimpleAdapter adapter = new SimpleAdapter(this, extData,
                com.solvomex.network.R.layout.chat_ext_grid_item, new String[]{"ItemImage", "ItemText"},
                new int[]{com.solvomex.network.R.id.iv_chat_ext_grid_item, com.solvomex.network.R.id.tv_chat_ext_grid_item});
        extGrid.setAdapter(adapter);
        extGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

        extGrid.setOnItemClickListener(new ExtMenuClickListener());
    }


    /**
     * Album and camera both need mounted external storage. For partner uids above 20000 they also
     * need RelationCache to report the current user as that partner's fan. Each opens the photo
     * chooser with its own request code, which onActivityResult handles.
     */
    class ExtMenuClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    if (!Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        ToastUtil.makeToast(ChatActivity.this, "没有SDCard,无法进行操作", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (chatUser.getUid() > 20000 && !RelationCache.getInstance(ChatActivity.this)
                            .isFan(app2.getCurrentUser().getUid(), chatUser.getUid())) {
                        ToastUtil.makeToast(ChatActivity.this, "被Ta关注才能发图片哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendOriginal = false;
                    ActivityNavigator.startForResult(activity, PhotoChooserActivity.class, 1010, "data", 1010);
                    break;
                case 1:
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        ToastUtil.makeToast(ChatActivity.this, "没有SDCard,无法进行操作", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (chatUser.getUid() > 20000 && !RelationCache.getInstance(ChatActivity.this)
                            .isFan(app2.getCurrentUser().getUid(), chatUser.getUid())) {
                        ToastUtil.makeToast(ChatActivity.this, "被Ta关注才能发图片哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendOriginal = false;
                    ActivityNavigator.startForResult(activity, PhotoChooserActivity.class, 1011, "data", 1011);
                    break;
                case 2:
                    sendOriginal = false;
                    requestFollowStatus();
                    break;
                case 3:
                    sendOriginal = false;
                    requestLocation();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Returns at once without a partner. Otherwise it shows the waiting dialog and asks the API
     * for a last date for the current user; the invitation callback handles the reply.
     */
    private void requestFollowStatus() {
        if (chatUser == null)
            return;
        if (loadingDialog == null) {
            loadingDialog = new WaitingDialog(this, "");
        }
        loadingDialog.show();
        chatApi.lastDate(app2.getCurrentUser().getUid(),
                new ChatInviteResponseCallback(this));
    }

    /**
     * Clears all shown messages, reports zero unread and closes the waiting dialog if one was
     * created.
     */
    class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            messageAdapter.clearMessages();
            notifyReadCount(0);
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    /**
     * The first call starts the location client and registers the listener, so startLocation must
     * leave locationClient non-null. Later calls only request a new fix.
     */
    private void requestLocation() {
        if (loadingDialog == null) {
            loadingDialog = new WaitingDialog(this, "位置获取中...");
        }
        loadingDialog.show();
        if (locationClient == null) {
            startLocation();
            locationClient.registerLocationListener(locationListener);
        } else {
            locationClient.requestLocation();
        }
    }

    /**
     * Only handles RESULT_OK results that carry extras. Album and camera paths share one branch,
     * and 4001 handles a returned message record.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            final Bundle bundle = data.getExtras();
            if (bundle != null) {
                switch (requestCode) {
                    case 1010:
                    case 1011: {
                        String tempPath = bundle.getString("data");
                        boolean fromCamera = bundle.getBoolean("fromCamert");
                        try {
                            // A missing file shows a toast and leaves the switch without sending.
                            File tempFile = new File(tempPath);
                            if (!tempFile.exists()) {
                                ToastUtil.makeToast(this, "找不到文件或文件已损坏", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            String smallFileName = "small_" + System.currentTimeMillis() + ".jpg";
                            // Compresses to a new file named small_ plus the current millis plus
                            // .jpg at quality 80. If that throws FileNotFoundException, tempPath
                            // keeps the original path and the original is sent.
                            tempPath = PhotoFileUtils.compressBitmapToFile(this, tempPath, smallFileName, 80);
                            // Only camera shots, flagged by "fromCamert" and request 1011, have
                            // their original deleted after compression.
                            if (fromCamera && requestCode == 1011 && tempFile.exists()) {
                                tempFile.delete();
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        sendTypedMessage(tempPath, "image");
                        break;
                    }
                    case 4001: {
                        Message2 tempBean = (Message2) bundle.getSerializable("data");
                        // Only state 1 records are processed: the stored count and the list entry
                        // are updated from the returned record.
                        if (1 == tempBean.getState()) {
                            Log.i("tag", "1257:flash...返回....");
                            app2.getContentDao().updateCount(tempBean.getId(), tempBean.getCount());
                            messageAdapter.updateMessage(tempBean);
                            // Once the count reaches 0 or below at level 0, the message is marked
                            // read and deleted. A receipt is sent with the creation time as both
                            // content and receiptId, and the API is asked to delete the sender's
                            // file.
                            if (tempBean.getCount() <= 0 && tempBean.getLevel() == 0) {
                                //发送回执并删除消息
                                messageAdapter.markAsRead(tempBean);
                                app2.getContentDao().deleteMessage(tempBean.getId());
                                ImMessage receiptMsg = buildMessage(tempBean.getCreateTime().toString(), "receipt",
                                        null, tempBean.getCreateTime(), null, null, null, null);
                                messageSender.sendMessage(receiptMsg);
                                chatApi.deleteFile(tempBean.getSenderId(), tempBean.getContent(), null);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * A first back press closes an open face or extension panel, resets the toggle icons and hides
     * the keyboard; only when neither panel is shown does it finish with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        if (extPanel.isShown() || facePanel.isShown()) {
            extPanel.setVisibility(View.GONE);
            facePanel.setVisibility(View.GONE);
            keyboardToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_setmode_msg_btn);
            emojiToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_setmode_biaoqing_btn);
            extToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_type_select_btn);
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            return;
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Each mode sets all three toggle icons and shows exactly the views it needs. Text mode shows
     * the send button only when there is text, and the extension toggle otherwise. The other modes
     * hide the keyboard first.
     */
    void setInputMode(int mode) {
        inputMode = mode;

        switch (inputMode) {
            case MODE_TEXT:
                keyboardToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_setmode_msg_btn);
                emojiToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_setmode_biaoqing_btn);
                extToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_type_select_btn);
                facePanel.setVisibility(View.GONE);
                extPanel.setVisibility(View.GONE);
                recordButton.setVisibility(View.GONE);
                if (inputEdit.getText().length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                    extToggle.setVisibility(View.GONE);
                } else {
                    sendButton.setVisibility(View.GONE);
                    extToggle.setVisibility(View.VISIBLE);
                }
                inputEdit.setVisibility(View.VISIBLE);

                inputEdit.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(inputEdit, 0);
                voiceMode = false;

                break;
            case MODE_VOICE:
                hideKeyboard();
                keyboardToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_setmode_input_keys_btn);
                emojiToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_setmode_biaoqing_btn);
                extToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_type_select_btn);
                facePanel.setVisibility(View.GONE);
                extPanel.setVisibility(View.GONE);
                inputEdit.setVisibility(View.GONE);
                sendButton.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                extToggle.setVisibility(View.VISIBLE);
                voiceMode = true;
                break;
            case MODE_EMOJI:
                hideKeyboard();
                keyboardToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_setmode_msg_btn);
                emojiToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_setmode_input_keys_btn);
                extToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_type_select_btn);
                recordButton.setVisibility(View.GONE);
                extPanel.setVisibility(View.GONE);
                facePanel.setVisibility(View.VISIBLE);
                inputEdit.setVisibility(View.VISIBLE);
                inputEdit.setVisibility(View.VISIBLE);
                voiceMode = false;
                break;
            case MODE_EXT:
                hideKeyboard();
                keyboardToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_setmode_msg_btn);
                extToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_type_cancel_select_btn);
                emojiToggle.setBackgroundResource(com.solvomex.network.R.drawable.chatting_setmode_biaoqing_btn);
                facePanel.setVisibility(View.GONE);
                recordPopup.setVisibility(View.GONE);
                recordButton.setVisibility(View.GONE);
                extPanel.setVisibility(View.VISIBLE);
                inputEdit.setVisibility(View.VISIBLE);
                voiceMode = false;
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard with flag 2, HIDE_NOT_ALWAYS, then blocks the calling thread for 80 ms;
     * an interruption is only logged.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        try {
            Thread.sleep(80);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each toggle switches between its own mode and text mode. Switching to voice for a partner
     * uid above 20000 needs the current user to be that partner's fan. Send ignores empty text.
     * Back finishes with RESULT_OK, like onBackPressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.solvomex.network.R.id.chatting_keyboard_btn://语音
                if (inputMode != MODE_VOICE) {
                    if (chatUser.getUid() > 20000 && !RelationCache.getInstance(this)
                            .isFan(app2.getCurrentUser().getUid(), chatUser.getUid())) {
                        ToastUtil.makeToast(this, "被Ta关注才能发语音哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    recordButton.setText("按住说话");
                    voiceMode = true;
                    setInputMode(MODE_VOICE);
                } else {
                    voiceMode = false;
                    setInputMode(MODE_TEXT);
                }
                break;
            case com.solvomex.network.R.id.chatting_biaoqing_btn://表情
                if (inputMode != MODE_EMOJI) {
                    setInputMode(MODE_EMOJI);
                } else {
                    setInputMode(MODE_TEXT);
                }
                break;
            case com.solvomex.network.R.id.btn_chat_ext://更多
                if (inputMode != MODE_EXT) {
                    setInputMode(MODE_EXT);
                } else {
                    setInputMode(MODE_TEXT);
                }
                break;
            case com.solvomex.network.R.id.btn_chat_face_send_txt_top:
                String message = inputEdit.getText().toString();
                if (!StringUtils.isEmpty(message)) {
                    sendTypedMessage(message, "text");
                }
                break;
            case com.solvomex.network.R.id.usertop_titile_bt_left:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Window positions are only valid once layout has run. needPositionCalc is cleared only when
     * the cancel panel reports positive coordinates, so measuring repeats until then.
     */
    private void measureRecordViews() {
        recordBtnLocation = new int[2];
        recordButton.getLocationInWindow(recordBtnLocation);
        recordBtnTop = recordBtnLocation[1];
        recordBtnLeft = recordBtnLocation[0];

        cancelWaitLocation = new int[2];
        cancelWaitPanel.getLocationInWindow(cancelWaitLocation);
        cancelWaitTop = cancelWaitLocation[1];
        cancelWaitLeft = cancelWaitLocation[0];

        cancelLocation = new int[2];
        cancelHint.getLocationInWindow(cancelLocation);
        cancelTop = cancelLocation[1];
        cancelLeft = cancelLocation[0];

        if ((cancelWaitTop > 0) && (cancelWaitLeft > 0)) {
            needPositionCalc = false;
        }
    }

    /**
     * The activity's onTouchEvent receives only touches that no view consumed. A press is only
     * accepted inside the record button's measured bounds, and each event is passed on to super at
     * the end.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        if (voiceMode) {
            if (needPositionCalc) {
                measureRecordViews();
            }
            if ((event.getAction() == MotionEvent.ACTION_DOWN) && (recordState == 1)) {
                if (!Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    ToastUtil.makeToast(this, "没有SDCard", Toast.LENGTH_SHORT).show();
                    return result;
                }
                measureRecordViews();
                // Example: a button at top 800 and left 100, 300 wide and 80 tall, accepts a press
                // at (250, 840) but ignores one at (250, 900).
                if (!((event.getY() > recordBtnTop) && (event.getX() > recordBtnLeft)
                        && (event.getX() < recordBtnLeft + recordButton.getWidth())
                        && (event.getY() < recordBtnTop + recordButton.getHeight()))) {
                    return result;
                }
                countdownText.setVisibility(View.GONE);
                // Each press restarts the timer and sets its remaining time to the full 60000 ms.
                countDownTimer.start();
                countDownTimer.setMillisRemaining(60000);
                recordStartTime = System.currentTimeMillis();
                recordButton.setBackgroundResource(com.solvomex.network.R.drawable.shape_whitegray_conner_btn_viewline);
                recordButton.setText("松开结束");
                recordPopup.setVisibility(View.VISIBLE);
                loadingHint.setVisibility(View.VISIBLE);
                cancelHint.setVisibility(View.GONE);
                tooShortHint.setVisibility(View.GONE);
                // Runs a runnable built with this activity 300 ms after the press.
                mainHandler.postDelayed(new ChatShowEmptyRunnable(this), 300);

                cancelWaitPanel.setVisibility(View.GONE);
                // The file is named from the press time in the message directory and created
                // before the recorder writes to it.
                voicePath = DictionaryConfig.messageFileDir + recordStartTime + ".amr";
                FileHelper.createFile(voicePath);
                startRecording(voicePath);
                recordState = 2;

            } else if ((event.getAction() == MotionEvent.ACTION_UP) && (recordState == 2)) {
                recordButton.setBackgroundResource(com.solvomex.network.R.drawable.shape_white_conner_btn_viewline);
                recordButton.setText("按住说话");
                countdownText.setVisibility(View.GONE);
                countDownTimer.cancel();
                recordTimeout = false;
                // A release inside the cancel panel stops the recording and deletes its file
                // without sending.
                if (((event.getY() >= cancelWaitTop) && (event.getY() <= cancelWaitTop + cancelWaitPanel.getHeight()))
                        && (event.getX() >= cancelWaitLeft)
                        && (event.getX() <= cancelWaitLeft + cancelWaitPanel.getWidth())) {
                    recordPopup.setVisibility(View.GONE);
                    cancelWaitPanel.setVisibility(View.GONE);
                    stopRecording();
                    recordState = 1;
                    File file = new File(voicePath);
                    if (file.exists()) {
                        file.delete();
                    }
                } else {
                    recordEndTime = System.currentTimeMillis();
                    cancelHint.setVisibility(View.GONE);
                    stopRecording();
                    recordState = 1;
                    // Duration is whole seconds, rounded down: 1900 ms gives 1 and is sent, while
                    // 800 ms gives 0, shows the too-short hint and schedules a reset runnable
                    // after 500 ms.
                    int recordTime = (int) ((recordEndTime - recordStartTime) / 1000);
                    if (recordTime < 1) {
                        recordTooShort = true;
                        loadingHint.setVisibility(View.GONE);
                        cancelHint.setVisibility(View.GONE);
                        tooShortHint.setVisibility(View.VISIBLE);
                        mainHandler.postDelayed(new ChatResetViewsRunnable(this), 500);
                        return result;
                    }
                    sendVoiceMessage(voicePath, "sound", (short) recordTime);
                }
            }
            // Once the 60 s timer has finished, the next touch event other than a release stops
            // the recording and sends it with a fixed 60 s duration.
            if (recordTimeout) {
                countdownText.setVisibility(View.GONE);
                recordTimeout = false;
                recordButton.setBackgroundResource(com.solvomex.network.R.drawable.shape_white_conner_btn_viewline);
                recordButton.setText("按住说话");
                stopRecording();
                recordState = 1;
                sendVoiceMessage(voicePath, "sound", (short) 60);
                return result;
            }

            // A touch inside the cancel hint's area swaps the recording panel for the cancel
            // panel, and it plays the cancel icon animations when the touch also lies on the
            // cancel panel. A touch elsewhere shows the recording panel again.
            if ((event.getY() <= cancelTop + cancelHint.getHeight())
                    && (event.getY() >= cancelTop)
                    && (event.getX() <= cancelLeft + cancelHint.getWidth())
                    && event.getX() >= cancelLeft) {
                Animation zoomIn = AnimationUtils.loadAnimation(this, com.solvomex.network.R.anim.cancel_rc);

                Animation zoomOut = AnimationUtils.loadAnimation(this, com.solvomex.network.R.anim.cancel_rc2);

                cancelHint.setVisibility(View.VISIBLE);
                recordingPanel.setVisibility(View.GONE);
                cancelWaitPanel.setVisibility(View.VISIBLE);

                if (((event.getY() >= cancelWaitTop) && (event.getY() <= cancelWaitTop
                        + cancelWaitPanel.getHeight()))
                        && (event.getX() >= cancelWaitLeft)
                        && (event.getX() <= cancelWaitLeft + cancelWaitPanel.getWidth())) {
                    cancelIcon.startAnimation(zoomIn);
                    cancelIcon.startAnimation(zoomOut);
                }

            } else {
                cancelHint.setVisibility(View.VISIBLE);
                loadingHint.setVisibility(View.GONE);
                cancelWaitPanel.setVisibility(View.GONE);
                recordingPanel.setVisibility(View.VISIBLE);
            }
        }

        result = super.onTouchEvent(event);

        return result;
    }

    /**
     * The first amplitude poll runs 300 ms after the recorder starts.
     */
    private void startRecording(String fileName) {
        voiceRecorder.startRecording(fileName);
        mainHandler.postDelayed(amplitudePoller, 300);
    }

    /**
     * Callbacks are removed before the recorder stops, so no poll fires against a stopped
     * recorder; the volume icon goes back to its lowest image.
     */
    final void stopRecording() {
        mainHandler.removeCallbacks(stopRecordRunnable);
        mainHandler.removeCallbacks(amplitudePoller);
        voiceRecorder.stopRecording();
        volumeIcon.setImageResource(com.solvomex.network.R.drawable.amp1);
    }

    /**
     * The amplitude is truncated to an int. 0 shows amp1, 1 shows amp2, 2 to 4 show amp3, and 5 or
     * more show amp4. Example: 3.9 becomes 3 and shows amp3. A value of -1.2 becomes -1, falls to
     * the default and shows amp4, while -0.5 becomes 0 and shows amp1.
     */
    void updateVolumeIcon(double amplitude) {
        switch ((int) amplitude) {
            case 0:
                volumeIcon.setImageResource(com.solvomex.network.R.drawable.amp1);
                break;
            case 1:
                volumeIcon.setImageResource(com.solvomex.network.R.drawable.amp2);
                break;
            case 2:
            case 3:
            case 4:
                volumeIcon.setImageResource(com.solvomex.network.R.drawable.amp3);
                break;
            case 5:
            case 6:
            case 7:
                volumeIcon.setImageResource(com.solvomex.network.R.drawable.amp4);
                break;
            default:
                volumeIcon.setImageResource(com.solvomex.network.R.drawable.amp4);
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int arg1) {

    }

    final void showClearDialog() {
        GenericDialog dialog = new GenericDialog(this);
        dialog.setTitle("请确认");
        dialog.setMessage("确定清空聊天记录？");
        dialog.setButton1("取消", new ChatAlertCancelListener(this, dialog));
        dialog.setButton2("确认", new ChatAlertConfirmListener(this, dialog));
        dialog.show();
    }

    /**
     * Limits a recording to the total it was built with, 60000 ms in initChat.
     */
    class VoiceCountDownTimer extends CountDownTimer {
        public VoiceCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished, int percentComplete) {
            // Integer division rounds down: 9500 ms left shows 9. The countdown text only appears
            // once fewer than 10 seconds remain.
            long secondsLeft = millisUntilFinished / 1000;

            if (secondsLeft < 10) {
                countdownText.setVisibility(View.VISIBLE);
                countdownText.setText(String.format(getResources().getString(com.solvomex.network.R.string.chatting_sound_time_countdown), secondsLeft));
            }
        }

        @Override
        public void onFinish() {
            // Only the flag is set here; the recording itself stops on the next non-release touch
            // in onTouchEvent.
            recordTimeout = true;
            countDownTimer.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Ends the refresh indicator before loading, so each pull requests exactly one older page.
        messageList.finishRefresh();
        loadHistory();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * doInBackground does nothing, and the query and adapter work run in onPostExecute on the main
     * thread.
     */
    private class HistoryLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Requests up to pageSize messages between the two uids, using oldestMsgId as the
            // cursor and -1 as the last argument.
            List<Message2> listHistory = app2.getContentDao()
                    .queryMessages(oldestMsgId, app2.getCurrentUser().getUid(), chatUser.getUid(), pageSize, -1);
            // An empty page ends paging. The toast only appears once an adapter exists, so a first
            // load of an empty chat shows no toast.
            if (listHistory == null || listHistory.size() < 1) {
                if (messageAdapter != null)
                    ToastUtil.makeToast(ChatActivity.this, "木有啦呦~", Toast.LENGTH_SHORT).show();
                messageList.setHasMore(false);
            }
            oldestMsgId = minMessageId(listHistory, oldestMsgId);
            if (messageAdapter == null) {
                messageAdapter = new ChatMessageAdapter2(ChatActivity.this, listHistory, messageList);
                messageList.setAdapter(messageAdapter);
                messageAdapter.scrollToBottom();
            } else {
                // Older messages are prepended to the current list, and a new adapter replaces the
                // old one. It then scrolls to the prepended count, so the message that was on top
                // stays where the user left it.
                List<Message2> extList = messageAdapter.getMessages();
                extList.addAll(0, listHistory);
                messageAdapter = new ChatMessageAdapter2(ChatActivity.this, extList, messageList);
                messageList.setAdapter(messageAdapter);
                messageAdapter.scrollTo(listHistory.size());
            }
        }
    }

    /**
     * Only page selection is handled; it moves the dot indicator to the selected page.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int pageIndex) {
            highlightPage(pageIndex);
        }

    }
}
