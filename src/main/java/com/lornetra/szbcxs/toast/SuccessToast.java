/*
 * Shows a fixed success toast from its own layout with no text argument, placed at the bottom and
 * raised by the dp_40 dimension in pixels.
 */
package com.lornetra.szbcxs.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.lornetra.szbcxs.R;

public class SuccessToast {

    public static void show(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.widget_toast_success, null);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, (int) context.getResources().getDimension(R.dimen.dp_40));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(v);
        toast.show();
    }
}
