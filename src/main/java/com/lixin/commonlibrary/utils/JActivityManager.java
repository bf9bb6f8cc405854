/*
 * Keeps live activities in the order they registered, with no duplicates. closeAllActivity copies
 * the list and clears it before finishing each activity, so the loop walks the copy, and later
 * removeActivity calls from those activities find nothing to remove.
 */
package com.lixin.commonlibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the open screens so they can all be closed at once. */
public class JActivityManager {
    private static final JActivityManager instance = new JActivityManager();
    /**
     * Holds strong references: an activity stays here until removeActivity or closeAllActivity
     * drops it.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static JActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void closeAllActivity() {
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity a : all) {
            // Activities that are already finishing are not finished again.
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }
}
