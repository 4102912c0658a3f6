/*
 * Callback that receives a finished digit entry as one string.
 */
package com.lornetra.szbcxs.listener;

public interface OnDigitLockViewListener {

    void onComplete(String result);

}
