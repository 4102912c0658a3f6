/*
 * Bottom dialog whose only own behaviour is supplying the dialog_cover_digit layout; everything
 * else comes from BaseBottomDialog.
 */
package com.lornetra.szbcxs.dialog;

import android.content.Context;

import com.leon.base.base.BaseBottomDialog;
import com.lornetra.szbcxs.R;

public class CoverDigitDialog extends BaseBottomDialog {
    public CoverDigitDialog(Context context) {
        super(context);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_cover_digit;
    }
}
