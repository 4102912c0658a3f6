/*
 * Sets or changes the digit password, acting on each completed entry from DigitLockView. With no
 * stored password, the user enters a code twice. With a stored one, the user must first match it
 * and then enter the new code twice. On a match, digit mode and the new password are saved through
 * PasswordUtils and the home screen opens. The activity adds itself to App's activity list while
 * alive.
 */
package com.lornetra.szbcxs.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.lornetra.szbcxs.App;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.listener.OnDigitLockViewListener;
import com.lornetra.szbcxs.toast.SuccessToast;
import com.lornetra.szbcxs.utils.PasswordUtils;
import com.lornetra.szbcxs.utils.VibratorUtils;
import com.lornetra.szbcxs.widget.DigitLockView;

public class EditPwdDigitActivity extends BaseActivity {

    @BindView(R.id.digit_lock_view)
    DigitLockView digit_lock_view;
    @BindView(R.id.notify_tv)
    TextView notify_tv;
    /**
     * Progress of the flow, kept across entries. An empty value means that step has not been done
     * yet.
     */
    private String first_pwd;
    private String second_pwd;
    private String original_pwd;

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.switch_tv)
    public void switchClick() {
        startActivity(EditPwdGestureActivity.class);
        // Switching to the gesture screen finishes this one, so going back does not return here.
        finish();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_pwd_digit;
    }

    @Override
    protected void initViews() {
        App.app.addActivity(this);
        setStatusBarFontColor(false);
        ButterKnife.bind(this);
        // The prompt depends only on whether a digit password is already stored.
        if (TextUtils.isEmpty(PasswordUtils.getInstance().getDigitPassword())) {
            notify_tv.setText("未设置原始数字密码，请设置");
        } else {
            notify_tv.setText("请输入原始数字密码");
        }
        digit_lock_view.setOnDigitLockViewListener(new OnDigitLockViewListener() {
            @Override
            public void onComplete(String pwd) {
                editPwd(pwd);
            }
        });
    }

    private void editPwd(String pwd) {
        // First branch: no stored password, so the flow goes straight to entering the new code
        // twice.
        if (TextUtils.isEmpty(PasswordUtils.getInstance().getDigitPassword())) {
            if (TextUtils.isEmpty(first_pwd)) {
                first_pwd = pwd;
                notify_tv.setText("再输入一次密码以确认");
                digit_lock_view.clearView();
            } else {
                // On a mismatch first_pwd is kept, so the next entry is compared with it again.
                // Leaving the screen is the only way to restart the first entry.
                if (first_pwd.equals(pwd)) {
                    second_pwd = pwd;
                    notify_tv.setText("数字密码设置成功");
                    // Switches the password mode to digit and saves the new code, both through
                    // PasswordUtils.
                    PasswordUtils.getInstance().setPasswordModel(PasswordUtils.MODEL_DIGIT);
                    PasswordUtils.getInstance().setDigitPassword(second_pwd);
                    SuccessToast.show(this);
                    startActivity(HomeActivity.class);
                    finish();
                } else {
                    digit_lock_view.onShowErrorStatus(500);
                    VibratorUtils.getInstance().vibrate();
                }
            }
        } else {
            if (TextUtils.isEmpty(original_pwd)) {
                // A wrong entry leaves original_pwd empty, so the next entry is checked against
                // the stored password again.
                if (pwd.equals(PasswordUtils.getInstance().getDigitPassword())) {
                    original_pwd = pwd;
                    notify_tv.setText("原始数字密码校验通过，请设置新密码");
                    digit_lock_view.clearView();
                } else {
                    digit_lock_view.onShowErrorStatus(500);
                    VibratorUtils.getInstance().vibrate();
                    notify_tv.setText("原始数字密码校验错误，请重新输入");
                }
            } else {
                // Once the original code is verified, the flow continues exactly like the
                // no-password branch.
                if (TextUtils.isEmpty(first_pwd)) {
                    first_pwd = pwd;
                    notify_tv.setText("再输入一次密码以确认");
                    digit_lock_view.clearView();
                } else {
                    if (first_pwd.equals(pwd)) {
                        second_pwd = pwd;
                        notify_tv.setText("数字密码设置成功");
                        PasswordUtils.getInstance().setPasswordModel(PasswordUtils.MODEL_DIGIT);
                        PasswordUtils.getInstance().setDigitPassword(second_pwd);
                        SuccessToast.show(this);
                        startActivity(HomeActivity.class);
                        finish();
                    } else {
                        digit_lock_view.onShowErrorStatus(500);
                        VibratorUtils.getInstance().vibrate();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addActivity call in initViews.
        App.app.removeActivity(this);
    }
}
