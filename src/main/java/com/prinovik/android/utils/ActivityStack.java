/*
 * Keeps one process-wide, ordered list of open activities behind a single lock; screens add and
 * remove themselves from their own lifecycle calls. Lookups and finishes match the exact runtime
 * class, so a subclass never counts as its parent.
 */
package com.prinovik.android.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, in the order they were opened: each activity adds itself when created
 * and removes itself when destroyed, so a screen can close others by their class.
 */
public class ActivityStack {

    /**
     * Created when the class loads, so every caller shares the one list.
     */
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<Activity>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Adding the same activity twice keeps a single entry, so one removal clears it.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized boolean contains(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open screen of the class. */
    public synchronized void finishActivity(Class<?> cls) {
        // Walks a copy because entries are removed inside the loop; removing from the list being
        // iterated would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes every open screen but those of the class. */
    public synchronized void finishAllExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes every open screen, which leaves the app. */
    public synchronized void finishAll() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        // Emptied in one step rather than entry by entry, since every entry was just finished.
        activities.clear();
    }
}
