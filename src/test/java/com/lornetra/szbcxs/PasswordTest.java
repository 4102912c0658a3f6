/*
 * Tests the screens that set and change the digit and gesture passwords, and the digit pad itself.
 * Its static helpers type digits by tapping key views, draw gestures with synthetic touch events
 * and check the red error state, and CheckScreenTest uses them too. Stored passwords and the
 * chosen model are read back through PasswordUtils, and a finished edit shows up as a start of
 * Home together with the screen finishing.
 */
package com.lornetra.szbcxs;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lornetra.szbcxs.activity.EditPwdDigitActivity;
import com.lornetra.szbcxs.activity.EditPwdGestureActivity;
import com.lornetra.szbcxs.activity.HomeActivity;
import com.lornetra.szbcxs.utils.PasswordUtils;
import com.lornetra.szbcxs.widget.DigitLockView;
import com.wangnan.library.GestureLockView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordTest extends AppTestCase {

    /**
     * Indexed by digit value, so KEYS[3] is the 3 key.
     */
    static final int[] KEYS = {R.id.pwd_0_tv, R.id.pwd_1_tv, R.id.pwd_2_tv, R.id.pwd_3_tv, R.id.pwd_4_tv,
            R.id.pwd_5_tv, R.id.pwd_6_tv, R.id.pwd_7_tv, R.id.pwd_8_tv, R.id.pwd_9_tv};

    static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' turns a digit character into its index, so '7' gives 7; digits must contain
            // only 0 to 9.
            click(activity, KEYS[c - '0']);
        }
    }

    static int background(Activity activity, int id) {
        // Reads which drawable resource a view's background was inflated from, for comparison with
        // the red, outline and filled shapes.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The pressed keys are red and the phone vibrated. */
    static void assertErrorShown(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            assertEquals(R.drawable.shape_oval_solid_red_big, background(activity, KEYS[c - '0']));
        }
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // getMilliseconds is the duration of the last vibrate call; an error vibrates for 300 ms.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    /** Draws a path over the given dots (0-8, row-major on the stand-in's centred 3x3 grid). */
    static void draw(Activity activity, int... dots) {
        GestureLockView view = activity.findViewById(R.id.gesture_lock_view);
        // The grid is a centred square of 3x3 cells sized by the shorter side.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        assertTrue("gesture view not laid out", cell > 0);
        float x = 0, y = 0;
        // The loop runs one step past the last dot: the first point sends DOWN, the others send
        // MOVE, and the extra step sends UP at the last dot's coordinates, which are still held in
        // x and y.
        for (int i = 0; i <= dots.length; i++) {
            if (i < dots.length) {
                // Dot d sits at column d % 3 and row d / 3, at the centre of its cell; in a
                // 900x900 view the cells are 300 px, so dot 5 is at (750, 450).
                x = (view.getWidth() - cell * 3) / 2 + cell * (dots[i] % 3 + 0.5f);
                y = (view.getHeight() - cell * 3) / 2 + cell * (dots[i] / 3 + 0.5f);
            }
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < dots.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // idle runs what the view's completion callback posted.
        idle();
    }

    static String notice(Activity activity) {
        return ((TextView) activity.findViewById(R.id.notify_tv)).getText().toString();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle();
        return activity;
    }

    private static void assertWentHome(Activity activity) {
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void digitPasswordIsSetTwiceThenChangedAfterTheOldOne() {
        EditPwdDigitActivity set = start(EditPwdDigitActivity.class);
        type(set, "1234");
        // The first entry only brings up the confirmation prompt; the password is stored after the
        // second.
        assertEquals("再输入一次密码以确认", notice(set));
        type(set, "1234");
        assertEquals("1234", PasswordUtils.getInstance().getDigitPassword());
        assertEquals(PasswordUtils.MODEL_DIGIT, PasswordUtils.getInstance().getPasswordModel());
        assertWentHome(set);

        // With a password already stored, the screen asks for the old one first, so a change takes
        // three entries: old, new, new.
        EditPwdDigitActivity change = start(EditPwdDigitActivity.class);
        assertEquals("请输入原始数字密码", notice(change));
        type(change, "1234");
        type(change, "5678");
        type(change, "5678");
        assertEquals("5678", PasswordUtils.getInstance().getDigitPassword());
        assertWentHome(change);
    }

    @Test
    public void gesturePasswordIsSetByDrawingItTwice() {
        EditPwdGestureActivity set = start(EditPwdGestureActivity.class);
        // Dots 0, 1, 2, 5, 8 run along the top row and then down the right column; the path is
        // stored as the string 01258.
        draw(set, 0, 1, 2, 5, 8);
        assertEquals("再输入一次密码以确认", notice(set));
        draw(set, 0, 1, 2, 5, 8);
        assertEquals("01258", PasswordUtils.getInstance().getGesturePassword());
        assertEquals(PasswordUtils.MODEL_GESTURE, PasswordUtils.getInstance().getPasswordModel());
        assertWentHome(set);
    }

    @Test
    public void editScreensRefuseWrongEntries() {
        EditPwdDigitActivity set = start(EditPwdDigitActivity.class);
        type(set, "1234");
        // The confirmation differs only in order, so nothing is stored and the screen stays open
        // for another try.
        type(set, "1243");
        assertErrorShown(set, "1243");
        assertNull(PasswordUtils.getInstance().getDigitPassword());
        assertFalse(set.isFinishing());

        PasswordUtils.getInstance().setDigitPassword("1234");
        // The model is set to gesture so the test can show that a failed change leaves it
        // untouched.
        PasswordUtils.getInstance().setPasswordModel(PasswordUtils.MODEL_GESTURE);
        EditPwdDigitActivity change = start(EditPwdDigitActivity.class);
        type(change, "9876");
        assertEquals("原始数字密码校验错误，请重新输入", notice(change));
        assertEquals("1234", PasswordUtils.getInstance().getDigitPassword());
        assertEquals(PasswordUtils.MODEL_GESTURE, PasswordUtils.getInstance().getPasswordModel());
        assertFalse(change.isFinishing());

        EditPwdGestureActivity gesture = start(EditPwdGestureActivity.class);
        // Three dots is below the four-dot minimum, so the path is refused with a notice; the
        // four-dot path after it is accepted.
        draw(gesture, 0, 4, 8);
        assertEquals("至少连接四个点", notice(gesture));
        draw(gesture, 0, 1, 2, 5);
        assertEquals("再输入一次密码以确认", notice(gesture));
    }

    @Test
    public void switchRowsSwapTheEditScreens() {
        EditPwdDigitActivity digit = start(EditPwdDigitActivity.class);
        click(digit, R.id.switch_layout);
        assertEquals(EditPwdGestureActivity.class.getName(), shadowOf(digit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(digit.isFinishing());

        EditPwdGestureActivity gesture = start(EditPwdGestureActivity.class);
        click(gesture, R.id.switch_layout);
        assertEquals(EditPwdDigitActivity.class.getName(), shadowOf(gesture).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gesture.isFinishing());
    }

    @Test
    public void digitPadAddsRemovesAndCompletesAtFourDigits() {
        EditPwdDigitActivity screen = start(EditPwdDigitActivity.class);
        List<String> entries = new ArrayList<>();
        ((DigitLockView) screen.findViewById(R.id.digit_lock_view)).setOnDigitLockViewListener(entries::add);

        // Remove on an empty pad only shows a toast.
        click(screen, R.id.pwd_remove_layout);
        assertEquals("已清空", ShadowToast.getTextOfLatestToast());
        type(screen, "12");
        // Remove takes off the last digit, 2, so its key and its top dot go back to the white
        // outline.
        click(screen, R.id.pwd_remove_layout);
        assertEquals(R.drawable.shape_oval_stroke_white_big, background(screen, R.id.pwd_2_tv));
        assertEquals(R.drawable.shape_oval_stroke_white_small, background(screen, R.id.pwd_2_top_tv));
        // After 1 and then 3456 the pad completes at four digits, reporting 1345, and the 6 is not
        // taken: its key stays outlined while the pwd_4_top_tv dot is filled.
        type(screen, "3456");
        assertEquals(Arrays.asList("1345"), entries);
        assertEquals(R.drawable.shape_oval_solid_white_small, background(screen, R.id.pwd_4_top_tv));
        assertEquals(R.drawable.shape_oval_stroke_white_big, background(screen, R.id.pwd_6_tv));
    }
}
