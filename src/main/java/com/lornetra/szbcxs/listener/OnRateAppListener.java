/*
 * Single no-argument callback that an implementer uses to react to one event.
 */
package com.lornetra.szbcxs.listener;

public interface OnRateAppListener {

    void onRateApp();

}
