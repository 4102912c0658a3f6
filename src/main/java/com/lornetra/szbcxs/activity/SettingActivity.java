/*
 * Settings menu that opens privacy settings, feedback, app rating and about screens, and four
 * legal or info pages. Those four pages go through AppUtils while a loading dialog is shown. The
 * dialog is closed in proxyEvent, which then opens WebActivity with the event's title and URL or
 * toasts its message. The FAQ goes through HttpUtils.sysPdf without the dialog and is handled by
 * sysPdfEvent, which opens PDFActivity. Both handlers receive events only between the EventBus
 * register in initViews and the unregister in onDestroy.
 */
package com.lornetra.szbcxs.activity;

import android.content.Intent;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.activity.FeedbackActivity;
import com.leon.base.activity.WebActivity;
import com.leon.base.base.BaseActivity;
import com.leon.base.dialog.LoadingDialog;
import com.leon.base.event.ProxyEvent;
import com.leon.base.event.SysPdfEvent;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.Utils;
import com.leon.base.widget.MyToast;
import com.lornetra.szbcxs.App;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.dialog.RateAppDialog;
import com.lornetra.szbcxs.listener.OnRateAppListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {
    /**
     * Shown by the four document clicks and closed only in proxyEvent.
     */
    private LoadingDialog loadingDialog;
    private RateAppDialog rateAppDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initDialogs() {
        rateAppDialog = new RateAppDialog(SettingActivity.this, new OnRateAppListener() {
            @Override
            public void onRateApp() {
                // Runs only when the user chooses to rate in the rating dialog.
                Utils.getInstance().pingJiaApp(SettingActivity.this);
            }
        });

        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initViews() {
        App.app.addActivity(this);
        ButterKnife.bind(this);
        // Needed for the @Subscribe methods below to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        App.app.removeActivity(this);
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.privacy_setting_layout)
    public void privacySettingClick() { startActivity(PrivacySettingActivity.class); }

    /**
     * No loading dialog here, and sysPdfEvent does not dismiss one.
     */
    @OnClick(R.id.faq_layout)
    public void faqClick() { HttpUtils.getInstance().sysPdf(this); }

    @OnClick(R.id.yinsi_layout)
    public void yinsiClick() {
        // The dialog appears before the request starts, so it is already up if the reply event
        // comes back quickly.
        loadingDialog.show();
        AppUtils.getInstance().yinSiZhengCe(this);
    }

    @OnClick(R.id.yonghu_layout)
    public void yonghuClick() {
        loadingDialog.show();
        AppUtils.getInstance().yongHuXieYi(this);
    }

    @OnClick(R.id.sdk_layout)
    public void sdkClick() {
        loadingDialog.show();
        AppUtils.getInstance().sdkList(this);
    }

    @OnClick(R.id.qingdan_layout)
    public void qingdanClick() {
        loadingDialog.show();
        AppUtils.getInstance().gongXiangQingDan(this);
    }

    @OnClick(R.id.fankui_layout)
    public void fankuiClick() { startActivity(FeedbackActivity.class); }

    @OnClick(R.id.pingjia_layout)
    public void pingjiaClick() { rateAppDialog.show(); }

    @OnClick(R.id.guanyu_layout)
    public void guanyuClick() { startActivity(AboutUsActivity.class); }

    /**
     * MAIN thread mode runs this on the UI thread whatever thread posted the event, so touching
     * the dialog and starting activities is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent event) {
        // Dismissed before the success check, so both success and failure clear the spinner.
        loadingDialog.dismiss();
        Log.d("proxy_event", "title " + event.getTitle());
        if (event.isSuccess()) {
            Intent intent = new Intent(this, WebActivity.class);
            // The page is passed on under the extras "title" and "url".
            intent.putExtra("title", event.getTitle());
            intent.putExtra("url", event.getUrl());
            startActivity(intent);
        } else {
            MyToast.show(this, event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysPdfEvent(SysPdfEvent event) {
        if (event.isSuccess()) {
            Intent intent = new Intent(this, PDFActivity.class);
            // The event's name becomes the viewer's title.
            intent.putExtra("title", event.getName());
            intent.putExtra("url", event.getUrl());
            startActivity(intent);
        } else {
            MyToast.show(this, event.getMessage());
        }
    }
}
