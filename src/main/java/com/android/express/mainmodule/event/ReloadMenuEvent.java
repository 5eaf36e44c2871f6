/*
 * Data-free event posted to DefaultExpressEventManager; the main screen reloads its menus when it
 * gets one.
 */
package com.android.express.mainmodule.event;

import com.android.express.eventservice.ExpressEvent;

public class ReloadMenuEvent implements ExpressEvent {
}
