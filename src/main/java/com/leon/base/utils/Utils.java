/*
 * Opens this app's page in the store.
 */
package com.leon.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    private static Utils utils;

    public static Utils getInstance() {
        if (utils == null) {
            synchronized (Utils.class) {
                utils = new Utils();
            }
        }
        return utils;
    }

    /**
     * Opens this app's page in the store.
     */
    public void pingJiaApp(Context context) {
        // Whatever store app handles the market scheme answers this; the id is this app's package
        // name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Required when the context is not an activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
