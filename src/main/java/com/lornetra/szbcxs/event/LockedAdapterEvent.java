/*
 * Holds one package name as a mutable value: the constructor sets it and the setter can replace it
 * later.
 */
package com.lornetra.szbcxs.event;

public class LockedAdapterEvent {

    private String pkg_name;

    public LockedAdapterEvent(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }
}
