/*
 * PIN lock screen that shows the icon of the package named in the "pkg_name" extra. Each entered
 * code is checked against PasswordUtils. A match clears the check flag in SPUtils and closes the
 * screen; a wrong code shows an error state and vibrates. initLockView() is the hook the gesture
 * subclass replaces, keeping the icon, unlock and back handling.
 */
package com.lornetra.szbcxs.activity;

import android.content.Intent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.base.BaseActivity;
import com.leon.base.utils.SPUtils;
import com.lornetra.szbcxs.App;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.utils.DrawableUtils;
import com.lornetra.szbcxs.utils.PasswordUtils;
import com.lornetra.szbcxs.utils.VibratorUtils;
import com.lornetra.szbcxs.widget.DigitLockView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Lock screen over a locked app (extra "pkg_name"), started by LockService in digit mode.
 */
public class CheckPwdDigitActivity extends BaseActivity {
    @BindView(R.id.icon_iv)
    RoundedImageView icon_iv;
    @BindView(R.id.digit_lock_view)
    DigitLockView digit_lock_view;

    @Override
    protected int getViewId() {
        return R.layout.activity_check_pwd_digit;
    }

    @Override
    protected void initViews() {
        App.app.addActivity(this);
        setStatusBarFontColor(false);
        ButterKnife.bind(this);
        // The icon comes from DrawableUtils for the package passed in the intent.
        icon_iv.setImageDrawable(DrawableUtils.getInstance().getAppIcon(getIntent().getStringExtra("pkg_name")));
        initLockView();
    }

    protected void initLockView() {
        digit_lock_view.setOnDigitLockViewListener(pwd -> {
            // Calling equals on pwd means a null stored password simply fails the match.
            if (pwd.equals(PasswordUtils.getInstance().getDigitPassword())) {
                unlock();
            } else {
                // 500 is handed to the view's error display, together with a vibration.
                digit_lock_view.onShowErrorStatus(500);
                VibratorUtils.getInstance().vibrate();
            }
        });
    }

    /**
     * The service asks again only after the launcher, another locked app or an hour.
     */
    protected void unlock() {
        SPUtils.getInstance(this).setCheckApp(false);
        finish();
    }

    /**
     * Back leaves to the launcher, not into the locked app.
     */
    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK starts the launcher in its own task.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        // Finishing keeps this lock screen from waiting behind the launcher.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.app.removeActivity(this);
    }
}
