/*
 * Request codes for permission and setting prompts, one per item, numbered consecutively from 3300
 * so results can be matched by code.
 */
package com.lornetra.szbcxs.utils;

public class CodeUtils {

    public final static int QUERY_ALL_PACKAGES_CODE = 3300;
    public final static int USAGE_STATS_CODE = 3301;
    public final static int OVERLAY_CODE = 3302;
    public final static int BATTERY_CODE = 3303;
    public final static int AUTO_START_CODE = 3304;
    public final static int NOTIFICATION_CODE = 3305;

}
