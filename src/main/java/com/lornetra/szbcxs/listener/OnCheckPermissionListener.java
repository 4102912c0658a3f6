/*
 * Callback contract that forwards a permission request result and an activity result, each tagged
 * with its request code.
 */
package com.lornetra.szbcxs.listener;

import android.content.Intent;

public interface OnCheckPermissionListener {

    void onRequestPermissionsResult(int reqCode, String[] permissions, int[] grantResults);

    void onActivityResult(int reqCode, int resultCode, Intent data);

}
