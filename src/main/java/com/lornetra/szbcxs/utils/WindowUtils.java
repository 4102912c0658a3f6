/*
 * Adds and removes one centred overlay view from the window_cover_digit layout through the system
 * window manager. The view, its context and the manager are kept in static fields shared by all
 * callers. removeDigitWindow uses the stored manager and view, so showDigitWindow must have run
 * first.
 */
package com.lornetra.szbcxs.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lornetra.szbcxs.R;

public class WindowUtils {

    private static Context mContext;
    private static View mView;
    private static WindowManager mWindowManager;

    private static WindowUtils utils;

    public static WindowUtils getInstance() {
        if (utils == null) {
            synchronized (WindowUtils.class) {
                utils = new WindowUtils();
            }
        }
        return utils;
    }

    /**
     * Stores the application context so the overlay does not hold the caller. A view that an
     * earlier call added is removed first, so only one cover is shown.
     */
    public void showDigitWindow(Context context) {
        if (mView != null) {
            removeDigitWindow();
        }
        mContext = context.getApplicationContext();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mView = LayoutInflater.from(mContext).inflate(R.layout.window_cover_digit, null);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // TYPE_SYSTEM_ALERT draws above other apps, and FLAG_NOT_FOCUSABLE lets key input go to
        // the window underneath.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // WRAP_CONTENT with CENTER sizes the cover to its layout and centres it on screen.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        mWindowManager.addView(mView, layoutParams);
    }

    public void removeDigitWindow() {
        mWindowManager.removeViewImmediate(mView);
        // Cleared so the next showDigitWindow does not try to remove this view again.
        mView = null;
    }
}
