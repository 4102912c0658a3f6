/*
 * Checks the two password screens that open over a locked app: setup installs a package and stores
 * both passwords, and each test opens a screen the way the lock service does. A right entry clears
 * the checkApp flag and finishes the screen. A wrong entry leaves the flag set and the screen
 * open, and pressing back sends the user to the home screen.
 */
package com.lornetra.szbcxs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.leon.base.utils.SPUtils;
import com.lornetra.szbcxs.activity.CheckPwdDigitActivity;
import com.lornetra.szbcxs.activity.CheckPwdGestureActivity;
import com.lornetra.szbcxs.utils.PasswordUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.lornetra.szbcxs.PasswordTest.assertErrorShown;
import static com.lornetra.szbcxs.PasswordTest.draw;
import static com.lornetra.szbcxs.PasswordTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckScreenTest extends AppTestCase {

    private static final String LOCKED = "com.example.locked";

    @Before
    public void lockedAppAndPasswords() {
        PackageInfo info = new PackageInfo();
        info.packageName = LOCKED;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = LOCKED;
        // The package must be installed so the screen can load its icon; start asserts that the
        // icon is shown.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        PasswordUtils.getInstance().setDigitPassword("1234");
        // Gesture dots are numbered 0 to 8 row by row, so this is the top row followed by the
        // middle right dot, which is drawn as 0, 1, 2, 5.
        PasswordUtils.getInstance().setGesturePassword("0125");
        // A true flag means a check is pending; the tests read it back to see whether an entry
        // passed.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).setCheckApp(true);
    }

    /** As LockService starts it. */
    private static <T extends Activity> T start(Class<T> cls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("pkg_name", LOCKED);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // setup brings the screen to resumed; idle then runs what it posted, such as the icon
        // load, before the assertion.
        idle();
        assertNotNull("no app icon", ((ImageView) activity.findViewById(R.id.icon_iv)).getDrawable());
        return activity;
    }

    private static boolean checkApp() {
        return SPUtils.getInstance(RuntimeEnvironment.getApplication()).getCheckApp();
    }

    @Test
    public void rightDigitPasswordUnlocks() {
        CheckPwdDigitActivity check = start(CheckPwdDigitActivity.class);
        type(check, "1234");
        assertFalse(checkApp());
        assertTrue(check.isFinishing());
    }

    @Test
    public void rightGestureUnlocks() {
        CheckPwdGestureActivity check = start(CheckPwdGestureActivity.class);
        draw(check, 0, 1, 2, 5);
        assertFalse(checkApp());
        assertTrue(check.isFinishing());
    }

    @Test
    public void wrongEntriesAreRefused() {
        CheckPwdDigitActivity digit = start(CheckPwdDigitActivity.class);
        type(digit, "4321");
        // 4321 uses the same digits as the stored 1234 in a different order, so only the order is
        // wrong.
        assertErrorShown(digit, "4321");
        assertTrue(checkApp());
        assertFalse(digit.isFinishing());

        CheckPwdGestureActivity gesture = start(CheckPwdGestureActivity.class);
        // This path differs from the stored 0125 only in its last dot, the centre 4 instead of 5.
        draw(gesture, 0, 1, 2, 4);
        assertTrue(checkApp());
        assertFalse(gesture.isFinishing());
    }

    @Test
    public void backLeavesToTheLauncher() {
        CheckPwdDigitActivity check = start(CheckPwdDigitActivity.class);
        check.onBackPressed();
        // Back must start the launcher: ACTION_MAIN with CATEGORY_HOME is the home-screen intent.
        Intent home = shadowOf(check).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(check.isFinishing());
    }
}
