/*
 * Robolectric tests open the settings screen and the screens its rows lead to, checking which
 * activity each click starts, with what extras, and which dialogs and toasts appear. Before each
 * test a LocalServer is started on the port of the app's server_url and its shared feedback list
 * is cleared; after each test it is stopped, and tests that need a dead server stop it early.
 * Screens are built through start. What they launched is read back from their shadow: at once with
 * started, or by polling with waitForStart when the work runs off the main thread. Password state
 * is put into the PasswordUtils singleton before the screens that read it are opened.
 */
package com.lornetra.szbcxs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.base.activity.FeedbackActivity;
import com.leon.base.activity.WebActivity;
import com.leon.base.dialog.LoadingDialog;
import com.lornetra.szbcxs.activity.AboutUsActivity;
import com.lornetra.szbcxs.activity.EditPwdDigitActivity;
import com.lornetra.szbcxs.activity.EditPwdGestureActivity;
import com.lornetra.szbcxs.activity.PDFActivity;
import com.lornetra.szbcxs.activity.PrivacySettingActivity;
import com.lornetra.szbcxs.activity.SettingActivity;
import com.lornetra.szbcxs.dialog.RateAppDialog;
import com.lornetra.szbcxs.receiver.BootReceiver;
import com.lornetra.szbcxs.utils.PasswordUtils;
import com.lornetra.szbcxs.widget.pdfview.PDFView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.util.List;

import stubs.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestCase {

    /**
     * JUnit builds a new test instance for each method, so this is read afresh for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void startServer() {
        // Only the port of server_url is used; start hands back a server already running on that
        // port instead of binding it again.
        server = LocalServer.start(URI.create(app.getString(R.string.server_url)).getPort());
        // The feedback list is static and outlives each server, so it is emptied here to keep the
        // exact-list check in feedbackIsSentAndConfirmed free of earlier texts.
        LocalServer.feedbacks().clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start and resume; idle then lets work it
        // posted to the main looper run before views are read.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private SettingActivity settings() {
        return start(SettingActivity.class, new Intent(app, SettingActivity.class));
    }

    private static Intent waitForStart(Activity activity) {
        // A one-element array carries the intent out of the lambda, which may only capture
        // effectively final locals. getNextStartedActivity removes the intent it returns, so the
        // one the condition finds must be kept, not fetched again.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String started(Activity activity) {
        // Expects an intent to be queued already; with none, the null intent fails the test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static int mark(Activity activity, int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so ticks are
        // compared as R.mipmap ids such as setting_selected.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void privacySettingsPickOnlyAnExistingPasswordAndEditTheCurrentOne() {
        PasswordUtils.getInstance().setDigitPassword("1234");
        PasswordUtils.getInstance().setPasswordModel(PasswordUtils.MODEL_DIGIT);
        SettingActivity settings = settings();
        click(settings, R.id.privacy_setting_layout);
        Intent open = shadowOf(settings).getNextStartedActivity();
        PrivacySettingActivity privacy = start(PrivacySettingActivity.class, open);
        assertEquals(R.mipmap.setting_selected, mark(privacy, R.id.digit_select_iv));
        // With only a digit password saved, choosing gesture opens the gesture editor instead of
        // switching: the model stays digit and the pattern tick stays off.
        click(privacy, R.id.gesture_pwd_layout);
        assertEquals(EditPwdGestureActivity.class.getName(), started(privacy));
        assertEquals(R.mipmap.setting_unselect, mark(privacy, R.id.pattern_select_iv));
        assertEquals(PasswordUtils.MODEL_DIGIT, PasswordUtils.getInstance().getPasswordModel());
        click(privacy, R.id.edit_pwd_layout);
        assertEquals(EditPwdDigitActivity.class.getName(), started(privacy));
        // The permission row opens the system details page of this app's package.
        click(privacy, R.id.permission_layout);
        Intent details = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:com.lornetra.szbcxs"), details.getData());

        // Once a gesture password exists, a fresh screen from the same intent lets the gesture row
        // switch at once: nothing starts, the ticks swap, and the edit row then opens the gesture
        // editor.
        PasswordUtils.getInstance().setGesturePassword("01258");
        privacy = start(PrivacySettingActivity.class, open);
        click(privacy, R.id.gesture_pwd_layout);
        assertNull(shadowOf(privacy).getNextStartedActivity());
        assertEquals(R.mipmap.setting_selected, mark(privacy, R.id.pattern_select_iv));
        assertEquals(R.mipmap.setting_unselect, mark(privacy, R.id.digit_select_iv));
        click(privacy, R.id.edit_pwd_layout);
        assertEquals(EditPwdGestureActivity.class.getName(), started(privacy));
        click(privacy, R.id.digit_pwd_layout);
        assertNull(shadowOf(privacy).getNextStartedActivity());
        assertEquals(R.mipmap.setting_selected, mark(privacy, R.id.digit_select_iv));
        assertEquals(R.mipmap.setting_unselect, mark(privacy, R.id.pattern_select_iv));
    }

    @Test
    public void documentRowsLoadTheirPageAndOpenIt() {
        SettingActivity settings = settings();
        // rows and titles are parallel: titles[i] is the title expected for rows[i].
        int[] rows = {R.id.yinsi_layout, R.id.yonghu_layout, R.id.sdk_layout, R.id.qingdan_layout};
        String[] titles = {"隐私政策", "用户协议", "第三方SDK列表", "个人信息共享清单"};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(settings.findViewById(rows[i]).performClick());
            Dialog loading = latestDialog();
            // The loading dialog must be showing and no screen may have started yet; an intent
            // here would mean the request finished on the main thread within the click.
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            assertNull("loaded on the main thread", shadowOf(settings).getNextStartedActivity());
            Intent web = waitForStart(settings);
            assertFalse(loading.isShowing());
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            if (i == 0) {
                // LocalServer builds the page URL from the request's Host header, so this equality
                // holds only when server_url ends with a slash and its host and port match what
                // the app sends. Only the first row is followed this far.
                assertEquals(app.getString(R.string.server_url) + "page/yinsi.html", web.getStringExtra("url"));
                WebActivity page = start(WebActivity.class, web);
                assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
                assertEquals(web.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void withTheServerDownTheRowsReportTheFailure() {
        // Stopped before the screen opens, so its requests find nothing listening.
        server.stop();
        SettingActivity settings = settings();
        click(settings, R.id.sdk_layout);
        Dialog loading = latestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next wait see only the FAQ failure, which has the same text
        // as the one before.
        ShadowToast.reset();
        click(settings, R.id.faq_layout);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void faqOpensTheDownloadedPdf() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.faq_layout);
        Intent intent = waitForStart(settings);
        assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("常见问题", intent.getStringExtra("title"));
        String url = intent.getStringExtra("url");
        assertEquals(app.getString(R.string.server_url) + "files/faq.pdf", url);
        try (ServerSocket slow = new ServerSocket(0)) { // the file comes once the screen is up, as over a real network
            // accept gives up after 5 s if the PDF screen never connects, so the test fails
            // instead of hanging.
            slow.setSoTimeout(5000);
            // The intent's url extra now points at this hand-served socket, while the local url
            // still holds LocalServer's address, used below to fetch the real file.
            intent.putExtra("url", "http://127.0.0.1:" + slow.getLocalPort() + "/files/faq.pdf");
            PDFActivity pdf = start(PDFActivity.class, intent);
            assertEquals("常见问题", ((TextView) pdf.findViewById(R.id.title_tv)).getText().toString());
            try (Socket client = slow.accept(); InputStream file = new URL(url).openStream()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                // The request headers are read up to their blank line before any reply is written.
                while (!request.readLine().isEmpty()) {
                }
                // A bare HTTP/1.0 status with no Content-Length: the body ends when the socket
                // closes at the end of the try block.
                client.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n".getBytes());
                file.transferTo(client.getOutputStream());
            }
            PDFView view = pdf.findViewById(R.id.pdf_view);
            // The PDFView stub counts pages from the bytes, and the served faq.pdf is expected to
            // hold three.
            waitFor(() -> view.getPageCount() == 3);
        }
    }

    private FeedbackActivity feedback(String text) {
        // Opens feedback from a fresh settings screen and submits the text without waiting, so
        // each caller waits for the outcome it expects.
        SettingActivity settings = settings();
        click(settings, R.id.fankui_layout);
        FeedbackActivity feedback = start(FeedbackActivity.class, shadowOf(settings).getNextStartedActivity());
        ((EditText) feedback.findViewById(R.id.content_et)).setText(text);
        click(feedback, R.id.submit_tv);
        return feedback;
    }

    @Test
    public void feedbackIsSentAndConfirmed() {
        FeedbackActivity feedback = feedback("希望支持指纹解锁");
        // Waits for the screen to finish, then checks that the server stored exactly this one
        // text.
        waitFor(feedback::isFinishing);
        assertEquals(List.of("希望支持指纹解锁"), LocalServer.feedbacks());
        assertEquals("反馈成功，感谢您的建议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackThatCannotBeSentKeepsTheScreenWithAMessage() {
        FeedbackActivity empty = feedback("   ");
        // Read right after the click with no wait: blank text is refused on the main thread,
        // before any request.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        // With the server down a real text fails too; the screen stays open and the list stays
        // empty, as neither submission reached the server.
        server.stop();
        FeedbackActivity failed = feedback("希望支持指纹解锁");
        waitFor(() -> "反馈失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(failed.isFinishing());
        assertTrue(LocalServer.feedbacks().isEmpty());
    }

    @Test
    public void rateDialogOpensTheStoreOrJustCloses() {
        SettingActivity settings = settings();
        click(settings, R.id.pingjia_layout);
        Dialog rate = latestDialog();
        assertTrue(rate instanceof RateAppDialog && rate.isShowing());
        click(rate, R.id.cancel_tv);
        assertFalse(rate.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());
        click(settings, R.id.pingjia_layout);
        // The same dialog instance is clicked again, so this relies on the row reshowing the
        // dialog it made first.
        click(rate, R.id.rate_tv);
        assertFalse(rate.isShowing());
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.lornetra.szbcxs"), store.getData());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        SettingActivity settings = settings();
        click(settings, R.id.guanyu_layout);
        AboutUsActivity about = start(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("应用锁", ((TextView) about.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());
    }

    @Test
    public void bootReceiverTakesItsBroadcasts() {
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_SHUTDOWN, Intent.ACTION_USER_PRESENT}) {
            // The manifest must route each of these three actions, within this package, to
            // BootReceiver first; the action is the assertion message.
            List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(new Intent(action).setPackage(app.getPackageName()), 0);
            assertEquals(action, BootReceiver.class.getName(), receivers.get(0).activityInfo.name);
        }
        // onReceive is also fed the screen on and off actions, which the manifest query above does
        // not cover; this part only checks that no call throws.
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_SHUTDOWN, Intent.ACTION_USER_PRESENT,
                Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF}) {
            new BootReceiver().onReceive(app, new Intent(action));
        }
    }
}
