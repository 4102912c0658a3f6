/*
 * Lazily created singleton with two lookups: the package of the default home launcher, and the
 * package that most recently moved to the foreground according to usage events.
 */
package com.lornetra.szbcxs.utils;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

public class AppLockUtils {

    private static AppLockUtils utils;

    public static AppLockUtils getInstance() {
        if (utils == null) {
            synchronized (AppLockUtils.class) {
                utils = new AppLockUtils();
            }
        }
        return utils;
    }

    public String getCurrentHomePackageName(Context context) {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(i, 0);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return null;
        }
        // A result in the "android" package means the system returned its own chooser rather than
        // a single launcher, so null is returned.
        if (resolveInfo.activityInfo.packageName.equals("android")) {
            return null;
        }
        return resolveInfo.activityInfo.packageName;
    }

    public String getLauncherTopApp(Context context) {
        String topPackageName = "";
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long time = System.currentTimeMillis();
        UsageEvents.Event usageEvent = new UsageEvents.Event();
        // Looks back only 10 s (1000 * 10 ms). Later MOVE_TO_FOREGROUND events overwrite earlier
        // ones, so the last one in the window wins. With no such event, as when one app stays in
        // front longer than that, the result is empty.
        UsageEvents usageEvents = usageStatsManager.queryEvents(time - (1000 * 10), time);
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(usageEvent);
            if (usageEvent.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                topPackageName = usageEvent.getPackageName();
            }
        }
        // Never returns null, because a null or empty name falls through to the empty string.
        if (!TextUtils.isEmpty(topPackageName)) {
            return topPackageName;
        }
        return "";
    }
}
