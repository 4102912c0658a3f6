package com.leon.base.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the lists: its label and package, the icon once loaded, and whether it is
 * locked.
 */
public class AppLock {

    private String name;
    private String pkg_name;
    private Drawable icon;
    private boolean selected;

    /**
     * The icon starts null and selected false; the database keeps only name and package, so both
     * are filled in afterwards.
     */
    public AppLock(String name, String pkg_name) {
        this.name = name;
        this.pkg_name = pkg_name;
    }

    public String getName() {
        return name;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
