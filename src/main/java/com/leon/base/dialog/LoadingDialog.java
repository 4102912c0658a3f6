package com.leon.base.dialog;

import android.content.Context;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;

/**
 * Spinner shown while a request runs; the caller dismisses it.
 */
public class LoadingDialog extends BaseCenterDialog {

    public LoadingDialog(Context context) {
        super(context);
        // Not cancelable, so back or a tap outside does not hide it while the request runs.
        setCancelable(false);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_loading;
    }
}
