/*
 * Reports whether an active network exists and is connected; having no active network counts as
 * offline.
 */
package com.android.express.mainmodule.commonutils;

import android.content.Context;
import android.net.*;

public class FunctionUtils {

    public static boolean networkEnabled(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
