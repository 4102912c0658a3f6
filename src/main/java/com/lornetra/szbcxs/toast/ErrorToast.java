/*
 * Shows a custom toast centred on screen from the error layout. The short and long variants both
 * go through one private method.
 */
package com.lornetra.szbcxs.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lornetra.szbcxs.R;

public class ErrorToast {

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        // A null or empty message becomes a fixed placeholder text, so the toast is never blank.
        if (TextUtils.isEmpty(msg)) {
            msg = "吐司消息为空";
        }
        // Each call inflates a fresh view and creates a new Toast; none is reused or cancelled.
        View v = LayoutInflater.from(context).inflate(R.layout.widget_toast_error, null);
        TextView tv = v.findViewById(R.id.toast_tv);
        tv.setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(v);
        toast.show();
    }
}
