/*
 * Every method builds an Intent and passes it to startActivity, startActivityForResult, setResult
 * or sendBroadcast. All extras go through one putExtra, which picks the Intent overload from the
 * value's runtime type. Values come singly, as a Map, or as a flat array of alternating keys and
 * values read by createIntent. A null value adds no extra, so the receiving screen sees that key
 * as absent.
 */
package com.prinovik.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * Opens screens and hands back results, carrying the values the next screen reads as extras
 * under the given keys.
 */
public class ActivityNavigator {

    public static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * A null value starts the screen with no extra under key.
     */
    public static void start(Context context, Class<?> cls, String key, Object value) {
        Intent intent = new Intent(context, cls);
        putExtra(intent, key, value);
        context.startActivity(intent);
    }

    /**
     * A null map starts the screen with no extras.
     */
    public static void start(Context context, Class<?> cls, Map<String, ?> extras) {
        Intent intent = new Intent(context, cls);
        putExtras(intent, extras);
        context.startActivity(intent);
    }

    /** keyValues holds keys and values in turn: {"title", "...", "url", "..."}. */
    public static void start(Context context, Class<?> cls, String[] keyValues) {
        // Goes through the class name so the array form shares one path with the String overload.
        start(context, cls.getName(), keyValues);
    }

    /** keyValues holds keys and values in turn: {"tab", "me", "page", "dialog"}. */
    public static void start(Context context, String className, String[] keyValues) {
        // The cast passes the array itself as the varargs array, not as one element.
        Intent intent = createIntent((Object[]) keyValues);
        // setClassName resolves className within the caller's own package, so it must be the fully
        // qualified name.
        intent.setClassName(context, className);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode, String key,
            Object value) {
        Intent intent = new Intent(activity, cls);
        putExtra(intent, key, value);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode,
            Map<String, ?> extras) {
        Intent intent = new Intent(activity, cls);
        putExtras(intent, extras);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Only records the code; the opener receives it once the activity finishes.
     */
    public static void setResult(Activity activity, int resultCode) {
        activity.setResult(resultCode);
    }

    public static void setResult(Activity activity, int resultCode, String key, Object value) {
        Intent intent = new Intent();
        putExtra(intent, key, value);
        activity.setResult(resultCode, intent);
    }

    /** An intent with no target, carrying keyValues (keys and values in turn) as extras. */
    public static Intent createIntent(Object... keyValues) {
        Intent intent = new Intent();
        // Pairs are read two at a time, and an odd trailing key is dropped: {"a", 1, "b"} adds
        // only a. Each key slot must hold a String, or the cast throws ClassCastException.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            putExtra(intent, (String) keyValues[i], keyValues[i + 1]);
        }
        return intent;
    }

    public static Bundle createBundle(String key, Object value) {
        // getExtras returns null when nothing was added, as with a null value.
        return createIntent(key, value).getExtras();
    }

    /** The extra under key, or null when the intent carries none. */
    public static Object getExtra(Intent intent, String key) {
        Bundle extras = intent.getExtras();
        // extras.get returns the stored object as it is, so a value that was stored as text comes
        // back as a String.
        return extras == null ? null : extras.get(key);
    }

    public static void openUrl(Context context, String url) {
        // Uri.parse does not validate. A url no installed activity handles makes startActivity
        // throw ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Broadcasts the action with keyValues (keys and values in turn) as extras. */
    public static void sendBroadcast(Context context, String action, String[] keyValues) {
        Intent intent = createIntent((Object[]) keyValues);
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    private static void putExtras(Intent intent, Map<String, ?> extras) {
        // Null entries in the map are skipped inside putExtra.
        if (extras != null) {
            for (Map.Entry<String, ?> entry : extras.entrySet()) {
                putExtra(intent, entry.getKey(), entry.getValue());
            }
        }
    }

    private static void putExtra(Intent intent, String key, Object value) {
        // The order matters: a value that is both Parcelable and Serializable goes in as
        // Parcelable. Strings and boxed numbers are Serializable, so they keep their type; Integer
        // 5, for example, stays an Integer extra. Any other non-null value becomes its
        // String.valueOf text, and null adds nothing.
        if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else if (value != null) {
            intent.putExtra(key, String.valueOf(value));
        }
    }
}
