/*
 * About screen that takes the app name from resources and the version name from the package
 * manager.
 */
package com.lornetra.szbcxs.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.lornetra.szbcxs.App;
import com.lornetra.szbcxs.R;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.version_tv)
    TextView version_tv;

    @Override
    protected int getViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        // Registered in App, so it counts among open screens until onDestroy.
        App.app.addActivity(this);
        // Binding works here because BaseActivity.onCreate has already set the layout.
        ButterKnife.bind(this);
        name_tv.setText(R.string.app_name);
        try {
            // getPackageInfo declares a checked exception; if it is thrown, the version text keeps
            // its layout value.
            version_tv.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.app.removeActivity(this);
    }
}
