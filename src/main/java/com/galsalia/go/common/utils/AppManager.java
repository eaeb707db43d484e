/*
 * Process-wide singleton holding a list of activities, so callers can finish them by exact class,
 * all except one class, or all at once.
 */
package com.galsalia.go.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open activities. BaseActivity adds and removes every activity itself; adding one
 * twice keeps a single entry.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager get() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void remove(Activity activity) {
        mActivities.remove(activity);
    }

    public void finish(Class<?> cls) {
        // Loops over a copy, so the list may change while activities finish.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Exact class match: subclasses of cls are not finished.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishWithoutTarget(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Finishes every activity whose class is not exactly cls.
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }
}
