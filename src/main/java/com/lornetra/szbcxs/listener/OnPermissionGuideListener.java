package com.lornetra.szbcxs.listener;

public interface OnPermissionGuideListener {

    /**
     * Passes back the permission code the guide was shown for.
     */
    void onDismiss(int code);

}
