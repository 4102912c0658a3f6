/*
 * Centered dialog asking the user to rate the app: the rate button calls
 * OnRateAppListener.onRateApp and closes, and the cancel button only closes.
 */
package com.lornetra.szbcxs.dialog;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseCenterDialog;
import com.lornetra.szbcxs.R;
import com.lornetra.szbcxs.listener.OnRateAppListener;

public class RateAppDialog extends BaseCenterDialog {
    private OnRateAppListener onRateAppListener;

    public RateAppDialog(Context context, OnRateAppListener onRateAppListener) {
        super(context);
        this.onRateAppListener = onRateAppListener;
    }

    @Override
    protected void init() {
        // Hooks both @OnClick methods to their buttons; without it neither button responds.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.cancel_tv)
    public void cancelClick() {
        dismiss();
    }

    @OnClick(R.id.rate_tv)
    public void rateAppClick() {
        // A null listener is skipped, but the dialog still closes.
        if (onRateAppListener != null) {
            onRateAppListener.onRateApp();
        }
        dismiss();
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_rate_app;
    }
}
