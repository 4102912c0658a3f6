/*
 * Start launcher, not a test: starts the app the way Android does (its launcher intent) under
 * Robolectric, with the local server stand-in running, and shows the first screen: the resumed
 * activity, the dialog that shows, the visible texts, and target/start-screen.png.
 * Run with: mvn test -Pstart
 */
package stubs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornetra.szbcxs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.net.URI;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.start(URI.create(app.getString(R.string.server_url)).getPort());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        System.out.println("== resumed activity: " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogView = null;
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog showing: " + dialog.getClass().getName());
            dialogView = dialog.getWindow().getDecorView();
            printTexts(dialogView);
        }

        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(screen, canvas, width, height);
        if (dialogView != null) {
            canvas.drawColor(0x99000000);
            canvas.save();
            dialogView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dialogView.layout(0, 0, dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
            canvas.translate((width - dialogView.getMeasuredWidth()) / 2f, (height - dialogView.getMeasuredHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen drawn to target/start-screen.png");
    }

    private static void draw(View view, Canvas canvas, int width, int height) {
        canvas.drawColor(Color.WHITE);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(canvas);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
