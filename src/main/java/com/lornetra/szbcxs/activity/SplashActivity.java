/*
 * Launch screen that first gets the user's agreement, then runs the base class's splash with an ad
 * container and a progress bar. If the agreement was stored earlier, the splash starts at once;
 * refusing closes the screen. When the base class calls goHome, the user goes to the
 * digit-password editor if no unlock mode is set, otherwise to HomeActivity. Either way this
 * screen then finishes.
 */
package com.lornetra.szbcxs.activity;

import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.base.BaseSplashActivity;
import com.leon.base.dialog.UserAgreeDialog;
import com.leon.base.listener.OnUserAgreeListener;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.SplashProgressBarView;
import com.lornetra.szbcxs.App;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.utils.PasswordUtils;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseSplashActivity {
    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;
    @BindView(R.id.splash_pb_view)
    SplashProgressBarView splash_pb_view;

    private UserAgreeDialog userAgreeDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initDialogs() {
        // Refusing only finishes this screen; agreeing starts the same splash and progress bar as
        // the already-agreed path in initViews.
        userAgreeDialog = new UserAgreeDialog(this, new OnUserAgreeListener() {
            @Override
            public void onRefuse() {
                finish();
            }

            @Override
            public void onAgreen() {
                splashInit(App.app, ad_layout, getResources().getString(R.string.app_name));
                splash_pb_view.start();
            }
        });
    }

    @Override
    protected void initViews() {
        App.app.addActivity(this);
        ButterKnife.bind(this);

        // The stored agreement flag decides whether the dialog is shown before the splash can
        // start.
        if (!SPUtils.getInstance(this).getUserAgree()) {
            userAgreeDialog.show();
        } else {
            splashInit(App.app, ad_layout, getResources().getString(R.string.app_name));
            splash_pb_view.start();
        }
    }

    @Override
    protected void goHome() {
        // With no unlock mode saved yet, the user must first set a digit password before reaching
        // the home screen.
        if (PasswordUtils.getInstance().getPasswordModel() == PasswordUtils.MODEL_NONE) {
            startActivity(EditPwdDigitActivity.class);
        } else {
            startActivity(HomeActivity.class);
        }

        // Finished so that Back from the next screen does not return to the splash.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress bar so it does not keep running after the screen is gone.
        splash_pb_view.stop();
        // BaseSplashActivity registered this screen for the end of the splash.
        EventBus.getDefault().unregister(this);
        App.app.removeActivity(this);
    }
}
