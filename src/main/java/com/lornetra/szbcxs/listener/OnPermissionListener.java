package com.lornetra.szbcxs.listener;

public interface OnPermissionListener {

    /**
     * Only an int id is passed; the receiver decides what it means.
     */
    void onRequest(int id);

}
