/*
 * Stand-in for the AdSpark ad SDK helper, which no registry serves: it shows no ads and only logs.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.util.Log;

public class AdSparkUtils {

    private static AdSparkUtils utils;

    public static AdSparkUtils getInstance() {
        if (utils == null) {
            synchronized (AdSparkUtils.class) {
                utils = new AdSparkUtils();
            }
        }
        return utils;
    }

    public void initAdSpark(Activity activity) {
        Log.d("AdSparkUtils", "initAdSpark: no ads in this build (" + activity.getClass().getSimpleName() + ")");
    }
}
