/*
 * Runs a chain of checks for special-access settings and loads the installed non-system apps for
 * subclasses. checkPermissions starts the chain with usage access, then overlay, battery
 * optimization, auto-start and notifications. Each step either passes to the next step or shows
 * permissionDialog with its code. The dialogs route that code to a settings screen opened for
 * result, and onActivityResult re-checks the same step and resumes from there. queryAllPackages
 * loads the apps on a pool thread, and MyHandler delivers the list on the activity's thread to
 * appListCallback; when too few apps come back, it asks once to open settings.
 */
package com.lornetra.szbcxs.activity;

import android.app.NotificationManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import com.leon.base.base.BaseActivity;
import com.leon.base.dialog.LoadingDialog;
import com.leon.base.dialog.YesNoDialog;
import com.leon.base.listener.OnYesNoListener;
import com.leon.base.model.AppLock;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.ThreadPoolUtils;
import com.lornetra.szbcxs.dialog.PermissionDialog;
import com.lornetra.szbcxs.dialog.PermissionGuideDialog;
import com.lornetra.szbcxs.listener.OnPermissionGuideListener;
import com.lornetra.szbcxs.listener.OnPermissionListener;
import com.lornetra.szbcxs.utils.AutoStartUtils;
import com.lornetra.szbcxs.utils.CodeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BaseHomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private final String TAG = "base_home";
    /**
     * Filled by appList on a pool thread and read by MyHandler only after message 1 arrives. Each
     * load clears it first, so reloading replaces the old entries rather than appending to them.
     */
    private List<AppLock> appLockList = new ArrayList<>();
    private PermissionDialog permissionDialog;
    private YesNoDialog settingAllPackagesDialog;
    private LoadingDialog loadingDialog;
    private PermissionGuideDialog permissionGuideDialog;
    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity reachable.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void initDialogs() {
        // The permissionDialog listener refers to permissionGuideDialog, which is assigned further
        // down. This works only because onRequest runs after initDialogs has returned.
        loadingDialog = new LoadingDialog(this);
        permissionDialog = new PermissionDialog(this, new OnPermissionListener() {
            @Override
            public void onRequest(int code) {
                // The CodeUtils codes match the request codes passed to startActivityForResult.
                // Each step of the chain reuses the same code across the dialog, the guide and
                // onActivityResult. Usage stats skips the guide dialog and opens settings
                // directly.
                switch (code) {
                    case CodeUtils.QUERY_ALL_PACKAGES_CODE:
                        permissionGuideDialog.show();
                        permissionGuideDialog.setPermissionCode(CodeUtils.QUERY_ALL_PACKAGES_CODE);
                        break;
                    case CodeUtils.USAGE_STATS_CODE:
                        requestUsageStatsPermission();
                        break;
                    case CodeUtils.OVERLAY_CODE:
                        permissionGuideDialog.show();
                        permissionGuideDialog.setPermissionCode(CodeUtils.OVERLAY_CODE);
                        break;
                    case CodeUtils.BATTERY_CODE:
                        permissionGuideDialog.show();
                        permissionGuideDialog.setPermissionCode(CodeUtils.BATTERY_CODE);
                        break;
                    case CodeUtils.AUTO_START_CODE:
                        permissionGuideDialog.show();
                        permissionGuideDialog.setPermissionCode(CodeUtils.AUTO_START_CODE);
                        break;
                    case CodeUtils.NOTIFICATION_CODE:
                        permissionGuideDialog.show();
                        permissionGuideDialog.setPermissionCode(CodeUtils.NOTIFICATION_CODE);
                        break;
                }
            }
        });

        // Shown by settingPermission when a load finds at most one non-system app.
        settingAllPackagesDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onCancel() {
                // Delivers whatever list was loaded and saves the refusal, so queryAllPackages and
                // settingPermission stop asking on later runs.
                appListCallback(appLockList);
                SPUtils.getInstance(BaseHomeActivity.this).setRefuseSettingAllPackagesPermission(true);
            }

            @Override
            public void onConfirm() {
                // Opens this app's details page in system settings. The returning
                // QUERY_ALL_PACKAGES_CODE makes onActivityResult reload the list.
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                // This goes through startActivityResult, not startActivityForResult. Whether the
                // code comes back to onActivityResult depends on that base-class method.
                startActivityResult(localIntent, CodeUtils.QUERY_ALL_PACKAGES_CODE);
            }
        });

        permissionGuideDialog = new PermissionGuideDialog(this, new OnPermissionGuideListener() {
            @Override
            public void onDismiss(int code) {
                // Runs when the guide closes and opens the settings screen for that step.
                // QUERY_ALL_PACKAGES_CODE opens no screen and loads the list directly.
                switch (code) {
                    case CodeUtils.QUERY_ALL_PACKAGES_CODE:
                        appList();
                        break;
                    case CodeUtils.USAGE_STATS_CODE:
                        requestUsageStatsPermission();
                        break;
                    case CodeUtils.OVERLAY_CODE:
                        requestOverlayPermission();
                        break;
                    case CodeUtils.BATTERY_CODE:
                        requestBatteryPermission();
                        break;
                    case CodeUtils.AUTO_START_CODE:
                        goToAutoStartSetting();
                        break;
                    case CodeUtils.NOTIFICATION_CODE:
                        requestNotificationPermission();
                        break;
                }
            }
        });
    }

    private static class MyHandler extends Handler {
        WeakReference<BaseHomeActivity> weakReference;

        public MyHandler(BaseHomeActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseHomeActivity activity = weakReference.get();
            // Message 1 is the only one handled. appList sends it after each load, including one
            // where getInstalledApplications returned null.
            switch (msg.what) {
                case 1:
                    activity.loadingDialog.dismiss();
                    if (activity.appLockList.size() > 1) {
                        activity.appListCallback(activity.appLockList);
                    } else {
                        activity.settingPermission();
                    }
                    break;
            }
        }
    }

    protected void checkPermissions() {
        // Entry point for the chain. The order of steps is fixed by each check method calling the
        // next one.
        checkUsageStats(); //检查权限
    }

    protected void queryAllPackages() {
        // Skips the explanation dialog if an earlier load already found more than one app, or if
        // the user has declined the settings page before.
        if (SPUtils.getInstance(this).getQueryAllPackagesPermissionGranted() || SPUtils.getInstance(this).getRefuseSettingAllPackagesPermission()) {
            appList();
        } else {
            permissionDialog.show();
            permissionDialog.setPermissionCode(CodeUtils.QUERY_ALL_PACKAGES_CODE);
        }
    }

    private void settingPermission() {
        // Asks to open settings only until the user cancels once. After that, the short list is
        // delivered as it is.
        if (!SPUtils.getInstance(this).getRefuseSettingAllPackagesPermission()) {
            settingAllPackagesDialog.show();
            settingAllPackagesDialog.setTitle("是否跳转到系统权限设置读取应用列表权限？");
        } else {
            appListCallback(appLockList);
        }
    }

    /**
     * 检查使用情况权限
     */
    private void checkUsageStats() {
        Log.d(TAG, "使用情况权限 " + hasUsageStatsPermission());
        // Every check method has this shape. On success it calls the next check. On failure it
        // shows permissionDialog with its own code and stops, and the chain resumes from
        // onActivityResult.
        if (hasUsageStatsPermission()) {
            checkOverlay();
        } else {
            permissionDialog.show();
            permissionDialog.setPermissionCode(CodeUtils.USAGE_STATS_CODE);
        }
    }

    /**
     * 检查悬浮窗权限
     */
    private void checkOverlay() {
        Log.d(TAG, "悬浮窗权限 " + hasOverlayPerimssion());
        if (hasOverlayPerimssion()) {
            checkBattery();
        } else {
            permissionDialog.show();
            permissionDialog.setPermissionCode(CodeUtils.OVERLAY_CODE);
        }
    }

    /**
     * 检查电池优化
     */
    private void checkBattery() {
        Log.d(TAG, "电池优化 " + hasBatteryPermission());
        if (hasBatteryPermission()) {
            checkAutoStart();
        } else {
            permissionDialog.show();
            permissionDialog.setPermissionCode(CodeUtils.BATTERY_CODE);
        }
    }

    /**
     * 自启动
     */
    private void checkAutoStart() {
        Log.d(TAG, "自启动 " + isAppAutostart());
        if (isAppAutostart()) {
            checkNotification();
        } else {
            permissionDialog.show();
            permissionDialog.setPermissionCode(CodeUtils.AUTO_START_CODE);
        }
    }

    /**
     * 检查通知权限
     */
    private void checkNotification() {
        Log.d(TAG, "通知权限 " + hasNotificationPermission());
        if (hasNotificationPermission()) {
            // End of the chain: all five checks passed.
            permissionsGrantedCallback();
        } else {
            permissionDialog.show();
            permissionDialog.setPermissionCode(CodeUtils.NOTIFICATION_CODE);
        }
    }

    /**
     * 是否有使用情况权限
     */
    private boolean hasUsageStatsPermission() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long time = Calendar.getInstance().getTimeInMillis();
        // Queries daily usage buckets for the last 60,000 ms (one minute). The code treats any
        // non-empty result as proof that usage access is granted.
        List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 1000 * 60, time);
        Log.d(TAG, "usageStatsList size " + (usageStatsList == null ? 0 : usageStatsList.size()));

        return (usageStatsList.size() > 0);
    }

    /**
     * 申请使用情况权限
     */
    private void requestUsageStatsPermission() {
        // Opens the system usage-access list. The returning USAGE_STATS_CODE makes
        // onActivityResult re-check this step.
        startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), CodeUtils.USAGE_STATS_CODE);
    }

    /**
     * 判断是否有悬浮窗权限
     */
    private boolean hasOverlayPerimssion() {
        return Settings.canDrawOverlays(this);
    }

    /**
     * 申请悬浮窗权限
     */
    private void requestOverlayPermission() {
        // The package: URI opens the overlay screen for this app only.
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), CodeUtils.OVERLAY_CODE);
    }

    /**
     * 是否具有电池优化白名单
     */
    private boolean hasBatteryPermission() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(getPackageName());
    }

    /**
     * 添加到电池优化白名单
     */
    private void requestBatteryPermission() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // Asks the system to exempt this package from battery optimization. The result returns
        // under BATTERY_CODE.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, CodeUtils.BATTERY_CODE);
    }

    /**
     * 判断自启动
     */
    private boolean isAppAutostart() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Uses the same battery-optimization test as hasBatteryPermission. Once the battery step
        // passes, the auto-start step passes as well.
        return powerManager.isIgnoringBatteryOptimizations(getPackageName());
    }

    /**
     * 跳转到系统设置自启动
     */
    private void goToAutoStartSetting() {
        // The manufacturer is only logged. The intent always opens this app's generic details
        // page.
        Log.d(TAG, "跳转到手机系统设置 - 自启动 " + Build.MANUFACTURER.toLowerCase());
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(localIntent, CodeUtils.AUTO_START_CODE);
    }

    /**
     * 是否有通知权限
     */
    private boolean hasNotificationPermission() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        return manager.areNotificationsEnabled();
    }

    /**
     * 申请通知权限
     */
    private void requestNotificationPermission() {
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        // Opens this app's details page, where notifications can be turned on. The result returns
        // under NOTIFICATION_CODE.
        startActivityForResult(localIntent, CodeUtils.NOTIFICATION_CODE);
    }

    /**
     * 授权回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult requestCode " + requestCode);
        // Each code re-checks only its own step. If that step is still not granted, nothing
        // further happens until checkPermissions runs again. QUERY_ALL_PACKAGES_CODE reloads the
        // list whatever the result.
        switch (requestCode) {
            case CodeUtils.QUERY_ALL_PACKAGES_CODE:
                appList();
                break;
            case CodeUtils.USAGE_STATS_CODE:
                if (hasUsageStatsPermission()) {
                    checkOverlay();
                }
                break;
            case CodeUtils.OVERLAY_CODE:
                if (hasOverlayPerimssion()) {
                    checkBattery();
                }
                break;
            case CodeUtils.BATTERY_CODE:
                if (hasBatteryPermission()) {
                    checkAutoStart();
                }
                break;
            case CodeUtils.AUTO_START_CODE:
                if (isAppAutostart()) {
                    checkNotification();
                }
                break;
            case CodeUtils.NOTIFICATION_CODE:
                if (hasNotificationPermission()) {
                    Log.e(TAG, "--------- 所有权限已获取 ---------");
                    permissionsGrantedCallback();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only USAGE_STATS_CODE and NOTIFICATION_CODE are acted on here. The notification case
        // calls the final callback directly instead of going through checkNotification.
        switch (requestCode) {
            case CodeUtils.USAGE_STATS_CODE:
                Log.d(TAG, "onRequestPermissionsResult 使用情况权限 " + hasUsageStatsPermission());
                if (hasUsageStatsPermission()) {
                    checkOverlay();
                }
                break;
            case CodeUtils.NOTIFICATION_CODE:
                if (hasNotificationPermission()) {
                    permissionsGrantedCallback();
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions grant callback. It resumes from the same steps that onActivityResult
        // uses for these two codes.
        switch (requestCode) {
            case CodeUtils.QUERY_ALL_PACKAGES_CODE:
                appList();
                break;
            case CodeUtils.USAGE_STATS_CODE:
                if (hasUsageStatsPermission()) {
                    checkOverlay();
                }
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.e(TAG, "权限申请被拒绝 requestCode " + requestCode);
        // When any of the denied permissions is permanently denied, this shows EasyPermissions'
        // dialog that leads to app settings. Otherwise the denial is only logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Hook for subclasses. Receives the shared appLockList itself, and the next load clears and
     * refills that list.
     */
    protected void appListCallback(List<AppLock> appLockList) {

    }

    /**
     * Hook for subclasses. Runs only when every check in the chain has passed.
     */
    protected void permissionsGrantedCallback() {

    }

    /**
     * 获取应用列表
     */
    private void appList() {
        // Shown here on the calling thread and dismissed by MyHandler when the load finishes.
        loadingDialog.show();
        ThreadPoolUtils.getInstance().getExecutor().execute(() -> {
            // appLockList is mutated off the main thread. Nothing else should read it until
            // message 1 has been handled.
            appLockList.clear();
            PackageManager packageManager = getPackageManager();
            List<ApplicationInfo> applicationInfoList = packageManager.getInstalledApplications(0);
            if (applicationInfoList != null) {
                for (ApplicationInfo info : applicationInfoList) {
                    // System apps are excluded, so the list holds only user-installed apps, such
                    // as this app itself.
                    if (!isSysApp(info)) {
                        String appName = info.loadLabel(getPackageManager()).toString();
                        String pkgName = info.packageName;
                        Log.d(TAG, "pkg_name " + pkgName);
                        appLockList.add(new AppLock(appName, pkgName));
                    }
                }
                // Written only when the system returned a list. A result of more than one app is
                // saved as granted, which lets queryAllPackages skip the dialog next time.
                SPUtils.getInstance(this).setQueryAllPackagesPermissionGranted(appLockList.size() > 1);
            }
            // Sent after the loop whatever the outcome, so the loading dialog is always dismissed.
            myHandler.obtainMessage(1).sendToTarget();
        });
    }

    private boolean isSysApp(ApplicationInfo info) {
        // True when the FLAG_SYSTEM bit is set in flags; any other bits do not affect the result.
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
    }

    /**
     * 获取Intent设置自启动
     */
    private Intent getAutostartSettingIntent(Context context) {
        // Maps the lowercased manufacturer to a specific settings component. componentName is
        // applied after the switch, so unlisted makers keep it null and resolve through the
        // details-settings action and package data.
        String brand = android.os.Build.MANUFACTURER;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = null;
        switch (brand.toLowerCase()) {
            case "samsung":
                componentName = new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity");
                break;
            case "huawei":
                Log.e("自启动管理 >>>>", "getAutostartSettingIntent: 华为");
                componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                break;
            case "xiaomi":
                componentName = new ComponentName("com.android.settings", "com.android.settings.BackgroundApplicationsManager");
                break;
            case "vivo":
                componentName = new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                break;
            case "oppo":
                componentName = new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity");
                break;
            case "yulong":
            case "360":
                componentName = new ComponentName("com.yulong.android.coolsafe", "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity");
                break;
            case "meizu":
                componentName = new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
                break;
            case "oneplus":
                componentName = new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
                break;
            case "letv":
                intent.setAction("com.letv.android.permissionautoboot");
            default:
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                break;
        }
        intent.setComponent(componentName);
        return intent;
    }

    private void startToAutoStartSetting() {
        Log.e(TAG, "******************当前手机型号为：" + Build.MANUFACTURER);
        // Scans the AutoStartUtils map for the entry whose key equals Build.MANUFACTURER, ignoring
        // case.
        for (Map.Entry<String, List<String>> entry : AutoStartUtils.getInstance().getHashMap().entrySet()) {
            String manufacturer = entry.getKey();
            List<String> actCompatList = entry.getValue();
            if (Build.MANUFACTURER.equalsIgnoreCase(manufacturer)) {
                for (String act : actCompatList) {
                    try {
                        Intent intent;
                        // An entry containing "/" is read as package/class. For example,
                        // "a.b/a.b.C" becomes component a.b with class a.b.C. Any other entry is
                        // treated as a package name whose launch intent is used.
                        if (act.contains("/")) {
                            intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ComponentName componentName = ComponentName.unflattenFromString(act);
                            intent.setComponent(componentName);
                        } else {
                            intent = getPackageManager().getLaunchIntentForPackage(act);
                        }
                        startActivityForResult(intent, CodeUtils.AUTO_START_CODE);
                        // The break leaves only the inner loop. It stops at the first candidate
                        // that starts without throwing, and a thrown exception moves on to the
                        // next candidate.
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
