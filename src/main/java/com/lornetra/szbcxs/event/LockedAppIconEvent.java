package com.lornetra.szbcxs.event;

import android.graphics.drawable.Drawable;

/**
 * An app icon loaded off the main thread, for the row at position.
 */
public class LockedAppIconEvent {

    private Drawable icon;
    private int position;

    /**
     * position is the row index, so the receiver can update only that row.
     */
    public LockedAppIconEvent(Drawable icon, int position) {
        this.icon = icon;
        this.position = position;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getPosition() {
        return position;
    }
}
