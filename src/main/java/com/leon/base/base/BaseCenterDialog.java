package com.leon.base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.leon.base.R;

/**
 * Dialog in the middle of the screen. The layout is set when the dialog is first shown, then
 * init() runs, so subclasses can use their views right after show().
 */
public abstract class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(Context context) {
        // Every dialog uses the BaseDialog style; this constructor gives subclasses no way to pick
        // another.
        super(context, R.style.BaseDialog);
    }

    protected abstract int getViewId();

    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before init(), so findViewById in init() finds the views.
        setContentView(getViewId());
        init();
    }
}
