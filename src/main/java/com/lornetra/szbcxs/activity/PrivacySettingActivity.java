/*
 * Shows which unlock mode, gesture or digit, is active and lets the user switch modes, edit the
 * current password or open the system page for this app. The mode lives in the PasswordUtils
 * singleton, and passwordModel() redraws both selection icons from it. That redraw runs on every
 * resume and right after a switch, so the icons are correct after returning from an editor screen.
 * Picking a mode that has no stored password opens that mode's editor instead of switching.
 */
package com.lornetra.szbcxs.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.lornetra.szbcxs.App;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.utils.PasswordUtils;

public class PrivacySettingActivity extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in initViews, so these are null until initViews has run.
     */
    @BindView(R.id.pattern_select_iv)
    ImageView pattern_select_iv;
    @BindView(R.id.digit_select_iv)
    ImageView digit_select_iv;

    @Override
    protected int getViewId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void initViews() {
        // Adds this screen to the app-wide activity list; onDestroy removes it again.
        App.app.addActivity(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every resume because an editor screen opened from here may have stored a
        // password or changed the mode.
        passwordModel();
    }

    @OnClick(R.id.back_iv)
    public void backClick() { finish(); }

    @OnClick(R.id.gesture_pwd_layout)
    public void gesturePwdClick() {
        // TextUtils.isEmpty treats both null and "" as no gesture password, so the mode only
        // switches once one exists.
        if (!TextUtils.isEmpty(PasswordUtils.getInstance().getGesturePassword())) {
            PasswordUtils.getInstance().setPasswordModel(PasswordUtils.MODEL_GESTURE);
            passwordModel();
        } else {
            startActivity(EditPwdGestureActivity.class);
        }
    }

    @OnClick(R.id.digit_pwd_layout)
    public void digitPwdClick() {
        if (!TextUtils.isEmpty(PasswordUtils.getInstance().getDigitPassword())) {
            PasswordUtils.getInstance().setPasswordModel(PasswordUtils.MODEL_DIGIT);
            passwordModel();
        } else {
            startActivity(EditPwdDigitActivity.class);
        }
    }

    @OnClick(R.id.edit_pwd_layout)
    public void editPwdClick() {
        // Any mode other than gesture, including digit and none, opens the digit editor.
        if (PasswordUtils.getInstance().getPasswordModel() == PasswordUtils.MODEL_GESTURE) {
            startActivity(new Intent(PrivacySettingActivity.this, EditPwdGestureActivity.class));
        } else {
            startActivity(new Intent(PrivacySettingActivity.this, EditPwdDigitActivity.class));
        }
    }

    @OnClick(R.id.permission_layout)
    public void permissionClick() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's package name makes the settings intent open this app's
        // details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void passwordModel() {
        // Both icons read the same stored mode, so if the mode is neither digit nor gesture, both
        // show unselected.
        digit_select_iv.setImageDrawable(getResources().getDrawable(PasswordUtils.getInstance().getPasswordModel() == PasswordUtils.MODEL_DIGIT ? R.mipmap.setting_selected : R.mipmap.setting_unselect));
        pattern_select_iv.setImageDrawable(getResources().getDrawable(PasswordUtils.getInstance().getPasswordModel() == PasswordUtils.MODEL_GESTURE ? R.mipmap.setting_selected : R.mipmap.setting_unselect));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.app.removeActivity(this);
    }
}
