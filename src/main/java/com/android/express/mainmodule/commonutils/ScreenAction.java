/*
 * Starts DetailActivity with NEWS_ID and MENU_ID extras; context should be an Activity, since no
 * new-task flag is added.
 */
package com.android.express.mainmodule.commonutils;

import android.content.*;
import com.android.express.mainmodule.mvp.newsdetail.DetailActivity;

public class ScreenAction {

    public static void openNewsDetail(Context context, String newsId, String menuId) {
        context.startActivity(new Intent(context, DetailActivity.class).putExtra("NEWS_ID", newsId).putExtra("MENU_ID", menuId));
    }
}
