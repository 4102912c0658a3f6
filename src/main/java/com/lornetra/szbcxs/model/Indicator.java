package com.lornetra.szbcxs.model;

/**
 * One page dot; the selected one marks the page in view.
 */
public class Indicator {

    private boolean selected;

    /**
     * Mutable, so the same dots can be updated when the page changes.
     */
    public Indicator(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
