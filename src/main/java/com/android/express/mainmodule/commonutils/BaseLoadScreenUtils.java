/*
 * Gives a ConfigurationResource whose getLayoutManager returns a new vertical LinearLayoutManager
 * on each call; type is ignored.
 */
package com.android.express.mainmodule.commonutils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import com.android.express.mainmodule.mvp.base.adapter.ConfigurationResource;

public class BaseLoadScreenUtils {

    public static ConfigurationResource getDemoConfiguration(int type, Context context) {
        return () -> new LinearLayoutManager(context);
    }
}
