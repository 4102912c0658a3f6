package com.lornetra.szbcxs.listener;

public interface OnPermissionListener {

    /**
     * Passes the permission code the user agreed to grant.
     */
    void onRequest(int code);

}
