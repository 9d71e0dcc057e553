/*
 * Process-wide application object that, on creation, initializes the map SDK, starts
 * PaopaoService, builds the ExpressionManager, records the screen density and configures the image
 * loader. It keeps the logged-in user, loading it lazily as JSON from the "userInfo" preferences,
 * and opens a database file named by that user's uid. Setting a user rebuilds the database objects
 * and passes uid and token to HttpUtils as cookies, while clearUserSession drops them all. Share
 * configurations are also read lazily from preferences, and their "keyword" entry feeds the chat
 * keyword pattern.
 */
package com.prinovik.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.solvomex.network.R;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.android.utils.ExpressionManager;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.dto.Share;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.dao.gen.DaoSession;
import com.prinovik.city.CityDaoMaster;
import com.prinovik.city.CityOpenHelper;
import com.prinovik.city.DatabaseHelper;
import com.prinovik.city.MessageManager;
import com.prinovik.city.RelationCache;
import com.prinovik.service.PaopaoService;

import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.EApplication;
import org.common.lang.util.StringUtils;

@EApplication
public class MyApplication extends Application {

    /** False once the app has left the foreground (BaseActivity.onStop). */
    public boolean active = true;
    /** Set while the app hands the screen to an outside app (market, web, camera, share), so it stays active. */
    public boolean stayActive = false;
    /**
     * Null when no one is logged in; getCurrentUser refills it from preferences.
     */
    public User user;
    /** The third-party accounts bound to the user, by platform ("qq", "weibo", ...). */
    public HashMap<String, String> openIds;
    /** The chat connection: -1 not connected, 0 connecting, 1 connected. */
    public int xmppState = -1;
    /** The API client the chat service sends through. */
    public ApiClient apiClient = new ApiClient();
    private static Context appContext;

    ExpressionManager cacheManager;

    /**
     * Null until getShareConfigs reads it; entries are keyed by name, such as "keyword".
     */
    public HashMap<String, Share> shareConfigs;

    /** The card shown on the big-head screen. */
    public int cardIndex = 0;

    /**
     * Per-user database objects, built for the current user and set back to null by
     * clearUserSession.
     */
    private DaoSession daoSession;
    private CityDaoMaster daoMaster;
    private MessageManager contentDao;
    private RelationCache secondaryDao;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a static field so getAppContext works without an instance; ExpressionManager
        // below is built from it.
        appContext = getApplicationContext();
        // A failure here is only printed, so the rest of startup still runs.
        try {
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        startService(new Intent(this, PaopaoService.class));
        cacheManager = new ExpressionManager(appContext);
        // Copies the screen density into a static field of DictionaryConfig.
        DictionaryConfig.floatValueStatic = getResources().getDisplayMetrics().density;
        initImageLoader(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        Log.i("tag", " application onTerminate");
        super.onTerminate();
    }

    /**
     * Besides the disk limit, files are named by MD5 hash, loader threads run at priority 3 and
     * only one size of each image is kept in memory.
     */
    public static void initImageLoader(Context context) {
        // 磁盘缓存 50 Mb，后进先出
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Does nothing without a user. getDaoMaster returns any master already open, so a different
     * user gets a new database file only after clearUserSession has set daoMaster back to null.
     */
    public void initDaoSession() {
        if (user != null) {
            daoMaster = getDaoMaster(appContext);
            daoSession = daoMaster.createSession();
            contentDao = MessageManager.getInstance(getBaseContext());
            secondaryDao = RelationCache.getInstance(getBaseContext());
        }
    }

    /**
     * Fetched through MessageManager.getInstance on first use and cached; unlike initDaoSession it
     * does not check for a user.
     */
    public MessageManager getContentDao() {
        if (contentDao == null) {
            contentDao = MessageManager.getInstance(getBaseContext());
        }
        return contentDao;
    }

    public RelationCache getSecondaryDao() {
        if (secondaryDao == null) {
            secondaryDao = RelationCache.getInstance(getBaseContext());
        }
        return secondaryDao;
    }

    /** 取得DaoMaster */
    public synchronized CityDaoMaster getDaoMaster(Context context) {
        // Only the first call builds the helper; a current user must exist, set or stored in
        // preferences, or getUid() fails on null.
        if (daoMaster == null) {
            DatabaseHelper helper = new CityOpenHelper(context, getCurrentUser().getUid().toString(), null);
            // Opening the writable database is also locked on CityOpenHelper.class, serializing it
            // with any other code that takes that lock.
            synchronized (CityOpenHelper.class) {
                daoMaster = new CityDaoMaster(helper.getWritableDatabase());
            }
        }
        return daoMaster;
    }

    /** 取得DaoSession */
    public synchronized DaoSession getDaoSession(Context context) {
        // Opens the master first if needed; later calls return the cached session.
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.createSession();
        }
        return daoSession;
    }

    /**
     * Looks for this package's process at foreground importance; a null process list counts as not
     * in the foreground.
     */
    public boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(packageName)
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public User getCurrentUser() {
        // An empty or missing "USER" value leaves user null, so the preferences are read again on
        // the next call.
        if (user == null) {
            PrefsHelper userInfo = new PrefsHelper(getApplicationContext(), "userInfo");
            String u = userInfo.getString("USER", null);
            if (!StringUtils.isEmpty(u)) {
                Gson gson = new Gson();
                user = gson.fromJson(u, User.class);
            }
        }
        return user;
    }

    /**
     * Setting a user reopens the per-user database session and sends that user's session cookies.
     */
    public void setUser(User user) {
        // Assigned before initDaoSession, which reads this field to decide whether to open a
        // database.
        this.user = user;
        this.initDaoSession();
        if (user != null) {
            // For example uid 42 and token "abc" send the map {uid=42, token=abc}; a null user
            // sends nothing.
            HashMap<String, String> session = new HashMap<>();
            session.put("uid", user.getUid().toString());
            session.put("token", user.getToken());
            HttpUtils.updateCookies(session);
        }
    }

    /**
     * setUser(null) does no database work, so the four fields are cleared afterwards and the next
     * user gets a fresh master, session and DAOs.
     */
    public void clearUserSession() {
        this.setUser(null);
        daoMaster = null;
        daoSession = null;
        contentDao = null;
        secondaryDao = null;
    }

    public HashMap<String, Share> getShareConfigs() {
        // Parses the "USER_CONFIG" JSON into a map by name, using ShareMapToken for the generic
        // type; a missing value leaves the map null and it is read again next call.
        if (shareConfigs == null) {
            PrefsHelper userInfo = new PrefsHelper(getApplicationContext(), "userInfo");
            String u = userInfo.getString("USER_CONFIG", null);
            if (u != null) {
                Gson gson = new Gson();
                shareConfigs = gson.fromJson(u, new ShareMapToken(this).getType());
            }
        }
        return shareConfigs;
    }

    /**
     * Empty means not built yet; once the share configs supply a keyword, the pattern is cached
     * here.
     */
    public String cachedKeywordPattern = "";

    /**
     * Builds a regex matching any whole text that contains the keyword, with group 1 before, group
     * 2 the keyword and group 3 after; [\s\S] also spans newlines. For example content "a|b" gives
     * ^([\s\S]*)(a|b)([\s\S]*)$.
     */
    public String getKeywordPattern() {
        if (!StringUtils.isEmpty(cachedKeywordPattern)) {
            return cachedKeywordPattern;

        } else if (getShareConfigs() != null && getShareConfigs().get("keyword") != null
                && getShareConfigs().get("keyword").getContent() != null) {
            cachedKeywordPattern = "^([\\s\\S]*)(" + getShareConfigs().get("keyword").getContent()
                    + ")([\\s\\S]*)$";

            return cachedKeywordPattern;
        } else {

            // This fallback from the string resource is not cached, so it is rebuilt on each call
            // until the configs supply a keyword.
            return "^([\\s\\S]*)(" + getResources().getString(R.string.tv_chat_txt_warning_keyword)
                    + ")([\\s\\S]*)$";
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public int getCardIndex() {
        return cardIndex;
    }

    public void setCardIndex(int cardIndex) {
        this.cardIndex = cardIndex;
    }

    /**
     * Returns the instance MyApplication_ records in its onCreate, which is null before that runs.
     */
    public static MyApplication getInstance() {
        return MyApplication_.getInstance();
    }
}
