/*
 * Callbacks for the two buttons of YesNoDialog.
 */
package com.leon.base.listener;

public interface OnYesNoListener {

    void onCancel();

    void onConfirm();

}
