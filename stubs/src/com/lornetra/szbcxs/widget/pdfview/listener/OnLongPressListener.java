/*
 * Stand-in for the PDF viewer library's long press listener, which no registry serves.
 */
package com.lornetra.szbcxs.widget.pdfview.listener;

import android.view.MotionEvent;

public interface OnLongPressListener {

    int onLongPress(MotionEvent e);
}
