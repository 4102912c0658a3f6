/*
 * Agreement dialog with two buttons; each closes it and reports to the listener, and only agreeing
 * writes to SPUtils.
 */
package com.leon.base.dialog;

import android.content.Context;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;
import com.leon.base.listener.OnUserAgreeListener;
import com.leon.base.utils.SPUtils;

/**
 * First-run agreement. Agreeing is stored, so the next start does not ask again.
 */
public class UserAgreeDialog extends BaseCenterDialog {
    private OnUserAgreeListener onUserAgreeListener;

    public UserAgreeDialog(Context context, OnUserAgreeListener onUserAgreeListener) {
        super(context);
        this.onUserAgreeListener = onUserAgreeListener;
        // Back and taps outside do nothing, so the user must pick a button.
        setCancelable(false);
    }

    @Override
    protected void init() {
        findViewById(R.id.agree_tv).setOnClickListener(v -> {
            // Stored before the callback, so code run by onAgreen already sees the agreement.
            SPUtils.getInstance(getContext()).setUserAgree(true);
            dismiss();
            onUserAgreeListener.onAgreen();
        });
        findViewById(R.id.refuse_tv).setOnClickListener(v -> {
            dismiss();
            // Refusing stores nothing, so the agreement flag keeps its earlier value.
            onUserAgreeListener.onRefuse();
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_user_agree;
    }
}
