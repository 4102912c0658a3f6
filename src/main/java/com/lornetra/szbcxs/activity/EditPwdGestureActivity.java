/*
 * Lets the user set or change the gesture password, as a small state machine driven by completed
 * gestures. initViews picks the prompt from whether a stored gesture password exists, then routes
 * each finished gesture to editPwd. With no stored password, the first gesture is kept in
 * first_pwd and a matching second one is saved. With a stored password, the user must first redraw
 * it, remembered in original_pwd, before the same two-step entry. A successful save sets the
 * password model to gesture, shows a toast and opens HomeActivity.
 */
package com.lornetra.szbcxs.activity;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.OnGestureLockListener;
import com.lornetra.szbcxs.App;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.toast.SuccessToast;
import com.lornetra.szbcxs.utils.PasswordUtils;
import com.lornetra.szbcxs.utils.VibratorUtils;

public class EditPwdGestureActivity extends BaseActivity {

    @BindView(R.id.switch_layout)
    LinearLayout switch_layout;
    @BindView(R.id.gesture_lock_view)
    GestureLockView gesture_lock_view;
    @BindView(R.id.notify_tv)
    TextView notify_tv;

    private String original_pwd;
    private String first_pwd;
    private String second_pwd;

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_pwd_gesture;
    }

    @Override
    protected void initViews() {
        // Adds this screen to the app's activity list; onDestroy removes it again.
        App.app.addActivity(this);
        setStatusBarFontColor(false);
        // Binding must run first, since it fills notify_tv and gesture_lock_view, which the next
        // lines use.
        ButterKnife.bind(this);

        if (TextUtils.isEmpty(PasswordUtils.getInstance().getGesturePassword())) {
            notify_tv.setText("未设置原始手势密码，请设置");
        } else {
            notify_tv.setText("请输入原始手势密码");
        }

        gesture_lock_view.setGestureLockListener(new OnGestureLockListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(String pwd) {

            }

            @Override
            public void onComplete(String pwd) {
                // Only completed gestures are handled; the started and progress callbacks do
                // nothing.
                editPwd(pwd);
            }
        });
    }

    private void editPwd(String pwd) {
        // A gesture string shorter than four characters is rejected before any field changes, so
        // it counts neither as a first entry nor as a check of the stored password.
        if (pwd.length() < 4) {
            gesture_lock_view.showErrorStatus(500);
            VibratorUtils.getInstance().vibrate();
            notify_tv.setText("至少连接四个点");
            return;
        }

        // The stored password is read again on every call and stays empty until a save happens.
        if (TextUtils.isEmpty(PasswordUtils.getInstance().getGesturePassword())) {
            // An empty first_pwd means this is the first of the two entries.
            if (TextUtils.isEmpty(first_pwd)) {
                first_pwd = pwd;

                notify_tv.setText("再输入一次密码以确认");

                gesture_lock_view.clearView();
            } else {
                // On a mismatch first_pwd is kept, so the next gesture is compared with the same
                // first entry rather than starting over.
                if (first_pwd.equals(pwd)) {
                    second_pwd = pwd;

                    notify_tv.setText("手势密码设置成功");

                    // The model is switched to gesture before the new password is stored; both go
                    // through the PasswordUtils singleton.
                    PasswordUtils.getInstance().setPasswordModel(PasswordUtils.MODEL_GESTURE);
                    PasswordUtils.getInstance().setGesturePassword(second_pwd);

                    SuccessToast.show(this);
                    startActivity(HomeActivity.class);
                    // Closing this screen keeps back navigation from HomeActivity from returning
                    // to the setup flow.
                    finish();
                } else {
                    gesture_lock_view.showErrorStatus(500);
                    VibratorUtils.getInstance().vibrate();
                }
            }
        } else {
            // original_pwd stays empty until the stored gesture is matched, so each failed attempt
            // repeats the check.
            if (TextUtils.isEmpty(original_pwd)) {
                if (pwd.equals(PasswordUtils.getInstance().getGesturePassword())) {
                    original_pwd = pwd;

                    notify_tv.setText("原始手势密码校验通过，请设置新密码");

                    gesture_lock_view.clearView();
                } else {
                    gesture_lock_view.showErrorStatus(500);
                    VibratorUtils.getInstance().vibrate();

                    notify_tv.setText("原始手势密码校验错误，请重新输入");
                }
            } else {
                // From here the flow matches the first-time setup branch, now reached only after
                // the old password was verified.
                if (TextUtils.isEmpty(first_pwd)) {
                    first_pwd = pwd;

                    notify_tv.setText("再输入一次密码以确认");

                    gesture_lock_view.clearView();
                } else {
                    if (first_pwd.equals(pwd)) {
                        second_pwd = pwd;

                        notify_tv.setText("手势密码设置成功");

                        PasswordUtils.getInstance().setPasswordModel(PasswordUtils.MODEL_GESTURE);
                        PasswordUtils.getInstance().setGesturePassword(second_pwd);

                        SuccessToast.show(this);
                        startActivity(HomeActivity.class);
                        finish();
                    } else {
                        // A mismatch leaves both first_pwd and original_pwd set, so only the
                        // confirmation step is retried.
                        gesture_lock_view.showErrorStatus(500);
                        VibratorUtils.getInstance().vibrate();
                    }
                }
            }
        }
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.switch_layout)
    public void switchClick() {
        // Finishing here discards any progress held in original_pwd and first_pwd.
        startActivity(EditPwdDigitActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        App.app.removeActivity(this);
    }
}
