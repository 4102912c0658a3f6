/*
 * Bottom-sheet dialog: the parent sets the layout and runs init(), then the window is moved to the
 * bottom and stretched to full width.
 */
package com.leon.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog at the bottom of the screen, full width; otherwise as BaseCenterDialog.
 */
public abstract class BaseBottomDialog extends BaseCenterDialog {

    public BaseBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called first so the content view exists before the window is placed and sized.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
