package com.leon.base.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Base of every screen: sets the layout from getViewId(), then builds the dialogs, then the views.
 */
public abstract class BaseActivity extends Activity {

    /**
     * The layout of the screen; every screen that is started gives one.
     */
    protected int getViewId() {
        // 0 is not a layout, so every screen that is started overrides this or setContentView
        // fails.
        return 0;
    }

    protected void initViews() {

    }

    /**
     * Runs before initViews, so the views may already use the dialogs.
     */
    protected void initDialogs() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set first, so findViewById already works in initDialogs and initViews.
        setContentView(getViewId());
        initDialogs();
        initViews();
    }

    /**
     * true: dark status bar text for a light background; false: light text.
     */
    protected void setStatusBarFontColor(boolean dark) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; every other system UI flag is kept.
        decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Plain start with no extras and no flags.
     */
    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The result comes back to onActivityResult with the same request code.
     */
    protected void startActivityResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
