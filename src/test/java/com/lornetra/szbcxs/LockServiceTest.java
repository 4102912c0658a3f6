/*
 * Tests the background lock service. startService locks two apps, registers a launcher and starts
 * Home, then runs the service from the intent Home recorded. Foreground changes are fed in as
 * usage events stamped with real time, and the tests watch the started-activity queue for the
 * check screens the service opens, clearing the queue and the checkApp flag to act out a passed
 * check. The last test exercises the cover window helper directly against the window manager
 * shadow.
 */
package com.lornetra.szbcxs;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.WindowManager;

import com.leon.base.model.AppLock;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.lornetra.szbcxs.activity.CheckPwdDigitActivity;
import com.lornetra.szbcxs.activity.CheckPwdGestureActivity;
import com.lornetra.szbcxs.activity.HomeActivity;
import com.lornetra.szbcxs.service.LockService;
import com.lornetra.szbcxs.utils.PasswordUtils;
import com.lornetra.szbcxs.utils.WindowUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LockServiceTest extends AppTestCase {

    private static final String ALPHA = "com.example.alpha", BETA = "com.example.beta", LAUNCHER = "com.example.launcher";
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<LockService> service;

    /** Alpha and Beta locked, a launcher set, Home started: the service it starts is run. */
    private void startService(int model) {
        // The password model decides which check screen the service opens: the digit screen or the
        // gesture screen.
        PasswordUtils.getInstance().setPasswordModel(model);
        DBUtils.getInstance().addLockApp(new AppLock("Alpha", ALPHA));
        DBUtils.getInstance().addLockApp(new AppLock("Beta", BETA));
        ComponentName launcher = new ComponentName(LAUNCHER, LAUNCHER + ".Launcher");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // The HOME intent filter makes this component the launcher; bringing it to the front later
        // ends a check cycle.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, home);

        // Robolectric only records the service start that Home makes, so the test builds the
        // service from that intent.
        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LockService.class.getName(), start.getComponent().getClassName());
        // This runs onCreate, then onStartCommand with flags 0 and start id 1.
        service = Robolectric.buildService(LockService.class, start).create().startCommand(0, 1);
    }

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    /** The service reads the last 10 s of events by System.currentTimeMillis(), real time here. */
    private static void toFront(String pkg) throws InterruptedException {
        Thread.sleep(10); // a later time than the last event
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class))
                .addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    private Intent nextCheck() {
        // The service runs on its own timing, so the queue is polled until an activity shows up.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The user passed the check; no check screen follows while nothing changes. */
    private void passCheck() throws InterruptedException {
        // Clearing the flag acts as a passed check. The first wait lets any screen already under
        // way be started, the queue is then cleared, and the second wait shows that no new screen
        // comes while the front app is unchanged.
        SPUtils.getInstance(app).setCheckApp(false);
        Thread.sleep(300);
        shadowOf(app).clearNextStartedActivities();
        Thread.sleep(500);
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void aLockedAppInFrontGetsThePasswordScreen() throws Exception {
        startService(PasswordUtils.MODEL_DIGIT);
        toFront(ALPHA);
        Intent check = nextCheck();
        assertEquals(CheckPwdDigitActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(ALPHA, check.getStringExtra("pkg_name"));
        assertTrue((check.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void itAsksAgainAfterTheLauncherForAnotherLockedAppOrAfterAnHour() throws Exception {
        startService(PasswordUtils.MODEL_GESTURE);
        toFront(ALPHA);
        assertEquals(CheckPwdGestureActivity.class.getName(), nextCheck().getComponent().getClassName());
        passCheck();

        // Moving the last check time back 61 minutes goes past the hour, so Alpha, still in front,
        // is checked again without any new event.
        ReflectionHelpers.setField(service.get(), "last_date_time", new Date().getTime() - 61 * 60 * 1000); // new Date(): real time
        assertEquals(ALPHA, nextCheck().getStringExtra("pkg_name"));
        passCheck();

        toFront(LAUNCHER);
        Thread.sleep(300);
        assertNull(shadowOf(app).peekNextStartedActivity());
        // After the launcher, Alpha counts as a fresh entry and is checked again; Beta, a
        // different locked app, is then checked at once.
        toFront(ALPHA);
        assertEquals(ALPHA, nextCheck().getStringExtra("pkg_name"));
        passCheck();

        toFront(BETA);
        assertEquals(BETA, nextCheck().getStringExtra("pkg_name"));
    }

    @Test
    public void theCoverWindowIsReplacedThenRemoved() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        WindowUtils.getInstance().showDigitWindow(app);
        // Showing the window a second time must replace the first one rather than add another
        // view.
        WindowUtils.getInstance().showDigitWindow(app);
        assertEquals(1, windows.getViews().size());
        WindowUtils.getInstance().removeDigitWindow();
        assertTrue(windows.getViews().isEmpty());
    }
}
