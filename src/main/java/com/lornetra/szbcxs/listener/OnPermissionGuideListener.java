package com.lornetra.szbcxs.listener;

public interface OnPermissionGuideListener {

    /**
     * Passes back only the position, so the receiver must map it to a row itself.
     */
    void onDismiss(int position);

}
