/*
 * Static helpers used across the app: version and manifest meta-data lookup, level codes, icons
 * and icon spans, relative-time and percentage text, dp/px and screen-width sums, recursive cache
 * deletion and size counting, launcher shortcuts, click debouncing and a static map URL. Cache
 * clearing is split across threads: clearCacheInBackground builds a CacheClearHandler on the
 * calling thread, and a CacheClearThread runs clearCache and sends the outcome back as a message
 * code. lastClickTime is static and is shared by every caller of isWithinInterval.
 */
package com.prinovik.android.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

import com.solvomex.network.R;
import com.prinovik.api.dto.AskAnswer;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.squareup.picasso.Picasso;
import org.common.lib.date.DateUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    public static final int SMALL_GAP_DP = 8;
    public static final int PADDING_DP = 15;
    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new DateFormatThreadLocal();
    static List<AskAnswer> askAnswers;
    /**
     * Starts at 0, so the first isWithinInterval call always sees a large gap and returns false.
     */
    private static long lastClickTime;

    /**
     * Returns an empty string when the package lookup throws or when versionName is null or empty,
     * so callers never get null.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if ((pi != null) && (pi.versionName != null) && (pi.versionName.length() > 0)) {
                version = pi.versionName;
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return version;
    }

    /**
     * Returns the entry's toString, or an empty string when the key is missing. If the app has no
     * meta-data at all, metaData is null, the get throws and the catch also gives an empty string.
     */
    public static String getMetaData(Context context, String metaName) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);


            Object data = appInfo.metaData.get(metaName);
            if (data != null) {
                return data.toString();
            }
            return "";
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Unlike getVersionName, a failed lookup is thrown to the caller rather than replaced with an
     * empty string.
     */
    public static String logVersionName(Context context)
            throws Exception {
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        Log.i("tag", version + "");
        return version;
    }


    /**
     * Maps 2 to 2 and 8 to 3; every other value, including 0 and negatives, gives 1.
     */
    public static int toLevelCode(int level) {
        int reval = 1;
        switch (level) {
            case 2:
                reval = 2;
                break;
            case 8:
                reval = 3;
        }
        return reval;
    }

    /**
     * Returns only a number, with no unit. For example, a message 7200 s old gives seconds = 7200,
     * which is under 86400, so the result is 7200 / 3600 = "2". A timestamp of 0, an age under a
     * minute and a future time all give the fixed "just now" label. When includeDate is false, the
     * input is in seconds and is scaled to millis; when true, it is taken as millis.
     */
    public static String formatTimeAgo(long timestamp, boolean includeDate) {
        String formatedString = "";
        if (timestamp == 0L) {
            formatedString = "刚刚";
            return formatedString;
        }
        if (!includeDate) {
            timestamp *= 1000L;
        }


        // Integer division drops the remainder at each step, so 119 s shows as 1 minute and 7199 s
        // as 1 hour.
        long seconds = (new Date().getTime() - timestamp) / 1000L;
        if (seconds < 60L) {
            formatedString = "刚刚";
        } else if (seconds < 3600L) {
            formatedString = seconds / 60L + "";
        } else if (seconds < 86400L) {
            formatedString = seconds / 3600L + "";
        } else {
            formatedString = seconds / 86400L + "";
        }

        return formatedString;
    }

    /**
     * The input is in seconds. Day numbers come from whole days since the epoch, using UTC rather
     * than local midnight. For example, 23:30 and 00:30 UTC the next day count as 1 day apart,
     * even though only an hour has passed.
     */
    public static String formatDateLabel(long timestamp) {
        Date date = new Date(1000L * timestamp);
        if (date == null) {
            return "";
        }

        String label = "";
        Calendar now = Calendar.getInstance();
        long timeInDaysDiff = date.getTime() / 86400000L;
        int dateDiff = (int) (now.getTimeInMillis() / 86400000L - timeInDaysDiff);
        if (dateDiff == 0) {
            label = label + DateUtils.format(date, "");
        } else if (dateDiff == 1) {
            label = label + DateUtils.format(date, "");
        } else if (dateDiff == 2) {
            label = label + DateUtils.format(date, "");
        } else {
            label = label + DateUtils.format(date, "");
        }
        return label;
    }

    /**
     * Date.getYear counts from 1900, so adding 1900 gives the current year. The result is a plain
     * year difference that ignores whether the birthday has passed yet.
     */
    public static int calculateAge(int birthYear) {
        return 1900 + Calendar.getInstance().getTime().getYear() - birthYear;
    }

    /**
     * Returns an HTML font fragment in one of three colour bands: below 30, 30 to 69, and 70 or
     * more. Negative values fall in the first band and values over 100 in the last.
     */
    public static String formatPercent(int percent) {
        if (percent < 30) {
            return "<font color='#fe4c00'>" + percent + "%</font>";
        }
        if ((percent >= 30) && (percent < 70)) {
            return "<font color='#f19a05'>" + percent + "%</font>";
        }

        return "<font color='#3fcf0d'>" + percent + "%</font>";
    }

    /**
     * Levels 2 to 5 each map to a drawable; any other level returns 0, which callers get instead
     * of an icon id.
     */
    public static int getLevelIcon(Context context, int level) {
        int icon = 0;
        switch (level) {
            case 2:
                icon = R.drawable.sun_a;
                break;
            case 3:
                icon = R.drawable.diamond_a;
                break;
            case 4:
                icon = R.drawable.purplr_a;
                break;
            case 5:
                icon = R.drawable.crown_a;
                break;
            default:
                icon = 0;
        }
        return icon;
    }

    /**
     * Same level ranges as getLevelIcon, but returns the bottom-variant drawables, with 0 for
     * other levels.
     */
    public static int getLevelIconBottom(Context context, int level) {
        int icon = 0;
        switch (level) {
            case 2:
                icon = R.drawable.sun_a_bot;
                break;
            case 3:
                icon = R.drawable.diamond_a_bot;
                break;
            case 4:
                icon = R.drawable.purplr_a_bot;
                break;
            case 5:
                icon = R.drawable.crown_a_bot;
                break;
            default:
                icon = 0;
        }
        return icon;
    }


    /**
     * Reads the last four decimal digits of p as icon counts. The thousands digit gives
     * level_crow_a icons, then hundreds give level_gold_a, tens give level_diamond_a and units
     * give level_star_a; higher digits are ignored. Each icon is a placeholder word appended that
     * many times and then covered by an ImageSpan. For example, p = 1203 gives one crow icon, two
     * gold icons, no diamond icons and three star icons.
     */
    public static SpannableStringBuilder buildLevelSpan(int p, Context context) {
        int level4 = p % 10000 / 1000;
        int level3 = p % 1000 / 100;
        int level2 = p % 100 / 10;
        int level1 = p % 10;
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        Matcher m = null;
        Pattern pattern = null;
        int i = 0;
        if (level4 > 0) {
            for (i = 0; i < level4; i++) {
                ssb.append("level4");
            }

            // The matcher scans the whole builder, but the placeholder words differ in their last
            // character, so spans from earlier groups are never matched again.
            pattern = Pattern.compile("level4");
            m = pattern.matcher(ssb);
            while (m.find()) {
                ImageSpan span = new ImageSpan(context, R.drawable.level_crow_a);
                ssb.setSpan(span, m.start(), m.end(), 33);
            }
        }

        if (level3 > 0) {
            for (i = 0; i < level3; i++) {
                ssb.append("level3");
            }

            pattern = Pattern.compile("level3");
            m = pattern.matcher(ssb);
            while (m.find()) {
                ImageSpan span = new ImageSpan(context, R.drawable.level_gold_a);
                ssb.setSpan(span, m.start(), m.end(), 33);
            }
        }

        if (level2 > 0) {
            for (i = 0; i < level2; i++) {
                ssb.append("level2");
            }

            pattern = Pattern.compile("level2");
            m = pattern.matcher(ssb);
            while (m.find()) {
                ImageSpan span = new ImageSpan(context, R.drawable.level_diamond_a);
                ssb.setSpan(span, m.start(), m.end(), 33);
            }
        }

        if (level1 > 0) {
            for (i = 0; i < level1; i++) {
                ssb.append("level1");
            }

            pattern = Pattern.compile("level1");
            m = pattern.matcher(ssb);
            while (m.find()) {
                ImageSpan span = new ImageSpan(context, R.drawable.level_star_a);
                ssb.setSpan(span, m.start(), m.end(), 33);
            }
        }
        return ssb;
    }

    /**
     * Rounds half away from zero. For example, at density 1.5, dp 10 gives 15.5 and casts to 15,
     * while dp -3 gives -4.5 - 0.5 = -5.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F * (dp >= 0 ? 1 : -1));
    }

    /**
     * Same rounding in the other direction: at density 1.5, px 15 gives 10 + 0.5 = 10.5, which
     * casts to 10.
     */
    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5F * (px >= 0 ? 1 : -1));
    }

    public static int getScreenHeight(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Subtracts a 15-unit margin, converted through the display metrics, from the screen width,
     * then divides by the column count using integer division. If the margin converts to 45 px, a
     * 1080 px screen with 3 columns gives (1080 - 45) / 3 = 345. A column count of 0 throws
     * ArithmeticException.
     */
    public static int getGridItemWidth(Activity context, int columns) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (dm.widthPixels - (int) TypedValue.applyDimension(1, 15.0F, context.getResources().getDisplayMetrics())) / columns;
    }

    /**
     * Shows the placeholder on a recycled row's avatar, with no load still on its way and no click
     * of its own, so a tap reaches the row.
     */
    public static void clearAvatar(ImageView avatar, int placeholder) {
        Picasso.with(avatar.getContext()).cancelRequest(avatar);
        avatar.setImageResource(placeholder);
        avatar.setOnClickListener(null);
        avatar.setClickable(false);
    }

    /**
     * Same calculation as getGridItemWidth, but with a fixed 3 columns and an 8-unit margin.
     */
    public static int getThreeColumnWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (dm.widthPixels - (int) TypedValue.applyDimension(1, 8.0F, context.getResources().getDisplayMetrics())) / 3;
    }

    /**
     * Converts a fixed 220 units to pixels with the activity's display metrics, so the card height
     * scales with screen density.
     */
    public static int getCardHeightPx(Activity activity) {
        return (int) TypedValue.applyDimension(1, 220, activity.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Screen width minus an 80-unit margin converted through the display metrics. On a narrow
     * screen the result can be negative.
     */
    public static int getContentWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels - (int) TypedValue.applyDimension(1, 80, context.getResources().getDisplayMetrics());
    }

    /**
     * The handler is built here, so it delivers to this thread's Looper; this has to be called
     * from a thread that has one, such as the UI thread.
     */
    public static void clearCacheInBackground(Activity activity) {
        CacheClearHandler handler = new CacheClearHandler(activity);
        new CacheClearThread(activity, handler).start();
    }

    /**
     * The cutoff is the current time, so nearly every file modified before this call is deleted.
     * The image loader's cache directory is also cleared, but only from SDK 8 on.
     */
    static void clearCache(Activity activity) {
        deleteFilesOlderThan(activity.getFilesDir(), System.currentTimeMillis());
        deleteFilesOlderThan(activity.getCacheDir(), System.currentTimeMillis());

        if (isSdkAtLeast(8)) {
            deleteFilesOlderThan(StorageUtils.getCacheDirectory((Context) activity), System.currentTimeMillis());
        }
    }

    public static boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    /**
     * Walks into each subdirectory before trying to delete the directory itself. A directory is
     * deleted only once it is empty, because File.delete fails on a non-empty directory. The count
     * covers both files and emptied directories. Any exception, such as listFiles returning null,
     * stops the walk of that directory and returns the count so far.
     */
    private static int deleteFilesOlderThan(File directory, long timeRemoved) {
        int countRemoved = 0;
        if ((directory != null) && (directory.isDirectory())) {
            try {
                for (File child : directory.listFiles()) {
                    if (child.isDirectory()) {
                        countRemoved += deleteFilesOlderThan(child, timeRemoved);
                    }

                    if ((child.lastModified() < timeRemoved) && (child.delete())) {
                        countRemoved++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return countRemoved;
    }

    /**
     * Adds each file's length, plus each subdirectory's own length and its contents recursively.
     * There is no catch here, so a listFiles that returns null throws NullPointerException to the
     * caller.
     */
    public static long getDirectorySize(File directory) {
        long size = 0L;
        if ((directory != null) && (directory.isDirectory())) {
            for (File f : directory.listFiles()) {
                if (f.isFile())
                    size += f.length();
                else if (f.isDirectory()) {
                    size += f.length();
                    size += getDirectorySize(f);
                }
            }
        }

        return size;
    }

    /**
     * From 5 MiB up to under 1 GiB, the result is in MiB with two decimals; for example, 10485760
     * bytes gives "10.00". From 1 GiB up, it is in GiB; for example, 1610612736 gives "1.50".
     * Smaller sizes return an empty result.
     */
    public static String formatFileSize(long fileSize) {
        String size = "";

        DecimalFormat df = new DecimalFormat("#.00");
        if (fileSize < 1024L) {
            df.format((double) fileSize);
            size = "";
        } else if (fileSize < 1048576L) {
            df.format(fileSize / 1024.0);
            size = "";
        } else if (fileSize < 1073741824L) {
            double megabytes = fileSize / 1048576.0;
            if (megabytes < 5.0) {
                return size;
            }
            size = df.format(fileSize / 1048576.0) + "";
        } else {
            size = df.format(fileSize / 1073741824.0) + "";
        }

        return size;
    }

    /**
     * Asks the launcher's favorites provider for a row titled with app_name. If the provider is
     * missing, the cursor is null and the result is false.
     */
    public static boolean hasLauncherShortcut(Activity context) {
        boolean hasShortcut = false;
        String AUTOHORITY = "com.android.launcher.settings";
        String URL = "content://" + AUTOHORITY + "/favorites?notify=true";
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(Uri.parse(URL), new String[]{"title", "iconResource"}, "title=?", new String[]{context.getResources().getString(R.string.app_name)}, null);
        if ((cursor != null) && (cursor.getCount() > 0)) {
            hasShortcut = true;
        }

        return hasShortcut;
    }


    /**
     * Broadcasts an install-shortcut request named after app_name, with duplicate set to false.
     * The shortcut launches SplashActivity_ through a MAIN/LAUNCHER intent.
     */
    public static void addLauncherShortcut(Activity context) {
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra("duplicate", false);
        shortcut.putExtra("android.intent.extra.shortcut.NAME", context.getResources().getString(R.string.app_name));
        shortcut.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context.getApplicationContext(), R.drawable.ic_launcher));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        ComponentName name = new ComponentName(context.getPackageName(), "com.prinovik.activity.SplashActivity_");
        intent.setComponent(name);
        shortcut.putExtra("android.intent.extra.shortcut.INTENT", intent);
        context.sendBroadcast(shortcut);
    }

    /**
     * Debounces clicks. With an interval of 500: a click at t=1000 (last 0, gap 1000) returns
     * false and stores 1000; a click at 1300 (gap 300) returns true and leaves the stored time
     * alone; a click at 1600 (gap 600) returns false and stores 1600. A zero or negative gap, such
     * as after the clock moves back, also counts as outside and resets the stored time.
     */
    public static boolean isWithinInterval(long interval) {
        long currentTimestamp = System.currentTimeMillis();
        long timeDiff = currentTimestamp - lastClickTime;
        boolean withinInterval = false;
        if ((0L < timeDiff) && (timeDiff < interval)) {
            withinInterval = true;
        } else {
            lastClickTime = currentTimestamp;
        }
        return withinInterval;
    }

    /**
     * Puts lat and lng, exactly as passed, into both the map centre and the marker of a 300x300
     * static map image at zoom 15.
     */
    public static String buildStaticMapUrl(String lat, String lng) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://api.map.baidu.com/staticimage?width=300&height=300&center=");
        sb.append(lat).append(",").append(lng).append("&zoom=15");
        sb.append("&markers=").append(lat).append(",").append(lng).append("&markerStyles=l,A");
        return sb.toString();
    }
}
