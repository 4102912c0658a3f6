/*
 * Robolectric tests start the app from its launcher intent and follow the first screens: the
 * agreement dialog, what refusing or agreeing does, and where the splash leads for each password
 * state.
 */
package com.lornetra.szbcxs;

import android.app.Dialog;
import android.content.Intent;

import com.leon.base.dialog.UserAgreeDialog;
import com.leon.base.utils.SPUtils;
import com.lornetra.szbcxs.activity.EditPwdDigitActivity;
import com.lornetra.szbcxs.activity.HomeActivity;
import com.lornetra.szbcxs.activity.SplashActivity;
import com.lornetra.szbcxs.utils.PasswordUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    private SplashActivity launch() {
        // The splash is opened with the package's launcher intent, and the main looper is idled so
        // the dialog is up before the test looks.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lornetra.szbcxs");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        SplashActivity splash = launch();
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof UserAgreeDialog && dialog.isShowing());
        click(dialog, com.leon.base.R.id.refuse_tv);
        // Refusing finishes the splash and leaves the agreement unsaved.
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance(splash).getUserAgree());
    }

    @Test
    public void agreeingRunsTheSplashIntoThePasswordSetupAndIsNotAskedAgain() {
        SplashActivity splash = launch();
        click(latestDialog(), com.leon.base.R.id.agree_tv);
        assertFalse(latestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing starts right after agreeing; only after the clock moves 4000 ms does the splash
        // go on, and with no password model set it goes to digit setup.
        idleFor(4000);
        assertEquals(EditPwdDigitActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Dialog first = latestDialog();
        launch();
        // Compared by reference: a second dialog would become the latest one, so the same instance
        // means the saved agreement skipped it.
        assertTrue("no agreement dialog on the next start", latestDialog() == first);
    }

    @Test
    public void withAPasswordModeTheSplashEndsAtHome() {
        // Agreement is saved and a gesture model is chosen beforehand, so the splash shows no
        // dialog and ends at home.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).setUserAgree(true);
        PasswordUtils.getInstance().setPasswordModel(PasswordUtils.MODEL_GESTURE);
        SplashActivity splash = launch();
        idleFor(4000);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
