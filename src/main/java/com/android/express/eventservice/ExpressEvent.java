/*
 * Marker type for events posted through DefaultExpressEventManager; it carries no data.
 */
package com.android.express.eventservice;

public interface ExpressEvent {
}
