/*
 * Application entry: it keeps a static reference to itself, opens the lock database before any
 * screen runs, and tracks the activities that register themselves.
 */
package com.lornetra.szbcxs;

import android.app.Activity;
import android.app.Application;

import com.leon.base.utils.DBUtils;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    public static App app;

    /**
     * The activities that are open now, in the order they were created.
     */
    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Screens reach the application through App.app.
        app = this;
        // Done here so DBUtils.getInstance() is not null when screens query it.
        DBUtils.init(this);
    }

    public void addActivity(Activity activity) {
        // Screens call this from initViews and removeActivity from onDestroy.
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }
}
