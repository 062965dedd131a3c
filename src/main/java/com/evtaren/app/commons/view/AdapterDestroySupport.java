package com.evtaren.app.commons.view;

/**
 * An adapter that drops its data and references when its screen goes away.
 */
public interface AdapterDestroySupport {
    void onDestroyAdapter();
}
