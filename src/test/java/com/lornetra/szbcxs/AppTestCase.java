/*
 * Base for the Robolectric tests below: before each test it clears cached static state in the
 * app's utility singletons and EventBus and re-enables ButterKnife's click debouncing, and after
 * each it tears Glide down. Its static helpers drive the UI synchronously by tapping views and
 * then draining the paused main looper, while waitFor polls for work done on other threads and
 * drains the looper between polls so that posted results reach the views.
 */
package com.lornetra.szbcxs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.leon.base.utils.SPUtils;
import com.lornetra.szbcxs.utils.PasswordUtils;
import com.lornetra.szbcxs.utils.VibratorUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a new Application, so the app's process-wide singletons that hold the last
 * test's context or state are dropped before it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetProcessState() {
        // The static preference handles and editors are cleared so that none bound to an earlier
        // test's Application reach this one.
        ReflectionHelpers.setStaticField(SPUtils.class, "sp", null);
        ReflectionHelpers.setStaticField(SPUtils.class, "editor", null);
        ReflectionHelpers.setStaticField(PasswordUtils.class, "sp", null);
        ReflectionHelpers.setStaticField(PasswordUtils.class, "editor", null);
        ReflectionHelpers.setStaticField(VibratorUtils.class, "utils", null);
        // Clearing EventBus's default instance drops subscribers that the previous test's
        // activities registered.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // ButterKnife's debouncing listener turns this off after a click until a main-thread post
        // runs; that post can still be pending when a test ends, and without this reset the next
        // test's first tap would be ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDownGlide() {
        // Glide keeps a process-wide instance tied to the Application, so the next test needs a
        // fresh one.
        Glide.tearDown();
    }

    /** A tap, then the main looper runs what it posted. */
    protected static void click(View view) {
        // performClick is false when no click listener ran, so this catches a view with no
        // handler; idle then runs whatever the handler posted.
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    protected static void click(Activity activity, int id) {
        // An id that is not in the layout gives null, which then fails inside click.
        click(activity.findViewById(id));
    }

    protected static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    protected static void idle() {
        // With the paused looper, posted tasks run only when a test idles it; idle runs the tasks
        // due now without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Moves the looper clock forward and runs tasks due within that time, such as delayed
        // posts and scroll animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the thread pool and the main looper run until the condition holds (5 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is in wall-clock time because background threads run in real time; a
        // condition that first holds after 200 ms passes on about the tenth pass.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Idling after each sleep lets callbacks that background work posted to the main
            // thread update the views the condition reads.
            idle();
        }
    }

    protected static Dialog latestDialog() {
        // This is the dialog shown last, which may already be dismissed.
        return ShadowDialog.getLatestDialog();
    }
}
