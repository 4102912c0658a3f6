/*
 * Confirm/cancel dialog whose question is set through setTitle once the layout exists; each button
 * dismisses the dialog first, then calls the listener.
 */
package com.leon.base.dialog;

import android.content.Context;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;
import com.leon.base.listener.OnYesNoListener;

/**
 * Asks one question; both buttons close the dialog and report the answer.
 */
public class YesNoDialog extends BaseCenterDialog {
    private OnYesNoListener onYesNoListener;
    /**
     * Found in init(), which runs on the first show(); it is null before that.
     */
    private TextView title_tv;

    public YesNoDialog(Context context, OnYesNoListener onYesNoListener) {
        super(context);
        this.onYesNoListener = onYesNoListener;
        // Only the two buttons can close it.
        setCancelable(false);
    }

    @Override
    protected void init() {
        title_tv = findViewById(R.id.title_tv);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dismiss();
            onYesNoListener.onCancel();
        });
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            dismiss();
            onYesNoListener.onConfirm();
        });
    }

    /**
     * The question; call it after show().
     */
    public void setTitle(String title) {
        // Before the first show() title_tv is still null, and this call throws a
        // NullPointerException.
        title_tv.setText(title);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_yes_no;
    }
}
