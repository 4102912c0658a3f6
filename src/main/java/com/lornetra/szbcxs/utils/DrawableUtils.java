/*
 * Lazily created singleton that finds an installed application's icon by package name. getAppIcon
 * searches on the caller's thread and returns the icon or null. getUnLockAppIcon and
 * getLockedAppIcon run the same search on a shared thread pool. They then post the icon to
 * EventBus, tagged with the caller's position, as an UnLockAppIconEvent or LockedAppIconEvent.
 */
package com.lornetra.szbcxs.utils;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import com.leon.base.utils.ThreadPoolUtils;
import com.lornetra.szbcxs.App;
import com.lornetra.szbcxs.event.LockedAppIconEvent;
import com.lornetra.szbcxs.event.UnLockAppIconEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DrawableUtils {

    private static DrawableUtils utils;

    public static DrawableUtils getInstance() {
        if (utils == null) {
            synchronized (DrawableUtils.class) {
                utils = new DrawableUtils();
            }
        }
        return utils;
    }

    /**
     * Scans the whole installed list and returns the first match. It returns null when the package
     * is absent or the lookup throws, since exceptions are only printed.
     */
    public Drawable getAppIcon(String pkgName) {
        Drawable drawable = null;
        try {
            List<ApplicationInfo> list = App.app.getPackageManager().getInstalledApplications(0);
            if (list != null) {
                for (ApplicationInfo info : list) {
                    if (info.packageName.equals(pkgName)) {
                        drawable = info.loadIcon(App.app.getPackageManager());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Returns at once. When the package is not found or an exception is thrown, no event is
     * posted, so a request can go unanswered.
     */
    public void getUnLockAppIcon(String pkgName, int position) {
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<ApplicationInfo> list = App.app.getPackageManager().getInstalledApplications(0);
                    if (list != null) {
                        for (ApplicationInfo info : list) {
                            if (info.packageName.equals(pkgName)) {
                                Drawable drawable = info.loadIcon(App.app.getPackageManager());
                                // Position travels with the icon so the receiver can match it to
                                // the row that asked, since pool results can arrive in any order.
                                EventBus.getDefault().post(new UnLockAppIconEvent(drawable, position));
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same search as getUnLockAppIcon; only the posted event type differs, so the two kinds of
     * result reach separate subscribers.
     */
    public void getLockedAppIcon(String pkgName, int position) {
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<ApplicationInfo> list = App.app.getPackageManager().getInstalledApplications(0);
                    if (list != null) {
                        for (ApplicationInfo info : list) {
                            if (info.packageName.equals(pkgName)) {
                                Drawable drawable = info.loadIcon(App.app.getPackageManager());
                                EventBus.getDefault().post(new LockedAppIconEvent(drawable, position));
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
