/*
 * Drives the home screen: two apps with solid-colour icons are installed, and permissions are
 * granted by setting system-service shadows. The tests follow the permission explanation dialog,
 * its guide pager and the round trips to system settings, then check that the app list loads and
 * that apps get locked or unlocked. Rows are found by the text in their name view, and lock state
 * is read from the drawable resource on each row's lock image. The last test uses the lock
 * database directly.
 */
package com.lornetra.szbcxs;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.dialog.LoadingDialog;
import com.leon.base.dialog.YesNoDialog;
import com.leon.base.model.AppLock;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.lornetra.szbcxs.activity.HomeActivity;
import com.lornetra.szbcxs.dialog.PermissionDialog;
import com.lornetra.szbcxs.dialog.PermissionGuideDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fixed 360x800 dp screen gives the lists and the pager a definite size, so the rows and dots
 * the helpers read are laid out.
 */
@Config(qualifiers = "w360dp-h800dp")
public class HomeTest extends AppTestCase {

    private static final String ALPHA = "com.example.alpha", BETA = "com.example.beta";
    /**
     * Robolectric builds a new Application for each test, so this initializer gets the current
     * test's instance.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Alpha (red icon) and Beta (blue icon), plain user apps. */
    private void installApps() {
        for (String pkg : List.of(ALPHA, BETA)) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // The package manager returns nonLocalizedLabel as the label, so the rows read Alpha
            // and Beta.
            info.applicationInfo.nonLocalizedLabel = pkg.equals(ALPHA) ? "Alpha" : "Beta";
            shadowOf(app.getPackageManager()).installPackage(info);
            int size = (int) app.getResources().getDimension(R.dimen.dp_40); // icon_iv's size: Glide keeps the bitmap
            Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // Because the fill is solid, any pixel of the loaded icon identifies the app;
            // iconColor reads pixel (0, 0) and compares it with Color.RED or Color.BLUE.
            icon.eraseColor(pkg.equals(ALPHA) ? Color.RED : Color.BLUE);
            shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon(pkg, new BitmapDrawable(app.getResources(), icon));
        }
    }

    private HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        idle();
        return home;
    }

    /** Home after an earlier scan saw the apps: it scans at once. */
    private HomeActivity homeWithList() {
        installApps();
        SPUtils.getInstance(app).setQueryAllPackagesPermissionGranted(true);
        HomeActivity home = startHome();
        // Three rows are expected: Alpha, Beta and this app itself. The count is polled because
        // the list fills asynchronously.
        waitFor(() -> list(home, R.id.unlock_rc).getAdapter().getItemCount() == 3);
        return home;
    }

    private void grant(boolean usageStats, boolean overlay, boolean battery, boolean notifications) {
        if (usageStats) {
            long now = new Date().getTime(); // the check reads Calendar: real time
            // Usage access counts as granted when the stats query finds a daily record that covers
            // the last second.
            shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                    UsageStatsBuilder.newBuilder().setPackageName(ALPHA).setFirstTimeStamp(now - 1000).setLastTimeStamp(now).build());
        }
        // The usage record above is only ever added, but these three are set to the given value,
        // so a later call with false takes them away again.
        ShadowSettings.setCanDrawOverlays(overlay);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), battery);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(notifications);
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // getChildCount counts the rows that are laid out, not the adapter's items, so names
        // returns the visible rows in screen order.
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
        }
        return names;
    }

    private static View row(RecyclerView rv, String name, int id) {
        // indexOf returns -1 for a name that is not shown, and getChildAt(-1) returns null, so a
        // missing row fails with a NullPointerException.
        return rv.getChildAt(names(rv).indexOf(name)).findViewById(id);
    }

    private static int lockMark(RecyclerView rv, String name) {
        // getCreatedFromResId gives the resource the drawable was inflated from, which is compared
        // with R.mipmap.ic_lock or ic_unlock.
        return shadowOf(((ImageView) row(rv, name, R.id.lock_iv)).getDrawable()).getCreatedFromResId();
    }

    private static int iconColor(RecyclerView rv, String name) {
        Drawable icon = ((ImageView) row(rv, name, R.id.icon_iv)).getDrawable();
        // Any drawable that is not a bitmap gives 0, which never equals red or blue, so a waitFor
        // on the colours keeps polling.
        return icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap().getPixel(0, 0) : 0;
    }

    private static int selectedDot(RecyclerView dots) {
        // The selected dot is recognised by its width being dp_25 in pixels; the first dot with
        // that width is returned, or -1 if there is none.
        int blue = (int) dots.getResources().getDimension(R.dimen.dp_25);
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (dots.getChildAt(i).findViewById(R.id.indicator_view).getLayoutParams().width == blue) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void loadsTheAppListThroughThePermissionDialogAndGuide() {
        installApps();
        DBUtils.getInstance().addLockApp(new AppLock("Beta", BETA));
        HomeActivity home = startHome();
        // The package-query flag is not set yet, so Home shows the app list card instead of
        // scanning.
        assertEquals(View.VISIBLE, home.findViewById(R.id.app_list_cv).getVisibility());
        click(home, R.id.app_list_cv);
        assertEquals("查看应用列表", text(latestDialog(), R.id.permission_name_tv));
        click(latestDialog(), R.id.confirm_tv);
        // Confirming the explanation opens the guide, which becomes the newest dialog.
        PermissionGuideDialog guide = (PermissionGuideDialog) latestDialog();
        RecyclerView pages = guide.findViewById(R.id.recycler_view), dots = guide.findViewById(R.id.indicator_rv);
        assertTrue(guide.isShowing());
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals(3, dots.getChildCount());
        assertEquals(0, selectedDot(dots));
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int[] xs = {300, 240, 180, 180}; // a slow, short drag toward the next page, then released
        for (int i = 0; i < xs.length; i++) {
            // Events are 500 ms apart and x moves 300, 240, 180 before release at 180: 120 px in
            // 1.5 s. The selected dot must stay 0 at every step.
            pages.dispatchTouchEvent(MotionEvent.obtain(0, 500 * i, actions[i], xs[i], 100, 0));
            idle();
            assertEquals(0, selectedDot(dots));
        }
        idleFor(2000); // it snaps back
        assertEquals(0, selectedDot(dots));
        // A scroll started in code must still move the dot once the pager settles on page 1.
        pages.smoothScrollToPosition(1);
        idleFor(2000);
        assertEquals(1, selectedDot(dots));

        // A touch outside a dialog's window arrives as ACTION_OUTSIDE; onTouchEvent returns true
        // when it handles the touch by closing the guide.
        assertTrue(guide.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0)));
        idle();
        assertFalse(guide.isShowing());
        RecyclerView unlocked = list(home, R.id.unlock_rc);
        // The scan follows the guide's dismissal, so the rows are awaited here.
        waitFor(() -> unlocked.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, home.findViewById(R.id.app_list_cv).getVisibility());
        assertTrue(names(unlocked).containsAll(List.of("Alpha", "Beta", app.getString(R.string.app_name))));
        // Beta was added to the database before Home started, so its row carries the lock mark and
        // Alpha's does not.
        assertEquals(R.mipmap.ic_lock, lockMark(unlocked, "Beta"));
        assertEquals(R.mipmap.ic_unlock, lockMark(unlocked, "Alpha"));
    }

    @Test
    public void withOneVisibleAppItOffersTheSettingsAndRemembersARefusal() {
        // No apps are installed here, so a scan can find only this app itself.
        HomeActivity home = startHome();
        click(home, R.id.app_list_cv);
        click(latestDialog(), R.id.confirm_tv);
        // Dismissing the guide in code, not by touch, also leads on to the scan.
        latestDialog().dismiss();
        waitFor(() -> latestDialog() instanceof YesNoDialog);
        YesNoDialog ask = (YesNoDialog) latestDialog();
        assertTrue(ask.isShowing());
        assertEquals("是否跳转到系统权限设置读取应用列表权限？", text(ask, com.leon.base.R.id.title_tv));
        click(ask, com.leon.base.R.id.confirm_tv);
        IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        // Each settings round trip has its own request code: 3300 here with the app details
        // action, 3301 with usage access and 3302 with overlay in the tests below.
        assertEquals(3300, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());

        // Coming back from settings with nothing granted makes Home scan again; it still finds one
        // app and shows the same question dialog again.
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        waitFor(ask::isShowing); // scanned again, still one app
        // Cancel is the refusal that gets remembered: afterwards the list holds only this app and
        // the card is hidden.
        click(ask, com.leon.base.R.id.cancel_tv);
        assertEquals(List.of(app.getString(R.string.app_name)), names(list(home, R.id.unlock_rc)));
        assertEquals(View.GONE, home.findViewById(R.id.app_list_cv).getVisibility());

        // A second Home reads the same preferences, so the refusal stored by the first decides
        // what it shows.
        HomeActivity second = startHome();
        click(second, R.id.app_list_cv);
        waitFor(() -> list(second, R.id.unlock_rc).getAdapter().getItemCount() == 1);
        assertTrue(latestDialog() instanceof LoadingDialog); // neither the explanation nor the question again
    }

    @Test
    public void tappingAnUnlockedAppWalksThePermissionsAndLocksIt() {
        HomeActivity home = homeWithList();
        RecyclerView unlocked = list(home, R.id.unlock_rc);
        // Alpha is unlocked, so tapping its row starts the permission chain at usage access.
        click(row(unlocked, "Alpha", R.id.item_layout));
        assertEquals("查看应用使用情况", text(latestDialog(), R.id.permission_name_tv));
        click(latestDialog(), R.id.confirm_tv);
        IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(3301, settings.requestCode);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());

        // All four permissions are granted before the result comes back, so the chain completes on
        // this single result and Alpha gets locked.
        grant(true, true, true, true);
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_OK, null);
        // idle runs what the result handler posted, which refreshes the lock marks and both lists.
        idle();
        assertTrue(DBUtils.getInstance().checkAppLockSelect(ALPHA));
        assertEquals(R.mipmap.ic_lock, lockMark(unlocked, "Alpha"));
        assertEquals(R.mipmap.ic_unlock, lockMark(unlocked, "Beta"));
        assertEquals(List.of("Alpha"), names(list(home, R.id.locked_rc)));
    }

    @Test
    public void tappingALockedAppUnlocksIt() {
        DBUtils.getInstance().addLockApp(new AppLock("Alpha", ALPHA));
        HomeActivity home = homeWithList();
        RecyclerView locked = list(home, R.id.locked_rc), unlocked = list(home, R.id.unlock_rc);
        assertEquals(R.mipmap.ic_lock, lockMark(unlocked, "Alpha"));
        // Tapping a locked row unlocks it with no permission dialog and removes it from the locked
        // list.
        click(row(locked, "Alpha", R.id.item_layout));
        assertFalse(DBUtils.getInstance().checkAppLockSelect(ALPHA));
        assertEquals(0, locked.getAdapter().getItemCount());
        assertEquals(R.mipmap.ic_unlock, lockMark(unlocked, "Alpha"));
    }

    @Test
    public void bothListsGetTheAppIcons() {
        DBUtils.getInstance().addLockApp(new AppLock("Alpha", ALPHA));
        HomeActivity home = homeWithList();
        RecyclerView locked = list(home, R.id.locked_rc), unlocked = list(home, R.id.unlock_rc);
        // Icons arrive through Glide asynchronously, so the colours are polled; each row must show
        // its own app's colour in both lists.
        waitFor(() -> iconColor(locked, "Alpha") == Color.RED && iconColor(unlocked, "Alpha") == Color.RED && iconColor(unlocked, "Beta") == Color.BLUE);
    }

    @Test
    public void theChainStopsAtTheFirstMissingPermission() {
        // Only usage access is granted, so the first dialog in the chain is for the overlay step.
        grant(true, false, false, false);
        HomeActivity home = homeWithList();
        click(row(list(home, R.id.unlock_rc), "Alpha", R.id.item_layout));
        PermissionDialog permission = (PermissionDialog) latestDialog();
        assertEquals("显示在其他应用上层", text(permission, R.id.permission_name_tv));
        click(permission, R.id.confirm_tv);
        latestDialog().dismiss(); // the overlay guide
        idle();
        IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(3302, settings.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());

        // Overlay and battery are now granted, but notifications are not, and the earlier usage
        // record is still there. The chain therefore stops at the notification step and Alpha
        // stays unlocked.
        grant(false, true, true, false);
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle();
        // The same PermissionDialog instance is reused with new text instead of a new dialog being
        // shown.
        assertTrue(permission.isShowing());
        assertEquals("通知权限", text(permission, R.id.permission_name_tv));
        assertFalse(DBUtils.getInstance().checkAppLockSelect(ALPHA));
    }

    @Test
    public void theDatabaseKeepsOneRowPerPackageAcrossAStart() {
        DBUtils db = DBUtils.getInstance();
        db.addLockApp(new AppLock("Alpha", ALPHA));
        db.addLockApp(new AppLock("Beta", BETA));
        // Adding Alpha a second time makes no second row, so the count is 2, not 3.
        db.addLockApp(new AppLock("Alpha", ALPHA));
        assertEquals(2, db.lockAppList().size());
        db.removeLockApp(ALPHA);
        assertFalse(db.checkAppLockSelect(ALPHA));
        DBUtils.init(app); // what the next start of the app does: the rows are still there
        // After the reinit only Beta is left, which shows the removal was stored.
        assertEquals(BETA, DBUtils.getInstance().lockAppList().get(0).getPkg_name());
        assertEquals(1, DBUtils.getInstance().lockAppList().size());
    }
}
