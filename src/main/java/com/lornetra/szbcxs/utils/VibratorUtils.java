/*
 * Singleton that vibrates once for 300 ms, fetching the system vibrator the first time vibrate is
 * called.
 */
package com.lornetra.szbcxs.utils;

import android.app.Service;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.lornetra.szbcxs.App;

public class VibratorUtils {

    private Vibrator vibrator;
    private static VibratorUtils utils;

    public static VibratorUtils getInstance() {
        if (utils == null) {
            synchronized (VibratorUtils.class) {
                utils = new VibratorUtils();
            }
        }
        return utils;
    }

    public void vibrate() {
        if (vibrator == null) {
            vibrator = (Vibrator) App.app.getSystemService(Service.VIBRATOR_SERVICE);
        }
        final long time = 300;
        // VibrationEffect exists only from API 26; older versions use the duration-only call with
        // the same 300 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(time);
        }
    }
}
