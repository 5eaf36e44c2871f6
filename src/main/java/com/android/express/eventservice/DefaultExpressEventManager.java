/*
 * Process-wide publish and subscribe hub: listeners register on the single instance, and post
 * hands each event synchronously to all of them in registration order.
 */
package com.android.express.eventservice;

import java.util.*;

public class DefaultExpressEventManager {

    public interface Listener {
        void onExpressEvent(ExpressEvent event);
    }

    private static final DefaultExpressEventManager INSTANCE = new DefaultExpressEventManager();
    private final List<Listener> listeners = new ArrayList<>();

    public static DefaultExpressEventManager getInstance() { return INSTANCE; }

    /**
     * Duplicates are kept and nothing here removes a listener, so a listener registered twice
     * hears each event twice.
     */
    public void register(Listener listener) { listeners.add(listener); }

    public void post(ExpressEvent event) {
        for (Listener listener : listeners) {
            listener.onExpressEvent(event);
        }
    }
}
