package com.lornetra.szbcxs.activity;

import butterknife.BindView;

import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.utils.PasswordUtils;
import com.lornetra.szbcxs.utils.VibratorUtils;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.OnGestureLockListener;

/**
 * Lock screen over a locked app (extra "pkg_name"), started by LockService in gesture mode. It
 * shares the icon, the unlock and the way back to the launcher with the digit screen.
 */
public class CheckPwdGestureActivity extends CheckPwdDigitActivity {
    /**
     * Filled by the ButterKnife.bind call in the parent's initViews, before initLockView runs.
     */
    @BindView(R.id.gesture_lock_view)
    GestureLockView gesture_lock_view;

    @Override
    protected int getViewId() {
        return R.layout.activity_check_pwd_gesture;
    }

    /**
     * Only onComplete checks the pattern; starting and drawing it are ignored.
     */
    @Override
    protected void initLockView() {
        gesture_lock_view.setGestureLockListener(new OnGestureLockListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(String pwd) {

            }

            @Override
            public void onComplete(String pwd) {
                // Compared with the stored gesture password; on a mismatch the error state shows
                // for 500 ms and the device vibrates.
                if (pwd.equals(PasswordUtils.getInstance().getGesturePassword())) {
                    unlock();
                } else {
                    gesture_lock_view.showErrorStatus(500);
                    VibratorUtils.getInstance().vibrate();
                }
            }
        });
    }
}
