package com.leon.base.base;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.leon.base.ad.AdSparkUtils;
import com.leon.base.event.SplashFinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Splash screen base: registers on the EventBus for the end of the splash and then calls goHome().
 * The subclass unregisters in its onDestroy.
 */
public abstract class BaseSplashActivity extends BaseActivity {

    protected abstract void goHome();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so it is already listening when initViews can start
        // the progress bar.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the splash; the ad SDK may fill adLayout while the progress bar runs.
     */
    protected void splashInit(Application application, FrameLayout adLayout, String appName) {
        AdSparkUtils.getInstance().initAdSpark(this);
    }

    /**
     * Delivered on the main thread, so goHome() may start activities and touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashFinishEvent(SplashFinishEvent event) {
        goHome();
    }
}
