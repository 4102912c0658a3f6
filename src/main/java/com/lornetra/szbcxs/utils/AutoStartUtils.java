/*
 * Holds a fixed map from lowercase manufacturer keys to lists of settings screens written as
 * package/class. The private constructor fills the map once, and getHashMap() hands it out as is.
 */
package com.lornetra.szbcxs.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Autostart settings screens by manufacturer: "package/class" components, tried in order.
 */
public class AutoStartUtils {

    private static AutoStartUtils utils;
    /**
     * A key not in the map yields null from get(), so callers need a fallback.
     */
    private final Map<String, List<String>> hashMap = new HashMap<>();

    public static AutoStartUtils getInstance() {
        if (utils == null) {
            synchronized (AutoStartUtils.class) {
                // Created lazily on first use and kept.
                utils = new AutoStartUtils();
            }
        }
        return utils;
    }

    /**
     * Each list holds one entry, and Arrays.asList lists are fixed-size, so no entry can be added
     * to them later.
     */
    private AutoStartUtils() {
        hashMap.put("samsung", Arrays.asList("com.samsung.android.sm/com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity"));
        hashMap.put("huawei", Arrays.asList("com.huawei.systemmanager/com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
        hashMap.put("xiaomi", Arrays.asList("com.android.settings/com.android.settings.BackgroundApplicationsManager"));
        hashMap.put("vivo", Arrays.asList("com.iqoo.secure/com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
        hashMap.put("oppo", Arrays.asList("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"));
        // This key and the next point to the same component.
        hashMap.put("yulong", Arrays.asList("com.yulong.android.coolsafe/com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"));
        hashMap.put("360", Arrays.asList("com.yulong.android.coolsafe/com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"));
        hashMap.put("meizu", Arrays.asList("com.meizu.safe/com.meizu.safe.permission.SmartBGActivity"));
        hashMap.put("oneplus", Arrays.asList("com.oneplus.security/com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"));
    }

    public Map<String, List<String>> getHashMap() {
        // The live map is returned, so a change by one caller is seen by every later caller.
        return hashMap;
    }
}
