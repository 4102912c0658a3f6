/*
 * Foreground service that polls the foreground app every 100 ms and, when it matches a stored
 * locked package, opens a digit or gesture check screen for it. onStartCommand resolves the home
 * launcher package and restarts the timer. The timer task reloads the locked list from the
 * database only when another component sets the static isUpdateData flag. A shared preference flag
 * read through getCheckApp gates each prompt: returning to the launcher sets it true, and
 * changeCheckAppStatus decides when the same or a different locked package sets it again.
 */
package com.lornetra.szbcxs.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.leon.base.model.AppLock;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.lornetra.szbcxs.App;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.activity.CheckPwdDigitActivity;
import com.lornetra.szbcxs.activity.CheckPwdGestureActivity;
import com.lornetra.szbcxs.utils.AppLockUtils;
import com.lornetra.szbcxs.utils.PasswordUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LockService extends Service {

    /**
     * Locked apps loaded by the timer thread. The list stays null until isUpdateData is first set
     * true, and while it is null no app is checked.
     */
    private List<AppLock> list;
    private Timer timer;
    private TimerTask task;
    /**
     * Default launcher package, which can be null when no launcher resolves or the system chooser
     * is returned.
     */
    private String home_package_name;
    /**
     * Last locked package seen by changeCheckAppStatus, compared on each tick to detect a switch
     * between locked apps.
     */
    private String last_pkg_name;
    /**
     * Set true elsewhere to ask the timer task to reload the list on its next tick; volatile so
     * the timer thread sees the write.
     */
    public static volatile boolean isUpdateData;
    /**
     * Time in ms of the last re-arm for last_pkg_name; a different package does not reset it.
     */
    private long last_date_time;
    private final String CHANNEL_ID = "com.lornetra.szbcxs";
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Re-arm interval for the same package: 1000 * 60 * 60 = 3,600,000 ms, one hour.
     */
    private long disTime = 1000 * 60 * 60;

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26, so older versions run without the
        // foreground notification.
        if (Build.VERSION.SDK_INT >= 26) {
            sendNotification();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Resolved on every start command, so a launcher change is picked up when the service is
        // started again.
        home_package_name = AppLockUtils.getInstance().getCurrentHomePackageName(getApplicationContext());
        startTask();
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again.
        return Service.START_STICKY;
    }

    private void startTask() {
        // Cancels any running timer first so repeated start commands never leave two polling
        // loops. stopTask nulls both fields, so the checks below always build a fresh Timer and
        // TimerTask, since cancelled ones cannot be scheduled again.
        stopTask();
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    if (isUpdateData) {
                        // Cleared before the read, so a request made during the read is kept.
                        isUpdateData = false;
                        list = DBUtils.getInstance().lockAppList();
                    }
                    String top_pkg_name = AppLockUtils.getInstance().getLauncherTopApp(getApplicationContext());
                    // Being on the launcher re-arms the check, so the next locked app opened from
                    // it prompts.
                    if (top_pkg_name.equals(home_package_name)) {
                        SPUtils.getInstance(getApplicationContext()).setCheckApp(true);
                    }
                    // Skips empty results, this app's own screens and the launcher, so the check
                    // screen in front does not trigger another check.
                    if (!TextUtils.isEmpty(top_pkg_name) && !top_pkg_name.equals(App.app.getPackageName()) && !top_pkg_name.equals(home_package_name)) {
                        if (list != null && list.size() > 0) {
                            for (AppLock lock : list) {
                                if (top_pkg_name.equals(lock.getPkg_name())) {
                                    // Runs on every 100 ms tick while a locked app stays on top,
                                    // so the flag read next reflects this tick's re-arm decision.
                                    changeCheckAppStatus(top_pkg_name);
                                    boolean isCheckApp = SPUtils.getInstance(getApplicationContext()).getCheckApp();
                                    if (isCheckApp) {
                                        int model = PasswordUtils.getInstance().getPasswordModel();
                                        // MODEL_NONE or any unknown value starts no screen.
                                        switch (model) {
                                            case PasswordUtils.MODEL_DIGIT:
                                                Intent digit = new Intent(getApplicationContext(), CheckPwdDigitActivity.class);
                                                digit.putExtra("pkg_name", lock.getPkg_name());
                                                // A service has no activity task of its own, so
                                                // starting an activity from it needs
                                                // FLAG_ACTIVITY_NEW_TASK.
                                                digit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                getApplication().startActivity(digit);
                                                break;
                                            case PasswordUtils.MODEL_GESTURE:
                                                Intent gesture = new Intent(getApplicationContext(), CheckPwdGestureActivity.class);
                                                gesture.putExtra("pkg_name", lock.getPkg_name());
                                                gesture.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                getApplication().startActivity(gesture);
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            };
        }
        // Starts at once, then repeats every 100 ms on the timer's background thread.
        timer.schedule(task, 0, 100);
    }

    /**
     * Cancels and drops the timer and task; does nothing for a field that is already null.
     */
    private void stopTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling so the timer thread does not keep running after the service is gone.
        stopTask();
    }

    private void sendNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getApplicationContext().getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
        channel.setShowBadge(true);
        channel.setDescription("进程守护");
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        manager.createNotificationChannel(channel);
        Notification notification = new Notification.Builder(this).setChannelId(CHANNEL_ID).setContentText(getApplicationContext().getResources().getString(R.string.app_name)).setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.lock_small).setOngoing(true).build();
        // Assignment replaces every flag the builder set, leaving FLAG_ONGOING_EVENT as the only
        // one.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // Id 9999 ties this notification to the running service through startForeground.
        startForeground(9999, notification);
    }

    /**
     * Only ever sets the check flag true. The first package seen sets it and records the time, and
     * a package different from the last one sets it. The same package sets it only after more than
     * disTime since the last re-arm, which also restarts the clock. Example: A is re-armed at time
     * t and is still on top at t + 30 min, giving 1,800,000 ms, which is not above 3,600,000, so
     * no prompt. At t + 61 min it gives 3,660,000 ms and re-arms.
     */
    private void changeCheckAppStatus(String top_pkg_name) {
        Log.d("service_pkg", "last_pkg_name " + last_pkg_name + " , top_pkg_name " + top_pkg_name);
        if (TextUtils.isEmpty(last_pkg_name)) {
            SPUtils.getInstance(getApplicationContext()).setCheckApp(true);
            last_pkg_name = top_pkg_name;
            last_date_time = new Date().getTime();
            Log.d("change_check_app", "last_pkg_name is null , 上锁");
        } else {
            if (last_pkg_name.equals(top_pkg_name)) {
                long tmpDisTime = new Date().getTime() - last_date_time;
                if ((tmpDisTime) > disTime) {
                    SPUtils.getInstance(getApplicationContext()).setCheckApp(true);
                    last_date_time = new Date().getTime();
                    Log.e("change_check_app", "跟上次同一个包，并且间隔10分间隔以上，上锁 last_date_time " + sdf.format(last_date_time));
                } else {
                    Log.d("change_check_app", "跟上次同一个包，未间隔10分间隔以上，不上锁 last_date_time " + sdf.format(last_date_time));
                }
            } else {
                SPUtils.getInstance(getApplicationContext()).setCheckApp(true);
                Log.d("change_check_app", "不是同一个包，上锁");
            }
            // Recorded in both branches so the next tick compares against this package.
            last_pkg_name = top_pkg_name;
        }
    }
}
