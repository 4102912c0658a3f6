/*
 * Broadcast receiver that only writes debug logs. Screen off, shutdown, boot completed, screen on
 * and user present each write one line under a fixed tag. Any other action matches no case and is
 * ignored.
 */
package com.lornetra.szbcxs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {

    private final String TAG = "boot_receiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_OFF:
                Log.d(TAG, "息屏");
                break;
            case Intent.ACTION_SHUTDOWN:
                Log.d(TAG, "手机关机了");
                break;
            case Intent.ACTION_BOOT_COMPLETED:
                Log.d(TAG, "手机开机了");
                break;
            case Intent.ACTION_SCREEN_ON:
                Log.d(TAG, "亮屏");
                break;
            case Intent.ACTION_USER_PRESENT:
                Log.d(TAG, "手机解锁");
                break;
        }
    }
}
