/*
 * Mutable global flags and the chosen menu name, shared across screens.
 */
package com.android.express.mainmodule.commonutils;

public class CommonUtils {
    public static boolean isVideo, isVideoAuto;
    public static String menuName = "";
}
