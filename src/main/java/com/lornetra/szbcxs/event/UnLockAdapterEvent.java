package com.lornetra.szbcxs.event;

/**
 * Row of the unlocked list that was tapped.
 */
public class UnLockAdapterEvent {

    private int position;

    /**
     * Position in the unlocked list's adapter when the row was tapped.
     */
    public UnLockAdapterEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
