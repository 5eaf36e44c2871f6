/*
 * Fixed values: the server base URL used by UseCaseRxHandler, and menuPaperId.
 */
package com.android.express.mainmodule.commonutils;

public class Constants {
    /**
     * Retrofit requires that baseUrl end with a slash.
     */
    public static final String baseUrl = "http://127.0.0.1:8089/";
    public static final String menuPaperId = "1";
}
